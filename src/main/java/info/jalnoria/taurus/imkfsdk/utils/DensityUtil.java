/*
 * Converts a dp value to whole pixels using the application's display density.
 */
package info.jalnoria.taurus.imkfsdk.utils;

import info.jalnoria.taurus.app.MyApp;

/**
 * dp与px的换算
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, at density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
        return (int) (dp * MyApp.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
