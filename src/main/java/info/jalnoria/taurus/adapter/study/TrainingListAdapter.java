/*
 * Binds training entries to cards showing title, method type, location, a time range and a
 * coloured status tag, and gives the chosen entry a blue card background. Null or empty string
 * fields are first turned into "" so every view gets text. Status "1" is in progress (yellow) and
 * "2" is ended (green). "0", empty and any other code all show not started in blue.
 */
package info.jalnoria.taurus.adapter.study;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.study.TrainingListEntity;

import java.util.List;

public class TrainingListAdapter extends BaseQuickAdapter<TrainingListEntity, BaseViewHolder> {
    public TrainingListAdapter(int layoutResId, List<TrainingListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingListEntity item) {
        // A null item binds nothing, so the recycled row keeps whatever it showed before.
        if (item != null) {
            String type = TextUtils.isEmpty(item.getType()) ? "" : item.getType();
            String status = "";
            if (TextUtils.isEmpty(item.getStatus())) {
                status = "";
            } else {
                status = item.getStatus();
            }
            String start_day = "";
            if (TextUtils.isEmpty(item.getStartDate())) {
                start_day = "";
            } else {
                start_day = item.getStartDate();
            }
            String end_day = "";
            if (TextUtils.isEmpty(item.getEndDate())) {
                end_day = "";
            } else {
                end_day = item.getEndDate();
            }
            // The time is shown only when both dates are present. Each must hold at least 16
            // characters or substring throws; e.g. the pattern "yyyy-MM-dd HH:mm:ss" is cut to
            // "yyyy-MM-dd HH:mm".
            if (!TextUtils.isEmpty(start_day) && !TextUtils.isEmpty(end_day)) {
                helper.setText(R.id.training_time, start_day.substring(0, 16) + "~" + end_day.substring(0, 16));
            } else {
                // When either date is missing, the time is cleared so a recycled row does not show
                // an old range.
                helper.setText(R.id.training_time, "");
            }

            String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
            String site = TextUtils.isEmpty(item.getSite()) ? "" : item.getSite();

            // The chosen flag picks the blue card background. Both branches set a background
            // because rows are recycled.
            if (item.isIschosed()) {
                helper.setBackgroundRes(R.id.inspection_list_item, R.drawable.inspection_list_item_bg_blue);
            } else {
                helper.setBackgroundRes(R.id.inspection_list_item, R.drawable.inspection_list_item_bg);
            }
            // Empty status shares the not-started tag with "0" and with unknown codes. For
            // example, status "3" also shows "未开始" in blue.
            if (TextUtils.isEmpty(status)) {
                helper.setBackgroundRes(R.id.training_status, R.drawable.inspection_list_item_right_blue);
                helper.setText(R.id.training_status, "未开始");
            } else if (status.equals("1")) {
                helper.setBackgroundRes(R.id.training_status, R.drawable.inspection_list_item_right_yellow);
                helper.setText(R.id.training_status, "进行中");
            } else if (status.equals("0")) {
                helper.setBackgroundRes(R.id.training_status, R.drawable.inspection_list_item_right_blue);
                helper.setText(R.id.training_status, "未开始");
            } else if (status.equals("2")) {
                helper.setBackgroundRes(R.id.training_status, R.drawable.inspection_list_item_right_green);
                helper.setText(R.id.training_status, "已结束");
            } else {
                helper.setBackgroundRes(R.id.training_status, R.drawable.inspection_list_item_right_blue);
                helper.setText(R.id.training_status, "未开始");
            }

            // Title, type and site have already been turned into "" if empty, so each of these
            // views is overwritten on every bind.
            helper.setText(R.id.training_title, title);
            // 类型
            helper.setText(R.id.training_method, type);
            // 地点
            helper.setText(R.id.training_location, site);
        }
    }
}
