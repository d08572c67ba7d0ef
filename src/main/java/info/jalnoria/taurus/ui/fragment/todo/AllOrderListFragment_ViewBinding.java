/*
 * Fills the fragment's loading-layout and list fields from the inflated view by id and type,
 * throwing if a view is missing or of another type. unbind nulls both fields and throws if called
 * a second time.
 */
package info.jalnoria.taurus.ui.fragment.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class AllOrderListFragment_ViewBinding implements Unbinder {
  private AllOrderListFragment target;

  public AllOrderListFragment_ViewBinding(AllOrderListFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_todo, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_todo, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail at the check above.
    this.target = null;

    target.mLoadingLayout = null;
    target.mRecyclerView = null;
  }
}
