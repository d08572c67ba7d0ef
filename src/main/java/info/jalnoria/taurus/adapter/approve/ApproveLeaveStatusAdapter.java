/*
 * Binds leave-approval steps, each showing name, status and time, a circular avatar from
 * StringCutLast2 of the name, and a status icon and colour. Statuses containing 审批中, 待审批 or 重新调整,
 * or exactly equal to 重新申请中, count as pending and are orange. Those containing 已驳回 are red, and
 * anything else counts as completed and green. The card is registered as a child click target so
 * the host can react to taps.
 */
package info.jalnoria.taurus.adapter.approve;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class ApproveLeaveStatusAdapter extends BaseQuickAdapter<LeaveStatusList, BaseViewHolder> {
    public ApproveLeaveStatusAdapter(int layodId, List<LeaveStatusList> dataList) {
        super(layodId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveStatusList item) {
        Context con=helper.getConvertView().getContext();
        helper.setText(R.id.item_approve_name_leave,item.getName());
        helper.setText(R.id.item_approve_status_shenpi,item.getStatus());
        helper.setText(R.id.item_approve_time_leave,item.getTime());

        ImageView item_approve_headimg_leave = helper.getView(R.id.item_approve_headimg_leave);
        ImageView item_statusicon_leave = helper.getView(R.id.item_statusicon_leave);
        int orange_Color = con.getResources().getColor(R.color.text_color_orange);

        Drawable drawable= null;
        // An empty name falls back to the literal "null" as avatar source, on a theme-colour
        // circle.
        if (!TextUtils.isEmpty(item.getName())) {
            drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(item.getName()),R.color.theme_color,R.color.white);
        }else{
            drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult("null"),R.color.theme_color,R.color.white);
        }

        // getStatus must be non-null since contains is called on it; 重新申请中 is matched exactly
        // while the other pending words may appear anywhere in the text.
        if (item.getStatus().contains("审批中") || item.getStatus().contains("待审批")|| item.getStatus().equals("重新申请中")
                || item.getStatus().contains("重新调整")){  //审批中
            item_statusicon_leave.setImageResource(R.mipmap.ic_leave_status_ing);
            helper.setTextColor(R.id.item_approve_status_shenpi,orange_Color);

            // Pending rows rebuild the avatar in orange from the name, without the empty-name
            // fallback used above.
            drawable= TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(item.getName()),R.color.text_color_orange,R.color.white);
        }else if (item.getStatus().contains("已驳回")){   //审批失败
            item_statusicon_leave.setImageResource(R.mipmap.ic_leave_status_back_ing);
            drawable= TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(item.getName()), R.color.text_color_red_5c3c,R.color.white);
            helper.setTextColor(R.id.item_approve_status_shenpi,con.getResources().getColor(R.color.text_color_red_5c3c));
        }else {                          //审批完成
            helper.setTextColor(R.id.item_approve_status_shenpi,con.getResources().getColor(R.color.text_color_green_c441));
            item_statusicon_leave.setImageResource(R.mipmap.ic_leave_status_ok);
        }
        item_approve_headimg_leave.setImageDrawable(drawable);
        // Taps on the card reach the adapter's child click listener with this row's position.
        helper.addOnClickListener(R.id.cardview_approve_leave);


    }
}
