/*
 * Binds InspectionProgressTrackDetailActivity's view fields and its back-button click, and can
 * later undo that binding. The one-argument constructor uses the activity window's decor view as
 * the root for lookups. The two-argument constructor finds each required view by id, casts it to
 * the field's type, and attaches a debouncing listener to the back button that calls the
 * activity's onClick. unbind sets the target, every bound field and the listener to null. A second
 * call finds target already null and throws IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/**
 * InspectionProgressTrackDetailActivity
 */
public class InspectionProgressTrackDetailActivity_ViewBinding implements Unbinder {
  private InspectionProgressTrackDetailActivity target;

  private View viewIncludeHeadGoback;

  public InspectionProgressTrackDetailActivity_ViewBinding(InspectionProgressTrackDetailActivity target) {
    // Looks up views in the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionProgressTrackDetailActivity_ViewBinding(final InspectionProgressTrackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the hierarchy or the view has a
    // different type. The quoted field name is used in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRvError = Utils.findRequiredViewAsType(source, R.id.recyclerView_inspection_progress_track_detail, "field 'mRvError'", RecyclerView.class);
    target.mRvCorrection = Utils.findRequiredViewAsType(source, R.id.recyclerView_inspection_progress_track_detail_correction, "field 'mRvCorrection'", RecyclerView.class);
    target.mProgrameName = Utils.findRequiredViewAsType(source, R.id.tv_inspection_progress_track_detail_title, "field 'mProgrameName'", TextView.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_inspection_progress_track_detail_department, "field 'mDepartment'", TextView.class);
    target.mReporter = Utils.findRequiredViewAsType(source, R.id.tv_inspection_progress_track_detail_name, "field 'mReporter'", TextView.class);
    target.mReportTime = Utils.findRequiredViewAsType(source, R.id.tv_inspection_progress_track_detail_report_time, "field 'mReportTime'", TextView.class);
    target.mErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_inspection_progress_track_detail_error_desc, "field 'mErrorDesc'", TextView.class);
    target.mLlCorrection = Utils.findRequiredViewAsType(source, R.id.ll_inspection_progress_track_detail_correction_detail, "field 'mLlCorrection'", LinearLayout.class);
    target.mCorrectionTime = Utils.findRequiredViewAsType(source, R.id.tv_inspection_progress_track_detail_correction_time, "field 'mCorrectionTime'", TextView.class);
    target.mRectifier = Utils.findRequiredViewAsType(source, R.id.tv_inspection_progress_track_detail_rectifier, "field 'mRectifier'", TextView.class);
    // The description names the target method, 'onClick', so a missing back button is reported
    // against it.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    viewIncludeHeadGoback = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionProgressTrackDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind stops here and touches no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRvError = null;
    target.mRvCorrection = null;
    target.mProgrameName = null;
    target.mDepartment = null;
    target.mReporter = null;
    target.mReportTime = null;
    target.mErrorDesc = null;
    target.mLlCorrection = null;
    target.mCorrectionTime = null;
    target.mRectifier = null;

    // The listener is removed first so the button no longer holds a reference to the activity
    // through it.
    viewIncludeHeadGoback.setOnClickListener(null);
    viewIncludeHeadGoback = null;
  }
}
