/*
 * Wires AttendChartActivity's header, calendar WebView, date labels and date controls to its
 * fields, and attaches click listeners. The back control calls onViewClicked; the year container,
 * the month container and the today control all call onClick. The four clickable views are kept so
 * that unbind can detach their listeners after clearing every field it assigned. unbind may run
 * only once.
 */
package info.jalnoria.taurus.ui.activity.attendance;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class AttendChartActivity_ViewBinding implements Unbinder {
  private AttendChartActivity target;

  /**
   * Together with the three fields below, this reference is kept only so unbind can remove the
   * listener from its view.
   */
  private View yearLlView;

  private View monthLlView;

  private View todayView;

  private View goBackView;

  public AttendChartActivity_ViewBinding(AttendChartActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AttendChartActivity_ViewBinding(final AttendChartActivity target, View source) {
    this.target = target;

    View view;
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // The back control is both a field and a click target; it calls onViewClicked, not onClick.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.showEchart = Utils.findRequiredViewAsType(source, R.id.show_echart, "field 'showEchart'", WebView.class);
    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    // The year and month containers share onClick. The tvDateYear text view gets no listener of
    // its own, so taps reach onClick through the container's id.
    view = Utils.findRequiredView(source, R.id.tv_date_year_ll, "field 'tvDateYearLl' and method 'onClick'");
    target.tvDateYearLl = Utils.castView(view, R.id.tv_date_year_ll, "field 'tvDateYearLl'", LinearLayout.class);
    yearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_month_ll, "field 'tvDateMonthLl' and method 'onClick'");
    target.tvDateMonthLl = Utils.castView(view, R.id.tv_date_month_ll, "field 'tvDateMonthLl'", LinearLayout.class);
    monthLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_totoday, "field 'tvTotoday' and method 'onClick'");
    target.tvTotoday = Utils.castView(view, R.id.tv_totoday, "field 'tvTotoday'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendChartActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeHeadTitle = null;
    target.includeHeadProgress = null;
    target.includeHeadRight = null;
    target.includeHeadGoback = null;
    target.showEchart = null;
    target.tvDateYear = null;
    target.tvDateMonth = null;
    target.tvDateYearLl = null;
    target.tvDateMonthLl = null;
    target.tvTotoday = null;

    // Removing the listeners drops their captured reference to the activity; each view is then
    // released.
    goBackView.setOnClickListener(null);
    goBackView = null;
    yearLlView.setOnClickListener(null);
    yearLlView = null;
    monthLlView.setOnClickListener(null);
    monthLlView = null;
    todayView.setOnClickListener(null);
    todayView = null;
  }
}
