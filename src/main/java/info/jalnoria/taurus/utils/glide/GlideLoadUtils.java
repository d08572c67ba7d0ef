/*
 * Wraps Glide 3 image loads into an ImageView behind one lazily created shared instance. Each
 * method first asks canLoad, which turns away a null context and an Activity that is finishing or
 * destroyed. It then builds a request with its own placeholder and error images. The circle-avatar
 * method switches to a local fallback image when the url is empty and applies
 * GlideCircleTransform.
 */
package info.jalnoria.taurus.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import info.jalnoria.taurus.R;

/**
 * 用Glide（3.x）加载网络/本地图片到ImageView：普通图、方形缩略图、大横幅图、圆形头像；
 * 页面已销毁时不再加载。
 */
public class GlideLoadUtils {

    private static final String TAG = "GlideLoadUtils";
    private static GlideLoadUtils instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized GlideLoadUtils getInstance() {
        if (instance == null) {
            instance = new GlideLoadUtils();
        }
        return instance;
    }

    private GlideLoadUtils() {
    }

    /** 页面已经关闭（或正在关闭）时 Glide 不能再开始加载 */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        // Only Activity contexts can be checked this way; other contexts, such as the application,
        // always pass.
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            if (a.isFinishing() || a.isDestroyed()) {
                Log.i(TAG, "activity is destroyed, load skipped");
                return false;
            }
        }
        return true;
    }

    /** 按原比例加载 */
    public void loadImgNormal(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk,
        // so loading the same url at another size can skip the network.
        Glide.with(context).load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /** 方形缩略图（居中裁剪） */
    public void loadImgSquare(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // centerCrop scales the image to fill the view bounds and cuts off whatever overflows.
        Glide.with(context).load(url)
                .placeholder(R.mipmap.img_placeholder_square)
                .error(R.mipmap.img_placeholder_square)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /** 首页横幅大图 */
    public void loadImgBannerBig(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url)
                .placeholder(R.mipmap.default_banner)
                .error(R.mipmap.default_banner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /** 圆形头像；url为空时显示 errorRes（为0时用默认头像） */
    public void loadImgTrans2Circle(Context context, String url, int errorRes, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // An errorRes of 0 means no custom image and maps to the default avatar; the chosen image
        // serves as both placeholder and error image.
        int fallback = errorRes == 0 ? R.mipmap.ic_headimg : errorRes;
        if (TextUtils.isEmpty(url)) {
            // The resource id is loaded directly so the fallback still gets the circular crop; no
            // disk cache strategy is set for this local image.
            Glide.with(context).load(fallback)
                    .transform(new GlideCircleTransform(context))
                    .into(imageView);
            return;
        }
        Glide.with(context).load(url)
                .placeholder(fallback)
                .error(fallback)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
