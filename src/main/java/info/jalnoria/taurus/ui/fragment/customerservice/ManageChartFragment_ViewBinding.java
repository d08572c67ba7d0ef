/*
 * Connects each view field of a ManageChartFragment to the view with the matching id inside a
 * given root view, and clears those fields again later. The constructor does every lookup at once.
 * If the layout lacks any one id, construction stops with an exception at that field. The fields
 * before it stay set and the ones after it are never reached. unbind drops the fragment and nulls
 * every field the constructor set, and it may run only once per instance.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.weavey.loading.lib.LoadingLayout;

import info.jalnoria.taurus.R;

public class ManageChartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as a sign that it
   * already ran.
   */
  private ManageChartFragment target;

  /**
   * source must be a root that holds every id below. findRequiredViewAsType also checks the view's
   * class, and the quoted field text is used in the exception message when a lookup or cast fails.
   */
  public ManageChartFragment_ViewBinding(ManageChartFragment target, View source) {
    this.target = target;

    target.tvThis1 = Utils.findRequiredViewAsType(source, R.id.tv_this1, "field 'tvThis1'", TextView.class);
    target.tvRank1 = Utils.findRequiredViewAsType(source, R.id.tv_rank1, "field 'tvRank1'", TextView.class);
    target.goranknext = Utils.findRequiredViewAsType(source, R.id.goranknext, "field 'goranknext'", ImageView.class);
    // Plain View fields use findRequiredView, which checks only that the id exists, because no
    // cast is needed.
    target.viewThis1_1 = Utils.findRequiredView(source, R.id.view_this1_1, "field 'viewThis1_1'");
    target.viewThis1_2 = Utils.findRequiredView(source, R.id.view_this1_2, "field 'viewThis1_2'");
    target.viewThis3_1 = Utils.findRequiredView(source, R.id.view_this3_1, "field 'viewThis3_1'");
    target.viewThis3_2 = Utils.findRequiredView(source, R.id.view_this3_2, "field 'viewThis3_2'");
    target.vpBar1 = Utils.findRequiredViewAsType(source, R.id.vp_bar1, "field 'vpBar1'", ViewPager.class);
    target.mChart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart1'", BarChart.class);
    target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", LinearLayout.class);
    target.tvLast2 = Utils.findRequiredViewAsType(source, R.id.tv_last2, "field 'tvLast2'", TextView.class);
    target.tvRank2 = Utils.findRequiredViewAsType(source, R.id.tv_rank2, "field 'tvRank2'", TextView.class);
    target.mUpComName = Utils.findRequiredViewAsType(source, R.id.upComName, "field 'mUpComName'", TextView.class);
    target.goranknext2 = Utils.findRequiredViewAsType(source, R.id.goranknext2, "field 'goranknext2'", ImageView.class);
    target.viewThis2 = Utils.findRequiredView(source, R.id.view_this2, "field 'viewThis2'");
    target.viewThis4 = Utils.findRequiredView(source, R.id.view_this4, "field 'viewThis4'");
    target.vpBar2 = Utils.findRequiredViewAsType(source, R.id.vp_bar2, "field 'vpBar2'", ViewPager.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'mChart2'", BarChart.class);
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_manage, "field 'mLoadingLayout'", LoadingLayout.class);
    target.barSetName11 = Utils.findRequiredViewAsType(source, R.id.barSetName11, "field 'barSetName11'", TextView.class);
    target.barSetName21 = Utils.findRequiredViewAsType(source, R.id.barSetName21, "field 'barSetName21'", TextView.class);
    target.dashline1 = Utils.findRequiredView(source, R.id.dashline1, "field 'dashline1'");
    target.dashline2 = Utils.findRequiredView(source, R.id.dashline2, "field 'dashline2'");
    target.barSetName12 = Utils.findRequiredViewAsType(source, R.id.barSetName12, "field 'barSetName12'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.monthChart = Utils.findRequiredViewAsType(source, R.id.ll_manage_chart_month, "field 'monthChart'", LinearLayout.class);
    target.yearChart = Utils.findRequiredViewAsType(source, R.id.ll_manage_chart_year, "field 'yearChart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManageChartFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first; the resets below go through the local copy taken
    // above.
    this.target = null;

    // Once this block ends, the fragment holds no view references, so code that reads these fields
    // after unbind gets null.
    target.tvThis1 = null;
    target.tvRank1 = null;
    target.goranknext = null;
    target.viewThis1_1 = null;
    target.viewThis1_2 = null;
    target.viewThis3_1 = null;
    target.viewThis3_2 = null;
    target.vpBar1 = null;
    target.mChart1 = null;
    target.dot1 = null;
    target.tvLast2 = null;
    target.tvRank2 = null;
    target.mUpComName = null;
    target.goranknext2 = null;
    target.viewThis2 = null;
    target.viewThis4 = null;
    target.vpBar2 = null;
    target.mChart2 = null;
    target.dot2 = null;
    target.mLoadingLayout = null;
    target.barSetName11 = null;
    target.barSetName21 = null;
    target.dashline1 = null;
    target.dashline2 = null;
    target.barSetName12 = null;
    target.rootLayout = null;
    target.monthChart = null;
    target.yearChart = null;
  }
}
