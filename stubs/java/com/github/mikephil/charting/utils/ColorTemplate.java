/* Stand-in for MPAndroidChart's ColorTemplate (the library is not served by the registry): ready colour lists for data sets. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int COLOR_NONE = 0x00112233;

    public static final int[] XF_MATERIAL_COLORS = {
            rgb("#2196F3"), rgb("#FF9800"), rgb("#4CAF50"), rgb("#E91E63"),
            rgb("#9C27B0"), rgb("#00BCD4"), rgb("#FFC107"), rgb("#795548")
    };

    public static int rgb(String hex) {
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }
}
