/*
 * Shows an owner's details for one room: owner and room fields, yearly fee totals by category,
 * complaint and repair lists, and a grouped bar chart of monthly fees. initView prepares the lists
 * and the chart, and initData starts a request that reads the signed-in user's rooms and picks the
 * first one. The first room's id then drives a second request, getRoomInfo, which fills every
 * view. Choosing another room in ChoseRoomActivity comes back as an Event_Chose_Room event, which
 * calls getRoomInfo again. The two adapters share the complainlist and repairlist fields with this
 * class, and each refresh swaps between the detail layout and the empty layout.
 */
package info.jalnoria.taurus.ui.activity.chargecode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.chargecode.CompalinListAdapter;
import info.jalnoria.taurus.adapter.chargecode.RepairListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargecode.OnwerInitEntity;
import info.jalnoria.taurus.entity.chargecode.RoomDetailEntity;
import info.jalnoria.taurus.event.Event_Chose_Room;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.view.StringAxisValueFormatter;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Swipe-back activity that also takes value-selection and gesture callbacks from the bar chart,
 * through the listeners set in initChart.
 */
public class OwnerDetailActivity extends SwipeBackBaseActivity implements OnChartValueSelectedListener,OnChartGestureListener {
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.onwer_detail_all_amount)
    TextView mAllAmount;
    @BindView(R.id.onwer_detail_owner_name)
    TextView mOwnerName;
    @BindView(R.id.onwer_detail_owner_phone)
    TextView mOwnerPhone;
    @BindView(R.id.onwer_detail_room_area)
    TextView mRoomArea;
    @BindView(R.id.onwer_detail_room_attributes)
    TextView mRoomAttributes;
    @BindView(R.id.onwer_detail_room_status)
    TextView mRoomStatus;
    @BindView(R.id.owner_detail_dianfei_amount)
    TextView mDianfeiAmount;
    @BindView(R.id.owner_detail_wuye_amount)
    TextView mWuyeAmount;
    @BindView(R.id.owner_detail_shuifei_amount)
    TextView mShuifeiAmount;
    @BindView(R.id.owner_detail_tingche_amount)
    TextView mTingcheAmount;
    @BindView(R.id.owner_detail_now_room_name)
    TextView mRoomName;
    @BindView(R.id.owner_detail_tousu_rv)
    RecyclerView mTousuRv;
    @BindView(R.id.owner_detail_baoxiu_rv)
    RecyclerView mBaoxiuRv;
    @BindView(R.id.owner_detail_all_baoxiu)
    TextView mAllBaoxiu;
    @BindView(R.id.owner_detail_all_tousu)
    TextView mAllTousu;
    @BindView(R.id.owner_barchar)
    BarChart mChart1;
    @BindView(R.id.owner_detail_empty)
    RelativeLayout myEmptyrl;
    @BindView(R.id.owner_detail_ll)
    LinearLayout myDetailll;
    @BindView(R.id.owner_detail_top)
    RelativeLayout myTop;
    /**
     * Built once in initRecyclerview around the complaint and repair lists below; each refresh of
     * those lists must be followed by notifyDataSetChanged on the matching adapter.
     */
    private RepairListAdapter repairListAdapter;
    private CompalinListAdapter compalinListAdapter;
    /**
     * Created at declaration and passed to the adapters, so getRoomInfo refills these same
     * instances in place with clear and addAll instead of replacing them.
     */
    private List<RoomDetailEntity.ComplainsDTO.DetailsDTO> complainlist = new ArrayList<>();
    private List<RoomDetailEntity.RepairsDTO.DetailsDTO> repairlist = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the @BindView ids in the activity's content view, so it has to run
        // after the layout from setRootView is set; the bound fields are used from initView
        // onward.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy; without it onEventRefresh
        // would never receive room choices.
        EventBus.getDefault().register(this);
        mTitle.setText("业主详情");
        // Starts on the detail layout; the network callbacks switch to the empty layout when no
        // room or no details come back.
        myDetailll.setVisibility(View.VISIBLE);
        myEmptyrl.setVisibility(View.GONE);
        initRecyclerview();
        initChart(mChart1);
    }

    /**
     * Sets fixed display options before any data exists; setData later adds only the value
     * formatter, bar width, visible range and grouping.
     */
    private void initChart(BarChart chart){
        chart.setOnChartValueSelectedListener(this);
        chart.setOnChartGestureListener(this);
        chart.getDescription().setEnabled(false);
        //是否可以放大
        chart.setPinchZoom(false);
        //柱状图缩放
        chart.setScaleXEnabled(false);
        //不显示图例
        chart.getLegend().setEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        //不可缩放
        chart.setDoubleTapToZoomEnabled(false);
        //没有数据时显示的字符串
        chart.setNoDataText("正在获取数据...");
        XAxis xAxis = chart.getXAxis();
        //X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps one x label per whole index, which matches the
        // one-month-per-index entries built in setData.
        xAxis.setGranularity(1.0f);
        //不显示网格线
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(8);
        // The labels are pushed down and centred between grid positions so that each month name
        // sits under its group of four bars rather than at the group's left edge.
        xAxis.setYOffset(10);
        //居中
        xAxis.setCenterAxisLabels(true);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        // Same whole-step rule on the fee axis, so tick labels stay at whole amounts.
        leftAxis.setGranularity(1f);
        leftAxis.setTextSize(8);
        //设置顶部的空值空间比例
        leftAxis.setSpaceTop(35);
        //坐标值最小值不小于0
        leftAxis.setAxisMinimum(0f);
        // Only the left axis carries values; the right axis is switched off so the scale is not
        // drawn twice.
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Both lists use the same item layout, adapter_repair_list, with vertical linear layout
     * managers.
     */
    private void initRecyclerview() {
        mTousuRv.setLayoutManager(new LinearLayoutManager(this));
        mTousuRv.setHasFixedSize(true);
        compalinListAdapter = new CompalinListAdapter(R.layout.adapter_repair_list,complainlist);
        mTousuRv.setAdapter(compalinListAdapter);
        mBaoxiuRv.setLayoutManager(new LinearLayoutManager(this));
        mBaoxiuRv.setHasFixedSize(true);
        repairListAdapter = new RepairListAdapter(R.layout.adapter_repair_list,repairlist);
        mBaoxiuRv.setAdapter(repairListAdapter);
    }

    @Override
    protected void setRootView() {
        // Supplies the layout whose ids the @BindView fields refer to.
        setContentView(R.layout.activity_owner_detail);
    }

    @Override
    protected void initData() {
        // Loading starts with the room lookup; room details are requested only after an id comes
        // back.
        getRoomId();
    }

    /**
     * Requests the rooms of the user stored under username and accessKey, shows the first room's
     * name, and passes its id to getRoomInfo. Missing stored values fall back to empty strings and
     * are still sent. With no network, only a toast appears and the views stay as they are.
     */
    private void getRoomId() {
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.get().url(Constants.get_owner_detail_roomid)
                    .addParams("username",username)
                    .addParams("accessKey",accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure hides the progress dialog and switches to the
                            // empty layout with "--" as the room name.
                            LogUtils.e( e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                            myDetailll.setVisibility(View.GONE);
                            myEmptyrl.setVisibility(View.VISIBLE);
                            mRoomName.setText("--");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w( response);
                            hidePDialog();
                            // An empty or invalid JSON body only closes the dialog and leaves the
                            // views unchanged.
                            if(!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)){
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                // Any resCode other than the string "200" shows the server's
                                // resMsg and changes nothing else. A "200" reply with an empty obj
                                // also leaves the views as they were.
                                if ("200".equals(resCode)){
                                    String obj = object.getString("obj");
                                    if(!TextUtils.isEmpty(obj)){
                                        List<OnwerInitEntity> list = JSON.parseArray(obj,OnwerInitEntity.class);
                                        if(list != null && list.size()>0){
                                            // Only the first room in the returned array is used.
                                            // For example, with two rooms [A, B], A's name is
                                            // shown and A's id is fetched; B can be reached
                                            // through ChoseRoomActivity.
                                            String onwerroomId =list.get(0).getId();
                                            String onwerroomName =list.get(0).getRoomName();
                                            // A blank id is treated like an empty list: the empty
                                            // layout is shown and no detail request is made.
                                            if(!TextUtils.isEmpty(onwerroomId)){
                                                mRoomName.setText(onwerroomName);
                                                getRoomInfo(onwerroomId);
                                            }else {
                                                myEmptyrl.setVisibility(View.VISIBLE);
                                                myDetailll.setVisibility(View.GONE);
                                                mRoomName.setText("--");
                                            }
                                        }else {
                                            myEmptyrl.setVisibility(View.VISIBLE);
                                            myDetailll.setVisibility(View.GONE);
                                            mRoomName.setText("--");
                                        }
                                    }
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, matching the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches views directly. The address and the id are
     * checked separately, so an event with an address but no id renames the header without
     * reloading the data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Chose_Room room) {
        if(!TextUtils.isEmpty(room.getRoomaddress())){
            mRoomName.setText(room.getRoomaddress());
        }
        String roomid = room.getRoomid();
        if(!TextUtils.isEmpty(roomid)){
            getRoomInfo(roomid);
        }
    }
    /**
     * Fetches one room's details by roomId and fills the header fields, the yearly totals, both
     * lists and the chart. It is reached from getRoomId for the first room and from onEventRefresh
     * for a chosen room. Its error and empty handling mirrors getRoomId.
     */
    private void getRoomInfo(String roomid) {
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.get().url(Constants.get_owner_detail_roominfo)
                    .addParams("username",username)
                    .addParams("accessKey",accessKey)
                    .addParams("roomId",roomid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e( e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                            myDetailll.setVisibility(View.GONE);
                            myEmptyrl.setVisibility(View.VISIBLE);
                            mRoomName.setText("--");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w( response);
                            hidePDialog();
                            if(!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)){
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if ("200".equals(resCode)){
                                    String obj = object.getString("obj");
                                    if(!TextUtils.isEmpty(obj)){
                                        RoomDetailEntity entity = JSON.parseObject(obj,RoomDetailEntity.class);
                                        if(entity!=null){
                                            // A successful parse always restores the detail
                                            // layout, because an earlier failure may have left the
                                            // empty layout showing.
                                            myDetailll.setVisibility(View.VISIBLE);
                                            myEmptyrl.setVisibility(View.GONE);
                                            mRoomStatus.setText(entity.getRoomStatus());
                                            mRoomAttributes.setText(entity.getRoomProperties());
                                            mOwnerName.setText(entity.getOwnerName());
                                            mOwnerPhone.setText(entity.getPhone());
                                            mRoomArea.setText(entity.getRoomSize());
                                            // The yearly total is written without a currency sign,
                                            // while the four category amounts below are prefixed
                                            // with "¥".
                                            mAllAmount.setText(String.valueOf(entity.getYearTotal().getYearTotalAmount()));
                                            mWuyeAmount.setText("¥"+String.valueOf(entity.getYearTotal().getPropertyCosts()));
                                            mDianfeiAmount.setText("¥"+String.valueOf(entity.getYearTotal().getElectricityBill()));
                                            mShuifeiAmount.setText("¥"+String.valueOf(entity.getYearTotal().getWaterBill()));
                                            mTingcheAmount.setText("¥"+String.valueOf(entity.getYearTotal().getParkingFee()));
                                            // When a whole section is missing, its count shows
                                            // "--"; a present section with no details still shows
                                            // its total.
                                            mAllTousu.setText(entity.getComplains()!=null ? String.valueOf(entity.getComplains().getTotal()) : "--");
                                            mAllBaoxiu.setText(entity.getRepairs()!=null ? String.valueOf(entity.getRepairs().getTotal()) : "--");
                                            if(complainlist!=null){
                                                // Clearing before the optional addAll makes an empty
                                                // or missing details array empty the list, instead
                                                // of leaving the previous room's complaints on
                                                // screen.
                                                complainlist.clear();
                                                if(entity.getComplains()!=null && entity.getComplains().getDetails()!=null && entity.getComplains().getDetails().size()>0){
                                                    complainlist.addAll(entity.getComplains().getDetails());
                                                }
                                                // Always notifies, even when nothing was added, so
                                                // the adapter redraws the cleared list.
                                                compalinListAdapter.notifyDataSetChanged();
                                            }else {
                                                if(entity.getComplains()!=null && entity.getComplains().getDetails()!=null && entity.getComplains().getDetails().size()>0) {
                                                    complainlist = entity.getComplains().getDetails();
                                                }
                                                compalinListAdapter.notifyDataSetChanged();
                                            }
                                            if(repairlist!=null){
                                                // Same clear-then-fill rule as the complaint list,
                                                // applied to repairs.
                                                repairlist.clear();
                                                if(entity.getRepairs()!=null && entity.getRepairs().getDetails()!=null && entity.getRepairs().getDetails().size()>0) {
                                                    repairlist.addAll(entity.getRepairs().getDetails());
                                                }
                                                repairListAdapter.notifyDataSetChanged();
                                            }else {
                                                if(entity.getRepairs()!=null && entity.getRepairs().getDetails()!=null && entity.getRepairs().getDetails().size()>0) {
                                                    repairlist = entity.getRepairs().getDetails();
                                                }
                                                repairListAdapter.notifyDataSetChanged();
                                            }
                                            // The chart is updated only when monthly totals exist;
                                            // otherwise it keeps whatever it showed for the
                                            // previous room.
                                            if(entity.getHalfYearTotals()!=null && entity.getHalfYearTotals().size()>0){
                                                setData(mChart1,entity.getHalfYearTotals());
                                            }
                                        }else {
                                            // A body that parses to null is treated as no room,
                                            // with the empty layout and a "--" name.
                                            myDetailll.setVisibility(View.GONE);
                                            myEmptyrl.setVisibility(View.VISIBLE);
                                            mRoomName.setText("--");
                                        }
                                    }else {
                                        myDetailll.setVisibility(View.GONE);
                                        myEmptyrl.setVisibility(View.VISIBLE);
                                        mRoomName.setText("--");
                                        // A "200" reply without an obj counts as missing room data
                                        // here, unlike in getRoomId, where it is silently ignored.
                                        showToast("未获取到房间信息");
                                    }
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }

    @OnClick({R.id.include_head_goback, R.id.owner_detail_top_right_tv})
    public void onClick(View view) {
        // If Constants.antiShakeUtil.check reports true for this view id, the click is dropped
        // before the switch runs.
        if(Constants.antiShakeUtil.check(view.getId()))return;
        switch (view.getId()) {
            case R.id.include_head_goback:
                // The exit animation is started before finish so the transition is applied as the
                // activity closes.
                backOutAnimation();
                finish();
                break;
            case R.id.owner_detail_top_right_tv:
                // Opens the room chooser; any new room arrives back through onEventRefresh, not
                // through an activity result.
                startActivity(new Intent(this, ChoseRoomActivity.class));
                break;
            default:break;
        }
    }

    /**
     * Turns monthly totals into four bar sets (property, electricity, water and parking) that
     * share one month index. On the first call it creates the BarData; later calls swap the values
     * of the existing four sets in place. It then groups the bars by month.
     */
    private void setData(BarChart mChart1,List<RoomDetailEntity.HalfYearTotalsDTO> monthTotal) {
        if (monthTotal!= null && monthTotal.size()>0){
            // Group width is 4 × (barWidth + barSpace) + groupSpace = 4 × (0.15 + 0.01) + 0.35 =
            // 0.99. So each month's four bars take just under one x unit starting at 0, which
            // matches the axis granularity of 1.
            float groupSpace = 0.35f;
            float barSpace = 0.01f; //x4 DataSet
            float barWidth = 0.15f;
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            ArrayList<BarEntry> yVals2 = new ArrayList<>();
            ArrayList<BarEntry> yVals3 = new ArrayList<>();
            ArrayList<BarEntry> yVals4 = new ArrayList<>();
            List<String> months = new ArrayList<>();
            for (int i = 0; i<monthTotal.size();i++) {
                // Month labels are inserted at the same index i that the entries use as x, so
                // label i names group i.
                months.add(i, monthTotal.get(i).getMonth());
                yVals1.add(new BarEntry(i, (float) monthTotal.get(i).getPropertyCosts()));
                yVals2.add(new BarEntry(i,  (float) monthTotal.get(i).getElectricityBill()));
                yVals3.add(new BarEntry(i,  (float) monthTotal.get(i).getWaterBill()));
                yVals4.add(new BarEntry(i,  (float) monthTotal.get(i).getParkingFee()));
            }
            // Adds one extra x slot at index size, with a blank label and a value of -1 in every
            // set. The value sits below the axis minimum of 0 set in initChart, so the slot adds
            // space without a positive bar. For six months, x runs from 0 to 6, giving seven
            // groups to match the visible range of 7 set below.
            months.add("");
            yVals1.add(new BarEntry(monthTotal.size(),-1f));
            yVals2.add(new BarEntry(monthTotal.size(),-1f));
            yVals3.add(new BarEntry(monthTotal.size(),-1f));
            yVals4.add(new BarEntry(monthTotal.size(),-1f));
            StringAxisValueFormatter stringAxisValueFormatter = new StringAxisValueFormatter(months);
            XAxis xAxis = mChart1.getXAxis();
            xAxis.setValueFormatter(stringAxisValueFormatter);
            BarDataSet set1, set2, set3,set4;
            // Reuses the existing sets by index 0 to 3, which relies on the create branch below
            // always building exactly four sets in this order.
            if (mChart1.getData() != null &&
                    mChart1.getData().getDataSetCount() > 0) {
                set1 = (BarDataSet) mChart1.getData().getDataSetByIndex(0);
                if(yVals1.size()>0){set1.setValues(yVals1);}

                set2 = (BarDataSet) mChart1.getData().getDataSetByIndex(1);
                if(yVals2.size()>0){set2.setValues(yVals2);}

                set3 = (BarDataSet) mChart1.getData().getDataSetByIndex(2);
                if(yVals3.size()>0){set3.setValues(yVals3);}

                set4 = (BarDataSet) mChart1.getData().getDataSetByIndex(3);
                if(yVals4.size()>0){set4.setValues(yVals4);}
                // The data is notified first and then the chart, so both the data bounds and the
                // chart's own state are recomputed from the new values before redraw.
                mChart1.getData().notifyDataChanged();
                mChart1.notifyDataSetChanged();

            } else {
                //y 轴的数据集合
                //第一个参数是y轴数据集合，第二个参数是图例名称
                set1 = new BarDataSet(yVals1, "物业费");
                // Colours come from resources, one per fee category, in the same order as the
                // yearly amount views.
                set1.setColor(getResources().getColor(R.color.onwer_wuye));
                //设置是否显示数值
                set1.setDrawValues(false);
                set2 = new BarDataSet(yVals2, "电费");
                set2.setColor(getResources().getColor(R.color.onwer_dianfei));
                set2.setDrawValues(false);
                set3 = new BarDataSet(yVals3, "水费");
                set3.setColor(getResources().getColor(R.color.onwer_shuifei));
                set3.setDrawValues(false);
                set4 = new BarDataSet(yVals4, "停车费");
                set4.setColor(getResources().getColor(R.color.onwer_tingche));
                set4.setDrawValues(false);
                BarData data = new BarData(set1,set2,set3,set4);
                //把数据放入barChart中
                mChart1.setData(data);
            }
            //柱子宽度设置
            mChart1.getBarData().setBarWidth(barWidth);
            // Setting the minimum and maximum visible range to the same value fixes the window at
            // 7 x units; with zooming disabled in initChart, the user cannot change it.
            mChart1.setVisibleXRangeMaximum(7);
            mChart1.setVisibleXRangeMinimum(7);
            //确定X轴
            mChart1.getXAxis().setAxisMinimum(0);
            //设置四个dataset的起始坐标和宽度
            mChart1.groupBars(0, groupSpace, barSpace);
            mChart1.invalidate(); // refresh
            //显示动画
            mChart1.animateY(500);
        }
    }


    @Override
    protected void initListen() {

    }

    /**
     * Required by OnChartValueSelectedListener; tapping a bar selects a value but has no further
     * effect here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * The gesture callbacks below exist because the chart registers this activity as its
     * OnChartGestureListener; each one is empty, so gestures only act through the chart's own
     * behaviour.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    /**
     * Scaling callbacks still arrive even though pinch and double-tap zoom are disabled in
     * initChart; they do nothing here.
     */
    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }
}
