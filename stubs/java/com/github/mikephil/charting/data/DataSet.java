/* Stand-in for MPAndroidChart's DataSet (the library is not served by the registry): a labelled list of entries with its colours and value-text settings. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private List<Integer> mValueColors = new ArrayList<>();
    private float mValueTextSize = 13f;
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private IValueFormatter mValueFormatter;
    private Typeface mValueTypeface;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private MPPointF mIconsOffset = new MPPointF();
    private float mXMin, mXMax, mYMin, mYMax;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
        calcMinMax();
    }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<T>() : values;
        notifyDataSetChanged();
    }

    public List<T> getValues() {
        return mValues;
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        // An index outside the list gives null in this stub, unlike MPAndroidChart, which returns
        // the list element directly and so throws.
        return index >= 0 && index < mValues.size() ? mValues.get(index) : null;
    }

    public int getEntryIndex(Entry e) {
        return mValues.indexOf(e);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        // The absolute value lets a negative index wrap around the list. MPAndroidChart uses the
        // index modulo the size as it is, so a negative index throws there.
        return mColors.get(Math.abs(index) % mColors.size());
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        // A null or empty list is ignored here, while MPAndroidChart stores whatever list it is
        // given.
        if (colors != null && !colors.isEmpty()) {
            mColors = colors;
        }
    }

    public void setColors(int... colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        mColors = new ArrayList<>();
        for (int c : colors) {
            mColors.add(c);
        }
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setIconsOffset(MPPointF offset) {
        mIconsOffset = offset;
    }

    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // Without a formatter set this returns null, whereas MPAndroidChart hands back its default
        // value formatter.
        return mValueFormatter;
    }

    @Override
    public void setValueFormatter(IValueFormatter formatter) {
        // Null is stored here, unlike MPAndroidChart, which ignores a null formatter and keeps the
        // one it has.
        mValueFormatter = formatter;
    }

    @Override
    public int getValueTextColor(int index) {
        return mValueColors.get(Math.abs(index) % mValueColors.size());
    }

    @Override
    public void setValueTextColor(int color) {
        mValueColors = new ArrayList<>();
        mValueColors.add(color);
    }

    @Override
    public void setValueTextColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            mValueColors = colors;
        }
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setValueTextSize(float size) {
        // The size is kept as given, while MPAndroidChart converts it from dp to pixels before
        // storing it.
        mValueTextSize = size;
    }

    @Override
    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    @Override
    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }
}
