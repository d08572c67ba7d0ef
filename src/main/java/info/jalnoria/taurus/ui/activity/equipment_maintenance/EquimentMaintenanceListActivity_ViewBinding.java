/*
 * Links the activity's annotated view fields and its back-button click to real views, and undoes
 * that link on unbind. The constructor looks up each required view by id under a root view, which
 * defaults to the window's decor view. It keeps the back button in a field so that unbind can
 * remove its listener.
 */
package info.jalnoria.taurus.ui.activity.equipment_maintenance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.listview.ScrollListView;

public class EquimentMaintenanceListActivity_ViewBinding implements Unbinder {
  private EquimentMaintenanceListActivity target;

  private View view2131297475;

  public EquimentMaintenanceListActivity_ViewBinding(EquimentMaintenanceListActivity target) {
    // Uses the whole window as the search root, so this must run after setContentView, or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EquimentMaintenanceListActivity_ViewBinding(final EquimentMaintenanceListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
    target.mListviewMainten = Utils.findRequiredViewAsType(source, R.id.id_listview_maintenance, "field 'mListviewMainten'", ScrollListView.class);
    target.mListviewAlreadyMainten = Utils.findRequiredViewAsType(source, R.id.id_listview_alreadyMaintenance, "field 'mListviewAlreadyMainten'", ScrollListView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    // Kept in a field only so that unbind can clear the listener it sets.
    view2131297475 = view;
    // DebouncingOnClickListener ignores taps that come too soon after one it has already handled,
    // which guards finish against quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EquimentMaintenanceListActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mListviewMainten = null;
    target.mListviewAlreadyMainten = null;

    // Clearing the listener drops the anonymous class's hold on the activity through target.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
