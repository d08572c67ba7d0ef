/*
 * Binds statistics rows: a title plus one or two child blocks, each showing a child's title,
 * amount, disparity head and disparity. Each shown block is registered for child clicks.
 */
package info.jalnoria.taurus.adapter.statics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.statics.StaticsEntity;

import java.util.List;

public class StatcisChildAdapter extends BaseQuickAdapter<StaticsEntity, BaseViewHolder> {
    public StatcisChildAdapter(int layoutResId, List<StaticsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaticsEntity bean) {
        helper.setText(R.id.normal_title, bean.getStaticTitle());
        // The child list must be non-null with at least one entry, since get(0) is called on it
        // unconditionally.
        helper.setText(R.id.child_title, bean.getChildEntitys().get(0).getTitle());
        helper.setText(R.id.child_amount, bean.getChildEntitys().get(0).getAmount());
        helper.setText(R.id.child_diparty, bean.getChildEntitys().get(0).getDisparity());
        helper.setText(R.id.child_diparty_head, bean.getChildEntitys().get(0).getDisparityhead());

        // ll_child is registered as a child-click target so the host can tell which block was
        // tapped.
        helper.addOnClickListener(R.id.ll_child);

        // Only exactly two children fill the second block. With any other count, ll_child2 is
        // hidden, and children past the second are never shown.
        if (bean.getChildEntitys().size() == 2) {
            helper.setVisible(R.id.ll_child2, true);
            helper.setText(R.id.child_title2, bean.getChildEntitys().get(1).getTitle());
            helper.setText(R.id.child_amount2, bean.getChildEntitys().get(1).getAmount());
            helper.setText(R.id.child_diparty2, bean.getChildEntitys().get(1).getDisparity());
            helper.setText(R.id.child_diparty_head2, bean.getChildEntitys().get(1).getDisparityhead());
            helper.addOnClickListener(R.id.ll_child2);
        } else {
            // BaseQuickAdapter's setVisible(false) makes the view INVISIBLE, so the second block
            // still takes up its space.
            helper.setVisible(R.id.ll_child2, false);
        }
    }


}
