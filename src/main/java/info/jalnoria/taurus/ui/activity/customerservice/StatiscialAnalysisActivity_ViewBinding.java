/*
 * Wires the views of a StatiscialAnalysisActivity layout into the activity's fields and sends
 * clicks on six of them to the activity's single onBack method. The constructor finds each view by
 * id under the source view; the description string is what the error reports if a required view is
 * absent or has the wrong type. Each view that gets a listener is also kept in a private field of
 * this class so unbind can detach it later. unbind clears the activity's fields and the listeners,
 * and it may be called only once.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class StatiscialAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the "still bound" marker: unbind sets it to null, and a second unbind then throws.
   */
  private StatiscialAnalysisActivity target;

  /**
   * Private copies of each view that received a click listener, kept because unbind nulls the
   * activity's own fields before it detaches the listeners.
   */
  private View view7f090d35;

  private View view7f090c81;

  private View view7f090736;

  private View view7f0904c3;

  private View view7f090477;

  private View view7f0908a4;

  public StatiscialAnalysisActivity_ViewBinding(StatiscialAnalysisActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StatiscialAnalysisActivity_ViewBinding(final StatiscialAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'tvTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_statiscial, "field 'mLoading'", LoadingLayout.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onBack'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    view7f090d35 = view;
    // Every clickable view forwards to the same onBack, so onBack has to branch on the clicked
    // view's id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_roomcount, "field 'tvRoomCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_floorName, "field 'tvFloorName' and method 'onBack'");
    target.tvFloorName = Utils.castView(view, R.id.tv_floorName, "field 'tvFloorName'", TextView.class);
    view7f090c81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvUsrName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsrName'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.pieChart2, "field 'mChart2'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.more_detail, "field 'moreDetail' and method 'onBack'");
    target.moreDetail = Utils.castView(view, R.id.more_detail, "field 'moreDetail'", TextView.class);
    view7f090736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // Views bound only for a click are not stored in the activity; only the local copy here
    // remembers them.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onBack'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "method 'onBack'");
    view7f090477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_next, "method 'onBack'");
    view7f0908a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatiscialAnalysisActivity target = this.target;
    // Clearing the reference before anything else makes a repeated call fail fast instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mLoading = null;
    target.tvRank = null;
    target.tvRoomCount = null;
    target.tvFloorName = null;
    target.tvProjectName = null;
    target.tvCompany = null;
    target.tvUsrName = null;
    target.mChart = null;
    target.mChart2 = null;
    target.moreDetail = null;

    // Listeners are detached through the saved copies because the activity's own references were
    // nulled just above.
    view7f090d35.setOnClickListener(null);
    view7f090d35 = null;
    view7f090c81.setOnClickListener(null);
    view7f090c81 = null;
    view7f090736.setOnClickListener(null);
    view7f090736 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090477.setOnClickListener(null);
    view7f090477 = null;
    view7f0908a4.setOnClickListener(null);
    view7f0908a4 = null;
  }
}
