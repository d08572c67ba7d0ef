/* Stand-in for JiGuang Share's JShareInterface (the library is not served by the registry): no share clients here; a share reports an error to its listener on the main thread. */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JShareInterface {
    public static final int ERROR_UNAVAILABLE = 40001;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static boolean isClientValid(String platformName) {
        return false;
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener == null) {
            return;
        }
        Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, Platform.ACTION_SHARE,
                ERROR_UNAVAILABLE, new IllegalStateException(platformName + " share service not available")));
    }
}
