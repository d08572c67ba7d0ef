/*
 * Connects GroupContactsActivity's title, search box and list fields, and its back-button handler,
 * to views in the layout. The constructor does all the lookups and keeps the back view so unbind
 * can detach its listener. unbind runs once and then nulls every bound field.
 */
package info.jalnoria.taurus.ui.activity.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class GroupContactsActivity_ViewBinding implements Unbinder {
    private GroupContactsActivity target;

    private View mGoBackView;

    public GroupContactsActivity_ViewBinding(GroupContactsActivity mainActivity) {
        // Uses the window's decor view as the root for every lookup.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    public GroupContactsActivity_ViewBinding(final GroupContactsActivity mainActivity, View view) {
        this.target = mainActivity;

        // Fails at once if an id is missing or the view type does not match, naming the field in
        // the error.
        mainActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.include_head_title, "field 'mTitle'", TextView.class);
        mainActivity.mSearchView = Utils.findRequiredViewAsType(view, R.id.id_searchview, "field 'mSearchView'", SearchView.class);
        mainActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView_group_contact, "field 'mRecyclerView'", RecyclerView.class);

        View view1 = Utils.findRequiredView(view, R.id.include_head_goback, "method 'onClick'");
        mGoBackView = view1;
        // Debounced, so a repeat tap right after the previous one is ignored.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                mainActivity.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupContactsActivity mainActivity = target;
        // A second unbind is treated as an error.
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            mainActivity.mTitle = null;
            mainActivity.mSearchView = null;
            mainActivity.mRecyclerView = null;

            // The listener is cleared before the reference is dropped, so taps no longer reach the
            // activity.
            mGoBackView.setOnClickListener(null);
            mGoBackView = null;
        }
    }
}
