/* Stand-in for ArcSoft's FaceEngine (the library is not served by the registry): no native face engine here; activation fails with NOT_AVAILABLE. */
package com.arcsoft.face;

import android.content.Context;

public class FaceEngine {
    public static final int NOT_AVAILABLE = 90114;

    public static String getRuntimeABI() {
        return System.getProperty("os.arch");
    }

    public static int activeOnline(Context context, String appId, String sdkKey) {
        return NOT_AVAILABLE;
    }

    public static int getActiveFileInfo(Context context, ActiveFileInfo info) {
        return NOT_AVAILABLE;
    }
}
