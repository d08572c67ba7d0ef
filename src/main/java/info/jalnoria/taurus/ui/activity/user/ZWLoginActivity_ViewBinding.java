/*
 * Binds ZWLoginActivity's views for ButterKnife. The constructor finds the greeting TextView and
 * gives the close, verify and more-login buttons debounced click listeners that all call onClick.
 * Each button is kept in a field so unbind can detach its listener. unbind works only once,
 * because a second call finds target null and throws.
 */
package info.jalnoria.taurus.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ZWLoginActivity_ViewBinding implements Unbinder {
  private ZWLoginActivity target;

  /**
   * Holds the close button, with the next two fields holding the verify and more-login views, only
   * so their listeners can be cleared in unbind.
   */
  private View view7f090ed2;

  private View view7f090ed6;

  private View view7f090ed5;

  public ZWLoginActivity_ViewBinding(ZWLoginActivity target) {
    // Uses the window decor view as the root for the ID lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ZWLoginActivity_ViewBinding(final ZWLoginActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an ID is missing from the layout, naming the field or
    // method in the message.
    target.helloText = Utils.findRequiredViewAsType(source, R.id.zwlogin_hello_text, "field 'helloText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zwlogin_close, "method 'onClick'");
    view7f090ed2 = view;
    // The debouncing listener drops clicks that arrive right after another one, on top of the
    // activity's own anti-shake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zwlogin_yanzheng, "method 'onClick'");
    view7f090ed6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zwlogin_more_login, "method 'onClick'");
    view7f090ed5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZWLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helloText = null;

    view7f090ed2.setOnClickListener(null);
    view7f090ed2 = null;
    view7f090ed6.setOnClickListener(null);
    view7f090ed6 = null;
    view7f090ed5.setOnClickListener(null);
    view7f090ed5 = null;
  }
}
