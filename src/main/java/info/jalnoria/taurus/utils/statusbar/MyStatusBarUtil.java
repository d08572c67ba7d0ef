/*
 * Sets the status bar to a colour resource; a context that is not an Activity has no window to
 * change, so the call does nothing.
 */
package info.jalnoria.taurus.utils.statusbar;

import android.app.Activity;
import android.content.Context;

/**
 * 状态栏颜色
 */
public class MyStatusBarUtil {

    public static void setStatusBarColor(Context context, int colorRes) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setStatusBarColor(context.getResources().getColor(colorRes));
        }
    }
}
