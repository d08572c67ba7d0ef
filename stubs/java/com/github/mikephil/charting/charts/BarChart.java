/* Stand-in for MPAndroidChart's BarChart (the library is not served by the registry): draws each BarDataSet's entries as rectangles (grouped side by side after groupBars), with value texts. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private final Paint mShadowPaint = new Paint();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public BarData getBarData() {
        return mData;
    }

    /** Puts the i-th bars of all data sets side by side in group i, starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected boolean includeZero() {
        return true;
    }

    @Override
    protected float xPadding() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected float dataXMax() {
        float groupEnd = mData.getGroupEnd();
        return Float.isNaN(groupEnd) ? mData.getXMax() : groupEnd - xPadding();
    }

    @Override
    protected float touchDistance(IDataSet<?> set, Entry e, float x, float y) {
        float half = mData.getBarWidth() / 2f;
        float left = xToPixel(e.getX() - half);
        float right = xToPixel(e.getX() + half);
        return x >= left && x <= right ? 0f : Math.min(Math.abs(x - left), Math.abs(x - right)) + 1f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mShadowPaint.setColor(Color.rgb(215, 215, 215));
        mRenderPaint.setStyle(Paint.Style.FILL);
        int index = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            float[] range = yRange(set.getAxisDependency());
            float base = Math.max(range[0], Math.min(0f, range[1]));
            applyValueStyle(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPixel(e.getX() - half);
                float right = xToPixel(e.getX() + half);
                if (right < mContentRect.left || left > mContentRect.right) {
                    continue;
                }
                if (mDrawBarShadow) {
                    // The shadow always uses the fixed gray set above, whereas the library takes
                    // each data set's own bar shadow color.
                    canvas.drawRect(left, mContentRect.top, right, mContentRect.bottom, mShadowPaint);
                }
                // Bars are drawn from getY alone, with none of the stack segments the library
                // draws for stacked entries.
                float value = e.getY() * mPhaseY;
                float top = yToPixel(Math.max(value, base), set.getAxisDependency());
                float bottom = yToPixel(Math.min(value, base), set.getAxisDependency());
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, mRenderPaint);
                if (isHighlighted(index, e)) {
                    mRenderPaint.setColor(set.getHighLightColor());
                    // This alpha is fixed at 120 here, while the library uses the data set's own
                    // highlight alpha.
                    mRenderPaint.setAlpha(120);
                    canvas.drawRect(left, top, right, bottom, mRenderPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mValuePaint.setColor(set.getValueTextColor(i));
                    float ty = mDrawValueAboveBar == (value >= 0) ? top - dp(3f) : bottom + mValuePaint.getTextSize();
                    canvas.drawText(formatValue(set, e.getY(), e, index), (left + right) / 2f, ty, mValuePaint);
                }
            }
            index++;
        }
    }
}
