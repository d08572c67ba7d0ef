package info.jalnoria.taurus.ui.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/** Labels the x axis with strings: position x (a group starting at x, labels centred in it) shows the x-th label. */
public class StringAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> labels;

    public StringAxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) Math.floor(value);
        return labels != null && i >= 0 && i < labels.size() ? labels.get(i) : "";
    }
}
