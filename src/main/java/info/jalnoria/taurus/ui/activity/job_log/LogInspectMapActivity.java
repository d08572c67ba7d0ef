/*
 * Shows a recorded inspection track on a Baidu map. initView parses the "points" intent extra from
 * JSON into coordinates and converts them, in order, to LatLng. It then calls initMap, which
 * passes each point through drawTrackLine into goodPoints, thins longer tracks and centers the map
 * on the first kept point. initMap also draws start and end markers joined by a polyline. Points
 * are filtered only for records dated before a fixed cutoff, read from the "date" extra, and the
 * MapView is forwarded the activity's resume, pause and destroy events.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.os.Bundle;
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

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检轨迹
 */
public class LogInspectMapActivity extends BaseActivity {

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_right_img)
    ImageView includeHeadRightImg;
    @BindView(R.id.sign_bmap)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    private MapUtil mapUtil = null;
    private Double longitude = 0.0;
    private Double latitude = longitude;


    /**
     * Replaced wholesale in initView by the parsed extra and may be null there, which initView
     * treats as no track.
     */
    private List<InspectionProcess.coordinate> coordinates = new ArrayList<>();
    private List<LatLng> LatLngs = new ArrayList<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_log_inspect_map);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        includeHeadTitle.setText("巡检轨迹");

        //接收数据
        String points = getIntent().getStringExtra("points");
        coordinates = JSON.parseArray(points, InspectionProcess.coordinate.class);

        //初始化地图
        mapUtil = MapUtil.getInstance();
        mapUtil.init((MapView) findViewById(R.id.sign_bmap));
        mapUtil.setCenter((MyApp) getApplicationContext());

        // Only a null result counts as no record; an empty array still reaches initMap, which then
        // draws nothing and shows no toast because goodPoints stays empty.
        if (coordinates != null) {
            for (int i = 0; i < coordinates.size(); i++) {
                LatLngs.add(new LatLng(coordinates.get(i).getLat(), coordinates.get(i).getLon()));
            }
            //绘制轨迹
            initMap();

        } else {

            showToast("没有巡检轨迹记录");
        }



    }

    @Override
    protected void initListen() {

    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        mBaiduMap.setMyLocationConfiguration(config);

        // points becomes the same list as LatLngs, not a copy, so the points.get(0) in
        // drawTrackLine is the first recorded point.
        points = LatLngs;

        //绘制轨迹方法
        NoiseFilterUtil.resetTime();
        // Points are fed to drawTrackLine in recorded order, after the filter reset above. Each
        // one is wrapped in a BDLocation because drawTrackLine and the noise filter take a
        // location rather than a LatLng.
        for (LatLng point : points) {
            BDLocation location = new BDLocation();
            location.setLatitude(point.latitude);
            location.setLongitude(point.longitude);
            drawTrackLine(location);
        }

        if (goodPoints != null && goodPoints.size() > 0) {
            // 轨迹点大于4，画好抽稀轨迹
            if (goodPoints.size() > 4) {
                // Douglas-Peucker simplification drops points lying within the 5.0 tolerance of
                // the line between kept neighbours. Tracks of four or fewer points are drawn as
                // they are, so 4 points stay 4 while 20 may shrink.
                goodPoints = DouglasPeuckerUtil.DouglasPeucker(goodPoints, 5.0);
            }

            // 将地图移到第一个经纬度点
            MapStatus.Builder builder = new MapStatus.Builder();
            // The camera goes to the first kept point at zoom 18.5, and the my-location marker is
            // placed on that same point with heading 0, so the location layer shows the track
            // start rather than the device position.
            builder.target(goodPoints.get(0)).zoom(18.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MyLocationData locData = new MyLocationData.Builder().direction(0).latitude(goodPoints.get(0).latitude).longitude(goodPoints.get(0).longitude).build();
            mBaiduMap.setMyLocationData(locData);


            BitmapDescriptor startBD = BitmapDescriptorFactory.fromResource(R.mipmap.map_start);
            BitmapDescriptor endBD = BitmapDescriptorFactory.fromResource(R.mipmap.map_end);

            MarkerOptions ooA = new MarkerOptions().position(goodPoints.get(0)).icon(startBD);
            mBaiduMap.addOverlay(ooA);

            // A single kept point gets only the start marker; the polyline and the end marker need
            // at least two points, and with exactly two the line is one segment.
            if (goodPoints.size() > 1) {
                PolylineOptions ooPolyline = new PolylineOptions().width(10).color(0xAA379DFF).points(goodPoints);
                mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);

                ooA = new MarkerOptions().position(goodPoints.get(goodPoints.size() - 1)).icon(endBD);
                mBaiduMap.addOverlay(ooA);
            }
        }
    }

    /**
     * points refers to LatLngs once initMap runs; goodPoints receives the kept points in input
     * order and is what gets drawn.
     */
    List<LatLng> points = new ArrayList<>();
    List<LatLng> goodPoints = new ArrayList<>();
    private Polyline mPolyline;

    //轨迹优化器
    private void drawTrackLine(BDLocation location) {
        // Appends the location to goodPoints when it passes the check below, keeping input order;
        // points must hold at least one element, which initMap's loop guarantees.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        // 2020-09-07 及之后的记录不做筛选
        String date = getIntent().getStringExtra("date");
        // The "date" extra is parsed as yyyy-MM-dd on every call. A record on or after the cutoff
        // keeps every point, and a date equal to the cutoff compares equal and passes. An older
        // record keeps a point only when filterNoise, given the first recorded point as reference
        // and 30 as its limit, returns non-null.
        if (TimeUtil.getDateWithFormat(date, "yyyy-MM-dd").getTime()
                >= TimeUtil.getDateWithFormat("2020-09-07", "yyyy-MM-dd").getTime()) {
            goodPoints.add(latLng);
        } else {
            // 点位质量偏差筛选
            if (NoiseFilterUtil.filterNoise(LogInspectMapActivity.this, false, points.get(0), location, 30) != null) {
                goodPoints.add(latLng);
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView must be told of resume, pause and destroy so it can start and stop its
        // rendering with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mBaiduMap is set only in initMap, which is skipped when no coordinates were parsed, so
        // it can still be null here.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        super.onDestroy();
    }



    @OnClick({R.id.include_head_right, R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {

            // The right header button is bound to this handler but does nothing here.
            case R.id.include_head_right:

                break;

            case R.id.include_head_goback:
                // Finishes first, then runs the base class's exit animation.
                LogInspectMapActivity.this.finish();
                backOutAnimation();

                break;
        }
    }


}
