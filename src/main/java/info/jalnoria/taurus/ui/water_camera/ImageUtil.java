/*
 * Draws text watermarks onto a fresh copy of a bitmap, never onto the caller's bitmap: one line at
 * the bottom right or two lines centred. Both drawing methods copy the source first, convert dp
 * values with the screen density, and shorten long text with ellipsize, which WaterCameraUtil also
 * calls. Both return null when the source bitmap is null.
 */
package info.jalnoria.taurus.ui.water_camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 图片上写文字水印：右下角一行说明（证件照），或正中两行（姓名日期、时间）
 */
public class ImageUtil {

    private ImageUtil() {
    }

    private static float dp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Redraws the source into a new mutable ARGB_8888 bitmap of the same size, so drawing works
     * even when src is immutable, and src itself stays unchanged.
     */
    private static Bitmap copy(Bitmap src) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(src, 0, 0, null);
        return result;
    }

    /** 文字太长时截断加"…"，使其宽度不超过 maxWidth */
    static String ellipsize(String text, Paint paint, float maxWidth) {
        if (paint.measureText(text) <= maxWidth) {
            return text;
        }
        // breakText counts how many leading characters fit in the width left after reserving room
        // for the ellipsis; e.g. maxWidth 100 px and a 10 px "…" leave 90 px. If "…" alone is
        // wider than maxWidth, the limit becomes 0 and the result is just "…".
        int n = paint.breakText(text, true, Math.max(0, maxWidth - paint.measureText("…")), null);
        return text.substring(0, n) + "…";
    }

    /**
     * 在右下角写一行字
     *
     * @param size          字号，dp
     * @param paddingRight  距右边，dp
     * @param paddingBottom 距下边，dp
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                               int paddingRight, int paddingBottom) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = copy(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp(context, size));
        paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);
        // The width limit is the bitmap width minus the right padding taken on both sides; a null
        // text becomes an empty line.
        String line = ellipsize(text == null ? "" : text, paint, result.getWidth() - dp(context, paddingRight) * 2);
        // Right alignment is done by hand: x is where the measured line must start so that it ends
        // paddingRight from the right edge.
        float x = result.getWidth() - paint.measureText(line) - dp(context, paddingRight);
        // drawText positions the baseline, so descent is subtracted to keep the descenders above
        // the bottom padding.
        float y = result.getHeight() - dp(context, paddingBottom) - paint.descent();
        new Canvas(result).drawText(line, x, y, paint);
        return result;
    }

    /** 在图片正中写两行字（如"姓名 日期"和"时间"） */
    public static Bitmap drawCenterLable(Context context, Bitmap bitmap, String line1, String line2) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = copy(bitmap);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is 1/16 of the shorter side but at least 12 dp; e.g. a 1600×1200 bitmap
        // gives 75 px.
        paint.setTextSize(Math.max(dp(context, 12), Math.min(result.getWidth(), result.getHeight()) / 16f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float cx = result.getWidth() / 2f;
        float cy = result.getHeight() / 2f;
        float lineHeight = paint.getTextSize() * 1.3f;
        // Lines are cut to 90% of the width, which leaves at least 5% free on each side of centred
        // text.
        float maxWidth = result.getWidth() * 0.9f;
        // With a line height of 1.3 × size, the first baseline sits a quarter line above the
        // centre and the second three quarters below it; e.g. size 75 on a 1200 px tall bitmap
        // gives baselines at 575.6 and 673.1.
        canvas.drawText(ellipsize(line1 == null ? "" : line1, paint, maxWidth), cx, cy - lineHeight / 4f, paint);
        canvas.drawText(ellipsize(line2 == null ? "" : line2, paint, maxWidth), cx, cy + lineHeight * 3f / 4f, paint);
        return result;
    }
}
