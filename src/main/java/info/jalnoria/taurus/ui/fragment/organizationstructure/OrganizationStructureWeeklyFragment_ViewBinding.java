/*
 * Connects the fragment's three annotated fields to the views in the inflated layout. The
 * constructor looks up each view by id in source and casts it to the field's type;
 * Utils.findRequiredViewAsType throws if the view is missing or has the wrong type. unbind sets
 * those fields and the stored target to null, so the fragment's views are released. A second
 * unbind throws IllegalStateException.
 */
package info.jalnoria.taurus.ui.fragment.organizationstructure;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class OrganizationStructureWeeklyFragment_ViewBinding implements Unbinder {
    private OrganizationStructureWeeklyFragment target;

    public OrganizationStructureWeeklyFragment_ViewBinding(OrganizationStructureWeeklyFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_organization_log, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_organization_log, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_organization_log, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrganizationStructureWeeklyFragment target = this.target;
        // The target is set to null at the first unbind, which is how a repeat call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.mLoadingLayout = null;
        target.mRecyclerView = null;
    }
}
