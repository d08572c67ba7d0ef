/*
 * Wires CallPropertyEndFragment to its layout. The constructor looks up a loading layout and a
 * RecyclerView by their end-list ids in source and stores them in the fragment's fields, and
 * unbind clears them again.
 */
package info.jalnoria.taurus.ui.fragment.callproperty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class CallPropertyEndFragment_ViewBinding implements Unbinder {
  private CallPropertyEndFragment target;

  public CallPropertyEndFragment_ViewBinding(CallPropertyEndFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout mismatch fails here rather than later in the fragment.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_end, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_end, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallPropertyEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mRecyclerView = null;
  }
}
