/*
 * Draws two donut charts showing the shares of users who have and have not paid, using fixed
 * arrays in the class rather than network data. initView runs one setup per chart, and each setup
 * gives its chart the same look and calls setData. setData turns a name array and a value array
 * into slices, colors and outside labels. The fragment is the tap listener for both charts and
 * only logs the taps, while the check text shows a toast. getInstance keeps one instance in a
 * static field.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.MyColorTemplate;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.util.ArrayList;

/**
 * 收缴统计
 */
public class StatisticalAnalysisFragment extends BaseFragment implements
        OnChartValueSelectedListener {
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.pieChart2)
    PieChart mChart2;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    /**
     * Slice names paired by index with mValues; mParties2 pairs with mValues2 the same way.
     */
    protected String[] mParties = new String[] {
            "欠缴用户数", "已缴用户数"
    };
    protected String[] mParties2 = new String[] {
            "未缴用户数", "已缴用户数"
    };
    /**
     * Each pair sums to 100, so the drawn percentages equal these numbers: 25.14 / (25.14 + 74.86)
     * × 100 = 25.14%.
     */
    protected float[] mValues = {25.14f,74.86f};
    protected float[] mValues2 = {35.2f,64.8f};
    private static StatisticalAnalysisFragment fragment1;

    /**
     * Creates the fragment on the first call; every later call returns that same object.
     */
    public static StatisticalAnalysisFragment getInstance(){
        if(fragment1 == null){
            fragment1 = new StatisticalAnalysisFragment();
        }
        return fragment1;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_statistical_analysis;
    }

    @Override
    protected void initListener() {
        // Tapping the check text only shows a toast saying no details are available yet.
        mTvCheck.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showToast("暂无详情");
                }
        });
    }

    @Override
    protected void initView() {
        // Both setups register this fragment as the selection listener, so a tap on either chart
        // reaches onValueSelected.
        initPieChart();//初始化图表
        initPieChart2();//初始化图表2
    }
    /**
     * 图2配置
     */
    private void initPieChart2() {
        // In percent mode the chart divides each value by the chart's total, and PercentFormatter
        // then adds the % sign.
        mChart2.setUsePercentValues(true);
        mChart2.getDescription().setEnabled(false);
        mChart2.setExtraOffsets(5, 10, 5, 5);
        mChart2.setDragDecelerationFrictionCoef(0.95f);
        mChart2.setCenterText("预收");
        mChart2.setDrawHoleEnabled(true);
        mChart2.setHoleColor(Color.WHITE);
        mChart2.setTransparentCircleColor(Color.WHITE);
        mChart2.setTransparentCircleAlpha(110);
        // Both radii are percentages of the pie radius, so the white ring at alpha 110 spans from
        // 46% to 53%.
        mChart2.setHoleRadius(46f);
        mChart2.setTransparentCircleRadius(53f);
        mChart2.setDrawCenterText(true);
        mChart2.setRotationAngle(0);
        // With rotation off, the start angle of 0 stays fixed, but taps still highlight slices.
        mChart2.setRotationEnabled(false);
        mChart2.setHighlightPerTapEnabled(true);
        mChart2.setOnChartValueSelectedListener(this);
        setData(2, mValues2, mParties2,mChart2);
        // Slices animate in along Y over 1400 ms.
        mChart2.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // The legend is drawn outside the pie at the top right, one entry per line.
        Legend l = mChart2.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setEnabled(true);
        // getResources needs the fragment to be attached, so this setup must run while it has a
        // context.
        mChart2.setEntryLabelColor(getResources().getColor(R.color.theme_color));
        mChart2.setEntryLabelTextSize(11f);
    }
    /**
     * 图配置
     */
    private void initPieChart() {
        // Same settings as initPieChart2 except for the center text and the mValues and mParties
        // pair.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText("收缴统计");
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(46f);
        mChart.setTransparentCircleRadius(53f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(this);
        setData(2, mValues, mParties,mChart);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setEnabled(true);
        mChart.setEntryLabelColor(getResources().getColor(R.color.theme_color));
        mChart.setEntryLabelTextSize(11f);
    }

    @Override
    protected void initData() {

    }

    /**
     * count must not exceed the length of range or names, or the loop throws
     * ArrayIndexOutOfBoundsException; both callers pass 2 with two-element arrays.
     */
    private void setData(int count, float[] range, String[] names, PieChart chart) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for(int index = 0;index<count;index++) {
                entries.add(new PieEntry(range[index],names[index],null));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Slices take LIBERTY_COLORS in order and wrap around when there are more slices than
        // colors; the index 2 used below needs at least three colors.
        for (int c : MyColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        dataSet.setColors(colors);
        // Label lines start at 80% of the slice radius, with two segments of lengths 0.2 and 0.4
        // as the library measures them.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueTextColor(MyColorTemplate.LIBERTY_COLORS[2]);
        dataSet.setValueLineColor(MyColorTemplate.LIBERTY_COLORS[2]);
        // Both the name and the percentage sit outside the slice, at the end of those lines.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        // This applies to every data set in data, so the value text ends up in theme_color,
        // replacing the LIBERTY_COLORS[2] text color set above; the value lines keep that color.
        data.setValueTextColor(getResources().getColor(R.color.theme_color));
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Returns early for a null entry; for a real tap, h.getX() is the slice index that gets
        // logged.
        if (e == null) {
            return;
        }
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }
}
