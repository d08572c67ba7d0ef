/*
 * Shows inspection tasks for a chosen period (day, week, month, year or seasons) fetched from the
 * server, and lets the user pick one task and start it. initView registers for EventBus, sets up
 * the map and the list, and then loads the day tab; initListen adds the item click handler and the
 * two trace listeners. When a start succeeds, the activity opens the point list and posts an event
 * that it also receives itself. That event starts repeated location requests and the step service.
 * Fixes are added to the shared InspectionProcessUtil.coordinates list and to the static fields of
 * CurrentLocation, which other screens can read.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TraceLocation;
import com.baidu.trace.model.TransportMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.inspection.InspectionTaskListAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.CurrentLocation;
import info.jalnoria.taurus.entity.inspection.InspectionTaskListEntity;
import info.jalnoria.taurus.event.Event_Change_TraceServer_Inspection;
import info.jalnoria.taurus.step.UpdateUiCallBack;
import info.jalnoria.taurus.step.service.StepService;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.CommonUtil;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 工程巡检列表页面
 *
 *
 */
public class InspectionTaskListActivity extends SwipeBackBaseActivity {

    /**
     * Header views: the title is set to the screen name, and the right-hand button is hidden in
     * initView.
     */
    @BindView(R.id.include_head_title)
    TextView myTitle;
    @BindView(R.id.include_head_right)
    TextView myRight;

    /**
     * Period tabs. Each show* method marks exactly one of the five as selected and themed, and
     * greys out the other four.
     */
    @BindView(R.id.list_select_day)
    TextView myDay;
    @BindView(R.id.list_select_week)
    TextView myWeek;
    @BindView(R.id.list_select_month)
    TextView myMonth;
    @BindView(R.id.list_select_year)
    TextView myYear;
    @BindView(R.id.list_select_season)
    TextView mySeason;
    /**
     * Bottom bar holding the start button. It is hidden on every tab switch and shown again only
     * after a list item is clicked, so a start always follows a selection in the list currently
     * shown.
     */
    @BindView(R.id.list_bottom_layout)
    LinearLayout myBottom;
    /**
     * The text of this button also serves as state: onClickView starts the task only when the text
     * equals the start label set in the item click handler.
     */
    @BindView(R.id.list_bottom_start)
    TextView myStart;
    @BindView(R.id.inspection_select_list)
    RecyclerView myInspectionList;


    /**
     * Trace service id, used only when getCurrentLocation builds its requests.
     */
    private final static long SERVICE_ID = 203367L;

    /**
     * Id of the clicked task; it stays -1 until the first item click and keeps the last clicked id
     * after the list reloads.
     */
    private long taskId = -1;
    private InspectionTaskListAdapter inspectionTaskListAdapter;
    /**
     * Last requested period type. After a successful start, startCheck reads it to reload the same
     * tab; it stays empty until the first show* call.
     */
    private String selectType = "";
    /**
     * This same list instance is passed to the adapter and is only changed in place, so every
     * clear or addAll must be followed by notifyDataSetChanged.
     */
    private final List<InspectionTaskListEntity> inspectionTaskListEntityList = new ArrayList<>();

    /**
     * Handler that acts only as a timer queue for realTimeLocRunnable, which holds the one polling
     * task currently scheduled, or null before the first start.
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();
    private RealTimeLocRunnable realTimeLocRunnable = null;
    private LocationClient mLocClient;
    /**
     * Read by the runnable on each tick. Setting it to false stops the chain from rescheduling
     * even if a post is already queued.
     */
    private boolean isRealTimeRunning = true;
    // 鹰眼轨迹
    private OnTrackListener trackListener = null;
    // 鹰眼Entity客户端
    private OnEntityListener entityListener = null;
    // 交互工具
    private MapUtil mapUtil = null;
    /**
     * Source of request tags: getTag returns 1, 2, 3 and so on, and the counter is atomic so
     * concurrent callers never receive the same value.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    /**
     * Null until setupStepService runs; onEventRefresh passes it to stopService when the state is
     * 5.
     */
    private Intent Stepintent;
    /**
     * Result of bindService, checked in onDestroy so that unbindService runs only if a bind
     * succeeded.
     */
    private boolean isBind = false;

    // 自定义Handler
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message codes 0 to 4 map to the day, week, month, year and season tabs. startCheck
            // sends these same codes to reload the current tab after a delay.
            switch (msg.what) {
                case 0:
                    showDay();
                    break;
                case 1:
                    showWeek();
                    break;
                case 2:
                    showMonth();
                    break;
                case 3:
                    showYear();
                    break;
                case 4:
                    showSeason();
                    break;

            }
        }
    };

    @Override
    protected void initView() {

        // Registered first so that events posted from startCheck reach onEventRefresh; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        myTitle.setText("工程巡检");
        myRight.setVisibility(View.GONE);

        // 初始化地图
        mapUtil = MapUtil.getInstance();
        // MapUtil is a shared instance bound here to this layout's map view; the entity listener
        // later draws points through it.
        mapUtil.init((MapView) findViewById(R.id.trace_mapView));


        // Must run before showDay, because showDay clears the list and notifies the adapter this
        // method creates.
        initRecyclerView();

        showDay();


    }

    private void initRecyclerView() {
        // The adapter wraps the activity's own list, so the changes made by findCategoryList
        // appear after each notify.
        inspectionTaskListAdapter = new InspectionTaskListAdapter(R.layout.inspection_list_adapter_layout, inspectionTaskListEntityList);
        myInspectionList.setLayoutManager(new LinearLayoutManager(this));
        myInspectionList.setAdapter(inspectionTaskListAdapter);

        // The empty view is shown whenever the list is empty, including the time between a tab
        // switch and its server response.
        inspectionTaskListAdapter.setEmptyView(R.layout.item_empty_white_view, myInspectionList);
        // 设置空页面
        ((TextView) inspectionTaskListAdapter.getEmptyView().findViewById(R.id.empty_view_msg)).setText("暂无数据");
        ((ImageView) inspectionTaskListAdapter.getEmptyView().findViewById(R.id.empty_view_img)).setImageResource(R.mipmap.empty_loading);


    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_project_inspectiom_list_layout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {
        // initListen relies on initRecyclerView having created the adapter, otherwise this call
        // fails.
        inspectionTaskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Guards against a position that is past the end of a list that may have just been
                // cleared by a tab switch.
                if (inspectionTaskListEntityList != null && inspectionTaskListEntityList.size() > position) {
                    // Keeps the selection to a single item: the clicked row is flagged and every
                    // other row is cleared, so at most one row is shown as chosen.
                    for (int i = 0; i < inspectionTaskListEntityList.size(); i++) {
                        if (i == position) {
                            inspectionTaskListEntityList.get(i).setIschosed(true);
                        } else {
                            inspectionTaskListEntityList.get(i).setIschosed(false);
                        }
                    }

                    // Remembered here so that the start button, which has no position of its own,
                    // knows which task to send.
                    taskId = inspectionTaskListEntityList.get(position).getId();

                    adapter.notifyDataSetChanged();

                    myBottom.setVisibility(View.VISIBLE);
                    // 设置开始巡检按钮标题
                    if (!TextUtils.isEmpty(inspectionTaskListEntityList.get(position).getTaskStatus())
                            && (inspectionTaskListEntityList.get(position).getTaskStatus().equals("0") || inspectionTaskListEntityList.get(position).getTaskStatus().equals("1"))) {
                        // Status "0" or "1" gives the start label; any other value, including null
                        // or empty, gives the ended label. For example, status "2" shows ended,
                        // and a later tap then only shows a toast.
                        myStart.setText("开始巡检");
                    } else {
                        myStart.setText("已结束");
                    }

                }
            }
        });


        // 初始化实时定位组件
        trackListener = new OnTrackListener() {

            // Callback for latest-point queries. A non-zero status means the query failed, and the
            // callback then returns without changing the shared location.
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {

                if (0 != response.getStatus()) {
                    return;
                }

                LatestPoint point = response.getLatestPoint();

                // Drops missing points and points at zero coordinates, so CurrentLocation never
                // moves to the origin.
                if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                    return;
                }

                // Converts the trace point into map coordinates; a null result means it could not
                // be converted and is skipped.
                LatLng currentLatLng = MapUtil.convertTrace2Map(point.getLocation());

                if (null == currentLatLng) {
                    return;
                }

                // 刷新全局变量
                CurrentLocation.locTime = point.getLocTime();
                // Static fields shared across the app, updated together with the time set just
                // above so that readers see one consistent fix.
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;

                // Adds the point to the shared path list that the location listener also fills.
                InspectionProcessUtil.coordinates.add(currentLatLng);


            }

        };

        entityListener = new OnEntityListener() {

            @Override
            public void onReceiveLocation(TraceLocation location) {
                // Accepts only status 0 and non-zero coordinates. Anything else is ignored, and
                // neither the globals nor the map change.
                if (location.getStatus() == 0 && !CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {

                    LatLng currentLatLng = MapUtil.convertTraceLocation2Map(location);
                    if (null == currentLatLng) {
                        return;
                    }

                    // 刷新全局变量
                    CurrentLocation.locTime = CommonUtil.toTimeStamp(location.getTime());
                    // The time comes from CommonUtil.toTimeStamp applied to the location's time
                    // value, while the latest-point callback uses getLocTime directly.
                    CurrentLocation.latitude = currentLatLng.latitude;
                    CurrentLocation.longitude = currentLatLng.longitude;

                    InspectionProcessUtil.coordinates.add(currentLatLng);


                    // Shows the raw coordinates as a toast on every accepted fix.
                    showToast("entityListener lat："+CurrentLocation.latitude+"lon："+CurrentLocation.longitude);

                    // 绘制实时点
                    if (mapUtil != null) {
                        // Moves the live marker on the map; this is skipped if mapUtil has not
                        // been set by initView.
                        mapUtil.updateStatus(currentLatLng, true);
                    }
                }
            }
        };


    }

    /**
     * One handler for the back button, the report list, the start button and the five period tabs.
     */
    @OnClick({R.id.include_head_goback, R.id.list_bottom_start,
            R.id.list_select_day, R.id.list_select_week, R.id.list_select_month, R.id.list_select_year, R.id.list_select_season,R.id.list_bottom_baobei})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.list_bottom_baobei://点击上报列表
                startActivity(InspectionReportActivity.class);
                break;
            case R.id.list_bottom_start://点击开始工程巡检
                // Compares the button label rather than the task data, so the status check made at
                // click time decides whether a start request is sent.
                if (myStart.getText().toString().equals("开始巡检")) {
                    // 请求数据
                    startCheck(String.valueOf(taskId));
                } else {
                    showToast("该任务已不可巡检");
                }


                break;
            // Each tab click reloads from the server even if that tab is already selected.
            case R.id.list_select_day:
                showDay();
                break;
            case R.id.list_select_week:
                showWeek();
                break;
            case R.id.list_select_month:
                showMonth();
                break;
            case R.id.list_select_year:
                showYear();
                break;
            case R.id.list_select_season:
                showSeason();
                break;
            default:
                break;
        }
    }


    /**
     * Clears the old rows first so that tasks from the previous period never show while the new
     * request is in flight. It then updates the tab styles, hides the bottom bar, and sends the
     * request.
     */
    private void showDay() {
        if (inspectionTaskListEntityList != null) {
            inspectionTaskListEntityList.clear();
            inspectionTaskListAdapter.notifyDataSetChanged();
        }

        myDay.setSelected(true);
        myWeek.setSelected(false);
        myMonth.setSelected(false);
        myYear.setSelected(false);
        mySeason.setSelected(false);
        myDay.setTextColor(getResources().getColor(R.color.theme_color));
        myWeek.setTextColor(getResources().getColor(R.color.text_color_grey));
        myMonth.setTextColor(getResources().getColor(R.color.text_color_grey));
        myYear.setTextColor(getResources().getColor(R.color.text_color_grey));
        mySeason.setTextColor(getResources().getColor(R.color.text_color_grey));

        myBottom.setVisibility(View.GONE);
        // 请求数据
        findCategoryList("day");
        // Set after the request is sent. This is safe because the response arrives asynchronously
        // on a later callback.
        selectType = "day";
    }

    /**
     * Same steps as showDay, for the year period.
     */
    private void showYear() {
        if (inspectionTaskListEntityList != null) {
            inspectionTaskListEntityList.clear();
            inspectionTaskListAdapter.notifyDataSetChanged();
        }
        myDay.setSelected(false);
        myWeek.setSelected(false);
        myMonth.setSelected(false);
        myYear.setSelected(true);
        mySeason.setSelected(false);
        myDay.setTextColor(getResources().getColor(R.color.text_color_grey));
        myWeek.setTextColor(getResources().getColor(R.color.text_color_grey));
        myMonth.setTextColor(getResources().getColor(R.color.text_color_grey));
        myYear.setTextColor(getResources().getColor(R.color.theme_color));
        mySeason.setTextColor(getResources().getColor(R.color.text_color_grey));

        myBottom.setVisibility(View.GONE);
        // 请求数据
        findCategoryList("year");
        selectType = "year";
    }

    /**
     * Same steps as showDay. The type string "seasons" is used both as the request parameter and
     * as the key that startCheck matches.
     */
    private void showSeason() {
        if (inspectionTaskListEntityList != null) {
            inspectionTaskListEntityList.clear();
            inspectionTaskListAdapter.notifyDataSetChanged();
        }
        myDay.setSelected(false);
        myWeek.setSelected(false);
        myMonth.setSelected(false);
        myYear.setSelected(false);
        mySeason.setSelected(true);
        myDay.setTextColor(getResources().getColor(R.color.text_color_grey));
        myWeek.setTextColor(getResources().getColor(R.color.text_color_grey));
        myMonth.setTextColor(getResources().getColor(R.color.text_color_grey));
        myYear.setTextColor(getResources().getColor(R.color.text_color_grey));
        mySeason.setTextColor(getResources().getColor(R.color.theme_color));

        myBottom.setVisibility(View.GONE);
        // 请求数据
        findCategoryList("seasons");
        selectType = "seasons";
    }

    /**
     * Same steps as showDay, for the month period.
     */
    private void showMonth() {
        if (inspectionTaskListEntityList != null) {
            inspectionTaskListEntityList.clear();
            inspectionTaskListAdapter.notifyDataSetChanged();
        }
        myDay.setSelected(false);
        myWeek.setSelected(false);
        myMonth.setSelected(true);
        myYear.setSelected(false);
        mySeason.setSelected(false);
        myDay.setTextColor(getResources().getColor(R.color.text_color_grey));
        myWeek.setTextColor(getResources().getColor(R.color.text_color_grey));
        myMonth.setTextColor(getResources().getColor(R.color.theme_color));
        myYear.setTextColor(getResources().getColor(R.color.text_color_grey));
        mySeason.setTextColor(getResources().getColor(R.color.text_color_grey));

        myBottom.setVisibility(View.GONE);
        // 请求数据
        findCategoryList("month");
        selectType = "month";
    }

    /**
     * Same steps as showDay, for the week period.
     */
    private void showWeek() {
        if (inspectionTaskListEntityList != null) {
            inspectionTaskListEntityList.clear();
            inspectionTaskListAdapter.notifyDataSetChanged();
        }
        myDay.setSelected(false);
        myWeek.setSelected(true);
        myMonth.setSelected(false);
        myYear.setSelected(false);
        mySeason.setSelected(false);
        myDay.setTextColor(getResources().getColor(R.color.text_color_grey));
        myWeek.setTextColor(getResources().getColor(R.color.theme_color));
        myMonth.setTextColor(getResources().getColor(R.color.text_color_grey));
        myYear.setTextColor(getResources().getColor(R.color.text_color_grey));
        mySeason.setTextColor(getResources().getColor(R.color.text_color_grey));

        myBottom.setVisibility(View.GONE);
        // 请求数据
        findCategoryList("week");
        selectType = "week";
    }


    /**
     * 请求数据
     */

    private void findCategoryList(String type) {


        // Credentials are read from preferences and default to empty strings, which are then sent
        // as they are.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // When the network is not available, the else branch clears the list and shows a toast,
        // and no request is made.
        if (RxNetUtils.isAvailable(InspectionTaskListActivity.this)) {
            showPDialog();
            // GET request for the task list, with 50-second read and connect timeouts; the
            // progress dialog stays up until one of the callbacks hides it.
            OkHttpUtils.get().url(Constants.inspect_task_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("type", type)
                    .build()
                    .readTimeOut(50 * 1000)
                    .connTimeOut(50 * 1000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the dialog is hidden and the exception message is shown,
                            // while the rows cleared by the tab switch stay empty.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String result, int id) {
                            LogUtils.w(result);
                            hidePDialog();
                            // Only a non-empty body that isGoodJson accepts is parsed; any other
                            // body just leaves the dialog hidden and the list unchanged.
                            if (!TextUtils.isEmpty(result) && isGoodJson(result)) {
                                JSONObject jsonObject = JSON.parseObject(result);
                                // Code 0 fills the list, 1 asks the user to log in again, and 2
                                // shows the server message; any other code does nothing.
                                int status = jsonObject.getInteger("code");
                                String msg = jsonObject.getString("msg");
                                switch (status) {
                                    case 0:
                                        // Clears again before adding, so the list holds exactly
                                        // one response's rows. If tab switches overlap, the
                                        // response that arrives last is the one shown.
                                        if (inspectionTaskListEntityList != null) {
                                            inspectionTaskListEntityList.clear();
                                            inspectionTaskListAdapter.notifyDataSetChanged();
                                        }
                                        String jj = jsonObject.getString("data");
                                        if (!TextUtils.isEmpty(jj)) {

                                            // Parses the data field as an array of task entities
                                            // and appends all of them to the shared list.
                                            List<InspectionTaskListEntity> tempList = JSONObject.parseArray(jj, InspectionTaskListEntity.class);
                                            inspectionTaskListEntityList.addAll(tempList);
                                        } else {
                                            showToast("暂无巡检项");
                                        }
                                        // Refreshes the list in both cases, so an empty data field
                                        // leaves the empty view visible as well as showing the
                                        // toast.
                                        inspectionTaskListAdapter.notifyDataSetChanged();


                                        break;
                                    case 1:
                                        // Code 1 opens the login dialog and leaves the list empty.
                                        showLoginDialog(InspectionTaskListActivity.this);
                                        break;
                                    case 2:
                                        showToast(msg);
                                        break;
                                }
                            }
                        }
                    });
        } else {

            // Offline path: clears the list so the empty view shows instead of rows from an
            // earlier period.
            if (inspectionTaskListEntityList != null) {
                inspectionTaskListEntityList.clear();
                inspectionTaskListAdapter.notifyDataSetChanged();
            }
            showToast("未连接到网络");
        }

    }

    /**
     * Sends the start request for the given task id. When offline, nothing is sent and no message
     * is shown.
     */
    private void startCheck(final String taskid) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(InspectionTaskListActivity.this)) {
            showPDialog();
            // Same credentials and timeouts as the list request, with the task id sent as the id
            // parameter.
            OkHttpUtils.get().url(Constants.inspect_spot_start)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", taskid)
                    .build()
                    .readTimeOut(50 * 1000)
                    .connTimeOut(50 * 1000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String result, int id) {
                            LogUtils.w(result);
                            hidePDialog();
                            if (!TextUtils.isEmpty(result) && isGoodJson(result)) {
                                JSONObject jsonObject = JSON.parseObject(result);
                                int status = jsonObject.getInteger("code");
                                String msg = jsonObject.getString("msg");
                                switch (status) {
                                    case 0:
                                        // Opens the point list for the started task, passing the
                                        // id as a string extra.
                                        Intent intent = new Intent(mContext, InspectionPointListActivity.class);
                                        intent.putExtra("id", taskid);
                                        startActivity(intent);

                                        // State 0 is received by this activity's own
                                        // onEventRefresh, which starts 15-second location polling
                                        // and the step service.
                                        EventBus.getDefault().post(new Event_Change_TraceServer_Inspection(0));

                                        // Reloads the current tab after 500 ms, using codes that
                                        // match handleMessage, so task statuses are refreshed. The
                                        // reload also clears the selection and hides the bottom
                                        // bar.
                                        if (!TextUtils.isEmpty(selectType)){
                                            switch (selectType){
                                                case "day":myHandler.sendEmptyMessageDelayed(0,500); break;
                                                case "week":myHandler.sendEmptyMessageDelayed(1,500);break;
                                                case "month":myHandler.sendEmptyMessageDelayed(2,500);break;
                                                case "year":myHandler.sendEmptyMessageDelayed(3,500);break;
                                                case "seasons":myHandler.sendEmptyMessageDelayed(4,500);break;

                                            }
                                        }

                                        break;
                                    case 1:
                                        showLoginDialog(InspectionTaskListActivity.this);
                                        break;
                                    // Unlike the list request, every code other than 0 and 1 shows
                                    // the server message here.
                                    default:
                                        showToast(msg);
                                        break;
                                }
                            }

                        }
                    });


        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop receiving events, stop the polling chain, detach and stop the
        // location client, and drop pending delayed reloads so they cannot run after destroy. The
        // step service is unbound last, and only if it was bound.
        super.onDestroy();


        EventBus.getDefault().unregister(this);
        stopRealTimeLoc();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }
        myHandler.removeCallbacksAndMessages(null);
        if (isBind) {
            unbindService(conn);
        }
    }

    /**
     * Runs on the main thread. States 2 and 3 stop polling. Any state below 2 starts 15-second
     * polling and binds the step service again. State 5 stops polling and the step service. State
     * 4 and states above 5 do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_TraceServer_Inspection event_change_traceServer) {

        int tracestate = event_change_traceServer.getTracestate();
        if (tracestate > 1 && tracestate < 4) {
            stopRealTimeLoc();
        } else if (tracestate < 2) {
            // 地图上画点
            startRealTimeLoc(15);
            setupStepService();
        } else if (tracestate == 5) {
            stopRealTimeLoc();
            stopService(Stepintent);

        }

    }

    /**
     * Connection for the step service: on connect it logs the current count and registers a
     * callback; disconnection is ignored.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // Casts the binder to StepBinder to reach the service object, which is valid only for
            // StepService binders.
            StepService stepService = ((StepService.StepBinder) service).getService();
            Log.d("clare", "onServiceConnected: get step" +stepService.getStepCount());

            //设置数据更新的接口回调
            stepService.registerCallback(new UpdateUiCallBack() {

                // Each step update only logs the count read back from the service.
                @Override
                public void updateUi(int stepCount) {
                    Log.d("clare", "onService callback: get step" +stepService.getStepCount());
                }
            });
        }
    };

    /**
     * Binds and then starts. The bind, with BIND_AUTO_CREATE, gives this activity a connection,
     * and startService keeps the service running after unbind until stopService is called. Each
     * call makes a new intent and binds again.
     */
    public void setupStepService() {
        //开启计步服务
        Stepintent = new Intent(this, StepService.class);
        isBind = this.bindService(Stepintent, conn, Context.BIND_AUTO_CREATE);
        startService(Stepintent);
    }

    /**
     * Removes any scheduled runnable so only one polling chain exists, then posts the new one at
     * once; the interval is in seconds.
     */
    public void startRealTimeLoc(int interval) {
        isRealTimeRunning = true;
        if (null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    /**
     * Clears the flag and removes the queued runnable. Either step alone would end the chain.
     */
    public void stopRealTimeLoc() {
        isRealTimeRunning = false;
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
    }

    /**
     * Self-rescheduling task: each run requests a location and then posts itself again, while the
     * flag stays true.
     */
    class RealTimeLocRunnable implements Runnable {

        /**
         * Seconds between ticks; the constructor always overwrites the default.
         */
        private int interval = 15;

        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            // Reschedules itself with a delay of interval times 1000 ms, so an interval of 15
            // gives one request every 15000 ms.
            if (isRealTimeRunning) {
                getCurrentLocationGps(entityListener, trackListener);
                realTimeHandler.postDelayed(this, interval * 1000);
            }
        }
    }

    /**
     * Static, so it holds no reference to the activity; it adds no message handling of its own.
     */
    static class RealTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * 通过系统gps获取当前位置
     *
     * @param entityListener
     * @param trackListener
     */
    public void getCurrentLocationGps(OnEntityListener entityListener, OnTrackListener trackListener) {

        // The first call creates the client, registers mListener, applies the options and starts
        // it. Each later call only asks for a fresh fix, so all fixes arrive through mListener.
        if (mLocClient == null) {
            try {
                // Built on the application instance, so the client does not keep this activity
                // alive through its context.
                mLocClient = new LocationClient(MyApp.getInstance());
                mLocClient.registerLocationListener(mListener); // 注册监听函数
            } catch (Exception e) {
            }

            LocationClientOption option = new LocationClientOption();
            option.setEnableSimulateGps(true);
            option.setOpenGps(true);// 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            // A scan span of 0 asks for one fix per request, so repeated fixes depend on the
            // runnable calling requestLocation on each tick.
            option.setScanSpan(0);
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAddress(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenAutoNotifyMode(60 * 1000, 200, 1);
            mLocClient.setLocOption(option);
            mLocClient.start();
        } else {
            mLocClient.requestLocation();
        }
    }


    /**
     * 获取当前位置
     *
     * @param entityListener
     * @param trackListener
     */
    public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        // Builds a latest-point request with denoising, no map matching, a 100-metre accuracy
        // cutoff and walking mode when online; when offline it builds a plain location request
        // instead.
        String username = SPUtils.getString("username", "");
        if (RxNetUtils.isAvailable(MyApp.getInstance())) {
            // 网络连接正常，构造纠偏后最新位置的请求
            LatestPointRequest request = new LatestPointRequest(getTag(), SERVICE_ID, username);
            ProcessOption processOption = new ProcessOption();
            // 设置需要去噪
            processOption.setNeedDenoise(true);
            // 设置需要绑路
            processOption.setNeedMapMatch(false);
            // 设置精度过滤，当定位精度大于100米，该点也不计算轨迹距离
            processOption.setRadiusThreshold(100);
            // 设置交通方式为步行
            processOption.setTransportMode(TransportMode.walking);
            // 设置纠偏参数
            request.setProcessOption(processOption);
        } else {
            // 网络未连接，构造实时定位请求
            new LocRequest(SERVICE_ID);
        }
    }

    /**
     * Returns 1 on the first call and increases by one on each later call; it is used as the
     * request tag.
     */
    public int getTag() {
        return mSequenceGenerator.incrementAndGet();
    }

    /**
     * Receives fixes from the location client. The first accepted point is added directly, and
     * later points must pass the noise filter before they are added to the shared path.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // Ignores null fixes and fixes whose location type equals 167.
            if (location != null && location.getLocType() != 167) {

                // A zero longitude or latitude means no usable fix, so the point is dropped before
                // any filtering.
                if (location.getLongitude() == 0 || location.getLatitude() == 0) return;

                double lng = location.getLongitude();
                double lat = location.getLatitude();
                LatLng latLng = new LatLng(lat, lng);
                // 噪点过滤
                if (InspectionProcessUtil.coordinates.size() > 0) {
                    LatLng latLng1 = NoiseFilterUtil.filterNoise(InspectionTaskListActivity.this, true, InspectionProcessUtil.coordinates.get(0), location, 20);
                    if (latLng1 != null) {
                        InspectionProcessUtil.coordinates.add(latLng);
                        String msg = "onReceiveLocation 正常定位: latitude=" + lat + "longitude" + lng + "定位数量" + InspectionProcessUtil.coordinates.size();
                        Log.d("inspect", msg);
                        // The toast appears only when the stored base URL contains the marker
                        // string; in all cases the result is logged.
                        if (SPUtils.getString("app_baseurl", "").contains("oa-sh")) {
                            showToast(msg);
                        }
                    } else {
                        Log.d("inspect", "onReceiveLocation 噪点过滤: latitude=" + lat + "longitude" + lng);
                        if (SPUtils.getString("app_baseurl", "").contains("oa-sh")) {
                            showToast("噪点过滤");
                        }
                    }
                } else {
                    // First point: it is added, and then the shared list is replaced by the result
                    // of DouglasPeuckerUtil with a tolerance of 10.
                    InspectionProcessUtil.coordinates.add(latLng);
                    InspectionProcessUtil.coordinates = DouglasPeuckerUtil.DouglasPeucker(InspectionProcessUtil.coordinates, 10);
                    Log.d("inspect", "onReceiveLocation 开始定位: latitude=" + lat + "longitude" + lng);
                }
            }
        }
    };
}
