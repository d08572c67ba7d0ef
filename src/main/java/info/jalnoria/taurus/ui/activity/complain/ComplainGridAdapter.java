/*
 * Fills each row of a list with one image string, which it hands to the shared Glide loader to
 * draw as a square image in the row's iv_img view.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;

import java.util.List;

public class ComplainGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ComplainGridAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The context is taken from the row view, so the adapter needs none of its own.
        Context context = helper.getConvertView().getContext();
        ImageView imageViewphoto = helper.getView(R.id.iv_img);
        GlideLoadUtils.getInstance().loadImgSquare(context, item, imageViewphoto);
    }
}
