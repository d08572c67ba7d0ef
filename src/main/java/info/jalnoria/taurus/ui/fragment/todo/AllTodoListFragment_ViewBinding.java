/*
 * Fills the fragment's loading layout and list fields by id from a root view, then clears them on
 * unbind, which may run only once.
 */
package info.jalnoria.taurus.ui.fragment.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class AllTodoListFragment_ViewBinding implements Unbinder {
		  private AllTodoListFragment target;
		 
		  public AllTodoListFragment_ViewBinding(AllTodoListFragment target, View source) {
		    this.target = target;
		 
		    // Fails at once if either id is missing from the view or is of the wrong type.
		    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_todo, "field 'mLoadingLayout'", LoadingLayout.class);
		    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_todo, "field 'mRecyclerView'", RecyclerView.class);
		  }
		 
		  @Override
		  public void unbind() {
		    AllTodoListFragment target = this.target;
		    // A second unbind is rejected, because the target was already cleared.
		    if (target == null) throw new IllegalStateException("Bindings already cleared.");
		    this.target = null;
		 
		    target.mLoadingLayout = null;
		    target.mRecyclerView = null;
		  }
}
