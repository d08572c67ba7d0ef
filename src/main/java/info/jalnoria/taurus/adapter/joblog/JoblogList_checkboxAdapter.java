/*
 * Fills each row of a job-log list: a badge-bearing title, the comment-count badge, the total
 * count, the input date, a brief line and a checkbox. The checkbox's visibility and checked state
 * come from the item's isShow and isChecked flags. Every view is set in both directions on every
 * bind, so recycled rows never keep the previous item's badge or checkbox state.
 */
package info.jalnoria.taurus.adapter.joblog;

import android.view.View;
import android.widget.CheckBox;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;

import java.util.List;

/**
 * cb选择记录
 */

public class JoblogList_checkboxAdapter extends BaseQuickAdapter<JoblogEntity, BaseViewHolder> {

    public JoblogList_checkboxAdapter(int layoutId, List<JoblogEntity> data) {
        super(layoutId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JoblogEntity item) {
        String name = item.getName();
        BGABadgeTextView badgeTextView = helper.getView(R.id.item_cb_title);
        // Names longer than 8 characters are cut to their first 8, so a 10-character name shows 8.
        // getName() must not be null.
        if (name.length() > 8) {
            helper.setText(R.id.item_cb_title, name.substring(0, 8));
        } else {
            helper.setText(R.id.item_cb_title, name);
        }
        // A zero comment count hides the badge. Any other value, including a negative one, is
        // shown as its decimal text.
        if (item.getCommentCount() != 0) {
            badgeTextView.showTextBadge(String.valueOf(item.getCommentCount()));
        } else {
            badgeTextView.hiddenBadge();
        }
        LogUtils.w(item.getTotalCount());
        helper.setText(R.id.tv_counts, item.getTotalCount() + "");
        helper.setText(R.id.item_cb_time, item.getInputDate());
        // The brief line shows the full name, whereas the title above may be cut to 8 characters.
        helper.setText(R.id.item_cb_brief, item.getName());
        CheckBox cb = helper.getView(R.id.item_cb_smCheckbox);
        if (item.isShow()) {
            // INVISIBLE still reserves the checkbox's space, so rows line up whether or not the
            // checkbox is shown.
            cb.setVisibility(View.VISIBLE);
        } else {
            cb.setVisibility(View.INVISIBLE);
        }
        if (item.isChecked()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
    }
}
