/*
 * Binds RepairDetilActivity's title and three image grids under the window or a given root view.
 * Clicks on the back button go to the activity's onClick(View) through a debouncing listener.
 * unbind clears the four fields and that listener, and calling it twice throws
 * IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class RepairDetilActivity_ViewBinding implements Unbinder {
  private RepairDetilActivity target;

  private View view7f080064;

  public RepairDetilActivity_ViewBinding(RepairDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairDetilActivity_ViewBinding(final RepairDetilActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRecyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_before, "field 'mRecyclerViewBefore'", RecyclerView.class);
    target.mRecyclerViewIng = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_ing, "field 'mRecyclerViewIng'", RecyclerView.class);
    target.mRecyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_repair_after, "field 'mRecyclerViewAfter'", RecyclerView.class);
    // The back button has no activity field. It is kept in view7f080064 only so that unbind can
    // remove its listener, which captures target.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairDetilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerViewBefore = null;
    target.mRecyclerViewIng = null;
    target.mRecyclerViewAfter = null;

    view7f080064.setOnClickListener(null);
    view7f080064 = null;
  }
}
