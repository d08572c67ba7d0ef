/*
 * Connects BbsFragment's title, tab indicator and ViewPager to views found by id in the inflated
 * source. Each lookup must find a view of the expected type. unbind clears the three fields again.
 */
package info.jalnoria.taurus.ui.fragment.bbs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BbsFragment_ViewBinding implements Unbinder {
  private BbsFragment target;

  @UiThread
  public BbsFragment_ViewBinding(BbsFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_home_title, "field 'mTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.id_myhouse_magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_myhouse_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsFragment target = this.target;
    // unbind may run only once; a cleared target makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
