/*
 * Binds inspection task rows: the project name, duration and explanation texts, a selection
 * highlight and a colored status badge. Each text field is first turned from null or empty into an
 * empty string. That value also decides whether the project and time containers are shown. The
 * item's chosen flag swaps the row background, and the status code picks one of four badge
 * backgrounds with the item's status name, or hides the badge.
 */
package info.jalnoria.taurus.adapter.managerinspection;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;

import java.util.List;

public class ManagerInspectionTaskListAdapter extends BaseQuickAdapter<InspectionProcess, BaseViewHolder> {
    public ManagerInspectionTaskListAdapter(int layoutResId, @Nullable List<InspectionProcess> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionProcess item) {
        LinearLayout listItemTitle = helper.getView(R.id.manager_task_list_project);
        LinearLayout listItemTime = helper.getView(R.id.manager_task_list_time);
        if (item != null) {
            String name;
            if(TextUtils.isEmpty(item.getPpName())) {
                name = "";
            }else {
                name = item.getPpName();
            }
            String status;
            // This matters most for status, which is compared with equals below and would throw on
            // null.
            if(TextUtils.isEmpty((item.getStatus()))) {
                status = "";
            }else {
                status = item.getStatus();
            }
            String time;
            if(TextUtils.isEmpty((item.getInspectDuration()))) {
                time = "";
            }else {
                time = item.getInspectDuration();
            }
            String title;
            if(TextUtils.isEmpty((item.getInspectionExplain()))) {
                title = "";
            }else {
                title = item.getInspectionExplain();
            }
            // An empty name or time hides the whole containing layout, not just its text.
            if (TextUtils.isEmpty(name)){
                listItemTitle.setVisibility(View.GONE);
            }else {
                listItemTitle.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(time)){
                listItemTime.setVisibility(View.GONE);
            }else {
                listItemTime.setVisibility(View.VISIBLE);
            }
            // Both branches set a background, so a recycled row never keeps another item's
            // highlight.
            if (item.isIschose()) {
                helper.setBackgroundRes(R.id.inspection_list_item,R.drawable.inspection_list_item_bg_blue);
            } else {
                helper.setBackgroundRes(R.id.inspection_list_item,R.drawable.inspection_list_item_bg);
            }
            // Status codes map to badge drawables: "1" to _blue, "0" to _yellow, "2" to _red and
            // "3" to _green. The label shown comes from getStatusName, not from the code.
            if (status.equals("1")) {
                helper.setBackgroundRes(R.id.item_status,R.drawable.inspection_list_item_right_blue);
                helper.setText(R.id.item_status, item.getStatusName());
                helper.setVisible(R.id.item_status,true);
            } else if (status.equals("0")) {
                helper.setBackgroundRes(R.id.item_status,R.drawable.inspection_list_item_right_yellow);
                helper.setText(R.id.item_status, item.getStatusName());
                helper.setVisible(R.id.item_status,true);
            } else if (status.equals("2")) {
                helper.setBackgroundRes(R.id.item_status,R.drawable.inspection_list_item_right_red);
                helper.setText(R.id.item_status, item.getStatusName());
                helper.setVisible(R.id.item_status,true);
            } else if (status.equals("3")) {
                helper.setBackgroundRes(R.id.item_status,R.drawable.inspection_list_item_right_green);
                helper.setText(R.id.item_status, item.getStatusName());
                helper.setVisible(R.id.item_status,true);
            } else {
                //隐藏
                helper.setBackgroundRes(R.id.item_status,R.drawable.inspection_list_item_right_white);
                // BaseViewHolder.setVisible(false) makes the view INVISIBLE, so the badge keeps
                // its space. Its old text is left in place but not shown.
                helper.setVisible(R.id.item_status,false);
            }
            helper.setText(R.id.item_title, title);
            helper.setText(R.id.item_name, name);
            helper.setText(R.id.item_time, time);
        }

    }
}
