/*
 * Connects ApproveListFragment to its layout and releases those links again. The constructor looks
 * up seven views in the inflated source view by id and stores each in a field of the fragment;
 * each lookup must find a view of the expected type or the binding fails. It also routes clicks on
 * the approve_check view to the fragment's onClick. unbind must be called at most once and undoes
 * both the fields and the click listener.
 */
package info.jalnoria.taurus.ui.fragment.approve;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ApproveListFragment_ViewBinding implements Unbinder {
  private ApproveListFragment target;

  /**
   * Holds the approve_check view so that unbind can detach its click listener after the fragment's
   * fields are cleared.
   */
  private View view2131296720;

  @UiThread
  public ApproveListFragment_ViewBinding(final ApproveListFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_approve, "field 'mRecyclerView'", RecyclerView.class);
    target.mLLSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLLSearch'", LinearLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView_approve, "field 'mSearchView'", SearchView.class);
    target.mLLSubTab = Utils.findRequiredViewAsType(source, R.id.approve_ll_subTab, "field 'mLLSubTab'", LinearLayout.class);
    target.mLayoutll = Utils.findRequiredViewAsType(source, R.id.approve_fragment_ll, "field 'mLayoutll'", LinearLayout.class);
    target.mTypeTopRv = Utils.findRequiredViewAsType(source, R.id.approve_type_top_list, "field 'mTypeTopRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.approve_check, "method 'onClick'");
    view2131296720 = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a fast
    // double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveListFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mRecyclerView = null;
    target.mLLSearch = null;
    target.mSearchView = null;
    target.mLLSubTab = null;
    target.mLayoutll = null;
    target.mTypeTopRv = null;

    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
