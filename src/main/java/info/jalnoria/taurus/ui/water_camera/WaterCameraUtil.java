/*
 * Stamps a photo with an optional overlay image at the top left and up to three text lines at the
 * bottom left, and returns a new bitmap. The text lines are time, address and remark, drawn over a
 * translucent dark band. One instance is created lazily and holds only the application context.
 * Each line is shortened with ImageUtil.ellipsize to fit the width.
 */
package info.jalnoria.taurus.ui.water_camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 现场照片加水印：左下角依次写时间、地点（和可选的说明文字），左上角可叠加一张水印图
 */
public class WaterCameraUtil {

    private static WaterCameraUtil instance;
    private final Context context;

    private WaterCameraUtil(Context context) {
        // Keeps the application context so that the process-wide singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed by
     * any later call is ignored.
     */
    public static synchronized WaterCameraUtil getDefault(Context context) {
        if (instance == null) {
            instance = new WaterCameraUtil(context);
        }
        return instance;
    }

    public Bitmap watermarkBitmap(Bitmap src, Bitmap watermark, String address, String time) {
        return watermarkBitmap(src, watermark, address, time, null);
    }

    /** 返回加了水印的新图；src 为空时返回null */
    public Bitmap watermarkBitmap(Bitmap src, Bitmap watermark, String address, String time, String remark) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        if (watermark != null) {
            // The overlay is inset by 1/40 of each side, e.g. 100 px and 75 px on a 4000×3000
            // photo.
            canvas.drawBitmap(watermark, w / 40f, h / 40f, null);
        }

        // Empty or null values are skipped, so the remaining lines close up in the order time,
        // address, remark.
        List<String> lines = new ArrayList<>();
        if (!TextUtils.isEmpty(time)) {
            lines.add(time);
        }
        if (!TextUtils.isEmpty(address)) {
            lines.add(address);
        }
        if (!TextUtils.isEmpty(remark)) {
            lines.add(remark);
        }
        // With no text the band is skipped as well, and only the copy plus any overlay is
        // returned.
        if (lines.isEmpty()) {
            return result;
        }
        // The text size in pixels is 1/22 of the shorter side, at least 12 px; e.g. 3000/22 ≈ 136
        // px on a 4000×3000 photo, with a margin of half that.
        float textSize = Math.max(12f, Math.min(w, h) / 22f);
        float margin = textSize / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);

        float lineHeight = textSize * 1.3f;
        Paint band = new Paint();
        band.setColor(0x66000000);
        // The band is one line height tall per line plus a margin above and below; 0x66000000 is
        // black at about 40% opacity.
        canvas.drawRect(0, h - lines.size() * lineHeight - margin * 2, w, h, band);

        // The first baseline is placed so that, after stepping down one line height per line, the
        // last baseline sits margin plus descent above the bottom; e.g. three lines at 136 px size
        // give a line height of 176.8 and a first baseline at 3000 − 68 − 353.6 − descent.
        float y = h - margin - (lines.size() - 1) * lineHeight - paint.descent();
        for (String line : lines) {
            canvas.drawText(ImageUtil.ellipsize(line, paint, w - margin * 2), margin, y, paint);
            y += lineHeight;
        }
        return result;
    }
}
