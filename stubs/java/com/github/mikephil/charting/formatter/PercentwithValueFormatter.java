/* Stand-in for the original build's PercentwithValueFormatter in MPAndroidChart's package (no release has it): writes a pie slice as its percentage and its own value, e.g. "12.3% (4,560)". */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentwithValueFormatter implements IValueFormatter {
    private final DecimalFormat mPercent = new DecimalFormat("###,###,##0.0");
    private final DecimalFormat mValue = new DecimalFormat("###,###,##0.##");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        String text = mPercent.format(value) + "%";
        return entry == null ? text : text + " (" + mValue.format(entry.getY()) + ")";
    }
}
