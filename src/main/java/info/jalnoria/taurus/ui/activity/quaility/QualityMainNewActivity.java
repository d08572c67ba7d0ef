/*
 * Lists quality-inspection tasks from the server and lets the user start or continue one, which
 * opens CheckOrderNewActivity. Selecting a row stores it and sets the start button's text from the
 * task state. Starting a task posts trace events that this same activity receives: they reset
 * location polling, the step-counting service and the shared route held in InspectionProcessUtil.
 * A handler loop polls the location client, and the location listener filters each fix before
 * appending it to that route. onDestroy undoes the EventBus registration, the service binding, the
 * polling and the location client.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.quality.QualityMainAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.quaility.QualityMain;
import info.jalnoria.taurus.event.Event_Change_TraceServer;
import info.jalnoria.taurus.event.Event_Refresh_InspectProcess;
import info.jalnoria.taurus.step.UpdateUiCallBack;
import info.jalnoria.taurus.step.service.StepService;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.cache.ACache;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QualityMainNewActivity extends BaseActivity {
    private static final long SERVICE_ID = 203367;
    @BindView(R.id.recyclerView_process)
    RecyclerView mRecyclerView;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.but_end)
    Button butEnd;
    @BindView(R.id.but_start)
    Button butStart;
    @BindView(R.id.bt_ll)
    LinearLayout btLl;
    private QualityMainAdapter mAdapter;
    private boolean mInspectState = false;
    /**
     * The adapter is built on this same list object, so refreshes must change its contents in
     * place rather than assign a new list.
     */
    List<QualityMain> qualityMainList = new ArrayList<>();
    private QualityMain qualityMain;//当前选择数据项
    private Intent Stepintent;
    private Trace mTrace;//鹰眼服务

    private LBSTraceClient mTraceClient;
    private OnTraceListener mTraceListener;
    private PendingIntent collectSender;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * polling runnable runs on the main thread.
     */
    static class RealTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // This cast holds only when StepService returns its StepBinder, which is what a
            // same-process bound service gives back.
            StepService stepService = ((StepService.StepBinder) service).getService();
            Log.d("clare", "onServiceConnected: get step" + stepService.getStepCount());

            //设置步数监听回调
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    Log.d("clare", "onService callback: get step" + stepService.getStepCount());
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    //定位接口
    private LocationClient mLocClient;
    //轨迹服务监听器
    private OnEntityListener entityListener = null;
    private MapUtil mapUtil = null;
    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    private RealTimeHandler realTimeHandler = new RealTimeHandler();
    //实时定位任务
    private RealTimeLocRunnable realTimeLocRunnable = null;
    /**
     * Checked by every run of the polling runnable, so setting it false ends the loop even if a
     * run is already queued.
     */
    private boolean isRealTimeRunning = true;
    private AlarmManager alarmManager;
    /**
     * Holds bindService's result so onDestroy unbinds only after a successful bind.
     */
    private boolean isBind = false;

    private OnTrackListener trackListener = null;
    //定位监听
    private BDLocationListener mListener = location -> {
        Log.d("已进入定位操作===>", location.getLongitude() + "");
        if (null == location
                || location.getLocType() == BDLocation.TypeServerError
                || location.getLongitude() == 0
                || location.getLatitude() == 0) {
            return;
        }
        double rs_longitude = location.getLongitude();
        double rs_latitude = location.getLatitude();
        LatLng ll = new LatLng(rs_latitude, rs_longitude);

        // A non-empty route is checked against its first point with a threshold of 20, and a null
        // result from NoiseFilterUtil means the fix is discarded. An empty route takes the fix as
        // its start and is then passed through DouglasPeucker with tolerance 10.0.
        if (InspectionProcessUtil.coordinates.size() > 0) {
            LatLng before = InspectionProcessUtil.coordinates.get(0);
            if (NoiseFilterUtil.filterNoise(this, true, before, location, 20) != null) {
                InspectionProcessUtil.coordinates.add(ll);
                Log.d("inspect", "onReceiveLocation 正常定位: latitude=" + rs_latitude + "longitude" + rs_longitude + "定位数量" + InspectionProcessUtil.coordinates.size());
            } else {
                Log.d("inspect", "onReceiveLocation 噪点过滤: latitude=" + rs_latitude + "longitude" + rs_longitude);
            }
        } else {
            //更新位置
            InspectionProcessUtil.coordinates.add(ll);
            //过滤数据、道格拉斯算法
            InspectionProcessUtil.coordinates = DouglasPeuckerUtil.DouglasPeucker(InspectionProcessUtil.coordinates, 10.0);
            Log.d("inspect", "onReceiveLocation 开始定位: latitude=" + rs_latitude + "longitude" + rs_longitude);
        }

    };

    @Override
    protected void initListen() {
    }

    @Override
    protected void initView() {
        // The subscriptions below start receiving events from here; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        initRecyclerView();
        mTitle.setText("品质检查");
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_qualitymain);
    }

    @Override
    protected void initData() {
        httpRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the @OnClick handler; the field code above stays null
        // until this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.include_head_goback, R.id.but_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                // Called after finish so the exit animation applies to this closing activity.
                backOutAnimation();
                break;
            case R.id.but_start:
                btnExecuteTask();
                break;
            default:
                break;
        }
    }

    /**
     * A task in state "0" is first moved to state 1 on the server, and the next screen opens only
     * after resCode "0" comes back. Any other state opens the next screen at once.
     */
    private void btnExecuteTask() {
        // Null until a row is tapped in the list.
        if (qualityMain == null) {
            showToast("请选择数据!");
            return;
        }
        // 执行任务
        if ("0".equals(qualityMain.getState())) {
            Map<String, Object> tempMap = new HashMap<>();
            final String username = SPUtils.getString("username", "");
            final String accessKey = SPUtils.getString("accessKey", "");
            tempMap.put("username", username);
            tempMap.put("accessKey", accessKey);
            tempMap.put("id", qualityMain.getId());
            // Only the calendar day is sent, in yyyy-MM-dd form.
            String format = DateUtil.format(new Date(), "yyyy-MM-dd");
            tempMap.put("startTime", format);
            tempMap.put("state", 1);
            OkHttpUtils.postString().url(Constants.getQualityTaskUpdate).content(new Gson().toJson(tempMap))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    LogUtils.w(e.getMessage());
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    LogUtils.w(response);
                    // Runs only on a response; onError shows a toast instead.
                    hidePDialog();
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");

                            // A non-"0" code or malformed JSON leaves the user here; only a "0"
                            // code shows a message or moves on.
                            if ("0".equals(resCode)) {
                                Intent intent = new Intent();
                                // This activity is its own subscriber: 5 stops polling and the
                                // step service, then 0 restarts polling at 15 seconds and rebinds
                                // the service. Each event also reloads the list.
                                EventBus.getDefault().post(new Event_Change_TraceServer(5));
                                EventBus.getDefault().post(new Event_Change_TraceServer(0));
                                intent.setClass(mContext, CheckOrderNewActivity.class);
                                intent.putExtra("type", 6);
                                intent.putExtra("taskId", qualityMain.getId());
                                intent.putExtra("temporaryFlag", "0");
                                // Passes the state read before the update, so a task just started
                                // still arrives as "0".
                                intent.putExtra("status", qualityMain.getState());
                                // The route list and step count are shared statics, so clearing
                                // them here makes the next screen start a fresh track.
                                InspectionProcessUtil.coordinates.clear();
                                InspectionProcessUtil.mSteps=0;
                                startActivity(intent);
                            } else {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        } else {
            Intent intent = new Intent();
            EventBus.getDefault().post(new Event_Change_TraceServer(5));
            EventBus.getDefault().post(new Event_Change_TraceServer(0));
            intent.setClass(mContext, CheckOrderNewActivity.class);
            intent.putExtra("type", 6);
            intent.putExtra("taskId", qualityMain.getId());
            intent.putExtra("temporaryFlag", "0");
            intent.putExtra("status", qualityMain.getState());
            InspectionProcessUtil.coordinates.clear();
            InspectionProcessUtil.mSteps=0;
            startActivity(intent);
        }
    }

    //任务请求
    private void httpRequest() {
        // Loads the task list. cycleType "2" and the stored credentials form the request body, and
        // it runs from initData and on every trace or refresh event.
        Map<String, Object> tempMap = new HashMap<>();
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        tempMap.put("username", username);
        tempMap.put("accessKey", accessKey);
        tempMap.put("cycleType", "2");
        OkHttpUtils.postString().url(Constants.getQualityTask).content(new Gson().toJson(tempMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.w(e.getMessage());
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.w(response);
                hidePDialog();
                if (!TextUtils.isEmpty(response)) {
                    if (isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");

                        if ("0".equals(resCode)) {
                            // The server's obj array replaces the list's contents, and
                            // notifyDataSetChanged redraws the adapter on that same list.
                            List<QualityMain> templist = JSON.parseArray(jsonObject.getJSONArray("obj").toJSONString(), QualityMain.class);
                            qualityMainList.clear();
                            qualityMainList.addAll(templist);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(resMsg);
                        }
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置Adapter
        mAdapter = new QualityMainAdapter(R.layout.item_process_list, qualityMainList);
        // Taps reach the listener below only from item children, not whole rows.
        mRecyclerView.setAdapter(mAdapter);
        //添加前置监听事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved to ACache under "qualityMain", so other screens can read the chosen task.
                qualityMain = qualityMainList.get(position);
                ACache.get(getBaseContext()).put("qualityMain", qualityMain);
                mAdapter.setSelection(position);

                // Hidden first so the direct-continue path below leaves the button bar hidden.
                btLl.setVisibility(View.GONE);
                // Tapping the status child of a task already in state "1" continues it straight
                // away without showing the buttons.
                if (view.getId() == R.id.ins_status) {
                    if ("1".equals(qualityMain.getState())) {
                        btnExecuteTask();
                        return;
                    }
                }
                btLl.setVisibility(View.VISIBLE);

                // State "0" shows "开始巡检" and "1" shows "继续巡检"; any other state hides both buttons.
                // The end button is left as it was in the first two cases.
                if (TextUtils.equals("0", qualityMainList.get(position).getState())) {
                    mInspectState = false;
                    butStart.setVisibility(View.VISIBLE);
                    butStart.setText("开始巡检");
                } else if (TextUtils.equals("1", qualityMainList.get(position).getState())) {
                    mInspectState = false;
                    butStart.setVisibility(View.VISIBLE);
                    butStart.setText("继续巡检");
                } else {
                    butEnd.setVisibility(View.GONE);
                    butStart.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_InspectProcess event) {
        // Events with isRefresh false are ignored.
        if (event.isRefresh()) {
            httpRequest();
        }
    }

    //监听轨迹服务开和关
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_TraceServer event) {
        // The list reloads on every state. 2 and 3 stop polling, any value below 2 starts
        // 15-second polling and the step service, and 5 stops polling and the service. 4 and
        // values above 5 only reload.
        int traceState = event.getTracestate();
        httpRequest();
        if (traceState > 1 && traceState < 4) {
            stopRealTimeLoc();
        } else if (traceState < 2) {
            startRealTimeLoc(15);
            setupStepService();
        } else if (traceState == 5) {
            stopRealTimeLoc();
            if (Stepintent != null) {
                stopService(Stepintent);
            }
        }
    }


    /**
     * 停止实时定位
     */
    public void stopRealTimeLoc() {
        isRealTimeRunning = false;
        // Removes only the most recent runnable's queued run; the flag above stops any others on
        // their next run.
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
    }


    /**
     * The first call builds, configures and starts the client with the shared listener. Later
     * calls just request a new fix. The two listener parameters do not affect the request.
     */
    public void getCurrentLocationGps(OnEntityListener entityListener, OnTrackListener trackListener) {

        if (null == mLocClient) {
            // If construction throws, the exception is swallowed and mLocClient stays null, so the
            // option setup below fails on it.
            try {
                mLocClient = new LocationClient(MyApp.getInstance());
                mLocClient.registerLocationListener(mListener);
            } catch (Exception e) {
            }
            LocationClientOption option = new LocationClientOption();
            option.setEnableSimulateGps(true);
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            // 设置定位间隔,单位毫秒,默认为0,即仅定位一次
            option.setScanSpan(0);
            // A scan span of 0 asks for a single fix per start, so the polling runnable drives
            // repeated fixes.
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAddress(true);
            // 设置高精度,低功耗或仅用设备
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenAutoNotifyMode(60000, 200, 1);
            mLocClient.setLocOption(option);
            mLocClient.start();
        } else {
            // Each poll after the first lands here, and the fix is delivered to mListener.
            mLocClient.requestLocation();
        }

    }

    /**
     * 启动实时定位
     */
    public void startRealTimeLoc(int interval) {
        isRealTimeRunning = true;
        // A new runnable is made each time, and stopRealTimeLoc only removes the latest one;
        // posting runs it at once.
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    class RealTimeLocRunnable implements Runnable {

        /**
         * Seconds between polls; run converts it to milliseconds, so 15 becomes a 15000 ms delay.
         */
        private int interval = 15;

        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            if (isRealTimeRunning) {
                QualityMainNewActivity.this.getCurrentLocationGps(entityListener, trackListener);
                // Reschedules itself only after a poll is issued, so the loop ends at the first
                // run that sees the flag false.
                QualityMainNewActivity.this.realTimeHandler.postDelayed(this, interval * 1000);
            }
        }
    }

    /**
     * 启动计步
     */
    public void setupStepService() {
        // Bound for the step callback and also started, so the service outlives the binding until
        // stopService is called.
        Stepintent = new Intent(this, StepService.class);
        isBind = this.bindService(Stepintent, conn, Context.BIND_AUTO_CREATE);
        this.startService(Stepintent);
        LogUtils.w("setupStepService：{}", "开启服务");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinding without a successful bind would throw, hence the check.
        if (isBind) {
            this.unbindService(conn);
        }
        // Exceptions from stopping are swallowed so the location client below is still shut down.
        try {
            if (Stepintent != null) {
                stopRealTimeLoc();
                this.stopService(Stepintent);
            }
        } catch (Exception e) {
        }
        // Unregisters the listener before stopping, so no late fix writes into the shared route.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }
    }
}
