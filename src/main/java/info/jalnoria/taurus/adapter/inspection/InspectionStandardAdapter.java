/*
 * Shows each inspection standard string as a single text line.
 */
package info.jalnoria.taurus.adapter.inspection;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;

import java.util.List;

public class InspectionStandardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InspectionStandardAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Empty or null items still get an explicit empty string. This clears text a reused row
        // showed before.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.standard_text, item);
        } else {
            helper.setText(R.id.standard_text, "");
        }
    }
}
