/*
 * Displays one user's fee-collection statistics: owner, company, project, room count, project
 * ranking, building names, and two donut charts of unpaid against paid amounts, the first for the
 * month and the second for the year. initView styles both charts and initData starts a single POST
 * request. That request's callback fills the text views, the charts and the building list, and
 * moves the LoadingLayout to Success, Empty, Error or No_Network. The reload listener restarts the
 * same request, and onDestroy cancels any pending request carrying this activity's tag and
 * dismisses the building dialog.
 */
package info.jalnoria.taurus.ui.activity.customerservice;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxBarUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.StatiscialAnalysisEntity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.MyColorTemplate;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 客服模块---统计分析界面Activity
 */
public class StatiscialAnalysisActivity extends BaseActivity implements OnChartValueSelectedListener {
    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.pieChart2)
    PieChart mChart2;
    @BindView(R.id.more_detail)
    TextView moreDetail;
    @BindView(R.id.tv_roomcount)
    TextView tvRoomCount;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_floorName)
    TextView tvFloorName;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_username)
    TextView tvUsrName;
    @BindView(R.id.loading_statiscial)
    LoadingLayout mLoading;
    /**
     * Created once, after the first successful response, and lists showFloorsList through
     * MyListAdapter. It stays null until then, so taps on the building name do nothing before data
     * arrives.
     */
    private AlertDialog showFloorDialog;
    private List<String> showFloorsList;
    /**
     * Monthly slice values, in the order of mParties: unpaid first, paid second.
     */
    protected float[] mValues;
    protected float[] mValues2;//第二个饼状图数据
    private String mUserName = "";
    /**
     * Slice labels, unpaid then paid; setData pairs them with the values by index.
     */
    protected String[] mParties = new String[]{
            "未缴", "已缴"
    };

    /**
     * Reads an optional "username" extra; when it is missing or empty, getNetData falls back to
     * the stored login name. Both charts get identical styling here, before any data is set.
     */
    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.bg_blue_79d2);
        tvTitle.setText("统计分析");
        tvFloorName.getPaint().setAntiAlias(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserName = bundle.getString("username");
        }
        initPieChart(mChart);
        initPieChart(mChart2);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_statiscial_analysis);
    }

    @Override
    protected void initData() {
        // The list must exist before the request returns, because parseFloorNames appends to it
        // and MyListAdapter reads it.
        showFloorsList = new ArrayList<>();
        getNetData();
    }

    /**
     * Without a network connection this shows No_Network and sends nothing. Otherwise it picks the
     * user name, saves it under "staticusername", and posts it together with the stored access
     * key. The request is tagged with this activity so that onDestroy can cancel it.
     */
    private void getNetData() {
        if (RxNetUtils.isAvailable(mContext)) {
            String userName = "";
            if (TextUtils.isEmpty(mUserName)) {
                userName = SPUtils.getString("username", "");
            } else {
                userName = mUserName;
            }
            SPUtils.putString("staticusername", userName);
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.customService_getFloor)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .tag(this)
                    .build().execute(new StringCallback() {
                // Transport failures only log the error and show the error state; the reload
                // listener is the way to retry.
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    if (mLoading != null) {
                        mLoading.setStatus(LoadingLayout.Error);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    // Empty or non-JSON responses set the loading layout to the error state.
                    if (TextUtils.isEmpty(response)) {
                        if (mLoading != null) {
                            mLoading.setStatus(LoadingLayout.Error);
                        }
                        return;
                    }
                    //验证返回结果数据是否是json
                    if (!isGoodJson(response)) {
                        if (mLoading != null) {
                            mLoading.setStatus(LoadingLayout.Error);
                        }
                        return;
                    }
                    // A resCode of "1" means the data follows in "obj". A code of "2" is treated
                    // as no data: the layout shows Empty and the server message appears. Any other
                    // code, including a missing one, shows Error plus the message.
                    JSONObject jsonObj = JSON.parseObject(response);
                    String resCode = jsonObj.getString("resCode");
                    String resMsg = jsonObj.getString("resMsg");
                    if (TextUtils.equals("1", resCode)) {
                        String obj = jsonObj.getString("obj");
                        // An empty obj and an entity without a project name both count as no data.
                        if (TextUtils.isEmpty(obj)) {
                            if (mLoading != null) {
                                mLoading.setStatus(LoadingLayout.Empty);
                            }
                            return;
                        }
                        StatiscialAnalysisEntity activity = JSON.parseObject(obj, StatiscialAnalysisEntity.class);
                        if (activity == null || TextUtils.isEmpty(activity.getProjectName())) {
                            if (mLoading != null) {
                                mLoading.setStatus(LoadingLayout.Empty);
                            }
                            return;
                        }
                        String comname = activity.getComname();
                        String proName = activity.getProjectName();
                        int rooms = activity.getRoomcount();
                        String owename = activity.getOwename();
                        // Optional text fields keep their layout defaults when the server omits
                        // them.
                        if (!TextUtils.isEmpty(owename)) {
                            tvUsrName.setText(owename);
                        }
                        if (!TextUtils.isEmpty(comname)) {
                            tvCompany.setText(comname);
                        }
                        if (!TextUtils.isEmpty(proName)) {
                            tvProjectName.setText(proName);
                        }
                        tvRoomCount.setText("管理户数：" + rooms + "户");
                        int peopleRank = activity.getPeopleRanking();
                        int allrooms = activity.getCountRanking();
                        // Shows the rank over the total; for example, peopleRank 3 and
                        // countRanking 12 give "项目排名：3/12".
                        tvRank.setText("项目排名：" + peopleRank + "/" + allrooms);
                        // The charts and the building list are filled before the status switches
                        // to Success.
                        fillPieChart(activity);
                        List<String> floorNAmeList = activity.getFloorNames();
                        parseFloorNames(floorNAmeList);
                        if (mLoading != null) {
                            mLoading.setStatus(LoadingLayout.Success);
                        }
                    } else if (TextUtils.equals("2", resCode)) {
                        if (mLoading != null) {
                            mLoading.setStatus(LoadingLayout.Empty);
                        }
                        showToast(resMsg);
                    } else {
                        if (mLoading != null) {
                            mLoading.setStatus(LoadingLayout.Error);
                        }
                        showToast(resMsg);
                    }
                }
            });
        } else {
            if (mLoading != null) {
                mLoading.setStatus(LoadingLayout.No_Network);
            }
        }
    }

    /**
     * Shows the first building name and appends "..." when there are more; for example, ["A", "B"]
     * gives "A...". Only non-empty names are appended to showFloorsList for the dialog, but the
     * first name is shown even if it is empty. The dialog is built only once, so later calls just
     * add to the list it already reads.
     */
    private void parseFloorNames(List<String> floorNAmeList) {
        if (floorNAmeList != null && floorNAmeList.size() > 0) {
            String text = floorNAmeList.get(0);
            // 有多个楼宇时在第一个后面加省略号
            if (floorNAmeList.size() > 1) {
                tvFloorName.setText(text + "...");
            } else {
                tvFloorName.setText(text);
            }
            for (String floorName : floorNAmeList) {
                if (!TextUtils.isEmpty(floorName)) {
                    showFloorsList.add(floorName);
                }
            }
        }
        if (showFloorDialog == null) {
            showFloorDialog = new AlertDialog.Builder(mContext)
                    .setAdapter(new MyListAdapter(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }

    }

    /**
     * 填充饼图数据
     */
    private void fillPieChart(StatiscialAnalysisEntity activity) {
        // The unpaid slice is derived as the amount due minus the amount paid. For a month with
        // 1000 due and 600 paid, the values are {400, 600}, which percent mode shows as 40% and
        // 60%. The yearly values follow the same rule for the second chart.
        float realjemonth = activity.getRealjemonth();
        float realjeyear = activity.getRealjeyear();
        float shouldjemonth = activity.getShouldjemonth();
        float shouldjeyear = activity.getShouldjeyear();
        mValues = new float[]{
                (shouldjemonth - realjemonth), (realjemonth)
        };
        mValues2 = new float[]{
                (shouldjeyear - realjeyear), (realjeyear)
        };
        setData(mValues, mParties, mChart);
        setData(mValues2, mParties, mChart2);
    }

    @Override
    protected void initListen() {
        // Reload first switches back to the Loading state, then repeats the full request.
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoading.setStatus(LoadingLayout.Loading);
                getNetData();
            }
        });
    }

    /**
     * Back closes the screen. The rank text and its arrow open ManageRankActivity, and the detail
     * link opens ArrearsDetailActivity. The building name and its arrow show the building dialog
     * once it exists.
     */
    @OnClick({R.id.include_head_goback, R.id.more_detail, R.id.img_next, R.id.tv_rank, R.id.rank_next, R.id.tv_floorName})
    void onBack(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.tv_rank:
            case R.id.rank_next:
                startActivity(ManageRankActivity.class);
                break;
            case R.id.more_detail:
                startActivity(ArrearsDetailActivity.class);
                break;
            case R.id.img_next:
            case R.id.tv_floorName:
                if (showFloorDialog != null) {
                    showFloorDialog.show();
                }
                break;
        }
    }

    /**
     * Applies the same styling to both charts. Percent mode makes the slices display shares of
     * their total, which is why setData uses PercentFormatter. Rotation is off, tapping a slice
     * highlights it and reports to onValueSelected, and the Y animation runs for 1400 ms.
     */
    private void initPieChart(PieChart mChart) {
        /**设置是否显示百分比*/
        mChart.setUsePercentValues(true);
        /**不显示饼状图的描述*/
        Description description = mChart.getDescription();
        description.setEnabled(false);
        /**设置图表的偏移(距离左上右下)*/
        mChart.setExtraOffsets(5, 10, 5, 10);
        /**设置拖拽的阻力摩擦系数[0,1]*/
        mChart.setDragDecelerationFrictionCoef(0.95f);
        /**设置饼状图中央的文本*/
        mChart.setCenterText("收缴统计");
        /**设置"Hole”(饼图中间空缺的孔)是否可见*/
        mChart.setDrawHoleEnabled(true);
        /**设置孔的颜色*/
        mChart.setHoleColor(Color.WHITE);
        /**设置透明圆的颜色*/
        mChart.setTransparentCircleColor(Color.WHITE);
        /**设置透明圆的透明度（0-255）*/
        mChart.setTransparentCircleAlpha(110);
        /**设置圆孔的半径*/
        mChart.setHoleRadius(46f);
        /**设置透明圆的半径*/
        mChart.setTransparentCircleRadius(53f);
        /**设置是否显示饼状图中间的文字*/
        mChart.setDrawCenterText(true);
        /**设置饼状偏移角度*/
        mChart.setRotationAngle(45);
        /**设置饼状图是否可以旋转*/
        mChart.setRotationEnabled(false);
        /**设置点击每一个部分高亮显示*/
        mChart.setHighlightPerTapEnabled(true);
        /**设置标签字体颜色*/
        mChart.setEntryLabelColor(Color.BLACK);
        /**设置点击饼状图每个网格的回调监听*/
        mChart.setOnChartValueSelectedListener(this);
        /**设置Y轴方向的动画效果*/
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        /**设置图例比例标签*/
        Legend l = mChart.getLegend();
        /**设置垂直居上方*/
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        /**设置水平居右边*/
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        /**设置排列方式*/
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // Keeps the legend outside the drawing area, at the top right in a vertical column.
        l.setDrawInside(false);
        /**设置空间将两边标签位置错开距离*/
        l.setXEntrySpace(17f);
        l.setEnabled(true);
        /**设置饼状图上每个部分描述的文本大小*/
        mChart.setEntryLabelTextSize(11f);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Shows the tapped entry's Y value as a toast; a null entry is ignored.
        if (e == null)
            return;
        showToast(String.valueOf(e.getY()));
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Builds one slice per value, labelled by the party at the same index, so parties needs at
     * least as many items as values. The log line reads the first two values, so callers must pass
     * at least two. Colors come from LIBERTY_COLORS for mChart and from LIBERTY_COLORS22 for any
     * other chart, chosen by reference comparison.
     */
    private void setData(float[] values, String[] parties, PieChart pieChart) {
        LogUtils.w(values[0] + "-----" + values[1]);
        ArrayList<PieEntry> entries = new ArrayList<>();
        /**将每个饼状条目加入集合*/
        for (int i = 0; i < values.length; i++) {
            entries.add(new PieEntry(values[i], parties[i], null));
        }
        /**收集多个饼状图条目*/
        PieDataSet dataSet = new PieDataSet(entries, "");
        /**设置饼状图条目之间的间隙*/
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        /**设置添加颜色*/
        if (pieChart == mChart) {
            for (int c : MyColorTemplate.LIBERTY_COLORS)
                colors.add(c);
        } else {
            for (int d : MyColorTemplate.LIBERTY_COLORS22)
                colors.add(d);
        }
        dataSet.setColors(colors);
        // Labels and values sit outside the slices, joined to them by a two-part line.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieChart.setData(pieData);
        // Clears any earlier highlight, then redraws with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away, then cancels the requests tagged in
        // getNetData.
        if (showFloorDialog != null) {
            showFloorDialog.dismiss();
            showFloorDialog = null;
        }
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Reads showFloorsList live, so names added after the dialog was built still appear. Each row
     * is a platform simple_list_item_1 with the name in text1.
     */
    private class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return showFloorsList.size();
        }

        @Override
        public Object getItem(int position) {

            return showFloorsList.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            String floorName = showFloorsList.get(position);
            TextView textView = inflate.findViewById(android.R.id.text1);
            textView.setText(floorName);
            return inflate;
        }
    }
}
