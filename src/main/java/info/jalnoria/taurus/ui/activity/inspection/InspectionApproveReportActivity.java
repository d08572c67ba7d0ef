/*
 * Shows a list of inspection processes that await report approval, lets the user tick several of
 * them, and sends a pass or reject decision for the ticked ones. getTodoTask posts the stored
 * username and accessKey and fills inspectionProcessList, which is the same list the adapter
 * renders. Taps on a row or on one of its child views toggle the row's chosen flag and mirror it
 * in hashMap, from position to process id. The two buttons confirm through a dialog, and then
 * reportApproval posts the ids in hashMap as JSON. On success it clears the selection, reloads the
 * list and posts an Event_Refresh_LeaderTask on EventBus.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import org.greenrobot.eventbus.EventBus;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.todo.ApproveProcessAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.entity.inspection.ReportApproveBean;
import info.jalnoria.taurus.event.Event_Refresh_LeaderTask;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class InspectionApproveReportActivity extends BaseActivity {

    /**
     * Backing list shared with mAdapter. getTodoTask clears and refills this instance in place,
     * and notifyDataSetChanged makes the adapter show the new contents.
     */
    List<InspectionProcess> inspectionProcessList = new ArrayList<>();

    @BindView(R.id.recyclerView_process)
    RecyclerView mRecyclerView;
    private ApproveProcessAdapter mAdapter;
    @BindView(R.id.taskName)
    TextView taskName;
    @BindView(R.id.ins_status)
    TextView insStatus;
    @BindView(R.id.right_mask)
    ImageView rightMask;
    @BindView(R.id.but_end)
    Button butEnd;
    @BindView(R.id.but_start)
    Button butStart;
    @BindView(R.id.bt_ll)
    LinearLayout btLl;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    private InspectionProcess mProcess;//巡检对象
    /**
     * Current selection, mapping adapter position to process id. Its values are the ids that
     * reportApproval sends, and its size gates the pass and reject buttons. Keys are positions, so
     * the map only matches the list as it is loaded now. For that reason it is cleared after a
     * successful approval, before the reload.
     */
    private HashMap<Integer, String> hashMap = new HashMap<Integer, String>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_inspection_mainnew);
    }

    /**
     * The recycler view is set up before the first fetch, so the response callbacks find a
     * non-null mAdapter to refresh.
     */
    @Override
    protected void initView() {
        includeHeadTitle.setText("报备审批");

        // 初始化列表
        initRecyclerView();
        // 初始化数据
        getTodoTask();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        /* 创建适配器 */
        mAdapter = new ApproveProcessAdapter(R.layout.item_approve_process_list, inspectionProcessList);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this view while the list has no rows, for example before the first
        // response arrives or after a load returns nothing. Its message and image are set just
        // below.
        mAdapter.setEmptyView(R.layout.item_empty_white_view, mRecyclerView);
        TextView tv = (TextView) mAdapter.getEmptyView().findViewById(R.id.empty_view_msg);
        tv.setText("暂无数据");
        ImageView imageView = (ImageView) mAdapter.getEmptyView().findViewById(R.id.empty_view_img);
        imageView.setImageResource(R.mipmap.empty_loading);
        /* 列表的监听事件 */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's chosen flag and hashMap are updated together so they stay in step.
                // Example: tapping row 2 whose id is "A" sets the flag and puts 2→"A", and tapping
                // it again clears the flag and removes key 2. The size check ignores positions
                // beyond the current list.
                if (inspectionProcessList != null && inspectionProcessList.size() > position) {
                    if (inspectionProcessList.get(position).isIsapprovechosed()) {
                        inspectionProcessList.get(position).setIsapprovechosed(false);
                        hashMap.remove(position);
                    } else {
                        inspectionProcessList.get(position).setIsapprovechosed(true);
                        hashMap.put(position, inspectionProcessList.get(position).getId());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        /* 列表的item按钮的监听事件 */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a row's child view toggles selection the same way as a whole-row
                // click, and it also records the row in mProcess.
                mProcess = inspectionProcessList.get(position);
                if (inspectionProcessList != null && inspectionProcessList.size() > position) {
                    if (inspectionProcessList.get(position).isIsapprovechosed()) {
                        inspectionProcessList.get(position).setIsapprovechosed(false);
                        hashMap.remove(position);
                    } else {
                        inspectionProcessList.get(position).setIsapprovechosed(true);
                        hashMap.put(position, inspectionProcessList.get(position).getId());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Reloads the approval list. Without a network it returns at once and leaves the current rows
     * as they are. Otherwise it shows the progress dialog and empties the list before posting, so
     * the rows stay empty until a response adds them. inspectionType is sent as the string "10".
     */
    private void getTodoTask() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        showPDialog();
        if (inspectionProcessList != null) {
            inspectionProcessList.clear();
        }
        OkHttpUtils.post()
                .url(Constants.inspection_process_getApproveReportList)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("inspectionType", String.valueOf(10))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The adapter is refreshed even on failure, so the list emptied before the
                        // request now shows the empty view.
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);

                        hidePDialog();
                        // A response that is empty or fails isGoodJson only hides the dialog, and
                        // the list stays empty. For resCode "0", the obj field is parsed as an
                        // array of InspectionProcess.
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            com.alibaba.fastjson.JSONObject jobj = JSON.parseObject(response);
                            String resCode = jobj.getString("resCode");
                            String resMsg = jobj.getString("resMsg");
                            if ("0".equals(resCode)) {
                                List<InspectionProcess> processes = JSON.parseArray(jobj.getString("obj"), InspectionProcess.class);
                                // A missing or empty array leaves the list empty, and the adapter
                                // still refreshes below.
                                if (processes != null && processes.size() > 0) {
                                    if (inspectionProcessList != null) {
                                        inspectionProcessList.addAll(processes);
                                    } else {
                                        inspectionProcessList = processes;
                                    }
                                }
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if ("1".equals(resCode)) {
                                showToast(resMsg);
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showToast(resMsg);
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 报备审批的接口
     */
    private void reportApproval(int resu) {
        // resu becomes the request's result field: the pass button sends 1 and the reject button
        // sends 0. The ids come from the values of hashMap, so their order follows the map rather
        // than the list.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        showPDialog();
        // Copies the selected ids, so the request carries this set even if the selection changes
        // while it is in flight.
        List<String> list = new ArrayList<>(hashMap.values());
        if (list.size() > 0) {
            ReportApproveBean reportApproveBean = new ReportApproveBean();
            reportApproveBean.setAccessKey(accessKey);
            reportApproveBean.setUsername(username);
            reportApproveBean.setResult(String.valueOf(resu));
            reportApproveBean.setProcessIds(list);
            // Unlike getTodoTask, this sends a JSON body. Gson builds it from ReportApproveBean
            // with the username, accessKey, result and processIds.
            OkHttpUtils.postString()
                    .url(Constants.inspection_process_reportApproval_new)
                    .content(new Gson().toJson(reportApproveBean))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the selection is kept, so the user can retry with the
                            // same rows.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);

                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                com.alibaba.fastjson.JSONObject jobj = JSON.parseObject(response);
                                String resCode = jobj.getString("resCode");
                                String resMsg = jobj.getString("resMsg");
                                // On success the selection is cleared before getTodoTask reloads,
                                // because its position keys would not match the new list. Then
                                // Event_Refresh_LeaderTask(true) is posted to any EventBus
                                // subscribers.
                                if ("0".equals(resCode)) {
                                    if (hashMap != null) {
                                        hashMap.clear();
                                    }
                                    getTodoTask();
                                    EventBus.getDefault().post(new Event_Refresh_LeaderTask(true));
                                } else {
                                    // For a non-zero code only resMsg is shown, and both the
                                    // selection and the list stay unchanged.
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        } else {
            showToast("请选择需要审批的数据");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // InspectionApproveReportActivity_ViewBinding, which searches the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * Only the positive button goes on to reportApproval with type. The negative button just
     * dismisses the dialog.
     */
    private void showConfirmTips(String message, final int type) {
        new AlertDialog.Builder(mContext).setMessage(message).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reportApproval(type);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * but_end sends result 1 and but_start sends result 0. Each needs at least one selected row
     * before its confirm dialog appears; otherwise the user is asked to select data. The back
     * header finishes the activity.
     */
    @OnClick({R.id.but_end, R.id.but_start, R.id.include_head_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_end://通过
                if (hashMap != null && hashMap.size() > 0) {
                    showConfirmTips("确认通过吗", 1);
                } else {
                    showToast("请选择需要审批的数据");
                }
                break;
            case R.id.but_start://不通过
                if (hashMap != null && hashMap.size() > 0) {
                    showConfirmTips("确认拒绝吗", 0);
                } else {
                    showToast("请选择需要审批的数据");
                }
                break;
            case R.id.include_head_goback:
                mContext.finish();
                break;
        }
    }
}
