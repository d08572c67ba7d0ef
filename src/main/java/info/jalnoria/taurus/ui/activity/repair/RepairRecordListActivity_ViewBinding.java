/*
 * Binds the repair record list screen. A RecyclerView, the title and right-hand header texts, a
 * LoadingLayout and a SwipeRefreshLayout become fields of RepairRecordListActivity, and the back
 * control calls the activity's no-argument back(). unbind() clears these five fields and the one
 * listener, and fails if repeated.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.weavey.loading.lib.LoadingLayout;
import info.jalnoria.taurus.R;

/** Binds the views of RepairRecordListActivity by id and routes its clicks (written like ButterKnife's generated bindings). */
public class RepairRecordListActivity_ViewBinding implements Unbinder {
    private RepairRecordListActivity target;
    /**
     * Only the back control gets a listener; it is kept here solely so unbind() can remove it.
     */
    private View view_include_head_goback;

    public RepairRecordListActivity_ViewBinding(RepairRecordListActivity target) {
        // Searches the activity's whole window, so the content view must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public RepairRecordListActivity_ViewBinding(final RepairRecordListActivity target, View source) {
        this.target = target;
        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
        // LoadingLayout comes from com.weavey.loading.lib; the view under this id must be that
        // class, or the lookup throws IllegalStateException.
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_list, "field 'mLoadingLayout'", LoadingLayout.class);
        // Only the reference is stored here; no refresh listener is attached by this binding.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
        view_include_head_goback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not passed, because back() takes no argument and only this
                // one view is wired to it.
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        RepairRecordListActivity target = this.target;
        // A second unbind() ends here, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mTitle = null;
        target.mRight = null;
        target.mLoadingLayout = null;
        target.swipeRefreshLayout = null;
        // Removing the listener stops a late tap from calling back() on an unbound activity.
        view_include_head_goback.setOnClickListener(null);
        view_include_head_goback = null;
    }
}
