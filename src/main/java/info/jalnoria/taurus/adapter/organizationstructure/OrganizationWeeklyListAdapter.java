/*
 * Lists weekly reports with their work content, creation date and a comment badge, using the same
 * view ids as the log list. BaseQuickAdapter inflates the layout id passed to the constructor and
 * calls convert for each bound item.
 */
package info.jalnoria.taurus.adapter.organizationstructure;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyListEntity;

import java.util.List;

/**
 * 周报列表Adapter部分
 */
public class OrganizationWeeklyListAdapter extends BaseQuickAdapter<WeeklyListEntity, BaseViewHolder> {
    public OrganizationWeeklyListAdapter(int layoutResId, List<WeeklyListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WeeklyListEntity weeklyListEntity) {

        String name = weeklyListEntity.getWorkContent();

        // Cast to BGABadgeTextView, so the title view in the layout must be that type or binding
        // throws.
        BGABadgeTextView badgeTextView = (BGABadgeTextView) baseViewHolder.getView(R.id.organization_log_item_cb_title);

        baseViewHolder.setText(R.id.organization_log_item_cb_title, name);

        // A non-zero comment count shows the badge; otherwise the badge is hidden.
        if (weeklyListEntity.getCommentCount() != 0) {
            badgeTextView.showCirclePointBadge();
        } else {
            // Unlike the log list, hiddenBadge is called even when no badge is showing.
            badgeTextView.hiddenBadge();
        }

        baseViewHolder.setText(R.id.tv_organization_log_time, weeklyListEntity.getCreateDate());
    }
}
