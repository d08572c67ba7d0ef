/*
 * Connects ManageStatisialProActivity to its layout. The constructor looks up four required views
 * by id in the source view, stores them in the activity's fields, and wires the back button to the
 * activity's onClick through a debouncing listener. unbind reverses all of this, nulling each
 * field and the button's listener so the activity is no longer referenced.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ManageStatisialProActivity_ViewBinding implements Unbinder {
  private ManageStatisialProActivity target;

  private View view7f0904c3;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public ManageStatisialProActivity_ViewBinding(ManageStatisialProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageStatisialProActivity_ViewBinding(final ManageStatisialProActivity target, View source) {
    this.target = target;

    View view;
    target.mytvgroup = Utils.findRequiredViewAsType(source, R.id.ll_select_group, "field 'mytvgroup'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    // The button is kept in view7f0904c3 so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageStatisialProActivity target = this.target;
    // A second call to unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytvgroup = null;
    target.tvTitle = null;
    target.mIndicator = null;
    target.mViewPager = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
