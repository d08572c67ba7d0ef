/*
 * Shows repair photos from a list of image address strings, loading web addresses through
 * GlideLoadUtils and showing a fallback picture for anything else.
 */
package info.jalnoria.taurus.adapter.todo;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;

import java.util.List;

/**
 * 维修 照片
 */

public class RepairImgsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RepairImgsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Context context = helper.getConvertView().getContext();
        ImageView iv_img = helper.getView(R.id.iv_img_repair);
        // The prefix test is case-sensitive, so "HTTPS:..." or a local file path gets the
        // default_error image instead of being loaded.
        if (item.startsWith("http:") || item.startsWith("https:")) {
            GlideLoadUtils.getInstance().loadImgSquare(context, item, iv_img);
        } else {
            iv_img.setImageResource(R.mipmap.default_error);
        }

    }
}
