/*
 * Draws one step of a complaint's processing timeline per row: node name, operator and date, a
 * colored status dot, connecting lines, and the rating and appraisal text. Before binding, the
 * host should call setDataSize with the item count and setStatus with the complaint status,
 * because convert reads both to hide the last connector and to decide whether the rating shows.
 * Steps without an operator are drawn grey with no date. Taps on the card are forwarded as child
 * clicks.
 */
package info.jalnoria.taurus.adapter.complain;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.complain.ComplainFlowItem;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

/**
 * 流程适配器
 */
public class ComplaintStatusAdapter extends BaseQuickAdapter<ComplainFlowItem, BaseViewHolder> {

    //数据大小
    private int mSize = 0;
    //状态
    private int mStatus = 0;


    public ComplaintStatusAdapter(int layoutResId, @Nullable List<ComplainFlowItem> data) {
        super(layoutResId, data);
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    /**
     * Should equal the row count; with the default 0, no position equals mSize - 1, so every row
     * keeps its bottom line.
     */
    public void setDataSize(int size) {
        mSize = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainFlowItem item) {
        Context context = helper.getConvertView().getContext();

        int color_grey = context.getResources().getColor(R.color.text_color_grey);

        TextView nameView = (TextView) helper.getView(R.id.item_approve_name_leave);
        // The first bind stores the view's original ColorStateList in its tag, so a view greyed by
        // an operator-less step gets its layout color back when reused for a step with an
        // operator.
        if (nameView.getTag() == null) {
            nameView.setTag(nameView.getTextColors());
        }
        if (null != item.getOperationName()) {
            nameView.setTextColor((ColorStateList) nameView.getTag());

            helper.setText(R.id.item_approve_status_shenpi, item.getOperationName() + "(" + item.getPositionName() + ")");

            if (TextUtils.isEmpty(item.getOperatingDate())) {
                helper.setText(R.id.item_approve_date, "");
            } else {
                StringBuilder mStringBuilder = new StringBuilder(item.getOperatingDate());
                // Needs at least 16 characters: characters 0–9 form the first line and 11–15 the
                // second, dropping the character at index 10.
                helper.setText(R.id.item_approve_date, mStringBuilder.substring(0, 10) + "\n" + mStringBuilder.substring(11, 16));
            }
        } else {
            helper.setTextColor(R.id.item_approve_name_leave, color_grey);
            helper.setText(R.id.item_approve_date, "");
        }
        // String concatenation turns a null node name into the text "null" instead of throwing.
        helper.setText(R.id.item_approve_name_leave, "" + item.getNodeName());
        ImageView photo = (ImageView) helper.getView(R.id.item_approve_headimg_leave);
        View top_line = helper.getView(R.id.first_line);
        View bottom_line = helper.getView(R.id.last_line);
        ImageView cicle_icon = (ImageView) helper.getView(R.id.item_statusicon_leave);
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);
        TextView appraisecontents = (TextView) helper.getView(R.id.appraisecontents);
        //判断如果是第一条将上部标线隐藏
        int position = helper.getAdapterPosition();
        if (position == 0) {
            top_line.setVisibility(View.INVISIBLE);
        } else {
            top_line.setVisibility(View.VISIBLE);
        }
        //判断是否为最后一条
        if (position == mSize - 1) {
            bottom_line.setVisibility(View.INVISIBLE);
        } else {
            bottom_line.setVisibility(View.VISIBLE);
        }

        int color_yellow = context.getResources().getColor(R.color.text_color_orange);
        int color_red = context.getResources().getColor(R.color.text_color_red);
        int color_green = context.getResources().getColor(R.color.text_color_green);

        int outNodeType = item.getIsGrey();

        // isGrey wins: 1 gives a grey dot whatever nodeType is; otherwise nodeType 0 is green and
        // any other value red.
        if (outNodeType == 1) {
            cicle_icon.setImageResource(R.mipmap.ic_greycicle);
        } else if (item.getNodeType() == 0) {
            cicle_icon.setImageResource(R.mipmap.ic_greencicle);
        } else {
            cicle_icon.setImageResource(R.mipmap.ic_redcircle);
        }

        if (mStatus == 99 && item.getAppraiseScore() != null) {
            ratingBar.setVisibility(View.VISIBLE);
            // Expects a numeric string: "4.5" fills four and a half stars, and non-numeric text
            // throws NumberFormatException.
            ratingBar.setRating(Float.parseFloat(item.getAppraiseScore()));
        } else {
            ratingBar.setVisibility(View.GONE);
        }

        // Appraisal text shows whenever it is non-null, independent of mStatus.
        if (item.getAppraise() != null) {
            appraisecontents.setVisibility(View.VISIBLE);
            appraisecontents.setText(item.getAppraise());
        } else {
            appraisecontents.setVisibility(View.GONE);
        }


        String name = item.getNodeName();

        Drawable drawable;

        // A null or empty name falls back to building the avatar from the literal text "null".
        if (!TextUtils.isEmpty(name)) {
            drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(item.getNodeName()), R.color.theme_color, R.color.white);

        } else {
            drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult("null"), R.color.theme_color, R.color.white);

        }

        photo.setImageDrawable(drawable);

        // Registers the card so the host's item-child click listener receives its taps.
        helper.addOnClickListener(R.id.cardview_approve_leave);

    }

}
