/*
 * Connects the tab activity to its layout: it looks up the title, indicator and pager views by id
 * and stores them in the activity's fields. It also routes clicks on the back view to the
 * activity's onClick. unbind undoes both and may run only once.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerServiceTabActivity_ViewBinding implements Unbinder {
  private CustomerServiceTabActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131297475;

  public CustomerServiceTabActivity_ViewBinding(CustomerServiceTabActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceTabActivity_ViewBinding(final CustomerServiceTabActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has another type, rather
    // than leaving a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_cs, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_cs, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131297475 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap cannot call finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceTabActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
