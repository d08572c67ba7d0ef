/*
 * Fills the fragment's three view fields from views found by id under a source view, and sets them
 * back to null on unbind.
 */
package info.jalnoria.taurus.ui.fragment.bbs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class BbsHotContentFragment_ViewBinding implements Unbinder {
  private BbsHotContentFragment target;

  public BbsHotContentFragment_ViewBinding(BbsHotContentFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_eneighbor2, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.eneighbor_lv2, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.eneighbor_loadingLayout2, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    BbsHotContentFragment target = this.target;
    // unbind works once: it clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoading = null;
  }
}
