/*
 * Binds the fee-collection detail screen into its activity: two pie charts with their titles, a
 * calendar, year, month and day date texts, a back-to-today text, the header views and a month
 * label. Six views get debounced click listeners that all call the same onClick. Each listener
 * passes the clicked view, which is the only way onClick can tell them apart. The one-argument
 * constructor searches the decor view. unbind clears every field and listener once, and throws if
 * called again.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.haibin.calendarview.CalendarView;
import info.jalnoria.taurus.R;

/** Binds the views of CollectFeeDetailActivity by id and routes its clicks (written like ButterKnife's generated bindings). */
public class CollectFeeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which guards against a second unbind.
     */
    private CollectFeeDetailActivity target;
    /**
     * These six views are kept only so that unbind can detach the listeners from the same view
     * objects.
     */
    private View view_include_head_goback;
    private View view_include_head_right;
    private View view_tv_date_month;
    private View view_tv_date_year;
    private View view_tv_date_year_ll;
    private View view_tv_totoday;

    public CollectFeeDetailActivity_ViewBinding(CollectFeeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectFeeDetailActivity_ViewBinding(final CollectFeeDetailActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if its id is absent or of another type, so all fourteen field views
        // must exist in the layout.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
        target.autoPieChart = Utils.findRequiredViewAsType(source, R.id.autoPieChart, "field 'autoPieChart'", PieChart.class);
        target.tvpietitle = Utils.findRequiredViewAsType(source, R.id.tv_pietitle, "field 'tvpietitle'", TextView.class);
        target.tvAutotitle = Utils.findRequiredViewAsType(source, R.id.tv_autotitle, "field 'tvAutotitle'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
        target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
        // tv_date_day is display-only: unlike the year and month texts, it gets no click listener.
        target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
        target.tvTotoday = Utils.findRequiredViewAsType(source, R.id.tv_totoday, "field 'tvTotoday'", TextView.class);
        // include_head_progress is bound as a TextView, so the layout must define it as one.
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        // The right-hand header image is bound but gets no listener; only the include_head_right
        // text is clickable.
        target.mImg_right = Utils.findRequiredViewAsType(source, R.id.include_head_right_img, "field 'mImg_right'", ImageView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        view_include_head_goback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // include_head_right, tv_date_month, tv_date_year and tv_totoday are looked up again here,
        // so the same view both fills a field and receives clicks.
        view = Utils.findRequiredView(source, R.id.include_head_right, "method 'onClick'");
        view_include_head_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_month, "method 'onClick'");
        view_tv_date_month = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_year, "method 'onClick'");
        view_tv_date_year = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_date_year_ll is clickable but is not bound to a field, so the activity reaches it
        // only through onClick's view argument.
        view = Utils.findRequiredView(source, R.id.tv_date_year_ll, "method 'onClick'");
        view_tv_date_year_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_totoday, "method 'onClick'");
        view_tv_totoday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectFeeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first means any repeat call throws before it touches the views.
        this.target = null;
        target.mChart = null;
        target.autoPieChart = null;
        target.tvpietitle = null;
        target.tvAutotitle = null;
        target.mCalendarView = null;
        target.tvDateYear = null;
        target.tvDateMonth = null;
        target.tvDateDay = null;
        target.tvTotoday = null;
        target.includeHeadProgress = null;
        target.includeHeadTitle = null;
        target.includeHeadRight = null;
        target.mImg_right = null;
        target.tv_month = null;
        // Each stored view drops its listener, which captured the activity, and then the field is
        // set to null.
        view_include_head_goback.setOnClickListener(null);
        view_include_head_goback = null;
        view_include_head_right.setOnClickListener(null);
        view_include_head_right = null;
        view_tv_date_month.setOnClickListener(null);
        view_tv_date_month = null;
        view_tv_date_year.setOnClickListener(null);
        view_tv_date_year = null;
        view_tv_date_year_ll.setOnClickListener(null);
        view_tv_date_year_ll = null;
        view_tv_totoday.setOnClickListener(null);
        view_tv_totoday = null;
    }
}
