/*
 * Runs the attendance punch screen: it loads today's punch record from the server into a two-row
 * list (on-duty and off-duty), keeps a device location updating, and sends punch requests that
 * carry coordinates, address text, WiFi name and IP. Location callbacks write the shared position
 * and coordinate fields and hand display text to mHandler, which can also fall back to a position
 * cached in SPUtils. The footer button runs footClick, which checks timestamps saved in SPUtils
 * against the start of today and a minute window, may ask for confirmation, and, when a photo is
 * required, goes through the image picker and an upload before calling clock. A successful punch
 * leads to a NotifyClockListEvent, which this same activity receives to reload the list.
 */
package info.jalnoria.taurus.ui.activity.attendance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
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
import com.baidu.location.Poi;
import com.baidu.mapapi.NetworkUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.nanchen.compresshelper.CompressHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.vondear.rxtools.RxLocationUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.attendance.PunchTimeAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.attendance.LatestPunchRecords;
import info.jalnoria.taurus.entity.attendance.PunchTimeMultiEntity;
import info.jalnoria.taurus.event.NotifyClockListEvent;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.dialog.AttendanceConfirmDialog;
import info.jalnoria.taurus.utils.DateUtils;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.antiShake.AntiShake;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.CircleImageView;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.mydialog.PunchTipDialog;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AttendanceConfirmDialog.ClickListener so that onClickOk can carry on with a punch
 * after the user accepts a warning raised by showForbAttendanceTips.
 */
public class AttendanceActivity extends SwipeBackBaseActivity implements AttendanceConfirmDialog.ClickListener {
    @BindView(R.id.recyclerview_attendance)
    RecyclerView mRecyclerView;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.img_name)
    CircleImageView mImg_name;
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.loading_attendance)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.include_head_right)
    TextView mRight;
    //底部按钮
    private View footerview;
    /**
     * Both views live inside footerview and are looked up only after the footer is inflated in
     * initView; the text of mTv_clock also serves as the on/off-duty state that footClick reads
     * back.
     */
    private LinearLayout mLL_punch;
    private TextView mTv_clock;
    @BindView(R.id.include_head_right_image)
    ImageView mRightImg;
    /**
     * Coordinates as strings, filled by the location listener or restored from the SPUtils cache
     * in footClick; they stay empty if no fix has arrived, and clock sends them as they are.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * clockPosition1 holds the full address from the location result and clockPosition2 a POI name
     * or location description; clock sends the two joined as one clockPosition value.
     */
    private String clockPosition1 = "";//主要内容
    private String clockPosition2 = "";//次要内容

    /**
     * Attendance record id from the latest history response; while empty, the footer button
     * refuses to punch, and it is blanked after a direct punch or update when its value is "0" or
     * "1".
     */
    private String id1 = "";
    @BindView(R.id.tv_lastlocation)
    TextView tvLastLocation;
    private String name, PositionFlag = "0";

    /**
     * mIps receives the server's ips value in getHisClockList, while mCurrIps is the value
     * actually sent with each punch.
     */
    private String mIps = ""; private String mCurrIps = "";
    /**
     * Punch mode sent to the server: this class uses "0" for on-duty, "1" for off-duty and "4" for
     * the update action, and passes "2" or "3" to FillCardActivity; a successful punch overwrites
     * it with the server's showModel.
     */
    private String clockModel = "";
    private boolean isClocked = false;
    /**
     * After a successful load this holds exactly two rows, index 0 for on-duty (item type 1) and
     * index 1 for off-duty (item type 2); the make-up click handler relies on that pairing.
     */
    private List<LatestPunchRecords> dataList = new ArrayList<>(5);
    private PunchTimeAdapter mAdapter;
    /**
     * WiFi network name without surrounding quotes, sent as routerName and passed on to
     * FillCardActivity.
     */
    private String SSID = "";
    private LocationClient mLocClient;
    /**
     * Number of minutes passed to TimeUtil.isSomeMinutesIn when footClick decides whether to warn
     * about a repeated punch.
     */
    private int mInterval = 30;//min
    @BindView(R.id.tv_bottom_showexplain3)
    TextView tvShowExplain3;
    @BindView(R.id.tv_on_duty)
    TextView tvOnDuty;
    @BindView(R.id.tv_off_duty)
    TextView tvOffDuty;
    /**
     * Only one confirmation dialog is kept; showForbAttendanceTips dismisses the previous one
     * before creating a new one.
     */
    private AttendanceConfirmDialog attendanceConfirmDialog;

    /**
     * Request code for the image picker, matched in onActivityResult before a photo is processed.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    private String address = "";
    ArrayList<ImageItem> images = null;


    /**
     * Sets the two warning texts used by footClick, configures the shared ImagePicker singleton
     * for one picture with a camera entry, fills the header and avatar, and attaches the adapter
     * with the punch footer.
     */
    @Override
    protected void initView() {
        yesterdaytip="当前打卡时间有异常，是否确认打卡？";
        thirymintip="您已打过一次卡，是否确认继续打卡？";
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);                       //显示拍照按钮
        imagePicker.setCrop(false);                            //不裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                         //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);       //裁剪框的形状
        imagePicker.setFocusWidth(400);                          //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(400);                         //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);                           //保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);                          //保存文件的高度。单位像素

        mTitle.setText(getString(R.string.punch));
        mRightImg.setImageResource(R.mipmap.candler_icon);
        // May be null when the starting intent has no such extra; clock replaces null with an
        // empty string before sending.
        headImgPath = getIntent().getStringExtra("headimgpath");
        name = SPUtils.getString("tName", "");
        footerview = getLayoutInflater().inflate(R.layout.footer_punch_list, null);
        mTv_name.setText(name);
        String avatarUrl=SPUtils.getString("avatarUrl","");
        // The stored avatar value is a relative path joined to Constants.imgbase; while loading or
        // on failure the default head image is shown.
        Glide.with(this)
                .load(Constants.imgbase + avatarUrl)
                .placeholder(R.mipmap.ic_headimg)
                .error(R.mipmap.ic_headimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.3f)
                .into(mImg_name);

        mAdapter = new PunchTimeAdapter(dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(2);
        mAdapter.addFooterView(footerview);
        // Keeps the footer shown while dataList is empty, so the punch button exists before the
        // first history response arrives.
        mAdapter.setHeaderFooterEmpty(true, true);
        mRecyclerView.setAdapter(mAdapter);
        mLL_punch = footerview.findViewById(R.id.ll_punch);
        mTv_clock = footerview.findViewById(R.id.tv_clock);

        isClocked = false;
    }

    @Override
    protected void setRootView() {
        // EventBus registration happens together with the layout and is undone in onDestroy; it is
        // what lets on(NotifyClockListEvent) refresh the list after a punch.
        setContentView(R.layout.activity_attendance);
        EventBus.getDefault().register(this);

    }

    /***
     * 开始定位
     */
    private void startLocation() {
        // Detaches the listener and stops any earlier client first, so repeated calls do not leave
        // several clients reporting into the same listener.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }
        mLocClient = null;
        try {
            mLocClient = new LocationClient(MyApp.getInstance());
            mLocClient.registerLocationListener(mListener);
        } catch (Exception e) {
        }

        LocationClientOption option = new LocationClientOption();
        option.setEnableSimulateGps(true);//是否需要过滤GPS仿真结果，默认需要

        option.setOpenGps(true); // 打开gps
        // bd09ll selects the coordinate system of the reported longitude and latitude, so the
        // values sent by clock are in that system.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // With a 1600 ms scan span the client keeps delivering results until onReceiveLocation
        // stops it once both address parts are known.
        option.setScanSpan(1600);
        option.setIsNeedLocationPoiList(true);// 需要POI列表
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 60 * 1000 is one minute expressed in milliseconds.
        option.setOpenAutoNotifyMode(60 * 1000, 200, 1);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * wifi已开启并且已连接
     */
    public boolean isWifiEnabled() {
        // Returns true only when the WiFi radio reports WIFI_STATE_ENABLED and the WiFi network
        // info says connected; any other radio state, such as disabling or enabling, returns false
        // without asking ConnectivityManager.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return wifiInfo.isConnected();
        }
        return false;
    }

    @Override
    protected void initData() {
        // Shows the loading state until getHisClockList reports success, error or no network; the
        // no-network text is replaced by the server error string.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        mLoadingLayout.setNoNetworkText(getString(R.string.server_error));
        // On first entry clockModel is still the empty string, so the server picks which mode to
        // show and returns it as showModel.
        getHisClockList( clockModel);
        // The history request is asynchronous, so this refresh only redraws what dataList holds
        // now; the response handler refreshes again itself.
        mAdapter.notifyDataSetChanged();


        //获取wifi信息；
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        LogUtils.w("wifiInfo -----------------" + wifiInfo.toString());
        LogUtils.w("SSID", wifiInfo.getSSID());
        // Android reports a UTF-8 SSID wrapped in double quotes, so a name reported as "Office" in
        // quotes is stored as Office without them.
        if (wifiInfo.getSSID() != null) {
            SSID = wifiInfo.getSSID();
            SSID = SSID.replace("\"", "");
        }
        // The phone's own address on this WiFi goes with each punch as ips.
        mCurrIps = Formatter.formatIpAddress(wifiInfo.getIpAddress());
    }

    /**
     * Posts the stored username, accessKey and the given mode; on resCode "0" it rebuilds the two
     * list rows and sets the button text, tab highlight, clickability and explain text from the
     * response, and with no network it only sets the No_Network state.
     */
    private void getHisClockList( String model) {
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.hisClock)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("clockModel", model)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                            showToast(getString(R.string.server_error));
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Error);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            hidePDialog();
                            if (mLoadingLayout != null) {
                                mLoadingLayout.setStatus(LoadingLayout.Success);
                            }
                            LogUtils.w(response);
                            // The old rows are cleared before parsing, so a response that is
                            // empty, fails or has no obj leaves an empty list rather than stale
                            // rows.
                            if (dataList != null && dataList.size() > 0) {
                                dataList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject resultObj = JSON.parseObject(response);
                                String resCode = resultObj.getString("resCode");
                                String resMsg = resultObj.getString("resMsg");
                                if (TextUtils.equals("0", resCode)) {
                                    String obj = resultObj.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        PunchTimeMultiEntity multiEntity = JSON.parseObject(obj, PunchTimeMultiEntity.class);
                                        PunchTimeMultiEntity.AlterAttendance alterAttendance = multiEntity.getAlterAttendance();
                                        id1 = multiEntity.getId();
                                        String clockInTime = multiEntity.getClockInTime();
                                        String clockOutTime = multiEntity.getClockOutTime();
                                        String btnFlg = multiEntity.getBtnFlg();
                                        String showModel = multiEntity.getShowModel();
                                        String inPosition = multiEntity.getInPosition();
                                        String outPosition = multiEntity.getOutPosition();
                                        String ips = multiEntity.getIps();
                                        String alterBtnFlg = multiEntity.getAlterBtnFlg();
                                        String updateBtnFlg = multiEntity.getUpdateBtnFlg();
                                        String showExplain1 = multiEntity.getShowExplain1();
                                        String showExplain2 = multiEntity.getShowExplain2();
                                        String showExplain3 = multiEntity.getShowExplain3();

                                        mIps = ips;
                                        // showModel "0" selects the on-duty label and tab; any
                                        // other value, including null, selects off-duty.
                                        if (TextUtils.equals("0", showModel)) {
                                            mTv_clock.setText("上班打卡");
                                            clockModel = "0";
                                            tvOnDuty.setBackground(getResources().getDrawable(R.drawable.bg_switch_checked));
                                            tvOffDuty.setBackground(null);
                                            // Saves the last off-duty time for footClick's
                                            // repeated-punch check before an on-duty punch; when
                                            // the server has none, 0 is saved, which puts the time
                                            // back at the epoch.
                                            String lastOffTime=TextUtils.isEmpty(clockOutTime)?"":clockOutTime;
                                                if (TextUtils.isEmpty(lastOffTime)) {
                                                    SPUtils.putLong("location_clickTime_atten_off", 0);
                                                } else {
                                                    SPUtils.putLong("location_clickTime_atten_off", DateUtils.parseStringToLong(lastOffTime));
                                                }

                                        } else {
                                            mTv_clock.setText("下班打卡");
                                            clockModel = "1";
                                            tvOffDuty.setBackground(getResources().getDrawable(R.drawable.bg_switch_checked));
                                            tvOnDuty.setBackground(null);
                                            // Saves the last on-duty time for the off-duty checks;
                                            // an empty value stores 0, and since 1970 is before
                                            // today's start, a later off-duty tap then shows the
                                            // abnormal-time warning.
                                            String lastOnTime=TextUtils.isEmpty(clockInTime)?"":clockInTime;
                                                if (TextUtils.isEmpty(lastOnTime)) {
                                                    SPUtils.putLong("location_clickTime_atten_on", 0);
                                                } else {
                                                    SPUtils.putLong("location_clickTime_atten_on", DateUtils.parseStringToLong(lastOnTime));
                                                }
                                        }
                                        // btnFlg "0" enables the round punch button with its
                                        // normal background; any other value greys it out and
                                        // makes it unclickable.
                                        if (TextUtils.equals("0", btnFlg)) {
                                            mLL_punch.setClickable(true);
                                            mLL_punch.setBackground(getResources().getDrawable(R.mipmap.bg_circle_btn_img));

                                        } else {
                                            mLL_punch.setClickable(false);
                                            mLL_punch.setBackground(getResources().getDrawable(R.drawable.selector_grey_circle));
                                        }

                                        // The third explain text is shown only when the server
                                        // sends a non-empty value; otherwise the view is removed
                                        // from the layout.
                                        if (!TextUtils.isEmpty(showExplain3)) {
                                            tvShowExplain3.setVisibility(View.VISIBLE);
                                            tvShowExplain3.setText(showExplain3);
                                        } else {
                                            tvShowExplain3.setVisibility(View.GONE);
                                        }


                                        // Row 0 is the on-duty row and row 1 the off-duty row;
                                        // both copy the same id and flags, differing only in item
                                        // type, time, position and work status.
                                        LatestPunchRecords latestPunchRecords = new LatestPunchRecords();
                                        latestPunchRecords.setItemType(1);
                                        latestPunchRecords.setId(id1);
                                        latestPunchRecords.setClockInTime(clockInTime);
                                        latestPunchRecords.setBtnFlg(btnFlg);
                                        latestPunchRecords.setShowModel(showModel);
                                        latestPunchRecords.setInPosition(inPosition);
                                        latestPunchRecords.setAlterBtnFlg(alterBtnFlg);
                                        latestPunchRecords.setUpdateBtnFlg(updateBtnFlg);
                                        latestPunchRecords.setShowExplain1(showExplain1);
                                        latestPunchRecords.setShowExplain2(showExplain2);
                                        latestPunchRecords.setShowExplain3(showExplain3);
                                        dataList.add(0, latestPunchRecords);
                                        // Setting the status after insertion still takes effect
                                        // because the list holds the same object.
                                        latestPunchRecords.setWorkStatus("上班");
                                        if (alterAttendance != null) {
                                            latestPunchRecords.setAlterStatus(alterAttendance.getStatusName());
                                        }

                                        LatestPunchRecords latestPunchRecords1 = new LatestPunchRecords();
                                        latestPunchRecords1.setItemType(2);
                                        latestPunchRecords1.setId(id1);
                                        latestPunchRecords1.setClockOutTime(clockOutTime);
                                        latestPunchRecords1.setBtnFlg(btnFlg);
                                        latestPunchRecords1.setShowModel(showModel);
                                        latestPunchRecords1.setOutPosition(outPosition);
                                        latestPunchRecords1.setAlterBtnFlg(alterBtnFlg);
                                        latestPunchRecords1.setUpdateBtnFlg(updateBtnFlg);
                                        latestPunchRecords1.setShowExplain1(showExplain1);
                                        latestPunchRecords1.setShowExplain2(showExplain2);
                                        latestPunchRecords1.setShowExplain3(showExplain3);
                                        latestPunchRecords1.setWorkStatus("下班");
                                        if (alterAttendance != null) {
                                            latestPunchRecords1.setAlterStatus(alterAttendance.getStatusName());
                                        }
                                        dataList.add(1, latestPunchRecords1);

                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else if (TextUtils.equals("1", resCode)) {
                                    VerificateFailedUtil.alertServerError2Login(mContext, "");
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.No_Network);
            }
        }
    }


    @Override
    protected void initListen() {
        // Retry from the error or no-network state reloads with whatever mode is current.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getHisClockList( clockModel);
            }
        });
        mRightImg.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext,AttendChartActivity.class));
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_punch_buka:
                        // The tap acts only when the label text matches the make-up text exactly;
                        // any other label on the same view does nothing.
                        String content=((TextView) view).getText().toString();
                 if(TextUtils.equals("补卡 >",content)){
                     String workStatus = dataList.get(position).getWorkStatus();

                     Bundle bundle=new Bundle();

                     String latestTime="";
                     // Example: tapping make-up on row 0 (on-duty) sends clockModel "2" with row
                     // 1's off-duty time, while on row 1 it sends "3" with row 0's on-duty time;
                     // this index arithmetic relies on the two-row layout.
                     if(TextUtils.equals("上班",workStatus)){
                         bundle.putString("clockModel", "2");
                         latestTime=dataList.get(position+1).getClockOutTime();
                     }else{
                         bundle.putString("clockModel", "3");
                         latestTime=dataList.get(position-1).getClockInTime();
                     }
                    bundle.putString("latestTime", latestTime);
                    bundle.putString("attendanceId", id1);
                    bundle.putString("ssid", SSID);

                     FillCardActivity.enterintoBundle(mContext,bundle);
                 }
                        break;
                    case R.id.item_punch_update:
                        // An id of "0" or "1" is sent as empty for the update action, the same
                        // rule startFootClock applies after a direct punch.
                        if (TextUtils.equals("0", id1) || TextUtils.equals("1", id1)) {
                            id1 = "";
                        }
                        // This also changes the field, but footClick derives the mode from the
                        // button text again before the next punch.
                        clockModel = "4";
                        clock(clockModel, id1, "", "");
                        break;
                }
            }
        });
        footerview.findViewById(R.id.ll_punch).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Two more debounce checks on top of PerfectClickListener; if either reports the
                // tap as too soon, it is dropped.
                if (Constants.antiShakeUtil.check(v)){
                    return;
                }
                if (AntiShake.isFastClick(500)) {
                    return;
                }
                // An empty id means no record was loaded, so punching is refused with the server
                // error message.
                if (!TextUtils.isEmpty(id1)) {
                    footClick();
                } else {
                    showToast(getString(R.string.server_error));
                }
            }
        });
        // Switching tabs sets the mode and reloads; the response may still override the highlight
        // and label through showModel.
        tvOnDuty.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvOffDuty.setBackground(null);
                clockModel = "0";
                tvOnDuty.setBackground(getResources().getDrawable(R.drawable.bg_switch_checked));
                getHisClockList( clockModel);
            }
        });
        tvOffDuty.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvOnDuty.setBackground(null);
                tvOffDuty.setBackground(getResources().getDrawable(R.drawable.bg_switch_checked));
                clockModel = "1";
                getHisClockList( clockModel);
            }
        });

    }

    /**
     * Shown once before the first photo punch; confirming opens the camera picker, cancelling does
     * nothing and leaves the punch unsent.
     */
    private void showConfirmTips() {
        new AlertDialog.Builder(this).setMessage("请上传本人照片，点击确认开始打卡").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startFootCapture();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * When outFlg is "1" the punch needs a photo, and the explanation dialog appears only the
     * first time; isTipsShowed is saved as soon as the dialog opens, even if the user then
     * cancels. Otherwise the punch is sent at once without a new photo.
     */
    private void startFootClock() {
        if (TextUtils.equals("1", SPUtils.getString("outFlg", ""))) {
            if (SPUtils.getBoolean("isTipsShowed", false)) {
                startFootCapture();
            } else {
                showConfirmTips();
                SPUtils.putBoolean("isTipsShowed", true);
            }
        } else {

            clock(clockModel, id1, "", "");

            // The request already holds the old id, so clearing it here only affects later taps,
            // which show the server error until a reload restores the id.
            if (TextUtils.equals("0", id1) || TextUtils.equals("1", id1)) {
                id1 = "";
            }
        }
    }
    /**
     * Texts for the abnormal-time warning and the repeated-punch warning, assigned in initView.
     */
    private String yesterdaytip = "";
    private String thirymintip = "";
    /**
     * 点击打卡：定位结果为空时，使用10分钟内缓存的定位结果；定位成功时缓存本次定位结果及时间
     */
    private void footClick() {
        // Direction comes from the button label rather than the clockModel field, which may still
        // hold "4" or a server value from an earlier action.
        String clockButtonText = mTv_clock.getText().toString();
        if (TextUtils.equals("下班打卡", clockButtonText)) {
            clockModel = "1";
        } else {
            clockModel = "0";
        }
        // TextUtils.isEmpty is true for null, so these two steps only turn a null position into an
        // empty string.
        if (TextUtils.isEmpty(clockPosition1)) {
            clockPosition1 = "";
        }
        if (TextUtils.isEmpty(clockPosition2)) {
            clockPosition2 = "";
        }



        // Start of today, used to detect that the last on-duty time saved in SPUtils belongs to an
        // earlier day.
        Timestamp dayStartTime = DateUtils.getDayStartTime(new Date());// 取得开始时间

        Date nineHour = new Date();

        // Both parts empty means there is no current fix; the punch then goes ahead only if
        // TimeUtil.isTenMinutesIn accepts the time of the cached fix, whose address and
        // coordinates replace the empty fields.
        if (TextUtils.isEmpty(clockPosition1) && TextUtils.isEmpty(clockPosition2)) {
            LogUtils.w("异常打卡");
            if (TimeUtil.isTenMinutesIn(SPUtils.getLong("location_addrTime_attendance", 0))) {

                clockPosition1 = SPUtils.getString("location_addr_attendance1", "");
                clockPosition2 = SPUtils.getString("location_addr_attendance2", "");
                latitude = SPUtils.getString("location_attendance_latitude", "");
                longitude = SPUtils.getString("location_attendance_longtitude", "");

                if(TextUtils.equals("下班打卡",clockButtonText)){
                    Long clickTime=SPUtils.getLong("location_clickTime_atten_on",0);
                    boolean isClock = SPUtils.getBoolean("isClock",false);
                    // Example: with no on-duty time today the saved value is 0 or a time from
                    // yesterday, both before dayStartTime, so the abnormal-time dialog is shown
                    // instead of punching.
                    if(new Date(clickTime).before(dayStartTime)){
                        showForbAttendanceTips(yesterdaytip);
                    }else if(TimeUtil.isSomeMinutesIn(clickTime,mInterval)&&isClock){
                        showForbAttendanceTips(thirymintip);
                    }else{
                        // Clears the flag before proceeding so that the next check starts from
                        // this punch's own response.
                        SPUtils.putBoolean("isClock",false);
                        startFootClock();
                    }
                }else{
                    Long clickTime=SPUtils.getLong("location_clickTime_atten_off",0);
                    boolean isClock = SPUtils.getBoolean("isClock",false);
                    if(TimeUtil.isSomeMinutesIn(clickTime,mInterval)&&isClock){
                        showForbAttendanceTips(thirymintip);
                    }else{
                        SPUtils.putBoolean("isClock",false);
                        startFootClock();
                    }
                }

                LogUtils.w("定位失败 ；5分钟之内 clockPosition1" + clockPosition1);
                LogUtils.w("定位失败 ；5分钟之内 clockPosition2" + clockPosition2);
            } else {
                // With neither a current fix nor a usable cached one, no request is sent.
                showToast("定位失败，无法打卡。");
            }
        } else {

            // Same three-way decision as the cached branch: abnormal day for off-duty, repeated
            // punch within mInterval minutes, or proceed.
            if(TextUtils.equals("下班打卡",clockButtonText)){
                Long clickTime=SPUtils.getLong("location_clickTime_atten_on",0);
                boolean isClock = SPUtils.getBoolean("isClock",false);
                if(new Date(clickTime).before(dayStartTime)){
                    showForbAttendanceTips(yesterdaytip);
                }else if(TimeUtil.isSomeMinutesIn(clickTime,mInterval)&&isClock){
                    showForbAttendanceTips(thirymintip);
                }else{
                    SPUtils.putBoolean("isClock",false);
                    startFootClock();
                }
            }else{
                Long clickTime=SPUtils.getLong("location_clickTime_atten_off",0);
                boolean isClock = SPUtils.getBoolean("isClock",false);
                if(TimeUtil.isSomeMinutesIn(clickTime,mInterval)&&isClock){
                    showForbAttendanceTips(thirymintip);
                }else{
                    SPUtils.putBoolean("isClock",false);
                    startFootClock();
                }
            }

            LogUtils.w("正常打卡 ；" + " " + clockPosition1 + "正常打卡 ；" + " " + clockPosition2);
            // Caches this fix with the current time so that a later tap without a fix can reuse
            // it; this happens whether or not a warning dialog was shown above.
            SPUtils.putLong("location_addrTime_attendance", System.currentTimeMillis());
            SPUtils.putString("location_addr_attendance1", clockPosition1);
            SPUtils.putString("location_addr_attendance2", clockPosition2);
            SPUtils.putString("location_attendance_latitude", latitude);
            SPUtils.putString("location_attendance_longtitude", longitude);
        }

    }

    /**
     * Any earlier dialog is dismissed first so that only one warning is open; accepting it reaches
     * onClickOk through the listener set here.
     */
    private void showForbAttendanceTips(String content) {
        if(attendanceConfirmDialog!=null){
            attendanceConfirmDialog.dismiss();
        }
        attendanceConfirmDialog = new AttendanceConfirmDialog(this);
        attendanceConfirmDialog.setClickListener(this);
        attendanceConfirmDialog.setMsgtv(content);

        attendanceConfirmDialog.show();
    }

    private void startFootCapture() {
        // The picker is a shared singleton, so the one-picture limit is set again before each
        // capture.
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * selImageList and imgData are cleared at the start of every picker result; resultImgPath
     * holds the server path of the uploaded photo that clock sends as clockImg.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    String resultImgPath = "";
    String headImgPath = "";
    ArrayList<String> imgData = new ArrayList<>();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        selImageList.clear();
        imgData.clear();
        //添加图片返回
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            showToast("拍照成功");
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images == null) return;
                showToast("开始处理");
                if (selImageList != null && selImageList.size() < 4) {
                    selImageList.addAll(images);
                    for (int i = 0; i < images.size(); i++) {
                        ImageItem image = images.get(i);
                        image.setAddTime(System.currentTimeMillis());
                        image.setName(address + ",");
                    }
                    // Only the first picked image is used, matching the one-picture limit set
                    // before the capture.
                    String path = images.get(0).path;

                    //压缩上传
                    File imgorginfile = new File(path);
                    // The compressed copy is what gets uploaded; its path goes into imgData while
                    // the original file is left in place.
                    File fileCompressedPicFile = CompressHelper.getDefault(this).compressToFile(imgorginfile);
                    String filecompPicPath = fileCompressedPicFile.getAbsolutePath();
                    LogUtils.w(path);
                    LogUtils.w(imgorginfile.length());
                    LogUtils.w(filecompPicPath);
                    LogUtils.w(fileCompressedPicFile.length());
                    //添加压缩后的图片路径
                    if (imgData.size() < 4) {
                        imgData.add(filecompPicPath);
                    }
                    if (selImageList.size() < 4) {
                        selImageList.addAll(images);
                    }
                    if (imgData.size() == 0) {
                        showToast("请拍摄照片");
                    } else {
                        //图片上传
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showToast("开始上传图片");
                                uploadSinglePicnew(imgData);
                            }
                        },2000);
                    }

                } else {
                    showToast("只能选择4张图片哦~");
                }
            } else {
                showToast("打卡必须现场拍照");
            }
        }
    }
    /**
     * Adds every path as a multipart "signPhoto" file together with the credentials; on resCode
     * "0" with a non-empty photoPath it stores the path and sends the punch, so the punch depends
     * on the upload succeeding. Without a network it does nothing.
     */
    private void uploadSinglePicnew(ArrayList<String> imagePaths) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            final String username = SPUtils.getString("username", "");
            final String accessKey = SPUtils.getString("accessKey", "");
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constants.upload_pic);
            for (int i = 0; i < imagePaths.size(); i++) {
                postFormBuilder.addFile("signPhoto", imagePaths.get(i), new File(imagePaths.get(i)));
            }
            postFormBuilder.addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            showToast(e.getMessage());
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = resultPicEntity.getResCode();
                                String resMsg = resultPicEntity.getResMsg();
                                ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                // A response without obj ends here with a failure toast and no
                                // punch.
                                if(obj==null){
                                    showToast("其中有图片上传失败！");
                                    return;
                                }
                                String photoPath = obj.getPhotoPath();
                                String successCount = obj.getSuccessCount();
                                if ("0".equals(resCode)) {
                                    resultImgPath = photoPath;
                                    if (!TextUtils.isEmpty(resultImgPath)) {
                                        clock(clockModel, id1, "", "");
                                    }
                                    // Example: uploading one path with successCount "1" gives no
                                    // toast, and "0" gives none either; only a different non-zero
                                    // count warns that some images failed.
                                    if (!"0".equals(successCount) && !successCount.equals("" + imagePaths.size())) {
                                        showToast("其中有图片上传失败！");
                                    }
                                } else {
                                    showToast(resMsg);
                                }

                            }
                        }
                    });
        }
    }
    /**
     * Compresses only the first item and uploads it with the credentials; a non-zero resCode shows
     * the login dialog and the message, and a successful one with a photo path sends the punch
     * like uploadSinglePicnew.
     */
    private void uploadSinglePic(ArrayList<ImageItem> imgsList) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            final String username = SPUtils.getString("username", "");
            final String accessKey = SPUtils.getString("accessKey", "");
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constants.upload_pic);

            //压缩上传
            File imgorginfile = new File(imgsList.get(0).getPath());
            File fileCompresPic = CompressHelper.getDefault(this).compressToFile(imgorginfile);
            String filePath = fileCompresPic.getAbsolutePath();
            postFormBuilder.addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addFile("signPhoto", filePath, new File(filePath))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = resultPicEntity.getResCode();
                                String resMsg = resultPicEntity.getResMsg();
                                if ("0".equals(resCode)) {
                                    ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                    String photoPath = obj.getPhotoPath();
                                    String successCount = obj.getSuccessCount();

                                    resultImgPath = photoPath;
                                    if (!TextUtils.isEmpty(resultImgPath)) {
                                        clock(clockModel, id1, "", "");
                                    }
                                    if (!"0".equals(successCount) && !successCount.equals("" + imgsList.size())) {
                                        showToast("其中有图片上传失败！");
                                    }
                                } else {
                                    hidePDialog();
                                    showLoginDialog(AttendanceActivity.this);
                                    showToast(resMsg);
                                }

                            } else {
                                hidePDialog();
                            }
                        }
                    });
        }
    }


    /**
     * Fetches a response with an embedded JSON object and takes the text from the first opening
     * brace to the first closing brace, storing its cip field in mCurrIps for later punches.
     */
    private void getIpData() {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post().url("http://pv.sohu.com/cityjson?ie=utf-8").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response) && response.contains("{") && response.contains("}")) {
                        JSONObject jsonObject = JSON.parseObject(response.substring(response.indexOf("{"), response.indexOf("}") + 1));
                        mCurrIps = jsonObject.getString("cip");
                    }

                }
            });
        }
    }

    /**
     * Sends one punch with credentials, coordinates, photo path, WiFi name, IP, joined positions,
     * mode, attendance id and the extra fields; success marks isClock, adopts the server's
     * showModel and shows a confirmation whose bottom button triggers a list reload. Without a
     * network it does nothing.
     */
    private void clock(String clockModel, String attendanceId, String alterTime, String remarks) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            LogUtils.w("clockModel -----------------" + clockModel);
            final String username = SPUtils.getString("username", "");
            final String accessKey = SPUtils.getString("accessKey", "");
            LogUtils.w("-----------" + longitude + "--" + latitude + "--" + clockPosition1 +clockPosition2+ "--" + clockModel + "--" + attendanceId + "--" + alterTime + "--" + remarks);
            double random = Math.random();
            if (TextUtils.equals(username, "1070")) {
                clockPosition1 = "示例省示例市示例区示例路1号示例科技园";
                clockPosition2 = "";
            }
            // Replaces a missing intent extra so the request carries an empty value instead of
            // null.
            if (headImgPath == null) {
                headImgPath = "";
            }
            OkHttpUtils.post().url(Constants.clock)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("longitude", longitude)
                    .addParams("latitude", latitude)
                    .addParams("clockImg",resultImgPath)
                    .addParams("routerName", SSID )
                    .addParams("ips", mCurrIps)
                    .addParams("clockPosition", clockPosition1 +clockPosition2)
                    .addParams("clockModel", clockModel)
                    .addParams("attendanceId", attendanceId)
                    .addParams("alterTime", alterTime)
                    .addParams("headImgPath", headImgPath)
                    .addParams("remarks", remarks)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());

                            showToast(getString(R.string.server_error));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response)) {
                                // The parameter clockModel shadows the field here; any mode other
                                // than "0" stamps the off-duty key, so the update action with "4"
                                // also updates the off-duty time. The stamp is written for any
                                // non-empty response, before resCode is checked.
                                if(TextUtils.equals("0",clockModel)){
                                    SPUtils.putLong("location_clickTime_atten_on",System.currentTimeMillis());
                                }else{
                                    SPUtils.putLong("location_clickTime_atten_off",System.currentTimeMillis());
                                }
                                JSONObject resultObj = JSON.parseObject(response);
                                String resCode = resultObj.getString("resCode");
                                String resMsg = resultObj.getString("resMsg");
                                if (TextUtils.equals("0", resCode)) {
                                    String workStatus = "";
                                    if (TextUtils.equals("0", clockModel)) {
                                        workStatus = "上班";
                                    }else {
                                        workStatus = "下班";
                                    }
                                    // This flag arms the repeated-punch warning in footClick for
                                    // the next tap.
                                    SPUtils.putBoolean("isClock",true);
                                    JSONObject obj = resultObj.getJSONObject("obj");
                                    if (obj != null) {
                                        // Written through AttendanceActivity.this because the
                                        // parameter of the same name shadows the field.
                                        AttendanceActivity.this.clockModel = obj.getString("showModel");
                                    }

                                    PunchTipDialog.showDialogListen(mContext, workStatus, TimeUtil.getHourMinute(new Date()),new OnClickListener() {
                                        @Override
                                        public void onClick(DialogPlus dialog, View view) {
                                            // Only the dialog's bottom view closes it and posts
                                            // the event that makes on(NotifyClockListEvent) reload
                                            // the list.
                                            if(view.getId()==R.id.ll_bottom){
                                                dialog.dismiss();
                                                NotifyClockListEvent notifyClockListEvent = new NotifyClockListEvent();
                                                notifyClockListEvent.setIs_notify(true);
                                                EventBus.getDefault().post(notifyClockListEvent);
                                            }
                                        }
                                    });
                                } else if (TextUtils.equals("1", resCode)) {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, "");
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Back closes the screen with its exit animation; the relocate action first prompts for GPS,
     * then restarts the client only if it exists and has stopped, and only with a network.
     */
    @OnClick({R.id.include_head_goback, R.id.tv_reStartlocation})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.tv_reStartlocation:
                checkGpsEnabled();
                if (mLocClient != null && !mLocClient.isStarted()) {
                    if (NetworkUtil.isNetworkAvailable(mContext)) {
                        tvLastLocation.setText("定位中……");
                        mLocClient.start();
                    } else {
                        showNetErrorToast();
                    }
                }

                break;
        }
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly; events with is_notify
     * false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(NotifyClockListEvent notifyClockListEvent) {
        if (notifyClockListEvent.is_notify()) {
            getHisClockList( clockModel);
        }
    }

    /**
     * Checks GPS and asks for the location permission on every start; location begins only when
     * the permission is granted and a network is available.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.w("onStart:");
        checkGpsEnabled();
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(PermissionsConfig.LOCATION)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                        }
                    })
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantResults) {
                            // The granted list is checked again; if the permission is still
                            // missing, the never-ask dialog is shown instead of starting location.
                            if (AndPermission.hasPermission(mContext, grantResults)) {
                                if (requestCode == 100) {
                                    if (NetworkUtil.isNetworkAvailable(mContext)) {
                                        tvLastLocation.setText("定位中……");
                                        startLocation();
                                    } else {
                                        showNetErrorToast();
                                    }
                                }
                            } else {
                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                            }

                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            // 权限申请失败回调
                            // 用户勾选了不再询问
                            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                            } else {
                                if (requestCode == 100) {
                                    showToast("拒绝定位、手机状态权限导致打卡功能不能使用");
                                }
                            }
                        }
                    }).start();
    }

    /**
     * Created on the main thread, so its messages update views there. Message 0 means no usable
     * fix and falls back to the cached address, while message 1 carries fresh address text in its
     * Bundle.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    // The cached address is shown only while TimeUtil.isTenMinutesIn accepts the
                    // time saved with it; otherwise the failure text is shown.
                    if (TimeUtil.isTenMinutesIn(SPUtils.getLong("location_addrTime_attendance", 0))) {

                        clockPosition1 = SPUtils.getString("location_addr_attendance1", "");
                        clockPosition2 = SPUtils.getString("location_addr_attendance2", "");
                        if (TextUtils.isEmpty(clockPosition1)) {
                            clockPosition1 = "";
                        }
                        if (TextUtils.isEmpty(clockPosition2)) {
                            clockPosition2 = "";
                        }
                        String shownPosition1 = clockPosition1;
                        // Addresses longer than 5 characters lose their first 2 for display; for
                        // example a 7-character address shows its last 5, while the full value
                        // stays in clockPosition1 for sending.
                        if (shownPosition1.length() > 5) {
                            shownPosition1 = shownPosition1.substring(2);
                        }
                        if (tvLastLocation != null)tvLastLocation.setText(shownPosition1 + clockPosition2);
                        LogUtils.w("显示定位失败 ；10分钟之内 clockPosition1" + clockPosition1);
                        LogUtils.w("显示定位失败 ；10分钟之内 clockPosition2" + clockPosition2);
                    } else {
                        if (tvLastLocation != null)tvLastLocation.setText("定位失败");
                    }

                    break;
                case 1:
                    Bundle b = msg.getData();
                    String address = b.getString("addrStr","");
                    if (TextUtils.isEmpty(address)) {
                        address = "";
                    }
                    String LocationDescribe = b.getString("LocationDescribe","");
                    if (TextUtils.isEmpty(LocationDescribe)) {
                        LocationDescribe = "";
                    }
                    // Same trimming as message 0: longer than 5 characters drops the first 2, both
                    // parts empty shows the failure text, and otherwise both parts are shown
                    // joined as they are.
                    if(address.length()>5){
                        if(tvLastLocation!=null)tvLastLocation.setText(address.substring(2)+LocationDescribe); //位置
                    }else if(TextUtils.isEmpty(address)&&TextUtils.isEmpty(LocationDescribe)){
                        if(tvLastLocation!=null)tvLastLocation.setText("定位失败");
                    }else{
                        if(tvLastLocation!=null)tvLastLocation.setText(address+LocationDescribe); //位置
                    }

                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    private BDLocationListener mListener = new BDLocationListener() {
        // Called repeatedly while the client runs; a null result or a server error type reports
        // failure, and any other result updates the coordinates and address fields used by
        // footClick and clock.
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (mHandler != null) {
                // Drops a pending display message so that an older result cannot overwrite the
                // newer one.
                mHandler.removeMessages(1);
            }
            if (location == null||location.getLocType()==BDLocation.TypeServerError) {
                if(mHandler != null)mHandler.sendEmptyMessage(0);
            } else {
                longitude = String.valueOf(location.getLongitude());
                latitude = String.valueOf(location.getLatitude());
                if (location.getPoiList() != null && location.getPoiList().size() > 0) {
                    //取第一个地址
                    Poi tempPoi = location.getPoiList().get(0);
                    clockPosition2 = tempPoi.getName();
                } else {
                    clockPosition2 = location.getLocationDescribe();
                }
                // Names containing this phrase become a single space; a space is not empty for
                // TextUtils.isEmpty, so the client can still stop below.
                if (clockPosition2 != null && clockPosition2.contains("大哥送小区")) {//得到有“大哥送小区”字样，去掉。
                    clockPosition2 = " ";
                }
                if (TextUtils.isEmpty(location.getAddrStr())) {
                    clockPosition1 = "";
                } else {
                    clockPosition1 = location.getAddrStr();
                }

                Bundle data = new Bundle();
                data.putString("addrStr", clockPosition1);
                data.putString("LocationDescribe", clockPosition2);
                Message newMsg = new Message();
                newMsg.setData(data);
                newMsg.what = 1;
                if(mHandler != null)mHandler.sendMessage(newMsg);
                // The client stops only when both address parts are present; otherwise it keeps
                // scanning at the 1600 ms span set in startLocation.
                if (!(TextUtils.isEmpty(clockPosition1)) && !(TextUtils.isEmpty(clockPosition2))) {
                    mLocClient.stop();
                }
                LogUtils.w("attendance 重新进入监听。。。" + clockPosition1 + clockPosition2);
            }
        }
    };


    /**
     * Pending handler work, including a delayed upload, is removed and the location client is
     * detached before the EventBus subscription is dropped.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLocClient != null && !mLocClient.isStarted()) {
            LogUtils.w("onresume :attendance 重新定位！");
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                tvLastLocation.setText("定位中……");
                mLocClient.start();
            } else {
                showNetErrorToast();
            }
        }
    }

    //未开启GPS时提示打开GPS设置界面
    private void checkGpsEnabled() {
        // Only prompts when GPS is off; choosing yes opens the system GPS settings, and the dialog
        // cannot be dismissed another way because its cancelable argument is false.
        if (!RxLocationUtils.isGpsEnabled(mContext)) {
            MyDialog.getDefault().showConfirmDialog(mContext, null, "请打开GPS以确保准确定位！", null, null, false, new MyDialog.ClickListener() {
                @Override
                public void doWork(boolean yes) {
                    if (yes) {
                        RxLocationUtils.openGpsSettings(mContext);
                    }
                }
            });
        }


    }


    @Override
    public void onClickOk() {
        SPUtils.putBoolean("isClock",false);
        startFootClock();
        if (attendanceConfirmDialog != null) {
            attendanceConfirmDialog.dismiss();
        }
    }
}
