/*
 * Connects a NewJobLogAllFragment to its inflated layout. The constructor looks up each required
 * view under source by resource id and stores it in the fragment's fields. It also attaches
 * debounced click listeners that all forward to the fragment's single onClick(View). The clickable
 * views are kept here as well, so unbind() can later detach those listeners and null the
 * fragment's view fields; unbind() may run at most once per instance.
 */
package info.jalnoria.taurus.ui.fragment.joblog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;

import info.jalnoria.taurus.R;

public class NewJobLogAllFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled in; unbind() sets this to null, and that null is what marks
     * the bindings as already cleared.
     */
    private NewJobLogAllFragment target;

    /**
     * Clickable views kept only so unbind() can remove their listeners; the last two have no
     * matching field on the fragment, so these are the only references this binding keeps to them.
     */
    private View viewTotoday;
    private View viewDateYear;
    private View viewDateMonth;
    private View viewBottom;
    private View viewLogcontentInfo;
    private View viewLogweekcontentInfo;
    private View viewDateYearLl;

    public NewJobLogAllFragment_ViewBinding(final NewJobLogAllFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView call throws if the id is absent from source, and the quoted text
        // names the field or method in that error; the AsType variant also checks the view's
        // class, so a widget-type mismatch in the layout fails here rather than at first use.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.mImg_head = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'mImg_head'", ImageView.class);
        target.mImg_head_week = Utils.findRequiredViewAsType(source, R.id.my_avatar_img_week, "field 'mImg_head_week'", ImageView.class);
        // Lookup and cast are split here because the same view is needed both for the typed field
        // and for the click listener.
        view = Utils.findRequiredView(source, R.id.tv_totoday, "field 'tvTotoday' and method 'onClick'");
        target.tvTotoday = Utils.castView(view, R.id.tv_totoday, "field 'tvTotoday'", TextView.class);
        viewTotoday = view;
        // The listener captures target, so the fragment stays reachable from this view until
        // unbind() clears the listener; the debouncing base class ignores clicks that arrive in
        // rapid succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same onClick, so the clicked view v
                // is the only thing that tells the handler which control was pressed.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_year, "field 'tvDateYear' and method 'onClick'");
        target.tvDateYear = Utils.castView(view, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
        viewDateYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_month, "field 'tvDateMonth' and method 'onClick'");
        target.tvDateMonth = Utils.castView(view, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
        viewDateMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
        target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
        viewBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.joblogcontent = Utils.findRequiredViewAsType(source, R.id.joblogcontent, "field 'joblogcontent'", TextView.class);
        target.joblogweekcontent = Utils.findRequiredViewAsType(source, R.id.joblogweekcontent, "field 'joblogweekcontent'", TextView.class);
        target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.logcontent_info, "field 'logcontentInfo' and method 'onClick'");
        target.logcontentInfo = Utils.castView(view, R.id.logcontent_info, "field 'logcontentInfo'", RelativeLayout.class);
        viewLogcontentInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a click handler is bound here, with no fragment field, so afterwards this view is
        // reachable here only through viewLogweekcontentInfo.
        view = Utils.findRequiredView(source, R.id.logweekcontent_info, "method 'onClick'");
        viewLogweekcontentInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Also bound for clicks only; the area around the year text gets the same handler as the
        // year text itself.
        view = Utils.findRequiredView(source, R.id.tv_date_year_ll, "method 'onClick'");
        viewDateYearLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewJobLogAllFragment target = this.target;
        // A second unbind() finds target already null and throws, so each binding is paired with
        // at most one unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; this null is what the check above sees on any later call.
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view hierarchy, so the
        // fragment does not keep destroyed views alive; reading these fields after this point
        // gives null.
        target.mCalendarView = null;
        target.tv_month = null;
        target.mImg_head = null;
        target.mImg_head_week = null;
        target.tvTotoday = null;
        target.tvDateYear = null;
        target.tvDateMonth = null;
        target.tvDateDay = null;
        target.btnBottom = null;
        target.joblogcontent = null;
        target.joblogweekcontent = null;
        target.imgNext = null;
        target.logcontentInfo = null;

        // Removing each listener breaks the path from the view back to the fragment captured at
        // construction, and then the local reference is dropped; this also covers the two views
        // that have no fragment field.
        viewTotoday.setOnClickListener(null);
        viewTotoday = null;
        viewDateYear.setOnClickListener(null);
        viewDateYear = null;
        viewDateMonth.setOnClickListener(null);
        viewDateMonth = null;
        viewBottom.setOnClickListener(null);
        viewBottom = null;
        viewLogcontentInfo.setOnClickListener(null);
        viewLogcontentInfo = null;
        viewLogweekcontentInfo.setOnClickListener(null);
        viewLogweekcontentInfo = null;
        viewDateYearLl.setOnClickListener(null);
        viewDateYearLl = null;
    }
}
