/*
 * Binds ShowQrcodeActivity's title, web container and position text views, and routes clicks on
 * the header back button to the activity's onClick; unbind clears the fields and detaches that
 * listener.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ShowQrcodeActivity_ViewBinding implements Unbinder {
  private ShowQrcodeActivity target;

  /**
   * Keeps the back button so that unbind can remove its listener, since the activity has no field
   * for it.
   */
  private View view7f0904c3;

  public ShowQrcodeActivity_ViewBinding(ShowQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowQrcodeActivity_ViewBinding(final ShowQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
    target.myPositiontv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'myPositiontv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    // DebouncingOnClickListener drops a click that arrives right after a previous one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowQrcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLinearLayout = null;
    target.myPositiontv = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
