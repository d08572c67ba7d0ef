/*
 * Shows the stored inspection route for a given id on a Baidu map. initView prepares the map and,
 * if a task id was passed, requests the trace. A successful reply stores its obj in objDTO, shows
 * the step count and calls initMap. initMap cleans the points string and starts DrawLineAsync,
 * whose background run parses the points and fills LatLngs, points and goodPoints. It then
 * simplifies the route and posts the marker and line drawing to the UI thread. The back button
 * cancels that task before closing.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;
import info.jalnoria.taurus.widget.mydialog.WaitingDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InspectUserMapActivity extends BaseActivity {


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
    private Double longitude = 0.0;
    private Double latitude = 0.0;

    private List<InspectionProcess.coordinate> coordinates = new ArrayList<>();
    private List<LatLng> LatLngs = new ArrayList<>();
    /**
     * Points JSON from the reply with every backslash removed; set in initMap and parsed by
     * drawPoints.
     */
    private String mpoints = "";
    List<LatLng> points = new ArrayList<>();
    /**
     * Appended on the worker thread by drawTrackLine, then read by the Runnable that drawPoints
     * posts to the UI thread.
     */
    List<LatLng> goodPoints = new ArrayList<>();

    /**
     * Payload of the last successful reply; initMap does nothing while it is null.
     */
    private ManagerInspectionMapBean.ObjDTO objDTO;
    /**
     * Created once in initView; an AsyncTask instance can execute only once, so only the first
     * startDrawMap call draws anything.
     */
    private DrawLineAsync drawLineAsync;

    @Override
    protected void initView() {
        includeHeadTitle.setText("巡检轨迹");
        initBDMap();
        drawLineAsync = new DrawLineAsync();
        String taskid = getIntent().getStringExtra("taskid");
        // With no id no request is made: the header shows 0 steps and a toast reports that no
        // trace was found.
        if (!TextUtils.isEmpty(taskid)) {
            findRoutList(taskid);
        } else {
            includeHeadRight.setText("0步");
            showToast("暂未查询到巡检轨迹");
        }
    }

    private void initBDMap() {
        mapUtil = MapUtil.getInstance();
        // 百度地图
        mapUtil.init(findViewById(R.id.sign_bmap));
        MyApp myApp = (MyApp) getApplicationContext();
        mapUtil.setCenter(myApp);
        // Same view that mapUtil was initialised with above.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
    }

    private void findRoutList(String taskid) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Without network the method returns quietly, showing neither dialog nor toast.
        if (!RxNetUtils.isAvailable(this)) {
            return;
        }
        showPDialog();

        // Sends the id under the name "id", with 60000 ms (60 s) connect and read timeouts.
        OkHttpUtils.get().url(Constants.manager_inspection_get_trace).addParams("username", username)
                .addParams("accessKey", accessKey).addParams("id", taskid).build().readTimeOut(60000)
                .connTimeOut(60000).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                // An empty or malformed body is dropped silently once the dialog is hidden.
                if (!TextUtils.isEmpty(response)
                        && isGoodJson(response)) {
                    ManagerInspectionMapBean bean = JSON.parseObject(response, ManagerInspectionMapBean.class);
                    if (bean != null) {
                        String resCode = bean.getResCode();
                        String resMsg = bean.getResMsg();
                        // resCode is compared as text: "0" is success, "1" asks for a new login,
                        // and any other value shows resMsg.
                        if (TextUtils.equals("0", resCode)) {
                            objDTO = bean.getObj();
                            // Success without obj is treated like an empty trace: 0 steps and a
                            // toast.
                            if (objDTO != null) {
                                int step = objDTO.getStepNum();
                                includeHeadRight.setText(step + "步");
                                initMap();
                            } else {
                                includeHeadRight.setText("0步");
                                showToast("暂未查询到巡检轨迹");
                            }
                        } else if (TextUtils.equals("1", resCode)) {
                            showLoginDialog(InspectUserMapActivity.this);
                        } else {
                            showToast(resMsg);
                        }
                    }

                }
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_log_inspect_map);
    }

    private void initMap() {
        if (objDTO == null) {
            return;
        }
        // Called before the points are parsed, so it happens once per draw.
        NoiseFilterUtil.resetTime();
        String points = objDTO.getPoints();
        if (TextUtils.isEmpty(points)) {
            showToast("暂未查询到巡检轨迹");
            return;
        } else {
            // Strips every backslash, so an escaped array such as [{\"lat\":1}] becomes plain JSON
            // that parseArray can read.
            mpoints = points.replace("\\", "");
            // A string made only of backslashes ends up empty and is treated as having no trace.
            if (TextUtils.isEmpty(mpoints)) {
                showToast("暂未查询到巡检轨迹");
                return;
            }
        }
        startDrawMap();
    }

    private void drawPoints() {
        // Runs on the AsyncTask's worker thread, called from doInBackground.
        List<InspectionProcess.coordinate> coordinateList = JSON.parseArray(mpoints, InspectionProcess.coordinate.class);
        // LatLngs is emptied or created so points from an earlier run are not kept.
        if (LatLngs != null) {
            LatLngs.clear();
        } else {
            LatLngs = new ArrayList<>();
        }
        // points may already refer to LatLngs from an earlier run, in which case this clears that
        // same list.
        if (points != null) {
            points.clear();
        }
        for (InspectionProcess.coordinate c : coordinateList) {
            LatLng latLng = new LatLng(c.getLat(), c.getLon());
            //将当前的坐标点放到坐标集合
            LatLngs.add(latLng);
        }
        // points becomes the same list as LatLngs, so points.get(0) in drawTrackLine is the first
        // parsed point.
        points = LatLngs;
        for (LatLng latLng : points) {
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(latLng.latitude);
            bdLocation.setLongitude(latLng.longitude);
            drawTrackLine(bdLocation);
        }
        if (goodPoints != null && goodPoints.size() > 0) {
            // Simplification runs only for 5 or more points, with tolerance 5; the result replaces
            // goodPoints before the UI Runnable reads it.
            if (goodPoints.size() > 4) {
                goodPoints = DouglasPeuckerUtil.DouglasPeucker(goodPoints, 5);
            }
            // The map may only be changed on the UI thread; this method runs in doInBackground.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            // goodPoints is read when the Runnable runs, so it sees the simplified list stored
            // above.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(goodPoints.get(0)).zoom(18.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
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
            // The line and end marker need at least two kept points; a single point shows only the
            // start marker.
            if (goodPoints.size() > 1) {

                PolylineOptions polylineOption = new PolylineOptions().width(10)
                        .color(0xAA379DFF).points(goodPoints);
                mPolyline = (Polyline) mBaiduMap.addOverlay(polylineOption);
                // 路线结束点
                MarkerOptions endMarkerOptions = new MarkerOptions().position(goodPoints.get(goodPoints.size() - 1)).icon(endDescriptor);
                mBaiduMap.addOverlay(endMarkerOptions);
            }
                }
            });
        }
    }

    private void startDrawMap() {
        if (drawLineAsync != null) {
            // execute first runs onPreExecute on the UI thread, then drawPoints on a worker
            // thread.
            drawLineAsync.execute();
        }
    }

    private void drawTrackLine(BDLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        goodPoints.add(latLng);
        // Every point is kept in goodPoints regardless of this call; points.get(0) is the route's
        // first point and false and 30 pass through unchanged.
        NoiseFilterUtil.filterNoise(this, false, points.get(0), location, 30);
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                // cancel(true) may interrupt the running draw; finish follows whether or not
                // drawing had completed.
                if (drawLineAsync != null && !drawLineAsync.isCancelled()) {
                    drawLineAsync.cancel(true);
                }
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                break;
        }
    }

    @Override
    protected void initListen() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Runs drawPoints in the background while a waiting dialog is shown; its String type arguments
     * carry no data.
     */
    class DrawLineAsync extends AsyncTask<String, String, String> {
        private WaitingDialog waitingDialog;

        public DrawLineAsync() {

        }

        @Override
        protected String doInBackground(String... strings) {
            drawPoints();
            // After a cancel, AsyncTask calls onCancelled instead of onPostExecute, whatever is
            // returned here.
            if (isCancelled()) {
                return null;
            }
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Dismisses any dialog left from before so that only one is shown.
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            waitingDialog = new WaitingDialog(InspectUserMapActivity.this, Gravity.CENTER);
            waitingDialog.setText("正在绘制巡检轨迹，请稍候");
            waitingDialog.show();
        }


        @Override
        protected void onProgressUpdate(String... values) {

        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread after a completed, uncancelled draw and removes the waiting
            // dialog.
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
        }
    }

}
