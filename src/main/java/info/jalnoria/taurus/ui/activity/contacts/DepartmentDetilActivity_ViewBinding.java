/*
 * Connects DepartmentDetilActivity's three annotated fields and its back-button handler to views
 * found in the layout. All lookups happen in the constructor. unbind is allowed only once; it
 * clears the fields and detaches the back button's listener.
 */
package info.jalnoria.taurus.ui.activity.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class DepartmentDetilActivity_ViewBinding implements Unbinder {
    private DepartmentDetilActivity target;

    private View mGoBackView;

    public DepartmentDetilActivity_ViewBinding(DepartmentDetilActivity mainActivity) {
        // The decor view serves as the root for every id lookup.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    public DepartmentDetilActivity_ViewBinding(final DepartmentDetilActivity mainActivity, View view) {
        this.target = mainActivity;

        // A missing id or wrong view type fails here, and the string names the field in the error.
        mainActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView_department_detil, "field 'mRecyclerView'", RecyclerView.class);
        mainActivity.mTv_depart_name = Utils.findRequiredViewAsType(view, R.id.tv_department_detil_name, "field 'mTv_depart_name'", TextView.class);
        mainActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.include_head_title, "field 'mTitle'", TextView.class);

        View view1 = Utils.findRequiredView(view, R.id.include_head_goback, "method 'onClick'");
        mGoBackView = view1;
        // Debounced, so a repeat tap right after the previous one is dropped.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                mainActivity.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DepartmentDetilActivity mainActivity = target;
        // Calling unbind a second time is an error.
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            mainActivity.mRecyclerView = null;
            mainActivity.mTv_depart_name = null;
            mainActivity.mTitle = null;

            // Detached before the reference is dropped, so no tap reaches the unbound activity.
            mGoBackView.setOnClickListener(null);
            mGoBackView = null;
        }
    }
}
