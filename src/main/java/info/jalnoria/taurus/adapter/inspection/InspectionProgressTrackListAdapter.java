/*
 * Fills each progress-track row with the project name, creation date, target type, creator name
 * and exception explanation. It also routes taps on the row's detail view to the adapter's
 * child-click listener.
 */
package info.jalnoria.taurus.adapter.inspection;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.InspectionProgressTrackListEntity;

import java.util.List;

public class InspectionProgressTrackListAdapter extends BaseQuickAdapter<InspectionProgressTrackListEntity, BaseViewHolder> {

    public InspectionProgressTrackListAdapter(int layoutResId, List<InspectionProgressTrackListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionProgressTrackListEntity inspectionProgressTrackListEntity) {
        final Context context = helper.getConvertView().getContext();
        helper.setText(R.id.inspection_progress_track_list_projectname,inspectionProgressTrackListEntity.getProjectName());
        helper.setText(R.id.inspection_progress_track_list_date,inspectionProgressTrackListEntity.getCreateDate());
        helper.setText(R.id.inspection_progress_track_list_belong,inspectionProgressTrackListEntity.getTargetType());
        // The creator object is read directly, so a row whose creator is null would fail when
        // getName is called on it.
        helper.setText(R.id.inspection_progress_track_list_filer,inspectionProgressTrackListEntity.getCreateBy().getName());
        helper.setText(R.id.inspection_progress_track_list_error_desc,inspectionProgressTrackListEntity.getExcExplain());
        // Registering the detail view as a child click lets the screen tell a tap on that view
        // from a tap on the whole row.
        helper.addOnClickListener(R.id.inspection_progress_track_list_godetail);

    }
}
