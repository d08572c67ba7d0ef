/*
 * Binds the header and the map view of the inspection user map screen to fields of the activity,
 * and sends taps on two header views to its onClick. The constructor looks up each view by ID
 * under a root view, stores it on the target, and attaches debounced click listeners. unbind
 * reverses this by nulling the same fields and detaching the listeners. Because unbind clears the
 * stored target, each binding can be released only once.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import info.jalnoria.taurus.R;

public class InspectUserMapActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a null value means this binding has already been released.
     */
    private InspectUserMapActivity target;

    /**
     * Kept only so unbind can remove the click listener, whose anonymous class captures the target
     * activity.
     */
    private View includeHeadRightView;
    private View includeHeadGobackView;

    public InspectUserMapActivity_ViewBinding(InspectUserMapActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public InspectUserMapActivity_ViewBinding(final InspectUserMapActivity target, View source) {
        this.target = target;

        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        View view;
        // The quoted description only feeds the exception Butter Knife throws when this ID is
        // missing from the layout; castView on the next line throws in the same way if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
        target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        includeHeadRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        includeHeadGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.includeHeadRightImg = Utils.findRequiredViewAsType(source, R.id.include_head_right_img, "field 'includeHeadRightImg'", ImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.sign_bmap, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        InspectUserMapActivity target = this.target;
        // A second call finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeHeadTitle = null;
        target.includeHeadProgress = null;
        target.includeHeadRight = null;
        target.includeHeadGoback = null;
        target.includeHeadRightImg = null;
        target.mMapView = null;

        // Removing the listener drops the view's reference to the activity, so the view no longer
        // keeps it reachable.
        includeHeadRightView.setOnClickListener(null);
        includeHeadRightView = null;
        includeHeadGobackView.setOnClickListener(null);
        includeHeadGobackView = null;
    }
}
