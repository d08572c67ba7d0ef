/*
 * Connects ManagerInspectionPointListActivity's annotated view fields and its onClickView handler
 * to views found under a root view, and unbind undoes all of it.
 */
package info.jalnoria.taurus.ui.activity.managerinspection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ManagerInspectionPointListActivity_ViewBinding implements Unbinder {
  private ManagerInspectionPointListActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0904cb;

  private View view7f0904c3;

  public ManagerInspectionPointListActivity_ViewBinding(
      ManagerInspectionPointListActivity activity) {
    // Uses the window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  public ManagerInspectionPointListActivity_ViewBinding(final ManagerInspectionPointListActivity target,
      View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    // The right header view is looked up once and serves both as the myRight field and as a click
    // source routed to onClickView. DebouncingOnClickListener ignores rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.include_head_right, "field 'myRight' and method 'onClickView'");
    target.myRight = Utils.castView(view, R.id.include_head_right, "field 'myRight'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.inspectionList = Utils.findRequiredViewAsType(source, R.id.point_list_list, "field 'inspectionList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerInspectionPointListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.inspectionList = null;

    // Removing the listeners drops their references to the activity.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
