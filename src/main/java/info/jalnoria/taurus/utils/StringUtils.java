/*
 * Treats null, blank text and the word null in any case, after trimming, as empty; for example "
 * NULL " gives true.
 */
package info.jalnoria.taurus.utils;

/**
 * 字符串判空：null、空串及只含空白或 "null" 的都算空
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        if (s == null) {
            return true;
        }
        String t = s.toString().trim();
        return t.length() == 0 || "null".equalsIgnoreCase(t);
    }
}
