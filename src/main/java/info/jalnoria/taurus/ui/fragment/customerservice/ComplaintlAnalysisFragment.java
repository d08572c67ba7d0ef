/*
 * Shows complaint statistics: a line chart of counts per year and month, a pie chart of complaint
 * classes for the day, week or month picked in a three-tab bar, and a value fetched into
 * tvUndealNum. initView sets up both charts and the tabs, then sends three POST requests that
 * carry the stored username and accessKey. Each reply is parsed with fastjson and used only when
 * resCode is "0", taking its "obj" field. Line rows and pie rows sit in two lists that the chart
 * setters read. A request counter lets only the newest pie reply reach the chart.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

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
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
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
 * 投诉统计
 */
public class ComplaintlAnalysisFragment extends BaseFragment implements OnChartValueSelectedListener {
    /**
     * The single instance handed out by getInstance, dropped when it is destroyed.
     */
    private static ComplaintlAnalysisFragment fragment1;
    /**
     * Filled by ComplaintlAnalysisFragment_ViewBinding and set back to null by its unbind; the
     * network callbacks test mChart2 and tvUndealNum for null to notice that the views are gone.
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

    private ComplantStatiscEntity mEntity;
    protected String[] mParties = new String[]{
            "欠缴用户数", "已缴用户数"
    };
    protected String[] mParties2 = new String[]{
            "未缴用户数", "已缴用户数"
    };
    protected float[] mValues = new float[]{25.14f, 74.86f};
    protected float[] mValues2 = new float[]{35.2f, 64.8f};

    /**
     * Rows for the line chart, one point per element in list order; each type 0 reply with a
     * non-empty obj replaces them rather than merging.
     */
    private List<ComplantStatiscEntity> statiscEntities = new ArrayList<>();
    /**
     * Pie rows from the latest accepted reply; setData reads only this list, so it must be filled
     * before that call.
     */
    private List<ComplaintTypeEntity> typeEntities = new ArrayList<>();
    // Counts pie chart requests so only the reply to the latest one is drawn.
    private int mPieRequestSeq;

    /**
     * Every call after the first returns that same fragment object until it is destroyed.
     */
    public static ComplaintlAnalysisFragment getInstance() {
        if (fragment1 == null) {
            fragment1 = new ComplaintlAnalysisFragment();
        }
        return fragment1;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_complaint_analysis;
    }

    @Override
    protected void initView() {
        // Both charts and the tab bar are configured before any request is sent, so every reply
        // finds configured views.
        initLineChart();
        initPieChart2();
        initIndicator();
        // Type 0 selects the line chart path in getData and does not advance mPieRequestSeq.
        getData(Constants.complain_complaintCount, 0);
        getToDoComplantNum();
        // Type 3 is the month range, matching tab index 2 that initIndicator preselects; a tap on
        // tab index i always requests type i + 1.
        getData(Constants.complain_statisticsList, 3);//投诉统计
    }

    @Override
    protected void initData() {

    }

    /**
     * Tab order fixes the request type: indices 0, 1 and 2 send types 1, 2 and 3, which getData
     * maps to the day, week and month no-data texts.
     */
    String[] tabs = new String[]{
            "日",
            "周",
            "月"};

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title inflates its own layout; titleText and llBg are captured by the
                // listeners below, so each tab recolours only its own views.
                final CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = (TextView) simplePagerTitleView.findViewById(R.id.title_text);
                LinearLayout llBg = (LinearLayout) simplePagerTitleView.findViewById(R.id.ll_bg);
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

                    // While a swipe is in progress only the background switches; the text colour
                    // changes only in onSelected and onDeselected.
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
                    public void onClick(View view) {
                        // Marks this title selected directly, then moves the indicator's selected
                        // position; the 3 is the tab count. Each tap, including a tap on the tab
                        // already selected, sends a fresh pie request.
                        simplePagerTitleView.onSelected(index, 3);
                        mIndicator.onPageSelected(index);
                        getData(Constants.complain_statisticsList, index + 1);//投诉统计，按不同类型加载数据
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline indicator is drawn; selection shows only
                // through the title backgrounds and text colours.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Preselects the month tab so the highlighted tab agrees with the type 3 request sent from
        // initView.
        mIndicator.onPageSelected(2);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles, inset by 15dp, using the simple_splitter
        // drawable.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance only when it still points at this object, so destroying an
        // older instance cannot drop a newer one.
        if (fragment1 == this) {
            fragment1 = null;
        }
    }

    /**
     * 投诉数量 折线图
     */
    private void initLineChart() {
        lineChart.getLegend().setEnabled(false);   // Hide the legend
        lineChart.getDescription().setEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.GRAY);
        lineChart.setBorderColor(Color.BLUE);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.getAxisLeft().setDrawGridLines(true);

        // Both y axes are hidden, so exact counts are read through the marker view attached in
        // setLineData, not from axis labels.
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setExtraTopOffset(10);
        lineChart.setExtraLeftOffset(10);

        //x轴设置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#8F8E94"));
        xAxis.setTextSize(10);
        xAxis.setYOffset(15f);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, which the IndexAxisValueFormatter in
        // setLineData needs to map each x to exactly one list index.
        xAxis.setGranularity(1);
    }

    /**
     * 投诉比例 饼状图
     */
    private void initPieChart2() {
        // Percent mode makes the chart work on each slice's share of the total; setData hides the
        // slice values, and the shares appear inside the entry labels instead.
        mChart2.setUsePercentValues(true);
        mChart2.getDescription().setEnabled(false);
        mChart2.setDrawMarkers(false); //不绘制标记
        mChart2.setExtraOffsets(5, 10, 5, 5);//图表四周的额外偏移
        mChart2.setDragDecelerationFrictionCoef(0.95f);
        // PAINT_INFO is the paint for the no-data message, so this sets the size of the texts that
        // getData and setData place with setNoDataText.
        mChart2.getPaint(Chart.PAINT_INFO).setTextSize(UIUtil.dip2px(getContext(), 15));
        // With the hole disabled and both radii at zero, the chart draws as a full pie rather than
        // a ring.
        mChart2.setDrawHoleEnabled(false); //饼状图从中央减去一部分，就会变成环形图
        mChart2.setHoleColor(Color.WHITE); //设置环中的颜色
        mChart2.setTransparentCircleColor(Color.WHITE); //设置环形中与饼状图环中颜色相同部分的颜色
        mChart2.setTransparentCircleAlpha(110); //设置环形中与饼状图环中颜色相同部分的透明度
        mChart2.setHoleRadius(0f); //设置环中空白区域的半径（占饼状图半径的百分比）
        mChart2.setTransparentCircleRadius(0f); //设置环形中与饼状图环中颜色相同部分的半径
        mChart2.setDrawCenterText(true);

        mChart2.setRotationAngle(0); //设置饼状图旋转角度
        mChart2.setRotationEnabled(false); //设置饼状图是否能够根据手势自由旋转
        mChart2.setHighlightPerTapEnabled(true); //设置饼状图上选择的部分是否跳出状态

        // add a selection listener
        mChart2.setOnChartValueSelectedListener(this);

        mChart2.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart2.getLegend();
        // The legend sits to the right of the pie, stacked vertically and outside the chart area.
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setDrawInside(false);
        l.setTextSize(12f);
        l.setTextColor(Color.parseColor("#FF4A4A4A"));//图例文字的颜色
        l.setEnabled(true);

        // entry label styling
        mChart2.setEntryLabelColor(getResources().getColor(R.color.theme_color));
        mChart2.setEntryLabelTextSize(11f);
    }

    /**
     * 投诉 数据折线图
     */
    private void setLineData() {
        // Point i takes the i-th row's count, so the x value is a list index, not a date; the
        // labels below are built from the same index.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < statiscEntities.size(); i++) {
            entries.add(new Entry(i, statiscEntities.get(i).getCount()));
        }
        List<String> xlables = new ArrayList<>();
        for (int i = 0; i < statiscEntities.size(); i++) {
            // Label for index i: a row with year Y and month M gives "Y年M月", so labels line up
            // with points only while both loops walk the same list.
            xlables.add(statiscEntities.get(i).getYear() + "年" + statiscEntities.get(i).getMonth() + "月");
        }
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xlables));
        xAxis.setLabelRotationAngle(45f);  // 将X轴文字旋转45度
        // A new marker is built and attached on every call, replacing the one from the previous
        // reply.
        DetailsMarkerView mv = new DetailsMarkerView(context, R.layout.chart_marker_layout);
        mv.setChartView(lineChart);  // For bounds control
        lineChart.setMarker(mv);
        // A null label is harmless here because initLineChart disables the legend.
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        lineDataSet.setCircleColor(Color.parseColor("#379DFF"));  // Set the circle color
        lineDataSet.setCircleColorHole(Color.parseColor("#379DFF")); //Set the color of the inside of the circle。
        lineDataSet.setCircleRadius(5f);  // Sets the size of the circle.
        lineDataSet.setDrawHighlightIndicators(true);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(Color.parseColor("#379DFF"));  // Set the line color
        lineDataSet.setDrawFilled(true);//绘制填充
        //   填充区的渐变效果
        Drawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#FFD6E7FF"), Color.parseColor("#FFFFFFFF")
                });
        // The fill fades from light blue at the top to white at the bottom under the line.
        lineDataSet.setFillDrawable(drawable);
        lineDataSet.setLineWidth(2f);  // Set the width of the line lines
        LineData mLineData = new LineData(lineDataSet);
        // setData replaces any earlier data, so repeated replies do not stack several lines.
        lineChart.setData(mLineData);  // Add the data to the lineChart
        lineChart.notifyDataSetChanged(); // refresh
        lineChart.invalidate();   //refresh
    }

    /**
     * 获取投诉未处理个数
     */
    private void getToDoComplantNum() {
        // Credentials come from SPUtils with an empty default, so without a stored login the
        // request is still sent, with empty values.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // When the network is unavailable nothing is sent and nothing is shown: no toast appears
        // and tvUndealNum keeps its previous text.
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils
                    .post()
                    .url(Constants.complain_getToDoComplantNum)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String jsonResult, int i) {
                            hidePDialog();
                            // The reply can arrive after the views are unbound; a null tvUndealNum
                            // means there is nothing left to update.
                            if (tvUndealNum == null) {
                                return;
                            }
                            // Empty or malformed bodies are dropped without any message.
                            if (!TextUtils.isEmpty(jsonResult) && isGoodJson(jsonResult)) {
                                com.alibaba.fastjson.JSONObject jsonRoot = JSON.parseObject(jsonResult);
                                String resCode = jsonRoot.getString("resCode");
                                String resMsg = jsonRoot.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    tvUndealNum.setText("" + jsonRoot.getString("obj"));
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 获取投诉统计数据（type 为 0 时是折线图数据，其余为投诉类型比例）
     */
    private void getData(String url, final int type) {
        // Type 0 always uses seq 0; every other type takes the next counter value. Example: the
        // initial month request gets 1, then tapping 日 and 周 gives 2 and 3, so a 日 reply arriving
        // last sees 2 != 3 and is dropped. The counter advances even when offline, which also
        // discards any reply still pending.
        final int seq = type == 0 ? 0 : ++mPieRequestSeq;
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("type", String.valueOf(type))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String jsonResult, int i) {
                            hidePDialog();
                            // mChart2 stands in for all bound views here: once unbind nulls it,
                            // both line and pie replies are ignored.
                            if (mChart2 == null) {
                                return;
                            }
                            // Stale pie replies return before any state changes, so typeEntities
                            // and the pie always reflect the newest tab request; line replies skip
                            // this check.
                            if (type != 0 && seq != mPieRequestSeq) {
                                return;
                            }
                            if (!TextUtils.isEmpty(jsonResult) && isGoodJson(jsonResult)) {
                                com.alibaba.fastjson.JSONObject jsonRoot = JSON.parseObject(jsonResult);
                                String resCode = jsonRoot.getString("resCode");
                                String resMsg = jsonRoot.getString("resMsg");
                                // Only resCode "0" touches the charts; "1" and "2" toast resMsg,
                                // and any other code leaves both charts as they were.
                                if ("0".equals(resCode)) {
                                    String data = jsonRoot.getString("obj");
                                    if (!TextUtils.isEmpty(data)) {
                                        // Both lists are replaced by the parseArray result before
                                        // they are read.
                                        List<ComplantStatiscEntity> complantStatiscEntities = new ArrayList<>();
                                        List<ComplaintTypeEntity> complaintTypeEntities = new ArrayList<>();
                                        if (type == 0) {
                                            // Clearing before the parse means the line chart is
                                            // always rebuilt from this reply alone.
                                            statiscEntities.clear();
                                            complantStatiscEntities = JSON.parseArray(data, ComplantStatiscEntity.class);
                                            statiscEntities.addAll(complantStatiscEntities);
                                            setLineData();
                                        } else {
                                            // typeEntities is cleared even when the reply holds no
                                            // rows, so setData never sees rows left over from an
                                            // earlier tab.
                                            typeEntities.clear();
                                            complaintTypeEntities = JSON.parseArray(data, ComplaintTypeEntity.class);
                                            // An obj that parses to no rows is treated like a
                                            // missing obj: the pie is cleared and shows
                                            // range-specific wording, e.g. type 2 gives
                                            // "本周暂无投诉工单".
                                            if (complaintTypeEntities == null || complaintTypeEntities.size() <= 0) {
                                                mChart2.clear();
                                                String no = "暂无投诉工单";
                                                // Types 1 to 3 pick the day, week and month wording;
                                                // any other type keeps the generic text.
                                                switch (type) {
                                                    case 1:
                                                        no = "本日暂无投诉工单";
                                                        break;
                                                    case 2:
                                                        no = "本周暂无投诉工单";
                                                        break;
                                                    case 3:
                                                        no = "本月暂无投诉工单";
                                                        break;
                                                }
                                                mChart2.setNoDataText(no);
                                            }
                                            // setData takes its rows from typeEntities, so the
                                            // list must be filled before this call.
                                            if (complaintTypeEntities != null && complaintTypeEntities.size() > 0) {
                                                typeEntities.addAll(complaintTypeEntities);
                                                setData(2, mValues2, mParties2, mChart2);
                                            }
                                        }
                                    } else {
                                        // An empty obj for type 0 clears the line chart but leaves
                                        // statiscEntities holding the previous rows.
                                        if (type == 0) {
                                            lineChart.clear();
                                        } else {
                                            mChart2.clear();
                                            String no = "暂无投诉工单";
                                            switch (type) {
                                                case 1:
                                                    no = "本日暂无投诉工单";
                                                    break;
                                                case 2:
                                                    no = "本周暂无投诉工单";
                                                    break;
                                                case 3:
                                                    no = "本月暂无投诉工单";
                                                    break;
                                            }
                                            mChart2.setNoDataText(no);
                                        }

                                    }
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Builds the pie from typeEntities. Rows with a null class name are left out of both the total
     * and the slices. Each slice keeps its raw sum as its value and shows its share in its label.
     * Example: sums 1 and 2 give a total of 3 and labels ending in (33.33%) and (66.67%).
     */
    private void setData(int count, float[] range, String[] mParties, PieChart mChart2) {
        final ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        float sum = 0f;
        for (ComplaintTypeEntity entity : typeEntities) {
            if (entity.getComplaintClassName() != null) {
                sum += entity.getSum();
            }
        }
        for (ComplaintTypeEntity entity : typeEntities) {
            // A zero total, for instance when every named row has sum 0, clears the pie with the
            // generic text rather than computing shares from a division by zero.
            if (sum == 0) {
                mChart2.setNoDataText("暂无投诉工单");
                mChart2.clear();
                return;
            }
            float scale = entity.getSum() * 100f / sum;
            // BigDecimal rounds half-up to two places; new BigDecimal(float) holds the float's
            // exact binary value, so rounding works on that value, e.g. 33.333332 becomes 33.33.
            BigDecimal scaleNum = new BigDecimal(scale);
            float percent = scaleNum.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            if (entity.getComplaintClassName() != null) {
                yVals1.add(new PieEntry(entity.getSum(), entity.getComplaintClassName() + "(" + percent + "%)", null));
            }

        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setDrawValues(false);  //饼状图不显示Value值
        dataSet.setSliceSpace(3f); //设置饼块之间的间隔
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);//设置饼块被选中时的偏移距离
        dataSet.setDrawValues(false);//判断饼块上的文本是否绘制

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Slice colours cycle through LIBERTY_COLORS; the index 2 used below requires that array
        // to hold at least three colours.
        for (int c : MyColorTemplate.LIBERTY_COLORS) {
            colors.add(c);
        }
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueTextColor(MyColorTemplate.LIBERTY_COLORS[2]);
        dataSet.setValueLineColor(MyColorTemplate.LIBERTY_COLORS[2]);
        // Labels and value lines are placed outside the slices, using the line lengths set just
        // above.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.theme_color));//字体显示颜色
        // Setting data replaces the previous tab's slices; the highlights are cleared afterwards
        // so an old selection cannot point at a slice that may no longer exist.
        mChart2.setData(data);
        // undo all highlights
        mChart2.highlightValues(null);
        mChart2.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Selection only logs the value, its x index and its data set index; nothing on screen
        // changes.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }
}
