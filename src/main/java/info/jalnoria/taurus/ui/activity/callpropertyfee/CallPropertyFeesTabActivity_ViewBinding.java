/*
 * Binds the fee-collection tab screen's title, MagicIndicator and ViewPager into the activity, and
 * sends debounced back clicks to onClick. The one-argument constructor searches the window's decor
 * view, so the layout must be set before it runs. unbind undoes the binding exactly once.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import info.jalnoria.taurus.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binds the views of CallPropertyFeesTabActivity by id and routes its clicks (written like ButterKnife's generated bindings). */
public class CallPropertyFeesTabActivity_ViewBinding implements Unbinder {
    private CallPropertyFeesTabActivity target;
    private View view_include_head_goback;

    public CallPropertyFeesTabActivity_ViewBinding(CallPropertyFeesTabActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallPropertyFeesTabActivity_ViewBinding(final CallPropertyFeesTabActivity target, View source) {
        this.target = target;
        View view;
        // Any missing or mistyped view id throws an IllegalStateException with the quoted field
        // name.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        view_include_head_goback = view;
        // Debouncing drops repeat taps while one click is being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CallPropertyFeesTabActivity target = this.target;
        // A second unbind finds the target already nulled and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mIndicator = null;
        target.mViewPager = null;
        // Clearing the listener releases its captured reference to the activity.
        view_include_head_goback.setOnClickListener(null);
        view_include_head_goback = null;
    }
}
