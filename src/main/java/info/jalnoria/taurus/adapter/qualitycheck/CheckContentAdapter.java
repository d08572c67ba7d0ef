/*
 * Binds quality-inspection records into cards. Each card shows the content, submitter, submit time
 * and project, followed by the rectification department/person and time. An integer status then
 * chooses the text, background and visibility of a status button. Status 5 registers the
 * approve-sign and status-button taps as child clicks only when the record's audit flag is "1".
 */
package info.jalnoria.taurus.adapter.qualitycheck;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.check.CheckEnity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.List;

public class CheckContentAdapter extends BaseQuickAdapter<CheckEnity, BaseViewHolder> {
    /**
     * Set by the constructor, then replaced with the row view's context at the start of every
     * bind.
     */
    private Context mContext;

    public CheckContentAdapter(int res, List<CheckEnity> data, Context context) {
        super(res, data);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CheckEnity item) {
        int position = helper.getAdapterPosition();
        mContext = helper.getConvertView().getContext();

        // The three colours are read from resources on each bind.
        int colorPrimary = mContext.getResources().getColor(R.color.theme_color);
        int colorGreen = mContext.getResources().getColor(R.color.text_color_green);
        int colorRed = mContext.getResources().getColor(R.color.text_color_red);
        //标题内容
        helper.setText(R.id.tv_title, item.getContent());
        //巡检人员信息
        helper.setText(R.id.tv_submit_user, "巡检人员：" + item.getInitiateName());
        helper.setText(R.id.tv_submit_time, "提报时间：" + item.getInitiateDate());
        helper.setText(R.id.tv_submit_project, "所属项目：" + item.getOfficeName());
        //整改部门信息
        String name = SPUtils.getString("tName", "");
        String userId = SPUtils.getString("userId", "");
        // Both rectification views are forced visible on every bind, so a recycled row never stays
        // hidden.
        helper.setVisible(R.id.tv_order_user, true);
        helper.setVisible(R.id.tv_order_time, true);
        // If the reception office and its name are non-null, the text is the office name, followed
        // by "/" and the reception name when that is present; otherwise only the label shows. For
        // example, office "A" with person "B" gives "整改部门/人员：A/B".
        helper.setText(R.id.tv_order_user, "整改部门/人员："
                + (item.getReceptionOffice() != null && item.getReceptionOffice().getName() != null ? item.getReceptionName() != null ? item.getReceptionOffice().getName() + "/" + item.getReceptionName() : item.getReceptionOffice().getName() : ""));
        // A null processing date clears the view completely, label included.
        helper.setText(R.id.tv_order_time, item.getProcessingDate() != null ? "整改时间：" + item.getProcessingDate() : "");
        // Both views start hidden on every bind. btn_status is shown again for each status listed
        // below, status 5 only with the audit flag "1"; approve_list_sign is not re-shown.
        helper.setGone(R.id.btn_status, false);
        helper.setGone(R.id.approve_list_sign, false);
        // Status 99 is 已整改, 2 is 待审核, 5 is 待审批, 0 is 待签收, and 1, 6 and 7 are 待整改.
        switch (item.getStatus()) {
            case 99:
                helper.setGone(R.id.btn_status, true);
                helper.setText(R.id.btn_status, "已整改");
                // An overType of "0" or null gives the grey background; any other value gives red.
                if ("0".equals(item.getOverType()) || item.getOverType() == null) {
                    helper.setBackgroundRes(R.id.btn_status, R.drawable.bg_grey_color_1);
                } else {
                    helper.setBackgroundRes(R.id.btn_status, R.drawable.bg_red_color_1);
                }
                break;
            case 2:
                helper.setGone(R.id.btn_status, true);
                helper.setText(R.id.btn_status, "待审核");
                helper.setBackgroundRes(R.id.btn_status, R.drawable.bg_red_color_1);
                break;
            case 5:
                // The text is set even when the button then stays hidden.
                helper.setText(R.id.btn_status, "待审批");
                if ("1".equals(item.getShowAuditButton())) {
                    helper.setGone(R.id.btn_status, true);
                    helper.addOnClickListener(R.id.approve_list_sign);
                    helper.addOnClickListener(R.id.btn_status);
                    helper.setBackgroundRes(R.id.btn_status, R.drawable.bg_red_color_1);
                } else {
                    helper.setGone(R.id.btn_status, false);
                }
                break;
            // Status 0 shares the theme background with statuses 1, 6 and 7.
            case 0:
                helper.setGone(R.id.btn_status, true);
                helper.setText(R.id.btn_status, "待签收");
                helper.setBackgroundRes(R.id.btn_status, R.drawable.bg_theme_color_1);
                break;
            case 6:
            case 7:
            case 1:
                helper.setGone(R.id.btn_status, true);
                helper.setText(R.id.btn_status, "待整改");
                helper.setBackgroundRes(R.id.btn_status, R.drawable.bg_theme_color_1);
                break;
        }

    }
}
