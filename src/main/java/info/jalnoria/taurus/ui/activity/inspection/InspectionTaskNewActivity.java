/*
 * Runs one inspection task screen. It loads the task's categories from the server into a tabbed
 * pager of detail fragments, times the inspection with a chronometer that EventBus events can
 * pause and resume, and adds walking coordinates to the shared InspectionProcessUtil.coordinates
 * list from location callbacks. Saving runs two background tasks that issue picture uploads and
 * item saves, and counts outstanding requests in mPendingUploads. When that count returns to zero
 * with no failed picture, it posts the category form and then the trace and step count. Other
 * EventBus events start and stop location polling and the step service, and
 * InspectionProcessUtil's static lists carry item state between this screen and its fragments.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.baidu.trace.model.StatusCodes;
import com.baidu.trace.model.TraceLocation;
import com.baidu.trace.model.TransportMode;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.customerservice.inspection.CurrentLocation;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectProcessEnity;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessCategoryStatic;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessItemExce;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessItemNormal;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.event.Event_Change_TraceServer;
import info.jalnoria.taurus.event.Event_Pause_CountTime;
import info.jalnoria.taurus.service.GetLocationService;
import info.jalnoria.taurus.service.MediaService;
import info.jalnoria.taurus.step.UpdateUiCallBack;
import info.jalnoria.taurus.step.service.StepService;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.fragment.customerservice.inspection.InspectDetailFragment;
import info.jalnoria.taurus.utils.CommonUtil;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.cache.ACache;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新任务界面
 *
 */
public class InspectionTaskNewActivity extends BaseActivity {
    /**
     * Request id passed to showDialog in onPreExecute of both upload tasks.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

    /**
     * Header and pager views are filled in by ButterKnife.bind in onCreate and stay null until
     * that call.
     */
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.loading_mainten)
    LoadingLayout mLoadingLayout;
    /**
     * Milliseconds the chronometer had run when pause() stopped it. restart() subtracts this value
     * from the current elapsed-realtime clock to rebuild the base. Because the field is static,
     * every instance of this activity in the process shares it, and stop() resets it to 0.
     */
    private static long elaspedTime;// 计时的时间
    @BindView(R.id.timer)
    Chronometer timer;// 计时器
    /**
     * Timer state: 0 is stopped (set in initView and stop), 1 is running (start and restart), 2 is
     * paused (pause). pause only acts from 1, and a resume event only acts from 2.
     */
    private int state;// 当前状态

    /**
     * Decides how getDate trims mDate. TYPE_MONTH returns it whole, and any other value keeps only
     * its first four characters.
     */
    private int mType = 101;// 默认101:月份,102:年份
    private final int TYPE_MONTH = 101, TYPE_YEAR = 102;
    private String mDate = "";// 月份或年份的日期

    private List<String> mTabTitle;
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
    /**
     * Tab titles, one per category. initViewPager appends them in the same order it fills
     * mFraList, so index i in the indicator and index i in the pager name the same category.
     */
    private List<String> tabs = new ArrayList<>();// 指示器标题集合
    /**
     * 是否保存过
     */
    private boolean mSaved = false;
    /**
     * Last joined image string built by either upload method, with a semicolon after each entry.
     */
    String resultImgPath = "";
    /**
     * Detail fragments in category order, built by initViewPager. It stays null until the category
     * list loads, which the form-save response checks, and onDestroy sets it back to null.
     */
    private ArrayList<InspectDetailFragment> mFraList;
    /**
     * Problem-type dictionary filled by getDicList. After a successful load,
     * InspectionProcessUtil.mDictlist refers to this same list object.
     */
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();

    /**
     * Task id and status come from the launching intent and go into the category request. The id
     * also forms the cache keys and is sent with the trace upload and the form save.
     */
    private String mTaskId;
    private String mTaskState;
    private int inspectionType;
    /**
     * Step service intent, created in setupStepService and reused by the tracestate 5 branch to
     * stop that service, so that branch depends on setupStepService having run first.
     */
    private Intent Stepintent;
    private int theme_color;
    private int black_color;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the task extras, sets up the header, then requests the categories and starts the timer
     * right away. The displayed time therefore counts from the moment the screen opens, not from
     * the first successful load.
     */
    @Override
    protected void initView() {
        starttime = TimeUtil.getCurrentTime();
        state = 0;
        // A missing extra defaults to 1. Values 1 through 5 pick the header title, and any other
        // value leaves the layout's title unchanged.
        inspectionType = getIntent().getIntExtra("inspectionType", 1);
        switch (inspectionType) {
            case 1:
                includeHeadTitle.setText("客服巡检");
                break;
            case 2:
                includeHeadTitle.setText("工程巡检");
                break;
            case 3:
                includeHeadTitle.setText("秩序巡检");
                break;
            case 4:
                includeHeadTitle.setText("环境巡检");
                break;
            case 5:
                includeHeadTitle.setText("项目经理巡检");
                break;
        }
        includeHeadRight.setText("巡检轨迹");
        theme_color = getResources().getColor(R.color.theme_color);
        black_color = getResources().getColor(R.color.text_color_black);
        mTaskId = getIntent().getStringExtra("id");
        mTaskState = getIntent().getStringExtra("status");
        // The request is asynchronous, and the pager and indicator are built only in its success
        // callback.
        findCategoryList();
        // starttime, recorded above as a display string, is used by the exit dialog. start()
        // records startTime in milliseconds for the form save's start timestamp.
        start();
        // MediaService is started here and stopped by stopService() in onDestroy.
        startService(new Intent(InspectionTaskNewActivity.this, MediaService.class));
        mapUtil = MapUtil.getInstance();
        // The map view comes from this screen's layout, so setRootView must already have set the
        // content view.
        mapUtil.init((MapView) findViewById(R.id.trace_mapView));
    }

    /**
     * Sets state to 1 and moves the chronometer base to now, so the display reads 00:00:00.
     * startTime uses the wall clock while the base uses elapsedRealtime, and each is used for a
     * different purpose.
     */
    private void start() {
        state = 1;
        startTime=System.currentTimeMillis();
        timer.setBase(SystemClock.elapsedRealtime());
        // The chronometer shows MM:SS, so the prefix adds a fixed hour field, as in "00:05:07".
        // Past an hour the tick listener writes the text itself, as in "01:05:07".
        timer.setFormat("00:%s");
        timer.setOnChronometerTickListener(c -> {
            // Seconds since the base. For example, 7384 s gives 7384/3600 = 2 hours, 7384/60 % 60
            // = 3 minutes and 7384 % 60 = 4 seconds, written as 02:03:04.
            long secs = (SystemClock.elapsedRealtime() - c.getBase()) / 1000;
            if (secs >= 3600) {
                c.setText(String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
            }
        });
        timer.start();
    }

    /**
     * 暂停了
     */
    private void pause() {
        // Only a running timer can pause. A second pause event keeps the first stored value
        // instead of overwriting it with a later time.
        if (state == 1) {
            timer.stop();
            // If the base was set 65000 ms earlier, 65000 is stored and the display freezes at
            // 00:01:05.
            elaspedTime = SystemClock.elapsedRealtime() - timer.getBase();
            state = 2;
        }
    }


    /**
     * 重新开始
     */
    private void restart() {
        // Moving the base back by the stored time makes the display continue from where it froze.
        // With 65000 stored it resumes at 00:01:05, and the time spent paused is not counted.
        timer.setBase(SystemClock.elapsedRealtime() - elaspedTime);
        // The format is set again so the hour prefix stays; the tick listener from start() still
        // takes over past one hour.
        timer.setFormat("00:%s");
        timer.start();
        state = 1;
    }


    /**
     * Resets the elapsed value, the state and the display to zero. onDestroy calls it, and the
     * null check avoids a crash when timer is null.
     */
    public void stop() {
        elaspedTime = 0L;
        state = 0;
        if(timer != null){
            timer.setBase(SystemClock.elapsedRealtime());
            timer.setFormat("00:%s");
            timer.stop();
        }
    }

    private void stopService() {
        stopService(new Intent(InspectionTaskNewActivity.this, MediaService.class));
    }

    /**
     * Builds one fragment per loaded category. It also resets
     * InspectionProcessUtil.mProcessCategorydataList to fresh, empty entries at the same indices,
     * so fragment i and shared entry i belong to the same category.
     */
    private void initViewPager() {
        mFraList = new ArrayList<>();
        if (InspectionProcessUtil.mProcessCategorydataList != null) {
            InspectionProcessUtil.mProcessCategorydataList.clear();
        } else {
            InspectionProcessUtil.mProcessCategorydataList = new ArrayList<>();
        }
        // Runs over the full entities from the server. The getInspectionProcess() call expects
        // every entity to carry a process object.
        for (int i = 0; i < mProcessCategorydataList.size(); i++) {
            InspectionProcessUtil.mProcessCategorydataList.add(new InspectionProcessCategoryStatic());
            String areaFlg = mProcessCategorydataList.get(i).getAreaFlg();
            String categoryId = mProcessCategorydataList.get(i).getId();
            String processId = mProcessCategorydataList.get(i).getInspectionProcess().getId();
            String categoryName = mProcessCategorydataList.get(i).getCategoryName();
            // Only the exact string "1" makes the first getInstance argument true. Null, empty or
            // any other value passes false.
            if (!TextUtils.isEmpty(areaFlg) && areaFlg.equals("1")) {
                mFraList.add(InspectDetailFragment.getInstance(true, i, categoryId, processId, categoryName));
            } else {
                mFraList.add(InspectDetailFragment.getInstance(false, i, categoryId, processId, categoryName));
            }
            // Titles are appended to tabs, not replacing its contents, so the indicator reads
            // whatever tabs holds when initIndicator runs.
            tabs.add(mProcessCategorydataList.get(i).getCategoryName());
        }

        ManagePagerAdapter managePagerAdapter = new ManagePagerAdapter(getSupportFragmentManager(), mFraList);
        if (mViewPager != null) {
            // Keeps up to three pages on each side of the current one alive, so nearby fragments
            // are not destroyed while the user switches tabs.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(managePagerAdapter);
            mViewPager.setCurrentItem(0);
            // onPageSelected is not called for the initial page, so the first category's items are
            // requested directly here.
            if (mFraList != null && mFraList.size() > 0) {
                mFraList.get(0).requestList();
            }
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    mViewPager.setCurrentItem(position);
                    // Every selection asks that page's fragment to load its list, so returning to
                    // a tab requests its items again. The size check guards against positions
                    // beyond the fragment list.
                    if (mFraList != null && mFraList.size() > position) {
                        mFraList.get(position).requestList();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    /**
     * Links a title strip to the pager. With fewer than four tabs the titles share the full width
     * in adjust mode; with four or more each keeps its own width and the strip scrolls. For
     * example, three categories fill the row and six scroll.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        if (tabs.size() < 4) {
            commonNavigator.setAdjustMode(true);
            commonNavigator.setSkimOver(true);
        } else {
            commonNavigator.setAdjustMode(false);
            commonNavigator.setSkimOver(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows tabs, so the strip must be built after initViewPager has
                // appended the titles.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.add_title_text_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_color_bule));
                simplePagerTitleView.setTextSize(13);
                // Tapping a title only moves the pager. The pager's page-change listener then
                // loads that page's list.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.text_color_bule));
                return indicator;
            }
        });
        if (mIndicator != null) {
            mIndicator.setNavigator(commonNavigator);
        }
        // ViewPagerHelper.bind keeps the indicator in step with swipes and scroll offsets. Both
        // views must exist before binding.
        if (mIndicator != null && mViewPager != null) {
            ViewPagerHelper.bind(mIndicator, mViewPager);
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_inspection_task_new);
    }

    /**
     * Loads the problem-type dictionary that the detail fragments read through
     * InspectionProcessUtil.mDictlist.
     */
    @Override
    protected void initData() {
        SPUtils.getString("username", "");
        getDicList();
    }

    /**
     * Creates the two trace listeners that getCurrentLocation hands to the trace client, and the
     * loading layout's reload action. Because the listeners are fields assigned here,
     * getCurrentLocation must not run before this method.
     */
    @Override
    protected void initListen() {
        /*
         *
         *  轨迹服务监听器
         */
        trackListener = new OnTrackListener() {

            /**
             * 最新位置回调函数
             */
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {

                // A non-success status drops the response without changing the stored position or
                // the coordinate list.
                if (StatusCodes.SUCCESS != response.getStatus()) {
                    return;
                }

                LatestPoint point = response.getLatestPoint();
                // Points that CommonUtil.isZeroPoint reports are rejected before conversion, as is
                // a response with no point.
                if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(),
                        point.getLocation().getLongitude())) {
                    return;
                }

                LatLng currentLatLng = MapUtil.convertTrace2Map(point.getLocation());
                if (null == currentLatLng) {
                    return;
                }
                // An accepted point updates the static CurrentLocation fields and is appended to
                // the shared coordinates list that both save methods serialize.
                CurrentLocation.locTime = point.getLocTime();
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;
                InspectionProcessUtil.coordinates.add(currentLatLng);
            }
        };

        entityListener = new OnEntityListener() {

            @Override
            public void onReceiveLocation(TraceLocation location) {
                // The same filtering as the latest-point callback, applied to a real-time fix: a
                // non-success status or a zero point stops here.
                if (StatusCodes.SUCCESS != location.getStatus() || CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    return;
                }

                LatLng currentLatLng = MapUtil.convertTraceLocation2Map(location);
                if (null == currentLatLng) {
                    return;
                }
                // The fix time is passed through CommonUtil.toTimeStamp before storage, whereas
                // the latest-point callback stores getLocTime() directly.
                CurrentLocation.locTime = CommonUtil.toTimeStamp(location.getTime());
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;
                InspectionProcessUtil.coordinates.add(currentLatLng);
                // Every accepted real-time fix shows a toast with its coordinates.
                showToast("entityListener lat：" + CurrentLocation.latitude + "lon：" + CurrentLocation.longitude);
                // mapUtil is assigned in initView. The check covers a callback that arrives before
                // that.
                if (null != mapUtil) {
                    mapUtil.updateStatus(currentLatLng, true);
                }
            }
        };


        // The reload button repeats the whole category request, including the loading state and
        // pager rebuild.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                findCategoryList();
            }
        });
    }



    /**
     * Fetches the task's categories. Without a network it sets Error and shows a toast, with no
     * request. resCode "0" with a non-empty obj replaces mProcessCategorydataList and builds the
     * pager and indicator. An empty obj sets Empty, "1" sets Error and opens the login dialog, and
     * "2" sets Error and shows the server message. A non-JSON response or any other code leaves
     * the layout in Loading.
     */
    private void findCategoryList() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {// 有网络
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.Loading);
            }
            OkHttpUtils.post().url(Constants.customerService_inspection_process_findCategoryNewList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", mTaskId)
                    .addParams("state", mTaskState)
                    .build()
                    .readTimeOut(50000)
                    .connTimeOut(50000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<InspectProcessEnity> list = JSON.parseArray(obj, InspectProcessEnity.class);
                                        if (mProcessCategorydataList.size() > 0) {
                                            // The list is emptied before the new entities are
                                            // added, so a reload replaces the categories instead
                                            // of appending to them.
                                            mProcessCategorydataList.clear();
                                        }
                                        mProcessCategorydataList.addAll(list);
                                        // saveStaticData runs first and clears the shared item
                                        // lists. initViewPager then resets the shared category
                                        // list again for the fragments.
                                        saveStaticData();
                                        initViewPager();
                                        initIndicator();
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Success);
                                        }
                                    } else {
                                        if (mLoadingLayout != null) {
                                            mLoadingLayout.setStatus(LoadingLayout.Empty);
                                        }
                                        showToast("暂无巡检项");
                                    }
                                } else if ("1".equals(resCode)) {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Error);
                                    }
                                    showLoginDialog(InspectionTaskNewActivity.this);
                                } else if ("2".equals(resCode)) {
                                    if (mLoadingLayout != null) {
                                        mLoadingLayout.setStatus(LoadingLayout.Error);
                                    }
                                    showToast(resMsg);
                                }
                            }
                        }
                    });

        } else {// 无网络
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.Error);
            }
            showNetErrorToast();
        }
    }

    /**
     * 巡检项只保存巡检类别与id
     */
    private void saveStaticData() {
        SPUtils.getString("username", "");
        InspectionProcessUtil.mProcessCategorydataList.clear();
        InspectionProcessUtil.mExecItemlist.clear();
        InspectionProcessUtil.mNormalItemlist.clear();
        InspectionProcessUtil.mProcessCategorydataList = new ArrayList<>();
        if (mProcessCategorydataList != null && mProcessCategorydataList.size() > 0) {
            for (InspectProcessEnity inspectProcessEnity : mProcessCategorydataList) {
                InspectionProcessCategoryStatic item = new InspectionProcessCategoryStatic();
                item.setId(inspectProcessEnity.getId());
                item.setCategoryName(inspectProcessEnity.getCategoryName());
                InspectionProcessUtil.mProcessCategorydataList.add(item);
            }
        }
    }


    /**
     * The back arrow leaves directly only after a successful form save and otherwise shows the
     * exit dialog. Save needs a network before the upload chain starts. The right header button
     * opens the trace map with the task id under the "taskid" extra.
     */
    @OnClick({R.id.include_head_goback, R.id.button_save, R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                if (!mSaved) {
                    showExitTips();
                } else {
                    finish();
                    backOutAnimation();
                }
                break;
            case R.id.button_save:
                if (RxNetUtils.isAvailable(this)) {
                    startSaveReport(true);
                } else {
                    showToast("保存巡检任务需要有网络连接，请检查是否打开网络");
                }
                break;
            case R.id.include_head_right:
                Intent intent = new Intent(mContext, InspectUserMapActivity.class);
                intent.putExtra("taskid", mTaskId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Uploads the coordinate trace and step count. Its only caller is the form save's success
     * path, so it runs after the form was accepted.
     */
    private void saveProcess() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Captured before the request so the success message reports the count that was sent, even
        // if mSteps changes meanwhile.
        final int steps = InspectionProcessUtil.mSteps;
        String points;
        List<InspectionProcess.coordinate> coordinateList = new ArrayList<>();
        // The live list is sent only when it has at least two coordinates. With zero or one, the
        // value cached under "inspectCoordinates" is sent instead, which is null when nothing was
        // cached.
        if (InspectionProcessUtil.coordinates != null && InspectionProcessUtil.coordinates.size() >= 2) {
            for (int i = 0; i < InspectionProcessUtil.coordinates.size(); i++) {
                coordinateList.add(new InspectionProcess.coordinate(InspectionProcessUtil.coordinates.get(i).latitude, InspectionProcessUtil.coordinates.get(i).longitude));
            }
            points = JSON.toJSONString(coordinateList);
        } else {
            points = ACache.get(mContext).getAsString("inspectCoordinates");
        }
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.manager_inspection_upload_trace)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("points", points)
                    .addParams("stepNum", String.valueOf(steps))
                    .addParams("id", mTaskId)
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
                            // A response that arrives after the screen started finishing is
                            // ignored, including its dialog and toasts.
                            if (!isFinishing()) {
                                hidePDialog();
                                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    if (TextUtils.equals("0", resCode)) {
                                        // The server message gets the sent step count appended,
                                        // for example a count of 120 adds "，本次共保存120步".
                                        resMsg = resMsg + "，本次共保存" + steps + "步";
                                        showToast(resMsg);
                                        // On success the step count and coordinates are reset so
                                        // the next inspection starts empty. Event 2 reaches
                                        // onEventRefresh below and stops location polling; event 4
                                        // matches none of its branches.
                                        InspectionProcessUtil.mSteps = 0;
                                        if (InspectionProcessUtil.coordinates != null) {
                                            InspectionProcessUtil.coordinates.clear();
                                        }
                                        EventBus.getDefault().post(new Event_Change_TraceServer(2));
                                        EventBus.getDefault().post(new Event_Change_TraceServer(4));
                                        finish();
                                        backOutAnimation();
                                    } else if (TextUtils.equals("1", resCode)) {
                                        showToast(resMsg);
                                        showLoginDialog(InspectionTaskNewActivity.this);
                                    } else {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        } else {
            showToast("网络连接异常，请检查网络连接");
        }

    }

    /**
     * Stamps endtime and shows a confirmation with the start time, end time and step count. "保存"
     * runs the same chain as the save button when a network is present. "不保存" discards the steps
     * and coordinates and closes without any upload.
     */
    private void showExitTips() {
        endtime = TimeUtil.getCurrentTime();
        int steps = InspectionProcessUtil.mSteps;
        String msg = "本次巡检时间为" + starttime + "至" + endtime + "，共计" + steps + "步，是否确认保存？";
        new AlertDialog.Builder(mContext).setMessage(
                msg)
                .setPositiveButton("保存",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int which) {
                                if (RxNetUtils.isAvailable(mContext)) {
                                    startSaveReport(true);
                                } else {
                                    showToast("保存巡检任务需要有网络连接，请检查是否打开网络");
                                }
                            }

                        }).setNegativeButton("不保存", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Discarding resets the shared step count and coordinate list, so a later
                // inspection does not inherit them.
                InspectionProcessUtil.mSteps = 0;
                if (InspectionProcessUtil.coordinates != null) {
                    InspectionProcessUtil.coordinates.clear();
                }
                finish();
                backOutAnimation();
            }
        }).create().show();
    }


    /**
     * Starts the chain with the exception-item task. isSave travels through both tasks into
     * mPendingSaveFlag and ends up as the form's saveFlag.
     */
    private void startSaveReport(boolean isSave) {
        UploadExecAsync UploadExceasync = new UploadExecAsync(isSave);
        UploadExceasync.execute();
    }

    /**
     * Posts the category form. With isSave true it sends the timer text as the duration and
     * startTime as the start timestamp; with false both are empty strings. Before the request it
     * caches steps, points, categories and exception items under keys built from username, a label
     * and the task id. For example, user "u" with task "7" gives "ucategoryList7".
     */
    private void saveProcess(boolean isSave) {
        String inspectionTimeFrom = "";
        String duration = "";
        if (isSave) {
            // The duration is the chronometer's text exactly as displayed, hour field included.
            duration = String.valueOf(timer.getText());
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // startTime holds wall-clock milliseconds and is formatted in the device's time zone.
            inspectionTimeFrom = dateformat.format(startTime);
        }
        final int steps = InspectionProcessUtil.mSteps;
        String points;
        List<InspectionProcess.coordinate> coordinateList = new ArrayList<>();
        // Same point selection as the trace upload: the live list needs at least two coordinates,
        // otherwise the cached "inspectCoordinates" value is used.
        if (InspectionProcessUtil.coordinates != null && InspectionProcessUtil.coordinates.size() >= 2) {
            for (int i = 0; i < InspectionProcessUtil.coordinates.size(); i++) {
                coordinateList.add(new InspectionProcess.coordinate(InspectionProcessUtil.coordinates.get(i).latitude, InspectionProcessUtil.coordinates.get(i).longitude));
            }
            points = JSON.toJSONString(coordinateList);
        } else {
            points = ACache.get(mContext).getAsString("inspectCoordinates");
        }
        Log.d("clare", "saveProcess points =" + points);
        String categoryList = JSON.toJSONString(InspectionProcessUtil.mProcessCategorydataList);
        // Despite its name, this variable holds the serialized exception item list.
        String normalItemlist = JSON.toJSONString(InspectionProcessUtil.mExecItemlist);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        getAcache();
        ACache.get(this).put(username + "inspection_steps" + mTaskId, Integer.toString(steps));
        // points is null when there are fewer than two coordinates and nothing cached, and then no
        // points entry is written.
        if (points != null) {
            getAcache();
            ACache.get(this).put(username + "inspection_points" + mTaskId, points);
        }
        getAcache();
        ACache.get(this).put(username + "categoryList" + mTaskId, categoryList);
        getAcache();
        ACache.get(this).put(username + "execItemlist" + mTaskId, normalItemlist);

        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.customerService_inspection_process_save)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("categoryList", categoryList)
                    .addParams("inspectionTimeFrom", inspectionTimeFrom)
                    .addParams("duration", duration)
                    .addParams("processId", mTaskId)
                    .addParams("saveFlag", String.valueOf(isSave))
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
                            if (!isFinishing()) {
                                hidePDialog();
                                // A null fragment list means the categories never loaded or the
                                // screen is being destroyed, so the form save stops here with a
                                // prompt to re-enter.
                                if (mFraList == null) {
                                    hidePDialog();
                                    showToast("请检查网络信号，返回重新进入，页面展示巡检明细后再开始巡检");
                                    return;
                                }
                                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        // The trace upload starts only after the form is accepted.
                                        // mSaved lets back and the back arrow leave without the
                                        // dialog. The category and exception entries are then
                                        // removed from the cache, while the steps and points
                                        // entries stay.
                                        saveProcess();
                                        mSaved = true;
                                        if(isTimerSave){
                                            showToast("定时保存成功");
                                            isTimerSave = false;
                                        }
                                        getAcache();
                                        ACache.get(mContext).remove(username + "categoryList" + mTaskId);
                                        getAcache();
                                        ACache.get(mContext).remove(username + "execItemlist" + mTaskId);
                                    } else if (TextUtils.equals("1", resCode)) {
                                        showToast(resMsg);
                                        showLoginDialog(InspectionTaskNewActivity.this);
                                    } else {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        } else {
            showToast("网络连接异常，请检查网络连接");
        }
    }

    /**
     * Resolves each image of one exception item to a server-side path. Local files are compressed
     * and uploaded, and each upload is counted in mPendingUploads. Paths starting with "http" were
     * already uploaded and are only trimmed. When every image has contributed a path, the paths
     * are joined with a trailing ";" each, for example ["a.jpg","b.jpg"] becomes "a.jpg;b.jpg;".
     * The result is stored on the item and saveExce is called. An empty image list never reaches
     * saveExce.
     */
    private void uploadSinglePic(ArrayList<ImageItem> imgPaths, final InspectionProcessItemExce inspectionProcessItemExce) {
        final List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < imgPaths.size(); i++) {
            final String Imgpath = imgPaths.get(i).path;
            if(!Imgpath.startsWith("http")) {
                String username = SPUtils.getString("username", "");
                final String accessKey = SPUtils.getString("accessKey", "");
                File file = new File(Imgpath);
                // The compressed copy is what gets uploaded, not the original file.
                File zipFile = CompressHelper.getDefault(this).compressToFile(file);
                final String path = zipFile.getAbsolutePath();
                // Counted before the request is sent. Every callback path below calls
                // uploadFinished exactly once to balance it.
                mPendingUploads.incrementAndGet();
                OkHttpUtils.post().url(Constants.upload_pic)
                        .addFile("signPhoto", path, new File(path))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                hidePDialog();
                                LogUtils.e(e.getMessage());
                                mUploadFailed = true;
                                uploadFinished();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.w(response);
                                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                    ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                    String resCode = resultPicEntity.getResCode();
                                    String resMsg = resultPicEntity.getResMsg();
                                    ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                    // A missing obj leaves both the path and the success count as
                                    // empty strings, so no path is added for this image.
                                    String photoPath1 = obj == null ? "" : obj.getPhotoPath();
                                    String successCount = obj == null ? "" : obj.getSuccessCount();
                                    if ("0".equals(resCode)) {
                                        if (!TextUtils.isEmpty(photoPath1)) {
                                            // The returned path loses its last character before
                                            // being collected, so a value "x/a.jpg;" would be
                                            // stored as "x/a.jpg".
                                            photoPath1 = photoPath1.substring(0, photoPath1.length() - 1);
                                            imgUrlList.add(photoPath1);
                                        }
                                        LogUtils.e("上传图片后获得地址：" + photoPath1);
                                        // Reached only when the last image adds its path. An image
                                        // whose response fails or lacks a path never adds one, so
                                        // the item is then not saved at all.
                                        if (imgUrlList != null && imgUrlList.size() == imgPaths.size()) {
                                            StringBuilder sb = new StringBuilder();
                                            for (String s : imgUrlList) {
                                                sb.append(s).append(";");
                                            }
                                            resultImgPath = sb.toString();
                                            // btnCode "2" or "3" sends the images as audit images
                                            // and leaves imgUrl as it was. Any other code sets
                                            // imgUrl and clears auditImgUrl.
                                            if (TextUtils.equals(inspectionProcessItemExce.getBtnCode(), "2") || TextUtils.equals(inspectionProcessItemExce.getBtnCode(), "3")) {
                                                inspectionProcessItemExce.setAuditImgUrl(sb.toString());
                                            } else {
                                                inspectionProcessItemExce.setImgUrl(sb.toString());
                                                inspectionProcessItemExce.setAuditImgUrl("");
                                            }
                                            LogUtils.e("拼接的地址33333：" + resultImgPath);
                                            // saveExce increments the pending count before
                                            // uploadFinished below decrements it for this picture.
                                            // The count therefore never reaches zero between a
                                            // picture finishing and its item save starting.
                                            saveExce(inspectionProcessItemExce);
                                        }
                                        // A success count of "0" shows the failure toast even when
                                        // resCode is "0".
                                        if ("0".equals(successCount)) {
                                            hidePDialog();
                                            showToast("其中有图片上传失败！");
                                        }
                                    } else {
                                        hidePDialog();
                                        showToast(resMsg);
                                    }
                                } else {
                                    hidePDialog();
                                }
                                uploadFinished();
                            }
                        });
            }else{//上次保存过后，再次上传的情况 ，不拼接http://路径
                LogUtils.w("截止前： " + Imgpath);
                // "images/" is seven characters, so adding 7 skips it: "x/images/a.jpg"
                // becomes "a.jpg".
                String sub=Imgpath.substring(Imgpath.indexOf("images/")+7,Imgpath.length());
                // Already-uploaded paths are added without a request and without touching the
                // pending count. An item whose images are all remote therefore calls saveExce
                // directly from the background task's loop.
                imgUrlList.add(sub);
                if (imgUrlList != null && imgUrlList.size() == imgPaths.size()) {
                    StringBuilder sb = new StringBuilder();
                    for (String s : imgUrlList) {
                        sb.append(s).append(";");
                    }
                    resultImgPath = sb.toString();
                    if (TextUtils.equals(inspectionProcessItemExce.getBtnCode(), "2") || TextUtils.equals(inspectionProcessItemExce.getBtnCode(), "3")) {
                        inspectionProcessItemExce.setAuditImgUrl(sb.toString());
                    } else {
                        inspectionProcessItemExce.setImgUrl(sb.toString());
                        inspectionProcessItemExce.setAuditImgUrl("");
                    }
                    LogUtils.e("拼接的地址2：" + resultImgPath);
                    saveExce(inspectionProcessItemExce);
                }
            }
        }
    }


    /**
     * The normal-item counterpart of uploadSinglePic, with the same counting, trimming and
     * joining. The joined string always goes into the single imgurl field, and saveNormal sends
     * the item.
     */
    private void uploadSinglePicNormal(ArrayList<ImageItem> imgPaths, final InspectionProcessItemNormal inspectionProcessItemNormal) {
        final List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < imgPaths.size(); i++) {
            final String Imgpath = imgPaths.get(i).path;
            if(!Imgpath.startsWith("http")) {
                String username = SPUtils.getString("username", "");
                final String accessKey = SPUtils.getString("accessKey", "");
                File file = new File(Imgpath);
                File zipFile = CompressHelper.getDefault(this).compressToFile(file);
                final String path = zipFile.getAbsolutePath();
                // Balanced by the single uploadFinished call in each callback, as in the exception
                // path.
                mPendingUploads.incrementAndGet();
                OkHttpUtils.post().url(Constants.upload_pic)
                        .addFile("signPhoto", path, new File(path))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                hidePDialog();
                                LogUtils.e(e.getMessage());
                                mUploadFailed = true;
                                uploadFinished();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.w(response);
                                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                    ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                    String resCode = resultPicEntity.getResCode();
                                    String resMsg = resultPicEntity.getResMsg();
                                    ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                    String successCount = "";
                                    String photoPath1 = "";
                                    // A missing obj keeps both the path and the success count
                                    // empty, so this image adds nothing and the item is not saved.
                                    if (obj != null) {
                                        photoPath1 = obj.getPhotoPath();
                                        successCount = obj.getSuccessCount();
                                    }

                                    if ("0".equals(resCode)) {
                                        if (!TextUtils.isEmpty(photoPath1)) {
                                            photoPath1 = photoPath1.substring(0, photoPath1.length() - 1);
                                            imgUrlList.add(photoPath1);
                                        }
                                        LogUtils.e("上传图片后获得地址：" + photoPath1);
                                        if (imgUrlList != null && imgUrlList.size() == imgPaths.size()) {
                                            StringBuilder sb = new StringBuilder();
                                            for (String s : imgUrlList) {
                                                sb.append(s).append(";");
                                            }
                                            resultImgPath = sb.toString();
                                            inspectionProcessItemNormal.setImgurl(sb.toString());
                                            LogUtils.e("拼接的地址33333：" + resultImgPath);
                                            // saveNormal's increment happens before this picture's
                                            // uploadFinished, which keeps the pending count above
                                            // zero until the item save is under way.
                                            saveNormal(inspectionProcessItemNormal);
                                        }
                                        if ("0".equals(successCount)) {
                                            hidePDialog();
                                            showToast("其中有图片上传失败！");
                                        }
                                    } else {
                                        hidePDialog();
                                        showToast(resMsg);
                                    }
                                } else {
                                    hidePDialog();
                                }
                                uploadFinished();
                            }
                        });
            }else{//上次保存过后，再次上传的情况 ，不拼接http://路径
                LogUtils.w("截止前： " + Imgpath);
                // Same cut as the exception upload: "x/images/a.jpg" becomes "a.jpg".
                String sub=Imgpath.substring(Imgpath.indexOf("images/")+7,Imgpath.length());
                // A remote path is trimmed after "images/" and collected without a request or
                // count change.
                imgUrlList.add(sub);
                if (imgUrlList != null && imgUrlList.size() == imgPaths.size()) {
                    StringBuilder sb = new StringBuilder();
                    for (String s : imgUrlList) {
                        sb.append(s).append(";");
                    }
                    resultImgPath = sb.toString();
                    inspectionProcessItemNormal.setImgurl(sb.toString());
                    LogUtils.e("拼接的地址2：" + resultImgPath);
                    saveNormal(inspectionProcessItemNormal);
                }
            }
        }
    }


    /**
     * Saves one exception item's fields. It is counted in mPendingUploads only when a network is
     * present. Without one it shows a toast and counts nothing, so tryFinishSave can go on to the
     * form save without this item.
     */
    private void saveExce(final InspectionProcessItemExce inspectionProcessItemExce) {//异常提交
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            mPendingUploads.incrementAndGet();
            OkHttpUtils.post().url(Constants.customerService_inspection_process_saveExce)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", inspectionProcessItemExce.getId())
                    .addParams("imgUrl", inspectionProcessItemExce.getImgUrl())
                    .addParams("exceExplain", inspectionProcessItemExce.getExceExplain())
                    .addParams("pdFlg", inspectionProcessItemExce.getPdFlg())
                    .addParams("processItemId", inspectionProcessItemExce.getProcessItemId())
                    .addParams("targetType", inspectionProcessItemExce.getTargetType())
                    .addParams("btnCode", inspectionProcessItemExce.getBtnCode())
                    .addParams("auditImgUrl", inspectionProcessItemExce.getAuditImgUrl())
                    .addParams("auditRes", inspectionProcessItemExce.getAuditRes())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                            uploadFinished();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // The dialog is hidden before the response is examined, so it closes
                            // for every response, including non-JSON ones.
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    // On success, entries whose id equals the saved item's id are
                                    // removed from the shared exception list, so the next save
                                    // pass does not send that item again.
                                    if (InspectionProcessUtil.mExecItemlist != null && InspectionProcessUtil.mExecItemlist.size() > 0) {
                                        for (int i = 0; i < InspectionProcessUtil.mExecItemlist.size(); i++) {
                                            if (!TextUtils.isEmpty(InspectionProcessUtil.mExecItemlist.get(i).getId()) && InspectionProcessUtil.mExecItemlist.get(i).getId().equals(inspectionProcessItemExce.getId())) {
                                                InspectionProcessUtil.mExecItemlist.remove(i);
                                            }
                                        }
                                    }
                                    showToast("保存完毕");
                                } else if ("1".equals(resCode)) {
                                    // resCode "1" opens the login dialog and "2" shows the server
                                    // message. Other codes show nothing, but uploadFinished still
                                    // runs.
                                    showLoginDialog(InspectionTaskNewActivity.this);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                            // Runs after every response, JSON or not. onError makes the matching
                            // call, so each increment in this method is balanced once.
                            uploadFinished();
                        }
                    });
        } else {
            showToast("网络状况不佳,请保证网络打开");
        }
    }

    /**
     * Sends one normal item's explanation, id and joined image string. Like saveExce, it is
     * counted only when a network is present. Unlike saveExce, it also shows the progress dialog
     * before the request.
     */
    private void saveNormal(final InspectionProcessItemNormal inspectionProcessItemNormal) {//提交常规

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String explain = inspectionProcessItemNormal.getExplain();
        String mid = inspectionProcessItemNormal.getId();
        String imgurl = inspectionProcessItemNormal.getImgurl();
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            mPendingUploads.incrementAndGet();
            OkHttpUtils.post().url(Constants.customerService_inspection_process_saveNormal)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", mid)
                    .addParams("imgUrl", imgurl)
                    .addParams("explain", explain)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                            uploadFinished();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    if (InspectionProcessUtil.mNormalItemlist != null && InspectionProcessUtil.mNormalItemlist.size() > 0) {
                                        for (int i = 0; i < InspectionProcessUtil.mNormalItemlist.size(); i++) {
                                            // Removal needs both the stored id and the saved id to
                                            // be non-empty and equal, so an item without an id
                                            // stays in the shared list.
                                            if (!TextUtils.isEmpty(InspectionProcessUtil.mNormalItemlist.get(i).getId()) && !TextUtils.isEmpty(mid) && InspectionProcessUtil.mNormalItemlist.get(i).getId().equals(mid)) {
                                                InspectionProcessUtil.mNormalItemlist.remove(i);
                                            }
                                        }
                                    }
                                    showToast("保存完毕");
                                } else if ("1".equals(resCode)) {
                                    showLoginDialog(InspectionTaskNewActivity.this);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                            // Balances the increment above for every response; onError does the
                            // same.
                            uploadFinished();
                        }
                    });
        } else {
            showToast("网络状况不佳,请保证网络打开");
        }
    }

    /**
     * Requests the problem-type dictionary with the fixed dictType shown and no credentials.
     * Without a network it does nothing and shows no message.
     */
    private void getDicList() {

        SPUtils.getString("username", "");
        SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<Inspectiondict> list = JSON.parseArray(obj, Inspectiondict.class);
                                        // The local list's contents are replaced in place, so the
                                        // fragments keep the same list object.
                                        dictlist.clear();
                                        dictlist.addAll(list);
                                        // The old shared list is emptied and the shared field is
                                        // pointed at dictlist. Later changes to dictlist therefore
                                        // show up through InspectionProcessUtil.mDictlist.
                                        InspectionProcessUtil.mDictlist.clear();
                                        InspectionProcessUtil.mDictlist = dictlist;
                                    }
                                } else if ("1".equals(resCode)) {
                                    showLoginDialog(InspectionTaskNewActivity.this);
                                } else if ("2".equals(resCode)) {
                                    // resCode "2" always shows the fixed "权限不足" text, not the
                                    // server message.
                                    showToast("权限不足");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * With the default month type, mDate is returned as is. Otherwise a six-character yyyyMM value
     * is cut to its first four characters, the year.
     */
    public String getDate() {
        if (mType == TYPE_MONTH) {
            return mDate;
        } else {
            return mDate.substring(0, 4);
        }
    }

    /**
     * Stops the timer and MediaService, drops the fragment and title lists, and leaves EventBus.
     * It then unbinds the step service, stops polling, and detaches and stops the location client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stop();
        stopService();
        mFraList = null;
        mTabTitle = null;
        EventBus.getDefault().unregister(this);
        // Unbinds only when bindService reported success, because unbinding a connection that was
        // never bound throws.
        if(isBind) {
            unbindService(conn);
        }
        stopRealTimeLoc();
        // The location client exists only after getCurrentLocationGps has run once.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }
    }

    /**
     * System back follows the same rule as the header back arrow.
     */
    @Override
    public void onBackPressed() {
        if (!mSaved) {
            showExitTips();
        } else {
            finish();
            backOutAnimation();
        }
    }

    /**
     * Service id passed to both trace requests in getCurrentLocation.
     */
    private static final long SERVICE_ID = 203367;
    private RealTimeLocRunnable realTimeLocRunnable = null;
    private AlarmManager alarmManager;
    private PendingIntent pi;
    private PendingIntent collectSender;

    /**
     * Handler that schedules RealTimeLocRunnable. The field creates it during construction, so it
     * runs on the looper of the thread that builds the activity.
     */
    static class RealTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Requests one location fix per period for as long as isRealTimeRunning stays true.
     */
    class RealTimeLocRunnable implements Runnable {
        // 周期(单位:秒)

        private int interval = 15;

        /**
         * The interval is in seconds. The default of 15 on the field is always replaced by this
         * argument.
         */
        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            // The flag is checked before each fix, so a run that was already dequeued when
            // stopRealTimeLoc ran neither fetches a fix nor reschedules itself.
            if (isRealTimeRunning) {
                getCurrentLocationGps(entityListener, trackListener);
                // The interval in seconds becomes milliseconds, so 15 schedules the next run 15000
                // ms later.
                realTimeHandler.postDelayed(this, interval * 1000);
            }
        }

    }

    /**
     * 轨迹监听器
     */
    private OnTraceListener mTraceListener = null;
    /**
     * 轨迹
     */
    private Trace mTrace;
    /**
     * 轨迹客户端
     */
    private LBSTraceClient mTraceClient;
    /**
     * 地图工具
     */
    private MapUtil mapUtil = null;
    /**
     * 轨迹服务监听器
     */
    private OnTrackListener trackListener = null;
    /**
     * Entity监听器
     */
    private OnEntityListener entityListener = null;
    /**
     * 实时定位任务
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();
    /**
     * 实时定位任务运行状态
     */
    private boolean isRealTimeRunning = true;

    /**
     * Dispatches trace events. States 2 and 3 stop polling. State 1, 0 or a negative value starts
     * 15-second polling and sets up the step service. State 5 stops both polling and the step
     * service. State 4 and values above 5 do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_TraceServer item) {
        int tracestate = item.getTracestate();
        if (tracestate > 1 && tracestate < 4) {
            stopRealTimeLoc();
        } else if (tracestate < 2) {
            startRealTimeLoc(15);
            // Each start event binds and starts the step service again with a new intent.
            setupStepService();
        } else if (tracestate == 5) {
            stopRealTimeLoc();
            stopService(Stepintent);
        }
    }
    private boolean isBind = false;
    /**
     * The step service is both bound, for callbacks, and started, so it keeps running after
     * unbinding until stopService is called with Stepintent.
     */
    public void setupStepService() {
        Stepintent = new Intent(InspectionTaskNewActivity.this, StepService.class);
        // isBind records whether the bind succeeded, so onDestroy only unbinds a live connection.
        isBind = bindService(Stepintent, conn, Context.BIND_AUTO_CREATE);
        startService(Stepintent);
    }
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to StepService.StepBinder, which holds only while the step
            // service is in the same process and returns that binder.
            StepService stepService = ((StepService.StepBinder) service)
                    .getService();
            Log.d("clare", "onServiceConnected: get step" + stepService.getStepCount());
            // The registered callback only logs the current count. The step total that gets
            // uploaded comes from InspectionProcessUtil.mSteps, not from here.
            stepService.registerCallback(new UpdateUiCallBack() {

                /**
                 * 回调函数,用于更新UI显示数据
                 *
                 * @param stepCount
                 */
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

    /**
     * 开启实时定位
     *
     * @param interval 采集周期(单位 : 秒)
     */
    public void startRealTimeLoc(int interval) {
        // The flag is set before posting, so the first run takes a fix immediately rather than
        // after one interval.
        isRealTimeRunning = true;
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);

    }

    /**
     * Clears the flag and removes any queued run, then stops the trace client's real-time location
     * if that client exists.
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
     * Only serviceState 1 starts gathering. Any other value does nothing.
     */
    public void startTraceService(int serviceState) {
        switch (serviceState) {
            case 1:
                mTraceClient.startGather(mTraceListener);

                break;
        }
    }

    /**
     * Gathering always stops. serviceState 3 also stops the trace itself.
     */
    public void stopTraceService(int serviceState) {
        mTraceClient.stopGather(mTraceListener);
        switch (serviceState) {
            case 3:
                mTraceClient.stopTrace(mTrace, mTraceListener);
                break;
        }

    }

    private LocationClient mLocClient;

    /**
     * Location fix handler. It rejects null fixes, the server-error location type, and fixes whose
     * longitude or latitude is exactly 0.0.
     */
    private BDLocationListener mListener = location -> {
            if (location == null || location.getLocType() == BDLocation.TypeServerError || location.getLongitude() == 0.0 || location.getLatitude() == 0.0) {
                return;
            }
            double lon = location.getLongitude();
            double lat = location.getLatitude();
            LatLng point = new LatLng(lat, lon);

            // Later fixes are checked against the first coordinate in the list, not the latest,
            // with 20 passed to the noise filter. Only fixes the filter returns non-null for are
            // appended.
            if (InspectionProcessUtil.coordinates.size() > 0) {//第二个点以上
                if (NoiseFilterUtil.filterNoise(this, true, InspectionProcessUtil.coordinates.get(0), location, 20) != null) {
                    InspectionProcessUtil.coordinates.add(point);
                    String msg = "onReceiveLocation 正常定位:" + " latitude=" + lat + "longitude" + lon + "定位数量" + InspectionProcessUtil.coordinates.size();
                    Log.d("inspect", msg);
                    // Every accepted or rejected fix is logged, but the toast appears only when
                    // the stored "app_baseurl" contains the marker shown.
                    if (SPUtils.getString("app_baseurl", "").contains("oa-sh")) {
                        showToast(msg);
                    }
                } else {
                    Log.d("inspect", "onReceiveLocation 噪点过滤:" + " latitude=" + lat + "longitude" + lon);
                    if (SPUtils.getString("app_baseurl", "").contains("oa-sh")) {
                        showToast("噪点过滤");
                    }
                }
            } else {//第一个点
                InspectionProcessUtil.coordinates.add(point);
                // With one point in the list, DouglasPeucker with tolerance 10 replaces the shared
                // list with its result. Any other holder of the old list keeps the old object.
                InspectionProcessUtil.coordinates = DouglasPeuckerUtil.DouglasPeucker(InspectionProcessUtil.coordinates, 10);
                Log.d("inspect", "onReceiveLocation 开始定位:" + " latitude=" + lat + "longitude" + lon);
            }
    };

    /**
     * 获取当前位置>> GPS
     *
     * @param entityListener
     * @param trackListener
     */
    public void getCurrentLocationGps(OnEntityListener entityListener, OnTrackListener trackListener) {
        // The first call creates the location client, registers mListener, applies the options and
        // starts it. Later calls only ask that client for another fix with the same options. Fixes
        // reach mListener, not the two listener arguments.
        if (mLocClient == null) {
            try {
                mLocClient = new LocationClient(MyApp.getInstance());
                mLocClient.registerLocationListener(mListener);
            } catch (Exception e) {
            }

            LocationClientOption option = new LocationClientOption();
            // Simulated GPS is allowed, GPS is on, and coordinates come in the coordinate type
            // named in the call.
            option.setEnableSimulateGps(true);
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setScanSpan(0);// 设置发起定位请求的间隔 0只定位一次
            // Asks for the POI list and address with each fix, in high-accuracy mode.
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAddress(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenAutoNotifyMode(60 * 1000, 200, LocationClientOption.LOC_SENSITIVITY_HIGHT);//配置设置定位请求参数（主动请求时有效）
            mLocClient.setLocOption(option);// 设置定位参数
            mLocClient.start();
        } else {
            mLocClient.requestLocation();
        }
    }


    /**
     * 获取当前位置 此方法为通过 百度的定位请求  GPS或者网络定位
     *
     * @param entityListener
     * @param trackListener
     */
    public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        // 网络连接正常，开启服务及采集，则查询纠偏后实时位置；否则进行实时定位
        String username = SPUtils.getString("username", "");
        // With a network, asks the trace service for the latest denoised point, without road
        // matching, with a 100 radius threshold and walking mode. The answer goes to
        // trackListener. Without a network, it asks for a real-time fix delivered to
        // entityListener.
        if (RxNetUtils.isAvailable(MyApp.getInstance())) {
            // getTag gives each request its own increasing number.
            LatestPointRequest request = new LatestPointRequest(getTag(), SERVICE_ID, username);
            // 实例化请求
            ProcessOption processOption = new ProcessOption();
            // 设置需要去噪
            processOption.setNeedDenoise(true);
            // 设置需要绑路
            processOption.setNeedMapMatch(false);
            // 设置精度过滤
            processOption.setRadiusThreshold(100);
            // 设置交通方式为步行
            processOption.setTransportMode(TransportMode.walking);
            // 添加参数
            request.setProcessOption(processOption);
            // 查询最新位置
            mTraceClient.queryLatestPoint(request, trackListener);
            Log.d("tag", "request:" + request + ",trackListener" + trackListener);
        } else {
            // 网络连接不正常，采集及服务开启，则直接实时定位
            LocRequest locRequest = new LocRequest(SERVICE_ID);
            // 实时定位
            mTraceClient.queryRealTimeLoc(locRequest, entityListener);
        }
    }



    private boolean isTimerCancel = false;

    /**
     * Milliseconds until MyReceiver's next alarm, that is 10 seconds.
     */
    private long TIME_INTERVAL = 10000;
    /**
     * Display strings for the exit dialog: starttime is set in initView, endtime each time the
     * dialog opens.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Counter behind getTag. AtomicInteger keeps it correct if requests are made from several
     * threads.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    /**
     * The first call returns 1, the next 2, and so on.
     */
    public int getTag() {
        return mSequenceGenerator.incrementAndGet();
    }

    /**
     * Pauses on a pause event. A resume event restarts only a paused timer, so resuming while
     * running or stopped does not move the base.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Pause_CountTime item) {
        boolean ispause = item.isIspause();
        if (ispause) {
            pause();
        } else if (state == 2) {
            restart();
        }
    }

    /**
     * Wall-clock start of the inspection in milliseconds, set by start() and formatted by the form
     * save.
     */
    private long startTime = 0L;//纪录开始时间

    /**
     * One-shot flag: when it is true during a successful form save, a "定时保存成功" toast is shown and
     * the flag is cleared.
     */
    private boolean isTimerSave=false;
    private void initSaveTimer() {

    }
    /**
     * Full category entities from the server. It is kept apart from the shared static list, which
     * holds only per-category placeholders or id and name.
     */
    private List<InspectProcessEnity> mProcessCategorydataList = new ArrayList<>();
    /**
     * Requests still outstanding in the current save pass. It is incremented on the background
     * task's thread and decremented from request callbacks, which is why it is atomic.
     */
    private final AtomicInteger mPendingUploads = new AtomicInteger();
    /**
     * Set only in UploadNormalAsync.onPostExecute, after both task loops have issued their
     * requests. It is cleared when tryFinishSave acts, so one save pass triggers at most one form
     * save.
     */
    private boolean mUploadsIssued = false;
    /**
     * Set by any failed picture upload. It makes tryFinishSave show a toast and skip the form save
     * for this pass.
     */
    private boolean mUploadFailed = false;
    /**
     * isSave value of the current pass, handed over from the task to the form save.
     */
    private boolean mPendingSaveFlag = false;

    /**
     * Called once per finished counted request, whatever its outcome, then checks whether the pass
     * is complete.
     */
    private void uploadFinished() {
        mPendingUploads.decrementAndGet();
        tryFinishSave();
    }

    /**
     * Called from every finished request and from the last task's onPostExecute, so whichever
     * comes last finds the count at zero with the pass armed. For example, one exception item with
     * one local picture counts 1 when the picture is sent. The task then arms the pass at count 1.
     * The picture's response adds 1 for saveExce and subtracts 1 for itself. saveExce's response
     * brings the count to 0 and the form is posted.
     */
    private void tryFinishSave() {
        if (mUploadsIssued && mPendingUploads.get() == 0) {
            mUploadsIssued = false;
            // After a failure the pass ends without a form save. The flag is reset, so the user
            // can press save again for a fresh pass.
            if (mUploadFailed) {
                mUploadFailed = false;
                showToast("其中有图片上传失败！");
            } else {
                saveProcess(mPendingSaveFlag);
            }
        }
    }

    /**
     * On each broadcast it starts GetLocationService and schedules the alarm pi to fire again
     * TIME_INTERVAL later on the elapsed-realtime clock, waking the device.
     */
    public class MyReceiver extends BroadcastReceiver {
        /**
         * Action string that broadcasts for this receiver carry.
         */
        public static final String ACTION = "com.codingblock.receive.intent.action.MyReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("接收到的消息为：" + intent.getStringExtra("data"));
            final Intent intent2 = new Intent(context, GetLocationService.class);
            context.startService(intent2);
            // API 23 and up uses an exact alarm that also fires in idle mode, API 19 and up an
            // exact alarm, and older versions a plain set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL, pi);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL, pi);
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL, pi);
            }
        }
    }

    /**
     * Second stage of the save chain. It issues the normal items' picture uploads and saves, then
     * arms the final form save.
     */
    class UploadNormalAsync extends AsyncTask<String, String, String> {
        private String resultvalue;
        private boolean isSave = false;

        public UploadNormalAsync(boolean isSave) {
            this.isSave = isSave;
        }

        @Override
        protected String doInBackground(String... params) {
            // Iterates over a copy because successful saveNormal responses remove entries from the
            // shared list while this loop may still be running.
            if (InspectionProcessUtil.mNormalItemlist != null && InspectionProcessUtil.mNormalItemlist.size() > 0) {
                long createTime = 0;
                List<InspectionProcessItemNormal> items = new ArrayList<>(InspectionProcessUtil.mNormalItemlist);
                for (InspectionProcessItemNormal inspectionProcessItemExce : items) {// 上传
                    // Progress is computed before the counter is incremented. With four items it
                    // publishes 0, 25, 50 and 75, never 100.
                    publishProgress("" + (int) ((createTime * 100) / items.size()));
                    createTime++;
                    uploadSinglePicNormal(inspectionProcessItemExce.getImgsList(), inspectionProcessItemExce);
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the dialog registered under DIALOG_DOWNLOAD_PROGRESS before any request
            // starts.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Every progress update only shows the progress dialog; the percentage value is not
            // used.
            showPDialog();

        }

        @Override
        protected void onPostExecute(String str) {
           hidePDialog();
            // This is the last link of the save chain: exception-item uploads first, then
            // normal-item uploads, then the form save. The loops in doInBackground only start the
            // picture requests, and their responses arrive on callbacks, so the form save waits
            // in tryFinishSave until those requests and the item saves have finished.
            mPendingSaveFlag = isSave;
            mUploadsIssued = true;
            tryFinishSave();
        }
    }

    /**
     * First stage of the save chain. It issues the exception items' picture uploads and saves,
     * then starts the normal-item stage with the same isSave value.
     */
    class UploadExecAsync extends AsyncTask<String, String, String> {
        private String resultvalue;
        private boolean isSave = false;

        public UploadExecAsync(boolean isSave) {
            this.isSave = isSave;
        }

        @Override
        protected String doInBackground(String... params) {
            if (InspectionProcessUtil.mExecItemlist != null && InspectionProcessUtil.mExecItemlist.size() > 0) {
                long createTime = 0;
                // A copy, so that saveExce responses removing entries from the shared list do not
                // disturb this loop.
                List<InspectionProcessItemExce> items = new ArrayList<>(InspectionProcessUtil.mExecItemlist);
                for (InspectionProcessItemExce inspectionProcessItemExce : items) {// 上传
                    // Same percentage as the normal stage: with three items it publishes 0, 33 and
                    // 66.
                    publishProgress("" + (int) ((createTime * 100) / items.size()));
                    createTime++;
                    uploadSinglePic(inspectionProcessItemExce.getImgsList(), inspectionProcessItemExce);
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(DIALOG_DOWNLOAD_PROGRESS);

        }

        @Override
        protected void onProgressUpdate(String... values) {
            showPDialog();
        }

        @Override
        protected void onPostExecute(String str) {
           hidePDialog();
            // Starts the normal-item stage only after every exception item's requests have been
            // issued, not completed.
            UploadNormalAsync uploadNormalAsync = new UploadNormalAsync(isSave);
            uploadNormalAsync.execute();
        }
    }

    /**
     * Pager adapter over the fragments that initViewPager builds in advance. The pager asks it for
     * the fragment at each position.
     */
    private class ManagePagerAdapter extends FragmentPagerAdapter {
        private ArrayList<InspectDetailFragment> mData;

        private ManagePagerAdapter(FragmentManager fm, ArrayList<InspectDetailFragment> data) {
            super(fm);
            this.mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for that category index. FragmentPagerAdapter calls
            // this only when its fragment manager does not already hold that page.
            return mData.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so an adapter over a list that was never loaded
            // shows nothing.
            return mData == null ? 0 : mData.size();
        }
    }
}
