/* Stand-in for ImagePicker's ImagePicker (the library is not served by the registry): the picker's settings, read by ImageGridActivity. */
package com.lzy.imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    private boolean saveRectangle = false;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    public ImageLoader getImageLoader() { return imageLoader; }
    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public boolean isMultiMode() { return multiMode; }
    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }
    public int getSelectLimit() { return selectLimit; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public boolean isCrop() { return crop; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public boolean isShowCamera() { return showCamera; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public boolean isSaveRectangle() { return saveRectangle; }
    public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }
    public CropImageView.Style getStyle() { return style; }
    public void setStyle(CropImageView.Style style) { this.style = style; }
    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }
    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }
    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }
    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }

    /** Forgets the settings' per-pick state (the loader and the mode stay). */
    public void clear() {
        // This stub only resets the select limit. ImagePicker's clear empties the selected images,
        // the image folders and the selection listeners, and leaves the limit as it was set.
        selectLimit = 9;
    }

    /** Shows an image: a local file through the set loader (or decoded here), an address fetched on a worker thread. */
    public static void display(final android.app.Activity activity, final String path, final ImageView view, int w, int h) {
        ImageLoader loader = getInstance().imageLoader;
        if (path == null) return;
        view.setTag(path);
        if (!path.contains("://")) {
            if (loader != null) {
                loader.displayImage(activity, path, view, w, h);
            } else {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inSampleSize = ImageItem.sampleSize(path, Math.max(w, h));
                view.setImageBitmap(BitmapFactory.decodeFile(path, o));
            }
            return;
        }
        view.setImageDrawable(null);
        new Thread(() -> {
            Bitmap bitmap = null;
            try (java.io.InputStream in = new java.net.URL(path).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // left blank
            }
            final Bitmap shown = bitmap;
            activity.runOnUiThread(() -> {
                if (path.equals(view.getTag())) view.setImageBitmap(shown);
            });
        }).start();
    }

    /** Crops the centre of the image to the focus frame's shape and scales it to the output size; null if unreadable. */
    public ImageItem crop(ImageItem item, File dir) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = ImageItem.sampleSize(item.path, Math.max(outPutX, outPutY));
        Bitmap src = BitmapFactory.decodeFile(item.path, o);
        if (src == null) return null;
        float ratio = (float) focusWidth / Math.max(1, focusHeight);
        if (style == CropImageView.Style.CIRCLE) ratio = 1f;
        int w = src.getWidth(), h = src.getHeight();
        int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(cw / ratio));
        Bitmap part = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        int ow = saveRectangle ? outPutX : Math.min(outPutX, outPutY), oh = saveRectangle ? outPutY : ow;
        Bitmap out = Bitmap.createScaledBitmap(part, ow, oh, true);
        dir.mkdirs();
        File f = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(f)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            return null;
        }
        return ImageItem.ofFile(f);
    }
}
