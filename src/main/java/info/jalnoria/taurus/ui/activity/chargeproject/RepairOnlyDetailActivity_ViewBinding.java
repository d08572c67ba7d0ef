/*
 * Binds RepairOnlyDetailActivity's header title, status list and repair detail text views from its
 * layout into the activity's fields, and clears them again on unbind. The constructor looks up
 * each view by id under the given root view, and unbind drops the reference to the activity.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class RepairOnlyDetailActivity_ViewBinding implements Unbinder {
  private RepairOnlyDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content layout
   * can be found.
   */
  public RepairOnlyDetailActivity_ViewBinding(RepairOnlyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairOnlyDetailActivity_ViewBinding(RepairOnlyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested class, so the layout and the field types must match.
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_complaint, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_repairName = Utils.findRequiredViewAsType(source, R.id.tv_repairName, "field 'tv_repairName'", TextView.class);
    target.tv_repairTime = Utils.findRequiredViewAsType(source, R.id.tv_repairTime, "field 'tv_repairTime'", TextView.class);
    target.tv_repairAddress = Utils.findRequiredViewAsType(source, R.id.tv_repairAddress, "field 'tv_repairAddress'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_repair_bw = Utils.findRequiredViewAsType(source, R.id.tv_repair_bw, "field 'tv_repair_bw'", TextView.class);
    target.tv_repair_type = Utils.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'tv_repair_type'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairOnlyDetailActivity target = this.target;
    // A second unbind fails here instead of nulling the fields of an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.mRecyclerView = null;
    target.tv_repairName = null;
    target.tv_repairTime = null;
    target.tv_repairAddress = null;
    target.tv_content = null;
    target.tv_status = null;
    target.tv_repair_bw = null;
    target.tv_repair_type = null;
  }
}
