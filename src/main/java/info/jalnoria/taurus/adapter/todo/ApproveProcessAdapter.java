/*
 * Fills rows of inspection report entries with the operator name after a fixed prefix, a remarks
 * line, the status name, and a check icon. The icon's visibility and image depend on the string
 * status and the chosen flag. Taps on the check icon, task name and right mask are registered as
 * child clicks for the hosting screen to handle.
 */
package info.jalnoria.taurus.adapter.todo;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;

import java.util.List;

public class ApproveProcessAdapter extends BaseQuickAdapter<InspectionProcess, BaseViewHolder> {
    private int selected = -1;
    public ApproveProcessAdapter( int position, List<InspectionProcess> data) {
        super(position, data);
    }
    public void setSelection(int pos) {
        selected = pos;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, InspectionProcess process) {
        helper.itemView.getContext();

        helper.setText(R.id.taskName,"巡检任务报备人："+process.getOperatorName());
        // The reason line is set only when both duration ends are present; otherwise tv_taskremark
        // is cleared so a recycled row shows no stale text.
        if (process.getWorkDurationStart() != null && process.getWorkDurationEnd() != null) {
            helper.setText(R.id.tv_taskremark,"报备原因:"+process.getRemarks());
        } else {
            helper.setText(R.id.tv_taskremark,"");
        }
        helper.setText(R.id.ins_status, process.getStatusName());
        // Registered child views report taps through the adapter's item-child click listener,
        // which the hosting screen sets.
        helper.addOnClickListener(R.id.bt_check);
        helper.addOnClickListener(R.id.taskName);
        helper.addOnClickListener(R.id.right_mask);
        // Status "1" shows both right_mask and bt_check, and "0" or "2" hides both (setVisible
        // keeps their space). A null or other status leaves right_mask as the recycled row had it.
        if(process.getStatus() != null){
            if(TextUtils.equals("0",process.getStatus())){
                helper.setVisible(R.id.right_mask,false);
                helper.setVisible(R.id.bt_check,false);
            }else if(TextUtils.equals("2",process.getStatus())){
                helper.setVisible(R.id.right_mask,false);
                helper.setVisible(R.id.bt_check,false);
            }else  if(TextUtils.equals("1",process.getStatus())){
                helper.setVisible(R.id.right_mask,true);
                helper.setVisible(R.id.bt_check,true);
            }
        }
        // bt_check stays hidden for status 0 or 2; the icon tells chosen (circle_blue) from
        // not chosen (circle_grey).
        boolean checkable = !TextUtils.equals("0",process.getStatus()) && !TextUtils.equals("2",process.getStatus());
        // This visibility replaces the one set above. For a null status neither equals check
        // matches, so bt_check is still shown. For example, status "1" with chosen set gives a
        // visible circle_blue icon.
        if(process.isIsapprovechosed()){
            helper.setVisible(R.id.bt_check,checkable);
            helper.setImageResource(R.id.bt_check,R.mipmap.circle_blue);
        }else{
            helper.setVisible(R.id.bt_check,checkable);
            helper.setImageResource(R.id.bt_check,R.mipmap.circle_grey);
        }
    }
}
