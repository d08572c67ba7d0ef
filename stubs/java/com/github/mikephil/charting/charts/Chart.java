/* Stand-in for MPAndroidChart's Chart (the library is not served by the registry): the base chart view; holds the data, draws the no-data text, legend, description and marker, animates, and turns taps into highlights. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stub base chart view that keeps the data, highlights and settings in fields, and lays out and
 * draws everything in onDraw. onDraw first shrinks a content rectangle for the legend, then lets
 * the subclass draw. On each touch, a tap becomes a highlight through the subclass's hit test, and
 * a horizontal drag is handed to onDrag.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    public static final int PAINT_GRID_BACKGROUND = 4;
    public static final int PAINT_INFO = 7;
    public static final int PAINT_DESCRIPTION = 11;
    public static final int PAINT_HOLE = 13;
    public static final int PAINT_CENTER_TEXT = 14;
    public static final int PAINT_LEGEND_LABEL = 18;

    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mContentRect = new RectF();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected String mNoDataText = "No chart data available.";
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTap = true;
    protected boolean mDrawMarkers = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.#");
    private final RectF mLegendRect = new RectF();
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;

    public Chart(Context context) {
        super(context);
        initBase();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBase();
    }

    private void initBase() {
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    protected float dp(float value) {
        return Utils.convertDpToPixel(value);
    }

    // ---- data ----

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        onDataChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    protected void onDataChanged() {
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        onDataChanged();
        invalidate();
    }

    // ---- settings ----

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        // Only the text is copied from the given description, and null gives empty text. The
        // library instead keeps the passed Description object itself, so its color, size, font and
        // offsets would also apply.
        mDescription.setText(description == null ? "" : description.getText());
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public Paint getPaint(int which) {
        switch (which) {
            case PAINT_INFO:
                return mInfoPaint;
            case PAINT_DESCRIPTION:
                return mDescPaint;
            case PAINT_LEGEND_LABEL:
                return mLegendPaint;
            default:
                return null;
        }
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
    }

    /**
     * The clamped value is stored but never read in this stub. In the library it slows the chart
     * down after a fling, and no fling ever happens here.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
        invalidate();
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    // ---- animation ----

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.EasingOption.Linear);
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.getEasingFunctionFromOption(option));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseY = 0f;
        animator.start();
    }

    public void animateX(int durationMillis) {
        // The duration is ignored and the phase is set straight to 1, so nothing animates. The
        // library animates phaseX from 0 to 1 over the given duration.
        mPhaseX = 1f;
        invalidate();
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    // ---- highlighting ----

    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Pixel position where the marker for this highlight points, or null. */
    protected abstract float[] getMarkerPosition(Highlight h);

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null || (e = mData.getEntryForHighlight(high)) == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (mIndicesToHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    protected void performTapHighlight(Highlight h) {
        if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
            highlightValue(null, true);
        } else {
            highlightValue(h, true);
        }
    }

    // ---- touch ----

    /** Moves the visible window by a drag of dx pixels; true if it moved. */
    protected boolean onDrag(float dx) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub handles only single-finger horizontal drags and taps. The library's touch
        // listeners also zoom on pinch or double tap and keep scrolling after a fling.
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > slop) {
                    mDragging = true;
                }
                if (mDragging) {
                    float dx = event.getX() - mLastX;
                    mLastX = event.getX();
                    if (onDrag(dx)) {
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if (mGestureListener != null) {
                            mGestureListener.onChartTranslate(event, dx, 0f);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && Math.abs(event.getY() - mDownY) <= slop) {
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                    if (mHighlightPerTap) {
                        performTapHighlight(getHighlightByTouchPoint(event.getX(), event.getY()));
                    }
                    performClick();
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mDragging
                            ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- drawing ----

    protected abstract void drawChart(Canvas canvas);

    /** Shrinks the content rectangle for axis labels and the like, after the legend took its part. */
    protected void calculateOffsets(RectF content) {
    }

    protected String formatValue(IDataSet<?> set, float value, Entry e, int dataSetIndex) {
        IValueFormatter formatter = set.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, e, dataSetIndex, mViewPortHandler)
                : mDefaultFormat.format(value);
    }

    protected void applyValueStyle(IDataSet<?> set) {
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setTypeface(set.getValueTypeface());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        mContentRect.set(getPaddingLeft() + dp(mExtraLeft), getPaddingTop() + dp(mExtraTop),
                getWidth() - getPaddingRight() - dp(mExtraRight), getHeight() - getPaddingBottom() - dp(mExtraBottom));
        List<LegendEntry> legend = mLegend.isEnabled() ? legendEntries() : new ArrayList<LegendEntry>();
        placeLegend(legend);
        calculateOffsets(mContentRect);
        mViewPortHandler.getContentRect().set(mContentRect);
        drawChart(canvas);
        drawLegend(canvas, legend);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            float[] pos = e == null ? null : getMarkerPosition(h);
            if (pos == null) {
                continue;
            }
            h.setDraw(pos[0], pos[1]);
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.length() == 0) {
            return;
        }
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTypeface(mDescription.getTypeface());
        canvas.drawText(text, getWidth() - getPaddingRight() - mDescription.getXOffset(),
                getHeight() - getPaddingBottom() - mDescription.getYOffset(), mDescPaint);
    }

    /** Legend entries from the data: one per data set, or one per slice for a pie. */
    protected List<LegendEntry> legendEntries() {
        if (mLegend.getCustomEntries() != null) {
            return mLegend.getCustomEntries();
        }
        List<LegendEntry> list = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                list.add(new LegendEntry(set.getLabel(), mLegend.getForm(), Float.NaN, Float.NaN, null, set.getColor()));
            }
        }
        return list;
    }

    private float formSize(LegendEntry entry) {
        if (entry.form == Legend.LegendForm.NONE) {
            return 0f;
        }
        return Float.isNaN(entry.formSize) ? mLegend.getFormSize() : dp(entry.formSize);
    }

    private float entryWidth(LegendEntry entry) {
        float form = formSize(entry);
        float text = entry.label == null ? 0f : mLegendPaint.measureText(entry.label);
        return form + (form > 0 && text > 0 ? mLegend.getFormToTextSpace() : 0f) + text;
    }

    private void placeLegend(List<LegendEntry> entries) {
        mLegendRect.setEmpty();
        if (entries.isEmpty()) {
            return;
        }
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setColor(mLegend.getTextColor());
        mLegendPaint.setTypeface(mLegend.getTypeface());
        float lineHeight = mLegendPaint.getFontSpacing();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float w = 0f;
        float h = 0f;
        for (LegendEntry e : entries) {
            float ew = entryWidth(e);
            if (vertical) {
                w = Math.max(w, ew);
                h += lineHeight + mLegend.getYEntrySpace();
            } else {
                w += ew + mLegend.getXEntrySpace();
                h = lineHeight;
            }
        }
        w = Math.min(w, mContentRect.width());
        float ox = mLegend.getXOffset();
        float oy = mLegend.getYOffset();
        float left;
        switch (mLegend.getHorizontalAlignment()) {
            case LEFT:
                left = mContentRect.left + ox;
                break;
            case RIGHT:
                left = mContentRect.right - w - ox;
                break;
            default:
                left = mContentRect.centerX() - w / 2f;
        }
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = mContentRect.top + oy;
                break;
            case BOTTOM:
                top = mContentRect.bottom - h - oy;
                break;
            default:
                top = mContentRect.centerY() - h / 2f;
        }
        mLegendRect.set(left, top, left + w, top + h);
        if (mLegend.isDrawInsideEnabled()) {
            return;
        }
        if (vertical && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            mContentRect.right -= w + 2 * ox;
        } else if (vertical && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
            mContentRect.left += w + 2 * ox;
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            mContentRect.top += h + 2 * oy;
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            mContentRect.bottom -= h + 2 * oy;
        }
    }

    private void drawLegend(Canvas canvas, List<LegendEntry> entries) {
        if (entries.isEmpty()) {
            return;
        }
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float lineHeight = mLegendPaint.getFontSpacing();
        float x = mLegendRect.left;
        float y = mLegendRect.top;
        for (LegendEntry e : entries) {
            float form = formSize(e);
            float centerY = y + lineHeight / 2f;
            if (form > 0 && e.form != Legend.LegendForm.EMPTY) {
                mRenderPaint.setColor(e.formColor);
                mRenderPaint.setStyle(Paint.Style.FILL);
                Legend.LegendForm shape = e.form == Legend.LegendForm.DEFAULT ? mLegend.getForm() : e.form;
                if (shape == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + form / 2f, centerY, form / 2f, mRenderPaint);
                } else if (shape == Legend.LegendForm.LINE) {
                    mRenderPaint.setStrokeWidth(dp(2f));
                    canvas.drawLine(x, centerY, x + form, centerY, mRenderPaint);
                } else {
                    canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mRenderPaint);
                }
            }
            if (e.label != null) {
                float tx = x + form + (form > 0 ? mLegend.getFormToTextSpace() : 0f);
                canvas.drawText(e.label, tx, centerY - (mLegendPaint.ascent() + mLegendPaint.descent()) / 2f, mLegendPaint);
            }
            if (vertical) {
                y += lineHeight + mLegend.getYEntrySpace();
            } else {
                x += entryWidth(e) + mLegend.getXEntrySpace();
            }
        }
    }

    protected static MPPointF point(float x, float y) {
        return new MPPointF(x, y);
    }
}
