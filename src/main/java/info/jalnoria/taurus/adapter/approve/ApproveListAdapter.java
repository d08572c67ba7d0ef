/*
 * Binds approval tasks into rows with creation date, status, process name, creator, task name and
 * a sign button. Statuses containing 已审批 get the audit date appended, and the status colour is
 * chosen from substrings of the text. When no substring matches, the layout's own colour is
 * restored. The sign button is shown only for task status "0" outside process CP001, and it is
 * active (blue, clickable, a child click target) only when operateFlg is "0".
 */
package info.jalnoria.taurus.adapter.approve;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.approve.ApproveListEntity;

import java.util.List;

public class ApproveListAdapter extends BaseQuickAdapter<ApproveListEntity, BaseViewHolder> {
    public ApproveListAdapter(int layodId, List<ApproveListEntity> dataList) {
        super(layodId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApproveListEntity item) {
        Context ctx=holder.getConvertView().getContext();
        holder.setText(R.id.approve_list_date,item.getTaskCreatDate());

        String taskstatusname = item.getTaskStatusName();

        String auditDate = item.getTaskAuditDate();
        // taskStatusName must be non-null; for 已审批 with audit date D the text reads 已审批（D）, and a
        // null date shows as "null" inside the parentheses.
        if (taskstatusname.contains("已审批")){
            holder.setText(R.id.approve_list_status,taskstatusname+"（"+auditDate+"）");
        }else {
            holder.setText(R.id.approve_list_status,taskstatusname);
        }

        // The first matching substring picks the colour. A status matching none of them gets the
        // layout's original text colour.
        TextView statusView = holder.getView(R.id.approve_list_status);
        // The inflated colour list is cached in the tag once per view, before any recolouring, so
        // later binds can reset a recycled view to it.
        if (statusView.getTag(R.id.approve_list_status) == null) {
            statusView.setTag(R.id.approve_list_status, statusView.getTextColors());
        }
        // Checks run in order, so a status containing both 已审批 and 待审批 is green.
        if (taskstatusname.contains("已同意") || taskstatusname.contains("已审批")) {
            holder.setTextColor(R.id.approve_list_status, mContext.getResources().getColor(R.color.text_color_green_c441));
        }else if (taskstatusname.contains("已驳回")) {
            holder.setTextColor(R.id.approve_list_status, mContext.getResources().getColor(R.color.text_color_red_5c3c));
        }else if (taskstatusname.contains("待签收")) {
            holder.setTextColor(R.id.approve_list_status, mContext.getResources().getColor(R.color.text_color_bule));
        }else if (taskstatusname.contains("待审批")) {
            holder.setTextColor(R.id.approve_list_status, mContext.getResources().getColor(R.color.text_color_orange_a915));
        }else {
            statusView.setTextColor((ColorStateList) statusView.getTag(R.id.approve_list_status));
        }

        holder.setText(R.id.approve_list_processname,item.getProcessName());

        holder.setText(R.id.approve_list_creater,item.getTaskCreater());
        holder.setText(R.id.approve_list_type,item.getTaskName());

        TextView approve_list_sign = holder.getView(R.id.approve_list_sign);
        Resources resources = ctx.getResources();
        Drawable drawableGray = resources.getDrawable(R.drawable.gray_4_bg);
        Drawable drawableBlue = resources.getDrawable(R.drawable.blue_4_bg);

        // getTaskStatus and getProcessCode must be non-null here, since equals is called on them.
        if (item.getTaskStatus().equals("0") && !item.getProcessCode().equals("CP001")) {
            approve_list_sign.setVisibility(View.VISIBLE);
        }else {
            approve_list_sign.setVisibility(View.GONE);
        }

        // Visibility and the enabled look are decided separately. The disabled branch turns
        // clicking off and registers no child click listener.
        if (TextUtils.equals("0", item.getOperateFlg())){
            approve_list_sign.setClickable(true);
            approve_list_sign.setBackground(drawableBlue);
            holder.addOnClickListener(R.id.approve_list_sign);
        }else {
            approve_list_sign.setClickable(false);
            approve_list_sign.setBackground(drawableGray);
        }

    }
}
