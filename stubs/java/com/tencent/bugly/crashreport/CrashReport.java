/*
 * Stand-in for Tencent Bugly's CrashReport (the real one starts worker threads that run logcat,
 * loads a native crash handler, replaces the default uncaught-exception handler and uploads to
 * its server): keeps the user id and logs caught exceptions locally.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static String userId;

    public static void initCrashReport(Context context) {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void postCatchedException(Throwable t) {
        Log.w(TAG, "caught exception (user " + userId + ")", t);
    }
}
