/*
 * Fills a weekly-report list row with several parts. The title is cut to eight characters and
 * carries a comment-count badge, the row shows the total count and the date, the full content
 * appears again as a brief, and a checkbox's visibility and check state both follow the item's
 * show flag. convert is called by the BaseQuickAdapter base for each row and keeps no state
 * between rows.
 */
package info.jalnoria.taurus.adapter.weekly;

import android.view.View;
import android.widget.CheckBox;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyListEntity;

import java.util.List;

public class WeelkyListAdapter extends BaseQuickAdapter<WeeklyListEntity,BaseViewHolder> {

    public WeelkyListAdapter(int layoutResId, List<WeeklyListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeeklyListEntity item) {
        String title = item.getWorkContent();
        BGABadgeTextView badge = helper.getView(R.id.item_cb_title);
        // Titles longer than 8 characters are cut to their first 8, so a 12-character content
        // shows characters 0 to 7 only, while the brief still shows the whole text.
        if(title.length()>8){
            helper.setText(R.id.item_cb_title, title.substring(0,8));
        }else{
            helper.setText(R.id.item_cb_title, title);
        }


        if(item.getCommentCount() != 0){
            badge.showTextBadge(String.valueOf(item.getCommentCount()));
        }else{
            // A zero count hides any badge left from a recycled row, and the check skips hiding
            // one that isn't shown.
            if(badge.isShowBadge()){
                badge.hiddenBadge();
            }
        }

        helper.setText(R.id.tv_counts, item.getTotalCount()+"");
        helper.setText(R.id.item_cb_time, item.getCreateDate());
        helper.setText(R.id.item_cb_brief, title);

        CheckBox cb = helper.getView(R.id.item_cb_smCheckbox);
        if(item.isShow()){
            cb.setVisibility(View.VISIBLE);
        }else{
            cb.setVisibility(View.INVISIBLE);
        }
        if(item.isShow()){
            cb.setChecked(true);
        }else{
            cb.setChecked(false);
        }
    }
}
