/*
 * Reads device facts from the platform: the default locale's language code, plus the release
 * version string, model and brand from Build.
 */
package info.jalnoria.taurus.utils;

import android.os.Build;

import java.util.Locale;

/**
 * 手机信息：厂商、型号、系统语言与Android版本
 */
public class SystemUtil {

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
