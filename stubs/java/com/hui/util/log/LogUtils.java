/* Stand-in for the com.hui utils' LogUtils (the library is not served by the registry): logs through android.util.Log,
   filling "{}" placeholders with the arguments in order (arguments left over are appended). */
package com.hui.util.log;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void w(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(format));
        if (args == null) {
            return sb.append(" null").toString();
        }
        int from = 0;
        for (Object arg : args) {
            int at = sb.indexOf("{}", from);
            String value = String.valueOf(arg);
            if (at < 0) {
                sb.append(' ').append(value);
                from = sb.length();
            } else {
                sb.replace(at, at + 2, value);
                from = at + value.length();
            }
        }
        return sb.toString();
    }
}
