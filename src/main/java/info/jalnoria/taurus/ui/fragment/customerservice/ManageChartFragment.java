/*
 * Shows month and year bar-chart rankings for one level (company, project or person, set by the
 * arguments), comparing each item's current figure with the same period last year, and drills down
 * to the next level on taps. initView reads the arguments and styles both charts. initData then
 * posts to the endpoint URL passed in, and a good response fills dataList. setCharData (rate mode)
 * or setRealjeCharData (amount mode) turns dataList into sorted bars, axis names, per-bar colours
 * and previous-period ranks for whichever chart the "from" argument selects. The selection
 * listeners, the double-tap handler and the root touch listener read those sorted lists by bar
 * index to fill comName, comId, proId and mangerId before opening a detail page. An EventBus event
 * switches the value type, stores it and reloads; the subscription starts in initView and ends in
 * onDestroyView.
 */
package info.jalnoria.taurus.ui.fragment.customerservice;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.MutilLineIndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.ManageStatiscialEntity;
import info.jalnoria.taurus.entity.customerservice.YearRateEntity;
import info.jalnoria.taurus.event.EventRefreshManageType;
import info.jalnoria.taurus.ui.activity.customerservice.ManageStatisialPersonActivity;
import info.jalnoria.taurus.ui.activity.customerservice.ManageStatisialProActivity;
import info.jalnoria.taurus.ui.activity.customerservice.StatiscialAnalysisActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.widget.MyMarkerView;
import info.jalnoria.taurus.widget.RealMarkerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the value-selection listener for the month chart only and as the gesture listener for
 * both charts; the year chart gets its own selection listener inside initChart.
 */
public class ManageChartFragment extends BaseFragment implements OnChartValueSelectedListener, OnChartGestureListener {
    @BindView(R.id.barSetName11)
    TextView barSetName11;
    @BindView(R.id.barSetName12)
    TextView barSetName12;
    @BindView(R.id.barSetName21)
    TextView barSetName21;
    @BindView(R.id.vp_bar1)
    ViewPager vpBar1;
    @BindView(R.id.vp_bar2)
    ViewPager vpBar2;
    @BindView(R.id.goranknext)
    ImageView goranknext;
    @BindView(R.id.goranknext2)
    ImageView goranknext2;
    @BindView(R.id.loading_manage)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.tv_rank1)
    TextView tvRank1;
    @BindView(R.id.tv_rank2)
    TextView tvRank2;
    @BindView(R.id.upComName)
    TextView mUpComName;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Only one of these two containers is visible after a successful load: the year one when
     * "from" equals "year", otherwise the month one.
     */
    @BindView(R.id.ll_manage_chart_year)
    LinearLayout yearChart;
    @BindView(R.id.ll_manage_chart_month)
    LinearLayout monthChart;
    @BindView(R.id.tv_this1)
    TextView tvThis1;
    @BindView(R.id.view_this1_1)
    View viewThis1_1;
    @BindView(R.id.view_this1_2)
    View viewThis1_2;
    @BindView(R.id.tv_last2)
    TextView tvLast2;
    @BindView(R.id.view_this3_1)
    View viewThis3_1;
    @BindView(R.id.view_this3_2)
    View viewThis3_2;
    @BindView(R.id.view_this2)
    View viewThis2;
    @BindView(R.id.view_this4)
    View viewThis4;
    @BindView(R.id.dot1)
    LinearLayout dot1;
    @BindView(R.id.dot2)
    LinearLayout dot2;
    /**
     * Month chart: its bars follow MonthRatelist, its axis labels come from CompnameList, and
     * selections write their rank into tvRank1.
     */
    @BindView(R.id.chart1)
    BarChart mChart1;
    /**
     * Year chart: its bars follow YearRatelist, its axis labels come from mYearCompnameList, and
     * selections write their rank into tvRank2.
     */
    @BindView(R.id.chart2)
    BarChart mChart2;
    @BindView(R.id.dashline1)
    View dashline1;
    @BindView(R.id.dashline2)
    View dashline2;
    private OptionsPickerView pvOptions;

    /**
     * Level shown: 1 is company and 2 is project, and any other value is treated as person. It
     * decides which id the request sends, which name labels each bar, and which page a drill-down
     * opens. Some branches test for 3 explicitly, so other values get no names or ids.
     */
    private int MANAGETYPE;


    private int[] upImgs;
    private int[] downImgs;
    private boolean isPrepared;
    private boolean isVisible;
    /**
     * When true, the next chart fill builds new data sets instead of updating the old ones, so
     * colours and set labels are rebuilt. onSubscribe sets it, and it is cleared after a
     * successful response.
     */
    private boolean isChangeTarget = false;


    private int mSelectType = 0;
    private int mSubCount = 0;
    private List<String> selectTypes = new ArrayList<>(10);

    /**
     * Rows of the last successful response. In rate mode setCharData sorts it in place for the
     * month chart, so a month bar's x index addresses it directly.
     */
    private List<ManageStatiscialEntity> dataList = new ArrayList<>();
    /**
     * Month-chart axis labels in bar order, followed by one empty label for the extra entry at
     * index n.
     */
    private List<String> CompnameList = new ArrayList<>();
    /**
     * Year-chart axis labels in bar order, followed by one empty label at index n.
     */
    private List<String> mYearCompnameList = new ArrayList<>();
    /**
     * Holds the same entity objects as lastYearRatelist. This one is sorted by the current year
     * value and the other by last year's value, both highest first.
     */
    private List<YearRateEntity> YearRatelist = new ArrayList<>();
    private List<YearRateEntity> lastYearRatelist = new ArrayList<>();
    /**
     * Month counterparts of the two year lists above, sharing objects in the same way.
     */
    private List<YearRateEntity> MonthRatelist = new ArrayList<>();
    private List<YearRateEntity> lastMonthRatelist = new ArrayList<>();


    private String mCompanyName = "";
    private String comName = "";
    private String mUserId = "";
    /**
     * These ids begin with the values from the arguments and are overwritten by taps. Because
     * doGetChargeData sends comId and proId, a later reload requests whatever the last tap stored.
     */
    private String comId = "";//公司的id
    private String proId = "";//项目的id
    private String mangerId = "";//人员的id（人员层点柱子时取）
    private String mProjectName = "";
    /**
     * Endpoint URL for the ranking data. It is posted to directly and also compared with the
     * Constants URLs.
     */
    private String manageChartType;

    /**
     * 0 selects rate mode (percent axis from 0 to 100); any other value selects amount mode. It is
     * read from and written to preferences under "valuetype".
     */
    private int VALUETYPE;//收缴率的显示
    private boolean isFirstLoad = true;//是否是第一次加载
    Unbinder unbinder;
    /**
     * For each month bar in current order, the 1-based position the same item holds when the items
     * are sorted by last year's value. RealMarkerView and MyMarkerView get this same list object.
     */
    private ArrayList<Integer> lastMonthrank = new ArrayList<>();
    /**
     * Year counterpart of lastMonthrank, filled in the same way from YearRatelist and
     * lastYearRatelist.
     */
    private ArrayList<Integer> lastyearrank = new ArrayList<>();
    protected Activity mContext;
    private int count = 0;
    /**
     * Time of the last value selection or deselection. onChartDoubleTapped measures from it,
     * stamping its own time in secClick.
     */
    private long firClick = 0;
    private long secClick = 0;
    /**
     * Maximum gap in milliseconds between a selection and the double-tap callback that still
     * triggers a drill-down.
     */
    private final int interval = 300;
    private float lastTapx = 0;
    /**
     * Rounds to one decimal place before rate comparisons. The US symbols keep "." as the decimal
     * separator, so Float.parseFloat can read the formatted text back under any device locale.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * The "from" argument; the exact value "year" picks the year chart, and anything else, null
     * included, picks the month chart.
     */
    private String fromwhere = "";

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_manage_statisial;
    }

    @Override
    protected void initListener() {

        // A parent's touch listener only receives gestures that no child view handled, so this
        // listener covers taps outside the chart views, such as the label band under a chart.
        rootLayout.setOnTouchListener(nameTouchListener);
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here, which getInstance ensures; managetype defaults to
        // 1 (company level) when it is absent.
        Bundle bundle = getArguments();
        VALUETYPE = SPUtils.getInt("valuetype", 0);
        MANAGETYPE = bundle.getInt("managetype", 1);
        // EventBus rejects a second registration of the same subscriber, so initView may run only
        // once per onDestroyView, where the unregister happens.
        EventBus.getDefault().register(this);
        // Company level sends empty comid and proid, project level sends only the company id, and
        // every other level sends both ids.
        if (MANAGETYPE == 1) {
            comId = "";
            proId = "";
        } else if (MANAGETYPE == 2) {
            comId = bundle.getString("comId", "");

        } else {
            comId = bundle.getString("comId", "");
            proId = bundle.getString("proId", "");
        }
        // This is a URL, not a type code; it is used as-is for the data request.
        manageChartType = bundle.getString("ManageChartType");
        fromwhere = bundle.getString("from");
        // Both charts are styled up front, even though only one of them is filled with data later.
        initChart(mChart1);
        initChart(mChart2);
    }

    @Override
    protected void initData() {

        selectTypes.add("公司");
        selectTypes.add("项目");
        selectTypes.add("人员");
        upImgs = new int[]{R.mipmap.img_company1, R.mipmap.img_company1, R.mipmap.img_company1, R.mipmap.img_company1};
        downImgs = new int[]{R.mipmap.img_company2, R.mipmap.img_company2, R.mipmap.img_company2, R.mipmap.img_company2};
        viewThis1_1.setBackgroundColor(getResources().getColor(R.color.company_lastyear));
        viewThis1_2.setBackgroundColor(getResources().getColor(R.color.company_thisyear));
        viewThis3_1.setBackgroundColor(getResources().getColor(R.color.company_lastyear));
        viewThis3_2.setBackgroundColor(getResources().getColor(R.color.company_thisyear));
        viewThis2.setBackgroundColor(getResources().getColor(R.color.company_last_year_top));
        viewThis4.setBackgroundColor(getResources().getColor(R.color.company_last_year_top));
        Calendar cale = null;
        cale = Calendar.getInstance();
        // These titles assume rate mode; SetViewByType rewrites them for each fill, including
        // amount mode.
        tvThis1.setText("▍ " + cale.get(Calendar.YEAR) + "年" + (cale.get(Calendar.MONTH) + 1) + "月" + "收缴率排名");
        tvLast2.setText("▍ " + cale.get(Calendar.YEAR) + "年" + "收缴率排名");
        mLoadingLayout.setStatus(0);
        // First load. Later loads come only from onSubscribe.
        getChargeData(manageChartType);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(EventRefreshManageType typeEvent) {
        // Only events with refresh set act; any other event is ignored.
        if (typeEvent.refresh) {
            // Forces new data sets, because the bar set label and colours depend on the mode that
            // is being switched to.
            isChangeTarget = true;

            VALUETYPE = typeEvent.valueType;
            // Stored so that the next initView of this fragment starts in the same mode.
            SPUtils.putInt("valuetype", VALUETYPE);
            getChargeData(manageChartType);
        }
    }


    View.OnTouchListener nameTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Picks the chart by height. If mChart1.getBottom() is 600, a release at y 650
                // uses the month chart and one at y 750 uses the year chart.
                BarChart mHit = event.getY() > mChart1.getBottom() + 100 ? mChart2 : mChart1;
                // The touch point is passed in root-layout coordinates as received.
                Highlight gethighlight = mHit.getHighlightByTouchPoint(event.getX(), event.getY());
                Entry entryByTouchPoint = mHit.getEntryByTouchPoint(event.getX(), event.getY());
                // A release that hits no bar is consumed without changing any selection state.
                if (entryByTouchPoint == null) {
                    return true;
                }
                int x = (int) entryByTouchPoint.getX();
                List<String> mNameList = mHit == mChart2 ? mYearCompnameList : CompnameList;
                // Guards the index: x can equal the extra index n, and the list may be empty
                // before the first load.
                if (mNameList.size() > 0 && x < mNameList.size()) {
                    comName = mNameList.get(x);
                }

                // The year chart reads YearRatelist, as its own listener does. The month chart uses
                // the same index choice as onValueSelected: dataList for value type 0,
                // MonthRatelist otherwise.
                if (mHit == mChart2) {
                    if (YearRatelist.size() > 0 && x < YearRatelist.size()) {
                        comId = YearRatelist.get(x).getComId();
                        proId = YearRatelist.get(x).getProjectId();
                        mangerId = YearRatelist.get(x).getManageId();
                    }
                } else if (VALUETYPE == 0) {
                    if (dataList.size() > 0 && x < dataList.size()) {
                        comId = dataList.get(x).getComId();
                        proId = dataList.get(x).getProjectId();
                        mangerId = dataList.get(x).getMangerId();
                        if (!TextUtils.isEmpty(dataList.get(x).getComName())) {
                            mUpComName.setVisibility(View.VISIBLE);
                            mUpComName.setText("所属公司:" + dataList.get(x).getComName());
                        }
                    }
                } else {
                    if (MonthRatelist.size() > 0 && x < MonthRatelist.size()) {
                        comId = MonthRatelist.get(x).getComId();
                        proId = MonthRatelist.get(x).getProjectId();
                        mangerId = MonthRatelist.get(x).getManageId();
                    }
                }
                float y = mHit.getY();
                float getchartX = mHit.getTranslationX();
                float getchartY = mHit.getBottom();
                float getchart2Y = mHit.getBottom();
                float getchart1HY = mHit.getTop();

                // For the year chart the band start becomes twice its bottom plus 100. If
                // mChart2.getBottom() is 600, the band runs from 1300 to 1400.
                if (event.getY() > mChart1.getBottom() + 100) {
                    getchartY = getchartY + getchart2Y + 100;
                }
                // a tap in the 100px label band below the chart opens the detail page
                if (event.getY() < getchartY + 100 && event.getY() > getchartY) {
                    Bundle bundle = new Bundle();
                    // comName travels under "companyname" at both levels, so a project's name uses
                    // that key too.
                    if (MANAGETYPE == 1) {
                        bundle.putString("com_id", comId);
                        bundle.putString("companyname", comName);
                        enterNextActivity(ManageStatisialProActivity.class, bundle);
                    } else if (MANAGETYPE == 2) {
                        bundle.putString("proId", proId);
                        bundle.putString("companyname", comName);
                        enterNextActivity(ManageStatisialPersonActivity.class, bundle);
                    } else {
                        // Any MANAGETYPE other than 1 and 2 first resolves the tapped person's id to a
                        // user name on the server before opening the analysis page.
                        if (mangerId != null) {
                            getUname(mangerId);
                        }
                    }
                }
                // gethighlight is read here even though only entryByTouchPoint was null-checked.
                Log.i("chart", "onTouch gethighlightx=" + gethighlight.getX());
                Log.i("chart", "onTouch gety=" + event.getY());
                Log.i("chart", "onTouch dashline1 gety=" + dashline1.getY());
                Log.i("chart", "onTouch root gety=" + (v.getBottom() - v.getTop()));
            }
            // Returning true for ACTION_DOWN is what makes the view deliver the later ACTION_UP to
            // this listener.
            return true;
        }
    };


    /**
     * @param managetype 1 公司  2 项目  其他 人员
     * @param comId       公司ID
     * @param proId       项目ID
     * @param charttype   数据接口地址
     * @param from        "year" 查看全年，否则查看当月
     * @return
     */
    public static ManageChartFragment getInstance(int managetype, String comId, String proId, String charttype, String from) {
        // The keys written here are the ones initView reads back. At project level (2) initView
        // ignores the proId argument.
        ManageChartFragment fragment = new ManageChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("managetype", managetype);
        bundle.putString("comId", comId);
        bundle.putString("proId", proId);
        bundle.putString("ManageChartType", charttype);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields to the view returned by the base class; those
        // fields are only usable after this call.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        isFirstLoad = true;
        isPrepared = true;

        return rootView;

    }

    /**
     * The parameter shadows the field of the same name, so the comparison below uses this.mChart1
     * to tell the month chart from the year chart.
     */
    private void initChart(BarChart mChart1) {

        if (mChart1 == this.mChart1) {
            mChart1.setOnChartValueSelectedListener(this);
        } else {

            // The year chart reads only year-ordered lists (mYearCompnameList, YearRatelist,
            // lastyearrank), because its bars follow YearRatelist rather than dataList.
            mChart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight gethighlight) {
                    // Stamped so a following double tap within the interval counts as a drill-down
                    // on this selection.
                    firClick = System.currentTimeMillis();

                    int x = (int) e.getX();
                    if (mYearCompnameList.size() > 0 && x < mYearCompnameList.size()) {
                        comName = mYearCompnameList.get(x);
                    }
                    // Unlike the root touch listener, this listener leaves mangerId unchanged.
                    if (YearRatelist.size() > 0 && x < YearRatelist.size()) {
                        comId = YearRatelist.get(x).getComId();
                        proId = YearRatelist.get(x).getProjectId();
                    }
                    // Data set 0 holds current values sorted highest first, so its rank is simply
                    // x + 1; data set 1 takes the rank from lastyearrank.
                    if (gethighlight.getDataSetIndex() == 0) {
                        tvRank2.setText("排名: " + (x + 1));
                    } else {
                        // x here is always below n, because only data set 0 carries the extra
                        // entry at index n.
                        tvRank2.setText("排名: " + String.valueOf(lastyearrank.get(x)));
                    }
                }

                @Override
                public void onNothingSelected() {
                    firClick = System.currentTimeMillis();

                }
            });

        }
        // Both charts share the fragment's gesture callbacks, so a double tap on either one goes
        // through onChartDoubleTapped.
        mChart1.setOnChartGestureListener(this);

        mChart1.getDescription().setEnabled(false);
        mChart1.setPinchZoom(false);
        mChart1.setScaleXEnabled(false);
        mChart1.getLegend().setEnabled(false);
        // 设定柱子是否在同一x轴位置里显示阴影。只适用于多数据样式
        mChart1.setDrawBarShadow(false);
        mChart1.setDrawGridBackground(false);

        // With double-tap zoom off, a double tap only produces the onChartDoubleTapped callback
        // and leaves the view unzoomed.
        mChart1.setDoubleTapToZoomEnabled(false);
        mChart1.setNoDataText("正在获取数据...");

        // Starts in rate styling; every later fill calls SetViewByType again with the right mode.
        SetViewByType(mChart1, false);
        XAxis xl = mChart1.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        // One label per integer x. Centred labels line up with the groups because groupBars below
        // makes each group exactly one unit wide.
        xl.setGranularity(1f);
        xl.setDrawGridLines(false);
        xl.setYOffset(10); // set the label below the x-axis
        xl.setCenterAxisLabels(true);

        YAxis leftAxis = mChart1.getAxisLeft();
        // Rate mode shows a fixed percent scale from 0 to 100; amount mode disables this axis and
        // clears the fixed maximum in SetViewByType.
        leftAxis.setValueFormatter(new PercentFormatter());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularity(1f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setTextSize(8);
        leftAxis.setSpaceTop(35);
        leftAxis.setAxisMinimum(0f);
        // Decides only the starting state; SetViewByType turns the axis on or off for each fill.
        if (VALUETYPE == 1) {
            leftAxis.setEnabled(false);
        }

        YAxis rightAxis = mChart1.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Just passes through to doGetChargeData.
     */
    private void getChargeData(String manageChartType) {
        doGetChargeData(manageChartType);
    }

    /**
     * Asks the server for the user name behind a person id and opens StatiscialAnalysisActivity
     * with it under "username".
     */
    private void getUname(final String cid) {

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network, nothing is sent and no message is shown.
        if (RxNetUtils.isAvailable(getActivity())) {
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_getuname)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("uid", cid)
                    .build()
                    .execute(new StringCallback() {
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
                            JSONObject jsonObject;
                            // Empty or non-JSON responses are ignored without any message.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // "0" means success with the name in obj; "1" triggers the
                                // re-login alert; "2" shows a no-person toast. Any other code does
                                // nothing.
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    Bundle bundle=new Bundle();
                                    bundle.putString("username", obj);
                                    enterNextActivity(StatiscialAnalysisActivity.class, bundle);

                                } else if ("1".equals(resCode)) {
                                    VerificateFailedUtil.alertServerError2Login(getActivity(), resMsg);
                                }else if("2".equals(resCode)){
                                    showToast("暂无人员");
                                }
                            }
                        }
                    });
        }


    }

    /**
     * Posts credentials and the current ids to url, then fills one chart from the rows returned.
     * Only resCode "0" changes chart data; the callbacks run on the main thread as OkHttpUtils
     * delivers them, so views can be touched here.
     */
    private void doGetChargeData(final String url) {

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(getActivity())) {
            // Each branch shows the same progress dialog, and both callbacks hide it.
            if (TextUtils.isEmpty(comId) && TextUtils.isEmpty(proId) && manageChartType.equals(Constants.customerService_getComCharge)) {
                showPDialog();
            } else if (!TextUtils.isEmpty(comId) && manageChartType.equals(Constants.customerService_getProCharge) || (!TextUtils.isEmpty(comId) || !TextUtils.isEmpty(proId)) && manageChartType.equals(Constants.customerService_getPeopleCharge)) {
                showPDialog();
            } else {
                showPDialog();
            }

            // Empty ids are still sent as empty parameters. Each timeout is 20 seconds.
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("comid", comId)
                    .addParams("proid", proId)
                    .build()
                    .connTimeOut(20 * 1000)
                    .readTimeOut(20 * 1000)
                    .writeTimeOut(20 * 1000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On network failure the charts keep their previous data and no-data
                            // text.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            JSONObject jsonObject;
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String rows = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(rows)) {
                                        // The key joins URL and ids; at company level both ids are
                                        // empty, so the key is the URL alone. 43200 seconds equals
                                        // 12 hours.
                                        mCache.put(url + comId + proId, rows, 43200);//缓存12小时
                                        List<ManageStatiscialEntity> datalist = JSON.parseArray(rows, ManageStatiscialEntity.class);
                                        // dataList is replaced as a whole, so rows from an earlier
                                        // level never mix with new ones.
                                        dataList.clear();
                                        dataList.addAll(datalist);//添加数据对象
                                    } else {
                                        mChart1.setNoDataText("暂无数据");
                                        mChart2.setNoDataText("暂无数据");
                                    }
                                    // Value type and "from" choose between four combinations: rate
                                    // or amount, year chart or month chart.
                                    if (VALUETYPE == 0) {
                                        if (TextUtils.equals("year", fromwhere)) {
                                            yearChart.setVisibility(View.VISIBLE);
                                            monthChart.setVisibility(View.GONE);
                                            setCharData(mChart2, dataList);
                                        } else {
                                            yearChart.setVisibility(View.GONE);
                                            monthChart.setVisibility(View.VISIBLE);
                                            setCharData(mChart1, dataList);
                                        }

                                    } else {
                                        if (TextUtils.equals("year", fromwhere)) {
                                            yearChart.setVisibility(View.VISIBLE);
                                            monthChart.setVisibility(View.GONE);
                                            setRealjeCharData(mChart2, dataList);
                                        } else {
                                            yearChart.setVisibility(View.GONE);
                                            monthChart.setVisibility(View.VISIBLE);
                                            setRealjeCharData(mChart1, dataList);
                                        }
                                    }
                                    // Cleared only on success, so after a failed reload the next
                                    // successful fill still builds new data sets.
                                    isChangeTarget = false;
                                } else if ("1".equals(resCode)) {
                                    VerificateFailedUtil.alertServerError2Login(getActivity(), resMsg);
                                    // The no-data text is set on both charts, even though only one
                                    // is visible.
                                    mChart1.setNoDataText("数据获取失败");
                                    mChart2.setNoDataText("数据获取失败");
                                } else if ("2".equals(resCode)) {
                                    showToast("暂无人员");


                                }

                            }
                        }
                    });
        }
    }


    /**
     * Installs the marker and the axis and title texts for one chart and one mode. It builds new
     * marker views on each call, and the rank lists it hands them are the same objects that the
     * fill methods clear and refill.
     */
    private void SetViewByType(BarChart mChart, boolean isRealje) {

        MyMarkerView mv = new MyMarkerView(this.context, R.layout.custom_marker_view);
        RealMarkerView realMarkerView = new RealMarkerView(context, R.layout.custom_marker_view);
        // With value type 1, the markers are not tied to the chart view.
        if (VALUETYPE != 1) {
            mv.setChartView(mChart); // For bounds control
            realMarkerView.setChartView(mChart);
        }
        // The month chart uses background marker3, tvRank1 and index 1; the year chart uses
        // marker2, tvRank2 and index 2.
        if (mChart == mChart1) {
            realMarkerView.setBackground(R.drawable.marker3);
            realMarkerView.setRankText(tvRank1);
            realMarkerView.setChartIndex(1);
            mv.setBackground(R.drawable.marker3);
            mv.setRankText(tvRank1);
            mv.setChartIndex(1);
        } else {
            realMarkerView.setBackground(R.drawable.marker2);
            realMarkerView.setRankText(tvRank2);
            realMarkerView.setChartIndex(2);
            mv.setBackground(R.drawable.marker2);
            mv.setRankText(tvRank2);
            mv.setChartIndex(2);
        }
        realMarkerView.setLastRankArray(lastMonthrank);
        realMarkerView.setLastYearArray(lastyearrank);
        mv.setLastRankArray(lastMonthrank);
        mv.setLastYearArray(lastyearrank);
        Calendar cale = null;
        cale = Calendar.getInstance();
        // Amount mode hides the left axis and lets its maximum follow the data; rate mode shows it
        // and fixes the maximum at 100.
        if (isRealje) {
            barSetName11.setText("当月实收");
            barSetName21.setText("当年实收");
            tvThis1.setText("▍ " + cale.get(Calendar.YEAR) + "年" + (cale.get(Calendar.MONTH) + 1) + "月" + "实收数排名");
            tvLast2.setText("▍ " + cale.get(Calendar.YEAR) + "年" + "实收数排名");
            mChart.getAxisLeft().setEnabled(false);
            mChart.setMarker(realMarkerView);
            mChart.getAxisLeft().resetAxisMaximum();
        } else {
            barSetName11.setText("当月收缴");
            barSetName21.setText("当年收缴");
            tvThis1.setText("▍ " + cale.get(Calendar.YEAR) + "年" + (cale.get(Calendar.MONTH) + 1) + "月" + "收缴率排名");
            tvLast2.setText("▍ " + cale.get(Calendar.YEAR) + "年" + "收缴率排名");
            mChart.getAxisLeft().setEnabled(true);
            mChart.setMarker(mv);
            mChart.getAxisLeft().setAxisMaximum(100f);
        }
    }

    /**
     * Amount-mode fill. It builds one rate entity per row from the monthly or yearly amounts,
     * ranks them, and pushes them into the chart as two grouped sets: current figures, plus last
     * year's for the same period.
     */
    private void setRealjeCharData(BarChart mChart, List<ManageStatiscialEntity> staList) {
        // Unlike setCharData, an empty list leaves the no-data text unchanged.
        if (staList == null || staList.size() <= 0) {
            return;
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        // Colour arrays have one slot per row and are filled in sorted bar order; the extra entry
        // at index n gets no slot.
        int[] thisic2 = new int[staList.size()];
        int[] thisic1 = new int[staList.size()];
        // Only the lists belonging to the target chart are reset, so the other chart's lists stay
        // as they were.
        if (mChart == mChart1) {
            CompnameList.clear();
            MonthRatelist.clear();
            lastMonthRatelist.clear();
            lastMonthrank.clear();
        } else {
            mYearCompnameList.clear();
            YearRatelist.clear();
            lastYearRatelist.clear();
            lastyearrank.clear();
        }
        // Runs before the loop; the rank lists it passes to the markers are filled afterwards.
        SetViewByType(mChart, true);
        for (int i = 0; i < staList.size(); i++) {

            if (mChart == mChart1) {
                double thismonth = staList.get(i).getRealjemonth();
                double lastmonthpercet = staList.get(i).getLastrealjemonth();
                YearRateEntity monthRateEntity = new YearRateEntity();
                monthRateEntity.setYearRate((float) thismonth);
                monthRateEntity.setLastyearRate((float) lastmonthpercet);
                // The "this year" colour applies only when the current amount is strictly greater
                // than last year's. Equal amounts get the "last year" colour, with no rounding
                // applied.
                if (Double.compare(staList.get(i).getRealjemonth(), staList.get(i).getLastrealjemonth()) == 1) {
                    monthRateEntity.setColor(getResources().getColor(R.color.company_thisyear));
                } else {
                    monthRateEntity.setColor(getResources().getColor(R.color.company_lastyear));
                }
                // Only the name and id for the current level are copied. For levels other than 1
                // to 3 both stay unset, so the label list gets nulls.
                if (MANAGETYPE == 1) {
                    monthRateEntity.setComName(staList.get(i).getComName());
                    monthRateEntity.setComId(staList.get(i).getComId());
                } else if (MANAGETYPE == 2) {
                    monthRateEntity.setProjectName(staList.get(i).getProjectName());
                    monthRateEntity.setProjectId(staList.get(i).getProjectId());
                } else if (MANAGETYPE == 3) {
                    monthRateEntity.setMangerName(staList.get(i).getMangerName());
                    monthRateEntity.setManageId(staList.get(i).getMangerId());
                }

                // Both lists get the same object; the identity match in the ranking step depends
                // on this.
                MonthRatelist.add(monthRateEntity);
                lastMonthRatelist.add(monthRateEntity);

            } else {
                double thisyearpercent = staList.get(i).getRealjeyear();
                double lasyearpercent = staList.get(i).getLastrealjeyear();
                YearRateEntity monthRateEntity = new YearRateEntity();
                monthRateEntity.setYearRate((float) thisyearpercent);
                monthRateEntity.setLastyearRate((float) lasyearpercent);
                if (Double.compare(staList.get(i).getRealjeyear(), staList.get(i).getLastrealjeyear()) == 1) {
                    monthRateEntity.setColor(getResources().getColor(R.color.company_thisyear));
                } else {
                    monthRateEntity.setColor(getResources().getColor(R.color.company_lastyear));
                }

                if (MANAGETYPE == 1) {
                    monthRateEntity.setComName(staList.get(i).getComName());
                    monthRateEntity.setComId(staList.get(i).getComId());
                } else if (MANAGETYPE == 2) {
                    monthRateEntity.setProjectName(staList.get(i).getProjectName());
                    monthRateEntity.setProjectId(staList.get(i).getProjectId());
                } else if (MANAGETYPE == 3) {
                    monthRateEntity.setMangerName(staList.get(i).getMangerName());
                    monthRateEntity.setManageId(staList.get(i).getMangerId());
                }
                YearRatelist.add(monthRateEntity);
                lastYearRatelist.add(monthRateEntity);
            }
        }

        if (mChart == mChart1) {
            // Both lists hold the same entity objects. MonthRatelist is ordered by current value,
            // highest first, and lastMonthRatelist by previous value, highest first. For each
            // position i in the current ordering, the inner loop records the 1-based position in
            // the previous ordering of the same entity. Example: current
            // A=80, B=60 and previous A=50, B=70 give current order [A, B], previous order [B, A],
            // and lastMonthrank = [2, 1]. Entities are matched by identity, so repeated current
            // values still add exactly one rank per position.
            Collections.sort(MonthRatelist, new thisComparator());
            Collections.sort(lastMonthRatelist, new LastComparator());
            for (int i = 0; i < lastMonthRatelist.size(); i++) {
                for (int j = 0; j < lastMonthRatelist.size(); j++) {
                    if (lastMonthRatelist.get(j) == MonthRatelist.get(i)) {
                        lastMonthrank.add(j + 1);
                    }
                }
                if (MANAGETYPE == 1) {
                    CompnameList.add(MonthRatelist.get(i).getComName());
                } else if (MANAGETYPE == 2) {
                    CompnameList.add(MonthRatelist.get(i).getProjectName());
                } else if (MANAGETYPE == 3) {
                    CompnameList.add(MonthRatelist.get(i).getMangerName());
                }
                // Colours follow the sorted order, so each bar keeps the colour chosen for its own
                // item.
                thisic2[i] = MonthRatelist.get(i).getColor();
            }
            // x is the sorted position, so a bar's x value also indexes MonthRatelist,
            // CompnameList and lastMonthrank.
            for (int i = 0; i < MonthRatelist.size(); i++) {
                yVals1.add(new BarEntry(i, MonthRatelist.get(i).getYearRate()));
                yVals2.add(new BarEntry(i, MonthRatelist.get(i).getLastyearRate()));
            }
        } else if (mChart == mChart2) {

            // Same ranking as the month branch, filling lastyearrank and mYearCompnameList in
            // YearRatelist order.
            Collections.sort(YearRatelist, new thisComparator());
            Collections.sort(lastYearRatelist, new LastComparator());

            for (int i = 0; i < lastYearRatelist.size(); i++) {
                for (int j = 0; j < lastYearRatelist.size(); j++) {
                    if (lastYearRatelist.get(j) == YearRatelist.get(i)) {
                        lastyearrank.add(j + 1);
                    }
                }
                if (MANAGETYPE == 1) {
                    mYearCompnameList.add(YearRatelist.get(i).getComName());
                } else if (MANAGETYPE == 2) {
                    mYearCompnameList.add(YearRatelist.get(i).getProjectName());
                } else if (MANAGETYPE == 3) {
                    mYearCompnameList.add(YearRatelist.get(i).getMangerName());
                }

                thisic1[i] = YearRatelist.get(i).getColor();
            }
            for (int i = 0; i < YearRatelist.size(); i++) {
                yVals1.add(new BarEntry(i, YearRatelist.get(i).getYearRate()));
                yVals2.add(new BarEntry(i, YearRatelist.get(i).getLastyearRate()));
            }

        }

        // Adds an extra entry with value -1 at x = n to the first set only, and an empty label at
        // index n to both name lists. For n = 3, labels 0 to 2 name the items and label 3 is
        // blank.
        yVals1.add(new BarEntry(staList.size(), -1));
        CompnameList.add("");
        mYearCompnameList.add("");
        if (mChart == mChart1) {
            // The formatter gets the name list in bar order, so label i names bar i.
            mChart.getXAxis().setValueFormatter(new MutilLineIndexAxisValueFormatter(CompnameList));
        } else {
            mChart.getXAxis().setValueFormatter(new MutilLineIndexAxisValueFormatter(mYearCompnameList));
        }

        // On an update, only the values change; set labels and colours stay as first built, which
        // is why a mode switch forces the rebuild branch.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0 && !isChangeTarget) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // 创建BarDataSet
            BarDataSet set1, set2;
            // The first set gets one colour per bar; the second set gets a single colour for every
            // bar.
            if (mChart == mChart1) {
                set1 = new BarDataSet(yVals1, "当月实收");
                set1.setColors(thisic2);
                set1.setDrawValues(false);
                set2 = new BarDataSet(yVals2, "上年同期");
                set2.setColor(getResources().getColor(R.color.company_last_year_top));
                set2.setDrawValues(false);
            } else {
                set1 = new BarDataSet(yVals1, "当年实收");
                set1.setColors(thisic1);
                set1.setDrawValues(false);
                set2 = new BarDataSet(yVals2, "上年同期");
                set2.setColor(getResources().getColor(R.color.company_last_year_top));
                set2.setDrawValues(false);

            }
            BarData data = new BarData(set1, set2);
            mChart.setData(data);
        }

        // groupBars reads the bar width, so the width has to be set first.
        mChart.getBarData().setBarWidth(0.4f);

        // Shows between five and six groups at a time; with X scaling off, more items are reached
        // by scrolling.
        mChart.setVisibleXRangeMaximum(6f);
        mChart.setVisibleXRangeMinimum(5f);
        mChart.getXAxis().setAxisMinimum(0);

        // Group width is groupSpace plus two sets times (barWidth + barSpace): 0.18 + 2 × (0.4 +
        // 0.01) = 1.0. Group i therefore spans x i to i+1, matching the centred labels.
        mChart.groupBars(0f, 0.18f, 0.01f);
        mChart.invalidate();
        mChart.animateY(500);

    }


    /**
     * Rate-mode fill. It works like setRealjeCharData but uses monthly or yearly rates, rounds
     * before choosing colours, and for the month chart first sorts staList itself by rate.
     */
    private void setCharData(BarChart mChart, List<ManageStatiscialEntity> staList) {
        // An empty list only sets the no-data text; the existing chart data is left in place.
        if (staList == null || staList.size() <= 0) {
            mChart.setNoDataText("暂无数据");
            return;
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        if (mChart == mChart1) {
            CompnameList.clear();
            MonthRatelist.clear();
            lastMonthRatelist.clear();
            lastMonthrank.clear();
        } else {
            mYearCompnameList.clear();
            YearRatelist.clear();
            lastYearRatelist.clear();
            lastyearrank.clear();
        }
        SetViewByType(mChart, false);
        int[] thisyear;
        int[] mMonthColor;
        thisyear = new int[staList.size()];
        mMonthColor = new int[staList.size()];
        if (mChart == mChart1) {
            // Sorts the caller's list in place; the caller passes dataList, so dataList ends up in
            // month bar order. Ordering is highest rate first.
            Collections.sort(staList, new Comparator<ManageStatiscialEntity>() {
                @Override
                public int compare(ManageStatiscialEntity o1, ManageStatiscialEntity o2) {
                    return Float.compare(o2.getMonthRank(), o1.getMonthRank());
                }
            });
        }
        for (int i = 0; i < staList.size(); i++) {

            if (mChart == mChart1) {
                // In rate mode staList is first sorted by month rate, so the bars follow
                // MonthRatelist and an x from a tap on this chart still indexes dataList directly.
                yVals1.add(new BarEntry(i, staList.get(i).getMonthRank()));
                yVals2.add(new BarEntry(i, staList.get(i).getLastMonthRank()));
                YearRateEntity monthRateEntity = new YearRateEntity();
                monthRateEntity.setYearRate(staList.get(i).getMonthRank());
                monthRateEntity.setLastyearRate(staList.get(i).getLastMonthRank());

                // Both rates are rounded to one decimal first. For example, 80.04 and 80.01 both
                // become 80, compare as equal, and so get the "last year" colour.
                if (Float.compare(Float.parseFloat(decimalFormat.format(staList.get(i).getMonthRank())), Float.parseFloat(decimalFormat.format(staList.get(i).getLastMonthRank()))) == 1) {

                    monthRateEntity.setColor(getResources().getColor(R.color.company_thisyear));

                } else {
                    monthRateEntity.setColor(getResources().getColor(R.color.company_lastyear));
                }

                if (MANAGETYPE == 1) {
                    monthRateEntity.setComName(staList.get(i).getComName());
                    monthRateEntity.setComId(staList.get(i).getComId());
                } else if (MANAGETYPE == 2) {
                    monthRateEntity.setProjectName(staList.get(i).getProjectName());
                    monthRateEntity.setProjectId(staList.get(i).getProjectId());
                } else if (MANAGETYPE == 3) {
                    monthRateEntity.setMangerName(staList.get(i).getMangerName());
                    monthRateEntity.setManageId(staList.get(i).getMangerId());
                }

                MonthRatelist.add(monthRateEntity);
                lastMonthRatelist.add(monthRateEntity);
            } else {
                YearRateEntity monthRateEntity = new YearRateEntity();
                monthRateEntity.setYearRate(staList.get(i).getYearRank());
                // Records the row's position in staList, which is not sorted for the year chart.
                monthRateEntity.setYearrank(i);
                monthRateEntity.setLastyearRate(staList.get(i).getLastYearRank());
                if (Float.compare(Float.parseFloat(decimalFormat.format(staList.get(i).getYearRank())), Float.parseFloat(decimalFormat.format(staList.get(i).getLastYearRank()))) == 1) {
                    monthRateEntity.setColor(getResources().getColor(R.color.company_thisyear));
                } else {
                    monthRateEntity.setColor(getResources().getColor(R.color.company_lastyear));
                }

                if (MANAGETYPE == 1) {
                    monthRateEntity.setComName(staList.get(i).getComName());
                    monthRateEntity.setComId(staList.get(i).getComId());
                } else if (MANAGETYPE == 2) {
                    monthRateEntity.setProjectName(staList.get(i).getProjectName());
                    monthRateEntity.setProjectId(staList.get(i).getProjectId());
                } else if (MANAGETYPE == 3) {
                    monthRateEntity.setMangerName(staList.get(i).getMangerName());
                    monthRateEntity.setManageId(staList.get(i).getMangerId());
                }
                YearRatelist.add(monthRateEntity);
                lastYearRatelist.add(monthRateEntity);

            }

        }

        // The same identity-based ranking as in setRealjeCharData, here yielding lastMonthrank,
        // CompnameList and the bar colours.
        if (mChart == mChart1) {
            Collections.sort(MonthRatelist, new thisComparator());
            Collections.sort(lastMonthRatelist, new LastComparator());
            for (int i = 0; i < lastMonthRatelist.size(); i++) {
                for (int j = 0; j < lastMonthRatelist.size(); j++) {
                    if (lastMonthRatelist.get(j) == MonthRatelist.get(i)) {
                        lastMonthrank.add(j + 1);
                    }
                }
                if (MANAGETYPE == 1) {
                    CompnameList.add(MonthRatelist.get(i).getComName());
                } else if (MANAGETYPE == 2) {
                    CompnameList.add(MonthRatelist.get(i).getProjectName());
                } else if (MANAGETYPE == 3) {
                    CompnameList.add(MonthRatelist.get(i).getMangerName());
                }
                mMonthColor[i] = MonthRatelist.get(i).getColor();
            }
        }
        // For the year chart, bar entries are made only after sorting, so year bars follow
        // YearRatelist rather than staList.
        if (mChart == mChart2) {
            Collections.sort(YearRatelist, new thisComparator());
            Collections.sort(lastYearRatelist, new LastComparator());

            for (int i = 0; i < lastYearRatelist.size(); i++) {
                for (int j = 0; j < lastYearRatelist.size(); j++) {
                    if (lastYearRatelist.get(j) == YearRatelist.get(i)) {
                        lastyearrank.add(j + 1);
                    }
                }
                if (MANAGETYPE == 1) {
                    mYearCompnameList.add(YearRatelist.get(i).getComName());
                } else if (MANAGETYPE == 2) {
                    mYearCompnameList.add(YearRatelist.get(i).getProjectName());
                } else if (MANAGETYPE == 3) {
                    mYearCompnameList.add(YearRatelist.get(i).getMangerName());
                }

                thisyear[i] = YearRatelist.get(i).getColor();
            }
            for (int i = 0; i < YearRatelist.size(); i++) {
                yVals1.add(new BarEntry(i, YearRatelist.get(i).getYearRate()));
                yVals2.add(new BarEntry(i, YearRatelist.get(i).getLastyearRate()));
            }

        }

        // Same extra entry at x = n and blank label as in setRealjeCharData.
        yVals1.add(new BarEntry(staList.size(), -1));
        CompnameList.add("");
        mYearCompnameList.add("");
        if (mChart == mChart1) {

            mChart.getXAxis().setValueFormatter(new MutilLineIndexAxisValueFormatter(CompnameList));
        } else {
            mChart.getXAxis().setValueFormatter(new MutilLineIndexAxisValueFormatter(mYearCompnameList));
        }

        // Reuses the existing sets unless a mode switch requested a rebuild.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0 && !isChangeTarget) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // 创建BarDataSet
            BarDataSet set1, set2;
            if (mChart == mChart1) {
                set1 = new BarDataSet(yVals1, "当月收缴");
                set1.setColors(mMonthColor);
                set1.setDrawValues(false);

                set2 = new BarDataSet(yVals2, "上年同期");
                set2.setColor(getResources().getColor(R.color.company_last_year_top));
                set2.setDrawValues(false);
            } else {
                set1 = new BarDataSet(yVals1, "当年累计");
                set1.setColors(thisyear);
                set1.setDrawValues(false);

                set2 = new BarDataSet(yVals2, "上年同期");
                set2.setColor(getResources().getColor(R.color.company_last_year_top));
                set2.setDrawValues(false);

            }
            BarData data = new BarData(set1, set2);
            mChart.setData(data);
        }

        mChart.getBarData().setBarWidth(0.4f);

        mChart.setVisibleXRangeMaximum(6f);
        mChart.setVisibleXRangeMinimum(5f);
        mChart.getXAxis().setAxisMinimum(0);

        // One-unit groups, as computed in setRealjeCharData.
        mChart.groupBars(0f, 0.18f, 0.01f);
        mChart.invalidate();
        mChart.animateY(500);

    }


    /**
     * Orders rate entities by current value, highest first. For 80 and 60, compare returns
     * Float(60).compareTo(80) = -1, so 80 comes first. Collections.sort is stable, so ties keep
     * their insertion order.
     */
    static class thisComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {

            YearRateEntity staf1 = (YearRateEntity) o1;
            YearRateEntity staf2 = (YearRateEntity) o2;
            Float rate2 = new Float(staf2.getYearRate());
            Float rate1 = new Float(staf1.getYearRate());
            return rate2.compareTo(rate1);
        }
    }

    /**
     * Orders by last year's value, highest first, in the same way; its positions give the
     * previous-period ranks.
     */
    static class LastComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {

            YearRateEntity staf1 = (YearRateEntity) o1;
            YearRateEntity staf2 = (YearRateEntity) o2;
            Float rate2 = new Float(staf2.getLastyearRate());
            Float rate1 = new Float(staf1.getLastyearRate());
            return rate2.compareTo(rate1);
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the subscription started in initView before the view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    /**
     * Drills down when a double tap follows a value selection within the interval and rows exist.
     * Person level (any value other than 1 or 2) does nothing here.
     */
    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        Log.i("Activity", "Selected: ");
        secClick = System.currentTimeMillis();
        // With a selection at 1000 ms, a double tap at 1250 ms (gap 250) opens the page, while one
        // at 1400 ms (gap 400) does not.
        if ((secClick - firClick) < interval && dataList.size() > 0) {
            Bundle bundle = new Bundle();
            if (MANAGETYPE == 1) {
                bundle.putString("com_id", comId);
                bundle.putString("companyname", comName);
                bundle.putString("from", fromwhere);
                enterNextActivity(ManageStatisialProActivity.class, bundle);
            } else if (MANAGETYPE == 2) {
                bundle.putString("proId", proId);
                bundle.putString("companyname", comName);
                bundle.putString("from", fromwhere);
                enterNextActivity(ManageStatisialPersonActivity.class, bundle);
            }
            // Cleared after a drill-down; firClick keeps its value until the next selection.
            secClick = 0;
        }
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        Log.i("chart", "motion getchart1Y=" + mChart1.getBottom());
        Log.i("chart", "motion getchart2Y=" + mChart2.getBottom());
        Log.i("chart", "motion getX=" + me.getX());
        Log.i("chart", "motion getY=" + me.getY());
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }


    @Override
    public void onValueSelected(Entry e, Highlight gethighlight) {

        Log.i("Activity", "Selected: " + e.toString() + ", dataSet: " + gethighlight.getDataSetIndex());
        // Stamped so a following double tap within the interval drills down into this bar.
        firClick = System.currentTimeMillis();
        int x = (int) e.getX();
        // CompnameList has n + 1 labels, so selecting the extra entry at n sets comName to the
        // blank label.
        if (CompnameList.size() > 0 && x < CompnameList.size()) {
            comName = CompnameList.get(x);
        }

        // Value type 0 sorts dataList into month bar order, so x indexes dataList. Other types draw
        // them from the sorted MonthRatelist. The company line is only set when the row carries a
        // company name.
        if (VALUETYPE == 0) {
            if (dataList.size() > 0 && x < dataList.size()) {
                comId = dataList.get(x).getComId();
                proId = dataList.get(x).getProjectId();
                if (!TextUtils.isEmpty(dataList.get(x).getComName())) {
                    mUpComName.setVisibility(View.VISIBLE);
                    mUpComName.setText("所属公司:" + dataList.get(x).getComName());
                }
            }
        } else {
            if (MonthRatelist.size() > 0 && x < MonthRatelist.size()) {
                comId = MonthRatelist.get(x).getComId();
                proId = MonthRatelist.get(x).getProjectId();

            }
        }
        // Data set 0 is sorted by current value, so its rank is x + 1; data set 1 takes its rank
        // from lastMonthrank.
        if (gethighlight.getDataSetIndex() == 0) {

            tvRank1.setText("排名: " + (x + 1));
        } else {

            tvRank1.setText("排名: " + String.valueOf(lastMonthrank.get(x)));
        }

    }


    @Override
    public void onNothingSelected() {
        // A deselection also counts as a recent click, so a double tap right after it still passes
        // the time check.
        firClick = System.currentTimeMillis();
    }

}
