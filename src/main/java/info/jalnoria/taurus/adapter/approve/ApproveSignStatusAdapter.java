/*
 * Binds approval nodes of a signing flow, each with a name, update time, state label and avatar.
 * The name comes from the actual approver when present, otherwise from the process item's
 * position, office or user name for types 0, 1 or 2. State 0 shows pending in orange, 1 agreed in
 * green, and any other value rejected in red, each with a fixed label and icon. The avatar text is
 * taken from the remarks through StringCutLast2, and the card is registered for child clicks.
 */
package info.jalnoria.taurus.adapter.approve;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.leave.SignStatusList;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class ApproveSignStatusAdapter extends BaseQuickAdapter<SignStatusList, BaseViewHolder> {
    public ApproveSignStatusAdapter(int layodId, List<SignStatusList> dataList) {
        super(layodId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignStatusList item) {
        Context con=helper.getConvertView().getContext();

        if (item.getActualApprover() != null){   //实际审批人
            helper.setText(R.id.item_approve_name_leave,item.getActualApprover().getName());
        }else {
            // With no actual approver, getProcessItem must be non-null; a type other than 0, 1 or
            // 2 sets no name, so a recycled row keeps the earlier text.
            if (item.getProcessItem().getType() == 0){   //流程节点信息
                helper.setText(R.id.item_approve_name_leave,item.getProcessItem().getPositionName());
            }else if (item.getProcessItem().getType() == 1){
                helper.setText(R.id.item_approve_name_leave,item.getProcessItem().getOfficeName());
            }else if (item.getProcessItem().getType() == 2){
                helper.setText(R.id.item_approve_name_leave,item.getProcessItem().getUserName());
            }
        }

        helper.setText(R.id.item_approve_time_leave,item.getUpdateDate());

        ImageView item_approve_headimg_leave = helper.getView(R.id.item_approve_headimg_leave);
        ImageView item_statusicon_leave = helper.getView(R.id.item_statusicon_leave);
        int orange_Color = con.getResources().getColor(R.color.text_color_orange);

        
        // Each branch sets icon, colour and label together, so a recycled row is fully reset.
        if (item.getState()==0){  //待审批
            item_statusicon_leave.setImageResource(R.mipmap.ic_leave_status_ing);
            helper.setTextColor(R.id.item_approve_status_shenpi,orange_Color);
            helper.setText(R.id.item_approve_status_shenpi,"待审批");
        }else if (item.getState()==1){  //同意
            item_statusicon_leave.setImageResource(R.mipmap.ic_leave_status_ok);
            helper.setTextColor(R.id.item_approve_status_shenpi,con.getResources().getColor(R.color.text_color_green_c441));
            helper.setText(R.id.item_approve_status_shenpi,"同意");
        }else {                    //驳回
            item_statusicon_leave.setImageResource(R.mipmap.ic_leave_status_back_ing);
            helper.setTextColor(R.id.item_approve_status_shenpi,con.getResources().getColor(R.color.text_color_red_5c3c));
            helper.setText(R.id.item_approve_status_shenpi,"驳回");
        }


        Drawable drawable= null;
        // The avatar is built from the remarks rather than the approver name; empty remarks fall
        // back to the literal "null".
        if (!TextUtils.isEmpty(item.getRemarks())) {
            drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(item.getRemarks()),R.color.theme_color,R.color.white);
        }else{
            drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult("null"),R.color.theme_color,R.color.white);
        }
        item_approve_headimg_leave.setImageDrawable(drawable);
        helper.addOnClickListener(R.id.cardview_approve_leave);


    }
}
