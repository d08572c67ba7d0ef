/*
 * Binds inspection abnormal-option entries into a multi-type list where each entity's item type
 * picks one of three registered layouts. Types 0 and 1 show the entry's description and mirror its
 * chosen flag as the TextView's selected state. Type 2 is a footer row with a fixed label.
 */
package info.jalnoria.taurus.adapter.inspection;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.InspectionAbnormalEntity;

import java.util.List;

/**
 * 巡检   异常项
 */

public class InspectionAbnormalChoseAdapter extends BaseMultiItemQuickAdapter<InspectionAbnormalEntity, BaseViewHolder> {
    public InspectionAbnormalChoseAdapter(List<InspectionAbnormalEntity> data) {
        super(data);
        // Each view type number must match the item type the entity reports, or no layout is
        // registered for it.
        addItemType(0, R.layout.item_normal_status_first);
        addItemType(1, R.layout.item_normal_status);
        addItemType(2, R.layout.item_abnormal_status_last);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionAbnormalEntity item) {
        // Cases 0 and 1 bind the same fields but read different view ids. A mismatch between
        // layout and id would return no view here.
        switch (helper.getItemViewType()) {
            case 0:
                TextView textView1 = helper.getView(R.id.normal_chose_text);
                textView1.setText(item.getDiscreption());
                textView1.setSelected(item.isIschosed());
                break;
            case 1:
                TextView textView = helper.getView(R.id.abnormal_chose_text);
                textView.setText(item.getDiscreption());
                textView.setSelected(item.isIschosed());
                break;
            // The footer row ignores the entity's data and only sets its constant label.
            case 2:
                TextView last = helper.getView(R.id.last_text);
                last.setText("显示全部");
                break;

        }
    }
}
