/*
 * Binds popup approval items as text entries that are enabled from each item's flag and coloured
 * blue when enabled and dark when disabled.
 */
package info.jalnoria.taurus.adapter.approve;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.approve.pupApproveItem;

import java.util.List;

public class pupApproveAdapter extends BaseQuickAdapter<pupApproveItem, BaseViewHolder> {
    public pupApproveAdapter(int layoutResId, List<pupApproveItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, pupApproveItem item) {
        TextView tv_type_name=helper.getView(R.id.tv_pup_approve_item);
        tv_type_name.setText(item.getItemName());
        // Disabled entries are switched off as well as recoloured, and both are set on every bind
        // so recycled views are reset.
        tv_type_name.setEnabled(item.isEnabled());

        if (item.isEnabled()){
            tv_type_name.setTextColor(mContext.getResources().getColor(R.color.text_color_bule));
        }else {
            tv_type_name.setTextColor(mContext.getResources().getColor(R.color.text_color_black_3330));
        }
    }
}
