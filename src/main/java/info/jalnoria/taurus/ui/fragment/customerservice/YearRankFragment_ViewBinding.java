/*
 * Butter Knife view binding for YearRankFragment. It finds xrv_todolist as an XRecyclerView and
 * rank_loadingLayout as a LoadingLayout, failing if either is missing. unbind sets both fields to
 * null.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class YearRankFragment_ViewBinding implements Unbinder {
  private YearRankFragment target;

  public YearRankFragment_ViewBinding(YearRankFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_todolist, "field 'mRecyclerView'", XRecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.rank_loadingLayout, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    YearRankFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoading = null;
  }
}
