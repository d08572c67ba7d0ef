/*
 * Binds approval-type choices as text entries that are enabled or disabled by each item's flag,
 * with dark text when enabled and the title-text colour when disabled.
 */
package info.jalnoria.taurus.adapter.approve;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.approve.pupApproveItem;

import java.util.List;

public class ApproveTypeAdapter extends BaseQuickAdapter<pupApproveItem, BaseViewHolder> {
    public ApproveTypeAdapter(int layoutResId, List<pupApproveItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, pupApproveItem item) {
        TextView tv_type_name=helper.getView(R.id.tv_pup_approve_fragment);
        tv_type_name.setText(item.getItemName());

        // Enabled state and colour are both set on every bind, so recycled views never keep the
        // previous item's state.
        tv_type_name.setEnabled(item.isEnabled());
        if (item.isEnabled()){
            tv_type_name.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }else {
            tv_type_name.setTextColor(mContext.getResources().getColor(R.color.add_title_text_color));
        }
    }
}
