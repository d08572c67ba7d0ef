/*
 * Connects InspectionProcessStopListActivity's annotated fields and click methods to the views in
 * its layout. The single-argument constructor uses the window's decor view as the search root, and
 * the two-argument one does the lookups. Each required view is looked up by ID and cast to the
 * field's type, and a missing view throws. The header's right button is routed to onClick and the
 * back button to backGo. unbind reverses all of this and may be called only once.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectionProcessStopListActivity_ViewBinding implements Unbinder {
  private InspectionProcessStopListActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View includeHeadRightView;
  private View includeHeadGobackView;

  public InspectionProcessStopListActivity_ViewBinding(InspectionProcessStopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionProcessStopListActivity_ViewBinding(final InspectionProcessStopListActivity target,
      View source) {
    this.target = target;

    View view;
    target.llSelectGroup = Utils.findRequiredViewAsType(source, R.id.ll_select_group, "field 'llSelectGroup'", LinearLayout.class);
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    includeHeadRightView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // cannot start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'backGo'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    includeHeadGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backGo();
      }
    });
    target.mRecyclerViewExce = Utils.findRequiredViewAsType(source, R.id.recyclerView_exce, "field 'mRecyclerViewExce'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectionProcessStopListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectGroup = null;
    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.mRecyclerViewExce = null;

    // Listeners are removed so the views stop holding references back to the released activity.
    includeHeadRightView.setOnClickListener(null);
    includeHeadRightView = null;
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
  }
}
