/*
 * Connects InspectNewUserMapActivity's @BindView fields to views found by id under a source view.
 * It also routes clicks on the header back button and right text to the activity's onClick through
 * debouncing listeners. The two clicked views are kept so unbind can remove their listeners;
 * unbind also nulls every bound field and works only once.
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

public class InspectNewUserMapActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks bindings that have already been released.
     */
    private InspectNewUserMapActivity target;

    /**
     * Keeps the include_head_right view so that unbind can detach its click listener; view7f0904c3
     * does the same for include_head_goback.
     */
    private View view7f0904cb;
    private View view7f0904c3;

    public InspectNewUserMapActivity_ViewBinding(InspectNewUserMapActivity target) {
        // Searches from the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public InspectNewUserMapActivity_ViewBinding(final InspectNewUserMapActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent under source or has
        // the wrong type, instead of leaving the field null.
        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
        target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        view7f0904cb = view;
        // Both listeners call the same onClick; the activity tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        view7f0904c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.includeHeadRightImg = Utils.findRequiredViewAsType(source, R.id.include_head_right_img, "field 'includeHeadRightImg'", ImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.sign_bmap, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        InspectNewUserMapActivity target = this.target;
        // A second unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeHeadTitle = null;
        target.includeHeadProgress = null;
        target.includeHeadRight = null;
        target.includeHeadGoback = null;
        target.includeHeadRightImg = null;
        target.mMapView = null;

        view7f0904cb.setOnClickListener(null);
        view7f0904cb = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
    }
}
