/*
 * Binds one editable next-week plan row: a number, a content field whose edits go straight into
 * the item's weekPlan, and a delete button whose click is passed to the adapter's item-child click
 * listener. Each bind removes the TextWatcher left on the recycled EditText by its previous bind,
 * stored under a keyed tag, before attaching one for the current item. It then fills the field.
 */
package info.jalnoria.taurus.adapter.dayweekly;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyNextWeekPlanEntity;

import java.util.List;

public class WeeklyAddNextWeekPlanWorksAdapter extends BaseQuickAdapter<WeeklyNextWeekPlanEntity, BaseViewHolder> {


    public WeeklyAddNextWeekPlanWorksAdapter(int layoutResId, List<WeeklyNextWeekPlanEntity> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(final BaseViewHolder holder, final WeeklyNextWeekPlanEntity item) {
        holder.getConvertView().getContext();
        // Final so the watcher can capture it. It is shown as position + 1, so the first row reads
        // 1.
        final int position = holder.getLayoutPosition();
        final EditText etContent = (EditText) holder.getView(R.id.weekly_content_nextweekplan);//工作内容
        TextView number = (TextView) holder.getView(R.id.tv_nextweekplan_number);
        FrameLayout flClose = (FrameLayout) holder.getView(R.id.fl_delete_nextweekplan);

        //显示序号
        number.setText(String.valueOf(position + 1));
        holder.addOnClickListener(R.id.fl_delete_nextweekplan);
        holder.addOnClickListener(R.id.ll_select_finfish);
        holder.addOnClickListener(R.id.ll_select_unfinish);


        etContent.setTag(position);
        // Without removing the old watcher, edits in this recycled field would also be written
        // into the item it showed before.
        Object oldWatcher = etContent.getTag(R.id.weekly_content_nextweekplan);
        if (oldWatcher instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //只更新当前位置的条目
                int tag = (int) etContent.getTag();
                // Writes only while the field's plain tag still equals the position captured at
                // bind time.
                if (tag == position) {
                    String workDetail = s.toString();

                    item.setWeekPlan(workDetail);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etContent.addTextChangedListener(watcher);
        etContent.setTag(R.id.weekly_content_nextweekplan, watcher);
        String finishContent = item.getWeekPlan();//下周工作计划
        // Filled after the watcher is attached, so setText itself passes through it and stores the
        // shown text back into weekPlan.
        if (!TextUtils.isEmpty(finishContent)) {
            etContent.setText(finishContent);
        } else {
            etContent.setText("");
        }


    }


}
