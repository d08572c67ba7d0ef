/* Stand-in for the original build's MutilLineIndexAxisValueFormatter in MPAndroidChart's package (no release has it): labels axis position i with the i-th string, broken into short lines. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Collection;

public class MutilLineIndexAxisValueFormatter extends IndexAxisValueFormatter {
    private int mCharsPerLine = 5;

    public MutilLineIndexAxisValueFormatter(String[] values) {
        super(values);
    }

    public MutilLineIndexAxisValueFormatter(Collection<String> values) {
        super(values);
    }

    public void setCharsPerLine(int charsPerLine) {
        mCharsPerLine = Math.max(1, charsPerLine);
    }

    /** The label with a line break after every few characters; the axis draws each line. */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String label = super.getFormattedValue(value, axis);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < label.length(); i += mCharsPerLine) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(label, i, Math.min(label.length(), i + mCharsPerLine));
        }
        return sb.toString();
    }
}
