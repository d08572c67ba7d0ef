/*
 * Binds the @BindView fields of InspectionExceListActivity to views under a source view and sends
 * clicks on the header right and back views to onClick and backGo. The one-argument constructor
 * uses the window's decor view as the source. unbind clears the fields and detaches the listeners,
 * and a second call throws IllegalStateException.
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

public class InspectionExceListActivity_ViewBinding implements Unbinder {
  private InspectionExceListActivity target;

  /**
   * These keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f0904cb;

  private View view7f0904c3;

  public InspectionExceListActivity_ViewBinding(InspectionExceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionExceListActivity_ViewBinding(final InspectionExceListActivity target,
      View source) {
    this.target = target;

    View view;
    target.llSelectGroup = Utils.findRequiredViewAsType(source, R.id.ll_select_group, "field 'llSelectGroup'", LinearLayout.class);
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    // findRequiredView fails when the id is absent, and its text names the field and method for
    // the error.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
    target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    view7f0904cb = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'backGo'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backGo();
      }
    });
    target.mRecyclerViewExce = Utils.findRequiredViewAsType(source, R.id.recyclerView_exce, "field 'mRecyclerViewExce'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectionExceListActivity target = this.target;
    // target is nulled first, which marks the binding as cleared for later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectGroup = null;
    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.mRecyclerViewExce = null;

    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
