/*
 * Binds the sentiment calendar screen's views to fields of SentimentMainActivity and routes clicks
 * on seven views to its single onClick, which switches on the view id. Five of these views are
 * also stored in target fields. The year-label container and the back header are looked up only to
 * attach listeners. Every clicked view is held in a field of its own, so unbind() can detach its
 * listener after the target's fields are nulled.
 */
package info.jalnoria.taurus.ui.activity.sentiment;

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

public class SentimentMainActivity_ViewBinding implements Unbinder {
  private SentimentMainActivity target;

  private View view2131297465;

  private View view2131296688;

  private View view2131297597;

  private View view2131297455;

  private View view2131297818;

  private View view2131299794;

  private View view2131296512;

  public SentimentMainActivity_ViewBinding(SentimentMainActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type throws IllegalStateException naming the field or method. A
   * layout without any one of these ids therefore fails at bind time, before any callback runs.
   */
  public SentimentMainActivity_ViewBinding(final SentimentMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_totoday, "field 'tvTotoday' and method 'onClick'");
    target.tvTotoday = Utils.castView(view, R.id.tv_totoday, "field 'tvTotoday'", TextView.class);
    view2131297465 = view;
    // A debounced listener drops a rapid second tap, so one tap runs onClick once; for example,
    // one tap on the content row sends one detail request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_year, "field 'tvDateYear' and method 'onClick'");
    target.tvDateYear = Utils.castView(view, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_month, "field 'tvDateMonth' and method 'onClick'");
    target.tvDateMonth = Utils.castView(view, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    view2131296688 = view;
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
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, with no target field. onClick handles this id together with the
    // year label.
    view = Utils.findRequiredView(source, R.id.tv_date_year_ll, "method 'onClick'");
    view2131299794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back header gets only a listener. onClick finishes the screen only while imgNext is
    // still bound.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SentimentMainActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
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

    // Detaches all seven listeners through the stored views, so none can call into the activity
    // after unbinding.
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131299794.setOnClickListener(null);
    view2131299794 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
