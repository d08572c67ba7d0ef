/*
 * Binds Inspectiondict items to rows of the given layout. It only reads each item's chosen flag,
 * so whoever changes the flags must refresh the adapter for the highlight to move.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;

import java.util.List;

/**
 * 字典选项列表：每行一个字典项的名称，选中的一项高亮
 */
public class DictGridAdapter extends BaseQuickAdapter<Inspectiondict, BaseViewHolder> {

    public DictGridAdapter(int layoutResId, List<Inspectiondict> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Inspectiondict item) {
        TextView name = holder.getView(R.id.floor_name_tv);
        name.setText(item.getLabel());
        // Chosen items get text_color_bule and the others black_33; setSelected also lets a
        // selector drawable on the row reflect the state.
        name.setTextColor(mContext.getResources().getColor(item.isChose() ? R.color.text_color_bule : R.color.black_33));
        name.setSelected(item.isChose());
    }
}
