/*
 * Binds the title, indicator and pager views of an AllTodoNewActivity and routes clicks on the
 * header back button to its onClick method. The constructor that takes only the activity searches
 * the window's decor view, and each lookup throws if the id is missing or has another type. unbind
 * clears the fields and the listener and may be called only once.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllTodoNewActivity_ViewBinding implements Unbinder {
  private AllTodoNewActivity target;

  /**
   * Kept only so unbind can detach the back button's listener, since the back button has no field
   * on the activity.
   */
  private View view2131296372;

  @UiThread
  public AllTodoNewActivity_ViewBinding(AllTodoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTodoNewActivity_ViewBinding(final AllTodoNewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131296372 = view;
    // Debounced, so a quick double tap on back calls onClick once instead of posting two refresh
    // events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTodoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIndicator = null;
    target.mViewPager = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
