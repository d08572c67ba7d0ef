/* Stand-in for the com.hui utils' ScreenUtils (the library is not served by the registry): screen size from DisplayMetrics. */
package com.hui.util;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
