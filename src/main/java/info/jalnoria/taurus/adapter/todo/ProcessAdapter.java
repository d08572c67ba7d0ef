/*
 * Lists inspection process entries with their explanation, time range, status and type, and marks
 * one row as selected. setSelection stores a position and redraws all rows. convert then compares
 * each row's adapter position with that value to choose the bt_check background, so at most one
 * row is highlighted.
 */
package info.jalnoria.taurus.adapter.todo;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.utils.TimeUtil;

import java.util.List;

public class ProcessAdapter extends BaseQuickAdapter<InspectionProcess, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row starts highlighted.
     */
    private int selected = -1;
    public ProcessAdapter( int position, List<InspectionProcess> data) {
        super(position, data);
    }
    public void setSelection(int pos) {
        selected = pos;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, InspectionProcess process) {
        helper.itemView.getContext();
        helper.setText(R.id.taskName, process.getInspectionExplain());
        // The time range is written only when both ends are non-null, joined as start~end after
        // each passes through TimeUtil.getTimeWithData. Otherwise item_time keeps its prior text.
        if (process.getWorkDurationStart() != null && process.getWorkDurationEnd() != null) {
            helper.setText(R.id.item_time, TimeUtil.getTimeWithData(process.getWorkDurationStart()) + "~" +
                    TimeUtil.getTimeWithData(process.getWorkDurationEnd()));
        }
        helper.setText(R.id.ins_status, process.getStatusName());
        helper.setText(R.id.item_type, process.getTypeName());
        helper.addOnClickListener(R.id.bt_check);
        helper.addOnClickListener(R.id.taskName);
        helper.addOnClickListener(R.id.ins_status);
        // Status strings "0", "2", "1" and "6" each select a colored background for ins_status;
        // null or other values leave it unchanged.
        if(process.getStatus() != null){
            if(TextUtils.equals("0",process.getStatus())){
                helper.setBackgroundRes(R.id.ins_status,R.drawable.inspection_list_item_right_yellow);
            }else if(TextUtils.equals("2",process.getStatus())){
                helper.setBackgroundRes(R.id.ins_status,R.drawable.inspection_list_item_right_green);
            }else  if(TextUtils.equals("1",process.getStatus())){
                helper.setBackgroundRes(R.id.ins_status,R.drawable.inspection_list_item_right_blue);
            }else  if(TextUtils.equals("6",process.getStatus())){
                helper.setBackgroundRes(R.id.ins_status,R.drawable.inspection_list_item_right_red);
            }
        }
        // Example: after setSelection(3), the row at adapter position 3 gets
        // inspection_list_item_bg_blue and every other bound row gets the plain background.
        if(selected == helper.getAdapterPosition()){
            helper.setBackgroundRes(R.id.bt_check,R.drawable.inspection_list_item_bg_blue);
        }else {
            helper.setBackgroundRes(R.id.bt_check,R.drawable.inspection_list_item_bg);
        }
    }
}
