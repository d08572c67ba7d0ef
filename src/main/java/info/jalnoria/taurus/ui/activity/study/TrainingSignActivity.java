/*
 * Shows the training sign-in map and decides which location to send on when the user signs.
 * initView reads an address, coordinates, place name and id from the intent, then requests
 * location and phone permissions. A successful grant runs initMap, which either shows the
 * passed-in point or starts the location client. Each fix from MyLocationListenner updates
 * latitude, longitude and signHouse and posts the address text to mHandler, which builds waddress
 * on the main thread. Tapping the sign row forwards those values plus the id to
 * TrainingSignOperateActivity. A refresh event received through EventBus closes the screen.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxLocationUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.event.Event_Refresh_TrainingSign;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingSignActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.sign_bmap)
    MapView mMapView;   //地图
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

    private LocationClient mLocClient;
    private BaiduMap mBaiduMap;
    /**
     * Values sent on when signing; both start at 0.0 and are overwritten from the intent or from
     * each location fix.
     */
    private Double latitude = 0.0d, longitude = 0.0d;
    /**
     * Set only when the passed-in address is usable; otherwise both stay 0 and are never read.
     */
    private double wlatitude, wlongitude;//传入的经纬度
    /**
     * Cleared by the first fix so the camera animates to the user once, while later fixes only
     * move the location marker.
     */
    boolean isFirstLoc = true;
    /**
     * Place name from the latest fix (the first POI or the location description), or the passed-in
     * wsignHouse when the intent address is used.
     */
    private String signHouse = "";
    private String waddress = "";   //传入或定位得到的地址
    private String wsignHouse = "";
    /**
     * Record id from the intent, passed through unchanged when signing.
     */
    private String mId = "";

    /**
     * Created during field setup without a looper argument, so it is bound to the thread building
     * the activity, and address updates from the listener reach the TextView there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data;
            // Only what 1 is handled; the listener fills the bundle with the raw address and the
            // chosen place name.
            if (msg.what == 1) {
                data = msg.getData();
                String str = data.getString("addrStr", "");
                String addrName = data.getString("LocationDescribe", "");
                // An address longer than five characters loses its first two characters before the
                // place name is appended. A 10-character addrStr keeps its last 8, while a
                // 5-character one is kept whole.
                if (str.length() > 5) {
                    waddress = str.substring(2) + addrName;
                } else {
                    waddress = str + addrName;
                }
                mTv_address.setText(waddress);
            }
        }
    };

    @Override
    protected void initView() {
        // The delayed runnable below hides this after 1100 ms, whether or not permissions or
        // location have finished by then.
        showPDialog();
        Bundle bundle = getIntent().getExtras();
        waddress = bundle.getString("address", "");
        wsignHouse = bundle.getString("wsignHouse", "");
        mId = bundle.getString("id", "");
        // The two literals are the placeholder texts for a failed and a pending location. With
        // either of them, or an empty address, the intent coordinates are ignored and initMap asks
        // for a live fix instead. initMap repeats this test, so the two checks must stay in step.
        if (!TextUtils.isEmpty(waddress) && !TextUtils.equals("定位失败", waddress) && !TextUtils.equals("定位中...", waddress)) {
            wlatitude = bundle.getDouble("latitude", 0);
            wlongitude = bundle.getDouble("longitude", 0);
            latitude = wlatitude;
            longitude = wlongitude;
            signHouse = wsignHouse;
        }
        mTitle.setText("签到");
        mSign_date.setText(TimeUtil.getCurrentData());

        // The request uses code 100, and only a successful grant for that code builds the map.
        // Without it no fix is taken, and signing sends whatever initView set.
        AndPermission.with(this)
                .requestCode(100)
                .permission(PermissionsConfig.LOCATION, PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        // Successfully.
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            switch (requestCode) {
                                case 100: {
                                    initMap();
                                    break;
                                }
                            }
                        } else {
                            // 失败
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Failure.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else if (requestCode == 100) {
                            showToast("拒绝定位、手机状态权限导致打卡功能不能使用");
                        }
                    }
                })
                .start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePDialog();
            }
        }, 1100);
        // onStart repeats this check each time the screen becomes visible.
        checkGpsEnabled();
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.include_head_goback, R.id.ll_sign_click})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            // Sends the values current at tap time; before any fix arrives, the address is the
            // intent value and the coordinates may still be 0.0.
            case R.id.ll_sign_click:
                Bundle bundle = new Bundle();
                bundle.putString("signPosition", waddress);
                bundle.putString("signHouse", signHouse);
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putString("id", mId);
                enterNextActivity(TrainingSignOperateActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_training_sign);
        // Registered here and unregistered in onDestroy; onEventRefresh receives nothing outside
        // that span.
        EventBus.getDefault().register(this);
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode with direction shown and a null marker icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        if (!TextUtils.isEmpty(waddress) && !TextUtils.equals("定位失败", waddress) && !TextUtils.equals("定位中...", waddress)) {
            LogUtils.w("sign 使用经纬度");
            mTv_address.setText(waddress);
            // Centres on the passed-in point at zoom 17.5 and places the marker there without
            // creating a location client, so mLocClient stays null on this path.
            LatLng ll = new LatLng(wlatitude, wlongitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(17.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(0)
                    .latitude(wlatitude)
                    .longitude(wlongitude)
                    .build();
            mBaiduMap.setMyLocationData(locData);
        } else {
            startLocation();
        }
    }

    private void startLocation() {
        try {
            mLocClient = new LocationClient(MyApp.getInstance());
            mLocClient.registerLocationListener(new MyLocationListenner());
        } catch (Exception e) {
        }
        LocationClientOption option = new LocationClientOption();
        option.setEnableSimulateGps(true);// 设置是否需要过滤gps仿真结果，默认需要
        //设置打开gps
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系
        // Asks for a fix every 3000 ms, but the listener stops the client after each fix, so
        // further fixes come only when onResume restarts it.
        int span = 3000;
        option.setScanSpan(span);//定位间隔，单位毫秒
        option.setIsNeedLocationPoiList(true);
        option.setOpenAutoNotifyMode();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Each fix moves the marker, picks a place name, stores the coordinates, and posts the
         * address to mHandler. It centres the camera on the first fix only, then stops the client.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(0)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            String locationDes;
            // The first POI name is preferred, and the location description is the fallback. A
            // null result becomes a single space, so mHandler never appends null.
            if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                locationDes = location.getPoiList().get(0).getName();
                for (int i = 0; i < location.getPoiList().size(); i++) {
                    LogUtils.i(location.getPoiList().get(i).getName());
                }
            } else {
                locationDes = location.getLocationDescribe();
                LogUtils.i(locationDes);
            }
            if (locationDes == null) {
                locationDes = " ";
            }
            // A description containing this literal is blanked to a single space.
            locationDes = locationDes.contains("大哥送小区") ? " " : locationDes;

            Address address = location.getAddress();
            LogUtils.i(address.district + "---" + address.street + "--" + address.address + "--" + address.streetNumber);

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            signHouse = locationDes;

            // A zero longitude or an empty address string leaves the label and waddress unchanged,
            // although the coordinates and signHouse above are still updated.
            if (longitude != 0 && !TextUtils.isEmpty(location.getAddrStr())) {
                Bundle b = new Bundle();
                b.putString("addrStr", location.getAddrStr());
                b.putString("LocationDescribe", locationDes);
                Message msg = new Message();
                msg.setData(b);
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // Stopped after every fix; onResume starts it again if it is not running.
            mLocClient.stop();
            LogUtils.w("sign重新进入监听。。。");
        }
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        // The client is null when the intent address was used or the map was never built, and then
        // nothing is restarted.
        if (mLocClient != null) {
            if (!mLocClient.isStarted()) {
                mLocClient.start();
                LogUtils.w("onresume :sign 重新定位！");
            }
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkGpsEnabled();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops any running client; the map's location layer and view are released next.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(new MyLocationListenner());
            mLocClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Drops any queued address message so handleMessage does not run after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.w("点击后退");
        finish();
    }

    private void checkGpsEnabled() {
        // If GPS is off, a confirm dialog offers to open the GPS settings; declining does nothing
        // further.
        if (!RxLocationUtils.isGpsEnabled(mContext)) {
            MyDialog.getDefault().showConfirmDialog(mContext, null, "请打开GPS以确保精准定位！", null, null, false, new MyDialog.ClickListener() {
                @Override
                public void doWork(boolean sure) {
                    if (sure) {
                        RxLocationUtils.openGpsSettings(mContext);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_TrainingSign event) {
        // A false flag is ignored; a true one closes the screen with the same exit animation as
        // the back button.
        if (event.isRefresh()) {
            finish();
            backOutAnimation();
        }
    }
}
