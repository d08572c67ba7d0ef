/* Stand-in for Baidu Map SDK's SDKInitializer (the library is not served by the registry): nothing to load. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
