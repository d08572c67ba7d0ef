/*
 * Connects RepairChartActivity to its layout: it assigns the header's right TextView and routes
 * back-button clicks to onViewClicked, and unbind reverses both.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class RepairChartActivity_ViewBinding implements Unbinder {
  private RepairChartActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view7f0904c3;

  public RepairChartActivity_ViewBinding(RepairChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairChartActivity_ViewBinding(final RepairChartActivity target, View source) {
    this.target = target;

    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onViewClicked'");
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
    RepairChartActivity target = this.target;
    // A second unbind is rejected, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadRight = null;

    // Removing the listener drops its reference to the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
