/*
 * Binds SurveyChartActivity's four header fields to views under a root view, which defaults to the
 * window's decor view, and sends go-back clicks to onViewClicked. unbind clears the fields and the
 * listener, and it throws if it is called a second time.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class SurveyChartActivity_ViewBinding implements Unbinder {
  private SurveyChartActivity target;

  /**
   * Held only so that unbind can remove the go-back click listener.
   */
  private View view7f0904c3;

  public SurveyChartActivity_ViewBinding(SurveyChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyChartActivity_ViewBinding(final SurveyChartActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    // The debouncing listener drops rapid repeat taps, so quick taps do not call onViewClicked
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyChartActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;

    // Removing the listener ends the view's reference to the activity through the click handler.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
