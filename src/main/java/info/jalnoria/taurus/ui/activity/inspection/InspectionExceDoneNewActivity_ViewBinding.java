/*
 * Connects InspectionExceDoneNewActivity's annotated fields to the views in a root view and hooks
 * its go-back click. Construction looks up every required view by id, casts it to the field's type
 * and assigns it to the target, and routes clicks on the go-back view to backGo through a
 * debouncing listener. Calling unbind nulls every one of those fields, removes the click listener
 * and drops the target. The binding can be cleared only once.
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

public class InspectionExceDoneNewActivity_ViewBinding implements Unbinder {
  private InspectionExceDoneNewActivity target;

  private View includeHeadGobackView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public InspectionExceDoneNewActivity_ViewBinding(InspectionExceDoneNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionExceDoneNewActivity_ViewBinding(final InspectionExceDoneNewActivity target,
      View source) {
    this.target = target;

    // A missing view or one of the wrong type throws, and the message names the field, so a layout
    // change that drops an id fails right here.
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // Looked up as a plain View first, because the same view serves both the field and the backGo
    // click.
    View view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'backGo'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    // Kept so unbind can detach the click listener after the target's field has been cleared.
    includeHeadGobackView = view;
    // The debouncing listener ignores any further click until the main thread's next loop pass, so
    // a double tap calls backGo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backGo();
      }
    });
    target.tvRepairerDetil = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_new, "field 'tvRepairerDetil'", TextView.class);
    target.tvRepairerCode = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_point_code, "field 'tvRepairerCode'", TextView.class);
    target.tvRepairerType = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_type_new, "field 'tvRepairerType'", TextView.class);
    target.tvRepairerName = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_point_name, "field 'tvRepairerName'", TextView.class);
    target.tvRepairerLocation = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_point_location, "field 'tvRepairerLocation'", TextView.class);
    target.tvRepairerDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_time_new, "field 'tvRepairerDetailTime'", TextView.class);
    target.tvRepairerDetilProject = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_project, "field 'tvRepairerDetilProject'", TextView.class);
    target.tvRepairerDetailName = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_name_new, "field 'tvRepairerDetailName'", TextView.class);
    target.tvRepairerDetailExceAdd = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detail_exce_context, "field 'tvRepairerDetailExceAdd'", TextView.class);
    target.tvRepairerDetailOption = Utils.findRequiredViewAsType(source, R.id.tv_repairer_detil_option, "field 'tvRepairerDetailOption'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.mRecyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'mRecyclerViewAfter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectionExceDoneNewActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding as cleared before the fields are released.
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.tvRepairerDetil = null;
    target.tvRepairerCode = null;
    target.tvRepairerType = null;
    target.tvRepairerName = null;
    target.tvRepairerLocation = null;
    target.tvRepairerDetailTime = null;
    target.tvRepairerDetilProject = null;
    target.tvRepairerDetailName = null;
    target.tvRepairerDetailExceAdd = null;
    target.tvRepairerDetailOption = null;
    target.mRecyclerViewBefore = null;
    target.mRecyclerViewAfter = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // anonymous click handler.
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
  }
}
