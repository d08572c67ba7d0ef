/*
 * Butter Knife binder for FirstWelActivity: it looks up the pager and the dot container under the
 * given root view, and clears both fields on unbind.
 */
package info.jalnoria.taurus.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class FirstWelActivity_ViewBinding implements Unbinder {
  private FirstWelActivity target;

  public FirstWelActivity_ViewBinding(FirstWelActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FirstWelActivity_ViewBinding(FirstWelActivity target, View source) {
    this.target = target;

    target.vp_adv = Utils.findRequiredViewAsType(source, R.id.viewPager_adv, "field 'vp_adv'", ViewPager.class);
    target.mLlDot1 = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstWelActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_adv = null;
    target.mLlDot1 = null;
  }
}
