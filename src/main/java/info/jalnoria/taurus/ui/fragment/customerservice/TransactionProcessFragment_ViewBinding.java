/*
 * Butter Knife view binding for TransactionProcessFragment. The constructor looks up
 * recyclerView_tranprocess and loading_tranprocess in the root view and stores them in the
 * fragment's fields, failing if either is missing or has the wrong type. unbind sets both fields
 * back to null.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class TransactionProcessFragment_ViewBinding implements Unbinder {
  private TransactionProcessFragment target;

  public TransactionProcessFragment_ViewBinding(TransactionProcessFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_tranprocess, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_tranprocess, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    TransactionProcessFragment target = this.target;
    // A second unbind call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
  }
}
