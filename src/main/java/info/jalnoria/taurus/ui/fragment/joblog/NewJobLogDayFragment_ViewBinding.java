/*
 * Connects a NewJobLogDayFragment to its layout. The constructor resolves required views under
 * source, assigns them to the fragment's fields and attaches debounced click listeners that all
 * call the fragment's onClick(View). Views carrying listeners are also held here, so unbind() can
 * strip the listeners and release the fragment's view fields. unbind() may run at most once per
 * instance; a second call throws.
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

public class NewJobLogDayFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value marks the bindings as cleared.
     */
    private NewJobLogDayFragment target;

    /**
     * The six clickable views, retained only for removing their listeners in unbind();
     * viewDateYearLl is the one with no matching fragment field.
     */
    private View viewTotoday;
    private View viewDateYear;
    private View viewDateMonth;
    private View viewBottom;
    private View viewLogcontentInfo;
    private View viewDateYearLl;

    public NewJobLogDayFragment_ViewBinding(final NewJobLogDayFragment target, View source) {
        this.target = target;

        View view;
        // A missing id throws here with the quoted description in the message, and a view of
        // another class fails the type check, so layout mismatches show up as soon as the fragment
        // binds.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        // The view is fetched once and then cast, because the untyped reference also receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_totoday, "field 'tvTotoday' and method 'onClick'");
        target.tvTotoday = Utils.castView(view, R.id.tv_totoday, "field 'tvTotoday'", TextView.class);
        viewTotoday = view;
        // Capturing target ties the fragment to this view for as long as the listener stays
        // attached; rapid repeat clicks are ignored by the debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners forward to this single method, so the view v passed in is the
                // only way to tell the controls apart.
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
        // Bound for clicks only; the fragment gets no field for this view.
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
        NewJobLogDayFragment target = this.target;
        // Guards against a double unbind: the second call sees the null set on the next line and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resetting the fields lets the old views be collected once the fragment no longer shows
        // them; these fields read as null until a new binding is made.
        target.mCalendarView = null;
        target.tv_month = null;
        target.tvTotoday = null;
        target.tvDateYear = null;
        target.tvDateMonth = null;
        target.tvDateDay = null;
        target.btnBottom = null;
        target.joblogcontent = null;
        target.imgNext = null;
        target.logcontentInfo = null;

        // Each listener is removed before its reference is dropped, since the target captured by
        // the listener would otherwise keep the fragment reachable from the view.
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
        viewDateYearLl.setOnClickListener(null);
        viewDateYearLl = null;
    }
}
