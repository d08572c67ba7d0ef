/*
 * Binds inspection tasks into list rows. Each row shows detail name, project name, type and remark
 * text, a highlighted background when the task is chosen, and a coloured status badge from the
 * task status code. Every text field is defaulted to an empty string before use.
 */
package info.jalnoria.taurus.adapter.inspection;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.InspectionTaskListEntity;

import java.util.List;

/**
 * 巡检任务列表Adapter
 */

public class InspectionTaskListAdapter extends BaseQuickAdapter<InspectionTaskListEntity, BaseViewHolder> {

    public InspectionTaskListAdapter(int layoutResId, List<InspectionTaskListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionTaskListEntity item) {

        // A null item leaves the row unbound.
        if (item != null) {
            String title = TextUtils.isEmpty(item.getProjectName()) ? "" : item.getProjectName();
            String status = TextUtils.isEmpty(item.getTaskStatus()) ? "" : item.getTaskStatus();
            // The value shown in the time slot comes from the remark field.
            String time = TextUtils.isEmpty(item.getRamark()) ? "" : item.getRamark();
            String type = TextUtils.isEmpty(item.getInspectType()) ? "" : item.getInspectType();
            String content = TextUtils.isEmpty(item.getDetailName()) ? "" : item.getDetailName();

            // Both branches set the background explicitly, so a reused row does not keep the
            // highlight of a previously chosen task.
            if (item.isIschosed()) {
                helper.setBackgroundRes(R.id.inspection_list_item, R.drawable.inspection_list_item_bg_blue);
            } else {
                helper.setBackgroundRes(R.id.inspection_list_item, R.drawable.inspection_list_item_bg);
            }

            // The status code picks the badge drawable and label. "1" is blue "巡检中", "0" is yellow
            // "待巡检" and "2" is green "已完成". An empty status or any other code, for example "7",
            // falls through to red "未完成".
            if (TextUtils.isEmpty(status)) {
                helper.setBackgroundRes(R.id.item_status, R.drawable.inspection_list_item_right_red);
                helper.setText(R.id.item_status, "未完成");
            } else if (status.equals("1")) {
                helper.setBackgroundRes(R.id.item_status, R.drawable.inspection_list_item_right_blue);
                helper.setText(R.id.item_status, "巡检中");
            } else if (status.equals("0")) {
                helper.setBackgroundRes(R.id.item_status, R.drawable.inspection_list_item_right_yellow);
                helper.setText(R.id.item_status, "待巡检");
            } else if (status.equals("2")) {
                helper.setBackgroundRes(R.id.item_status, R.drawable.inspection_list_item_right_green);
                helper.setText(R.id.item_status, "已完成");
            } else {
                helper.setBackgroundRes(R.id.item_status, R.drawable.inspection_list_item_right_red);
                helper.setText(R.id.item_status, "未完成");
            }
            // The detail name goes in the title view and the project name in the name view.
            helper.setText(R.id.item_title, content);
            helper.setText(R.id.item_name, title);
            helper.setText(R.id.item_type, type);
            helper.setText(R.id.item_time, time);
        }
    }
}
