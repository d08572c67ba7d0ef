/*
 * Binds JobLogTabActivity's annotated fields to views in its layout and sends clicks on the back
 * and right header views to its onClick. unbind clears all of that again, and can be called only
 * once.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JobLogTabActivity_ViewBinding implements Unbinder {
  private JobLogTabActivity target;

  private View includeHeadRightView;
  private View includeHeadGobackView;

  public JobLogTabActivity_ViewBinding(JobLogTabActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public JobLogTabActivity_ViewBinding(final JobLogTabActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // findRequiredView throws, with this description in its message, if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // The view is kept here so unbind can still remove its listener after the target's field has
    // been set to null.
    includeHeadRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // activities or call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    includeHeadGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    JobLogTabActivity target = this.target;
    // target is set to null before anything is cleared, so a second unbind call fails here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.mViewPager = null;
    target.mIndicator = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    includeHeadRightView.setOnClickListener(null);
    includeHeadRightView = null;
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
  }
}
