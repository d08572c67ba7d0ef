/*
 * Binds the title, the five call-detail views and the back button of
 * CallPropertyHistoryDetailActivity, and undoes the binding in unbind. Lookups search the given
 * source view, or the window's decor view when the one-argument constructor is used. unbind is
 * allowed once and throws if it is repeated.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class CallPropertyHistoryDetailActivity_ViewBinding implements Unbinder {
  private CallPropertyHistoryDetailActivity target;

  /**
   * Stored so that unbind can detach the click listener from the back button.
   */
  private View view7f0904c3;

  public CallPropertyHistoryDetailActivity_ViewBinding(CallPropertyHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallPropertyHistoryDetailActivity_ViewBinding(CallPropertyHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type raises an exception naming the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.tvCallDate = Utils.findRequiredViewAsType(source, R.id.tv_callDate, "field 'tvCallDate'", TextView.class);
    target.tvCallType = Utils.findRequiredViewAsType(source, R.id.tv_callType, "field 'tvCallType'", TextView.class);
    target.tvCallResult = Utils.findRequiredViewAsType(source, R.id.tv_callResult, "field 'tvCallResult'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_rejectReason, "field 'tvRejectReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    view7f0904c3 = view;
    // Debounced, so rapid repeated taps on the back button do not call back more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CallPropertyHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check.
    this.target = null;

    target.mTitle = null;
    target.tvCallDate = null;
    target.tvCallType = null;
    target.tvCallResult = null;
    target.tvPerson = null;
    target.tvRejectReason = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
