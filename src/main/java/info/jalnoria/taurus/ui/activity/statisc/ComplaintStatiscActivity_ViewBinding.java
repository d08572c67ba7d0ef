/*
 * Binds ComplaintStatiscActivity's views with ButterKnife. The constructor finds the indicator,
 * the back-button layout and the view pager in the source view and stores them in the activity's
 * fields. It also attaches a debounced click on the back button that calls onViewClicked. unbind
 * undoes this once; a second call throws because the target has already been cleared.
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

public class ComplaintStatiscActivity_ViewBinding implements Unbinder {
  private ComplaintStatiscActivity target;

  /**
   * Holds the back-button view only so that unbind can detach its click listener later.
   */
  private View view7f0904c3;

  public ComplaintStatiscActivity_ViewBinding(ComplaintStatiscActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintStatiscActivity_ViewBinding(final ComplaintStatiscActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mIndicator'", MagicIndicator.class);
    // The back button is looked up once and used for both the field and the click listener.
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
    ComplaintStatiscActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.includeHeadGoback = null;
    target.mViewPager = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
