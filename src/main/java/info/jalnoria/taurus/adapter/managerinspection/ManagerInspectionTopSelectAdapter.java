/*
 * Binds the top filter tabs. Each item's label goes into one TextView, whose color and selected
 * state follow the item's selected flag, and an empty label hides the tab.
 */
package info.jalnoria.taurus.adapter.managerinspection;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.InspectionManagerTopBean;

import java.util.List;

public class ManagerInspectionTopSelectAdapter extends BaseQuickAdapter<InspectionManagerTopBean, BaseViewHolder> {
    public ManagerInspectionTopSelectAdapter(int layoutResId, @Nullable List<InspectionManagerTopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionManagerTopBean item) {
        TextView listSelectTv = helper.getView(R.id.list_select_tv);
        if (item != null) {
            String label;
            if(TextUtils.isEmpty(item.getLabel())) {
                label = "";
            }else {
                label = item.getLabel();
            }
            // Text color and selected state both follow isSeclected: theme color when selected and
            // grey otherwise.
            listSelectTv.setTextColor(item.isSeclected()?mContext.getResources().getColor(R.color.theme_color):mContext.getResources().getColor(R.color.text_color_grey));
            listSelectTv.setSelected(item.isSeclected());
            if (!TextUtils.isEmpty(label)) {
                listSelectTv.setText(label);
                listSelectTv.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the tab from the layout. The old text stays in the view but is not
                // shown.
                listSelectTv.setVisibility(View.GONE);
            }
        }

    }
}
