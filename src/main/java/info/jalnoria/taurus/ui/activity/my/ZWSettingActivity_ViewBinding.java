/*
 * Connects ZWSettingActivity to its layout. It looks up the back frame and the switch in the
 * window's decor view, or in a given root, and stores them in the activity's fields. Clicks on the
 * back frame go through a debouncing listener to onClick. unbind clears the fields and detaches
 * that listener.
 */
package info.jalnoria.taurus.ui.activity.my;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ZWSettingActivity_ViewBinding implements Unbinder {
  private ZWSettingActivity target;

  private View view7f090ed7;

  public ZWSettingActivity_ViewBinding(ZWSettingActivity target) {
    // Searches the whole window, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ZWSettingActivity_ViewBinding(final ZWSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zwset_goback, "field 'myBack' and method 'onClick'");
    target.myBack = Utils.castView(view, R.id.zwset_goback, "field 'myBack'", FrameLayout.class);
    view7f090ed7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zwsw = Utils.findRequiredViewAsType(source, R.id.zw_switch, "field 'zwsw'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    ZWSettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBack = null;
    target.zwsw = null;

    view7f090ed7.setOnClickListener(null);
    view7f090ed7 = null;
  }
}
