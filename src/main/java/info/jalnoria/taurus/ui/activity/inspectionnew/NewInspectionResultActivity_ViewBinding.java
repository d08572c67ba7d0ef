/*
 * Connects a NewInspectionResultActivity to its layout through ButterKnife. The constructor looks
 * up each required view by resource id and stores it in the matching activity field. It also puts
 * a debounced click listener on the go-back header view, which forwards to the activity's onClick.
 * unbind undoes all of this, so it belongs after construction and may run only once.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class NewInspectionResultActivity_ViewBinding implements Unbinder {
  private NewInspectionResultActivity target;

  private View view2131298294;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * required lookups below throw.
   */
  public NewInspectionResultActivity_ViewBinding(NewInspectionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewInspectionResultActivity_ViewBinding(final NewInspectionResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.myTaskName = Utils.findRequiredViewAsType(source, R.id.new_inspection_result_task_name, "field 'myTaskName'", TextView.class);
    target.myTaskTime = Utils.findRequiredViewAsType(source, R.id.new_inspection_result_task_time, "field 'myTaskTime'", TextView.class);
    target.mySapceAll = Utils.findRequiredViewAsType(source, R.id.new_inspection_result_sapce_quantity_all, "field 'mySapceAll'", TextView.class);
    target.mySapceDone = Utils.findRequiredViewAsType(source, R.id.new_inspection_result_sapce_quantity_done, "field 'mySapceDone'", TextView.class);
    target.mySapceUndo = Utils.findRequiredViewAsType(source, R.id.new_inspection_result_sapce_quantity_undo, "field 'mySapceUndo'", TextView.class);
    target.mySapceOntimeRate = Utils.findRequiredViewAsType(source, R.id.new_inspection_result_sapce_ontime_rate, "field 'mySapceOntimeRate'", TextView.class);
    target.mySapceErrorNo = Utils.findRequiredViewAsType(source, R.id.new_inspection_result_sapce_error_no, "field 'mySapceErrorNo'", TextView.class);
    target.mySapceErrorRate = Utils.findRequiredViewAsType(source, R.id.new_inspection_result_sapce_error_rate, "field 'mySapceErrorRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    // The view is kept so that unbind can detach the listener from this same view.
    view2131298294 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // delivered, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewInspectionResultActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.myTaskName = null;
    target.myTaskTime = null;
    target.mySapceAll = null;
    target.mySapceDone = null;
    target.mySapceUndo = null;
    target.mySapceOntimeRate = null;
    target.mySapceErrorNo = null;
    target.mySapceErrorRate = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view
    // cannot keep the activity alive.
    view2131298294.setOnClickListener(null);
    view2131298294 = null;
  }
}
