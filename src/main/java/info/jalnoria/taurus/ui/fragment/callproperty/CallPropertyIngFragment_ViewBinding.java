/*
 * Connects CallPropertyIngFragment to the loading layout and RecyclerView found under the
 * calling-list ids of source. unbind later drops those references so the fragment keeps no views.
 */
package info.jalnoria.taurus.ui.fragment.callproperty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class CallPropertyIngFragment_ViewBinding implements Unbinder {
  private CallPropertyIngFragment target;

  public CallPropertyIngFragment_ViewBinding(CallPropertyIngFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_calling, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_calling, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallPropertyIngFragment target = this.target;
    // this.target is nulled before the fields are cleared, so a second unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mRecyclerView = null;
  }
}
