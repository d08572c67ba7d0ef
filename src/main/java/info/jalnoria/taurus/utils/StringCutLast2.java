/*
 * Returns the last two or three characters of a trimmed string; null, empty or short input comes
 * back unchanged and untrimmed.
 */
package info.jalnoria.taurus.utils;

import android.text.TextUtils;

/**
 * 功能描述：最后两位的字符串截取<br> 避免字符串为空
 */
public class StringCutLast2 {

    private StringCutLast2() {
    }

    public static String getResult(String string) {
        // Example: " ab123 " trims to length 5 and gives "23", "abc" gives "bc", but " ab " trims
        // to length 2 and is returned as " ab ".
        if (!TextUtils.isEmpty(string) && string.trim().length() > 2) {
            return string.trim().substring(string.trim().length() - 2);
        } else {
            return string;
        }
    }

    public static String getResult2(String string) {
        if (!TextUtils.isEmpty(string) && string.trim().length() > 3) {
            return string.trim().substring(string.trim().length() - 3);
        } else {
            return string;
        }
    }

}
