/*
 * Binds the approval screen's title, tab indicator and pager into the activity from a given root
 * view, and routes the back view's debounced clicks to onClick. unbind clears these bindings once.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the approval screen's title, tab indicator and pager, and sends the back click to onClick
 * (the binding ButterKnife's processor would generate).
 */
public class ApproveActivity_ViewBinding implements Unbinder {

    private ApproveActivity target;

    private View headGobackView;

    /**
     * Only the root-view constructor exists, so callers must pass the view to search. A missing or
     * mistyped id throws here.
     */
    public ApproveActivity_ViewBinding(final ApproveActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        headGobackView = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        headGobackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run. Here the target is cleared last, after the
        // fields and the listener.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTitle = null;
        target.mIndicator = null;
        target.mViewPager = null;
        // Removing the listener drops its reference to the activity.
        headGobackView.setOnClickListener(null);
        headGobackView = null;
        target = null;
    }
}
