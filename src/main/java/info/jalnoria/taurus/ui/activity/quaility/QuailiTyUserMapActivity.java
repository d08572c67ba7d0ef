/*
 * Shows one inspection task's walked route on a Baidu map. initView prepares the map and, when a
 * "taskid" extra is present, findRoutList posts the stored credentials and that id as JSON. A
 * success reply puts the step count in the header and keeps the reply object in objDTO. initMap
 * then cleans its coordinate string into mpoints and starts DrawLineAsync, whose worker thread
 * runs drawPoints to parse the points, pass each through drawTrackLine into goodPoints and thin
 * them. The map overlays are changed only inside a runOnUiThread block, and MapView is forwarded
 * resume, pause and destroy from the matching activity callbacks.
 */
package info.jalnoria.taurus.ui.activity.quaility;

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
import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class QuailiTyUserMapActivity extends BaseActivity {


    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_right_img)
    ImageView includeHeadRightImg;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    private MapUtil mapUtil = null;

    private BaiduMap mBaiduMap;
    /**
     * Created once in initView. An AsyncTask instance can execute only once, so if startDrawMap
     * were reached a second time for the same activity, execute would throw IllegalStateException.
     */
    private DrawLineAsync drawLineAsync;

    private Double longitude = 0.0;
    private Double latitude = 0.0;
    private List<InspectionProcess.coordinate> coordinates = new ArrayList<>();
    private List<LatLng> LatLngs = new ArrayList<>();
    private String mpoints = "";

    /**
     * After drawPoints assigns LatLngs to this field, both names refer to the same list, so
     * clearing either one clears both.
     */
    List<LatLng> points = new ArrayList<>();
    /**
     * Every parsed point is appended here by drawTrackLine and the list is never cleared. After
     * thinning it holds the list that the UI-thread block draws.
     */
    List<LatLng> goodPoints = new ArrayList<>();
    private ManagerInspectionMapBean.ObjDTO objDTO;
    @BindView(R.id.sign_bmap)
    MapView mMapView;

    private Polyline mPolyline;

    @Override
    protected void initView() {
        includeHeadTitle.setText("巡检轨迹");
        initBDMap();
        drawLineAsync = new DrawLineAsync();
        String taskid = getIntent().getStringExtra("taskid");
        if (!TextUtils.isEmpty(taskid)) {
            findRoutList(taskid);
        } else {
            includeHeadRight.setText("0步");
            showToast("暂未查询到巡检轨迹");
        }
    }

    /**
     * Centres the map through MapUtil on the position held by the application. It then turns on
     * the my-location layer with the normal mode, a direction arrow and the SDK's default icon;
     * drawPoints later fills this layer with the first route point.
     */
    private void initBDMap() {
        mapUtil = MapUtil.getInstance();
        mapUtil.init((MapView) findViewById(R.id.sign_bmap));
        mapUtil.setCenter((MyApp) getApplicationContext());//以用户当前位置定位地图中心点
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;//定位显示模式为普通
        boolean enableDirection = true;//显示方向
        BitmapDescriptor customMarker = null;//默认定位图标
        MyLocationConfiguration configuration = new MyLocationConfiguration(locationMode, enableDirection, customMarker);

        mBaiduMap.setMyLocationConfiguration(configuration);
    }

    /**
     * Posts a JSON body with username, accessKey and id, using 60-second read and connect
     * timeouts. If the network check fails, nothing is sent and no message is shown. resCode "0"
     * with an object leads to initMap, "1" opens the login dialog and any other code shows resMsg.
     * An empty or malformed body, or a null parse result, is ignored once the dialog has closed.
     */
    private void findRoutList(String taskId) {

        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        map.put("accessKey", accessKey);
        map.put("id", taskId);
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.postString().url(Constants.getQualityTaskLatLonAndStep).content(new Gson().toJson(map))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().readTimeOut(60 * 1000).connTimeOut(60 * 1000).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    // The progress dialog is hidden before the error toast, so a failed request
                    // does not leave the spinner showing.
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    hidePDialog();
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        ManagerInspectionMapBean managerInspectionMapBean =
                                JSON.parseObject(response, ManagerInspectionMapBean.class);
                        if (managerInspectionMapBean != null) {
                            String resCode = managerInspectionMapBean.getResCode();
                            String resMsg = managerInspectionMapBean.getResMsg();
                            if (TextUtils.equals("0", resCode)) {
                                objDTO = managerInspectionMapBean.getObj();
                                if (objDTO != null) {
                                    int stepCount = objDTO.getStepCount();
                                    // The header shows the step count with a 步 suffix; for
                                    // example, a stepCount of 1200 is shown as "1200步".
                                    includeHeadRight.setText(stepCount + "步");
                                    initMap();
                                } else {
                                    includeHeadRight.setText("0步");
                                    showToast("暂未查询到巡检轨迹");
                                }
                            } else if (TextUtils.equals("1", resCode)) {
                                showLoginDialog(QuailiTyUserMapActivity.this);
                            } else {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_log_inspect_map);
    }


    private void initMap() {
        if (objDTO != null) {
            // resetTime is called before any point reaches NoiseFilterUtil.filterNoise, so each
            // drawing run starts from the utility's reset state.
            NoiseFilterUtil.resetTime();
            String latLon = objDTO.getLatLon();
            if (!TextUtils.isEmpty(latLon)) {
                // Backslashes are stripped so the string can be parsed as a JSON array; for
                // example, [{\"lat\":1}] becomes [{"lat":1}].
                mpoints = latLon.replace("\\", "");
                if (!TextUtils.isEmpty(mpoints)) {
                    startDrawMap();
                } else {
                    showToast("暂未查询到巡检轨迹");
                }
            } else {
                showToast("暂未查询到巡检轨迹");
            }
        }
    }

    /**
     * Runs on the AsyncTask worker thread. It parses mpoints into coordinate objects, rebuilds
     * LatLngs from their getLat and getLon values, and passes each point to drawTrackLine, which
     * appends it to goodPoints.
     */
    private void drawPoints() {
        List<InspectionProcess.coordinate> instructList = JSON.parseArray(mpoints, InspectionProcess.coordinate.class);
        if (LatLngs != null) {
            LatLngs.clear();
        } else {
            LatLngs = new ArrayList<>();
        }

        if (points != null) {
            points.clear();
        }

        for (InspectionProcess.coordinate instruct : instructList) {
            LatLngs.add(new LatLng(instruct.getLat(), instruct.getLon()));
        }
        // points now refers to the LatLngs list itself, so points.get(0) inside drawTrackLine is
        // the first parsed point.
        points = LatLngs;

        for (LatLng latLng : points) {
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(latLng.latitude);
            bdLocation.setLongitude(latLng.longitude);
            drawTrackLine(bdLocation);
        }

        // With no points, nothing is added to the map; only the waiting dialog closes afterwards,
        // in onPostExecute.
        if (goodPoints != null && goodPoints.size() > 0) {
            // 抽稀
            if (goodPoints.size() > 4) {
                // Lists of four or fewer points are drawn as parsed. Longer lists are replaced by
                // the result of DouglasPeuckerUtil.DouglasPeucker called with the argument 5.
                goodPoints = DouglasPeuckerUtil.DouglasPeucker(goodPoints, 5);
            }

            // The map may only be changed on the UI thread; this method runs in doInBackground.
            runOnUiThread(new Runnable() {
                // The runnable reads the goodPoints field when it runs on the UI thread, after the
                // thinning above has reassigned it.
                @Override
                public void run() {
            MapStatus.Builder builder = new MapStatus.Builder();
            // The camera centres on the first route point at zoom 18.5.
            builder.target(goodPoints.get(0)).zoom(18.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            // 描述定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0)
                    .latitude(goodPoints.get(0).latitude)
                    .longitude(goodPoints.get(0).longitude)
                    .build();
            //显示定位数据
            mBaiduMap.setMyLocationData(locData);

            //绘制起点
            BitmapDescriptor start_iconBG = BitmapDescriptorFactory.fromResource(R.mipmap.map_start);
            BitmapDescriptor end_iconBG = BitmapDescriptorFactory.fromResource(R.mipmap.map_end);
            MarkerOptions option_start = new MarkerOptions()
                    .position(goodPoints.get(0))
                    .icon(start_iconBG);
            mBaiduMap.addOverlay(option_start);

            // A polyline needs at least two points, so a one-point route gets only the start
            // marker and no line or end marker.
            if (goodPoints.size() > 1) {
                // The colour is ARGB: an alpha of 0xAA (170 of 255) makes the width-10 blue line
                // partly transparent over the map.
                PolylineOptions ooPolyline = new PolylineOptions().width(10)
                        .color(0xAA379DFF).points(goodPoints);
                mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);

                //绘制终点
                MarkerOptions option_end = new MarkerOptions()
                        .position(goodPoints.get(goodPoints.size() - 1))
                        .icon(end_iconBG);

                mBaiduMap.addOverlay(option_end);
            }
                }
            });
        }


    }


    /**
     * execute runs onPreExecute on the UI thread to show the dialog, then drawPoints in the
     * background, then onPostExecute to close the dialog.
     */
    private void startDrawMap() {
        if (drawLineAsync != null) {
            drawLineAsync.execute();
        }
    }

    /**
     * Each point is added to goodPoints before filterNoise is called. filterNoise receives this
     * activity, false, the first parsed point, the location and 30, and any value it returns is
     * not used here.
     */
    private void drawTrackLine(BDLocation loaction) {
        LatLng llNew = new LatLng(loaction.getLatitude(),
                loaction.getLongitude());

        goodPoints.add(llNew);
        boolean isNeed = false;
        NoiseFilterUtil.filterNoise(this, isNeed, points.get(0), loaction, 30);
    }


    /**
     * Only the back view is handled; clicks on the step-count header fall through the switch with
     * no effect.
     */
    @OnClick({R.id.include_head_right, R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                if (drawLineAsync != null && drawLineAsync.isCancelled()) {
                    drawLineAsync.cancel(true);
                }
                finish();
                backOutAnimation();
                break;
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
        // The map is resumed after the activity's own resume, as MapView expects the activity
        // lifecycle to be forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause runs.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The my-location layer is switched off before the MapView is destroyed, and only when
        // initBDMap has set mBaiduMap.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Parameters, progress and result are all String. Only the result is used: null when the task
     * was cancelled, "" otherwise.
     */
    class DrawLineAsync extends AsyncTask<String, String, String> {
        private WaitingDialog waitingDialog;

        public DrawLineAsync() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Any dialog left from an earlier run is dismissed before a new centred one is shown.
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            waitingDialog = new WaitingDialog(QuailiTyUserMapActivity.this, Gravity.CENTER);
            waitingDialog.setText("正在绘制巡检轨迹，请稍候");
            waitingDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            QuailiTyUserMapActivity.this.drawPoints();
            // Cancellation is checked only after drawPoints returns, so a drawing run already in
            // progress is not interrupted.
            if (isCancelled()) {
                return null;
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }

        @Override
        protected void onPostExecute(String s) {
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }

        }
    }
}
