/*
 * Fills the fragment's list and loading-layout fields from the inflated view by id and type,
 * throwing if either view is missing or of another type. unbind nulls both fields and may run only
 * once per binding.
 */
package info.jalnoria.taurus.ui.fragment.study;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class StudyListFragment_ViewBinding implements Unbinder {
  private StudyListFragment target;

  public StudyListFragment_ViewBinding(StudyListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_todolist, "field 'mRecyclerView'", XRecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.rank_loadingLayout, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoading = null;
  }
}
