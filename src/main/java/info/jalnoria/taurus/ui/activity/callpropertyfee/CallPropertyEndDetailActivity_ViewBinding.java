/*
 * Binds the text views and the back-button click of CallPropertyEndDetailActivity to its annotated
 * fields and method, and releases them again. The constructor looks up each view by id inside a
 * source view and stores it on the target. unbind nulls those fields and detaches the click
 * listener, and it may run only once.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class CallPropertyEndDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private CallPropertyEndDetailActivity target;

  /**
   * Kept so that unbind can remove the back-button listener it attached.
   */
  private View view7f0904c3;

  public CallPropertyEndDetailActivity_ViewBinding(CallPropertyEndDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CallPropertyEndDetailActivity_ViewBinding(CallPropertyEndDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvFeeCny = Utils.findRequiredViewAsType(source, R.id.tv_feecny, "field 'tvFeeCny'", TextView.class);
    target.tvFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_feePrice, "field 'tvFeePrice'", TextView.class);
    target.tvCallDate = Utils.findRequiredViewAsType(source, R.id.tv_callDate, "field 'tvCallDate'", TextView.class);
    target.tvCallType = Utils.findRequiredViewAsType(source, R.id.tv_callType, "field 'tvCallType'", TextView.class);
    target.tvCallResult = Utils.findRequiredViewAsType(source, R.id.tv_callResult, "field 'tvCallResult'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_rejectReason, "field 'tvRejectReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    view7f0904c3 = view;
    // The debouncing listener drops rapid repeated taps, so one double tap does not run back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CallPropertyEndDetailActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvCustomer = null;
    target.tvPhone = null;
    target.tvProjectName = null;
    target.tvFeeCny = null;
    target.tvFeePrice = null;
    target.tvCallDate = null;
    target.tvCallType = null;
    target.tvCallResult = null;
    target.tvPerson = null;
    target.tvRejectReason = null;

    // Removing the listener leaves the back button with no reference to the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
