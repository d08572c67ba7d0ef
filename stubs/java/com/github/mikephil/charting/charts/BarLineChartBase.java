/* Stand-in for MPAndroidChart's BarLineChartBase (the library is not served by the registry): an x/y chart with an x axis, left and right y axes, grid, a visible x window that a drag moves, and nearest-entry highlighting. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Paint mGridBackgroundPaint = new Paint();
    protected final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoom;
    protected boolean mDoubleTapToZoom = true;
    protected boolean mHighlightPerDrag = true;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    protected float mVisibleXRangeMinimum;
    /** Full x range, visible window start and width, and the y range of each axis, as last drawn. */
    protected float mXMin, mXMax, mViewXMin = Float.NaN, mViewXWidth = 1f;
    protected final float[] mLeftRange = new float[2];
    protected final float[] mRightRange = new float[2];
    private List<Float> mLeftLabels = new ArrayList<>();
    private List<Float> mRightLabels = new ArrayList<>();
    private final List<Float> mXLabels = new ArrayList<>();
    private float mXStep = 1f;
    private boolean mLaidOut;

    public BarLineChartBase(Context context) {
        super(context);
        setup();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(dp(1f));
        mAxisPaint.setStyle(Paint.Style.STROKE);
    }

    // ---- settings ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setBorderWidth(float widthDp) {
        mBorderPaint.setStrokeWidth(dp(widthDp));
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * The scale, pinch, double-tap, per-drag highlight and minimum visible range settings are only
     * stored: nothing in this class zooms or reads them, while the library zooms and highlights by
     * touch according to them.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    public void moveViewToX(float xValue) {
        mViewXMin = xValue;
        invalidate();
    }

    @Override
    public void setData(T data) {
        mViewXMin = Float.NaN;
        super.setData(data);
    }

    // ---- ranges and pixels ----

    /** Room added left and right of the data on the x axis, in x units. */
    protected float xPadding() {
        return 0f;
    }

    /** Where the data's x range ends, before padding. */
    protected float dataXMax() {
        return mData.getXMax();
    }

    protected boolean includeZero() {
        return false;
    }

    private void computeYRange(YAxis axis, float[] out) {
        float[] r = mData.getYRange(axis.getAxisDependency());
        float min = r[0];
        float max = r[1];
        if (includeZero()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        float range = max - min;
        // When all values are equal, the span becomes the value's size (all 5 gives 5), or 1 when
        // they are all zero, before the space percentages are added; the library instead first
        // widens such a range by 1 on each side.
        if (range == 0f) {
            range = Math.abs(max) > 0f ? Math.abs(max) : 1f;
        }
        if (!(includeZero() && min == 0f)) {
            min -= range * axis.getSpaceBottom() / 100f;
        }
        max += range * axis.getSpaceTop() / 100f;
        if (axis.isAxisMinCustom()) {
            min = axis.getAxisMinimum();
        }
        if (axis.isAxisMaxCustom()) {
            max = axis.getAxisMaximum();
        }
        if (max <= min) {
            max = min + 1f;
        }
        out[0] = min;
        out[1] = max;
    }

    private void computeXRange() {
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - xPadding();
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : dataXMax() + xPadding();
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        float full = mXMax - mXMin;
        mViewXWidth = Math.min(full, mVisibleXRangeMaximum);
        if (mViewXWidth <= 0f) {
            mViewXWidth = full;
        }
        clampView();
    }

    private void clampView() {
        if (Float.isNaN(mViewXMin)) {
            mViewXMin = mXMin;
        }
        mViewXMin = Math.max(mXMin, Math.min(mViewXMin, mXMax - mViewXWidth));
    }

    protected float[] yRange(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange;
    }

    protected float xToPixel(float x) {
        return mContentRect.left + (x - mViewXMin) / mViewXWidth * mContentRect.width();
    }

    protected float yToPixel(float y, YAxis.AxisDependency axis) {
        float[] r = yRange(axis);
        return mContentRect.bottom - (y - r[0]) / (r[1] - r[0]) * mContentRect.height();
    }

    private static float niceStep(float raw) {
        if (raw <= 0f || Float.isInfinite(raw) || Float.isNaN(raw)) {
            return 1f;
        }
        // Steps round up to 1, 2, 2.5, 5 or 10 times a power of ten, so 3.7 gives 5 and 0.23 gives
        // 0.25; the library rounds its label interval differently, so label values can differ from
        // it.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double nice = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 2.5 ? 2.5 : norm <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private List<Float> yLabels(YAxis axis, float[] range) {
        List<Float> values = new ArrayList<>();
        float step = niceStep((range[1] - range[0]) / (axis.getLabelCount() - 1));
        if (axis.isGranularityEnabled()) {
            step = Math.max(step, axis.getGranularity());
        }
        double first = Math.ceil(range[0] / step) * step;
        for (double v = first; v <= range[1] + step * 1e-4 && values.size() < 50; v += step) {
            values.add((float) v);
        }
        return values;
    }

    private boolean showsLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelWidth(AxisBase axis, List<Float> values) {
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        float w = 0f;
        for (float v : values) {
            for (String line : axis.getValueFormatter().getFormattedValue(v, axis).split("\n")) {
                w = Math.max(w, mAxisLabelPaint.measureText(line));
            }
        }
        return w;
    }

    private int labelLines(AxisBase axis, List<Float> values) {
        int lines = 1;
        for (float v : values) {
            lines = Math.max(lines, axis.getValueFormatter().getFormattedValue(v, axis).split("\n").length);
        }
        return lines;
    }

    @Override
    protected void calculateOffsets(RectF content) {
        // This is fixed at 10 dp with no setter, while the library's minimum offset is 15 dp by
        // default and can be changed.
        float minOffset = dp(10f);
        content.inset(minOffset, minOffset);
        computeXRange();
        computeYRange(mAxisLeft, mLeftRange);
        computeYRange(mAxisRight, mRightRange);
        mLeftLabels = yLabels(mAxisLeft, mLeftRange);
        mRightLabels = yLabels(mAxisRight, mRightRange);
        if (showsLabels(mAxisLeft) && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            content.left += labelWidth(mAxisLeft, mLeftLabels) + 2 * mAxisLeft.getXOffset();
        }
        if (showsLabels(mAxisRight) && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            content.right -= labelWidth(mAxisRight, mRightLabels) + 2 * mAxisRight.getXOffset();
        }
        if (showsLabels(mAxisLeft) || showsLabels(mAxisRight)) {
            content.top += mAxisLabelPaint.getFontSpacing() / 2f;
        }
        computeXLabels(content.width());
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            float lineHeight = mAxisLabelPaint.getFontSpacing();
            float h = labelLines(mXAxis, mXLabels) * lineHeight;
            float angle = Math.abs(mXAxis.getLabelRotationAngle());
            if (angle > 0f) {
                double rad = Math.toRadians(angle);
                h = (float) (labelWidth(mXAxis, mXLabels) * Math.sin(rad) + h * Math.cos(rad));
            }
            h += mXAxis.getYOffset();
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                content.bottom -= h;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                content.top += h;
            }
        }
        mLaidOut = content.width() > 0 && content.height() > 0;
    }

    private void computeXLabels(float width) {
        mXLabels.clear();
        float step = Math.max(mXAxis.getGranularity(), 1e-6f);
        if (mViewXWidth / step > 400) {
            step = niceStep(mViewXWidth / 6f);
        }
        boolean centered = mXAxis.isCenterAxisLabelsEnabled();
        for (int round = 0; round < 8; round++) {
            mXLabels.clear();
            double first = centered ? Math.floor(mViewXMin / step) * step : Math.ceil(mViewXMin / step) * step;
            for (double v = first; v <= mViewXMin + mViewXWidth + step * 1e-4 && mXLabels.size() < 400; v += step) {
                float pos = (float) (centered ? v + step / 2 : v);
                if (pos >= mViewXMin - step * 1e-4 && pos <= mViewXMin + mViewXWidth + step * 1e-4) {
                    mXLabels.add((float) v);
                }
            }
            float stepPx = step / mViewXWidth * width;
            if (centered || mXAxis.getLabelRotationAngle() != 0f || width <= 0
                    || stepPx >= labelWidth(mXAxis, mXLabels) * 1.1f) {
                break;
            }
            step *= 2;
        }
        mXStep = step;
    }

    // ---- drawing ----

    /** Draws the data sets; the canvas is clipped to the content area. */
    protected abstract void drawData(Canvas canvas);

    protected float clipExtraBottom() {
        return 0f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF c = mContentRect;
        if (mDrawGridBackground) {
            canvas.drawRect(c, mGridBackgroundPaint);
        }
        // Axis and grid lines are always 1 dp wide here, whereas the library draws them with each
        // axis's own line and grid widths.
        mAxisPaint.setStrokeWidth(dp(1f));
        // Horizontal grid lines come from one axis only, the left one unless it is disabled, while
        // the library draws the grid of each enabled y axis.
        YAxis gridAxis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        if (gridAxis.isEnabled() && gridAxis.isDrawGridLinesEnabled()) {
            mAxisPaint.setColor(gridAxis.getGridColor());
            for (float v : gridAxis == mAxisLeft ? mLeftLabels : mRightLabels) {
                float y = yToPixel(v, gridAxis.getAxisDependency());
                canvas.drawLine(c.left, y, c.right, y, mAxisPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mAxisPaint.setColor(mXAxis.getGridColor());
            for (float v : mXLabels) {
                float x = xToPixel(v);
                if (x >= c.left - 1 && x <= c.right + 1) {
                    canvas.drawLine(x, c.top, x, c.bottom, mAxisPaint);
                }
            }
        }
        int save = canvas.save();
        canvas.clipRect(c.left - 1, getPaddingTop(), c.right + 1, c.bottom + clipExtraBottom());
        drawData(canvas);
        canvas.restoreToCount(save);
        drawAxes(canvas);
        if (mDrawBorders) {
            canvas.drawRect(c, mBorderPaint);
        }
    }

    private void drawAxes(Canvas canvas) {
        RectF c = mContentRect;
        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisLeft, mLeftLabels, c.left, true);
        drawYAxis(canvas, mAxisRight, mRightLabels, c.right, false);
        if (!mXAxis.isEnabled()) {
            return;
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        // BOTTOM_INSIDE and TOP_INSIDE draw labels in the same place as BOTTOM and TOP, just past
        // the content edge, but with no room reserved for them; the library draws inside positions
        // within the content area.
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED
                || pos == XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED
                || pos == XAxis.XAxisPosition.TOP_INSIDE;
        if (mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            if (bottom) {
                canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mAxisPaint);
            }
            if (top) {
                canvas.drawLine(c.left, c.top, c.right, c.top, mAxisPaint);
            }
        }
        if (!mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float lineHeight = mAxisLabelPaint.getFontSpacing();
        float angle = mXAxis.getLabelRotationAngle();
        mAxisLabelPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER : Paint.Align.RIGHT);
        boolean centered = mXAxis.isCenterAxisLabelsEnabled();
        for (float v : mXLabels) {
            float x = xToPixel(centered ? v + mXStep / 2f : v);
            String[] lines = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis).split("\n");
            for (int pass = 0; pass < 2; pass++) {
                if ((pass == 0 && !bottom) || (pass == 1 && !top)) {
                    continue;
                }
                float y = pass == 0 ? c.bottom + mXAxis.getYOffset() + lineHeight * 0.8f
                        : c.top - mXAxis.getYOffset() - lineHeight * (lines.length - 0.8f);
                int saveRot = canvas.save();
                if (angle != 0f) {
                    // Rotation uses only the angle's size, so negative and positive angles tilt
                    // labels the same way, unlike the library, which rotates by the signed angle.
                    canvas.rotate(-Math.abs(angle), x, y);
                }
                for (String line : lines) {
                    canvas.drawText(line, x, y, mAxisLabelPaint);
                    y += lineHeight;
                }
                canvas.restoreToCount(saveRot);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> labels, float x, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = mContentRect;
        if (axis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, c.top, x, c.bottom, mAxisPaint);
        }
        if (!axis.isDrawLabelsEnabled()) {
            return;
        }
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float tx = left == outside ? x - axis.getXOffset() : x + axis.getXOffset();
        float half = -(mAxisLabelPaint.ascent() + mAxisLabelPaint.descent()) / 2f;
        for (float v : labels) {
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), tx,
                    yToPixel(v, axis.getAxisDependency()) + half, mAxisLabelPaint);
        }
    }

    // ---- touch ----

    @Override
    protected boolean onDrag(float dx) {
        if (!mDragEnabled || !mLaidOut || mViewXWidth >= mXMax - mXMin) {
            return false;
        }
        mViewXMin -= dx / mContentRect.width() * mViewXWidth;
        clampView();
        invalidate();
        return true;
    }

    /** Distance in pixels from a touch to an entry, for picking the one to highlight. */
    protected float touchDistance(IDataSet<?> set, Entry e, float x, float y) {
        float dx = xToPixel(e.getX()) - x;
        float dy = yToPixel(e.getY(), set.getAxisDependency()) - y;
        return Math.abs(dx) * 4f + Math.abs(dy);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty() || !mLaidOut) {
            return null;
        }
        // No maximum distance applies, so any touch on a laid-out chart with entries highlights
        // some entry, unlike the library, which ignores touches beyond its maximum highlight
        // distance.
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        int index = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = touchDistance(set, e, x, y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), index);
                }
            }
            index++;
        }
        return best;
    }

    public Entry getEntryByTouchPoint(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        return h == null ? null : mData.getEntryForHighlight(h);
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(h);
        if (set == null || e == null || !mLaidOut) {
            return null;
        }
        return new float[]{xToPixel(e.getX()), yToPixel(e.getY() * mPhaseY, set.getAxisDependency())};
    }

    protected boolean isHighlighted(int dataSetIndex, Entry e) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getDataSetIndex() == dataSetIndex && h.getX() == e.getX()) {
                return true;
            }
        }
        return false;
    }
}
