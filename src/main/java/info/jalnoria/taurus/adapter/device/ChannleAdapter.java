/*
 * Binds a channel tile: its name, a cover image loaded by Glide into a RoundImageView, and a play
 * button. The Glide target for the current load is kept in a keyed tag on the image view, so the
 * next bind of that recycled view can cancel it.
 */
package info.jalnoria.taurus.adapter.device;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.lecheng.business.entity.ChannelInfo;
import info.jalnoria.taurus.widget.RoundImageView;

import java.util.List;

public class ChannleAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {

    public ChannleAdapter(int layoutResId, List<ChannelInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChannelInfo item) {
        helper.setText(R.id.list_channel_name, item.getName());
        final RoundImageView coverImg = helper.getView(R.id.cover_img);
        // Cancelling the previous target stops a slow load for an earlier channel from landing on
        // this view after it is rebound.
        Object pending = coverImg.getTag(R.id.cover_img);
        if (pending instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) pending);
        }
        // Cleared so the old cover is not shown while the new one loads, or at all when there is
        // no URL.
        coverImg.setImageDrawable(null);
        // Only when a cover URL is present is the play click registered and the offline tip
        // hidden; without one, neither is touched.
        if (!TextUtils.isEmpty(item.getBackgroudImgURL())) {
            // into() returns the target it was given, and that target is what gets stored for
            // cancelling.
            coverImg.setTag(R.id.cover_img, Glide.with(helper.getConvertView().getContext()).load(item.getBackgroudImgURL()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    coverImg.setImageBitmap(resource);
                }
            }));
            helper.addOnClickListener(R.id.play_btn);
            helper.setVisible(info.jalnoria.taurus.R.id.offline_tip_container, false);
        }
    }

}
