/*
 * Binds RepairStatiscActivity's views with ButterKnife, using the same ids as the shared
 * statistics layout. The constructor assigns the indicator, back-button layout and view pager
 * fields. It routes debounced back-button clicks to onViewClicked, which finishes the activity.
 * unbind clears the fields and the listener, and may run only once before it throws.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RepairStatiscActivity_ViewBinding implements Unbinder {
  private RepairStatiscActivity target;

  /**
   * Holds the back-button view so that unbind can remove its click listener.
   */
  private View view7f0904c3;

  public RepairStatiscActivity_ViewBinding(RepairStatiscActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RepairStatiscActivity_ViewBinding(final RepairStatiscActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mIndicator'", MagicIndicator.class);
    // This single lookup serves both the includeHeadGoback field and the click listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_cs, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepairStatiscActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.includeHeadGoback = null;
    target.mViewPager = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
