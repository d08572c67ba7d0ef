/*
 * Shows selectable inspection types, one TextView per entry. It disables and greys out entries
 * whose enabled flag is false.
 */
package info.jalnoria.taurus.adapter.inspection;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.approve.pupApproveItem;

import java.util.List;

/**
 * 巡检类型Adapter
 */

public class InspectionTypeAdapter extends BaseQuickAdapter<pupApproveItem, BaseViewHolder> {

    public InspectionTypeAdapter(int layoutResId, List<pupApproveItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, pupApproveItem item) {
        TextView textView = helper.getView(R.id.tv_pup_inspection_fragment);
        textView.setText(item.getItemName());
        // A disabled TextView ignores clicks only if the layout or listener respects its enabled
        // state. The colour change below gives the visible cue.
        textView.setEnabled(item.isEnabled());
        // Enabled entries use the dark text colour and disabled ones the title-text colour. Both
        // branches set a colour, so reused views never keep the wrong one.
        if (item.isEnabled()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.black_33));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.add_title_text_color));
        }
    }
}
