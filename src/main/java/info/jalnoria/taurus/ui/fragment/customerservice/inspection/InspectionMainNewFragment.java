/*
 * Shows the signed-in user's to-do inspection tasks in a list and moves one selected task through
 * start, finish and forced end by posting it to the server. getTodoTask fills
 * inspectionProcessList, which the adapter displays. Tapping an item stores it in mProcess, caches
 * it in ACache and calls refreshView, which sets the buttons, the status text and the
 * mInspectState flag. The action buttons all lead to btnExecuteTask, which sends the task status
 * with the step count and track points held in the static InspectionProcessUtil fields, clears
 * those fields on success, then reloads the list, opens InspectionTaskNewActivity or finishes the
 * host activity. EventBus registration follows the resume/pause cycle so refresh events reload the
 * list, and a Baidu location client feeds a start-position map dialog.
 */
package info.jalnoria.taurus.ui.fragment.customerservice.inspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.todo.ProcessAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.event.Event_Change_TraceServer;
import info.jalnoria.taurus.event.Event_Refresh_InspectProcess;
import info.jalnoria.taurus.ui.activity.inspection.InspectionActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionTaskNewActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.cache.ACache;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新巡检
 * 先获取我待办的巡检任务列表
 * 根据id进入具体巡检任务
 */

public class InspectionMainNewFragment extends BaseFragment {
    @BindView(R.id.taskName)
    TextView taskName;
    @BindView(R.id.ins_status)
    TextView insStatus;
    @BindView(R.id.right_mask)
    ImageView rightMask;
    @BindView(R.id.but_start)
    Button butStart;
    @BindView(R.id.but_end)
    Button butEnd;//强制结束巡检
    @BindView(R.id.bt_ll)
    LinearLayout btLl;
    @BindView(R.id.history)
    TextView history;
    @BindView(R.id.recyclerView_process)
    RecyclerView mRecyclerView;

    private ProcessAdapter mAdapter;
    /**
     * Current task, set by an item tap or by getTodoTaskOld and read by every action; while it is
     * null, btnExecuteTask only shows a toast.
     */
    private InspectionProcess mProcess;//巡检过程
    /**
     * Decides whether the start button shows the finish confirmation or sends at once, and whether
     * the mask or a status tap opens the task screen.
     */
    private boolean mInspectState = false;//巡检进行中
    private boolean isForceEnd = false;//强制结束巡检状态
    private int inspectionType;
    Unbinder unbinder;
    //巡检任务列表数据
    List<InspectionProcess> inspectionProcessList = new ArrayList<>();
    // 巡检报备备注
    private String mRemarks = "";
    AlertDialog startDg;
    private MapUtil mapUtil = null;
    private Double longitude = 0.00;
    private Double latitude = 0.00;
    private List<InspectionProcess.coordinate> coordinates = new ArrayList<>();
    //定位直接获取的位置点
    private List<LatLng> LatLngs = new ArrayList<>();
    private BaiduMap mBaiduMap;
    /**
     * Created lazily by the first getCurrentLocationGps call and stopped in onDestroy.
     */
    private LocationClient mLocClient;
    /**
     * Set only when the start dialog is inflated; until then initMap returns at once.
     */
    private MapView mMapView;
    private Polyline mPolyline;

    @Override
    protected void initView() {
        // Arguments must come from getInstance; a fragment built without them has no bundle, so
        // getArguments() returns null here. The type is sent with every list request and forwarded
        // to InspectionTaskNewActivity.
        inspectionType = getArguments().getInt("inspection_type");
        // Unregistered in both onPause and onDestroy. onResume registers again and reloads the
        // list, so a refresh posted while paused is not lost.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }


    /**
     * Delivered on the main thread because refreshData leads to the progress dialog and the
     * adapter; an event whose flag is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_InspectProcess refresh) {
        if (refresh.isRefresh()) {
            refreshData();
        }
    }

    /**
     * Wires the list to its adapter and handles taps on item children; a tap always selects the
     * task and, on the status view, may also open the task screen.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the field list by reference, which is why getTodoTask clears and
        // refills it instead of assigning a new list.
        mAdapter = new ProcessAdapter(R.layout.item_process_list, inspectionProcessList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped task becomes the current one before anything else, so the status
                // check below and any later btnExecuteTask call act on it; the cache entry uses
                // the same inspectProcess key as getTodoTaskOld.
                mProcess = inspectionProcessList.get(position);
                ACache.get(context).put("inspectProcess", mProcess);
                mAdapter.setSelection(position);
                if (view.getId() == R.id.ins_status) {

                    if (mProcess != null && mProcess.getId() != null) {
                        // mInspectState here still reflects the previously selected task, so a
                        // second tap opens it only while this task's own status is in progress.
                        if (mInspectState && (TextUtils.equals("1", mProcess.getStatus()) || TextUtils.equals("6", mProcess.getStatus()))) {
                            // The static step counter and track points are reset before the task
                            // screen opens, so the run starts from zero and carries no points from
                            // an earlier task.
                            InspectionProcessUtil.mSteps = 0;
                            if (InspectionProcessUtil.coordinates != null) {
                                InspectionProcessUtil.coordinates.clear();
                            }
                            Intent intent = new Intent(context, InspectionTaskNewActivity.class);
                            intent.putExtra("inspectionType", inspectionType);
                            intent.putExtra("id", mProcess.getId());
                            intent.putExtra("status", mProcess.getStatus());
                            if (!context.isFinishing()) {
                                startActivity(intent);
                            }
                            // The same two trace events, 5 then 0, are posted each time this
                            // fragment opens the task screen.
                            EventBus.getDefault().post(new Event_Change_TraceServer(5));
                            EventBus.getDefault().post(new Event_Change_TraceServer(0));
                        }
                    }
                }
                // Runs for every child tap, whatever the view: the action row is shown and
                // refreshView redraws buttons and status for the tapped task.
                btLl.setVisibility(View.VISIBLE);
                refreshView(inspectionProcessList.get(position));
                // These assignments come after refreshView and override it: status 0 clears the
                // in-progress flag and shows the end button; status 1 sets the flag, shows the end
                // button and relabels the start button. For status 6 the flag stays true as
                // refreshView set it; for any other status it keeps its previous value. Example:
                // tapping a status 0 task after a status 1 one leaves mInspectState false, so the
                // start button calls btnExecuteTask directly instead of showing the finish
                // confirmation.
                if (TextUtils.equals("0", inspectionProcessList.get(position).getStatus())) {
                    mInspectState = false;
                    butEnd.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("1", inspectionProcessList.get(position).getStatus())) {
                    mInspectState = true;
                    butEnd.setVisibility(View.VISIBLE);
                    butStart.setText(inspectionProcessList.get(position).getBtnName());
                }
            }
        });
    }

    /**
     * The first call builds the client, registers mListener, configures a high-accuracy bd09ll fix
     * with address and POI data, and starts it; every later call only asks the running client for
     * a new fix, so the options are applied once per fragment.
     */
    public void getCurrentLocationGps() {
        if (mLocClient == null) { // 初始化定位以及定位配置
            try {
                mLocClient = new LocationClient(MyApp.getInstance());// 声明LocationClient类实例并配置定位参数
                mLocClient.registerLocationListener(mListener);
            } catch (Exception e) {
            }

            LocationClientOption option = new LocationClientOption();

            option.setEnableSimulateGps(true);//设置是否开启模拟GPS定位
            option.setOpenGps(true);
            option.setCoorType("bd09ll"); //设置返回值的坐标类型。
            // A scan span of 0 asks for a single fix per start or requestLocation call instead of
            // periodic updates.
            option.setScanSpan(0);
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAddress(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenAutoNotifyMode(60 * 1000,
                    200, 1);
            mLocClient.setLocOption(option);
            mLocClient.start();
        } else {
            mLocClient.requestLocation();
        }
    }

    private BDLocationListener mListener = new BDLocationListener() { // 定位监听，获取到有效位置后刷新地图
        public void onReceiveLocation(BDLocation location) {
            // Null fixes, fixes of type 167 and fixes with a zero latitude or longitude are
            // dropped, leaving the map and LatLngs as they were.
            if (location == null) {
                return;
            }
            if (location.getLocType() == 167) {
                return;
            }
            if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0) {
                // LatLngs is emptied first so it holds only the newest point; initMap and the
                // start dialog's confirm button both read index 0.
                LatLngs.clear();
                LatLng latLngGPS = new LatLng(location.getLatitude(), location.getLongitude());
                LatLngs.add(latLngGPS);
                initMap();
            }
        }
    };

    /**
     * Single reload entry point, used by the refresh event and onResume.
     */
    private void refreshData() {
        getTodoTask();
    }

    /**
     * Redraws the start dialog's map around the newest fix. It is called only from the location
     * listener right after a point was added, so index 0 exists; without a dialog map view it does
     * nothing.
     */
    private void initMap() {
        if (mMapView == null) {
            return;
        }
        mBaiduMap = mMapView.getMap();
        // Clearing first removes the marker of any earlier fix, so relocating leaves a single
        // start marker on the map.
        mBaiduMap.clear();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        if (LatLngs != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centers on the fix at zoom 18.5 with an animated move.
            builder.target(LatLngs.get(0)).zoom(18.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            // Feeds the same point, with direction 0, to the my-location layer so the built-in
            // location dot sits on the start marker.
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(0).latitude(LatLngs.get(0).latitude)
                    .longitude(LatLngs.get(0).longitude).build();
            mBaiduMap.setMyLocationData(locData);

            // 起点图标
            BitmapDescriptor bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.map_start);
            // 终点图标
            BitmapDescriptor bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.map_end);
            // 添加起点图标
            MarkerOptions startMarker = new MarkerOptions()
                    .position(LatLngs.get(0))
                    .icon(bmStart);
            mBaiduMap.addOverlay(startMarker);
        }
    }

    /**
     * Builds the non-cancelable start-position dialog. Its map view is assigned to mMapView before
     * locating so the listener's initMap has somewhere to draw, and the relocation button asks for
     * another fix.
     */
    private void showStartConfirmDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.inspect_start_dialog, null);
        mMapView = view.findViewById(R.id.sign_bmap);
        getCurrentLocationGps();
        Button but_relocation = view.findViewById(R.id.relocation);
        but_relocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentLocationGps();
            }
        });
        startDg = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("开始位置确认")
                .setPositiveButton("开始巡检", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog's current fix, if any, becomes the first track point before
                        // the start request. btnExecuteTask only builds coordinateList when there
                        // are two or more points.
                        if (!LatLngs.isEmpty()) {
                            InspectionProcessUtil.coordinates.add(LatLngs.get(0));
                        }
                        btnExecuteTask("");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setView(view)
                .create();
        startDg.show();
    }

    /**
     * Asks for a report text, then sends the current task with status 5 and that text as remarks;
     * cancel only dismisses.
     */
    private void showForceEndDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.forcend_dialog, null);
        EditText editText = view.findViewById(R.id.et_et_dialog);
        AlertDialog forceEndDg = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("巡检报备")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // isForceEnd is read synchronously inside btnExecuteTask before the
                        // request is queued, so raising it just around the call limits status 5 to
                        // this one request; the asynchronous response does not read it.
                        isForceEnd = true;
                        mRemarks = editText.getText().toString();
                        btnExecuteTask("");
                        isForceEnd = false;
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setView(view)
                .create();
        forceEndDg.show();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_inspection_mainnew;
    }

    /**
     * First list load; later loads come from refresh events, onResume and successful actions.
     */
    @Override
    protected void initData() {
        getTodoTask();

    }

    /**
     * Handles the action buttons. For the start button the in-progress flag chooses between a
     * finish confirmation and an immediate btnExecuteTask; the end button always goes through the
     * report dialog.
     */
    @OnClick({R.id.but_start, R.id.history, R.id.right_mask, R.id.but_end})
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.but_start:
                if (mInspectState) {
                    showAllFinishConfirm("所有未确认任务将默认未巡检，确认结束巡检吗?");
                } else {
                    btnExecuteTask("");
                }
                break;

            case R.id.but_end:
                showForceEndDialog();
                break;
            case R.id.taskName:
            case R.id.right_mask:

                // The mask opens the task screen only when a task with an id is selected and
                // marked in progress; otherwise the tap does nothing.
                if ((mProcess != null) && (mProcess.getId() != null)) {

                    if (mInspectState) {
                        // Same reset and event order as the successful-request path: step counter
                        // and points cleared, trace events 5 and 0 posted, then the activity
                        // started unless the host is finishing.
                        InspectionProcessUtil.mSteps = 0;
                        if (InspectionProcessUtil.coordinates != null) {
                            InspectionProcessUtil.coordinates.clear();
                        }

                        EventBus.getDefault().post(new Event_Change_TraceServer(5));
                        EventBus.getDefault().post(new Event_Change_TraceServer(0));

                        Intent intent = new Intent(context, InspectionTaskNewActivity.class);
                        intent.putExtra("inspectionType", inspectionType);
                        intent.putExtra("id", mProcess.getId());
                        intent.putExtra("status", mProcess.getStatus());
                        if (!context.isFinishing()) {
                            startActivity(intent);
                        }
                    }
                }
                break;
        }

    }


    /**
     * The only place the inspection type enters the fragment; initView reads it back from the
     * bundle under the same key.
     */
    public static InspectionMainNewFragment getInstance(int inspectionType) {
        InspectionMainNewFragment fragment = new InspectionMainNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("inspection_type", inspectionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.history)
    public void onViewClicked() {
    }

    /**
     * Sends one state change for mProcess. confirm is empty on the first attempt and 1 when the
     * user accepts a resCode 3 prompt in showConfirmTips. The status is the task's own status, or
     * 5 while isForceEnd is set; stepNum and points come from the static InspectionProcessUtil
     * state.
     */
    private void btnExecuteTask(String confirm) {
        String account = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        //步数
        int step = InspectionProcessUtil.mSteps;
        //轨迹点
        List<InspectionProcess.coordinate> coordinateList = new ArrayList<>();
        String points = "";

        // Live points are used only when there are at least two. Example: three points become a
        // fastjson array of three coordinate objects in the same order; with zero or one point the
        // cached string under inspectCoordinates is sent instead, or an empty string if nothing is
        // cached.
        if (InspectionProcessUtil.coordinates != null && InspectionProcessUtil.coordinates.size() >= 2) {
            for (int i = 0; i < InspectionProcessUtil.coordinates.size(); i++) {
                coordinateList.add(new InspectionProcess.coordinate(InspectionProcessUtil.coordinates.get(i).latitude, InspectionProcessUtil.coordinates.get(i).longitude));
            }
            points = JSON.toJSONString(coordinateList);
        } else {

            String cached = ACache.get(context).getAsString("inspectCoordinates");
            if (cached != null) {
                points = cached;
            }

        }

        // The task check comes after the points are built but before anything is sent, so with no
        // selection only a toast appears and the static state is untouched.
        if (mProcess == null) {
            showToast("请选择巡检任务");
            return;
        }

        // 强制结束时状态为5
        String status = isForceEnd ? "5" : mProcess.getStatus();
        // Without a network nothing is sent and no message is shown; the step counter and points
        // stay as they were.
        if (RxNetUtils.isAvailable(getActivity())) {
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_process_btnExecuteTask)
                    .addParams("username", account)
                    .addParams("accessKey", accessKey)
                    .addParams("status", status)
                    .addParams("remarks", mRemarks)
                    .addParams("id", mProcess.getId())
                    .addParams("confirm", confirm)
                    .addParams("stepNum", String.valueOf(step))
                    .addParams("points", points)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // An empty or malformed body only closes the progress dialog; nothing
                            // is reset, so the same steps and points go out on the next attempt.
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // Only resCode 0 clears the run state, and the reset happens before
                            // the branch below, so both the finishing and the reloading paths
                            // start from zero steps and no points.
                            if ("0".equals(resCode)) {
                                // 成功后步骤被重置
                                InspectionProcessUtil.mSteps = 0;
                                // 清空轨迹点
                                if (InspectionProcessUtil.coordinates != null) {
                                    InspectionProcessUtil.coordinates.clear();
                                }
                                EventBus.getDefault().post(new Event_Change_TraceServer(5));
                                // butStart is null once the views are unbound, so a response
                                // arriving after onDestroyView skips the label check and takes the
                                // reload path. When the start button reads 巡检结束, the host activity
                                // is closed instead of reloading.
                                if ((butStart != null) && (butStart.getText().toString().equals("巡检结束"))) {
                                    //结束该页面
                                    context.finish();
                                } else {
                                    // getTodoTask is asynchronous, so mProcess and mInspectState
                                    // below still hold their values from before the reload; a task
                                    // marked in progress therefore reopens its task screen right
                                    // after its request succeeds.
                                    getTodoTask();
                                    if ((mProcess != null) && (mProcess.getId() != null)) {
                                        if (mInspectState) {
                                            EventBus.getDefault().post(new Event_Change_TraceServer(5));
                                            EventBus.getDefault().post(new Event_Change_TraceServer(0));

                                            Intent intent = new Intent(context, InspectionTaskNewActivity.class);
                                            intent.putExtra("inspectionType", inspectionType);
                                            intent.putExtra("id", mProcess.getId());
                                            intent.putExtra("status", mProcess.getStatus());
                                            if (!context.isFinishing()) {
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }
                            } else if ("1".equals(resCode)) {
                                // resCode 1 asks the user to sign in again, 2 shows the server
                                // message, and 3 shows the message as a prompt whose confirm
                                // resends with confirm set to 1; any other code is ignored.
                                showLoginDialog(getActivity());
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            } else if ("3".equals(resCode)) {
                                showConfirmTips(resMsg);
                            }
                        }
                    });

        }
    }

    /**
     * Finish confirmation for a task in progress; confirming calls btnExecuteTask with an empty
     * confirm value, and cancel sends nothing.
     */
    private void showAllFinishConfirm(String resMsg) {
        android.app.AlertDialog tipDg = new android.app.AlertDialog.Builder(context)
                .setMessage(resMsg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        btnExecuteTask("");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        tipDg.show();
    }

    /**
     * Shown for resCode 3; confirming repeats the request for the current mProcess with confirm 1,
     * and cancel leaves everything as it is.
     */
    private void showConfirmTips(String resMsg) {
        android.app.AlertDialog tipDg = new android.app.AlertDialog.Builder(context)
                .setMessage(resMsg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        btnExecuteTask("1");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        tipDg.show();
    }

    /**
     * Single-task variant of the list load: it reads one task object from obj, copies its fields
     * one by one into a new mProcess, caches it under inspectProcess and redraws the buttons with
     * refreshView, without touching the list.
     */
    private void getTodoTaskOld() {
        String account = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(getActivity())) {
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_process_todotask)
                    .addParams("username", account)
                    .addParams("accessKey", accessKey)
                    .addParams("inspectionType", String.valueOf(inspectionType))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                JSONObject jObj = jsonObject.getJSONObject("obj");
                                mProcess = new InspectionProcess();
                                mProcess.setId(jObj.getString("id"));
                                mProcess.setBtnName(jObj.getString("btnName"));
                                mProcess.setBtnShowFlg(jObj.getString("btnShowFlg"));
                                mProcess.setInspectionTimeFrom(jObj.getString("inspectionTimeFrom"));
                                mProcess.setInspectionTimeTo(jObj.getString("inspectionTimeTo"));
                                mProcess.setErrStatus(jObj.getString("errStatus"));
                                mProcess.setInspectionExplain(jObj.getString("inspectionExplain"));
                                mProcess.setStatus(jObj.getString("status"));
                                mProcess.setStatusName(jObj.getString("statusName"));
                                // fastjson's getIntValue yields 0 when the field is missing, so
                                // the unhandled count is never null.
                                mProcess.setUnHandleNum(jObj.getIntValue("unHandleNum"));
                                ACache.get(context).put("inspectProcess", mProcess);
                                refreshView(mProcess);
                            } else if ("1".equals(resCode)) {
                                showLoginDialog(getActivity());
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    });
        }
    }

    /**
     * 获取待办的巡检列表
     */
    private void getTodoTask() {
        // Replaces the list with the server's to-do tasks for this inspection type, using the
        // stored credentials. resCode 0 fills the list, 1 asks for a new sign-in and 2 shows the
        // message; other codes and bad bodies change nothing.
        String account = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(getActivity())) {
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_process_todotaskList)
                    .addParams("username", account)
                    .addParams("accessKey", accessKey)
                    .addParams("inspectionType", String.valueOf(inspectionType))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");


                            if ("0".equals(resCode)) {
                                JSONObject jObj = jsonObject.getJSONObject("obj");
                                List<InspectionProcess> dataList = JSON.parseArray(jObj.getString("list"), InspectionProcess.class);
                                // Clearing and refilling keeps the adapter's reference valid. The
                                // selection and mProcess are not touched, so mProcess can still
                                // point at an object from the previous load.
                                inspectionProcessList.clear();
                                inspectionProcessList.addAll(dataList);
                                mAdapter.notifyDataSetChanged();
                                for (InspectionProcess inspectionProcess : inspectionProcessList) {


                                }


                            } else if ("1".equals(resCode)) {
                                showLoginDialog(getActivity());
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    });
        }
    }

    /**
     * Redraws the action row and status for one task and updates the host's unhandled count. The
     * start button shows only when btnShowFlg is 0. Statuses 1 and 6 count as in progress: end
     * button, mask, highlighted status and the flag set. Status 0 hides the mask, and any other
     * status hides the mask and both buttons. Example: a status 5 task shows only its status name.
     */
    private void refreshView(InspectionProcess InspectionProcess) {
        // The cast requires the host activity to be an InspectionActivity.
        if ((InspectionActivity) context != null) {
            ((InspectionActivity) getActivity()).refreshUnhandnum(InspectionProcess.getUnHandleNum());
        }
        if (TextUtils.equals(InspectionProcess.getBtnShowFlg(), "0")) {
            butStart.setVisibility(View.VISIBLE);
            butStart.setText(InspectionProcess.getBtnName());
            if (TextUtils.equals("1", InspectionProcess.getStatus()) ||
                    TextUtils.equals("6", InspectionProcess.getStatus())) {
                butEnd.setVisibility(View.VISIBLE);
            }
        } else {
            butStart.setVisibility(View.GONE);
        }
        taskName.setText(InspectionProcess.getInspectionExplain());
        if (TextUtils.equals(InspectionProcess.getStatus(), "0")) {
            insStatus.setText(InspectionProcess.getStatusName());
            rightMask.setVisibility(View.GONE);
        } else if (TextUtils.equals(InspectionProcess.getStatus(), "1") ||
                TextUtils.equals(InspectionProcess.getStatus(), "6")) {
            // The flag is only raised here, never lowered; it is lowered only in the item tap
            // handler for status 0.
            mInspectState = true;
            insStatus.setText(InspectionProcess.getStatusName());
            insStatus.setTextColor(Color.parseColor("#FE5522"));
            rightMask.setVisibility(View.VISIBLE);
            insStatus.setText(InspectionProcess.getStatusName());
        } else {
            insStatus.setText(InspectionProcess.getStatusName());
            rightMask.setVisibility(View.GONE);
            butStart.setVisibility(View.GONE);
            butEnd.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife binds the annotated views to the root view built by BaseFragment; the unbinder
     * is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why the success callback checks
        // butStart for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The location client exists only if getCurrentLocationGps ran; its listener is removed
        // before it is stopped.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws when the same subscriber is registered twice, so the check avoids
        // clashing with the registration made in initView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            refreshData();
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

}
