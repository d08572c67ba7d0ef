/*
 * Binds the three views of the work log list fragment, which are the refresh container, the
 * loading layout and the recycler view, to the fragment's fields. findRequiredViewAsType fails
 * when an id is missing or has the wrong type. unbind nulls those fields and clears the stored
 * target. A second unbind throws IllegalStateException.
 */
package info.jalnoria.taurus.ui.fragment.organizationstructure;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class OrganizationStructureLogFragment_ViewBinding implements Unbinder {
    private OrganizationStructureLogFragment target;

    public OrganizationStructureLogFragment_ViewBinding(OrganizationStructureLogFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_organization_log, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_organization_log, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_organization_log, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrganizationStructureLogFragment target = this.target;
        // The target is null only after a previous unbind, so this check rejects clearing the
        // bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.mLoadingLayout = null;
        target.mRecyclerView = null;
    }
}
