/*
 * Renders a list of strings as tags, styled by their content.
 */
package info.jalnoria.taurus.adapter.inspection;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;

import java.util.List;

/**
 * 巡检 底部异常显示
 */

public class InspectionAbnormalShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InspectionAbnormalShowAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the exact string "无异常" gets blue text and the normal background. Any other
        // non-empty string gets red text and the abnormal background. For a null or empty item no
        // setter runs, so the view is left as it was.
        if (!TextUtils.isEmpty(item) && item.equals("无异常")) {
            helper.setText(R.id.abnormal_show_text, item);
            helper.setTextColor(R.id.abnormal_show_text, mContext.getResources().getColor(R.color.textbule));
            helper.setBackgroundRes(R.id.abnormal_show_text, R.drawable.inspection_chose_normal_bg_selected);

        } else if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.abnormal_show_text, item);
            helper.setTextColor(R.id.abnormal_show_text, mContext.getResources().getColor(R.color.textred));
            helper.setBackgroundRes(R.id.abnormal_show_text, R.drawable.inspection_chose_bg_selected);
        }
    }
}
