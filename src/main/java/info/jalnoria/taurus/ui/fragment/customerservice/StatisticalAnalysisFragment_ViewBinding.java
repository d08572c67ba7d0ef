/*
 * Fills StatisticalAnalysisFragment's two pie charts and its check text from views under a root
 * view, and throws if any id is missing or has another class. unbind clears the same three fields
 * and rejects a second call with IllegalStateException.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import info.jalnoria.taurus.R;

public class StatisticalAnalysisFragment_ViewBinding implements Unbinder {
  private StatisticalAnalysisFragment target;

  public StatisticalAnalysisFragment_ViewBinding(StatisticalAnalysisFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.pieChart2, "field 'mChart2'", PieChart.class);
    target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticalAnalysisFragment target = this.target;
    // target becomes null on the first unbind, which makes this check fail on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mChart2 = null;
    target.mTvCheck = null;
  }
}
