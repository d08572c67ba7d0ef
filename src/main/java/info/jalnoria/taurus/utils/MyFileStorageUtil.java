/*
 * Stores the application context passed to init and resolves the app's internal files directory
 * from it.
 */
package info.jalnoria.taurus.utils;

import android.content.Context;

/**
 * 本地草稿文件（日志、日报、周报的 JSON）存放目录：应用内部存储的 files 目录
 */
public class MyFileStorageUtil {

    private static Context sContext;

    public static void init(Context context) {
        // Keeping the application context rather than the caller's avoids holding on to an
        // Activity; getInternalStorageDirectory needs init to have run first.
        sContext = context.getApplicationContext();
    }

    public static String getInternalStorageDirectory() {
        return sContext.getFilesDir().getAbsolutePath();
    }
}
