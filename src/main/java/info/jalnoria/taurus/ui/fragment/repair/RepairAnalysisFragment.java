/*
 * Shows repair statistics in three parts: a line chart of repair counts per year and month, a pie
 * chart of repair types for a day, week or month tab, and the number of unhandled repairs.
 * initView sets up both charts and the tab bar, then sends three POST requests that carry the
 * stored username and accessKey. getData with type 0 fills the line chart, and with types 1 to 3
 * it fills the pie chart through setData. A tab click calls getData again with index + 1, and
 * mPieType lets only the latest pie request change the chart. Each reply checks a bound view for
 * null first, because unbinding clears those fields while a request may still be running.
 */
package info.jalnoria.taurus.ui.fragment.repair;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.statics.ComplaintTypeEntity;
import info.jalnoria.taurus.entity.statics.ComplantStatiscEntity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.MyColorTemplate;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.widget.DetailsMarkerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import okhttp3.Call;

/**
 * @description 报修统计分析页面
 */

public class RepairAnalysisFragment extends BaseFragment implements OnChartValueSelectedListener {

    /**
     * One shared instance while it is alive. It is created on the first getInstance() call and
     * dropped when it is destroyed, so bound views and the lists below carry over between uses.
     */
    private static RepairAnalysisFragment fragment1;

    /**
     * The binding class fills these fields and sets them back to null in its unbind, which is why
     * the reply callbacks test mChart2 and tvUndealNum before they touch any view.
     */
    @BindView(R.id.lineChart)
    LineChart lineChart;

    @BindView(R.id.pieChart2)
    PieChart mChart2;

    @BindView(R.id.ll_date_indicator)
    MagicIndicator mIndicator;

    @BindView(R.id.tv_undeal_num)
    TextView tvUndealNum;

    @BindView(R.id.tv_title_line)
    TextView tvTitleLine;

    @BindView(R.id.tv_title_pie)
    TextView tvTitlePie;

    @BindView(R.id.tv_undeal_tip)
    TextView tvUndealTip;

    protected String[] mParties = new String[]{
            "欠缴用户数", "已缴用户数"
    };

    protected String[] mParties2 = new String[]{
            "未缴用户数", "已缴用户数"
    };
    protected float[] mValues = {25.14f, 74.86f};
    protected float[] mValues2 = {35.20f, 64.80f};

    /**
     * Holds the monthly counts behind the line chart. In setLineData, index i becomes both the x
     * value i and the label at position i on the axis.
     */
    private List<ComplantStatiscEntity> statiscEntities = new ArrayList<>();

    /**
     * Holds the type slices behind the pie chart. Each accepted pie reply clears and refills this
     * list before setData reads it.
     */
    private List<ComplaintTypeEntity> typeEntities = new ArrayList<>();

    private ComplantStatiscEntity mEntity;

    /**
     * Type of the latest pie request. Pie responses for any other type are ignored.
     */
    private int mPieType = 3;

    /**
     * Titles for the day, week and month tabs. Tab index i requests pie type i + 1, so index 2
     * matches the starting mPieType of 3.
     */
    String[] tabs = new String[]{"日", "周", "月"};

    /**
     * Creates the fragment on the first call and returns that same object on every later call
     * until it is destroyed.
     */
    public static RepairAnalysisFragment getInstance() {

        if (fragment1 == null) {
            fragment1 = new RepairAnalysisFragment();

        }
        return fragment1;

    }

    @Override
    protected int getRootViewId() {

        return R.layout.fragment_complaint_analysis;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        tvTitleLine.setText("报修数量统计分析");
        tvTitlePie.setText("报修类型占比分析");
        tvUndealTip.setText("未处理报修数量(件)");

        initLineChart();
        initPieChart2();
        initIndicator();

        // Sends the line chart request (type 0), then the unhandled count request, then the
        // monthly pie request (type 3), which matches the tab that initIndicator preselects. Each
        // reply updates only its own views.
        getData(Constants.repair_complaintCount, 0);
        getToDoComplantNum();
        getData(Constants.repair_statisticsList, 3);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only while it still points at this object, so destroying an
        // older instance cannot drop a newer one.
        if (fragment1 == this) {
            fragment1 = null;
        }
    }


    private void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each title inflates its own layout. The listener below changes only that
                // layout's text and background views.
                final CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);

                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = simplePagerTitleView.findViewById(R.id.title_text);
                final LinearLayout llBg = simplePagerTitleView.findViewById(R.id.ll_bg);

                titleText.setText(tabs[index]);

                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.WHITE);
                        llBg.setBackgroundResource(R.drawable.bg_theme_color);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.GRAY);
                        llBg.setBackgroundResource(R.drawable.bg_grey_color);
                    }


                    // While the user scrolls between tabs, only the background switches. The text
                    // colour changes only in onSelected or onDeselected.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        llBg.setBackgroundResource(R.drawable.bg_grey_color);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        llBg.setBackgroundResource(R.drawable.bg_theme_color);
                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A click updates the title and the indicator directly, then requests pie
                        // type index + 1. For example, tapping 周 (index 1) requests type 2 and
                        // makes 2 the latest mPieType.
                        simplePagerTitleView.onSelected(index, 3);
                        mIndicator.onPageSelected(index);

                        getData(Constants.repair_statisticsList, index + 1);

                    }

                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn, so the selected tab shows only through its title's
                // background.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Starts on 月 (index 2) to match the type 3 pie request that initView sends.
        mIndicator.onPageSelected(2);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Draws the splitter drawable only between neighbouring titles, inset by 15dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
    }

    private void initLineChart() {

        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);

        // disable scaling, keep touch gestures
        lineChart.setScaleEnabled(false);
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.GRAY);
        lineChart.setBorderColor(Color.BLUE);
        lineChart.setTouchEnabled(true);

        // enable dragging
        lineChart.setDragEnabled(true);

        //设置背景Y轴
        lineChart.getAxisLeft().setDrawGridLines(true);
        lineChart.getAxisLeft().setEnabled(false);
        //隐藏右坐标轴
        lineChart.getAxisRight().setEnabled(false);

        //设置绘图区距离图表边缘的偏移线
        lineChart.setExtraTopOffset(10);

        XAxis xAxis = lineChart.getXAxis();
        //下方显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#8F8E94"));
        xAxis.setTextSize(10f);
        xAxis.setYOffset(15f);
        //设置false后不显示网格纵轴线
        xAxis.setDrawGridLines(false);

        // A granularity of 1 keeps the x labels on whole indices, so each label maps to exactly
        // one entry of statiscEntities through the index formatter set in setLineData.
        xAxis.setGranularity(1f);
    }

    private void initPieChart2() {

        // Percent mode makes the chart work with each slice's share of the total. Each slice label
        // also carries its own rounded percentage, built in setData.
        mChart2.setUsePercentValues(true);

        mChart2.getDescription().setEnabled(false);
        mChart2.setDrawMarkers(false);

        //设置离内容的距离
        mChart2.setExtraOffsets(5, 10, 5, 5);

        // changes the drag sensitivity
        mChart2.setDragDecelerationFrictionCoef(0.95f);

        //无数据提示文字大小（paint 7 为提示信息画笔）
        mChart2.getPaint(7).setTextSize(UIUtil.dip2px(getContext(),15));

        //设置饼状图是否是空心
        //绘制饼状图中间的小圆Hole
        mChart2.setDrawHoleEnabled(false);
        mChart2.setHoleColor(Color.WHITE);
        mChart2.setTransparentCircleColor(Color.WHITE);
        mChart2.setTransparentCircleAlpha(110);

        mChart2.setHoleRadius(0);
        //上面绘制的圆旁边的小圆和透明度
        mChart2.setTransparentCircleRadius(0);

        //是否绘制中间圆的值
        mChart2.setDrawCenterText(true);

        //默认的旋转角度，即动画旋转的角度
        mChart2.setRotationAngle(0);

        // disable rotation of the chart by touch
        mChart2.setRotationEnabled(false);

        // Tapping a slice highlights it and reports it to onValueSelected through the listener set
        // below.
        mChart2.setHighlightPerTapEnabled(true);

        //点击图表中数据的监听
        mChart2.setOnChartValueSelectedListener(this);

        //设置启动动画
        mChart2.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart2.getLegend();
        //设置图例的显示位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);

        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);

        l.setDrawInside(false);
        l.setTextSize(14);
        l.setTextColor(Color.parseColor("#FF4A4A4A"));

        //是否绘制图例
        l.setEnabled(true);

        mChart2.setEntryLabelColor(getResources().getColor(R.color.theme_color));
        mChart2.setEntryLabelTextSize(11f);

    }

    /**
     * 设置折线图数据
     */
    private void setLineData() {

        // Entry x is the list index, not a date. The formatter below turns index i back into its
        // year-and-month label. An empty list gives no entries.
        List<Entry> yValues1 = new ArrayList<>();
        for (int i = 0; i < statiscEntities.size(); i++) {
            yValues1.add(new Entry(i,statiscEntities.get(i).getCount()));
        }

        List<String> xValues = new ArrayList<>();
        for (int i = 0; i < statiscEntities.size(); i++) {
            // The label for index i is year + 年 + month + 月. Labels are built in the same order as
            // the entries, so label i sits under point i.
            xValues.add(statiscEntities.get(i).getYear() + "年" + statiscEntities.get(i).getMonth() + "月");
        }

        XAxis xAxis = lineChart.getXAxis();
        IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValues);
        xAxis.setValueFormatter(formatter);
        xAxis.setLabelRotationAngle(45);

        // A new marker view is made on each load and shown when a point is highlighted. It is
        // given this chart so it can place itself within the chart's bounds.
        DetailsMarkerView detailsMarkerView = new DetailsMarkerView(context,R.layout.chart_marker_layout);
        detailsMarkerView.setChartView(lineChart);
        lineChart.setMarker(detailsMarkerView);

        //设置折现的节点的值
        LineDataSet lineDataSet1 = new LineDataSet(yValues1,null);
        lineDataSet1.setCircleColor(Color.parseColor("#379DFF"));
        //设置折线节点的圆点颜色
        lineDataSet1.setCircleColorHole(Color.parseColor("#379DFF"));

        //设置圆点的半径大小
        lineDataSet1.setCircleRadius(5f);

        lineDataSet1.setDrawHighlightIndicators(true);

        //禁用显示折线节点的值
        lineDataSet1.setDrawValues(false);

        //设置线的颜色
        lineDataSet1.setColor(Color.parseColor("#379DFF"));

        //图表和X轴形成的区域是否填充背景色
        lineDataSet1.setDrawFilled(true);

        //设置渐变颜色
        Drawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor("#FFD6E7FF"), Color.parseColor("#FFFFFFFF")});
        lineDataSet1.setFillDrawable(drawable);

        //设置折线的宽度
        lineDataSet1.setLineWidth(2f);

        //设置完属性后加入集合中
        LineData lineData = new LineData(lineDataSet1);

        // Setting the data and calling notifyDataSetChanged recalculates the axis ranges, and
        // invalidate then redraws the chart with the new points.
        lineChart.setData(lineData);

        lineChart.notifyDataSetChanged();
        lineChart.invalidate();

    }

    /**
     * 未处理报修Num
     */
    private void getToDoComplantNum() {
        // Credentials are read from stored preferences on every call. If none are stored, empty
        // strings are sent.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // When no network is available, nothing is sent and no message is shown, so the count
        // keeps its previous text.
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post()
                    .url(Constants.repair_getToDoRepairNum)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Both callbacks hide the progress dialog, so it closes whether the
                            // request succeeds or fails.
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            hidePDialog();
                            // The reply may arrive after unbind has set the views to null. In that
                            // case it stops here instead of touching a cleared view.
                            if (tvUndealNum == null) {
                                return;
                            }
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    final com.alibaba.fastjson.JSONObject resm = JSON.parseObject(response);
                                    String resCode = resm.getString("resCode");
                                    String resMsg = resm.getString("resMsg");
                                    // resCode 0 writes obj into the count as text, and codes 1 and
                                    // 2 show resMsg. Any other code, or a reply that fails
                                    // isGoodJson, is dropped without a message.
                                    if ("0".equals(resCode)) {
                                        tvUndealNum.setText("" + resm.getString("obj"));
                                    } else if ("1".equals(resCode)) {
                                        showToast(resMsg);
                                    } else if ("2".equals(resCode)) {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 网络请求
     *
     * @param url
     */
    private void getData(String url, final int type) {

        // Type 0 is the line chart request and never changes mPieType. Types 1 to 3 record their
        // pie request as the latest one before it is sent.
        if (type != 0) {
            mPieType = type;
        }
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // With no network, no request is sent and both charts keep whatever they last showed.
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post()
                    .url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("type", String.valueOf(type))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            hidePDialog();
                            // This checks mChart2 for every type, including the line request,
                            // because the binding sets both charts to null in the same unbind.
                            if (mChart2 == null) {
                                return;
                            }
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {

                                    // Drops a pie reply when another tab was tapped after the
                                    // request was sent. For example, tap 日 (type 1) and then 周
                                    // (type 2): a late type 1 reply finds mPieType at 2 and
                                    // returns.
                                    if (type != 0 && type != mPieType) {
                                        return;
                                    }
                                    JSONObject resm = JSON.parseObject(response);
                                    String resCode = resm.getString("resCode");
                                    String resMsg = resm.getString("resMsg");
                                    if ("0".equals(resCode)) {

                                        String data = resm.getString("obj");
                                        List<ComplantStatiscEntity> list = new ArrayList<>();
                                        List<ComplaintTypeEntity> list2 = new ArrayList<>();

                                        // When obj is empty, nothing is parsed and the matching
                                        // chart is cleared in the else branch below.
                                        if (!TextUtils.isEmpty(data)) {
                                            if (type != 0) {
                                                // The old entries are removed before parsing, so
                                                // each reply replaces the previous data instead of
                                                // adding to it.
                                                typeEntities.clear();
                                                list2 = JSON.parseArray(data, ComplaintTypeEntity.class);
                                            } else {
                                                statiscEntities.clear();
                                                list = JSON.parseArray(data, ComplantStatiscEntity.class);
                                            }
                                            if (type != 0) {
                                                // A null or empty type list shows the no-data text
                                                // for the chosen period. clear() removes the old
                                                // slices so that this text is drawn instead.
                                                if (list2 != null && list2.size() > 0) {
                                                    typeEntities.addAll(list2);
                                                    setData(2, mValues2, mParties2, mChart2);
                                                } else {
                                                    String text = "暂无报修工单";
                                                    if (type == 1) {
                                                        text = "本日暂无报修工单";
                                                    } else if (type == 2) {
                                                        text = "本周暂无报修工单";
                                                    } else if (type == 3) {
                                                        text = "本月暂无报修工单";
                                                    }
                                                    mChart2.setNoDataText(text);
                                                    mChart2.clear();
                                                }
                                            } else {
                                                statiscEntities.addAll(list);
                                                setLineData();
                                            }
                                        } else {
                                            if (type != 0) {
                                                String text = "暂无报修工单";
                                                if (type == 1) {
                                                    text = "本日暂无报修工单";
                                                } else if (type == 2) {
                                                    text = "本周暂无报修工单";
                                                } else if (type == 3) {
                                                    text = "本月暂无报修工单";
                                                }
                                                mChart2.setNoDataText(text);
                                                mChart2.clear();
                                            } else {
                                                // Clearing the line chart makes it draw the no-data
                                                // text set in initLineChart.
                                                lineChart.clear();
                                            }
                                        }

                                    } else if ("1".equals(resCode)) {
                                        // Codes 1 and 2 leave both charts as they were and only
                                        // show the server's message.
                                        showToast(resMsg);
                                    } else if ("2".equals(resCode)) {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        }

    }


    /**
     * Builds pie slices from typeEntities and applies them to the given chart. Each slice's size
     * is the raw sum, and its label adds the rounded share of the total.
     */
    private void setData(int count, float[] values, String[] parties, PieChart chart) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        float totalSum = 0;

        // The total counts only entries that have a class name, the same entries that become
        // slices, so the shown percentages add up to about 100.
        for (ComplaintTypeEntity entity : typeEntities) {
            if (entity.getComplaintClassName() != null) {
                totalSum += entity.getSum();
            }
        }

        for (ComplaintTypeEntity entity : typeEntities) {
            // With a zero total, the percentage would divide by zero, so the no-data text is set
            // and the chart is cleared instead.
            if (totalSum == 0) {
                mChart2.setNoDataText("暂无报修工单");
                mChart2.clear();
                return;
            }
            // For example, with sums 3 and 1 the total is 4, giving 3*100/4 = 75.0 and 1*100/4 =
            // 25.0. A share such as 33.333 rounds half up to 33.33 at two decimal places.
            float mult = entity.getSum() * 100.0f;
            float percentage = mult / totalSum;
            BigDecimal b = new BigDecimal(percentage);
            float p = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            if (entity.getComplaintClassName() != null) {
                // Entries without a class name get no slice. The percentage is printed as a float,
                // so 75.0 appears as 75.0%.
                entries.add(new PieEntry((float) entity.getSum(), entity.getComplaintClassName() + "(" + p + "%)", null));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(false);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours are given to slices in order and reused from the start when there are more
        // slices than colours.
        for (int c : MyColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        dataSet.setValueTextColor(MyColorTemplate.LIBERTY_COLORS[2]);
        dataSet.setValueLineColor(MyColorTemplate.LIBERTY_COLORS[2]);

        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        //设置显示的值是百分比值
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.theme_color));

        chart.setData(data);
        //撤销以前高亮显示的值
        chart.highlightValues(null);

        chart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A null entry is ignored. Otherwise the selected slice's value, x index and data set
        // index are only logged.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        // Clearing a highlight is only logged; no view changes.
        Log.i("PieChart", "nothing selected");
    }


}
