/*
 * Shows a finished-work entry read-only: number, title, content, a status label and two status
 * icons. The status label switches between "完成" in the layout's own text colors and "未完成" in red.
 * The original colors are cached on the view the first time it is bound, so a recycled row can go
 * back from red. The last row swaps its divider for a closing view.
 */
package info.jalnoria.taurus.adapter.dayweekly;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.dialyweekly.WeekllyAddFinishEntity;

import java.util.List;

public class WeeklyShowFinishWorksAdapter extends BaseQuickAdapter<WeekllyAddFinishEntity, BaseViewHolder> {


    public WeeklyShowFinishWorksAdapter(int layoutResId, List<WeekllyAddFinishEntity> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(final BaseViewHolder holder, final WeekllyAddFinishEntity item) {
        holder.getConvertView().getContext();
        int position = holder.getLayoutPosition();
        TextView tvFinishTitle = (TextView) holder.getView(R.id.tv_finish_title);//工作内容标题
        TextView tvFinishContent = (TextView) holder.getView(R.id.tv_finish);//工作内容
        TextView tvfinishStatus = (TextView) holder.getView(R.id.tv_finish_status);//完成状态
        TextView number = (TextView) holder.getView(R.id.tv_number_finish2);
        ImageView ivFinish = (ImageView) holder.getView(R.id.img_select_finish2);
        ImageView ivUnfinish = (ImageView) holder.getView(R.id.img_select_unfinish2);

        String weekPlanStatus = item.getWeekStatus();//本周计划状态
        number.setText(String.valueOf(position + 1));
        View viewContent = holder.getView(R.id.view_content2);
        View viewLast = holder.getView(R.id.view_last2);
        // For example, with 4 items only position 3 shows view_last2. Setting both views in each
        // branch keeps recycled rows from holding the wrong one.
        if (position == getItemCount() - 1) {
            viewContent.setVisibility(View.GONE);
            viewLast.setVisibility(View.VISIBLE);

        } else {
            viewContent.setVisibility(View.VISIBLE);
            viewLast.setVisibility(View.GONE);

        }
        //设置未完成、完成状态
        if (tvfinishStatus.getTag(R.id.tv_finish_status) == null) {
            tvfinishStatus.setTag(R.id.tv_finish_status, tvfinishStatus.getTextColors());
        }
        // Status "1" counts as finished; any other value, null included, is shown as unfinished
        // with the unfinished icon highlighted.
        if (TextUtils.equals("1", weekPlanStatus)) {
            tvfinishStatus.setText("完成");
            tvfinishStatus.setTextColor((ColorStateList) tvfinishStatus.getTag(R.id.tv_finish_status));
            ivFinish.setImageResource(R.mipmap.circle_blue);
            ivUnfinish.setImageResource(R.mipmap.circle_grey);
        } else {
            tvfinishStatus.setText("未完成");
            tvfinishStatus.setTextColor(Color.RED);
            ivUnfinish.setImageResource(R.mipmap.circle_blue);
            ivFinish.setImageResource(R.mipmap.circle_grey);
        }

        String finishContent = item.getWeekDetails();//本周工作内容
        String finishTitle = item.getWeekPlan();//标题
        // Null or empty values clear the text, so a recycled row never shows the previous entry's
        // content or title.
        if (!TextUtils.isEmpty(finishContent)) {
            tvFinishContent.setText(finishContent);
        } else {
            tvFinishContent.setText("");
        }
        if (!TextUtils.isEmpty(finishTitle)) {
            tvFinishTitle.setText(finishTitle);
        } else {
            tvFinishTitle.setText("");
        }
    }


}
