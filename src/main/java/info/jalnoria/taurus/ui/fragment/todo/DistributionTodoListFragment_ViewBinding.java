/*
 * Connects the fragment's two view fields to views found by id in a source view, and clears them
 * again on unbind. The constructor fails if either view is missing or has another type, and unbind
 * may run only once, after which target is null.
 */
package info.jalnoria.taurus.ui.fragment.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class DistributionTodoListFragment_ViewBinding implements Unbinder {
    private DistributionTodoListFragment target;

    public DistributionTodoListFragment_ViewBinding(DistributionTodoListFragment target, View source) {
        this.target = target;

        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_todo, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_todo, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DistributionTodoListFragment target = this.target;
        // A second unbind call throws here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
        target.mRecyclerView = null;
    }
}
