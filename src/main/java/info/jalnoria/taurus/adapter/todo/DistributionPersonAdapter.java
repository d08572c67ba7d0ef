/*
 * Renders each handler entry of a distribution detail as a row with a circular text avatar and the
 * entry's result text.
 */
package info.jalnoria.taurus.adapter.todo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.repair.DistributionDetailEntity;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class DistributionPersonAdapter extends BaseQuickAdapter<DistributionDetailEntity.InspectionExceHandleBean.ListBean, BaseViewHolder> {

    public DistributionPersonAdapter(int layoutResId, List<DistributionDetailEntity.InspectionExceHandleBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionDetailEntity.InspectionExceHandleBean.ListBean item) {
        helper.itemView.getContext();

        // The avatar is a circle drawable built by TextDrawableUtil from the string
        // StringCutLast2.getResult returns for the user's name, drawn with the theme_color and
        // white color resources.
        helper.setImageDrawable(
                R.id.iv_img,
                TextDrawableUtil.getCircleDrawable(
                        StringCutLast2.getResult(item.getUser().getName()),
                        R.color.theme_color,
                        R.color.white
                )
        );

        // tv_username shows the entry's result, not the user's name.
        helper.setText(R.id.tv_username, item.getResult());
    }
}
