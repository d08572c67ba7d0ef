/*
 * Connects ChoseProjectActivity's mTitle and projectRv fields to views found by id. It routes
 * clicks on the go-back and confirm views to the activity's onClick through
 * DebouncingOnClickListener. Those two clickable views are kept in fields so unbind can remove
 * their listeners, and unbind may run only once.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ChoseProjectActivity_ViewBinding implements Unbinder {
    private ChoseProjectActivity target;

    private View view2131296616;

    private View view2131297475;

    public ChoseProjectActivity_ViewBinding(ChoseProjectActivity target) {
        // The single-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChoseProjectActivity_ViewBinding(final ChoseProjectActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.projectRv = Utils.findRequiredViewAsType(source, R.id.charge_position_list1, "field 'projectRv'", RecyclerView.class);
        // findRequiredView throws if the id is not found under source, so the layout must contain
        // every bound id.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_confirm, "method 'onClick'");
        // Kept so unbind can detach this listener later.
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChoseProjectActivity target = this.target;
        // target is cleared first, so a second unbind call fails here instead of touching fields
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.projectRv = null;

        view2131297475.setOnClickListener(null);
        view2131297475 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
    }
}
