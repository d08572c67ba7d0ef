/*
 * Binds the fragment's two view fields: the constructor looks up R.id.loadingLayout_todo and
 * R.id.recyclerView_todo in the given view and checks their types, and unbind sets both fields
 * back to null.
 */
package info.jalnoria.taurus.ui.fragment.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ExecProcessTodoListFragment_ViewBinding implements Unbinder {
    private ExecProcessTodoListFragment target;

    public ExecProcessTodoListFragment_ViewBinding(ExecProcessTodoListFragment target, View source) {
        this.target = target;

        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_todo, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_todo, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExecProcessTodoListFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
        target.mRecyclerView = null;
    }
}
