/*
 * Shows a finished inspection task's recorded route on a Baidu map. initView sets up the header
 * and map, then findRoutList sends the "taskid" intent extra with the stored username and
 * accessKey to the trace endpoint. A successful reply updates the step count and yields a JSON
 * array of coordinates, which is turned into LatLngs. addData then runs each point through
 * NoiseFilterUtil, thins long tracks with Douglas-Peucker, and draws a start marker, a polyline
 * and an end marker. The MapView is driven by the activity's lifecycle, and the location layer is
 * switched off before the view is destroyed.
 */
package info.jalnoria.taurus.ui.activity.managerinspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.entity.inspection.ManagerInspectionMapBean;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InspectManagerUserMapActivity extends BaseActivity {

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_right_img)
    ImageView includeHeadRightImg;
    // 百度地图工具类
    private MapUtil mapUtil = null;
    //百度地图
    @BindView(R.id.sign_bmap)
    MapView mMapView;
    //百度地图控制器
    private BaiduMap mBaiduMap;

    //经纬度
    private Double longitude = 0.0;
    private Double latitude = longitude;
    /**
     * Keeps the route overlay returned by addOverlay; it is set only when the track has two or
     * more points.
     */
    private Polyline mPolyline;

    // 坐标集合
    private List<InspectionProcess.coordinate> coordinates = new ArrayList<InspectionProcess.coordinate>();

    /**
     * Server coordinates in arrival order; findRoutList appends to it, and addData iterates it.
     */
    private List<LatLng> LatLngs = new ArrayList<>();
    /**
     * Replaced in addData by the LatLngs list itself, so points.get(0) in drawTrackLine is the
     * first server coordinate.
     */
    List<LatLng> points = new ArrayList<>();
    /**
     * Points that will be drawn; drawTrackLine adds every input point, and addData may swap in a
     * simplified list.
     */
    List<LatLng> goodPoints = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's resume and pause forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location layer is turned off before the MapView is destroyed.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Sets the header; the step text here comes from InspectionProcessUtil.mSteps and is
        // replaced by the server's stepNum once the trace loads.
        includeHeadTitle.setText("巡检轨迹");
        // 实例化百度地图
        mapUtil = MapUtil.getInstance();
        mapUtil.init((MapView) findViewById(R.id.sign_bmap));
        mapUtil.setCenter((MyApp) getApplicationContext());
        //当前步数
        includeHeadRight.setText(InspectionProcessUtil.mSteps + "步");
        //初始化地图
        initMap();
        // The task id travels in the intent under the "taskid" key and is sent to the server as
        // the "id" parameter.
        String taskId = getIntent().getStringExtra("taskid");
        findRoutList(taskId);


    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_log_inspect_map);

    }

    private void initMap() {
        // Enables the location layer with NORMAL mode and the default icon; addData later places
        // that indicator on the first track point.
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 改变map UI
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        mBaiduMap.setMyLocationConfiguration(config);
        // Resets NoiseFilterUtil's time state before any points are passed to filterNoise.
        NoiseFilterUtil.resetTime();
    }

    private void drawTrackLine(BDLocation location) {
        // Converts a BDLocation back to a LatLng and always keeps it in goodPoints, whatever the
        // filter call below does with it.
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        goodPoints.add(point);


        // Passes the first server point as the reference, the current point and the value 30; the
        // call returns nothing that is used here.
        NoiseFilterUtil.filterNoise(this, false, points.get(0), location, 30);
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        // Only the back view is handled; it finishes the activity and then plays the exit
        // animation.
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }

    //获得轨迹信息
    private void findRoutList(String taskid) {
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // If the network is unavailable, nothing is requested and no message is shown.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            // GET request with 50-second read and connect timeouts; the progress dialog shown
            // above is hidden in both onError and onResponse.
            OkHttpUtils.get().url(Constants.manager_inspection_get_trace)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("id", taskid)
                    .build().readTimeOut(50000).connTimeOut(50000)
                    .execute(new StringCallback() {
                                 @Override
                                 public void onError(Call call, Exception e, int id) {

                                     LogUtils.e(e.getMessage());
                                     hidePDialog();
                                     showToast(e.getMessage());
                                 }

                                 @Override
                                 public void onResponse(String response, int id) {
                                     hidePDialog();
                                     // An empty or malformed body ends the callback quietly, since
                                     // the dialog is already hidden.
                                     if (TextUtils.isEmpty(response)) {
                                         return;
                                     }
                                     if (!isGoodJson(response)) {
                                         return;
                                     }
                                     ManagerInspectionMapBean coordinateBean = JSON.parseObject(response, ManagerInspectionMapBean.class);
                                     if (coordinateBean != null) {
                                         String resCode = coordinateBean.getResCode();

                                         String resMsg = coordinateBean.getResMsg();
                                         // resCode "0" means success, "1" opens the login dialog,
                                         // and any other code shows the server's resMsg.
                                         if (TextUtils.equals("0", resCode)) {
                                             ManagerInspectionMapBean.ObjDTO obj = coordinateBean.getObj();
                                             if (obj != null) {
                                                 int stepNum = obj.getStepNum();
                                                 includeHeadRight.setText(stepNum + "步");

                                                 String points = obj.getPoints();
                                                 if (!TextUtils.isEmpty(points)) {
                                                     // The points field is a JSON array held inside a
                                                     // string; backslashes are stripped before parsing,
                                                     // so an escaped form such as [{\"lat\":…}] becomes
                                                     // plain JSON.
                                                     String mPoints = points.replace("\\", "");
                                                     if (!TextUtils.isEmpty(mPoints)) {
                                                         List<InspectionProcess.coordinate> latitudes1 = JSON.parseArray(mPoints, InspectionProcess.coordinate.class);
                                                         for (InspectionProcess.coordinate latitude : latitudes1) {
                                                             LatLng Latlng = new LatLng(latitude.getLat(), latitude.getLon());
                                                             LatLngs.add(Latlng);
                                                         }
                                                         addData();
                                                     }
                                                 } else {
                                                     // Shown only when the points string is empty; an obj
                                                     // of null shows nothing.
                                                     showToast("暂未查询到巡检轨迹");
                                                 }
                                             }

                                         } else if (TextUtils.equals("1", resCode)) {
                                             showLoginDialog(InspectManagerUserMapActivity.this);
                                         } else {
                                             showToast(resMsg);
                                         }
                                     }

                                 }
                             }

                    );
        }
    }

    private void addData() {
        // Makes points the same list as LatLngs rather than a copy, so drawTrackLine can read its
        // first element.
        points = LatLngs;
        for (LatLng latLngs : LatLngs) {
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(latLngs.latitude);
            bdLocation.setLongitude(latLngs.longitude);
            drawTrackLine(bdLocation);
        }

        // With no points, no camera move, marker or line is drawn.
        if (goodPoints != null && goodPoints.size() > 0) {
            // Only tracks of more than four points are simplified, using tolerance 5.0; a track of
            // three points is drawn as it came.
            if (goodPoints.size() > 4) {
                //道格拉斯普克算法
                goodPoints = DouglasPeuckerUtil.DouglasPeucker(goodPoints, 5.0);
            }
            MapStatus.Builder builder3 = new MapStatus.Builder();
            // Centres the camera on the start point at zoom 18.5 and moves the location indicator
            // there.
            builder3.target(goodPoints.get(0)).zoom(18.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder3.build()));

            MyLocationData locData = new MyLocationData.Builder()
                    .direction(0).latitude(goodPoints.get(0).latitude).longitude(goodPoints.get(0).longitude).build();
            mBaiduMap.setMyLocationData(locData);
            BitmapDescriptor startMarks = BitmapDescriptorFactory
                    .fromResource(R.mipmap.map_start);
            BitmapDescriptor mMarks = BitmapDescriptorFactory
                    .fromResource(R.mipmap.map_end);
            MarkerOptions mOption = new MarkerOptions()
                    .position(goodPoints.get(0)).icon(startMarks);
            mBaiduMap.addOverlay(mOption);
            // With a single point, only the start marker appears; with two or more, the line and
            // the end marker at the last point are added as well.
            if (goodPoints.size() > 1) {
                PolylineOptions ooPolyline = new PolylineOptions().width(10)
                        .color(0xAA379DFF).points(goodPoints);
                mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
                MarkerOptions mOptionEnd = new MarkerOptions()
                        .position(goodPoints.get(goodPoints.size() - 1)).icon(mMarks);
                mBaiduMap.addOverlay(mOptionEnd);
            }
        }
    }
}
