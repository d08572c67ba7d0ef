/*
 * Loads the inspection track for the task id passed in the launching Intent and draws it on a map.
 * initView fills the header, sets up the map and its location layer, then sends an HTTP GET with
 * the stored username and accessKey. A success response updates the step count and parses the
 * track into LatLngs. addData copies those points into goodPoints through drawTrackLine and thins
 * them with Douglas-Peucker. It then centers the camera and location dot on the first point and
 * adds a start marker, plus a polyline and end marker when two or more points remain. The
 * lifecycle callbacks keep the MapView in step with the activity.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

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
import info.jalnoria.taurus.entity.inspection.NewInspectionTraceBean;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewInspectMapActivity extends BaseActivity {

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
    @BindView(R.id.sign_bmap)
    MapView mMapView;

    private BaiduMap mBaiduMap;
    private Polyline mPolyline;

    private MapUtil mapUtil = null;
    /**
     * latitude is initialized from longitude, so both start at 0.0.
     */
    private Double longitude = 0.0, latitude = longitude;
    private List<InspectionProcess.coordinate> coordinates = new ArrayList<>();
    /**
     * Filled by the trace response in server order, one LatLng per coordinate built from its lat
     * and lon; addData later aliases it as points.
     */
    private List<LatLng> LatLngs = new ArrayList<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_log_inspect_map);
    }

    @Override
    protected void initView() {
        includeHeadTitle.setText("巡检轨迹");
        mapUtil = MapUtil.getInstance();
        // 地图初始化
        mapUtil.init((MapView) findViewById(R.id.sign_bmap));
        /*定位到中心位置*/
        MyApp myApp = (MyApp) getApplicationContext();
        mapUtil.setCenter(myApp);
        // 搞一搞步骤次数
        includeHeadRight.setText(InspectionProcessUtil.mSteps + "步");

        // initMap runs before the request, so mBaiduMap is already set when the asynchronous
        // response reaches addData.
        initMap();
        findRoutList(getIntent().getStringExtra("taskid"));
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode with direction enabled and no custom marker icon; addData later places this
        // location dot on the first track point.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        mBaiduMap.setMyLocationConfiguration(myLocationConfiguration);
        // Called before any track point reaches NoiseFilterUtil.filterNoise in drawTrackLine.
        NoiseFilterUtil.resetTime();
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initData() {
    }

    /**
     * The back button finishes the activity and then runs the exit animation.
     */
    @OnClick({R.id.include_head_right, R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onClick through NewInspectMapActivity_ViewBinding, using
        // the window's decor view as the root.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the MapView, which the map SDK needs in order to
        // resume, pause and release its rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mBaiduMap stays null if initMap never ran, so the location layer is only disabled when
        // it was set up.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    // 航迹
    private void findRoutList(String taskId) {
        // Both credentials default to an empty string when nothing is stored.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Without a network the method returns before showing the progress dialog, so the map
        // stays empty and no message appears.
        if (!RxNetUtils.isAvailable(this)) {
            return;
        }
        // The dialog is hidden in both onError and onResponse.
        showPDialog();
        OkHttpUtils
                .get()
                .url(Constants.inspection_2022_get_task_trace)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id", taskId)
                .build()
                .readTimeOut(50000)
                .connTimeOut(50000)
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
                        //解析有关
                        if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                            return;
                        }
                        NewInspectionTraceBean bean = JSON.parseObject(response, NewInspectionTraceBean.class);
                        if (bean == null) {
                            return;
                        }
                        String resCode = bean.getResCode();
                        String resMsg = bean.getResMsg();
                        // resCode "0" is success, "1" opens the login dialog, and any other code
                        // shows resMsg as a toast.
                        if (TextUtils.equals("0", resCode)) {
                            //成功
                            NewInspectionTraceBean.ObjDTO obj = bean.getObj();
                            if (obj != null) {
                                int insSteps = obj.getInsSteps();
                                includeHeadRight.setText(insSteps + "步");
                                /*轨迹坐标*/
                                String traceJsonafter = obj.getInsTrack() == null ? "" : obj.getInsTrack().replace("\\", "");
                                if (!TextUtils.isEmpty(traceJsonafter)) {
                                    List<InspectionProcess.coordinate> xinCoordinateList = JSON.parseArray(traceJsonafter, InspectionProcess.coordinate.class);
                                    for (InspectionProcess.coordinate coordinate : xinCoordinateList) {
                                        LatLngs.add(new LatLng(coordinate.getLat(), coordinate.getLon()));
                                    }
                                    // Runs only for a non-empty track string; an empty parsed
                                    // array reaches addData with no new points.
                                    addData();
                                }
                            }
                        } else if (TextUtils.equals("1", resCode)) {
                            showLoginDialog(NewInspectMapActivity.this);
                        } else {
                            showToast(resMsg);
                        }
                    }
                });
    }

    private void addData() {
        // points aliases LatLngs rather than copying it, and drawTrackLine reads points.get(0),
        // which holds because the loop only runs while points has elements.
        points = LatLngs;
        for (LatLng latLng : points) {
            BDLocation location = new BDLocation();
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            //简单画线
            drawTrackLine(location);
        }
        if (goodPoints != null && goodPoints.size() > 0) {
            // Simplification with tolerance 5.0 runs only above four points; a track of 3 or 4
            // points is drawn unchanged, while one of 200 is thinned first.
            if (goodPoints.size() > 4) {
                //道格拉斯算法抽稀
                goodPoints = DouglasPeuckerUtil.DouglasPeucker(goodPoints, 5.0);
            }
            //地图移动
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centers the camera on the first kept point at zoom 18.5, animated.
            builder.target(goodPoints.get(0)).zoom(18.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            MyLocationData myposition = new MyLocationData.Builder().direction(0).
                    latitude(goodPoints.get(0).latitude).
                    longitude(goodPoints.get(0).longitude).
                    build();
            mBaiduMap.setMyLocationData(myposition);
            BitmapDescriptor bitmap_start = BitmapDescriptorFactory.fromResource(R.mipmap.map_start);
            BitmapDescriptor bitmap_end = BitmapDescriptorFactory.fromResource(R.mipmap.map_end);
            MarkerOptions startOptions = new MarkerOptions()
                    .position(goodPoints.get(0))
                    .icon(bitmap_start);
            mBaiduMap.addOverlay(startOptions);
            // A polyline needs at least two points, so a single-point track shows only the start
            // marker.
            if (goodPoints.size() > 1) {
                PolylineOptions polylineOption = new PolylineOptions().width(10).color(0xAA379DFF)
                        .points(goodPoints);
                mPolyline = (Polyline) mBaiduMap.addOverlay(polylineOption);
                MarkerOptions markerOptions = new MarkerOptions().position(goodPoints.get(goodPoints.size() - 1)).icon(bitmap_end);
                mBaiduMap.addOverlay(markerOptions);
            }
        }
    }

    /**
     * points is replaced by LatLngs in addData; goodPoints collects each drawn point and is later
     * replaced by its simplified copy.
     */
    List<LatLng> points = new ArrayList<>();
    List<LatLng> goodPoints = new ArrayList<>();

    //画线
    private void drawTrackLine(BDLocation location) {

        // Appends the point to goodPoints, then hands the location to filterNoise with the first
        // track point as reference and 30 as its last argument.
        LatLng newPoint = new LatLng(location.getLatitude(), location.getLongitude());
        goodPoints.add(newPoint);
        NoiseFilterUtil.filterNoise(this, false, points.get(0), location, 30);
    }

}
