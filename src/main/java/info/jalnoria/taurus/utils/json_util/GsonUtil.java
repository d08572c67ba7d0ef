/*
 * Converts between JSON text and objects with one shared Gson instance, which Gson allows across
 * threads.
 */
package info.jalnoria.taurus.utils.json_util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 封装：JSON 文字与对象、对象列表之间的转换
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    /** JSON 对象文字 -> cls 对象 */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        // Null json yields null; malformed JSON throws JsonSyntaxException.
        return GSON.fromJson(json, cls);
    }

    /** JSON 数组文字 -> cls 对象的列表（空文字得到空列表） */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        // Each element is mapped on its own, so the element class needs no TypeToken. Text that is
        // not a JSON array makes getAsJsonArray throw IllegalStateException.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }
}
