/* Stand-in for ImagePicker's ImageItem (the library is not served by the registry): one picked image's file facts. */
package com.lzy.imagepicker.bean;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getAddTime() { return addTime; }
    public void setAddTime(long addTime) { this.addTime = addTime; }

    /** An item for an image file, with its size read from the file's header. */
    public static ImageItem ofFile(File f) {
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        item.name = f.getName();
        item.size = f.length();
        item.addTime = f.lastModified() / 1000;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, o);
        item.width = o.outWidth;
        item.height = o.outHeight;
        item.mimeType = o.outMimeType != null ? o.outMimeType : "image/jpeg";
        return item;
    }

    /** The power-of-two sample size that brings the image at path down to about maxSide pixels. */
    public static int sampleSize(String path, int maxSide) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (maxSide > 0 && Math.max(o.outWidth, o.outHeight) / (sample * 2) >= maxSide) sample *= 2;
        return sample;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) return false;
        ImageItem other = (ImageItem) o;
        return path != null ? path.equals(other.path) : this == o;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
