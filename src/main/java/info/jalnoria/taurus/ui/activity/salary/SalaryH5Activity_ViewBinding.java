/*
 * Binds the views of a SalaryH5Activity layout to the activity's fields and sends their clicks to
 * its handlers, then undoes both on unbind. The constructor looks up each required view by id
 * under a source view and casts it to the field's type. For the four clickable views it also keeps
 * a private reference, so that unbind can later detach the listener from that same view. Unbind
 * may run only once after construction; a second call throws because the target reference is
 * already cleared.
 */
package info.jalnoria.taurus.ui.activity.salary;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class SalaryH5Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind knows the bindings were
   * already cleared.
   */
  private SalaryH5Activity target;

  /**
   * Kept only so unbind can remove the click listener from the exact view instance that received
   * it.
   */
  private View includeHeadGobackView;

  private View tvDateYearLlView;

  private View tvDateMonthLlView;

  private View tvTotodayView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's view hierarchy.
   */
  public SalaryH5Activity_ViewBinding(SalaryH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalaryH5Activity_ViewBinding(final SalaryH5Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description string, if the id is missing or the
    // view has another type, so removing one of these ids from the layout makes construction fail.
    target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
    target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
    target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
    // Clickable views are looked up and cast in two steps so the raw View can be stored and given
    // a listener; the description also names the handler for error messages.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onViewClicked'");
    target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
    includeHeadGobackView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The go-back view calls the no-argument onViewClicked, while the date and today views
        // pass the clicked view to onClick so one handler can branch on its id.
        target.onViewClicked();
      }
    });
    target.showEchart = Utils.findRequiredViewAsType(source, R.id.show_echart, "field 'showEchart'", WebView.class);
    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_year_ll, "field 'tvDateYearLl' and method 'onClick'");
    target.tvDateYearLl = Utils.castView(view, R.id.tv_date_year_ll, "field 'tvDateYearLl'", LinearLayout.class);
    tvDateYearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_month_ll, "field 'tvDateMonthLl' and method 'onClick'");
    target.tvDateMonthLl = Utils.castView(view, R.id.tv_date_month_ll, "field 'tvDateMonthLl'", LinearLayout.class);
    tvDateMonthLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_totoday, "field 'tvTotoday' and method 'onClick'");
    target.tvTotoday = Utils.castView(view, R.id.tv_totoday, "field 'tvTotoday'", TextView.class);
    tvTotodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SalaryH5Activity target = this.target;
    // Guard that makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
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

    // Each anonymous listener captured target, so it is detached here; otherwise the views would
    // keep the activity reachable.
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
    tvDateYearLlView.setOnClickListener(null);
    tvDateYearLlView = null;
    tvDateMonthLlView.setOnClickListener(null);
    tvDateMonthLlView = null;
    tvTotodayView.setOnClickListener(null);
    tvTotodayView = null;
  }
}
