/*
 * Shows a next-week plan entry read-only, with a row number starting at 1 and the plan text. The
 * last row gets a closing view instead of the usual divider.
 */
package info.jalnoria.taurus.adapter.dayweekly;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyNextWeekPlanEntity;

import java.util.List;

public class WeeklyShowNextWeekPlanWorksAdapter extends BaseQuickAdapter<WeeklyNextWeekPlanEntity, BaseViewHolder> {


    public WeeklyShowNextWeekPlanWorksAdapter(int layoutResId, List<WeeklyNextWeekPlanEntity> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(final BaseViewHolder holder, final WeeklyNextWeekPlanEntity item) {
        holder.getConvertView().getContext();
        int position = holder.getLayoutPosition();
        TextView tvcontent = (TextView) holder.getView(R.id.weekly_content_nextweekplan2);//工作内容
        TextView number = (TextView) holder.getView(R.id.tv_nextweekplan_number2);
        View viewContent = holder.getView(R.id.view_content_next);
        View viewLast = holder.getView(R.id.view_last_next);
        // The last adapter position, for example position 2 of 3 items, gets view_last_next; every
        // other row gets view_content_next. Both views are set either way, so recycled rows come
        // out right.
        if (position == getItemCount() - 1) {
            viewLast.setVisibility(View.VISIBLE);
            viewContent.setVisibility(View.GONE);
        } else {
            viewLast.setVisibility(View.GONE);
            viewContent.setVisibility(View.VISIBLE);

        }

        //显示序号
        number.setText(String.valueOf(position + 1));

        String finishContent = item.getWeekPlan();//下周工作计划
        // Empty or null plans clear the text rather than leaving a recycled row's old value.
        if (!TextUtils.isEmpty(finishContent)) {
            tvcontent.setText(finishContent);
        } else {
            tvcontent.setText("");
        }


    }


}
