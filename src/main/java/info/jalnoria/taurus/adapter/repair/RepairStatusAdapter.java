/*
 * Binds the steps of a repair case's workflow into a vertical timeline. Each row shows the node
 * name with a circular text badge, the operator and position with the operation time, a colored
 * status dot, and connector lines above and below. The host must call setDataSize with the list
 * length so the last row can hide its lower line, and setStatus with the case status, which
 * decides whether ratings appear. The name color found on the first bind is kept so that greyed
 * names can be restored after recycling.
 */
package info.jalnoria.taurus.adapter.repair;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.repair.RepairFlowItem;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

/**
 * 功         能 : 显示投诉表案件流程的适配器
 */
public class RepairStatusAdapter extends BaseQuickAdapter<RepairFlowItem, BaseViewHolder> {
    /**
     * Set through setDataSize; while it stays 0, no row hides its lower line.
     */
    private int mSize = 0; //数据源的长度
    /**
     * Case status code from setStatus; only 1090 enables the rating bar.
     */
    private int mStatus = 0;
    /**
     * Captured on the first bind, while that row's name still has its layout color, then reapplied
     * to every step that has an operator.
     */
    private ColorStateList mNameColors; //节点名称的布局默认颜色

    public RepairStatusAdapter(int layoutResId, List<RepairFlowItem> data) {
        super(layoutResId, data);
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setDataSize(int size) {
        mSize = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairFlowItem item) {
        Context context = helper.getConvertView().getContext();
        int color_grey = context.getResources().getColor(R.color.text_color_grey);
        TextView tvName = helper.getView(R.id.item_approve_name_leave);
        if (mNameColors == null) {
            mNameColors = tvName.getTextColors();
        }
        // A step with an operator shows it and its position in the default name color; a step
        // without one has its name greyed.
        if (item.getOperationName() != null) {
            tvName.setTextColor(mNameColors);
            helper.setText(R.id.item_approve_status_shenpi, item.getOperationName() + "(" + item.getPositionName() + ")");
            if (!TextUtils.isEmpty(item.getOperatingDate())) {
                StringBuilder mStringBuilder = new StringBuilder(item.getOperatingDate());
                // The time string needs at least 16 characters. Characters 0–9 form the first line
                // and 11–15 the second, so a yyyy-MM-dd HH:mm:ss value shows the date above HH:mm.
                helper.setText(R.id.item_approve_date, mStringBuilder.substring(0, 10) + "\n" + mStringBuilder.substring(11, 16));
            }
        } else {
            helper.setTextColor(R.id.item_approve_name_leave, color_grey);
        }

        helper.setText(R.id.item_approve_name_leave, "" + item.getNodeName());
        ImageView headImg = helper.getView(R.id.item_approve_headimg_leave);
        View firstLine = helper.getView(R.id.first_line);
        View lastLine = helper.getView(R.id.last_line);
        ImageView statusIcon = helper.getView(R.id.item_statusicon_leave);

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        TextView tvAppraise = helper.getView(R.id.appraisecontents);

        // Both lines are made visible first because rows are recycled. Then the top row hides its
        // upper line and row mSize-1 hides its lower one; with mSize 4, that is the row at
        // position 3.
        firstLine.setVisibility(View.VISIBLE);
        lastLine.setVisibility(View.VISIBLE);
        if (helper.getAdapterPosition() == 0) {
            firstLine.setVisibility(View.INVISIBLE);
        }

        if (helper.getAdapterPosition() == mSize - 1) {
            lastLine.setVisibility(View.INVISIBLE);
        }

        int color_theme = context.getResources().getColor(R.color.text_color_orange);
        int color_red = context.getResources().getColor(R.color.text_color_red);
        int color_green = context.getResources().getColor(R.color.text_color_green);

        // The grey flag takes priority; otherwise node type 0 gets a green dot and any other type
        // a red one.
        if (item.getIsGrey() == 1) {
            statusIcon.setImageResource(R.mipmap.ic_greycicle);
        } else {
            if (item.getNodeType() == 0) {
                statusIcon.setImageResource(R.mipmap.ic_greencicle);
            } else {
                statusIcon.setImageResource(R.mipmap.ic_redcircle);
            }
        }

        // Hidden first so a recycled row doesn't keep another step's rating or appraisal.
        ratingBar.setVisibility(View.GONE);
        tvAppraise.setVisibility(View.GONE);
        if (mStatus == 1090) {
            // 已评价
            if (item.getAppraiseScore() != null) {
                ratingBar.setVisibility(View.VISIBLE);
                // A score of "0" is shown as five stars; any other score must parse as a float, or
                // parseFloat throws NumberFormatException.
                if (item.getAppraiseScore().equals("0")) {
                    ratingBar.setRating(5.0f);
                } else {
                    ratingBar.setRating(Float.parseFloat(item.getAppraiseScore()));
                }
            }

        }

        // Unlike the rating, the appraisal text appears for any case status whenever the step has
        // one.
        if (item.getAppraise() != null) {
            tvAppraise.setVisibility(View.VISIBLE);
            tvAppraise.setText(item.getAppraise());
        }

        Drawable drawable;
        // The badge uses the node name, or the literal text "null" when the name is null or empty;
        // the name view itself shows "null" only when the name is null.
        if (!TextUtils.isEmpty(item.getNodeName())) {
            drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(item.getNodeName()), R.color.theme_color, R.color.white);

        } else {
            drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult("null"), R.color.theme_color, R.color.white);
        }

        headImg.setImageDrawable(drawable);
        // Registers the card with BaseQuickAdapter so taps reach the adapter's child click
        // listener along with this row's position.
        helper.addOnClickListener(R.id.cardview_approve_leave);
    }
}
