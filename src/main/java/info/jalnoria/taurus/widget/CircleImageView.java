/*
 * Image view that crops its drawable to fill the view and then masks it to the largest circle
 * inside the padding. The image is drawn into an offscreen layer, and a circle drawn with DST_IN
 * keeps only the pixels under that circle.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片（头像）：按 CENTER_CROP 画出图片，再只保留中间的圆
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        // DST_IN keeps destination pixels where the source circle is opaque and clears the rest.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Nothing is drawn when there is no drawable or the view has zero size.
        if (getDrawable() == null || w == 0 || h == 0) {
            return;
        }
        // The separate layer limits DST_IN to the image, so whatever was drawn behind the view is
        // not cleared.
        int layer = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is half the smaller padded side. A 100x80 view with padding 10 gives min(80,
        // 60) / 2 = 30.
        float r = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(cx, cy, r, maskPaint);
        canvas.restoreToCount(layer);
    }
}
