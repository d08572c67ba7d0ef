/*
 * Connects the fragment's seven view fields to views found by id in a given root view, and sets
 * them back to null on unbind. The constructor fails if a view is missing or has another type, and
 * unbind can run only once.
 */
package info.jalnoria.taurus.ui.fragment.repair;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RepairAnalysisFragment_ViewBinding implements Unbinder {
  private RepairAnalysisFragment target;

  /**
   * Each field receives the view with its id, cast to the field's type. The string names the field
   * in any error.
   */
  public RepairAnalysisFragment_ViewBinding(RepairAnalysisFragment target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.pieChart2, "field 'mChart2'", PieChart.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.ll_date_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.tvTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'tvTitleLine'", TextView.class);
    target.tvTitlePie = Utils.findRequiredViewAsType(source, R.id.tv_title_pie, "field 'tvTitlePie'", TextView.class);
    target.tvUndealNum = Utils.findRequiredViewAsType(source, R.id.tv_undeal_num, "field 'tvUndealNum'", TextView.class);
    target.tvUndealTip = Utils.findRequiredViewAsType(source, R.id.tv_undeal_tip, "field 'tvUndealTip'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairAnalysisFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's reply callbacks test these nulled fields before they update any view.
    target.lineChart = null;
    target.mChart2 = null;
    target.mIndicator = null;
    target.tvTitleLine = null;
    target.tvTitlePie = null;
    target.tvUndealNum = null;
    target.tvUndealTip = null;
  }
}
