/*
 * Shows a paged list of footprint records next to a map centred either on coordinates passed in or
 * on a live device fix. enterinto passes the coordinates. initView reads them, asks for location,
 * phone and storage permissions, and builds the map through initMap only when they are granted.
 * initMap uses the coordinates or falls back to startLocation and MyLocationListenner. initData
 * loads page 1 with no date filter, the date picker reloads page 1 with the chosen date, and an
 * idle scroll to the bottom asks getFootprintList for the next page. pageNo, currentCheckDate,
 * isLastPage and dataList are shared by the request callback and the scroll listener, and dataList
 * is the same list the adapter shows.
 */
package info.jalnoria.taurus.ui.activity.sign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.bigkoo.pickerview.TimePickerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.sign.FootprintListAdapter;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.sign.FootItem;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class FootprintActivity extends BaseActivity implements AbsListView.OnScrollListener {
    /**
     * Created only by startLocation, so it stays null when coordinates were passed in; the
     * listener, onResume and onDestroy all check it for null.
     */
    private LocationClient mLocClient;
    /**
     * Cleared on the first fix so that only this fix moves the camera; later fixes only move the
     * location dot.
     */
    boolean isFirstLoc = true;


    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.sign_iv_sign)
    ImageView mImg_sign;
    @BindView(R.id.sign_tv_sign)
    TextView mTv_sign;
    @BindView(R.id.sign_ll_footprint)
    LinearLayout mLL_footprint;//包含文字和图标的线性布局
    @BindView(R.id.sign_iv_footprint)
    ImageView mImg_footprint;
    @BindView(R.id.sign_tv_footprint)
    TextView mTv_footprint;
    @BindView(R.id.sign_ll_sign)
    LinearLayout mLL_sign;//包含文字和图标的线性布局
    @BindView(R.id.tv_sign_footprint_time)
    TextView mTv_date;
    @BindView(R.id.footprint_bmap)
    MapView mMapView;//地图

    @BindView(R.id.tv_footprint_signNum)
    TextView mTv_sign_num;
    @BindView(R.id.tv_footprint_nosignNum)
    TextView mTv_unsign_num;
    @BindView(R.id.img_footprint)
    ImageView mImg_empty_tip;
    @BindView(R.id.listView_footprint)
    ListView mListView;
    /**
     * Taken from the intent extras and set to 0 when they are absent; each received fix overwrites
     * them.
     */
    private Double latitude;
    private Double longitude;
    private int visibleItemCount; // 当前窗口可见项总数
    private TimePickerView pvTime1;
    private BaiduMap mBaiduMap;

    private FootprintListAdapter mAdapter;
    private int color_theme;
    private int color_grey;
    /**
     * Index of the last row on screen, set by onScroll. onScrollStateChanged compares it with the
     * adapter's last index to detect the bottom of the list.
     */
    private int visibleLastIndex = 0;   //最后的可视项索引
    /**
     * Handed to the adapter as-is, so every add or clear here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private List<FootItem> dataList = new ArrayList<>();
    /**
     * Last page requested. onScrollStateChanged increments it and onResponse compares
     * it, not the method parameter, against the page count.
     */
    private int pageNo = 1;
    /**
     * Recomputed from the server's count after each successful page. While it is true, reaching
     * the bottom shows a toast instead of sending a request.
     */
    private boolean isLastPage = false;
    /**
     * Date filter of the current list, reused when later pages are requested.
     */
    private String currentCheckDate = "";
    private MyLocationListenner mLocListener;


    /**
     * Passing 0 for either coordinate makes initMap take a live location fix instead. The fade
     * animation is the same one backToSign uses when leaving.
     */
    public static void enterinto(Activity activity,double lat,double lon) {
        Intent intent = new Intent(activity,FootprintActivity.class);
        intent.putExtra("latitude",lat);
        intent.putExtra("longitude",lon);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);

    }
    @Override
    protected void initView() {

        Intent intent = getIntent();
         // getDoubleExtra returns 0 for a missing extra, which initMap treats as no coordinates.
         latitude = intent.getDoubleExtra("latitude",0);
         longitude = intent.getDoubleExtra("longitude",0);
        mTitle.setText("足迹");
        mRight.setText("我的");

        String currentData = TimeUtil.getCurrentData();
        mTv_date.setText(currentData);

        //获取颜色值
        color_theme = getResources().getColor(R.color.theme_color);
        color_grey = getResources().getColor(R.color.text_color_grey);

        // The map is set up only inside the success callback, so without these permissions
        // mBaiduMap stays null and no location is requested.
        AndPermission.with(this)
                .requestCode(100)
                .permission(PermissionsConfig.LOCATION, PermissionsConfig.PHONE, PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        // The granted list is checked again even on success; if the permissions
                        // are not actually held, the never-ask dialog is shown and the map is not
                        // initialized.
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            switch (requestCode) {
                                case 100:   //定位、手机状态、存储
                                    initMap();
                                    break;
                            }

                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }


                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Permanently denied permissions get the never-ask dialog; otherwise only
                        // a toast is shown, and in both cases the map stays uninitialized.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            switch (requestCode) {
                                case 100:
                                    showToast("拒绝定位、手机状态权限导致打卡功能不能使用");
                                    break;
                            }
                        }
                    }
                })
                .start();
        // The adapter wraps dataList itself, so changes made in getFootprintList appear after
        // notifyDataSetChanged.
        mAdapter = new FootprintListAdapter(dataList, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        initTimePicker();
    }

    private void initTimePicker() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 are the first and last months of the year.
        startDate.set(2015, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 11, 28);
        //时间选择器
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Picking a date starts again from page 1 with that date as the filter, which
                // clears the current list.
                mTv_date.setText(TimeUtil.getTimeWithData(date));
                getFootprintList(TimeUtil.getTimeWithData(date),1);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(startDate, endDate)//设置起始时间和结束时间
                .setBackgroundId(0xFFFFFF)//设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime1.setDate(Calendar.getInstance());//默认选中当前时间
    }

    @OnClick({R.id.sign_ll_sign, R.id.include_head_right, R.id.ll_sign_footprint, R.id.include_head_goback})
    void onClick(View view) {
        // The sign tab and the back button both leave through backToSign; the date row opens the
        // picker built in initTimePicker.
        switch (view.getId()) {
            case R.id.sign_ll_sign:
               backToSign();
                break;
            case R.id.include_head_right:
                //进入我的页面
                startActivity(SignMyActivity.class);

                break;
            case R.id.ll_sign_footprint://按日期筛选
                //时间选择器
                pvTime1.show();
                break;
            case R.id.include_head_goback:
               backToSign();
                break;
            default:
                break;
        }
    }

    private void backToSign() {
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void setRootView()

    {
        setContentView(R.layout.activity_footprint);
    }

    @Override
    protected void initData() {

        // An empty checkDate loads the first page without a date filter.
        getFootprintList("",1);
    }

    /**
     * 加载足迹数据
     * @param checkDate 查询日期，空串表示不限
     * @param pageNo 请求的页码
     */
    private void getFootprintList(String checkDate,int pageNo) {
        // With no network the method returns at once and nothing on screen changes.
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        // The field is set before the request is sent, because onResponse compares the field, not
        // the parameter, with the page count.
        FootprintActivity.this.pageNo = pageNo;
        currentCheckDate = checkDate;
        // Only a page-1 load clears the list; later pages are appended to the rows already shown.
        if (dataList != null && dataList.size() > 0) {
            if(pageNo == 1){
                dataList.clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        OkHttpUtils.post().url(Constants.sign_footprint)
                .addParams("pageSize", "10")
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("checkDate", checkDate)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                // A failed later page moves the field back by one, so the next scroll to the
                // bottom asks for the same page again. For example, a failed page 3 sets pageNo to
                // 2, and the next increment requests 3 again. A failed first page keeps pageNo at
                // 1.
                if (pageNo > 1) {
                    FootprintActivity.this.pageNo = pageNo - 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                // A response that is empty or fails isGoodJson falls to the else branch, which
                // shows the empty image and a count of 0.
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");

                    // Any resCode other than "0" counts as a server failure: the list is hidden
                    // and resMsg goes to VerificateFailedUtil.
                    if ("0".equals(resCode)) {
                        String obj = jsonObject.getString("obj");
                        if (TextUtils.isEmpty(obj)) {//obj为空时
                            mTv_sign_num.setText("0");
                            mListView.setVisibility(View.GONE);
                            mImg_empty_tip.setVisibility(View.VISIBLE);
                            return;
                        }
                        JSONObject jsonObj = JSON.parseObject(obj);
                        int pageSize = jsonObj.getIntValue("pageSize");
                        int count = jsonObj.getIntValue("count");
                        // The page count is count divided by pageSize, rounded up. With count 23
                        // and pageSize 10 that is 2 + 1 = 3 pages, so the response for page 3 sets
                        // isLastPage. With count 20 it is exactly 2 pages.
                        if (FootprintActivity.this.pageNo >= (count / pageSize + (count % pageSize == 0 ? 0 : 1))) {
                            isLastPage = true;
                        } else {
                            isLastPage = false;
                        }
                        String list = jsonObj.getString("list");

                        // A null mListView means the views are no longer bound, so the response is
                        // dropped without touching the UI.
                        if(mListView == null){
                            return;
                        }
                        mListView.setVisibility(View.VISIBLE);
                        mImg_empty_tip.setVisibility(View.GONE);
                        if (list != null) {
                            // Rows are appended to the list the adapter shows. The counter shows
                            // how many rows are loaded so far, not the server's count.
                            List<FootItem> footItems = JSON.parseArray(list, FootItem.class);
                            dataList.addAll(footItems);
                            mTv_sign_num.setText(dataList.size() + "");
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mTv_sign_num.setText("0");
                            mListView.setVisibility(View.GONE);
                            mImg_empty_tip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mTv_sign_num.setText("0");
                        mListView.setVisibility(View.GONE);
                        mImg_empty_tip.setVisibility(View.VISIBLE);
                        VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                    }
                }else{
                    mTv_sign_num.setText("0");
                    mImg_empty_tip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initMap() {
        // 初始化地图
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 设置定位图层显示方式（参数1：mCunentMode 定位模式，参数2：mCurrentEnableDirection 是否允许显示方向信息，参数3：marker 用户自定义定位图标）
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // 当经纬度不为0时，定位到该位置
        if (0.0 != latitude && 0.0 != longitude) {
            LogUtils.w("使用经纬度");
            // 获取经纬度
            LatLng latLng = new LatLng(latitude, longitude);// 纬度latitude（北纬“+”，南纬“-”），经度longitude（东经“+”，西经“-”）
            // 传入位置信息获取地图信息
            MapStatus.Builder builder = new MapStatus.Builder();
            // This is the same zoom the first live fix uses in MyLocationListenner, so both paths
            // open the map at the same scale.
            builder.target(latLng).zoom(17.5f);//zoom缩放级别
            // 调整地图视野到指定状态(动画效果更平滑：animateMapStatus()；缺乏移动感觉：setMapStatus())
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            //设置定位数据(类似marker)
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(0)   // 方向(圈的方向)
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            // 设置定位数据(调用定位中心，地图就会自动显示)
            mBaiduMap.setMyLocationData(locData);
        } else {
            LogUtils.w("foot 定位获取");
            // 开启定位
            startLocation();
        }
    }

    /**
     * Receives fixes from the client created in startLocation. Each fix moves the dot and
     * overwrites latitude and longitude, and the first fix also recentres the camera. The client
     * is then stopped, so one fix is taken per start; onResume starts it again.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapview 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;

            // 获取定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(0)   // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude())    // 中心点纬度
                    .longitude(location.getLongitude())  // 中心点经度
                    .build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            LogUtils.i(location.getAddrStr());

            // From here on the fields hold the latest fix instead of the intent values.
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            // 第一次定位时，将地图位置移动到当前位置
            if (isFirstLoc) {
                isFirstLoc = false;
                // 获取经纬度
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());// 纬度latitude（北纬“+”，南纬“-”），经度longitude（东经“+”，西经“-”）
                // 传入位置信息获取地图信息
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(17.5f);//zoom缩放级别
                // 调整地图视野到指定状态(动画效果更平滑：animateMapStatus()；缺乏移动感觉：setMapStatus())
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // Stopping here ends the periodic fixes despite the 5000 ms scan span; onResume
            // restarts the client when it is not running.
            if (mLocClient != null) {
                mLocClient.stop();
            }
            LogUtils.w("footprint重新进入监听。。。");
        }

        public void onReceivePoi(BDLocation location) {
        }

        public void onConnectHotSpotMessage(String message, int code) {
        }
    }

    /**
     * 创建定位客户端，配置定位参数并开始定位
     */
    private void startLocation() {
        // 创建定位客户端并注册监听
        try {
            mLocClient = new LocationClient(FootprintActivity.this);//声明LocationClient类
            mLocListener = new MyLocationListenner();
            mLocClient.registerLocationListener(mLocListener);//注册监听函数
        } catch (Exception e) {
        }
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式：低功耗
        // bd09ll is the Baidu coordinate system the map draws in, so a fix can be passed to the
        // map unchanged.
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setOpenGps(true);//设置是否使用gps
        option.setAddrType("all");//设置是否返回地址信息
        option.setScanSpan(5000);//设置发起定位请求的间隔
        option.setIsNeedAddress(false);//设置是否需要地址信息
        option.setIsNeedLocationDescribe(false);//设置是否需要地址描述
        option.setNeedDeviceDirect(false);//设置是否需要设备方向结果
        option.setLocationNotify(false);//设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(false);//设置是否需要POI结果
        option.SetIgnoreCacheException(false);
        // The options must be set before start, because they take effect when the client starts
        // locating.
        mLocClient.setLocOption(option);
        mLocClient.start();//调用此方法开始定位
    }

    //监听滚动事件
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //获取总条数-1
        int itemsLastIndex = mAdapter.getCount() - 1;
        // 判断是否滚到底部 滚动到最底部且静止时执行
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == itemsLastIndex) {
            // 判断是否为最后一页
            if (!isLastPage) {
                // The field is incremented before the call. getFootprintList stores it again, and
                // onError rolls it back if the request fails.
                pageNo++;
                // Later pages are requested with the same date filter as the current list.
                getFootprintList(currentCheckDate,pageNo);

            } else {
                showToast("已经是最后一页");
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        FootprintActivity.this.visibleItemCount = visibleItemCount;
        // Example: when rows 5 to 10 are visible, 5 + 6 - 1 = 10, which equals itemsLastIndex when
        // the adapter holds 11 rows.
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;

    }

    @Override
    public void onPause() {
        // The MapView has to be told about pause, resume and destroy along with the activity, so
        // each lifecycle method forwards to it.
        mMapView.onPause();//地图暂停
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();//地图恢复
        super.onResume();
        LogUtils.w("onresume :footprint 重新定位！");

        // Restarts a client that MyLocationListenner stopped after its fix. When coordinates were
        // supplied, no client exists and nothing happens.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();//需要调用，地图销毁时使用
        // Once mMapView is null, the listener's check drops any fix that still arrives.
        mMapView = null;
        if (mLocClient != null) {
            // The listener is unregistered before the client stops, so no later fix reaches this
            // activity.
            mLocClient.unRegisterLocationListener(mLocListener);
            mLocClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backToSign();
    }
}
