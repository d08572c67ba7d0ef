/*
 * Builds letter-tile drawables in three shapes: square, circle and rounded square. Each method
 * resolves its two colour resource ids through the application instance, then configures a
 * TextDrawable builder with the default typeface, the shared font size and uppercased text. Only
 * the final build call differs between the methods.
 */
package info.jalnoria.taurus.utils.text_drawable;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.amulyakhare.textdrawable.TextDrawable;
import com.vondear.rxtools.RxImageUtils;

import info.jalnoria.taurus.app.MyApp;

/**
 * 获取字体图片工具类
 */

public class TextDrawableUtil {

    /**
     * Computed once, when the class loads, by converting 14dp to pixels with the application
     * instance. MyApp.getInstance() must therefore already return a live application the first
     * time this class is touched.
     */
    private static int textSize = RxImageUtils.dp2px(MyApp.getInstance(), 14.0F);//字体大小

    private TextDrawableUtil() {
    }

    /**
     * 获取字体正方形图片
     *
     * @param text              显示text
     * @param backgroundColorId backgroundColorRes
     * @param textColorId       textColorRes
     * @return drawable
     */
    public static Drawable getRectDrawable(String text, int backgroundColorId, int textColorId) {
        // Both arguments are colour resource ids, not colour values. An id that does not resolve
        // makes Resources.getColor throw before any drawable is built.
        int backgroundColor = MyApp.getInstance().getResources().getColor(backgroundColorId);
        int textColor = MyApp.getInstance().getResources().getColor(textColorId);

        // toUpperCase makes the tile show, for example, "ab" as "AB". buildRect fills a plain
        // square with the resolved background colour.
        return TextDrawable.builder()
                .beginConfig()
                .textColor(textColor)
                .useFont(Typeface.DEFAULT)
                .fontSize(textSize)
                .toUpperCase()
                .endConfig()
                .buildRect(text, backgroundColor);
    }

    /**
     * 获取字体圆形图片
     *
     * @param text              显示text
     * @param backgroundColorId backgroundColorRes
     * @param textColorId       textColorRes
     * @return drawable
     */
    public static Drawable getCircleDrawable(String text, int backgroundColorId, int textColorId) {
        int backgroundColor = MyApp.getInstance().getResources().getColor(backgroundColorId);
        int textColor = MyApp.getInstance().getResources().getColor(textColorId);

        // buildRound draws the same configuration as the square tile, but inside a circle.
        return TextDrawable.builder()
                .beginConfig()
                .textColor(textColor)
                .useFont(Typeface.DEFAULT)
                .fontSize(textSize)
                .toUpperCase()
                .endConfig()
                .buildRound(text, backgroundColor);
    }

    /**
     * 获取字体圆角方形图片
     *
     * @param text              显示text
     * @param backgroundColorId backgroundColorRes
     * @param textColorId       textColorRes
     * @return drawable
     */
    public static Drawable getRoundRectDrawable(String text, int backgroundColorId, int textColorId) {
        int backgroundColor = MyApp.getInstance().getResources().getColor(backgroundColorId);
        int textColor = MyApp.getInstance().getResources().getColor(textColorId);

        // This is the only variant that sets the border width explicitly, to 0. It passes a fixed
        // corner radius of 6 to buildRoundRect.
        return TextDrawable.builder()
                .beginConfig()
                .textColor(textColor)
                .useFont(Typeface.DEFAULT)
                .fontSize(textSize)
                .toUpperCase()
                .withBorder(0)
                .endConfig()
                .buildRoundRect(text, backgroundColor, 6);
    }

}
