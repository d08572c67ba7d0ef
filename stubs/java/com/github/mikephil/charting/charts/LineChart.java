/* Stand-in for MPAndroidChart's LineChart (the library is not served by the registry): draws each LineDataSet as a polyline with circles, optional fill and value texts, and a highlight line. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private final Path mPath = new Path();
    private final Path mFillPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected float clipExtraBottom() {
        return dp(6f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        int index = 0;
        for (ILineDataSet iset : mData.getDataSets()) {
            if (!(iset instanceof LineDataSet) || iset.getEntryCount() == 0) {
                index++;
                continue;
            }
            LineDataSet set = (LineDataSet) iset;
            int n = set.getEntryCount();
            float[] xs = new float[n];
            float[] ys = new float[n];
            mPath.reset();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = xToPixel(e.getX());
                ys[i] = yToPixel(e.getY() * mPhaseY, set.getAxisDependency());
                if (i == 0) {
                    mPath.moveTo(xs[i], ys[i]);
                } else {
                    // Points are always joined by straight segments; the library's LineChart can
                    // also draw cubic and stepped lines.
                    mPath.lineTo(xs[i], ys[i]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                mFillPath.set(mPath);
                // The fill always runs down to the bottom of the content area, while the library's
                // default fill formatter stops at zero for a set with both positive and negative
                // values.
                mFillPath.lineTo(xs[n - 1], mContentRect.bottom);
                mFillPath.lineTo(xs[0], mContentRect.bottom);
                mFillPath.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(mFillPath);
                    drawable.setBounds((int) mContentRect.left, (int) mContentRect.top,
                            (int) mContentRect.right, (int) mContentRect.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getFillColor());
                    // Alpha is fixed at 85, the library's default, where the library uses the
                    // set's own fill alpha.
                    mRenderPaint.setAlpha(85);
                    canvas.drawPath(mFillPath, mRenderPaint);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(mPath, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n && set.isDrawCirclesEnabled(); i++) {
                mRenderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()) / 2f, mRenderPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                applyValueStyle(set);
                for (int i = 0; i < n; i++) {
                    Entry e = set.getEntryForIndex(i);
                    mValuePaint.setColor(set.getValueTextColor(i));
                    canvas.drawText(formatValue(set, e.getY(), e, index), xs[i],
                            ys[i] - dp(set.getCircleRadius()) - dp(3f), mValuePaint);
                }
            }
            for (int i = 0; i < n && set.isDrawHighlightIndicators(); i++) {
                if (isHighlighted(index, set.getEntryForIndex(i))) {
                    mRenderPaint.setColor(set.getHighLightColor());
                    mRenderPaint.setStrokeWidth(dp(1f));
                    canvas.drawLine(xs[i], mContentRect.top, xs[i], mContentRect.bottom, mRenderPaint);
                    canvas.drawLine(mContentRect.left, ys[i], mContentRect.right, ys[i], mRenderPaint);
                }
            }
            index++;
        }
    }
}
