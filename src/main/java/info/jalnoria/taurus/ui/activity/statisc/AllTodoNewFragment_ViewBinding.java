/*
 * Binds the loading layout and the recycler view of an AllTodoNewFragment under the view passed
 * in, which the fragment supplies from onCreateView. Each lookup throws if the id is missing or
 * has another type. unbind clears both fields and throws if it is called a second time.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class AllTodoNewFragment_ViewBinding implements Unbinder {
  private AllTodoNewFragment target;

  @UiThread
  public AllTodoNewFragment_ViewBinding(AllTodoNewFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_todo, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_todo, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTodoNewFragment target = this.target;
    // target also serves as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mRecyclerView = null;
  }
}
