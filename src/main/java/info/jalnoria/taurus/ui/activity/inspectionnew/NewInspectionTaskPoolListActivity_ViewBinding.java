/*
 * Connects the activity's views to its fields by resource id and routes clicks on the title, the
 * two status tabs and the back button to onClickView. Both constructors do the same work: the
 * one-argument form uses the window's decor view as the root for lookups. The four view fields
 * keep the clickable views so unbind can remove their listeners. unbind nulls every bound field
 * and can run only once.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import info.jalnoria.taurus.R;

public class NewInspectionTaskPoolListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses that null to detect a second call.
     */
    private NewInspectionTaskPoolListActivity target;

    /**
     * view7f0904d4, view7f090acf, view7f090ac8 and view7f0904c3 hold the title, pending tab, done
     * tab and back button so their click listeners can be removed later.
     */
    private View view7f0904d4;
    private View view7f090acf;
    private View view7f090ac8;
    private View view7f0904c3;

    /**
     * Looks views up from the window's decor view, so setContentView must already have run.
     */
    public NewInspectionTaskPoolListActivity_ViewBinding(NewInspectionTaskPoolListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewInspectionTaskPoolListActivity_ViewBinding(final NewInspectionTaskPoolListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.include_head_title, "field 'myTitle' and method 'onClickView'");
        target.myTitle = Utils.castView(view, R.id.include_head_title, "field 'myTitle'", TextView.class);
        view7f0904d4 = view;
        // The debouncing listener filters rapid repeated clicks before forwarding the view to
        // onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.myRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'myRight'", TextView.class);
        target.myRightImg = Utils.findRequiredViewAsType(source, R.id.include_head_right_img, "field 'myRightImg'", ImageView.class);
        target.myPoolRv = Utils.findRequiredViewAsType(source, R.id.new_inspection_task_pool_list, "field 'myPoolRv'", RecyclerView.class);
        target.myProSelectView = Utils.findRequiredViewAsType(source, R.id.select_pro_popview, "field 'myProSelectView'", LinearLayout.class);
        target.myProRv = Utils.findRequiredViewAsType(source, R.id.select_pro_rv, "field 'myProRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.status_todo, "field 'mTodo' and method 'onClickView'");
        target.mTodo = Utils.castView(view, R.id.status_todo, "field 'mTodo'", FrameLayout.class);
        view7f090acf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.status_done, "field 'mDone' and method 'onClickView'");
        target.mDone = Utils.castView(view, R.id.status_done, "field 'mDone'", FrameLayout.class);
        view7f090ac8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Both badge labels are bound by type only and get no click listener; clicks reach
        // onClickView through their parent tab layouts.
        target.mTodotv = Utils.findRequiredViewAsType(source, R.id.status_todo_text, "field 'mTodotv'", BGABadgeTextView.class);
        target.mDonetv = Utils.findRequiredViewAsType(source, R.id.status_done_text, "field 'mDonetv'", BGABadgeTextView.class);
        // The back button is bound only for its click handler and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
        view7f0904c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewInspectionTaskPoolListActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitle = null;
        target.myRight = null;
        target.myRightImg = null;
        target.myPoolRv = null;
        target.myProSelectView = null;
        target.myProRv = null;
        target.mTodo = null;
        target.mDone = null;
        target.mTodotv = null;
        target.mDonetv = null;

        // Removing the listeners drops their references to the activity before the stored views
        // are released.
        view7f0904d4.setOnClickListener(null);
        view7f0904d4 = null;
        view7f090acf.setOnClickListener(null);
        view7f090acf = null;
        view7f090ac8.setOnClickListener(null);
        view7f090ac8 = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
    }
}
