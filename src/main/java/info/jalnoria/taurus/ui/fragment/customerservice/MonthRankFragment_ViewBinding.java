/*
 * Sets MonthRankFragment's list and loading-layout fields from views found by id under a root
 * view, and throws if either view is missing or of another class. unbind nulls both fields and
 * throws IllegalStateException on a second call.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class MonthRankFragment_ViewBinding implements Unbinder {
  private MonthRankFragment target;

  public MonthRankFragment_ViewBinding(MonthRankFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_todolist, "field 'mRecyclerView'", XRecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.rank_loadingLayout, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MonthRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoading = null;
  }
}
