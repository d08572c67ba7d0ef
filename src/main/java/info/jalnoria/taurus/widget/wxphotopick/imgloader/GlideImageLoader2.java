/*
 * Shows local image files in picker views through Glide without disk caching, and clears Glide's
 * caches on request using the activity from the latest load.
 */
package info.jalnoria.taurus.widget.wxphotopick.imgloader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import info.jalnoria.taurus.R;

import java.io.File;

public class GlideImageLoader2 implements ImageLoader{
    /**
     * Set by each displayImage call, so clearMemoryCache relies on at least one image having been
     * loaded first.
     */
    private Activity mAct;
    @Override
    public void displayImage(final Activity activity, String path, ImageView imageView, int width, int height) {
        this.mAct = activity;
        Glide.with(activity) //配置上下文
                .load(Uri.fromFile(new File(path))) //设置图片路径
                .error(R.mipmap.default_error) //设置错误图片
                .placeholder(R.mipmap.default_image) //设置占位图片
                .diskCacheStrategy(DiskCacheStrategy.NONE)//跳过磁盘的缓存
                .into(imageView);
    }


    /** 清理内存和磁盘缓存*/
    @Override public void clearMemoryCache() {
       Glide.get(mAct).clearMemory();
       // Glide requires disk-cache clearing off the main thread, so it runs on a new background
       // thread.
       new Thread(new Runnable() {
           @Override
           public void run() {
               Glide.get(mAct).clearDiskCache();
           }
       }).start();
    }

}
