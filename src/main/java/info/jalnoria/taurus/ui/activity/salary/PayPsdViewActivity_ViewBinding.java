/*
 * Wires the annotated fields of PayPsdViewActivity to views under a root view. Clicks on the
 * go-back area and the submit button are forwarded to onViewClicked. The constructor stores those
 * two clickable views so unbind can detach their listeners. Unbind nulls every field and can run
 * only once; repeating it throws IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.salary;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.PayPsdInputView;

public class PayPsdViewActivity_ViewBinding implements Unbinder {
  private PayPsdViewActivity target;

  private View view2131297475;

  private View view2131296488;

  public PayPsdViewActivity_ViewBinding(PayPsdViewActivity target) {
    // Searches the window's decor view, which requires the activity's layout to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PayPsdViewActivity_ViewBinding(final PayPsdViewActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // If the id is missing, ButterKnife raises an error that names the field and method given
    // here.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view2131297475 = view;
    // Debouncing drops rapid repeat taps, so submit is not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PayPsdInputView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPsdViewActivity target = this.target;
    // Nulling target first makes a second unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.password = null;
    target.btSubmit = null;

    // Detaching listeners releases the click callbacks that hold the activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
