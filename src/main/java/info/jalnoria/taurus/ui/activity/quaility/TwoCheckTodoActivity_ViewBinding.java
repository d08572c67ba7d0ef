/*
 * Looks up the to-do tab screen's title, indicator, pager, calendar icon and back area in a root
 * view and stores them into the TwoCheckTodoActivity fields. The bind throws if any ID is absent
 * or belongs to a different view class. Only the back area gets a listener, a debounced one that
 * calls onViewClicked. unbind clears the five fields and removes that listener, and it throws if
 * called a second time.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TwoCheckTodoActivity_ViewBinding implements Unbinder {
  private TwoCheckTodoActivity target;

  private View headGobackView;

  public TwoCheckTodoActivity_ViewBinding(TwoCheckTodoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwoCheckTodoActivity_ViewBinding(final TwoCheckTodoActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_todo, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_todo, "field 'mViewPager'", ViewPager.class);
    View view;
    // Fetched as a plain View and kept in headGobackView, so unbind can later detach the listener
    // that holds the activity.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    headGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.doneCalendar = Utils.findRequiredViewAsType(source, R.id.done_calendar, "field 'doneCalendar'", ImageView.class);
  }

  @Override
  public void unbind() {
    TwoCheckTodoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.includeHeadGoback = null;
    target.doneCalendar = null;

    headGobackView.setOnClickListener(null);
    headGobackView = null;
  }
}
