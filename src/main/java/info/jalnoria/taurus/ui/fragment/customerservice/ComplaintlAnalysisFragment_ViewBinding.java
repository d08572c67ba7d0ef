/*
 * Connects six annotated fields of ComplaintlAnalysisFragment to views in an inflated layout, then
 * releases them. The constructor looks up each id in source and casts the view to the field's
 * type. unbind sets the same fields and the stored target back to null.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import info.jalnoria.taurus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ComplaintlAnalysisFragment_ViewBinding implements Unbinder {
  private ComplaintlAnalysisFragment target;

  public ComplaintlAnalysisFragment_ViewBinding(ComplaintlAnalysisFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another class.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.pieChart2, "field 'mChart2'", PieChart.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.ll_date_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.tvUndealNum = Utils.findRequiredViewAsType(source, R.id.tv_undeal_num, "field 'tvUndealNum'", TextView.class);
    target.tvTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'tvTitleLine'", TextView.class);
    target.tvTitlePie = Utils.findRequiredViewAsType(source, R.id.tv_title_pie, "field 'tvTitlePie'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintlAnalysisFragment target = this.target;
    // Each binding can be released only once: target is nulled before the fields, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's network callbacks see null views and return early.
    target.lineChart = null;
    target.mChart2 = null;
    target.mIndicator = null;
    target.tvUndealNum = null;
    target.tvTitleLine = null;
    target.tvTitlePie = null;
  }
}
