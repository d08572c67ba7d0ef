/*
 * Shows the recorded route of one inspection task on a Baidu map. initView reads the task id from
 * the launching intent, sends an HTTP GET for it and then prepares the map layer. When the reply
 * arrives, findRoutList turns its point list into LatLng values in LatLngs and calls addData.
 * addData feeds each point through drawTrackLine into goodPoints and thins that list. It then
 * centers the map on the first point and adds a start marker, the line and an end marker. The
 * header's step count first comes from InspectionProcessUtil.mSteps and is replaced by the
 * server's value.
 */
package info.jalnoria.taurus.ui.activity.inspection;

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
import com.alibaba.fastjson.JSONObject;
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
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InspectNewUserMapActivity extends BaseActivity {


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

    /**
     * Assigned in initMap, which initView calls right after starting the request; addData draws
     * every overlay through it.
     */
    private BaiduMap mBaiduMap;
    private Polyline mPolyline;
    private MapUtil mapUtil = null;
    private Double longitude = 0.0;
    private Double latitude = 0.0;
    private List<InspectionProcess.coordinate> coordinates = new ArrayList<>();
    /**
     * Raw points of the latest successful reply, in server order; cleared before each refill.
     */
    private List<LatLng> LatLngs = new ArrayList<>();
    /**
     * addData makes this refer to the same list as LatLngs; drawTrackLine passes its first entry
     * as the reference point for every call.
     */
    List<LatLng> points = new ArrayList<>();
    /**
     * Every point handed to drawTrackLine is appended here, and addData may then replace the list
     * with a simplified one; it is the only list drawn on the map.
     */
    List<LatLng> goodPoints = new ArrayList<>();

    @Override
    protected void initView() {
        includeHeadTitle.setText("巡检轨迹");
        mapUtil = MapUtil.getInstance();
        // Initialised with the same map view that initMap later reads through mMapView.
        mapUtil.init(findViewById(R.id.sign_bmap));
        MyApp myApp = (MyApp) getApplicationContext();
        mapUtil.setCenter(myApp);
        // Shows a locally held step count until onResponse replaces it with the server's value.
        includeHeadRight.setText(InspectionProcessUtil.mSteps + "步");
        // No check for a missing extra is made here; the value goes straight into the request.
        String taskid = getIntent().getStringExtra("taskid");
        // The request is only sent here; its reply is handled later in the callback, after initMap
        // below has run.
        findRoutList(taskid);
        initMap();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_log_inspect_map);
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // Normal mode with direction shown, and the SDK's default icon because the custom marker
        // is null.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Called once per screen, before any point reaches NoiseFilterUtil.filterNoise in addData.
        NoiseFilterUtil.resetTime();
    }


    private void drawTrackLine(BDLocation location) {
        // The point is kept before and regardless of the filter call below, so goodPoints holds
        // every received point until simplification.
        goodPoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
        // points.get(0) is the route's first point, so on the first call the same location is
        // passed as both reference and current point; false and 30 are passed through unchanged.
        NoiseFilterUtil.filterNoise(this, false, points.get(0), location, 30);
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        // Only the back button acts; a click on include_head_right, though bound to this method,
        // does nothing.
        if (view.getId() == R.id.include_head_goback) {
            finish();
            backOutAnimation();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and the onClick handler once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity itself, the reverse of the order in onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Turns off the location layer before the map view is torn down; mBaiduMap is still null
        // if initMap never ran.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void findRoutList(String taskid) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network the method returns quietly: no dialog, no toast, and the header keeps
        // the local step count.
        if (!RxNetUtils.isAvailable(this)) {
            return;
        }
        showPDialog();
        // Connect and read timeouts are both 50000 ms, that is 50 s.
        OkHttpUtils.get().url(Constants.inspect_points_query).addParams("username", username)
                .addParams("accessKey", accessKey).addParams("taskId", taskid)
                .build().readTimeOut(50000).connTimeOut(50000).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                // Failure hides the progress dialog and shows the exception message as a toast.
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                hidePDialog();
                // An empty or malformed body is ignored once the dialog is hidden.
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    JSONObject json = JSON.parseObject(response);
                    int code = json.getInteger("code");
                    String msg = json.getString("msg");
                    // code 0 carries data, 1 asks the user to log in again, 2 shows the server's
                    // msg; any other code does nothing.
                    if (code == 0) {
                        if (LatLngs != null) {
                            // Clearing before the refill keeps points from an earlier reply from
                            // mixing with these.
                            LatLngs.clear();
                        }
                        String data = json.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject = JSON.parseObject(data);
                            String step = jsonObject.getString("step");
                            String points = jsonObject.getString("points");
                            // Example: step "1200" shows as "1200步"; a reply without step shows
                            // "null步".
                            includeHeadRight.setText(step + "步");
                            if (!TextUtils.isEmpty(points)) {
                                List<InspectionProcess.coordinate> coordinates = JSON.parseArray(points, InspectionProcess.coordinate.class);
                                for (int i = 0; i < coordinates.size(); i++) {
                                    LatLng latLng = new LatLng(coordinates.get(i).getLat(), coordinates.get(i).getLon());
                                    //将当前的坐标点放到坐标集合
                                    LatLngs.add(latLng);
                                }
                                // Runs only when points is non-empty, after LatLngs holds every
                                // parsed coordinate.
                                addData();
                            } else {
                                showToast("暂无巡检轨迹");
                            }
                        } else {
                            showToast("暂无巡检轨迹");
                        }
                    } else if (code == 1) {
                        showLoginDialog(InspectNewUserMapActivity.this);
                    } else if (code == 2) {
                        showToast(msg);
                    }
                }
            }
        });
    }

    private void addData() {
        // points now refers to LatLngs itself, so points.get(0) in drawTrackLine is the first
        // received point.
        points = LatLngs;
        for (LatLng latLng : points) {
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(latLng.latitude);
            bdLocation.setLongitude(latLng.longitude);
            drawTrackLine(bdLocation);
        }
        // With no points nothing is drawn and no message is shown here.
        if (goodPoints != null && goodPoints.size() > 0) {
            // Simplification runs only for 5 or more points, with tolerance 5 passed to
            // DouglasPeucker; its result replaces goodPoints.
            if (goodPoints.size() > 4) {
                goodPoints = DouglasPeuckerUtil.DouglasPeucker(goodPoints, 5);
            }
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centres the camera on the first kept point at zoom 18.5.
            builder.target(goodPoints.get(0)).zoom(18.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Puts the location marker on the start point with heading 0.
            MyLocationData locDatas = new MyLocationData.Builder()
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(0)
                            .latitude(goodPoints.get(0).latitude)
                            .longitude(goodPoints.get(0).longitude)
                            .build();
            mBaiduMap.setMyLocationData(locDatas);
            BitmapDescriptor startDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_start);
            BitmapDescriptor endDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_end);
            MarkerOptions startMarkerOptions = new MarkerOptions().position(goodPoints.get(0)).icon(startDescriptor);
            mBaiduMap.addOverlay(startMarkerOptions);
            // A single point gets only the start marker; for example, 3 kept points give a line
            // through all 3 with the end marker on index 2.
            if (goodPoints.size() > 1) {

                PolylineOptions polylineOption = new PolylineOptions().width(10)
                        .color(0xAA379DFF).points(goodPoints);
                mPolyline = (Polyline) mBaiduMap.addOverlay(polylineOption);
                // 路线结束点
                MarkerOptions endMarkerOptions = new MarkerOptions().position(goodPoints.get(goodPoints.size() - 1)).icon(endDescriptor);
                mBaiduMap.addOverlay(endMarkerOptions);
            }

        }
    }
}
