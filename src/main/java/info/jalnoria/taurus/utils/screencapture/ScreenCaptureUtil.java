/*
 * Renders a whole scroll container, including content scrolled out of view, into one bitmap. The
 * bitmap's height is the sum of the container's children's heights.
 */
package info.jalnoria.taurus.utils.screencapture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * 长截图：把滚动视图的全部内容画到一张图上
 */
public class ScreenCaptureUtil {

    public static Bitmap shotScrollView(ViewGroup scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // Each side is at least 1 because createBitmap rejects zero sizes. RGB_565 has no alpha,
        // so the white fill sits behind any transparent content.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, h), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }
}
