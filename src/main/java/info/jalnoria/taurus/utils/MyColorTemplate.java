/*
 * Two fixed palettes of eight colors each for statistics charts. Each entry in the second array is
 * a lighter tint of the hue at the same index in the first.
 */
package info.jalnoria.taurus.utils;

import android.graphics.Color;

/**
 * 统计图表用的配色
 */
public class MyColorTemplate {

    /**
     * Each value is a packed, fully opaque ARGB int built by Color.rgb.
     */
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(55, 157, 255), Color.rgb(255, 166, 0), Color.rgb(102, 102, 102),
            Color.rgb(76, 195, 138), Color.rgb(245, 95, 95), Color.rgb(150, 120, 230),
            Color.rgb(60, 200, 210), Color.rgb(250, 210, 60)
    };

    public static final int[] LIBERTY_COLORS22 = {
            Color.rgb(120, 190, 255), Color.rgb(255, 200, 110), Color.rgb(170, 170, 170),
            Color.rgb(140, 220, 180), Color.rgb(250, 150, 150), Color.rgb(195, 175, 240),
            Color.rgb(130, 225, 230), Color.rgb(252, 230, 140)
    };

    private MyColorTemplate() {
    }
}
