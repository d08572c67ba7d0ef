/*
 * Binds approval-flow steps into a vertical timeline. Each row gets the node name and operation
 * name as two lines, a date split into day and time, a status icon chosen by the grey flag and
 * node type, and a round text avatar built from the node name. setDataSize must be given the list
 * length so the last row can hide its lower connector line. Taps on the card are reported through
 * the adapter's child-click callback.
 */
package info.jalnoria.taurus.adapter.qualitycheck;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.check.CheckDetailEnity;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class CheckStatusAdapter extends BaseQuickAdapter<CheckDetailEnity.InspectionQualityFlowsBean, BaseViewHolder> {
    /**
     * The number of steps in the timeline, set through setDataSize. While it is 0, no row counts
     * as last.
     */
    private int mSize = 0;

    public CheckStatusAdapter(int res, List<CheckDetailEnity.InspectionQualityFlowsBean> data) {
        super(res, data);
    }

    public void setDataSize(int size) {
        mSize = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckDetailEnity.InspectionQualityFlowsBean item) {
        Context ctx = helper.getConvertView().getContext();
        String sourceString = item.getOperationName() == null ? item.getNodeName() : item.getOperationName() + "  " + item.getNodeName();
        SpannableStringBuilder builder = new SpannableStringBuilder(sourceString);
        ForegroundColorSpan black = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#EC4C4C"));
        ForegroundColorSpan grey = new ForegroundColorSpan(Color.parseColor("#9B9B9B"));

        if (item.getOperationName() != null) {
            if (item.getIsGrey() == 0) {
                builder.setSpan(grey, 0, item.getOperationName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9B9B9B")), item.getOperationName().length() + 2, item.getOperationName().length() + item.getNodeName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(black, 0, item.getOperationName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(red, item.getOperationName().length() + 2, item.getOperationName().length() + item.getNodeName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            if (item.getIsGrey() == 0) {
                builder.setSpan(grey, 0, sourceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The null operation name is replaced on the item itself, so later binds of the same item
        // see "" rather than null.
        if (item.getOperationName() == null) {
            item.setOperationName("");
        }

        // The node name and operation name are joined by a CR-LF, so they appear on two lines;
        // with an empty operation name, the second line is blank.
        helper.setText(R.id.item_approve_name_leave, item.getNodeName() + "\r\n" + item.getOperationName());

        if (!TextUtils.isEmpty(item.getOperatingDate())) {
            // The first ten characters form the day line and characters 11 to 15 the time line,
            // with the character at index 10 skipped. The string must have at least 16 characters
            // or substring throws.
            StringBuilder s = new StringBuilder(item.getOperatingDate());
            helper.setText(R.id.item_approve_date, s.substring(0, 10) + "\n" + s.substring(11, 16));
        } else {
            helper.setText(R.id.item_approve_date, "");
        }
        ImageView imageView = (ImageView) helper.getView(R.id.item_approve_headimg_leave);
        View firstLine = helper.getView(R.id.first_line);
        View lastLine = helper.getView(R.id.last_line);
        ImageView statusIcon = (ImageView) helper.getView(R.id.item_statusicon_leave);
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);
        TextView appraisecontents = (TextView) helper.getView(R.id.appraisecontents);

        // The first row hides its upper connector and the row at mSize - 1 hides its lower one, so
        // the line does not extend past either end of the timeline.
        if (helper.getAdapterPosition() == 0) {
            firstLine.setVisibility(View.INVISIBLE);
        } else {
            firstLine.setVisibility(View.VISIBLE);
        }
        if (helper.getAdapterPosition() == mSize - 1) {
            lastLine.setVisibility(View.INVISIBLE);
        } else {
            lastLine.setVisibility(View.VISIBLE);
        }
        // A grey flag of 0 gives the grey icon. Otherwise node type "0" gives green and any other
        // value gives red.
        if (item.getIsGrey() == 0) {
            statusIcon.setImageResource(R.mipmap.ic_greycicle);
        } else {
            if ("0".equals(item.getNodeType())) {
                statusIcon.setImageResource(R.mipmap.ic_greencicle);
            } else {
                statusIcon.setImageResource(R.mipmap.ic_redcircle);
            }
        }
        Drawable drawable;
        // The avatar text comes from StringCutLast2 applied to the node name. An empty or null
        // name uses its result for the literal "null".
        if (!TextUtils.isEmpty(item.getNodeName())) {
            String text = StringCutLast2.getResult(item.getNodeName());
            drawable = TextDrawableUtil.getCircleDrawable(text, R.color.theme_color, R.color.white);
        } else {
            drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult("null"), R.color.theme_color, R.color.white);
        }
        imageView.setImageDrawable(drawable);
        helper.addOnClickListener(R.id.cardview_approve_leave);

    }
}
