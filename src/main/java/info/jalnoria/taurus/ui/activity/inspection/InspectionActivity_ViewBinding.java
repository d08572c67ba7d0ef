/*
 * Connects the inspection screen's views to fields of the activity: the view pager, the group
 * selector, the badge text views for announcements and messages, and the shared header. All
 * lookups run once in the constructor against a root view. Each required lookup throws if its ID
 * is missing or the view has another type, so the layout must contain all fourteen IDs. The
 * header's right text and back container get debounced listeners that call into the activity, and
 * unbind nulls every field and removes those two listeners.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import info.jalnoria.taurus.R;

public class InspectionActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; the null check there relies on this field to reject a second release.
     */
    private InspectionActivity target;

    /**
     * These two references exist only so unbind can reach the clickable views after the target's
     * fields are nulled.
     */
    private View includeHeadRightView;
    private View includeHeadGobackView;

    public InspectionActivity_ViewBinding(InspectionActivity target) {
        // The decor view covers the whole window, so views from the included header layout are
        // found along with the page's own views.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionActivity_ViewBinding(final InspectionActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.myTvGroup = Utils.findRequiredViewAsType(source, R.id.my_tv_group, "field 'myTvGroup'", TextView.class);
        target.llSelectGroup = Utils.findRequiredViewAsType(source, R.id.ll_select_group, "field 'llSelectGroup'", LinearLayout.class);
        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.imgArrowClick = Utils.findRequiredViewAsType(source, R.id.img_arrow_click, "field 'imgArrowClick'", ImageView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.include_head_right, "field 'includeHeadRight' and method 'onClick'");
        target.includeHeadRight = Utils.castView(view, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        includeHeadRightView = view;
        // Butter Knife's debouncing is shared by every such listener: after one tap fires, other
        // debounced taps are ignored until the main thread runs the posted re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This one view feeds two handlers, which is why the lookup description names both
        // methods.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback', method 'onClick', and method 'backGo'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        includeHeadGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // On each tap onClick runs first with the tapped view, then backGo runs, so any
                // work onClick does for the back view happens before backGo.
                target.onClick(p0);
                target.backGo();
            }
        });
        // These counters are bound as BGABadgeTextView, so castView throws if the layout declares
        // a plain TextView for any of these IDs.
        target.tvAnnocement2 = Utils.findRequiredViewAsType(source, R.id.tv_annocement2, "field 'tvAnnocement2'", BGABadgeTextView.class);
        target.llAnnocement = Utils.findRequiredViewAsType(source, R.id.ll_annocement, "field 'llAnnocement'", LinearLayout.class);
        target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", BGABadgeTextView.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
        target.tvMessage3 = Utils.findRequiredViewAsType(source, R.id.tv_message3, "field 'tvMessage3'", BGABadgeTextView.class);
    }

    @Override
    public void unbind() {
        InspectionActivity target = this.target;
        // Releasing twice throws, because the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.myTvGroup = null;
        target.llSelectGroup = null;
        target.includeHeadTitle = null;
        target.imgArrowClick = null;
        target.includeHeadProgress = null;
        target.includeHeadRight = null;
        target.includeHeadGoback = null;
        target.tvAnnocement2 = null;
        target.llAnnocement = null;
        target.tvMessage2 = null;
        target.llMessage = null;
        target.llReport = null;
        target.tvMessage3 = null;

        // Listeners are detached after the fields are cleared; the binding's own view references
        // are still set at this point, since only the target's fields were nulled.
        includeHeadRightView.setOnClickListener(null);
        includeHeadRightView = null;
        includeHeadGobackView.setOnClickListener(null);
        includeHeadGobackView = null;
    }
}
