/* Stand-in for MPAndroidChart's PieChart (the library is not served by the registry): draws the slices of a PieData as arcs, with hole, centre text, value and label texts inside or outside the slices, and selects a slice by tap. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mCenterX, mCenterY, mRadius;

    public PieChart(Context context) {
        super(context);
        setup();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(dp(12f));
        mEntryLabelPaint.setColor(Color.WHITE);
        mEntryLabelPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelPaint.setTextSize(dp(13f));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(1f));
    }

    @Override
    public Paint getPaint(int which) {
        if (which == PAINT_HOLE) {
            return mHolePaint;
        } else if (which == PAINT_CENTER_TEXT) {
            return mCenterTextPaint;
        }
        return super.getPaint(which);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        int alpha = mTransparentCirclePaint.getAlpha();
        mTransparentCirclePaint.setColor(color);
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelPaint.setColor(color);
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelPaint.setTextSize(dp(size));
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(dp(sizeDp));
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    @Override
    public boolean isEmpty() {
        // Also empty when the y values sum to zero or less, while the library's Chart counts only
        // missing data or zero entries as empty.
        return mData == null || mData.getYValueSum() <= 0f;
    }

    private PieDataSet dataSet() {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        return set instanceof PieDataSet ? (PieDataSet) set : null;
    }

    @Override
    protected List<LegendEntry> legendEntries() {
        if (mLegend.getCustomEntries() != null) {
            return mLegend.getCustomEntries();
        }
        List<LegendEntry> list = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            list.add(new LegendEntry(set.getEntryForIndex(i).getLabel(), mLegend.getForm(), Float.NaN, Float.NaN, null, set.getColor(i)));
        }
        return list;
    }

    private boolean outside(PieDataSet set) {
        return set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    private int highlightedIndex() {
        return valuesToHighlight() ? (int) mIndicesToHighlight[0].getX() : -1;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = dataSet();
        if (set == null) {
            return;
        }
        float total = mData.getYValueSum();
        float shift = dp(set.getSelectionShift());
        mCenterX = mContentRect.centerX();
        mCenterY = mContentRect.centerY();
        float half = Math.min(mContentRect.width(), mContentRect.height()) / 2f;
        mRadius = Math.max(1f, (outside(set) ? half * 0.75f : half) - shift);
        int highlighted = highlightedIndex();
        float angle = mRotationAngle;
        int count = set.getEntryCount();
        float[] mids = new float[count];
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
            mids[i] = angle + sweep / 2f;
            float dx = 0f, dy = 0f;
            if (i == highlighted) {
                dx = (float) Math.cos(Math.toRadians(mids[i])) * shift;
                dy = (float) Math.sin(Math.toRadians(mids[i])) * shift;
            }
            mOval.set(mCenterX - mRadius + dx, mCenterY - mRadius + dy, mCenterX + mRadius + dx, mCenterY + mRadius + dy);
            mRenderPaint.setColor(set.getColor(i));
            if (sweep > 0f) {
                canvas.drawArc(mOval, angle, sweep, true, mRenderPaint);
            }
            angle += sweep;
        }
        if (set.getSliceSpace() > 0f && count > 1) {
            // Slice gaps are painted over as lines from the centre in the hole colour, or white
            // without a hole, instead of being cut out of the slice shapes as the library does.
            mLinePaint.setColor(mDrawHole ? mHolePaint.getColor() : Color.WHITE);
            mLinePaint.setStrokeWidth(dp(set.getSliceSpace()));
            float a = mRotationAngle;
            for (int i = 0; i < count; i++) {
                double r = Math.toRadians(a);
                canvas.drawLine(mCenterX, mCenterY, mCenterX + (float) Math.cos(r) * mRadius,
                        mCenterY + (float) Math.sin(r) * mRadius, mLinePaint);
                a += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
            }
        }
        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mTransparentCirclePaint);
            }
            if (mHoleRadiusPercent > 0f) {
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mHolePaint);
            }
            if (mDrawCenterText && mCenterText.length() > 0) {
                // A single drawText call, so line breaks in the centre text are not laid out,
                // unlike the library, which lays the centre text out over several lines inside the
                // hole.
                canvas.drawText(mCenterText.toString(), mCenterX,
                        mCenterY - (mCenterTextPaint.ascent() + mCenterTextPaint.descent()) / 2f, mCenterTextPaint);
            }
        }
        drawTexts(canvas, set, total, mids);
    }

    private void drawTexts(Canvas canvas, PieDataSet set, float total, float[] mids) {
        applyValueStyle(set);
        mLinePaint.setStrokeWidth(dp(1f));
        mLinePaint.setColor(set.getValueLineColor());
        float lineHeight = Math.max(mValuePaint.getFontSpacing(), mEntryLabelPaint.getFontSpacing());
        float innerRadius = mDrawHole ? (mRadius + mRadius * mHoleRadiusPercent / 100f) / 2f : mRadius * 0.65f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            if (e.getY() == 0f) {
                continue;
            }
            float value = mUsePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
            String valueText = set.isDrawValuesEnabled() ? formatValue(set, value, e, 0) : null;
            String labelText = mDrawEntryLabels && e.getLabel() != null && e.getLabel().length() > 0 ? e.getLabel() : null;
            double rad = Math.toRadians(mids[i]);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            mValuePaint.setColor(set.getValueTextColor(i));
            boolean labelOut = labelText != null && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean valueOut = valueText != null && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            if (labelOut || valueOut) {
                float r0 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r1 = Math.max(r0, mRadius) + mRadius * Math.max(0.05f, set.getValueLinePart1Length());
                float x1 = mCenterX + cos * r1;
                float y1 = mCenterY + sin * r1;
                boolean right = cos >= 0;
                String text = labelOut && valueOut && set.isValueInLine() ? labelText + " " + valueText : null;
                float textWidth = text != null ? mValuePaint.measureText(text)
                        : Math.max(labelOut ? mEntryLabelPaint.measureText(labelText) : 0f, valueOut ? mValuePaint.measureText(valueText) : 0f);
                float x2 = x1 + (right ? 1 : -1) * mRadius * Math.max(0.05f, set.getValueLinePart2Length()) * 0.5f;
                float gap = dp(3f);
                x2 = right ? Math.min(x2, getWidth() - textWidth - gap) : Math.max(x2, textWidth + gap);
                if (right ? x2 < x1 : x2 > x1) {
                    x2 = x1;
                }
                canvas.drawLine(mCenterX + cos * r0, mCenterY + sin * r0, x1, y1, mLinePaint);
                canvas.drawLine(x1, y1, x2, y1, mLinePaint);
                Paint.Align align = right ? Paint.Align.LEFT : Paint.Align.RIGHT;
                float tx = x2 + (right ? gap : -gap);
                if (text != null) {
                    mValuePaint.setTextAlign(align);
                    canvas.drawText(text, tx, y1 + lineHeight / 3f, mValuePaint);
                } else {
                    float ty = y1 + (labelOut && valueOut ? 0f : lineHeight / 3f);
                    if (labelOut) {
                        mEntryLabelPaint.setTextAlign(align);
                        canvas.drawText(labelText, tx, ty, mEntryLabelPaint);
                        ty += lineHeight;
                    }
                    if (valueOut) {
                        mValuePaint.setTextAlign(align);
                        canvas.drawText(valueText, tx, ty, mValuePaint);
                    }
                }
            }
            float ix = mCenterX + cos * innerRadius;
            float iy = mCenterY + sin * innerRadius;
            boolean labelIn = labelText != null && !labelOut;
            boolean valueIn = valueText != null && !valueOut;
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            mEntryLabelPaint.setTextAlign(Paint.Align.CENTER);
            if (labelIn && valueIn) {
                canvas.drawText(valueText, ix, iy, mValuePaint);
                canvas.drawText(labelText, ix, iy + lineHeight, mEntryLabelPaint);
            } else if (labelIn) {
                canvas.drawText(labelText, ix, iy + lineHeight / 3f, mEntryLabelPaint);
            } else if (valueIn) {
                canvas.drawText(valueText, ix, iy + lineHeight / 3f, mValuePaint);
            }
        }
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = dataSet();
        if (set == null || isEmpty()) {
            return null;
        }
        float dist = (float) Math.hypot(x - mCenterX, y - mCenterY);
        if (dist > mRadius + dp(set.getSelectionShift())) {
            return null;
        }
        float angle = (getAngleForPoint(mCenterX, mCenterY, x, y) - mRotationAngle + 720f) % 360f;
        float total = mData.getYValueSum();
        float acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (angle <= acc) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        PieDataSet set = dataSet();
        int index = (int) h.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        float total = mData.getYValueSum();
        float angle = mRotationAngle;
        for (int i = 0; i < index; i++) {
            angle += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
        }
        angle += Math.abs(set.getEntryForIndex(index).getY()) / total * 180f;
        double rad = Math.toRadians(angle);
        float r = mRadius * 0.75f;
        return new float[]{mCenterX + (float) Math.cos(rad) * r, mCenterY + (float) Math.sin(rad) * r};
    }
}
