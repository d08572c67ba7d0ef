/*
 * Binds leave-approval progress rows into a list with two row types. Type 1 is for earlier steps
 * and type 2 for the last step, and the constructor registers a layout for each. The type 1 branch
 * colors the status icon, the status text and a circular initials avatar red or green, depending
 * on whether the status contains "已驳回". The type 2 branch picks its icon from the approval type
 * and always uses the theme color for its avatar. Each branch registers a click on its card view
 * so the host's child-click listener receives it.
 */
package info.jalnoria.taurus.adapter.leave;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class LeaveStatusAdapter extends BaseMultiItemQuickAdapter<LeaveStatusList, BaseViewHolder> {

    public LeaveStatusAdapter(List<LeaveStatusList> data) {
        super(data);
        // These type numbers must match the item type each LeaveStatusList reports. The base
        // adapter picks the layout by that value, and convert switches on the same numbers.
        addItemType(1, R.layout.item_leave_status_contact);
        addItemType(2, R.layout.item_leave_status_contact_last);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveStatusList item) {
        // Any other view type reaches the empty default, so the row is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                ImageView statusiconleaveimg = helper.getView(R.id.item_statusicon_leave);
                helper.setText(R.id.item_name_leave, item.getName());
                helper.setText(R.id.item_status_shenpi, item.getStatus());
                helper.setText(R.id.item_time_leave, item.getTime());
                ImageView headimgleaveimg = helper.getView(R.id.item_headimg_leave);
                //底部2个TextView需要自己设置颜色
                String name = item.getName();
                String status = item.getStatus();
                // The status is checked for null or empty before contains is called. A null or
                // empty status takes the green branch.
                if (!TextUtils.isEmpty(status) && status.contains("已驳回")) {
                    statusiconleaveimg.setImageResource(R.mipmap.ic_leave_status_back_ing);
                    helper.setTextColor(R.id.item_status_shenpi,
                            mContext.getResources().getColor(R.color.text_color_red));
                } else {
                    statusiconleaveimg.setImageResource(R.mipmap.ic_leave_status_ok);
                    helper.setTextColor(R.id.item_status_shenpi,
                            mContext.getResources().getColor(R.color.text_color_green));
                }
                // The avatar repeats the same status test so its color matches the status text.
                // The name passes through StringCutLast2.getResult before it is drawn into the
                // circle.
                if (!TextUtils.isEmpty(name)) {
                    if (!TextUtils.isEmpty(status) && status.contains("已驳回")) {
                        Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(name), R.color.text_color_red, R.color.white);
                        headimgleaveimg.setImageDrawable(drawable);
                    } else {
                        Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(name), R.color.text_color_green, R.color.white);
                        headimgleaveimg.setImageDrawable(drawable);
                    }
                }
                //点击事件
                helper.addOnClickListener(R.id.cardview_content);
                break;
            case 2:
                ImageView statusiconleaveimg2 = helper.getView(R.id.item_statusicon_leave);
                helper.setText(R.id.item_name_leave, item.getName());
                helper.setText(R.id.item_status_shenpi, item.getStatus());
                helper.setText(R.id.item_time_leave, item.getTime());

                String approvalTypeNow = item.getApprovalType();
                // TextUtils.equals accepts null, so a missing approval type shows the _ing icon
                // instead of throwing. Only an exact match with "已结束" gives the ok icon.
                if (TextUtils.equals("已结束", approvalTypeNow)) {
                    statusiconleaveimg2.setImageResource(R.mipmap.ic_leave_status_ok);
                } else {
                    statusiconleaveimg2.setImageResource(R.mipmap.ic_leave_status_ing);
                }
                ImageView headimgleaveimg2 = helper.getView(R.id.item_headimg_leave);
                String name2 = item.getName();
                if (!TextUtils.isEmpty(name2)) {
                    // Unlike type 1 rows, the last row's avatar ignores the status and always uses
                    // the theme color.
                    Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(name2), R.color.theme_color, R.color.white);
                    headimgleaveimg2.setImageDrawable(drawable);
                }
                //点击事件
                helper.addOnClickListener(R.id.cardview_last);
                break;
            default:
        }
    }

}
