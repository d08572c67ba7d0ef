/*
 * Reads and writes typed values in one private SharedPreferences file named taurus_config, reached
 * through the application instance on every call. Each getter returns the given default when the
 * key is absent. Each writer commits with apply, so later reads in this process see the new value
 * at once while the disk write finishes in the background.
 */
package info.jalnoria.taurus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import info.jalnoria.taurus.app.MyApp;

/**
 * 本地配置（SharedPreferences）的读写
 */
public class SPUtils {

    public static final String FILE_NAME = "taurus_config";

    /**
     * Looked up per call rather than cached here; the platform hands back the same object for the
     * same file name.
     */
    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * Reading a key that was stored with a different type throws ClassCastException.
     */
    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
