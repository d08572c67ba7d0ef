/*
 * Lists inspection standards as numbered lines built from each row's layout position. For example,
 * position 0 with "Check valves" shows "1.Check valves".
 */
package info.jalnoria.taurus.adapter.newinspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;

import java.util.List;

/**
 * Description:
 * 巡检标准列表适配器
 */

public class NewInspectionStandardListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public NewInspectionStandardListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // No space follows the dot, and the number depends on position, not on the text.
        helper.setText(R.id.standard_tv,String.valueOf(helper.getLayoutPosition() + 1) + "." + item);
    }
}
