/*
 * Binds RepairFragment's two count TextViews and two RecyclerViews from the given root view,
 * throwing if any ID is missing or has the wrong type. unbind sets those four fields back to null.
 * A second unbind throws IllegalStateException because the first one clears target.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class RepairFragment_ViewBinding implements Unbinder {
  private RepairFragment target;

  public RepairFragment_ViewBinding(RepairFragment target, View source) {
    this.target = target;

    target.mAllTousu = Utils.findRequiredViewAsType(source, R.id.owner_detail_all_tousu, "field 'mAllTousu'", TextView.class);
    target.mAllBaoxiu = Utils.findRequiredViewAsType(source, R.id.owner_detail_all_baoxiu, "field 'mAllBaoxiu'", TextView.class);
    target.mTousuRv = Utils.findRequiredViewAsType(source, R.id.owner_detail_tousu_rv, "field 'mTousuRv'", RecyclerView.class);
    target.mBaoxiuRv = Utils.findRequiredViewAsType(source, R.id.owner_detail_baoxiu_rv, "field 'mBaoxiuRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above catch any later call.
    this.target = null;

    target.mAllTousu = null;
    target.mAllBaoxiu = null;
    target.mTousuRv = null;
    target.mBaoxiuRv = null;
  }
}
