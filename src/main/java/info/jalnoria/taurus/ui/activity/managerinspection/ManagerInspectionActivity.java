/*
 * Shows the inspection tasks for one inspection type and records the walking route while a task
 * runs. A tab request fetches duration tabs, selects the first one and loads its tasks into the
 * list; tapping a tab loads that tab's tasks instead. Tapping an in-progress task, or starting a
 * not-started one with the bottom button, resets the shared step count and route list in
 * InspectionProcessUtil, posts trace-state events 5 then 0, and opens
 * ManagerInspectionPointListActivity. The activity receives those events itself: 0 starts a
 * 15-second location loop and the step service, and 5 stops both. Each fix that passes mListener's
 * noise filter is appended to the shared route list.
 */
package info.jalnoria.taurus.ui.activity.managerinspection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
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
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TraceLocation;
import com.baidu.trace.model.TransportMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.managerinspection.ManagerInspectionTaskListAdapter;
import info.jalnoria.taurus.adapter.managerinspection.ManagerInspectionTopSelectAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.CurrentLocation;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.entity.inspection.InspectionManagerTopBean;
import info.jalnoria.taurus.event.Event_Change_TraceServer;
import info.jalnoria.taurus.service.GetLocationService;
import info.jalnoria.taurus.step.UpdateUiCallBack;
import info.jalnoria.taurus.step.service.StepService;
import info.jalnoria.taurus.ui.base.BaseActivity;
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

public class ManagerInspectionActivity extends SwipeBackBaseActivity {

    /**
     * Horizontal strip of duration tabs filled by getTopSelectList; the selected tab's value
     * becomes the durationType sent by findCategoryList.
     */
    @BindView(R.id.list_select_top)
    RecyclerView mTopSelcetTopRv;
    /**
     * Bottom bar that holds the start button. Every refetch and every task tap hides it. It comes
     * back only when a not-started task with a non-empty id is chosen.
     */
    @BindView(R.id.list_bottom_layout)
    LinearLayout myBottom;
    @BindView(R.id.inspection_select_list)
    RecyclerView myInspectionList;
    @BindView(R.id.include_head_right)
    TextView myRight;
    @BindView(R.id.list_bottom_start)
    TextView myStart;
    @BindView(R.id.include_head_title)
    TextView myTitle;

    /**
     * Id and status of the last tapped task. startCheck sends both, so a task must be tapped
     * before the bottom button can start it.
     */
    private String taskId = "";
    private String taskStatus = "";
    /**
     * Value of the selected duration tab, set after the first tab fetch and again on each tab tap.
     */
    private String selectType = "";
    private ManagerInspectionTaskListAdapter inspectionTaskListAdapter;
    private ManagerInspectionTopSelectAdapter managerInspectionTopSelectAdapter;
    /**
     * Read from the "type" extra; 5 to 8 each set a title, and any other value leaves the title
     * unchanged. The task request sends it unchanged, but the tab request sends 8 as 5.
     */
    private int inspectionType = 0;

    /**
     * Backing list of the task adapter. It is cleared and refilled in place and never reassigned,
     * so the adapter always holds this same instance.
     */
    private final List<InspectionProcess> inspectionTaskListEntityList = new ArrayList<>();
    /**
     * Tab list shared with the top adapter; getTopSelectList copies new entries into it rather
     * than replacing it while it is non-null.
     */
    private List<InspectionManagerTopBean> inspectionManagerTopBeanList = new ArrayList<>();

    /**
     * Created during field initialization with the no-argument Handler constructor. It therefore
     * runs posted runnables on the looper of the thread that builds the activity, which is the
     * main thread.
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();

    private RealTimeLocRunnable realTimeLocRunnable = null;

    /**
     * Checked by RealTimeLocRunnable before each tick, so clearing it ends the loop even when a
     * tick is already queued.
     */
    private boolean isRealTimeRunning = true;

    private OnTraceListener mTraceListener;// 鹰眼服务开启服务监听
    private Trace mTrace;
    private LBSTraceClient mTraceClient;

    /**
     * Result of the last bindService call in setupStepService; onDestroy unbinds only when it is
     * true.
     */
    private boolean isBind = false;
    private Intent Stepintent;

    private OnTrackListener trackListener = null;

    private OnEntityListener entityListener = null;

    private MapUtil mapUtil = null;

    /**
     * Counter behind getTag, so each trace query gets its own tag.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    private LocationClient mLocClient;
    /**
     * Service id passed to both trace queries in getCurrentLocation.
     */
    private static final long SERVICE_ID = 203367;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_manager_inspection_list_layout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registration must come before any event is posted so onEventRefresh receives this
        // screen's own task events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        inspectionType = getIntent().getIntExtra("type", 0);
        if (inspectionType ==5){
            myTitle.setText("项目经理");
        }else if (inspectionType ==6){
            myTitle.setText("维保巡检");
        }else if (inspectionType ==7){
            myTitle.setText("绿化巡检");
        }else if (inspectionType ==8){
            myTitle.setText("夜查");
        }
        myRight.setVisibility(View.GONE);

        //地图
        mapUtil = MapUtil.getInstance();
        // The map view is handed to the shared MapUtil instance, and entityListener later moves
        // its marker through mapUtil.
        mapUtil.init((MapView) findViewById(R.id.trace_mapView));

        initRecyclerView();
        // Only the tab fetch starts here; the task list is loaded from that request's success
        // callback.
        getTopSelectList();
    }

    private void initRecyclerView() {
        inspectionTaskListAdapter = new ManagerInspectionTaskListAdapter(R.layout.manager_inspection_list_adapter_layout, inspectionTaskListEntityList);
        myInspectionList.setLayoutManager(new LinearLayoutManager(this));
        myInspectionList.setAdapter(inspectionTaskListAdapter);
        // The empty view shown when the task list has no rows is customised right after it is
        // installed, using views looked up inside it.
        inspectionTaskListAdapter.setEmptyView(R.layout.item_empty_white_view, myInspectionList);
        TextView failText = inspectionTaskListAdapter.getEmptyView().findViewById(R.id.empty_view_msg);
        failText.setText("暂无数据");
        ImageView failImg = inspectionTaskListAdapter.getEmptyView().findViewById(R.id.empty_view_img);
        failImg.setImageResource(R.mipmap.empty_loading);

        managerInspectionTopSelectAdapter = new ManagerInspectionTopSelectAdapter(R.layout.manager_inspection_top_select_list_adapter_layout, inspectionManagerTopBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The tabs scroll horizontally, and the task list keeps the default vertical layout.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopSelcetTopRv.setLayoutManager(linearLayoutManager);
        mTopSelcetTopRv.setAdapter(managerInspectionTopSelectAdapter);

    }

    @Override
    protected void initListen() {

        // Handles latest-point query results. A non-zero status, a missing point or a zero
        // coordinate ends the call early. Otherwise the converted point becomes the shared current
        // location and is appended to the route list.
        trackListener = new OnTrackListener() {

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                if (0 != response.getStatus()) {
                    return;
                }
                LatestPoint point = response.getLatestPoint();
                if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(),
                        point.getLocation().getLongitude())) {
                    return;
                }

                LatLng currentLatLng = MapUtil.convertTrace2Map(point.getLocation());
                if (null == currentLatLng) {
                    return;
                }
                // The point's own locTime is stored here, while entityListener converts
                // location.getTime() with toTimeStamp.
                CurrentLocation.locTime = point.getLocTime();
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;

                InspectionProcessUtil.coordinates.add(currentLatLng);
            }
        };

        // Handles real-time location results with the same status, zero and conversion checks. It
        // also toasts the coordinates and moves the map marker through mapUtil.
        entityListener = new OnEntityListener() {

            @Override
            public void onReceiveLocation(TraceLocation location) {
                if (0 != location.getStatus() || CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    return;
                }

                LatLng currentLatLng = MapUtil.convertTraceLocation2Map(location);
                if (null == currentLatLng) {
                    return;
                }

                CurrentLocation.locTime = CommonUtil.toTimeStamp(location.getTime());
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;

                InspectionProcessUtil.coordinates.add(currentLatLng);

                showToast("entityListener lat："+CurrentLocation.latitude+"lon："+CurrentLocation.longitude);

                if (null != mapUtil) {
                    mapUtil.updateStatus(currentLatLng, true);
                }
            }

        };


        // Only the tapped row ends up chosen. Every row's flag is cleared first and set again only
        // for status "1" or "0".
        inspectionTaskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside the current list.
                if (inspectionTaskListEntityList == null || inspectionTaskListEntityList.size() <= position) {
                    return;
                }
                for (int i = 0; i < inspectionTaskListEntityList.size(); i++) {
                    inspectionTaskListEntityList.get(i).setIschose(false);
                }
                String status = inspectionTaskListEntityList.get(position).getStatus();
                String bottomBtnName = inspectionTaskListEntityList.get(position).getBtnName();
                taskId = inspectionTaskListEntityList.get(position).getId();
                taskStatus = inspectionTaskListEntityList.get(position).getStatus();
                myBottom.setVisibility(View.GONE);
                // An item with status "1" opens its point list directly, without a server call.
                // Status "0" shows the start button. Any other status clears the selection and
                // hides the start button.
                if (TextUtils.equals("1", status)) {//进行中 打开点位列表
                    inspectionTaskListEntityList.get(position).setIschose(true);

                    // Resetting the shared step count and route list means the point list activity
                    // begins with a fresh route for this task.
                    InspectionProcessUtil.mSteps = 0;
                    if(InspectionProcessUtil.coordinates!=null){
                        InspectionProcessUtil.coordinates.clear();
                    }

                    // Event 5 stops any running location loop and the step service, and event 0
                    // then starts them again, so the two posts must stay in this order. EventBus
                    // calls main-thread subscribers at once when the event is posted from the main
                    // thread.
                    EventBus.getDefault().post(new Event_Change_TraceServer(5));

                    EventBus.getDefault().post(new Event_Change_TraceServer(0));

                    Intent intent = new Intent(mContext, ManagerInspectionPointListActivity.class);
                    intent.putExtra("id", taskId);
                    intent.putExtra("inspectionType", inspectionType);
                    intent.putExtra("status",taskStatus);
                    startActivity(intent);
                    myBottom.setVisibility(View.GONE);

                } else if (TextUtils.equals("0", status)) {//未开始 点击开始
                    inspectionTaskListEntityList.get(position).setIschose(true);
                    // The button appears only when there is an id to send. Its label comes from
                    // the task's btnName, and onClickView starts the task only if that label
                    // matches the start text.
                    if (!TextUtils.isEmpty(taskId)) {
                        myStart.setText(bottomBtnName);
                        myBottom.setVisibility(View.VISIBLE);
                    }
                }
                // Redraws every row so the changed chose flags show; this runs for every status,
                // including those that only cleared the selection.
                inspectionTaskListAdapter.notifyDataSetChanged();
            }
        });


        managerInspectionTopSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped tab as selected and empties the task list at once, so the
                // old tab's tasks disappear while the request runs. It then fetches tasks for the
                // tab's value.
                if (inspectionManagerTopBeanList != null && inspectionManagerTopBeanList.size() > position) {
                    for (int i = 0; i < inspectionManagerTopBeanList.size(); i++) {
                        if (i == position) {
                            inspectionManagerTopBeanList.get(i).setSeclected(true);
                        } else {
                            inspectionManagerTopBeanList.get(i).setSeclected(false);
                        }
                    }
                    if (inspectionTaskListEntityList != null) {
                        inspectionTaskListEntityList.clear();
                        inspectionTaskListAdapter.notifyDataSetChanged();
                    }
                    myBottom.setVisibility(View.GONE);
                    // The request uses the value passed in here; selectType is only updated
                    // afterwards.
                    findCategoryList(inspectionManagerTopBeanList.get(position).getValue());
                    selectType = inspectionManagerTopBeanList.get(position).getValue();
                }
                managerInspectionTopSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.include_head_goback, R.id.list_bottom_start})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.list_bottom_start:
                // Starting depends on the button text set from btnName. Only the exact start label
                // calls startCheck; any other label just shows a toast.
                if(myStart.getText().toString().equals("开始巡检")){
                    startCheck(taskId);
                }else {
                    showToast("该任务已不可巡检");
                }
                break;
        }
    }

    //获取上方 不同巡检期限
    private void getTopSelectList() {
        // Credentials come from shared preferences, and a missing entry is sent as an empty
        // string.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        myBottom.setVisibility(View.GONE);

        if (RxNetUtils.isAvailable(mContext)) {
            int inspectionTypeTemp = inspectionType;
            // For type 8 the tab request sends 5; findCategoryList still sends 8 for the task
            // request.
            if(inspectionType ==8){
                inspectionTypeTemp = 5;
            }
            showPDialog();
            OkHttpUtils.get().url(Constants.inspection_manager_get_top_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("type", String.valueOf(inspectionTypeTemp))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the dialog is hidden and the exception message is
                            // toasted; the tab list keeps what it had.
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // Empty or malformed bodies are dropped silently; the dialog is
                            // already hidden by then.
                            if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // Only resCode "0" with a non-empty obj string goes on. An empty obj
                            // string leaves everything as it was, with no toast. A parsed but
                            // empty array shows resMsg.
                            if ("0".equals(resCode)) {
                                String listS = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(listS)) {
                                    List<InspectionManagerTopBean> inspectionManagerTopBeanTempList = JSON.parseArray(listS, InspectionManagerTopBean.class);
                                    if (inspectionManagerTopBeanTempList != null && inspectionManagerTopBeanTempList.size() > 0) {
                                        // The first tab is selected before copying, so every
                                        // successful refresh returns the selection to the first
                                        // tab, and its value drives the task fetch below.
                                        inspectionManagerTopBeanTempList.get(0).setSeclected(true);
                                        if (inspectionManagerTopBeanList != null) {
                                            inspectionManagerTopBeanList.clear();
                                            inspectionManagerTopBeanList.addAll(inspectionManagerTopBeanTempList);
                                        } else {
                                            inspectionManagerTopBeanList = inspectionManagerTopBeanTempList;
                                        }
                                        selectType = inspectionManagerTopBeanList.get(0).getValue();
                                        managerInspectionTopSelectAdapter.notifyDataSetChanged();
                                        findCategoryList(selectType);
                                    } else {
                                        showToast(resMsg);
                                    }
                                }
                            } else {
                                showToast(resMsg);
                            }

                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }

    /**
     * Fetches tasks for the current inspectionType and the given durationType, with 50-second read
     * and connect timeouts. On resCode "0" the list is cleared and refilled from obj.list. Code
     * "1" opens the login dialog, "2" toasts resMsg, and any other code is ignored.
     */
    private void findCategoryList(String durationType) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        LogUtils.w("绿化巡检:" + "username:" + username);
        LogUtils.w("绿化巡检:" + "inspectionType:" + String.valueOf(inspectionType));
        LogUtils.w("绿化巡检:" + "durationType:" + durationType);
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.get().url(Constants.customerService_inspection_process_todotaskList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("inspectionType", String.valueOf(inspectionType))
                    .addParams("durationType", durationType)
                    .build()
                    .readTimeOut(50000L)
                    .connTimeOut(50000L)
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
                            if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if (TextUtils.equals("0", resCode)) {
                                if (inspectionTaskListEntityList != null) {
                                    inspectionTaskListEntityList.clear();
                                    inspectionTaskListAdapter.notifyDataSetChanged();
                                }
                                // A null obj leaves the list empty and shows a toast; otherwise
                                // its list string is parsed into InspectionProcess items and
                                // appended.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("obj");
                                if (jsonObject1 != null) {
                                    String listS = jsonObject1.getString("list");
                                    List<InspectionProcess> list = JSON.parseArray(listS, InspectionProcess.class);
                                    inspectionTaskListEntityList.addAll(list);
                                } else {
                                    showToast("暂无巡检项");
                                }
                                inspectionTaskListAdapter.notifyDataSetChanged();
                            } else if ("1".equals(resCode)) {
                                showLoginDialog(ManagerInspectionActivity.this);
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    });
        } else {
            // When offline the list is emptied rather than left stale.
            if (inspectionTaskListEntityList != null) {
                inspectionTaskListEntityList.clear();
                inspectionTaskListAdapter.notifyDataSetChanged();
            }
            showToast("未连接到网络");
        }
    }

    /**
     * Posts the start request for one task with its current status, step count 0, and empty
     * remarks, confirm and points. On resCode "0" it resets the shared route state, marks the
     * local task as in progress, opens the point list and restarts tracking. Code "1" opens the
     * login dialog and other codes toast resMsg. When offline nothing happens.
     */
    private void startCheck(final String taskid) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_inspection_process_btnExecuteTask)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("status", taskStatus)
                    .addParams("remarks", "")
                    .addParams("id", taskid)
                    .addParams("confirm", "")
                    .addParams("stepNum", "0")
                    .addParams("points", "")
                    .build()
                    .readTimeOut(50000L)
                    .connTimeOut(50000L)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w("start:==>", response);
                            hidePDialog();
                            if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if (TextUtils.equals("0", resCode)) {
                                InspectionProcessUtil.mSteps = 0;
                                if(InspectionProcessUtil.coordinates!=null){
                                    InspectionProcessUtil.coordinates.clear();
                                }

                                // Stops any earlier location loop and step service before the
                                // event 0 posted below starts them for this task.
                                EventBus.getDefault().post(new Event_Change_TraceServer(5));

                                if (inspectionTaskListEntityList != null && inspectionTaskListEntityList.size() > 0) {
                                    for (int i = 0; i < inspectionTaskListEntityList.size(); i++) {
                                        if (TextUtils.equals(taskid, inspectionTaskListEntityList.get(i).getId())) {
                                            // Only a matching task still at status "0" is changed
                                            // locally to "1" with its in-progress name, so the
                                            // list shows the start without a refetch.
                                            if (TextUtils.equals("0", inspectionTaskListEntityList.get(i).getStatus())) {
                                                inspectionTaskListEntityList.get(i).setStatus("1");
                                                inspectionTaskListEntityList.get(i).setStatusName("巡检中");
                                            }
                                        }
                                    }
                                    inspectionTaskListAdapter.notifyDataSetChanged();
                                }
                                Intent intent = new Intent(mContext, ManagerInspectionPointListActivity.class);
                                intent.putExtra("inspectionType", inspectionType);
                                intent.putExtra("id", taskid);
                                // taskStatus still holds the status captured when the task was
                                // tapped; the start button only appears for status "0", so here it
                                // is that pre-start value.
                                intent.putExtra("status",taskStatus);
                                startActivity(intent);

                                //开始计时
                                EventBus.getDefault().post(new Event_Change_TraceServer(0));
                            } else if ("1".equals(resCode)) {
                                showLoginDialog(ManagerInspectionActivity.this);
                            } else {
                                showToast(resMsg);
                            }
                        }
                    });
        }
    }


    @Override
    protected void onDestroy() {
        // Leaves EventBus, unbinds the step service if it was bound, stops the location loop,
        // drops pending handler work, then detaches and stops the location client.
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        //解除绑定服务
        if (isBind) {
            unbindService(conn);
        }
        isRealTimeRunning = false;
        // Passing null removes every callback and message, including a queued RealTimeLocRunnable
        // tick.
        realTimeHandler.removeCallbacksAndMessages(null);
        if (null != mLocClient) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }
    }

    /**
     * Handles trace-state events. States 2 and 3 stop the loop. Any value below 2 starts a
     * 15-second loop and the step service. State 4 does nothing, and 5 stops the loop and the step
     * service. Values above 5 match no branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_TraceServer traceServer) {
        int traceState = traceServer.getTracestate();
        if (traceState > 1 && traceState < 4) {//运动中
            stopRealTimeLoc();
        } else if (traceState < 2){//刚准备开始进入运动检测
            // Example: interval 15 makes RealTimeLocRunnable post itself again every 15 * 1000 =
            // 15000 ms.
            startRealTimeLoc(15);
            setupStepService();
        } else if (traceState == 4) {//暂停一次定位暂停 目前不用
        } else if (traceState == 5) {//结束
            //除去定位
            stopRealTimeLoc();
            // Stepintent stays null until setupStepService first runs, so an event 5 before any
            // start skips stopService.
            if (Stepintent != null) {
                stopService(Stepintent);
            }
        }
    }

    /**
     * Binds and starts StepService. Binding hands a binder to conn, and startService keeps the
     * service running after unbind until stopService is called on event 5.
     */
    public void setupStepService() {
        /**
         * 绑定并启动计步服务
         */
        Stepintent = new Intent(ManagerInspectionActivity.this, StepService.class);
        isBind = bindService(Stepintent, conn, Context.BIND_AUTO_CREATE);
        startService(Stepintent);
    }

    /**
     * Starts gathering on the trace client only for state 1; other states are ignored.
     */
    public void startTraceService(int traceState) {
        if (traceState == 1) {
            mTraceClient.startGather(mTraceListener);
        }
    }

    //本地定位
    public void getCurrentLocationGps(OnEntityListener entityListener, OnTrackListener trackListener) {
        // The first call creates, configures and starts the location client with mListener
        // registered. Every later call only asks the running client for another fix, which also
        // arrives at mListener.
        if(null == mLocClient){
            try {
                mLocClient = new LocationClient(MyApp.getInstance());
                //注册监听函数
                mLocClient.registerLocationListener(mListener);
            } catch (Exception e) {
            }

            LocationClientOption option = new LocationClientOption();
            option.setEnableSimulateGps(true);
            option.setOpenGps(true);
            option.setCoorType("bd09ll");//返回的定位结果是百度经纬度，默认值gcj02
            // A scan span of 0 asks for one fix per request, so the repeated requestLocation calls
            // from RealTimeLocRunnable set the pace.
            option.setScanSpan(0);
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAddress(true); //设置是否需要地址信息，默认为无地址
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
            option.setOpenAutoNotifyMode(60000,200,1);//可选，设置开启主动回调定位结果
            mLocClient.setLocOption(option);

            //开启定位
            mLocClient.start();
        }else{
            mLocClient.requestLocation();
        }
    }

    //获取当前位置
    public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        // When the network is up, asks the trace service for the latest denoised point of the
        // entity named by the stored username, and the answer goes to trackListener. Offline, asks
        // for a real-time location, and the answer goes to entityListener.
        String username = SPUtils.getString("username", "");
        // 网络连接正常，则查询纠偏后实时位置；否则进行实时定位
        if (RxNetUtils.isAvailable(MyApp.getInstance())) {
            LatestPointRequest request = new LatestPointRequest(getTag(), SERVICE_ID, username);
            ProcessOption processOption = new ProcessOption();
            processOption.setNeedDenoise(true);
            processOption.setNeedMapMatch(false);
            processOption.setRadiusThreshold(100);
            processOption.setTransportMode(TransportMode.walking);
            request.setProcessOption(processOption);
            mTraceClient.queryLatestPoint(request, trackListener);
            Log.d("tag","request:"+request+",trackListener"+trackListener);
        } else {
            LocRequest locRequest = new LocRequest(SERVICE_ID);
            mTraceClient.queryRealTimeLoc(locRequest, entityListener);
        }
    }

    /**
     * Sets the flag before posting so the first tick runs; the runnable is posted right away and
     * then posts itself again.
     */
    public void startRealTimeLoc(int interval) {
        isRealTimeRunning = true;
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    /**
     * Clears the flag and removes the pending tick, so the loop stops whether or not a tick is
     * queued. It also stops real-time location on the trace client when one exists.
     */
    public void stopRealTimeLoc() {
        isRealTimeRunning = false;
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        if (null != mTraceClient) {
            mTraceClient.stopRealTimeLoc();
        }
    }

    /**
     * Always stops gathering; state 3 also stops the trace itself.
     */
    public void stopTraceService(int traceState) {
        mTraceClient.stopGather(mTraceListener);
        if (traceState == 3) {
            mTraceClient.stopTrace(mTrace, mTraceListener);
        }
    }

    /**
     * Each tick requests a fix and posts itself again interval seconds later. The flag check lets
     * a queued tick end the loop after stopRealTimeLoc.
     */
    class RealTimeLocRunnable implements Runnable {

        private int interval = 15;

        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            if (isRealTimeRunning) {
                getCurrentLocationGps(entityListener,trackListener);
                // interval is in seconds and is converted to milliseconds here; the constructor
                // always replaces the field's initial 15.
                realTimeHandler.postDelayed(this, interval * 1000);
            }
        }
    }

    /**
     * Plain handler that only schedules RealTimeLocRunnable; it adds no message handling of its
     * own.
     */
    static class RealTimeHandler extends Handler {

        public RealTimeHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    }

    /**
     * Returns a new tag on each call, starting at 1 and increasing by one.
     */
    public int getTag() {
        return mSequenceGenerator.incrementAndGet();
    }

    /**
     * Delay in milliseconds, 10 * 1000 = 10000, before the alarm that MyReceiver sets.
     */
    private long TIME_INTERVAL = 10 * 1000;

    /**
     * Callback for the location client. It drops null fixes, server errors and fixes with a zero
     * latitude or longitude. With no stored route point yet, the fix starts the route. Otherwise
     * NoiseFilterUtil checks the fix against the stored points with argument 20, and the raw fix
     * is appended only when the filter returns non-null.
     */
    private BDLocationListener mListener = location -> {
        if (null != location && location.getLocType() != BDLocation.TypeServerError) {
            if (location.getLongitude() ==0 || location.getLatitude()==0){
                return;
            }
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            LatLng rawGPSLatLng = new LatLng(latitude, longitude);
            if (InspectionProcessUtil.coordinates.size() > 0) {
                // The fix is compared with coordinates.get(0), the route's first point, not the
                // latest one. The filter's returned point only decides pass or fail; the raw fix
                // is what gets stored.
                LatLng latLngList = NoiseFilterUtil.filterNoise(this,
                        true,
                        InspectionProcessUtil.coordinates.get(0), location, 20);
                if (latLngList != null) {
                    InspectionProcessUtil.coordinates.add(rawGPSLatLng);
                    String msg = "onReceiveLocation 正常定位: latitude=" + latitude + "longitude" + longitude + "定位数量" + InspectionProcessUtil.coordinates.size();
                    Log.d("inspect", msg);
                    String baseUrl = SPUtils.getString("app_baseurl", "");
                    // Toasts appear only when the stored base URL contains the marker tested here;
                    // the log line is written either way.
                    if (baseUrl.contains("oa-sh")){
                        showToast(msg);
                    }
                } else {
                    Log.d("inspect", "onReceiveLocation 噪点过滤: latitude=" + latitude + "longitude" + longitude);
                    String baseUrl = SPUtils.getString("app_baseurl", "");
                    if (baseUrl.contains("oa-sh")){
                        showToast("噪点过滤");
                    }
                }
            } else {
                // The first point is added, then the route list is replaced by
                // DouglasPeuckerUtil's result with argument 10; at this moment the list holds just
                // that one point.
                InspectionProcessUtil.coordinates.add(rawGPSLatLng);
                InspectionProcessUtil.coordinates = DouglasPeuckerUtil.DouglasPeucker(InspectionProcessUtil.coordinates, 10);
                Log.d("inspect", "onReceiveLocation 开始定位: latitude=" + latitude + "longitude" + longitude );
            }
        }
    };

    /**
     * 接收广播，并开启服务
     */

    public class MyReceiver extends BroadcastReceiver {
        public final static String ACTION = "com.codingblock.receive.intent.action.MyReceiver";
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast starts GetLocationService and sets the alarm again for TIME_INTERVAL
            // ms from now on the elapsed-realtime clock, which wakes the device.
            System.out.println("接收到的消息为：" + intent.getStringExtra("data"));
            Intent server = new Intent(context, GetLocationService.class);
            context.startService(server);
            // API 23 and up uses setExactAndAllowWhileIdle so the alarm can fire in Doze. API 19
            // to 22 uses setExact because plain set may be batched there. Older versions use set,
            // which was already exact before API 19.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + TIME_INTERVAL, pi);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + TIME_INTERVAL, pi);
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + TIME_INTERVAL, pi);
            }
        }
    }

    private PendingIntent pi;
    private AlarmManager alarmManager;
    private PendingIntent collectSender;

    /**
     * On connect it casts the binder to StepService.StepBinder, logs the current step count and
     * registers a callback that logs the count on each update; disconnect does nothing.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            StepService.StepBinder binder = (StepService.StepBinder) service;
            StepService mService = binder.getService();
            Log.d("clare", "onServiceConnected: get step" + mService.getStepCount());
            mService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    Log.d("clare", "onService callback: get step" + mService.getStepCount());
                }
            });
        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

}
