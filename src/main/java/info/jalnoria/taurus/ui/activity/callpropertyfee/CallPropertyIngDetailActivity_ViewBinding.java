/*
 * Wires the not-yet-collected detail activity to its layout. The two-argument constructor fills
 * seven required TextView fields of the target from views under source, and attaches a debounced
 * click listener on the back view that calls target.back. unbind clears those fields and the
 * listener exactly once, and throws IllegalStateException if the bindings were already cleared.
 * Each field here must match a view id in the layout, or the required lookup fails when the
 * binding is built.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class CallPropertyIngDetailActivity_ViewBinding implements Unbinder {
  private CallPropertyIngDetailActivity target;

  /**
   * Holds the back view so unbind can remove its click listener later.
   */
  private View view7f0904c3;

  public CallPropertyIngDetailActivity_ViewBinding(CallPropertyIngDetailActivity target) {
    // When no root is given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CallPropertyIngDetailActivity_ViewBinding(final CallPropertyIngDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvFeeCny = Utils.findRequiredViewAsType(source, R.id.tv_feecny, "field 'tvFeeCny'", TextView.class);
    target.tvFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_feePrice, "field 'tvFeePrice'", TextView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    // The description string names the bound method and only labels the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
    view7f0904c3 = view;
    // The debouncing listener drops clicks that arrive too close together, so a fast double tap
    // calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CallPropertyIngDetailActivity target = this.target;
    // target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvCustomer = null;
    target.tvPhone = null;
    target.tvProjectName = null;
    target.tvFeeCny = null;
    target.tvFeePrice = null;
    target.tvBuild = null;

    // The listener is removed so the back view no longer holds a reference to the activity after
    // unbinding.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
