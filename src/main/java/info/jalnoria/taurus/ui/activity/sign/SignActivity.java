/*
 * Runs the sign-in screen. Once location and phone-state permissions are granted, it shows a map,
 * takes a location fix and writes the address on screen. It then sends the user on to
 * SignOperateActivity or FootprintActivity with that position. Until a live fix arrives, the
 * address, house name and coordinates passed in through the intent serve as a fallback, but only
 * after they are checked against the two placeholder texts for in-progress and failed. The
 * location listener stores each fix in shared fields and posts the display text to mHandler.
 * Today's sign-in count is fetched from the server on data init, on every resume and on every
 * success event from EventBus.
 */
package info.jalnoria.taurus.ui.activity.sign;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxLocationUtils;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.DefaultEntity;
import info.jalnoria.taurus.event.Event_sign_success;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignActivity extends BaseActivity {
    private BaiduMap mBaiduMap;
    @BindView(R.id.sign_bmap)
    MapView mMapView;
    private LocationClient mLocClient;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.sign_tv_address)
    TextView mTv_address;
    @BindView(R.id.sign_ll_sign)
    LinearLayout mLL_sign;
    @BindView(R.id.sign_iv_sign)
    ImageView mImg_sign;
    @BindView(R.id.sign_tv_sign)
    TextView mTv_sign;
    @BindView(R.id.sign_ll_footprint)
    LinearLayout mLL_footprint;
    @BindView(R.id.sign_iv_footprint)
    ImageView mImg_footprint;
    @BindView(R.id.sign_tv_footprint)
    TextView mTv_footprint;
    @BindView(R.id.fsign_tv_tips)
    TextView mTv_tips;
    @BindView(R.id.fsign_tv_date)
    TextView mSign_date;
    @BindView(R.id.include_head_right)
    TextView mRight;

    /**
     * Boxed coordinates of the latest live fix. They stay 0.0 until the listener runs, and the
     * footprint click unboxes them and treats 0 as no fix yet.
     */
    private Double latitude = 0.0;// 纬度
    private Double longitude = 0.0;// 经度
    /**
     * Set to false after the first fix, so the camera is centred on a live fix only once per
     * activity.
     */
    boolean isFirstLoc = true;
    /**
     * Full address string of the latest fix, empty until one arrives. The sign click uses its
     * emptiness to choose between it and the intent values.
     */
    private String signPosition = "";
    /**
     * Place name from the latest fix, or a single space when none is usable.
     */
    private String signHouse = "";
    /**
     * Values from the intent extras. The coordinates are read only when the passed address is a
     * real one, so otherwise they keep 0.0.
     */
    private String waddress;
    private double wlatitude;
    private String wsignHouse;
    private double wlongitude;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_sign);
        // Registered here and unregistered in onDestroy, so notifySignSuccess gets events only
        // while the activity lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The progress dialog is hidden after a fixed 1100 ms below, not when a fix arrives.
        showPDialog();
        Bundle bundle = getIntent().getExtras();
        waddress = bundle.getString("address", "");
        wsignHouse = bundle.getString("wsignHouse", "");
        // Coordinates are read only with an address that is non-empty and matches neither
        // placeholder text. For example, an address equal to the in-progress text leaves wlatitude
        // and wlongitude at 0.0.
        if (!TextUtils.isEmpty(waddress) && !TextUtils.equals("定位失败", waddress) && !TextUtils.equals("定位中...", waddress)) {
            wlatitude = bundle.getDouble("latitude", 0.0);
            wlongitude = bundle.getDouble("longitude", 0.0);
        }
        mTitle.setText("签到");
        mSign_date.setText(TimeUtil.getCurrentData());

        //动态系统权限申请
        AndPermission.with(this).requestCode(100)
                .permission(PermissionsConfig.LOCATION, PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Request code 100 is the only one issued here. initMap runs only when
                        // hasPermission confirms the granted list; otherwise the user is sent to
                        // settings through the never-ask dialog.
                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                            switch (requestCode) {
                                case 100:
                                    initMap();
                                    break;
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            // A plain denial only shows a toast and the map is never started, so
                            // any position can then come only from the intent values.
                            switch (requestCode) {
                                case 100:
                                    showToast("拒绝定位、手机状态权限导致打卡功能不能使用");
                                    break;
                            }
                        }
                    }
                }).start();
        //延迟隐藏定位动画
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //隐藏定位动画
                hidePDialog();
            }
        }, 1100);

        checkGpsEnabled();
    }

    @OnClick({R.id.include_head_goback, R.id.ll_sign_click, R.id.sign_ll_footprint})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.ll_sign_click: // 签到
                // A live fix takes priority over the intent values.
                if (!TextUtils.isEmpty(signPosition)) {
                    //获取定位信息，跳转
                    String position = signPosition;
                    // Addresses longer than 5 characters lose their first two, so "ABCDEFG" is
                    // sent as "CDEFG". mHandler applies the same trim to the on-screen text.
                    if (position.length() > 5) {
                        position = position.substring(2);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("signPosition", position);
                    bundle.putString("signHouse", signHouse);
                    bundle.putDouble("latitude", latitude);
                    bundle.putDouble("longitude", longitude);
                    enterNextActivity(SignOperateActivity.class, bundle);
                } else {
                    //使用传递过来的经纬度
                    if (!TextUtils.isEmpty(waddress) && !TextUtils.equals("定位失败", waddress) && !TextUtils.equals("定位中...", waddress)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("signPosition", waddress);
                        bundle.putString("signHouse", wsignHouse);
                        bundle.putDouble("latitude", wlatitude);
                        bundle.putDouble("longitude", wlongitude);
                        enterNextActivity(SignOperateActivity.class, bundle);
                    } else {
                        showToast("请等待定位完成！");
                    }
                }

                break;
            case R.id.sign_ll_footprint:
                // Nonzero live coordinates are used directly. Otherwise a real passed-in address
                // supplies wlatitude and wlongitude, which are copied into the fields so later
                // clicks take the first branch. With neither available, the click does nothing.
                if (latitude != 0 && longitude != 0) {
                    FootprintActivity.enterinto(mContext, latitude, longitude);
                }else if (!TextUtils.isEmpty(waddress) && !TextUtils.equals("定位失败", waddress) && !TextUtils.equals("定位中...", waddress)&&latitude==0 ) {
                    //使用传递过来的经纬度
                    latitude = wlatitude;
                    longitude = wlongitude;
                    FootprintActivity.enterinto(mContext, latitude, longitude);
                }
                break;
        }
    }


    /**
     * Posts username, access key and today's date to the count endpoint, and does nothing when the
     * network is unavailable. It is called from initData, onResume and the success event, so the
     * tip text refreshes after each sign-in.
     */
    private void getSignCount() {
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accesskey = SPUtils.getString("accessKey", "");
            String currentData = TimeUtil.getCurrentData();
            OkHttpUtils
                    .post()
                    .url(Constants.sign_queryCount)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("checkDate", currentData)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            LogUtils.w(response);
                            Log.i("testOne", response);
                            // Empty or non-JSON bodies are ignored with no feedback to the user.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                DefaultEntity conversionEntitiy = GsonUtil.GsonToBean(response, DefaultEntity.class);
                                String resCode = conversionEntitiy.getResCode();
                                String msg = conversionEntitiy.getResMsg();
                                String obj = conversionEntitiy.getObj();
                                // resCode "0" means success, and obj carries the count as text:
                                // obj "2" shows the signed-twice message and "0" shows the not-yet
                                // message. Any other code shows resMsg and passes it to
                                // VerificateFailedUtil.
                                if ("0".equals(resCode)) {
                                    // The reply can arrive after the bindings are cleared, when
                                    // this field has been set to null.
                                    if (mTv_tips != null) {
                                        if (!"0".equals(obj)) {// 不为0，已经签到过了
                                            mTv_tips.setText("今日你已签到" + obj + "次");
                                        } else {// 为0，未签到
                                            mTv_tips.setText("今日你还未签到");
                                        }
                                    }
                                } else {
                                    showToast(msg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, msg);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 收到签到成功事件，刷新签到界面的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifySignSuccess(Event_sign_success event) {
        // Only events reporting success trigger a refresh.
        if (event.isSuccess()) {
            getSignCount();
        }
    }


    @Override
    protected void initData() {
        // 初始化签到数据
        getSignCount();
    }

    @Override
    protected void initListen() {

    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Runs only after permission is granted. The passed-in position is drawn first so the map
        // has a marker while the first live fix is pending.
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(//
                MyLocationConfiguration.LocationMode.NORMAL, true, null));

        //不为空则使用已有经纬度
        if (!TextUtils.isEmpty(waddress) && !TextUtils.equals("定位失败", waddress) && !TextUtils.equals("定位中...", waddress)) {
            LogUtils.w("sign 使用经纬度");
            mTv_address.setText(waddress);
            // Zoom 17.5 is the same zoom the listener uses for the first live fix.
            LatLng ll = new LatLng(wlatitude, wlongitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(17.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MyLocationData locData = new MyLocationData.Builder()//
                    .direction(0).latitude(wlatitude)// Latitude 纬度 Longitude经度
                    .longitude(wlongitude).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
        }
        // 开始定位
        startLocation();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 定位初始化
        try {
            // The client is built on the application instance from MyApp rather than on the
            // activity.
            mLocClient = new LocationClient(MyApp.getInstance());
            mLocClient.registerLocationListener(new MyLocationListenner());
        } catch (Exception ignored) {

        }
        LocationClientOption option = new LocationClientOption();
        option.setEnableSimulateGps(true);//设置是否需要过滤Gps仿真结果
        option.setOpenGps(true); // 打开gps

        // Both the map centre and the coordinates passed on to other screens come from fixes in
        // this coordinate type.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 3000 ms, but the listener stops the client after each fix and
        // onResume restarts it, so each start yields one fix.
        option.setScanSpan(3000);// 更新数据3秒
        option.setIsNeedLocationPoiList(true); // 设置是否需要POI结果，可以在BDLocation
        //设置可以进行后台更新位置(前提可以开启运行位置更新)
        option.setOpenAutoNotifyMode();
        // 设置定位的离线模式，可选择Device_Sensors:只使用GPS：0-5s更新频率；Battery_Saving:省电模式：60s以上更新频率：
        // Hight_Accuracy:高精度模式；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        // Because the listener stops the client after a fix, each return to the screen starts a
        // new fix. The client is still null here if permission was never granted.
        if (mLocClient != null && !mLocClient.isStarted()) {
            //如果客户端未启动，则重新启动。
            mLocClient.start();
            LogUtils.w("onresume :sign 重新定位！");
        }
        // Refreshes the count each time the screen becomes visible.
        getSignCount();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //需要检查GPS开关
        checkGpsEnabled();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        //客户端退出定位，移除监听器
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(new MyLocationListenner());
            mLocClient.stop();
        }
        if (mBaiduMap != null) {
            // 关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Drops any pending address message, so handleMessage doesn't update views after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * 定位SDK监听函数
     *
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Each fix updates the map marker and the fields read by onClick, and through mHandler it
         * also updates the address text.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()//
                    .direction(0)//
                    .latitude(location.getLatitude())//
                    .longitude(location.getLongitude())//
                    .build();
            mBaiduMap.setMyLocationData(locData);
            String locationDescribe; // 获取小区信息
            // The first POI name becomes the house name. Without a POI list, the location
            // description is used instead.
            if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                locationDescribe = location.getPoiList().get(0).getName();
                for (int i = 0; i < location.getPoiList().size(); i++) {
                    LogUtils.i(location.getPoiList().get(i).getName());
                }
            } else {
                locationDescribe = location.getLocationDescribe();
                LogUtils.i(locationDescribe);
            }
            // A null description becomes a single space, so signHouse is never set to null here.
            if (locationDescribe == null) {
                locationDescribe = " ";
            }
            // Any name containing this text is replaced with a blank.
            if (locationDescribe.contains("大哥送小区")) { // 含该名称时不使用
                locationDescribe = " ";
            }
            Address address = location.getAddress();//获取详细地址信息
            LogUtils.i(address.district + "---" + address.street + "--" + address.address + "--" + address.streetNumber);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            //定位成功方法：getLatitude()其值不为0，String值的判空用isEmpty
            signPosition = location.getAddrStr();
            signHouse = locationDescribe;
            // The text is posted only for a fix with nonzero longitude and a non-empty address.
            // Other fixes still update the marker and the fields.
            if (longitude != 0 && !TextUtils.isEmpty(location.getAddrStr()))//定位成功
            {
                Bundle bundle = new Bundle();
                bundle.putString("addrStr", location.getAddrStr());// 返回具体地址
                bundle.putString("LocationDescribe",
                        locationDescribe);// 返回小区列表位置，获取当前定位点周边位置信息
                Message message = new Message();
                message.setData(bundle);
                message.what = 1;
                mHandler.sendMessage(message);
            }
            // Later fixes move only the marker, not the camera.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            }
            //获取到位置后停止定位
            mLocClient.stop();
            LogUtils.w("sign重新进入监听。。。");
        }
    }

    /**
     * Created during construction, so it handles messages on the main thread. It takes what=1
     * messages from the listener and sets the address text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            if (m.what == 1) {
                Bundle data = m.getData();
                String string = data.getString("addrStr", "");
                String locationDescribe = data.getString("LocationDescribe", ""); // 获取小区信息
                // Same rule as the sign click: text longer than 5 characters drops its first two
                // before the place name is appended.
                if (string.length() > 5) {
                    string = string.substring(2);
                }
                mTv_address.setText(string + locationDescribe);
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.w("点击后退");
        finish();
    }


    /**
     * Shows a confirm dialog when GPS is off. Confirming opens the system GPS settings; declining
     * only closes the dialog. Called from both initView and onStart.
     */
    private void checkGpsEnabled() {
        // 判断GPS是否正常启动
        if (!RxLocationUtils.isGpsEnabled(mContext)) {
            MyDialog.getDefault().showConfirmDialog(mContext, null, "请打开GPS以确保精准定位！", null, null, false, new MyDialog.ClickListener() {
                @Override
                public void doWork(boolean isTrue) {
                    if (isTrue) {
                        // 返回开启GPS导航设置界面
                        RxLocationUtils.openGpsSettings(mContext);
                    }
                }
            });
        }
    }

}
