/* Stand-in for CompressHelper's StringUtil (the library is not served by the registry): empty-string check. */
package com.nanchen.compresshelper;

public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
