/*
 * Shows a month of fee-collection history: a calendar marks each day that has fee details with
 * that day's money total, and two pie charts break the fees down by fee name. One chart uses the
 * real offline fee and the other uses online plus offline fee. Each month change clears the cached
 * data and posts a request for the month before the one shown. The request carries either a user
 * id from the launching intent or the stored username and access key. A successful response with a
 * non-empty list fills the month totals, the per-day detail map and the calendar marks, then draws
 * both charts from the month totals. Selecting a day switches the charts to that day's rows from
 * the map, and a request counter lets only the newest response change any state.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentwithValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.CollectFeeDetailItem;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Listens to taps on both pie charts and to the calendar's year, month and date events. The fields
 * below carry one month's data from the request callback to the date-selection handler.
 */
@SuppressWarnings("all")
public class CollectFeeDetailActivity extends BaseActivity implements OnChartValueSelectedListener, CalendarView.OnYearChangeListener,
        CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.pieChart)
    PieChart mChart;

    @BindView(R.id.autoPieChart)
    PieChart autoPieChart;

    @BindView(R.id.tv_pietitle)
    TextView tvpietitle;

    @BindView(R.id.tv_autotitle)
    TextView tvAutotitle;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_date_year)
    TextView tvDateYear;

    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R.id.tv_date_day)
    TextView tvDateDay;
    @BindView(R.id.tv_totoday)
    TextView tvTotoday;

    /**
     * Year used to open the calendar's year grid; it is set by the year picker and by each date
     * selection.
     */
    private int mYear;
    /**
     * Month last reported by onMonthChange; the year picker keeps this month when it scrolls the
     * calendar to another year.
     */
    private int mMonth;
    private int mDay;
    private TimePickerView pvTime;

    private boolean isFirstEntry = false;
    private String mDate = "";
    private String targetName = "";
    /**
     * Per-day fee rows keyed by the server's workDate string. onDateSelected looks a day up with a
     * zero-padded year-month-day key, so a day's rows show only when both strings have the same
     * form.
     */
    private HashMap<String, ArrayList<CollectFeeDetailItem.ListBean.CollectFeeDetailsListBean>> mDetailList = new HashMap();
    /**
     * Day entries from the latest response. Responses are appended with addAll, which is why
     * onMonthChange clears this list before each request.
     */
    private List<CollectFeeDetailItem.ListBean> mList = new ArrayList<>();
    /**
     * Incremented by every request. Each callback keeps its own copy and drops its response if a
     * newer request has been sent since.
     */
    private int mRequestId;

    protected String[] mParties = new String[]{
            "欠缴用户数",  "已缴用户数"
    };

    protected float[] mValues = new float[]{
            25.14f,
            74.86f
    };
    protected float[] mValues2 = new float[]{
            35.20f,
            64.80f
    };
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_right_img)
    ImageView mImg_right;
    /**
     * Month totals parsed from the response's sum array; setCalendarData checks it for null before
     * reading it.
     */
    private ArrayList<CollectFeeDetailItem.SumBean> sumItems = new ArrayList<>();
@BindView(R.id.tv_month)
TextView tv_month;
    /**
     * Rows are added into this in setCalendarData, and it is set back to zero in the same call;
     * onDateSelected uses a non-zero value to choose the month titles.
     */
    private double currMonthSum;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_collect_fee_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mImg_right.setVisibility(View.GONE);
        includeHeadTitle.setText("收缴历史");
        // getStringExtra returns null when the extra is absent, and a null here makes
        // onMonthChange send the stored credentials instead of a user id.
        targetName = getIntent().getStringExtra("targetname");
        // Both charts get the same setup; they differ only in the value setData reads for them.
        initPieChart(mChart);
        initPieChart(autoPieChart);
        initTimePicker();
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setWeekStarWithMon();
        mCalendarView.setCaibaoMode();
    }

    @Override
    protected void initData() {
        // The calendar is scrolled to today only after the 24th of the month; on earlier days it
        // stays where it starts.
        if (TimeUtil.getDay(new Date()) > 24) {
            mCalendarView.scrollToCalendar(TimeUtil.getYear(new Date()), TimeUtil.getMon(new Date()), TimeUtil.getDay(new Date()));
        }
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.tv_date_month, R.id.tv_date_year, R.id.tv_date_year_ll, R.id.tv_totoday})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.tv_date_month:
                // Opens the calendar's year grid at mYear and greys out the back-to-today button.
                mCalendarView.showYearSelectLayout(mYear);
                tvTotoday.setTextColor(getResources().getColor(R.color.text_color_grey));
                break;
            case R.id.tv_date_year:
            case R.id.tv_date_year_ll:
                // The picker shows only a year column; its callback moves the calendar to the
                // chosen year.
                pvTime.show();
                break;
            case R.id.tv_totoday:
                // Restores the month titles and draws the month totals in both charts before
                // scrolling the calendar back to today.
                tvpietitle.setText("▍ 当月手动填写收缴统计：");
                tvAutotitle.setText("▍ 当月自动统计收缴分析：");
                setData(monthFeeList, mChart);
                setData(monthFeeList, autoPieChart);
                mCalendarView.scrollToCurrent();
                break;
        }
    }

    /**
     * Builds a calendar mark whose scheme text is drawn on that day, as setCalendarData does with
     * each day's money total.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private Calendar getJalnoriaDay(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setJalnoriaDay(true);
        return calendar;
    }

    /**
     * Shared chart setup: values as percentages, a white hole at 46% radius, no centre text, no
     * legend, rotation fixed at 45 degrees, tap-to-highlight on, and a 1.4 second Y animation.
     */
    private void initPieChart(PieChart mPieChart) {
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        // Wide side offsets leave room for the labels and lines that setData places outside the
        // slices.
        mPieChart.setExtraOffsets(35f, 20f, 35f, 30f);
        mPieChart.setDragDecelerationFrictionCoef(0f);
        mPieChart.setCenterText("收缴统计");
        mPieChart.setNoDataText("没有收缴数据");
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleRadius(0f);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(46f);
        mPieChart.setDrawCenterText(false);
        mPieChart.setRotationAngle(45);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.setOnChartValueSelectedListener(this);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend mLegend = mPieChart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        mLegend.setDrawInside(false);
        mLegend.setXEntrySpace(7f);
        mLegend.setEnabled(false);
        mPieChart.setEntryLabelColor(getResources().getColor(R.color.theme_color));
        mPieChart.setEntryLabelTextSize(8f);
    }

    private void initTimePicker() {
        // 系统Calendar的月份是从0-11的
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        // The earliest selectable year comes from this fixed start, and the end is today, so no
        // future year can be picked.
        startDate.set(2015, 0, 23);
        java.util.Calendar endDate = java.util.Calendar.getInstance();
        endDate.set(endDate.get(java.util.Calendar.YEAR), endDate.get(java.util.Calendar.MONTH), endDate.get(java.util.Calendar.DATE));
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // mYear takes the picked year, and the calendar scrolls there, keeping mMonth and
                // the calendar's current day; update then redraws it.
                mYear = Integer.valueOf(TimeUtil.getYearWithDate(date));
                tvDateYear.setText(TimeUtil.getYearWithDate(date));
                mCalendarView.scrollToCalendar(mYear, mMonth, mCalendarView.getCurDay());
                mCalendarView.update();
            }
        })
                //年月日时分秒 的显示与否，只显示年
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime.setDate(java.util.Calendar.getInstance());//默认选中当前时间

    }

    /**
     * Loads one month for the user given by userId rather than the stored credentials; its
     * response handling is the same as in getCollectFeeDetailsList.
     */
    private void getCollectFeeDetailsListByUserId(int year, int month, String userId) {
        SPUtils.getString("username", "");
        SPUtils.getString("accessKey", "");


        // Without a network connection the method returns at once, with no progress dialog and no
        // message.
        if (!RxNetUtils.isAvailable(this))
            return;
        showPDialog();
        // Taken before the call so the callback can compare it with mRequestId when the response
        // arrives.
        final int requestId = ++mRequestId;
        String url = Constants.customerService_inspection_getCollectFeeDetailsList;
        OkHttpUtils.post().url(url)
                .addParams("userId", userId)
                .addParams("month", String .valueOf(month))
                .addParams("year", String .valueOf(year))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);

                hidePDialog();
                // An empty or malformed body is ignored once the dialog has closed.
                if (TextUtils.isEmpty(response) || !isGoodJson(response))
                    return;
                JSONObject jsonObject = JSON.parseObject(response);
                String code = jsonObject.getString("resCode");
                String msg = jsonObject.getString("resMsg");
                // A response to an older request is dropped here, after the dialog has already
                // been hidden.
                if (requestId != mRequestId)
                    return;
                // resCode 0 is success; 1 shows the message and the login dialog; 2 shows the
                // message; any other code is ignored.
                if ("0".equals(code)) {
                    JSONObject bodyObj = jsonObject.getJSONObject("obj");
                    String sumStr = bodyObj.getString("sum");
                    sumItems = (ArrayList<CollectFeeDetailItem.SumBean>) JSON.parseArray(sumStr, CollectFeeDetailItem.SumBean.class);
                    String listStr = bodyObj.getString("list");
                    // The calendar and charts refresh only when the list field is non-empty;
                    // otherwise only sumItems changes.
                    if (!TextUtils.isEmpty(listStr)) {
                        List<CollectFeeDetailItem.ListBean> listBeans = JSON.parseArray(listStr, CollectFeeDetailItem.ListBean.class);
                        // Appended, so mList must be cleared before each request, as onMonthChange
                        // does.
                        mList.addAll(listBeans);
                        try {
                            setCalendarData();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("1".equals(code)) {
                    showToast(msg);
                    showLoginDialog(CollectFeeDetailActivity.this);
                } else if ("2".equals(code)) {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Same request as getCollectFeeDetailsListByUserId, but authenticated with the username and
     * accessKey saved in shared preferences.
     */
    private void getCollectFeeDetailsList(int year, int month) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");


        if (!RxNetUtils.isAvailable(this))
            return;
        showPDialog();
        final int requestId = ++mRequestId;
        String url = Constants.customerService_inspection_getCollectFeeDetailsList;
        OkHttpUtils.post().url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("month", String .valueOf(month))
                .addParams("year", String .valueOf(year))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);

                hidePDialog();
                if (TextUtils.isEmpty(response) || !isGoodJson(response))
                    return;
                JSONObject jsonObject = JSON.parseObject(response);
                String code = jsonObject.getString("resCode");
                String msg = jsonObject.getString("resMsg");
                if (requestId != mRequestId)
                    return;
                if ("0".equals(code)) {
                    JSONObject bodyObj = jsonObject.getJSONObject("obj");
                    String sumStr = bodyObj.getString("sum");
                    sumItems = (ArrayList<CollectFeeDetailItem.SumBean>) JSON.parseArray(sumStr, CollectFeeDetailItem.SumBean.class);
                    String listStr = bodyObj.getString("list");
                    if (!TextUtils.isEmpty(listStr)) {
                        List<CollectFeeDetailItem.ListBean> listBeans = JSON.parseArray(listStr, CollectFeeDetailItem.ListBean.class);
                        mList.addAll(listBeans);
                        try {
                            setCalendarData();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("1".equals(code)) {
                    showToast(msg);
                    showLoginDialog(CollectFeeDetailActivity.this);
                } else if ("2".equals(code)) {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Month totals turned into detail rows so setData can chart them the same way as a single
     * day's rows; it is rebuilt on each setCalendarData call.
     */
    ArrayList<CollectFeeDetailItem.ListBean.CollectFeeDetailsListBean> monthFeeList = new ArrayList<>();

    private void setCalendarData() throws ParseException {
        List<Calendar> schemes = new ArrayList();
        List<Calendar> xindu = new ArrayList();
        List<String> dates = new ArrayList();
        // Cleared first so that calling this again does not add the month rows a second time.
        monthFeeList.clear();
        if (sumItems != null) {
            for (int m = 0; m < sumItems.size(); m++) {
                CollectFeeDetailItem.ListBean.CollectFeeDetailsListBean item = new CollectFeeDetailItem.ListBean.CollectFeeDetailsListBean();
                item.setFeeName(sumItems.get(m).getFeeName());
                item.setOnlineFee(sumItems.get(m).getOnlineFee());
                item.setUnlineFee(sumItems.get(m).getUnlineFee());
                item.setRealUnlineFee(sumItems.get(m).getRealUnlineFee());

                // Inserting at index m into the list cleared above keeps the rows in the same
                // order as sumItems.
                monthFeeList.add(m, item);

                currMonthSum += (sumItems.get(m).getOnlineFee() + Double.valueOf(sumItems.get(m).getUnlineFee()));

            }
            tvpietitle.setText("▍ 当月手动填写收缴统计：");
            tvAutotitle.setText("▍ 当月自动统计收缴分析：");
            currMonthSum = 0;


        }
        for (int i = 0; i < mList.size(); i++) {
            List<CollectFeeDetailItem.ListBean.CollectFeeDetailsListBean> details = mList.get(i).getCollectFeeDetailsList();
            String workDate = mList.get(i).getWorkDate();
            // workDate must be three numeric parts joined by hyphens; any other form makes the
            // parsing below throw NumberFormatException or ArrayIndexOutOfBoundsException, which
            // the ParseException handler does not catch.
            String[] split = workDate.split("-");


            // A day with null details gets neither a mark nor a map entry, so selecting that day
            // clears both charts.
            if (details != null) {
                mDetailList.put(workDate, (java.util.ArrayList<CollectFeeDetailItem.ListBean.CollectFeeDetailsListBean>) details);
                // The mark text is a yen sign followed by getFeeSumByDay's float. For example, one
                // row with online 120 and offline 30 plus another row with offline 50 gives
                // ￥200.0.
                schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), -15487760, "￥" + getFeeSumByDay(details)));
            }

            xindu.add(getJalnoriaDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])));
        }
        // Replaces all calendar marks with the ones built for this month.
        mCalendarView.setSchemeDate(schemes);
        setData(monthFeeList, mChart);
        setData(monthFeeList, autoPieChart);
    }

    /**
     * Adds online plus offline fee for every row except the one named 收缴户数, which is skipped and
     * adds nothing; an empty list gives 0.
     */
    private float getFeeSumByDay(List<CollectFeeDetailItem.ListBean.CollectFeeDetailsListBean> mlist) {
        float sum = 0;
        for (int i = 0; i < mlist.size(); i++) {
            if (TextUtils.equals("收缴户数", mlist.get(i).getFeeName()))
                continue;
            sum += mlist.get(i).getOnlineFee() + mlist.get(i).getUnlineFee();
        }
        return sum;
    }


    /**
     * Builds one slice per fee row, skipping the 收缴户数 row. The chart passed in chooses the value:
     * mChart takes the real offline fee and the other chart takes online plus offline.
     */
    private void setData(ArrayList<CollectFeeDetailItem.ListBean.CollectFeeDetailsListBean> list, PieChart pieChart) {
        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals("收缴户数", list.get(i).getFeeName()))
                continue;
            // the manual chart shows the real offline fee, the auto chart online + offline
            float value = (float) (pieChart == mChart ? list.get(i).getRealUnlineFee() : list.get(i).getOnlineFee() + list.get(i).getUnlineFee());
            // Zero values get no slice. For example, a row with a real offline fee of 0 but an
            // online fee of 40 appears only in the auto chart.
            if (value != 0) {
                entries.add(new PieEntry(value,
                        list.get(i).getFeeName(),
                        null));
            }
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Slice colours and value-text colours come from the same list, so each label has the same
        // colour as its slice.
        for (int c : ColorTemplate.XF_MATERIAL_COLORS)
            colors.add(c);

        dataSet.setValueInLine(true);
        dataSet.setColors(colors);
        dataSet.setValueTextColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(130.f);
        dataSet.setValueLinePart1Length(0.1f);
        dataSet.setValueLinePart2Length(1.3f);


        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setSliceSpace(0f);


        PieData data = new PieData(dataSet);
        // Values reach the formatter as percentages, because initPieChart turns on
        // setUsePercentValues.
        data.setValueFormatter(new PercentwithValueFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColors(colors);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        // Redraws the chart with the new data and with no slice highlighted.
        pieChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onYearChange(int year) {
        LogUtils.d("123");
    }

    /**
     * 日历选择
     *
     * @param calendar
     * @param isClick
     */

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Zero padding makes the lookup key take the hyphenated workDate form; for example, month
        // 3 and day 5 become 03 and 05.
        String month = String.format("%02d", calendar.getMonth());
        String day = String.format("%02d", calendar.getDay());
        int finalMon;
        String date_eg = calendar.getYear() + "-" + month + "-" + day;
        if (calendar.getDay() > 24 && calendar.getDay() <= 31) {
            finalMon = calendar.getMonth();
        } else {
            finalMon = calendar.getMonth();
        }
        tvDateYear.setText(calendar.getYear() + "年");
        tvDateMonth.setText(finalMon + "月");
        tvDateDay.setText(calendar.getDay() + "日");

        // A non-zero month sum shows the month titles and resets the sum. Otherwise the titles
        // name today or the chosen day, and the charts show that day's rows.
        if (currMonthSum != 0) {
            tvpietitle.setText("▍ 当月手动填写收缴统计：");
            tvAutotitle.setText("▍ 当月自动统计收缴分析：");
            currMonthSum = 0;
        } else {
            // When the selected day is today, the titles use 当天; any other day has its month and
            // day written into the titles.
            if (calendar.getYear() == TimeUtil.getYear(new Date()) && calendar.getMonth() == TimeUtil.getMon(new Date())
                    && calendar.getDay() == TimeUtil.getDay(new Date())) {
                tvpietitle.setText("▍ 当天手动填写收缴统计：");
                tvAutotitle.setText("▍ 当天自动统计收缴分析：");
            } else {
                tvpietitle.setText("▍ " + finalMon + "月" + calendar.getDay() + "号手动填写收缴统计：");
                tvAutotitle.setText("▍ " + finalMon + "月" + calendar.getDay() + "号自动统计收缴分析：");
            }
            // A day missing from the map clears both charts, so each chart shows its no-data text.
            if (mDetailList.size() == 0 || mDetailList.get(date_eg) == null) {
                mChart.clear();
                autoPieChart.clear();
            } else {
                setData(mDetailList.get(date_eg), mChart);
                setData(mDetailList.get(date_eg), autoPieChart);
            }
        }
        // mYear follows the selected day, so tapping the month opens the year grid at that year.
        mYear = calendar.getYear();
        tv_month.setText("▍ " + finalMon + "月手动填写收缴统计：");
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Stored so the year picker can keep this month when it changes the year.
        mMonth = month;
        tvpietitle.setText("▍ " + month + "月手动填写收缴统计：");
        tvAutotitle.setText("▍ " + month + "月自动统计收缴分析：");
        mDay = mCalendarView.getCurDay();
        // Clears the previous month's rows, map and totals before requesting, so stale days cannot
        // be selected while the new response is pending.
        if (!isFirstEntry) {
            mList.clear();
            mDetailList.clear();
            if (sumItems != null)
                sumItems.clear();
            // request the previous month, rolling over to December of the previous year
            month = month - 1;
            // For example, a change to month 1 of year Y requests month 12 of year Y-1, while a
            // change to month 5 requests month 4 of the same year.
            if (month < 1) {
                year -= 1;
                month = 12;
            }
            // When the activity was opened with a targetname, that user is queried; without one,
            // the signed-in account's stored credentials are sent.
            if (targetName != null) {
                getCollectFeeDetailsListByUserId(year, month, targetName);
            } else {
                getCollectFeeDetailsList(year, month);
            }

        } else {
            isFirstEntry = false;
        }
    }
}
