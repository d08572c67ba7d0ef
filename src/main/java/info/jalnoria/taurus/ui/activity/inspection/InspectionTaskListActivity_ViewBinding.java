/*
 * Binds the inspection task list screen's views into the activity and sends taps on eight of them
 * to the activity's onClickView method. The constructor looks up each id under a root view and
 * assigns the activity's fields, and for clickable ids it also attaches a debouncing listener and
 * keeps the view in a private field. unbind may be called once; it nulls the activity's fields and
 * uses the private references to detach every listener.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class InspectionTaskListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; that null value is how a repeated unbind is
   * detected.
   */
  private InspectionTaskListActivity target;

  /**
   * The day, week, month, year and season selectors, the start button, go-back and the bottom
   * baobei view each get a private reference so unbind can clear their listeners.
   */
  private View viewDay;

  private View viewWeek;

  private View viewMonth;

  private View viewYear;

  private View viewSeason;

  private View viewStart;

  private View viewGoBack;

  private View viewBaobei;

  public InspectionTaskListActivity_ViewBinding(InspectionTaskListActivity target) {
    // Binds against the window's decor view, which only contains these ids once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionTaskListActivity_ViewBinding(final InspectionTaskListActivity target,
      View source) {
    this.target = target;

    View view;
    // The title and right header views are only injected as fields, with no click binding, unlike
    // the activity screen, which makes the right header clickable.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'myTitle'", TextView.class);
    target.myRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'myRight'", TextView.class);
    // The lookup throws IllegalStateException with this description if the layout lacks the id,
    // and the cast that follows fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.list_select_day, "field 'myDay' and method 'onClickView'");
    target.myDay = Utils.castView(view, R.id.list_select_day, "field 'myDay'", TextView.class);
    viewDay = view;
    // All eight listeners call target.onClickView, so that method has to branch on the clicked
    // view's id. The debouncing base class drops taps that repeat too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_select_week, "field 'myWeek' and method 'onClickView'");
    target.myWeek = Utils.castView(view, R.id.list_select_week, "field 'myWeek'", TextView.class);
    viewWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_select_month, "field 'myMonth' and method 'onClickView'");
    target.myMonth = Utils.castView(view, R.id.list_select_month, "field 'myMonth'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_select_year, "field 'myYear' and method 'onClickView'");
    target.myYear = Utils.castView(view, R.id.list_select_year, "field 'myYear'", TextView.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_select_season, "field 'mySeason' and method 'onClickView'");
    target.mySeason = Utils.castView(view, R.id.list_select_season, "field 'mySeason'", TextView.class);
    viewSeason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The RecyclerView and bottom LinearLayout are field-only bindings and so get no private view
    // reference.
    target.myInspectionList = Utils.findRequiredViewAsType(source, R.id.inspection_select_list, "field 'myInspectionList'", RecyclerView.class);
    target.myBottom = Utils.findRequiredViewAsType(source, R.id.list_bottom_layout, "field 'myBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.list_bottom_start, "field 'myStart' and method 'onClickView'");
    target.myStart = Utils.castView(view, R.id.list_bottom_start, "field 'myStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Go-back and baobei are bound only to the click method, so these private fields are the only
    // references to them.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClickView'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_bottom_baobei, "method 'onClickView'");
    viewBaobei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionTaskListActivity target = this.target;
    // Throws if unbind has already run, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the ten injected activity fields before the listeners are detached.
    target.myTitle = null;
    target.myRight = null;
    target.myDay = null;
    target.myWeek = null;
    target.myMonth = null;
    target.myYear = null;
    target.mySeason = null;
    target.myInspectionList = null;
    target.myBottom = null;
    target.myStart = null;

    // Removing each listener drops the captured activity reference held by the view, then the
    // private reference is cleared.
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewSeason.setOnClickListener(null);
    viewSeason = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewBaobei.setOnClickListener(null);
    viewBaobei = null;
  }
}
