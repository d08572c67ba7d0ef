/*
 * Links the activity's annotated fields to views found under a source view and routes clicks on
 * the header back view to back(). unbind undoes both and may run only once.
 */
package info.jalnoria.taurus.ui.activity.organizationstructure;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

/**
 * ClassName OrgaScreenCompanyListActivity_ViewBinding
 * Description ： 公司选择页的视图绑定
 */
public class OrgaScreenCompanyListActivity_ViewBinding implements Unbinder {
    private OrgaScreenCompanyListActivity target;

    /**
     * Kept so unbind can detach the click listener from the back view.
     */
    private View view7f0904c3;

    public OrgaScreenCompanyListActivity_ViewBinding(OrgaScreenCompanyListActivity target) {
        // With no source given, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrgaScreenCompanyListActivity_ViewBinding(final OrgaScreenCompanyListActivity target, View source) {
        this.target = target;

        View view;
        // If a view is absent or of another type, ButterKnife throws, using the description string
        // in its message.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_searchview_org, "field 'mSearchView'", SearchView.class);
        target.mPListView = Utils.findRequiredViewAsType(source, R.id.pListview_org, "field 'mPListView'", ListView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_org, "field 'mLoadingLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'back'");
        view7f0904c3 = view;
        // The debouncing listener ignores clicks arriving too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        OrgaScreenCompanyListActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
        target.mPListView = null;
        target.mLoadingLayout = null;

        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
    }
}
