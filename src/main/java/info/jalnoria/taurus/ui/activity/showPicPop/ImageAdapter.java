/*
 * Shows one full-size image per ViewPager page, each loaded by URL with Glide, with a placeholder
 * while loading and an error image if the load fails. A tap on any image calls the host's
 * OnFinishCallBack, which the host uses to close the viewer.
 */
package info.jalnoria.taurus.ui.activity.showPicPop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import info.jalnoria.taurus.R;

/**
 * 查看原图的分页：每页一张按地址加载的图片，点图片关闭查看
 */
public class ImageAdapter extends PagerAdapter {

    /**
     * The host sets this to close the viewer; taps do nothing while it is unset.
     */
    public interface OnFinishCallBack {
        void finishShowPic();
    }

    private final Activity activity;
    private final List<String> urls;
    private OnFinishCallBack onFinishCallBack;

    public ImageAdapter(Activity activity, List<String> urls) {
        this.activity = activity;
        // The list is kept by reference, so any change to it must be followed by
        // notifyDataSetChanged to keep getCount in step.
        this.urls = urls;
    }

    public void setOnFinishCallBack(OnFinishCallBack onFinishCallBack) {
        this.onFinishCallBack = onFinishCallBack;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page gets a new ImageView, and that view is also the page key: isViewFromObject
        // matches it by identity and destroyItem removes it.
        ImageView iv = new ImageView(activity);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(activity) ties the load to the activity's lifecycle, so pending loads stop
        // when the activity is destroyed.
        Glide.with(activity).load(urls.get(position)).placeholder(R.mipmap.default_image).error(R.mipmap.default_error).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFinishCallBack != null) {
                    onFinishCallBack.finishShowPic();
                }
            }
        });
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
