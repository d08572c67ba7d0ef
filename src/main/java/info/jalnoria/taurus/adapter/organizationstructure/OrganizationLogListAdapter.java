/*
 * Lists job log entries: each row gets the entry's name, its input date and a circle badge when it
 * has comments. BaseQuickAdapter inflates the layout id passed to the constructor and calls
 * convert for each bound item.
 */
package info.jalnoria.taurus.adapter.organizationstructure;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;

import java.util.List;

/**
 * 日志列表Adapter部分
 */
public class OrganizationLogListAdapter extends BaseQuickAdapter<JoblogEntity, BaseViewHolder> {
    public OrganizationLogListAdapter(int layoutResId, List<JoblogEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JoblogEntity joblogEntity) {

        String name = joblogEntity.getName();

        // Cast to BGABadgeTextView, so the title view in the layout must be that type or binding
        // throws.
        BGABadgeTextView badgeTextView = (BGABadgeTextView) baseViewHolder.getView(R.id.organization_log_item_cb_title);

        baseViewHolder.setText(R.id.organization_log_item_cb_title, name);

        // A non-zero comment count shows the badge; otherwise any shown badge is hidden.
        if (joblogEntity.getCommentCount() != 0) {
            // Called on every bind of an entry with comments, whether or not a badge is already
            // showing.
            badgeTextView.showCirclePointBadge();
        } else {
            if (badgeTextView.isShowBadge()) {
                badgeTextView.hiddenBadge();
            }
        }

        baseViewHolder.setText(R.id.tv_organization_log_time, joblogEntity.getInputDate());
    }
}
