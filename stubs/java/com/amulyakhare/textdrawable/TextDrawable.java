/* Stand-in for the TextDrawable library (not served by the registry): a Drawable that fills a rectangle, circle or
   rounded rectangle with a colour and draws the text centred on it; built with builder().beginConfig()...endConfig().buildX(). */
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * Extends Drawable and paints its own shape, while the library's TextDrawable extends
 * ShapeDrawable, so ShapeDrawable methods such as getPaint are not available here.
 */
public class TextDrawable extends Drawable {

    private static final int RECT = 0;
    private static final int ROUND = 1;
    private static final int ROUND_RECT = 2;

    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final String text;
    private final int shape;
    private final float radius;
    private final int width;
    private final int height;
    private final int fontSize;
    private final int borderThickness;

    private TextDrawable(Builder b) {
        shape = b.shape;
        radius = b.radius;
        width = b.width;
        height = b.height;
        fontSize = b.fontSize;
        borderThickness = b.borderThickness;
        text = b.toUpperCase && b.text != null ? b.text.toUpperCase(Locale.getDefault()) : b.text;
        shapePaint.setColor(b.color);
        textPaint.setColor(b.textColor);
        textPaint.setTypeface(b.font);
        textPaint.setFakeBoldText(b.isBold);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        int c = b.color;
        borderPaint.setColor(Color.rgb((int) (0.9f * Color.red(c)), (int) (0.9f * Color.green(c)), (int) (0.9f * Color.blue(c))));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        rect.set(bounds);
        drawShape(canvas, shapePaint);
        if (borderThickness > 0) {
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            drawShape(canvas, borderPaint);
        }
        if (text != null) {
            // Font size and text centre come from the bounds alone; the library uses the
            // configured width and height instead whenever they are not negative.
            int size = fontSize < 0 ? Math.min(bounds.width(), bounds.height()) / 2 : fontSize;
            textPaint.setTextSize(size);
            canvas.drawText(text, bounds.exactCenterX(),
                    bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    private void drawShape(Canvas canvas, Paint paint) {
        if (shape == ROUND) {
            canvas.drawOval(rect, paint);
        } else if (shape == ROUND_RECT) {
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        shapePaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /** Holds both the config part (beginConfig ... endConfig) and the shape part (buildRect/buildRound/buildRoundRect). */
    public static class Builder {
        private String text = "";
        private int color = Color.GRAY;
        private int textColor = Color.WHITE;
        private Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);
        private int width = -1;
        private int height = -1;
        private int fontSize = -1;
        private int borderThickness;
        private boolean isBold;
        private boolean toUpperCase;
        private int shape = RECT;
        private float radius;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder withBorder(int thickness) {
            borderThickness = thickness;
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public Builder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public Builder bold() {
            isBold = true;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        public TextDrawable buildRect(String text, int color) {
            return build(text, color, RECT, 0);
        }

        public TextDrawable buildRound(String text, int color) {
            return build(text, color, ROUND, 0);
        }

        public TextDrawable buildRoundRect(String text, int color, int radius) {
            return build(text, color, ROUND_RECT, radius);
        }

        private TextDrawable build(String text, int color, int shape, float radius) {
            this.text = text;
            this.color = color;
            this.shape = shape;
            this.radius = radius;
            return new TextDrawable(this);
        }
    }
}
