/*
 * Binds the fragment's six view fields by looking up each id in the inflated root and casting it
 * to the field's type. unbind clears them again so that later callbacks find null. The fragment's
 * null checks on mLoadingLayout depend on that.
 */
package info.jalnoria.taurus.ui.fragment.insepction;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class InspectionProgressTrackListFragment_ViewBinding implements Unbinder {
  private InspectionProgressTrackListFragment target;

  /**
   * findRequiredViewAsType fails when an id is missing or has another view type, so the layout
   * must match these fields.
   */
  public InspectionProgressTrackListFragment_ViewBinding(
      InspectionProgressTrackListFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_inspection_progress_track, "field 'mRecyclerView'", RecyclerView.class);
    target.mLLSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLLSearch'", LinearLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView_inspection_progress_track, "field 'mSearchView'", SearchView.class);
    target.mLLSubTab = Utils.findRequiredViewAsType(source, R.id.inspection_progress_track_ll_subTab, "field 'mLLSubTab'", LinearLayout.class);
    target.mTypeTopRv = Utils.findRequiredViewAsType(source, R.id.inspection_progress_track_type_top_list, "field 'mTypeTopRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectionProgressTrackListFragment target = this.target;
    // A second unbind throws. Clearing target first means the fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mRecyclerView = null;
    target.mLLSearch = null;
    target.mSearchView = null;
    target.mLLSubTab = null;
    target.mTypeTopRv = null;
  }
}
