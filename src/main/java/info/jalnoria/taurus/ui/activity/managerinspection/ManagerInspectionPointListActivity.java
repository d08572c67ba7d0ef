/*
 * Shows the inspection items of one task, fetched from the server by the task id in the launching
 * intent, and lets the user open each item's detail screen or the track map. The list field is the
 * adapter's backing list, so every reload clears it, refills it from the response and notifies the
 * adapter. The start time is taken when the view is built. Leaving through the back arrow or the
 * back key always goes through an exit dialog. That dialog either uploads the steps and
 * coordinates held in InspectionProcessUtil's static fields or discards them, and both paths reset
 * those fields, post two Event_Change_TraceServer events and finish. An
 * Event_Refresh_InspectProcess with its refresh flag set reloads the list without a progress
 * dialog.
 */
package info.jalnoria.taurus.ui.activity.managerinspection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.managerinspection.ManagerInspectionPointListAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.entity.inspection.ManagerInspetionDetailListBean;
import info.jalnoria.taurus.event.Event_Change_TraceServer;
import info.jalnoria.taurus.event.Event_Refresh_InspectProcess;
import info.jalnoria.taurus.ui.activity.inspection.InspectUserMapActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.cache.ACache;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerInspectionPointListActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView myTitle;

    @BindView(R.id.include_head_right)
    TextView myRight;

    @BindView(R.id.point_list_list)
    RecyclerView inspectionList;

    /**
     * Created in initRecyclerView over inspectionPointListEntityList. The adapter shares that
     * list, so code must change the list in place and then call notifyDataSetChanged rather than
     * assign a new list.
     */
    private ManagerInspectionPointListAdapter inspectionPointListAdapter;
    private List<ManagerInspetionDetailListBean> inspectionPointListEntityList = new ArrayList<>();
    /**
     * Task id from the launching intent's "id" extra, or null when that extra is absent. It is
     * used for the list request, the track map and the trace upload.
     */
    private String taskId = "";
    /**
     * Read from the intent, defaulting to 0, and passed on unchanged to the detail screen.
     */
    private int inspectionType = 0;

    /**
     * Process id of the most recently clicked item, sent to the detail screen as "taskid". It is
     * separate from taskId, which identifies the whole task.
     */
    private String mTaskId = "";

    /**
     * Shown in the exit dialog. starttime is set once in initView; endtime is refreshed each time
     * the dialog opens.
     */
    private String starttime = "";
    private String endtime = "";

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onEventRefresh receives events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        starttime = TimeUtil.getCurrentTime();
        myTitle.setText("巡检项目");
        myRight.setText("巡检轨迹");
        myRight.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        inspectionPointListAdapter = new ManagerInspectionPointListAdapter(R.layout.manager_inspection_point_list_adapter_layout, inspectionPointListEntityList);
        inspectionList.setLayoutManager(new LinearLayoutManager(mContext));
        inspectionList.setAdapter(inspectionPointListAdapter);

        inspectionPointListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The size check skips positions no longer in the list, for example after showTobe
                // emptied it for a reload. The whole bean is serialized to JSON so the detail
                // screen can rebuild it without another request.
                if (inspectionPointListEntityList != null && inspectionPointListEntityList.size() > i) {
                    String pointDetailJson = JSON.toJSONString(inspectionPointListEntityList.get(i));
                    mTaskId = inspectionPointListEntityList.get(i).getInspectionProcessId();
                    getPointDetail(pointDetailJson, i);
                }
            }
        });
        // The adapter shows this view whenever the list is empty, including while a reload is in
        // flight after showTobe cleared it.
        inspectionPointListAdapter.setEmptyView(R.layout.item_empty_white_view, inspectionList);
        ((TextView) inspectionPointListAdapter.getEmptyView().findViewById(R.id.empty_view_msg)).setText("暂无数据");
        ((ImageView) inspectionPointListAdapter.getEmptyView().findViewById(R.id.empty_view_img)).setImageResource(R.mipmap.empty_loading);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_manager_inspection_point_list_layout);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        taskId = intent.getStringExtra("id");
        inspectionType = intent.getIntExtra("inspectionType", 0);
        //获取巡检项
        showTobe(taskId, true);
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                showExitTips();
                break;
            case R.id.include_head_right:
                // Opens the track map for the whole task, keyed by taskId rather than by the
                // clicked item's process id.
                Intent intent = new Intent(mContext, InspectUserMapActivity.class);
                intent.putExtra("taskid", taskId);
                startActivity(intent);
                break;
        }
    }


    /**
     * Empties the list and refreshes the adapter before requesting, so old items vanish at once.
     * showDialog is true for the first load and false for event-driven reloads.
     */
    private void showTobe(String id, boolean showDialog) {
        if (inspectionPointListEntityList != null) {
            inspectionPointListEntityList.clear();
            inspectionPointListAdapter.notifyDataSetChanged();
        }
        findCategoryList(id, showDialog);
    }

    private void findCategoryList(String id, boolean showDialog) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network the request is skipped: the list stays empty and no message is shown.
        if (RxNetUtils.isAvailable(this)) {
            if (showDialog) {
                showPDialog();
            }
            // Both timeouts are 50 * 1000 ms, that is 50 seconds.
            OkHttpUtils
                    .get()
                    .url(Constants.get_inspection_manager_detail_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", id)
                    .build()
                    .readTimeOut(50 * 1000L)//readTimeOut為讀取超時
                    .connTimeOut(50 * 1000L)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {

                            // On failure the dialog is hidden, the exception message is shown, and
                            // the list stays empty.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            hidePDialog();
                            // Responses that are empty or fail isGoodJson are dropped once the
                            // dialog is hidden. resCode "0" means success, "1" opens the login
                            // dialog, and any other code shows resMsg.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jb = JSON.parseObject(response);

                                String code = jb.getString("resCode");
                                String msg = jb.getString("resMsg");
                                if (TextUtils.equals("0", code)) {
                                    // Cleared again before filling, so results from an earlier
                                    // overlapping request are not kept alongside these. An empty
                                    // "obj" leaves the list empty and shows a toast.
                                    if (inspectionPointListEntityList != null) {
                                        inspectionPointListEntityList.clear();
                                        inspectionPointListAdapter.notifyDataSetChanged();
                                    }
                                    String obj = jb.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // "obj" is parsed as a JSON array of item beans; for
                                        // example, two elements give two rows after
                                        // notifyDataSetChanged.
                                        List<ManagerInspetionDetailListBean> managerInspetionDetailListBeanList = JSONObject.parseArray(obj, ManagerInspetionDetailListBean.class);
                                        inspectionPointListEntityList.addAll(managerInspetionDetailListBeanList);
                                        inspectionPointListAdapter.notifyDataSetChanged();
                                    } else {
                                        showToast("暂无巡检项");
                                    }
                                } else if ("1".equals(code)) {
                                    showLoginDialog(mContext);
                                } else {
                                    showToast(msg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Opens the detail screen with the item's JSON, its index in this list, the process id and the
     * inspection type. The click handler assigns mTaskId just before this call; without that, the
     * previously clicked item's id would be sent.
     */
    private void getPointDetail(String pp, int parentIndex) {
        Intent intent = new Intent(mContext, ManagerInspectipnDetailActivity.class);
        intent.putExtra("pointdetail", pp);
        intent.putExtra("parentindex", parentIndex);
        intent.putExtra("taskid", mTaskId);
        intent.putExtra("inspectionType", inspectionType);
        startActivity(intent);
    }

    /**
     * Replaces the default back behavior, so the exit dialog always appears instead of the screen
     * closing at once.
     */
    @Override
    public void onBackPressed() {
        showExitTips();
    }

    /**
     * Steps are read from InspectionProcessUtil's shared counter when the dialog opens, and
     * saveProcess reads the counter again when Save is pressed. Choosing not to save resets the
     * counter and coordinates exactly as a successful save does, then finishes without uploading.
     */
    private void showExitTips() {
        endtime = TimeUtil.getCurrentTime();
        int steps = InspectionProcessUtil.mSteps;
        String msg = "本次巡检时间为" + starttime + "至" + endtime + "，共计" + steps + "步，是否确认保存？";
        new AlertDialog.Builder(mContext)
                .setMessage(msg)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveProcess();
                    }
                })
                .setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InspectionProcessUtil.mSteps = 0;
                        if (null != InspectionProcessUtil.coordinates)
                            InspectionProcessUtil.coordinates.clear();
                        // Posts codes 2 and then 4, the same pair that is sent after a successful
                        // save.
                        EventBus.getDefault().post(new Event_Change_TraceServer(2));
                        EventBus.getDefault().post(new Event_Change_TraceServer(4));
                        finish();
                        backOutAnimation();
                    }
                })
                .create().show();

    }

    /**
     * Uploads points, steps and taskId. The screen finishes only on resCode "0", so a failed save
     * leaves it open with the recorded data still in place.
     */
    private void saveProcess() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // The step count is captured before the request, so the success toast reports the count
        // that was sent.
        int steps = InspectionProcessUtil.mSteps;
        List<InspectionProcess.coordinate> coordinateList = new ArrayList<>();
        String points;
        // Live coordinates are used only when there are at least two. With zero or one point it
        // falls back to the string cached under "inspectCoordinates", which may be absent.
        if (null != InspectionProcessUtil.coordinates && InspectionProcessUtil.coordinates.size() >= 2) {
            for (int i = 0; i < InspectionProcessUtil.coordinates.size(); i++) {
                // Each point's latitude and longitude go into an InspectionProcess.coordinate, and
                // the resulting list is serialized to JSON as the points parameter.
                coordinateList.add(new InspectionProcess.coordinate(InspectionProcessUtil.coordinates.get(i).latitude, InspectionProcessUtil.coordinates.get(i).longitude));
            }
            points = JSON.toJSONString(coordinateList);
        } else {
            points = ACache.get(mContext).getAsString("inspectCoordinates");
        }
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.manager_inspection_upload_trace)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("points", points)
                    .addParams("stepNum", String.valueOf(steps))
                    .addParams("id", taskId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {

                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            LogUtils.w(response);
                            // UI work is skipped if the activity is already finishing when the
                            // response arrives.
                            if (!isFinishing()) {
                                hidePDialog();
                                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                    JSONObject jb = JSON.parseObject(response);

                                    String code = jb.getString("resCode");
                                    String msg = jb.getString("resMsg");
                                    if (TextUtils.equals("0", code)) {
                                        String txt = msg + "，本次共保存" + steps + "步";
                                        showToast(txt);
                                        // Resetting the shared counter and coordinates here keeps
                                        // the next inspection from starting with this one's data.
                                        InspectionProcessUtil.mSteps = 0;
                                        if (null != InspectionProcessUtil.coordinates)
                                            InspectionProcessUtil.coordinates.clear();
                                        EventBus.getDefault().post(new Event_Change_TraceServer(2));
                                        EventBus.getDefault().post(new Event_Change_TraceServer(4));
                                        finish();
                                        backOutAnimation();
                                    } else if (TextUtils.equals("1", code)) {
                                        showToast(msg);
                                        showLoginDialog(ManagerInspectionPointListActivity.this);
                                    } else {
                                        showToast(msg);
                                    }
                                }
                            }
                        }
                    });
        } else {
            showToast("网络连接异常，请检查网络连接");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A false refresh flag is ignored; otherwise the list is reloaded
     * without a progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_InspectProcess event) {
        if (event.isRefresh()) {
            showTobe(taskId, false);
        }
    }
}
