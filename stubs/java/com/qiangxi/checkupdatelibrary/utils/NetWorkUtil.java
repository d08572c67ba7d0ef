/* Stand-in for CheckUpdateLibrary's NetWorkUtil (the library is not served by the registry): connectivity check. */
package com.qiangxi.checkupdatelibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    private NetWorkUtil() {
    }

    public static boolean hasNetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
