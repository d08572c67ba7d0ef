/*
 * Assigns the fragment's loading layout and list view from the inflated layout, and unbind nulls
 * those fields again.
 */
package info.jalnoria.taurus.ui.fragment.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class CustomerTodoListFragment_ViewBinding implements Unbinder {
    private CustomerTodoListFragment target;

    public CustomerTodoListFragment_ViewBinding(CustomerTodoListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_todo, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_todo, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CustomerTodoListFragment target = this.target;
        // Each binding can be released only once; a second unbind throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
        target.mRecyclerView = null;
    }
}
