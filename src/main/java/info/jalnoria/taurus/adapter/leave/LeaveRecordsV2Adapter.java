/*
 * Same row binding as the first leave-records adapter, but for NewLeaveRecordsEntity, with the
 * leave type read from getType. The creation time is shown, an empty type shows "无", and both
 * texts are colored by task state: "9" red, "1" black, "2" the theme color, and any other or empty
 * state gray. The colors are looked up from the row's context each time a row is bound.
 */
package info.jalnoria.taurus.adapter.leave;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.leave.NewLeaveRecordsEntity;

import java.util.List;

/**
 * 请假记录V2适配器
 */

public class LeaveRecordsV2Adapter extends BaseQuickAdapter<NewLeaveRecordsEntity, BaseViewHolder> {


    public LeaveRecordsV2Adapter(int layoutResId, List<NewLeaveRecordsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLeaveRecordsEntity item) {
        Context context = helper.getConvertView().getContext();
        int red = context.getResources().getColor(R.color.text_color_red);
        int gray = context.getResources().getColor(R.color.text_color_grey);
        int blue = context.getResources().getColor(R.color.theme_color);
        int black = context.getResources().getColor(R.color.text_color_black);
        helper.setText(R.id.item_leave_rec_time, item.getCreateTime());
        // A null or empty type is replaced by "无", so the cell is never left blank.
        if (!TextUtils.isEmpty(item.getType())) {
            helper.setText(R.id.item_leave_rec_type, item.getType());
        } else {
            helper.setText(R.id.item_leave_rec_type, "无");
        }
        String taskState = item.getTaskState();
        // An empty state takes the gray color before returning.
        if (TextUtils.isEmpty(taskState)) {
            helper.setTextColor(R.id.item_leave_rec_type, gray);
            helper.setTextColor(R.id.item_leave_rec_time, gray);
            return;
        }
        // The empty-state return above also excludes null. A switch on a null String would throw a
        // NullPointerException before any case is compared.
        switch (taskState) {//根据任务状态设置文字颜色
            case "9":
                helper.setTextColor(R.id.item_leave_rec_type, red);
                helper.setTextColor(R.id.item_leave_rec_time, red);
                break;
            case "1":
                helper.setTextColor(R.id.item_leave_rec_type, black);
                helper.setTextColor(R.id.item_leave_rec_time, black);
                break;
            case "2":
                helper.setTextColor(R.id.item_leave_rec_type, blue);
                helper.setTextColor(R.id.item_leave_rec_time, blue);
                break;
            // States outside "9", "1" and "2", for example "0", are drawn gray. Every path sets
            // both colors, so reused rows never show stale colors.
            default:
                helper.setTextColor(R.id.item_leave_rec_type, gray);
                helper.setTextColor(R.id.item_leave_rec_time, gray);
        }
    }

}
