/*
 * Fills each row of a top selection list with an entry's name and marks the text view selected
 * when the entry is chosen.
 */
package info.jalnoria.taurus.adapter.newinspection;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.NewInspectionTopBean;

import java.util.List;

public class NewInspectionSelectTopAdapter extends BaseQuickAdapter<NewInspectionTopBean, BaseViewHolder> {



    public NewInspectionSelectTopAdapter(int layoutResId, List<NewInspectionTopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewInspectionTopBean item) {
        TextView  tv_name= (TextView) helper.getView(R.id.list_select_top_tv);
        tv_name.setText(item.getName());
        // Set on every bind, so a reused row drops the previous item's highlight.
        tv_name.setSelected(item.isChose());
    }
}
