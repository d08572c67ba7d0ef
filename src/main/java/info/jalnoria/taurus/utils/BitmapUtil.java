/*
 * Holds three shared map marker icons used for tracks, and tints the icon shown by an ImageView.
 * The marker fields stay null until init runs, so code that draws a track must call init first.
 */
package info.jalnoria.taurus.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

import info.jalnoria.taurus.R;

/**
 * 图标工具：轨迹地图的起点/终点/当前点图标，和给ImageView的图标着色
 */
public class BitmapUtil {

    /**
     * Shared by all callers and replaced on every init call.
     */
    public static BitmapDescriptor bmStart;
    public static BitmapDescriptor bmEnd;
    public static BitmapDescriptor bmPoint;

    private BitmapUtil() {
    }

    /** 创建轨迹地图用的图标 */
    public static void init() {
        bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.map_start);
        bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.map_end);
        bmPoint = BitmapDescriptorFactory.fromResource(R.mipmap.point_icon_red);
    }

    /** 把ImageView当前图标着成 colorRes 的颜色（只改这一份图标，不影响同一资源的其它地方） */
    public static void setImageViewColor(ImageView imageView, int colorRes) {
        Drawable drawable = imageView.getDrawable();
        // Nothing to tint when the view has no image.
        if (drawable == null) {
            return;
        }
        drawable = drawable.mutate();
        // SRC_IN keeps the icon's shape from its alpha channel and paints every visible pixel in
        // the given colour.
        drawable.setColorFilter(ContextCompat.getColor(imageView.getContext(), colorRes), PorterDuff.Mode.SRC_IN);
        imageView.setImageDrawable(drawable);
    }
}
