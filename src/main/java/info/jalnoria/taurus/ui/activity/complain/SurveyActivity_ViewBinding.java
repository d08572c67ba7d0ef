/*
 * Connects SurveyActivity to its layout: one lookup of the back-button view supplies both the
 * includeHeadGoback field and the click that calls onViewClicked, and unbind clears both.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  private View view7f0904c3;

  public SurveyActivity_ViewBinding(SurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    // Throws if the view is not a LinearLayout, so the layout and the field type must agree.
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadGoback = null;

    // Detaching the listener drops its reference to the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
