/*
 * Connects AttendRecordActivity's fields to views in its layout and routes clicks on seven views
 * to its onClick. The constructor looks up each view with findRequiredView, which fails when an id
 * is absent, casts it into the target's field, and keeps the clickable views in its own fields.
 * unbind nulls the target's fields and detaches those listeners, and it may run only once.
 */
package info.jalnoria.taurus.ui.activity.attendance;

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

public class AttendRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already released.
   */
  private AttendRecordActivity target;

  /**
   * Held only so that unbind can remove their click listeners.
   */
  private View tvTotodayView;
  private View tvDateYearView;
  private View tvDateMonthView;
  private View btnBottomView;
  private View logcontentInfoView;
  private View tvDateYearLlView;
  private View includeHeadGobackView;

  public AttendRecordActivity_ViewBinding(AttendRecordActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public AttendRecordActivity_ViewBinding(final AttendRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_totoday, "field 'tvTotoday' and method 'onClick'");
    target.tvTotoday = Utils.castView(view, R.id.tv_totoday, "field 'tvTotoday'", TextView.class);
    tvTotodayView = view;
    // Every listener forwards to the same onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_year, "field 'tvDateYear' and method 'onClick'");
    target.tvDateYear = Utils.castView(view, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    tvDateYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_month, "field 'tvDateMonth' and method 'onClick'");
    target.tvDateMonth = Utils.castView(view, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    tvDateMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.joblogcontent = Utils.findRequiredViewAsType(source, R.id.joblogcontent, "field 'joblogcontent'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.logcontent_info, "field 'logcontentInfo' and method 'onClick'");
    target.logcontentInfo = Utils.castView(view, R.id.logcontent_info, "field 'logcontentInfo'", RelativeLayout.class);
    logcontentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container and the back button have no field and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_date_year_ll, "method 'onClick'");
    tvDateYearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    includeHeadGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendRecordActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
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

    // Removing the listeners drops their references to the activity.
    tvTotodayView.setOnClickListener(null);
    tvTotodayView = null;
    tvDateYearView.setOnClickListener(null);
    tvDateYearView = null;
    tvDateMonthView.setOnClickListener(null);
    tvDateMonthView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    logcontentInfoView.setOnClickListener(null);
    logcontentInfoView = null;
    tvDateYearLlView.setOnClickListener(null);
    tvDateYearLlView = null;
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
  }
}
