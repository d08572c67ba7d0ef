/*
 * Binds one editable row of finished-work entries: a row number, a title field and a content
 * field, two status icons and a delete button. Typing is written straight back into the row's
 * WeekllyAddFinishEntity. Row views are recycled, so each bind first detaches the TextWatcher left
 * by the previous bind, which is kept in a keyed view tag. It then attaches a new watcher tied to
 * the current item and fills the fields from that item. Clicks on delete and on the two status
 * areas are only registered here; the adapter's item-child click listener handles them.
 */
package info.jalnoria.taurus.adapter.dayweekly;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.dialyweekly.WeekllyAddFinishEntity;

import java.util.List;

public class WeeklyAddFinishWorksAdapter extends BaseQuickAdapter<WeekllyAddFinishEntity, BaseViewHolder> {
    int touchedPosition = 0;

    public WeeklyAddFinishWorksAdapter(int layoutResId, List<WeekllyAddFinishEntity> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(final BaseViewHolder holder, final WeekllyAddFinishEntity item) {
        holder.getConvertView().getContext();
        // Layout position drives both the shown number and the last-row check. It is also stored
        // as each EditText's plain tag, so the watchers can compare against it.
        int position = holder.getLayoutPosition();
        final EditText etTitle = (EditText) holder.getView(R.id.weekly_met_finish_title);//工作内容标题
        final EditText etContent = (EditText) holder.getView(R.id.weekly_met_finish);//工作内容
        TextView number = (TextView) holder.getView(R.id.tv_number_finish);
        ImageView ivFinish = (ImageView) holder.getView(R.id.img_select_finish);
        ImageView ivUnfinish = (ImageView) holder.getView(R.id.img_select_unfinish);
        FrameLayout flDelete = (FrameLayout) holder.getView(R.id.fl_delete);
        View viewContent = holder.getView(R.id.view_content);
        View viewLast = holder.getView(R.id.view_last);
        // Only the row at the last adapter position swaps the content divider for the closing
        // view. For example, with 3 items, position 2 shows view_last and positions 0 and 1 show
        // view_content. Both branches set both views, so a recycled row never keeps the other
        // state.
        if (position == getItemCount() - 1) {
            viewContent.setVisibility(View.GONE);
            viewLast.setVisibility(View.VISIBLE);
        } else {
            viewContent.setVisibility(View.VISIBLE);
            viewLast.setVisibility(View.GONE);
        }
        //显示序号
        String weekPlayStatus = item.getWeekStatus();//本周计划状态
        number.setText(String.valueOf(position + 1));
        //设置未完成、完成状态
        if (TextUtils.equals("1", weekPlayStatus)) {
            ivFinish.setImageResource(R.mipmap.circle_blue);
            ivUnfinish.setImageResource(R.mipmap.circle_grey);
        } else {
            ivUnfinish.setImageResource(R.mipmap.circle_blue);
            ivFinish.setImageResource(R.mipmap.circle_grey);
        }
        holder.addOnClickListener(R.id.fl_delete);
        holder.addOnClickListener(R.id.ll_select_finfish);
        holder.addOnClickListener(R.id.ll_select_unfinish);


        etTitle.setTag(position);
        etContent.setTag(position);
        // A plan status of 1 locks the title and hides delete. The content field is not disabled
        // here and stays editable.
        if (1 == (item.getPlanStatus())) {
            etTitle.setEnabled(false);
            flDelete.setVisibility(View.GONE);
        } else {
            etTitle.setEnabled(true);
            flDelete.setVisibility(View.VISIBLE);
        }

        // The watcher from this view's previous bind must be removed, or typing here would also
        // keep writing into that earlier item.
        Object oldTitleWatcher = etTitle.getTag(R.id.weekly_met_finish_title);
        if (oldTitleWatcher instanceof TextWatcher) {
            etTitle.removeTextChangedListener((TextWatcher) oldTitleWatcher);
        }
        TextWatcher titleWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //只更新当前位置的条目
                int tag = (int) etTitle.getTag();
                // Second guard: the write is skipped if the field's plain tag no longer matches
                // the position this watcher was created for.
                if (tag == position) {
                    String workStaues = s.toString();

                    item.setWeekPlan(workStaues);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etTitle.addTextChangedListener(titleWatcher);
        // Stored under a resource-id key so the next bind of this view can find and remove it; the
        // plain tag still holds the position.
        etTitle.setTag(R.id.weekly_met_finish_title, titleWatcher);
        Object oldContentWatcher = etContent.getTag(R.id.weekly_met_finish);
        if (oldContentWatcher instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) oldContentWatcher);
        }
        TextWatcher contentWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //只更新当前位置的条目
                int tag = (int) etContent.getTag();
                if (tag == position) {
                    String workDetail = s.toString();

                    item.setWeekDetails(workDetail);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etContent.addTextChangedListener(contentWatcher);
        etContent.setTag(R.id.weekly_met_finish, contentWatcher);
        String finishContent = item.getWeekDetails();//本周工作内容
        String finishTitle = item.getWeekPlan();
        // setText runs after the watchers are attached, so filling the field also passes through
        // them and writes the shown text back into item. Null or empty values are shown as empty
        // text.
        if (!TextUtils.isEmpty(finishContent)) {
            etContent.setText(finishContent);
        } else {
            etContent.setText("");
        }
        if (!TextUtils.isEmpty(finishTitle)) {
            etTitle.setText(finishTitle);
        } else {
            etTitle.setText("");
        }

    }


}
