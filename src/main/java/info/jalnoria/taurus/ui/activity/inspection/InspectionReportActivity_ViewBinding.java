/*
 * Binds InspectionReportActivity's three view fields, and routes the back and save buttons to its
 * onClickView method. Both buttons get their own debouncing listener. unbind clears the target,
 * the fields and both listeners. A second call throws IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

/**
 * InspectionReportActivity
 */
public class InspectionReportActivity_ViewBinding implements Unbinder {
  private InspectionReportActivity target;

  private View viewIncludeHeadGoback;

  private View viewEndReasonSave;

  public InspectionReportActivity_ViewBinding(InspectionReportActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionReportActivity_ViewBinding(final InspectionReportActivity target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    target.myRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'myRight'", TextView.class);
    target.endreason = Utils.findRequiredViewAsType(source, R.id.end_reason, "field 'endreason'", EditText.class);
    // Each required lookup throws when its id is missing. The quoted method name goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    viewIncludeHeadGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The save button reuses the same local variable, and is kept in its own field so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.end_reason_save, "method 'onClickView'");
    viewEndReasonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionReportActivity target = this.target;
    // The target is nulled before its fields, so bindings can only be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.endreason = null;

    // Both listeners are removed so neither button keeps a reference back to the activity.
    viewIncludeHeadGoback.setOnClickListener(null);
    viewIncludeHeadGoback = null;
    viewEndReasonSave.setOnClickListener(null);
    viewEndReasonSave = null;
  }
}
