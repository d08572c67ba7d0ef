package info.jalnoria.taurus.imkfsdk.utils;

import android.content.res.Resources;

/**
 * dp与像素的换算（按系统屏幕密度）
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
