/* Stand-in for RxTools' RxBarUtils (the library is not served by the registry): colours the status bar. */
package com.vondear.rxtools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

public class RxBarUtils {

    private RxBarUtils() {
    }

    /** colorId is a colour resource id. */
    public static void setStatusBarColor(Context context, int colorId) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Activity activity = (Activity) context;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
    }
}
