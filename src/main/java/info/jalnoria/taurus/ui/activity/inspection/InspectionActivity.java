/*
 * Hosts a three-page inspection screen (inspection, inspection report, abnormal report) for the
 * inspection type passed in the "type" extra, and collects the walker's location while an
 * inspection runs. Trace-state events arriving on EventBus start or stop a self-reposting runnable
 * on realTimeHandler, which asks the Baidu LocationClient for a fix; mListener drops zero or noisy
 * fixes and appends the rest to the static InspectionProcessUtil.coordinates list shared with
 * other code. A start event also binds and starts StepService. Separately, initData loads the
 * problem-type dictionary over HTTP into InspectionProcessUtil.mDictlist. onDestroy unregisters
 * the event subscription, stops the location loop and client, and unbinds the step service.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;
import com.baidu.trace.model.TransportMode;
import com.bigkoo.pickerview.TimePickerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.CurrentLocation;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReport;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportNorm;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.event.Event_Change_TraceServer;
import info.jalnoria.taurus.service.GetLocationService;
import info.jalnoria.taurus.step.UpdateUiCallBack;
import info.jalnoria.taurus.step.service.StepService;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.customerservice.inspection.AbnormalReportFragment;
import info.jalnoria.taurus.ui.fragment.customerservice.inspection.InspectionMainNewFragment;
import info.jalnoria.taurus.ui.fragment.customerservice.inspection.InspectionReportFragment;
import info.jalnoria.taurus.utils.BitmapUtil;
import info.jalnoria.taurus.utils.CommonUtil;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectionActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Trace service id passed to Trace, LatestPointRequest, LocRequest and HistoryTrackRequest, so
     * every trace query in this class targets the same service.
     */
    private static final long SERVICE_ID = 203367;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.img_arrow_click)
    ImageView imgArrowClick;
    @BindView(R.id.ll_select_group)
    LinearLayout llSelectGroup;
    @BindView(R.id.ll_annocement)
    LinearLayout llAnnocement;
    @BindView(R.id.tv_annocement2)
    BGABadgeTextView tvAnnocement2;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_message2)
    BGABadgeTextView tvMessage2;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.tv_message3)
    BGABadgeTextView tvMessage3;
    private int black_color;
    private int theme_color;
    /**
     * Tab titles in pager order (inspection, inspection report, abnormal report), matching indices
     * 0 to 2 used by initViewPager and showPositionAnim.
     */
    private static final String[] CHANNELS = new String[]{"巡检",  "巡检报告", "异常报告"};
    //巡检Fragment
    private InspectionMainNewFragment fragment_Main;
    //巡检报告Fragment
    private InspectionReportFragment fragment_InspectionReport;
    //异常报告Fragment
    private AbnormalReportFragment fragment_AbnormalReport;
    /**
     * Service PendingIntent for GetLocationService, created in startLocationAlarm and reused by
     * alarmReceiver to schedule the next collection alarm; null until startLocationAlarm runs.
     */
    private PendingIntent collectSender;

    /**
     * Assigned on each setupStepService call and used by onEventRefresh to stop the step service
     * on state 5; while it is null, that stop is skipped.
     */
    private Intent Stepintent;
    private AlarmManager alarmManager;
    private BMapManager mBMapMan;
    private TimePickerView pvTime;
    /**
     * Starts as TYPE_MONTH, so getDate returns the whole mDate unless mType is changed to
     * TYPE_YEAR.
     */
    private int mType = 101;
    private ArrayList<Fragment> mFraList;
    private List<String> mTabTitle;
    private final int TYPE_MONTH = 101;
    private final int TYPE_YEAR = 102;
    private String mDate = "";
    @BindView(R.id.my_tv_group)
    TextView myTvGroup;

    Calendar calendar = Calendar.getInstance();
    /**
     * Month key pattern; a yyyyMM value carries the year in its first four characters, which
     * getDate relies on in year mode.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
    private List<String> tabs = Arrays.asList(CHANNELS);
    /**
     * Problem-type dictionary loaded by getDicList; after a successful load the same list object
     * is also published as InspectionProcessUtil.mDictlist.
     */
    private ArrayList<Inspectiondict> dictlist = new ArrayList();
    /**
     * Filled by findReportList; results are appended, never cleared.
     */
    private ArrayList<InspectionProcessReport> mProcessReportlist = new ArrayList<InspectionProcessReport>();
    /**
     * Filled by findNormReportItemList with the regular check categories and items; results are
     * appended, never cleared.
     */
    private ArrayList<InspectionProcessReportNorm> mProcessReportNormlist = new ArrayList<InspectionProcessReportNorm>();

    /**
     * Broadcast PendingIntent created in startLocationAlarm and rescheduled by MyReceiver.
     */
    private PendingIntent pi;
    /**
     * Ten seconds in milliseconds; used both as the first delay and as the repeat period of every
     * alarm scheduled here.
     */
    private long TIME_INTERVAL = 10 * 1000;
    private int inspectType;
    //定位
    private LocationClient mLocClient;

    private MapUtil mapUtil = null;
    private OnTrackListener trackListener = null;
    private OnEntityListener entityListener = null;
    /**
     * Created during field initialisation with the no-argument Handler constructor, so it posts to
     * the looper of the thread that builds the activity, the main thread; location requests and
     * their reposts therefore run on the UI thread.
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();
    private RealTimeLocRunnable realTimeLocRunnable = null;
    /**
     * Checked by RealTimeLocRunnable before each run; clearing it ends the loop even if a run is
     * already queued.
     */
    private boolean isRealTimeRunning = true;
    private LBSTraceClient mTraceClient;
    private Trace mTrace;
    private OnTraceListener mTraceListener;


    @Override
    protected void initView() {
        // Selected and unselected tab text colours, read by showPositionAnim; they must be set
        // before its first call below.
        theme_color = getResources().getColor(R.color.theme_color);
        black_color = getResources().getColor(R.color.text_color_black);
        // Registers onEventRefresh for trace-state events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        BitmapUtil.init();
        mapUtil = MapUtil.getInstance();
        mapUtil.init((MapView) findViewById(R.id.tracing_mapView));
        // Defaults to 1 when the extra is missing; the same value picks the group label here and
        // is handed to all three fragment factories. Values 7 and anything outside 1 to 8 leave
        // the label text as laid out.
        inspectType = getIntent().getIntExtra("type", 1);
        switch (inspectType){
            case 1:
                myTvGroup.setText("客服巡检");
                break;
            case 2:
                myTvGroup.setText("工程巡检");
                break;
            case 3:
                myTvGroup.setText("秩序巡检");
                break;
            case 4:
                myTvGroup.setText("环境巡检");
                break;
            case 5:
                myTvGroup.setText("经理巡检");
                break;
            case 6:
                myTvGroup.setText("品质巡检");
                break;
            case 8:
                myTvGroup.setText("夜查");
                break;
            default:
                break;

        }
        // The pager and its adapter must exist before showPositionAnim(0), which moves the pager
        // to page 0 and highlights the first tab.
        initViewPager();
        showPositionAnim(0);
        NoiseFilterUtil.resetTime();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_inspection);
    }

    @Override
    protected void initData() {
        // The dictionary request returns silently when there is no network, so the dictionary can
        // stay empty for the whole screen.
        getDicList();
    }

    /**
     * Builds the trace entity keyed by the stored username (empty when none is stored) and the
     * trace client. mTrace, mTraceClient and mTraceListener stay null until this runs;
     * startTraceService, getCurrentLocation and SaveTraceData dereference mTraceClient without a
     * check, while stopTraceService and stopRealTimeLoc do check.
     */
    private void initBaiduTrace() {
        // entity标识
        String entityName = SPUtils.getString("username", "");
        // 是否需要对象存储服务，默认为false
        boolean isNeedObjectStorage = false;
        // 初始化轨迹服务
        mTrace = new Trace(SERVICE_ID, entityName, isNeedObjectStorage);
        // 初始化轨迹服务客户端
        mTraceClient = new LBSTraceClient(getApplicationContext());
        // Gather and pack intervals, both 15 seconds in the trace SDK's units.
        mTraceClient.setInterval(15, 15);
        // 初始化OnTraceListener
        mTraceListener = new OnTraceListener() {

            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            @Override
            public void onStartTraceCallback(int state, String message) {
            }

            @Override
            public void onStopTraceCallback(int state, String message) {
            }

            @Override
            public void onStartGatherCallback(int i, String s) {

            }

            @Override
            public void onStopGatherCallback(int i, String s) {

            }

            @Override
            public void onPushCallback(byte b, PushMessage pushMessage) {

            }

            @Override
            public void onInitBOSCallback(int i, String s) {
            }
        };
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        // Back finishes the activity and then plays the exit transition; the right header button
        // opens the time picker when pvTime has been set and otherwise does nothing.
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                if (pvTime != null) pvTime.show();
                break;
        }
    }

    /**
     * In month mode returns mDate unchanged; in year mode returns its first four characters, so
     * mDate must then hold at least four characters, e.g. a yyyyMM value yields its year part.
     */
    public String getDate() {
        if (mType == TYPE_MONTH) {
            return mDate;
        } else {
            return mDate.substring(0, 4);
        }
    }

    /**
     * Bound to the same back view as onClick and performs the same finish-then-animate sequence.
     */
    @OnClick(R.id.include_head_goback)
    public void backGo() {
        finish();
        backOutAnimation();
    }

    /**
     * 主界面viewpager适配器
     */
    private class ManagePagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mData;

        private ManagePagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }
    }

    //连续定位方式
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_TraceServer event) {
        int tracestate = event.getTracestate();
        // 2、3：停止定位；0、1：开始定位并启动计步；5：停止定位和计步服务
        if (tracestate > 1 && tracestate < 4) {
            stopRealTimeLoc();
        } else if (tracestate < 2) {
            // Each start event binds the step service again and replaces Stepintent with a fresh
            // intent.
            startRealTimeLoc(15);
            setupStepService();

        } else if (tracestate == 5) {
            stopRealTimeLoc();
            if (Stepintent != null) {
                stopService(Stepintent);
            }
        }

    }

    //开启步进服务
    public void setupStepService() {
        // Binding with BIND_AUTO_CREATE gives access to the step callbacks through conn, and the
        // extra startService keeps the service running after the activity unbinds; isBind records
        // whether binding succeeded so onDestroy only unbinds a real binding.
        isBind = bindService(
                Stepintent = new Intent(InspectionActivity.this, StepService.class),
                conn, Context.BIND_AUTO_CREATE);
        startService(Stepintent);

    }

    //开启鹰眼采集服务
    public void startTraceService(int type) {
        // Only type 1 starts gathering; requires initBaiduTrace to have created mTraceClient and
        // mTraceListener.
        if (type == 1) {
            mTraceClient.startGather(mTraceListener);
        }
    }

    /**
     * On the first call creates, configures and starts the location client with mListener as its
     * receiver; later calls only ask the running client for another fix. A scan span of 0 asks for
     * one fix per start or request, so the periodic sampling comes from RealTimeLocRunnable
     * reposting every interval seconds.
     */
    public void getCurrentLocationGps(final OnEntityListener entityListener,
                                      final OnTrackListener trackListener) {
        if (mLocClient == null) {
            try {
                mLocClient = new LocationClient(MyApp.getInstance());
                mLocClient.registerLocationListener(mListener);
            } catch (Exception e) {
            }

            LocationClientOption option = new LocationClientOption();
            option.setEnableSimulateGps(true);  //设置为true时，可用来模拟位置GPS位置。仅开发测试使用。
            option.setOpenGps(true);    //使用gps
            // Results come back in bd09ll coordinates, the system the map uses, so mListener
            // builds LatLng values from them without conversion.
            option.setCoorType("bd09ll");     //设置坐标类型
            option.setScanSpan(0);
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAddress(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // Automatic update notification with a minimum interval of 60000 ms and minimum
            // movement of 200 m at high sensitivity.
            option.setOpenAutoNotifyMode(60000, 200, LocationClientOption.LOC_SENSITIVITY_HIGHT);   // 设置允许位置更新提醒
            mLocClient.setLocOption(option);
            mLocClient.start();
        } else {
            mLocClient.requestLocation();
        }

    }
    /**
     * With network access, asks the trace service for the latest processed point, answered through
     * trackListener; without network, asks for a real-time local fix answered through
     * entityListener. Both paths need mTraceClient from initBaiduTrace.
     */
    public  void getCurrentLocation(final OnEntityListener entityListener,
                                    final OnTrackListener trackListener) {
        String entityName = SPUtils.getString("username", "");
        if (RxNetUtils.isAvailable(MyApp.getInstance())) {
            // Each request carries a fresh sequence number from getTag, so concurrent queries can
            // be told apart in their responses.
            LatestPointRequest request = new LatestPointRequest(getTag(), SERVICE_ID, entityName);
            // 初始化processOption并设置到定位请求中，可选
            ProcessOption processOption = new ProcessOption();
            processOption.setNeedDenoise(true); //是否需要去噪
            processOption.setNeedMapMatch(false);  //是否需要纠偏
            // Points whose accuracy radius exceeds 100 m are dropped by the service before the
            // latest point is returned.
            processOption.setRadiusThreshold(100);//　精度过滤
            processOption.setTransportMode(TransportMode.walking);//前进平移模式
            request.setProcessOption(processOption);
            // 调用轨迹服务客户端OnTrackListener查询创建的实时位置信息
            mTraceClient.queryLatestPoint(request, trackListener);

            Log.d("tag", "request:" + request + ",trackListener" + trackListener);
        } else {

            LocRequest locRequest = new LocRequest(SERVICE_ID);
            mTraceClient.queryRealTimeLoc(locRequest, entityListener);
        }

    }
    /**
     * 获取序列号
     *
     * @return 返回序列号
     */
    public int getTag() {
        return mSequenceGenerator.incrementAndGet();
    }

    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    public void startRealTimeLoc(int interval) {
        // The flag is set before posting so the first run, executed immediately, proceeds and
        // reposts itself.
        isRealTimeRunning = true;
        // Each call creates a new runnable; stopRealTimeLoc removes only the one stored here,
        // while an earlier runnable still ends at its next run through the isRealTimeRunning
        // check.
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    public void stopRealTimeLoc() {
        // Clearing the flag first means a run already executing will not post itself again; the
        // method also tolerates being called before any start, as onDestroy does.
        isRealTimeRunning = false;
        if (realTimeHandler != null && realTimeLocRunnable != null) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        if (mTraceClient != null) {
            // Also stops the trace client's own real-time location when the client exists,
            // covering queries made through getCurrentLocation.
            mTraceClient.stopRealTimeLoc();
        }
    }

    /**
     * Adds no message handling of its own; the class only uses it for post and postDelayed of
     * RealTimeLocRunnable.
     */
    static class RealTimeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * One step of the sampling loop: requests a fix and schedules itself again interval seconds
     * later, e.g. 15 becomes a 15000 ms delay. Once the flag is false it neither requests nor
     * reposts, which ends the loop.
     */
    class RealTimeLocRunnable implements Runnable {

        private int interval = 15;

        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            if (isRealTimeRunning) {
                getCurrentLocationGps(entityListener, trackListener);
                realTimeHandler.postDelayed(this, interval * 1000);
            }
        }
    }

    /**
     * Gathering stops for any status once client and listener exist; status 3 additionally stops
     * the trace itself, e.g. status 2 pauses gathering but keeps the trace running.
     */
    public void stopTraceService(int traceStatus) {
        if (null != mTraceClient && null != mTraceListener) {
            mTraceClient.stopGather(mTraceListener);
            if (traceStatus == 3) {
                mTraceClient.stopTrace(mTrace, mTraceListener);
            }
        }
    }

    /**
     * Queries the stored user's track for the last 12 hours and converts the returned points into
     * InspectionProcess.coordinate objects, which are serialised and logged.
     */
    public void SaveTraceData() {
        String entityName = SPUtils.getString("username", "");
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(1, SERVICE_ID, entityName);
        // Trace times are in seconds: 12 * 60 * 60 = 43200 seconds before now, e.g. a current time
        // of 100000 gives a start of 56800.
        long stTime = System.currentTimeMillis() / 1000 - 12 * 60 * 60;
        long edTime = System.currentTimeMillis() / 1000;
        historyTrackRequest.setStartTime(stTime);
        historyTrackRequest.setEndTime(edTime);
        OnTrackListener onHistoryTrackListener = new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                Log.d("clare", "onHistoryTrackCallback: " + response);
                List<TrackPoint> points = response.getTrackPoints();
                List<InspectionProcess.coordinate> points1 = new ArrayList<>();
                for (int i = 0; i < points.size(); i++) {
                    InspectionProcess.coordinate c = new InspectionProcess.coordinate(points.get(i).getLocation().latitude, points.get(i).getLocation().longitude);
                    points1.add(c);
                }
                Log.d("clare", "saveProcess points =" + JSON.toJSONString(points1));

                String clist = JSON.toJSONString(InspectionProcessUtil.mProcessCategorydataList);
                String username = SPUtils.getString("username", "");
                String accessKey = SPUtils.getString("accessKey", "");

            }

        };
        mTraceClient.queryHistoryTrack(historyTrackRequest, onHistoryTrackListener);
    }

    @Override
    protected void initListen() {
        // Tab clicks go through PerfectClickListener so rapid repeat taps are ignored, then select
        // and restyle the matching page.
        llAnnocement.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                showPositionAnim(0);
            }
        });
        llMessage.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                showPositionAnim(1);

            }
        });
        llReport.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                showPositionAnim(2);
            }
        });

        // 初始化轨迹服务监听器
        trackListener = new OnTrackListener() {
            // 实时轨迹回调
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                // 状态 0 表示成功
                if (response.getStatus() != 0) {
                    return;
                }
                LatestPoint point = response.getLatestPoint();
                if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(), point
                        .getLocation().getLongitude())) {
                    return;
                }
                LatLng currentLatLng = MapUtil.convertTrace2Map(point.getLocation());
                if (null == currentLatLng) {
                    return;
                }
                // CurrentLocation holds static fields, so the last fix is visible to any code that
                // reads them, not just this screen.
                CurrentLocation.locTime = point.getLocTime();
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;
                InspectionProcessUtil.coordinates.add(currentLatLng);
            }
        };
        // Handles queryRealTimeLoc results with the same filtering and recording as trackListener,
        // then shows the coordinates in a toast and moves the map marker to the new point.
        entityListener = new OnEntityListener() {
            // 实时定位回调
            @Override
            public void onReceiveLocation(TraceLocation location) {
                // 状态 0 表示成功
                if (location.getStatus() == 0) {
                    if (CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                        return;
                    }
                    LatLng currentLatLng = MapUtil.convertTraceLocation2Map(location);
                    if (null == currentLatLng) {
                        return;
                    }
                    // The real-time fix is converted with CommonUtil.toTimeStamp, whereas the
                    // latest-point path stores getLocTime directly.
                    CurrentLocation.locTime = CommonUtil.toTimeStamp(location.getTime());
                    CurrentLocation.latitude = currentLatLng.latitude;
                    CurrentLocation.longitude = currentLatLng.longitude;
                    InspectionProcessUtil.coordinates.add(currentLatLng);
                    showToast("entityListener "+"lat："+CurrentLocation.latitude+"lon："+CurrentLocation.longitude);

                    if (null != mapUtil) {
                        mapUtil.updateStatus(currentLatLng, true);
                    }
                }
            }
        };
    }

    private void initViewPager() {
        // List order fixes page indices: 0 main inspection, 1 inspection report, 2 abnormal
        // report, matching the tab handling in showPositionAnim; every fragment receives
        // inspectType.
        mFraList = new ArrayList<Fragment>();
        fragment_Main = InspectionMainNewFragment.getInstance(inspectType);
        fragment_Main = InspectionMainNewFragment.getInstance(inspectType);
        fragment_InspectionReport = InspectionReportFragment.getInstance(inspectType);
        fragment_AbnormalReport = AbnormalReportFragment.getInstance(inspectType);
        mFraList.add(fragment_Main);
        mFraList.add(fragment_InspectionReport);
        mFraList.add(fragment_AbnormalReport);
        ManagePagerAdapter mAdapter = new ManagePagerAdapter(getSupportFragmentManager(), mFraList);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(mAdapter);
        // Swiping restyles the tabs through showPositionAnim; its setCurrentItem on the page
        // already shown does not fire onPageSelected again, so the two calls do not loop.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPositionAnim(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the count as a text badge on the third tab, e.g. 3 shows "3"; a count of 0 leaves any
     * existing badge unchanged.
     */
    public void refreshUnhandnum(int state) {
        if (tvMessage3 != null) {
            if (0 != state) {
                tvMessage3.showTextBadge(String.valueOf(state));
            }
        }

    }

    /**
     * Moves the pager to the page, then gives the chosen tab label the theme colour, bold text and
     * a scale-in animation while the other two get black, non-bold text; all three are set to 13sp
     * and their containers' selected state follows. Positions outside 0 to 2 only move the pager.
     */
    private void showPositionAnim(int position) {
        if (mViewPager != null)
            mViewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                tvAnnocement2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvAnnocement2.setTextColor(theme_color);
                tvAnnocement2.getPaint().setFakeBoldText(true);
                tvAnnocement2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_in_anim));

                tvMessage2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvMessage2.setTextColor(black_color);
                tvMessage2.getPaint().setFakeBoldText(false);

                tvMessage3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvMessage3.setTextColor(black_color);
                tvMessage3.getPaint().setFakeBoldText(false);

                llAnnocement.setSelected(true);
                llMessage.setSelected(false);
                llReport.setSelected(false);
                break;
            case 1:
                tvAnnocement2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvAnnocement2.setTextColor(black_color);
                tvAnnocement2.getPaint().setFakeBoldText(false);

                tvMessage3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvMessage3.setTextColor(black_color);
                tvMessage3.getPaint().setFakeBoldText(false);

                tvMessage2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvMessage2.setTextColor(theme_color);
                tvMessage2.getPaint().setFakeBoldText(true);

                tvMessage2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_in_anim));

                llAnnocement.setSelected(false);
                llMessage.setSelected(true);
                llReport.setSelected(false);
                break;
            case 2:
                tvMessage2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvMessage2.setTextColor(black_color);
                tvMessage2.getPaint().setFakeBoldText(false);

                tvAnnocement2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvAnnocement2.setTextColor(black_color);
                tvAnnocement2.getPaint().setFakeBoldText(false);

                tvMessage3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvMessage3.setTextColor(theme_color);
                tvMessage3.getPaint().setFakeBoldText(true);


                tvMessage3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_in_anim));

                llAnnocement.setSelected(false);
                llMessage.setSelected(false);
                llReport.setSelected(true);
                break;

        }
    }


    /**
     * Loads the inspection problem-type dictionary. Without network it returns before any request;
     * a resCode of "0" with a non-empty obj replaces the dictionary, "2" shows the server message,
     * and other codes are ignored.
     */
    private void getDicList() {
        //巡检的码表
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (!RxNetUtils.isAvailable(InspectionActivity.this)) return;
        OkHttpUtils.post().url(Constants.customerService_inspection_process_getDicList)
                .addParams("dictType", "inspection_problem_type")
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

                        if (TextUtils.isEmpty(response)) return;
                        // Empty or malformed bodies are dropped before parsing, so
                        // JSON.parseObject only sees text that passed isGoodJson.
                        if (!isGoodJson(response)) return;

                        JSONObject json = JSON.parseObject(response);
                        String resCode = json.getString("resCode");
                        String resMsg = json.getString("resMsg");

                        if ("0".equals(resCode)) {
                            String data = json.getString("obj");
                            if (TextUtils.isEmpty(data)) return;

                            List<Inspectiondict> dalist = JSON.parseArray(data, Inspectiondict.class);
                            dictlist.clear();
                            dictlist.addAll(dalist);
                            // After the assignment below, InspectionProcessUtil.mDictlist and
                            // dictlist are the same list object, so later changes to either show
                            // in both.
                            InspectionProcessUtil.mDictlist.clear();
                            InspectionProcessUtil.mDictlist = dictlist;

                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                });
    }

    /**
     * Fetches the stored user's history of inspection reports with reportType "0". A resCode of
     * "1" opens the login dialog; successful results are appended to mProcessReportlist, so
     * repeated calls accumulate.
     */
    private void findReportList() {
        //获取历史巡检报告
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (!RxNetUtils.isAvailable(InspectionActivity.this)) return;
            showPDialog();
        OkHttpUtils.post().url(Constants.customerService_inspection_report_findReportList)
                .addParams("username", username).addParams("accessKey", accessKey)
                .addParams("reportType", "0")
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
                        if (TextUtils.isEmpty(response)) return;
                        if (!isGoodJson(response)) return;
                        JSONObject json = JSON.parseObject(response);
                        String resCode = json.getString("resCode");
                        String resMsg = json.getString("resMsg");

                        if ("0".equals(resCode)) {
                            String obj = json.getString("obj");
                            if (TextUtils.isEmpty(obj)) return;
                            List<InspectionProcessReport> reportlist = JSON.parseArray(obj, InspectionProcessReport.class);
                            mProcessReportlist.addAll(reportlist);
                        } else if ("1".equals(resCode)) {
                            showLoginDialog(InspectionActivity.this);
                        }
                    }
                });
    }

    /**
     * Fetches the regular check categories and their items for the stored user and appends them to
     * mProcessReportNormlist; results accumulate across calls.
     */
    private void findNormReportItemList() {
        //收取常规项（检查大类和细项）
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (!RxNetUtils.isAvailable(InspectionActivity.this)) return;
            showPDialog();
        OkHttpUtils.post().url(Constants.customerService_inspection_report_findNormReportItemList)
                .addParams("username", username).addParams("accessKey", accessKey)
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
                        if (TextUtils.isEmpty(response)) return;
                        if (!isGoodJson(response)) return;
                        JSONObject json = JSON.parseObject(response);
                        String resCode = json.getString("resCode");
                        String resMsg = json.getString("resMsg");

                        if ("0".equals(resCode)) {
                            String obj = json.getString("obj");
                            if (TextUtils.isEmpty(obj)) return;
                            List<InspectionProcessReportNorm> mNormlist = JSON.parseArray(obj, InspectionProcessReportNorm.class);
                            //存入常规巡检项目清单
                            mProcessReportNormlist.addAll(mNormlist);

                        } else if ("1".equals(resCode)) {
                            //不存在巡检报告时不弹出登录框
                            if(!TextUtils.equals(resMsg,"不存在巡检报告")){
                                showLoginDialog(InspectionActivity.this);
                            }
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFraList = null;
        mTabTitle = null;
        // Unregistering before stopping means no later trace event can restart the location loop
        // during teardown.
        EventBus.getDefault().unregister(this);
        stopRealTimeLoc();
        // The client is only created by getCurrentLocationGps, so it is released only when that
        // has run at least once.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }
        if (isBind)
            unbindService(conn);
    }

    /**
     * On connection, casts the binder to StepService.StepBinder, logs the current step count and
     * registers a callback that logs the count on every update; disconnection is ignored.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            StepService instance = ((StepService.StepBinder) iBinder).getService();
            Log.d("clare", "onServiceConnected: get step"+instance.getStepCount());
            instance.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    Log.d("clare", "onService callback: get step"+instance.getStepCount());
                }
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    /**
     * True only when bindService reported success, which guards the unbindService call in
     * onDestroy.
     */
    private boolean isBind = false;

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods to this activity's views; those fields
        // are null until this call returns.
        ButterKnife.bind(this);
    }

    /**
     * On each broadcast starts GetLocationService and schedules pi again TIME_INTERVAL later, so
     * collection runs as a chain of one-shot alarms. Needs alarmManager and pi from
     * startLocationAlarm. API 23+ uses setExactAndAllowWhileIdle so the alarm can fire in Doze, 19
     * to 22 use setExact, and older levels use set, which is exact there.
     */
    public class MyReceiver extends BroadcastReceiver {
        public static final String ACTION = "com.codingblock.receive.intent.action.MyReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {

            System.out.println("接收到的消息为：" + intent.getStringExtra("data"));
            Intent loc = new Intent(context, GetLocationService.class);
            context.startService(loc);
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

    // 收到广播后重新设置下一次定位采集闹钟
    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + TIME_INTERVAL, collectSender);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + TIME_INTERVAL, collectSender);
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + TIME_INTERVAL, collectSender);
            }
        }
    };

    /**
     * Receives fixes requested by getCurrentLocationGps. Fixes that are null, report location type
     * 167, or have a zero latitude or longitude are discarded. The first kept fix seeds the
     * coordinates list; each later fix is checked by filterNoise and appended only when the filter
     * returns a point.
     */
    private BDLocationListener mListener = new BDLocationListener() {


        @Override
        public void onReceiveLocation(BDLocation location) {


            if (location == null || location.getLocType() == 167 || location.getLongitude() == 0 || location.getLatitude() == 0)
                return;
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            LatLng currentLatLng = new LatLng(latitude, longitude);
            if (InspectionProcessUtil.coordinates.size() > 0) {
                //去噪
                LatLng filterlatlon = NoiseFilterUtil.filterNoise(InspectionActivity.this, true, InspectionProcessUtil.coordinates.get(0), location, 20);
                if (filterlatlon != null) {
                   InspectionProcessUtil.coordinates.add(currentLatLng);
                    String msg = "onReceiveLocation 正常定位: latitude=" + latitude + "longitude" + longitude + "定位数量" + InspectionProcessUtil.coordinates.size();
                    Log.d("inspect", msg);
                    // The diagnostic toast appears only when the stored base URL contains the
                    // literal text "oa-sh"; otherwise the message is only logged.
                    if (SPUtils.getString("app_baseurl", "").contains("oa-sh")) {
                        showToast(msg);
                    }
                } else {
                    String msg3 = "onReceiveLocation 噪点过滤: latitude=" + latitude + "longitude" + longitude;
                    Log.d("inspect", msg3);
                }
            } else {
                InspectionProcessUtil.coordinates.add(currentLatLng);
                // At this point the list holds just the point added above, since it was empty
                // before, so simplification with tolerance 10 runs on a single point.
                InspectionProcessUtil.coordinates = DouglasPeuckerUtil.DouglasPeucker(InspectionProcessUtil.coordinates, 10);
                String msg = "onReceiveLocation 开始定位: latitude=" + latitude + "longitude" + longitude;
                Log.d("inspect", msg);
            }
        }

    };

    /**
     * Builds a broadcast and a service PendingIntent from the same GetLocationService intent,
     * cancels any pending collection alarm, then repeats collectSender every 10 seconds starting
     * 10 seconds from now. FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent, and the
     * inexact repeating alarm lets the system shift delivery to save power.
     */
    private void startLocationAlarm() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(InspectionActivity.this, GetLocationService.class);
        pi = PendingIntent.getBroadcast(InspectionActivity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        collectSender = PendingIntent.getService(InspectionActivity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(collectSender);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + TIME_INTERVAL, TIME_INTERVAL, collectSender);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + TIME_INTERVAL, TIME_INTERVAL, collectSender);
        } else {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + TIME_INTERVAL, TIME_INTERVAL, collectSender);
        }

    }

    /**
     * Creates a fresh location client on each call and appends every non-null fix whose location
     * type is not 167 straight to the shared coordinates list, without the zero-point check or
     * noise filtering used by mListener. The client is held only in a local variable, so nothing
     * in this class stops it later.
     */
    private void startLocationOnce() {
        LocationClient mLocationClient = null;
        // 定义Client
        try {
            mLocationClient = new LocationClient(MyApp.getInstance());
        } catch (Exception e) {
        }

        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // 获取定位结果
                if (location == null || location.getLocType() == 167) return;
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();

                LatLng currentLatLng = new LatLng(latitude, longitude);
                InspectionProcessUtil.coordinates.add(currentLatLng);
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setEnableSimulateGps(true);  //设置为true时，可用来模拟位置GPS位置。仅开发测试使用。
        option.setOpenGps(true);    //使用gps
        option.setCoorType("bd09ll");     //设置坐标类型
        option.setScanSpan(0);
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenAutoNotifyMode(60000, 200, LocationClientOption.LOC_SENSITIVITY_HIGHT);   // 设置允许位置更新提醒
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

}
