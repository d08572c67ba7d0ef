/*
 * Binds the NewInspectMapActivity header views and map view from a root view, and routes taps on
 * the right header text and the back button to its onClick. Each clickable view is kept in its own
 * field so unbind can remove its listener later; unbind clears every target field and may run only
 * once.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import info.jalnoria.taurus.R;

public class NewInspectMapActivity_ViewBinding implements Unbinder {
    private NewInspectMapActivity target;

    private View view7f0904cb;
    private View view7f0904c3;

    public NewInspectMapActivity_ViewBinding(NewInspectMapActivity target) {
        // Uses the activity window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public NewInspectMapActivity_ViewBinding(final NewInspectMapActivity target, View source) {
        this.target = target;

        View view;
        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        // One lookup serves both the includeHeadRight field and its click listener; the
        // description string appears in the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
        target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        view7f0904cb = view;
        // DebouncingOnClickListener ignores repeated taps until the current one has been
        // processed, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        view7f0904c3 = view;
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
        NewInspectMapActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeHeadTitle = null;
        target.includeHeadProgress = null;
        target.includeHeadRight = null;
        target.includeHeadGoback = null;
        target.includeHeadRightImg = null;
        target.mMapView = null;

        // Listeners are removed through the saved views, since the target fields were already set
        // to null above.
        view7f0904cb.setOnClickListener(null);
        view7f0904cb = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
    }
}
