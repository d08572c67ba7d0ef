/*
 * Generated by ButterKnife for DistributionTodoCompleteFragment: the constructor finds the two
 * required views in source and stores them in the fragment's fields, and unbind later clears those
 * fields and drops the target.
 */
package info.jalnoria.taurus.ui.fragment.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class DistributionTodoCompleteFragment_ViewBinding implements Unbinder {
  private DistributionTodoCompleteFragment target;

  public DistributionTodoCompleteFragment_ViewBinding(DistributionTodoCompleteFragment target,
      View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_todo, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_todo, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DistributionTodoCompleteFragment target = this.target;
    // Forgetting the target makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mRecyclerView = null;
  }
}
