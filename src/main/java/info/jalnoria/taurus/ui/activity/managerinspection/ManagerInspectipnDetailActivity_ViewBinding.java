/*
 * Connects a ManagerInspectipnDetailActivity to its layout. The constructor finds the title
 * TextView and the detail RecyclerView, stores them in the activity's fields, and sends clicks on
 * the back control to the activity's onClickView through a debouncing listener. unbind() clears
 * those fields and the listener. It may run only once after construction, and a second call throws
 * IllegalStateException.
 */
package info.jalnoria.taurus.ui.activity.managerinspection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ManagerInspectipnDetailActivity_ViewBinding implements Unbinder {
    private ManagerInspectipnDetailActivity target;

    /**
     * Kept so unbind() can detach the click listener from the back control.
     */
    private View viewGoBack;

    public ManagerInspectipnDetailActivity_ViewBinding(ManagerInspectipnDetailActivity target) {
        // Uses the window's decor view as the root, so each id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public ManagerInspectipnDetailActivity_ViewBinding(final ManagerInspectipnDetailActivity target, View source) {
        this.target = target;

        View view;
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
        target.mdetailRv = Utils.findRequiredViewAsType(source, R.id.manager_inspection_detail_list, "field 'mdetailRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
        viewGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ManagerInspectipnDetailActivity target = this.target;
        // target is cleared just below, so on a repeated call it is null and this check fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitle = null;
        target.mdetailRv = null;

        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
    }
}
