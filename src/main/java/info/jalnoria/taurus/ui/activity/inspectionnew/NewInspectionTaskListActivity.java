/*
 * Shows inspection tasks for one chosen project, filtered by a cycle type picked in a horizontal
 * top bar and by a to-do ("0") or done ("2") status tab. At start it fetches the user's projects
 * and the top-bar options at the same time, and the first task-list request waits until both
 * answers are in. Later reloads come from tab, project and top-bar clicks and from a refresh event
 * on the EventBus. findCategoryList reads the shared fields projectId, selectType and selectStatus
 * when it runs, so callers set them first. A task is opened either by tapping a done row or by
 * scanning a QR code whose id matches the row's space, and startCheck then fetches the details and
 * picks a detail screen.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.vondear.rxtools.activity.ActivityScanerCode;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.newinspection.NewInspectionSelectProjectAdapter;
import info.jalnoria.taurus.adapter.newinspection.NewInspectionSelectTopAdapter;
import info.jalnoria.taurus.adapter.newinspection.NewInspectionTaskListAdapter;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.chargecode.CodeListEntity;
import info.jalnoria.taurus.entity.inspection.NewInspectionQrCodeBean;
import info.jalnoria.taurus.entity.inspection.NewInspectionTaskListEntity;
import info.jalnoria.taurus.entity.inspection.NewInspectionTopBean;
import info.jalnoria.taurus.event.Event_Change_NewInspectionTask;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.dialog.ScanCodeErrorDialog;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 新巡检
 */
public class NewInspectionTaskListActivity extends SwipeBackBaseActivity {

    /**
     * The to-do badge shows the row count set in findCategoryList; the done badge is only styled
     * in initBadgeText.
     */
    @BindView(R.id.status_todo_text)
    BGABadgeTextView myTodotv;
    @BindView(R.id.status_done_text)
    BGABadgeTextView myDonetv;
    @BindView(R.id.status_todo)
    FrameLayout myTodo;
    @BindView(R.id.status_done)
    FrameLayout myDone;
    /**
     * Task list backed by inspectionTaskListEntityList through inspectionTaskListAdapter.
     */
    @BindView(R.id.inspection_select_list)
    RecyclerView myInspectionList;
    /**
     * Project picker list. It lives inside myProSelectView, which tapping the title shows or
     * hides.
     */
    @BindView(R.id.select_pro_rv)
    RecyclerView myProRv;
    /**
     * Container of the project picker; it is hidden again after a project is chosen.
     */
    @BindView(R.id.select_pro_popview)
    LinearLayout myProSelectView;
    /**
     * Horizontal bar of cycle types; the chosen entry's value becomes selectType.
     */
    @BindView(R.id.list_select_top_rv)
    RecyclerView myTopSelectTopRv;
    /**
     * Shows the chosen project's name and acts as the button that toggles the project picker.
     */
    @BindView(R.id.include_head_title)
    TextView myTitle;

    private NewInspectionTaskListAdapter inspectionTaskListAdapter;
    private NewInspectionSelectProjectAdapter projectAdapter;
    private NewInspectionSelectTopAdapter inspectionSelectTopAdapter;

    /**
     * Value of the chosen top-bar entry, sent as insCycleType. It stays empty until
     * getTopSelectList succeeds, and onEventRefresh skips reloading while it is empty.
     */
    private String selectType = "";
    /**
     * "0" for the to-do tab and "2" for the done tab; only showTodo and showDone set it, and it is
     * sent as taskStatus.
     */
    private String selectStatus = "";

    /**
     * The adapter is built on this same list, so every reload clears and refills it in place
     * instead of replacing it.
     */
    private final List<NewInspectionTaskListEntity> inspectionTaskListEntityList = new ArrayList<>();
    /**
     * getProject refills this list in place when it is not null, which keeps projectAdapter
     * pointing at the list it was built with.
     */
    private List<CodeListEntity> projectlist = new ArrayList<>();

    /**
     * Id of the chosen project. It is empty until getProject supplies one, then it is sent with
     * each task-list request and passed to the detail screens.
     */
    private String projectId = "";
    /**
     * Lets the first task-list load go ahead with an empty projectId when the project request
     * succeeds but returns no projects.
     */
    private boolean noProject;
    /**
     * taskId and spaceId come from the row whose child view was tapped. They are kept because the
     * scan result arrives later in onActivityResult, where spaceId is compared and taskId is
     * opened.
     */
    private String taskId = "";
    private String spaceId = "";

    /**
     * Entries of the top bar, shared with inspectionSelectTopAdapter and refilled in place like
     * projectlist.
     */
    private List<NewInspectionTopBean> toplist = new ArrayList<>();

    /**
     * Result code the scanner must return with request code 2 for the scan to be read.
     */
    private static final int QR_RESULTOK = 1;

    /**
     * Kept so a previous mismatch dialog can be dismissed before a new one is shown.
     */
    private ScanCodeErrorDialog scanCodeErrorDialog;

    @Override
    protected void setRootView() {
        setContentView(R.layout.new_inspection_task_list_activity_layout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onEventRefresh only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        //默认选中待办
        initBadgeText();
        initRecyclerView();
        // The to-do tab is selected before any request, so selectStatus is "0" when the first task
        // list is fetched.
        showTodo();
        // The project and top-list requests run independently. The first task-list load is sent
        // by whichever response arrives second, once both projectId and selectType are known.
        getProject();
        getTopSelectList();
    }

    /**
     * 获取所有项目
     */
    private void getProject() {
        // Credentials come from SPUtils and default to empty strings; each of the four requests
        // here sends them.
        String name = SPUtils.getString("username", "");
        String key = SPUtils.getString("accessKey", "");

        // Without a network only a toast appears and no request is sent.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .get()
                    .url(Constants.get_project_charge)
                    .addParams("username", name)
                    .addParams("accessKey", key)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // An empty body, or one that isGoodJson rejects, is dropped without a
                            // message, and the progress dialog is already hidden.
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            if (!isGoodJson(response)) {
                                return;
                            }
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            // This endpoint reports success as "200", while the top-list,
                            // task-list and detail endpoints use "0"; all four treat "1" as a
                            // reason to show the login dialog.
                            if ("200".equals(resCode)) {
                                String obj = object.getString("obj");
                                if (TextUtils.isEmpty(obj)) {
                                    return;
                                }
                                List<CodeListEntity> entities = JSON.parseArray(obj, CodeListEntity.class);

                                if (entities != null && entities.size() > 0) {
                                    // The first project starts chosen: its flag highlights the
                                    // row, and projectId and the title follow it.
                                    entities.get(0).setChose(true);
                                    if (projectlist != null) {
                                        projectlist.clear();
                                        projectlist.addAll(entities);
                                    } else {
                                        projectlist = entities;
                                    }
                                    projectId = projectlist.get(0).getId();

                                    myTitle.setText(projectlist.get(0).getName());
                                    projectAdapter.notifyDataSetChanged();
                                    // A non-empty selectType means the top-bar response came
                                    // first, so this response is the second and sends the first
                                    // load; otherwise getTopSelectList sends it.
                                    if (!TextUtils.isEmpty(selectType)) {
                                        findCategoryList(selectType);
                                    }

                                } else {
                                    showToast(resMsg);
                                    // No project to wait for: the first load goes out without one.
                                    noProject = true;
                                    if (!TextUtils.isEmpty(selectType)) {
                                        findCategoryList(selectType);
                                    }
                                }
                            } else if (TextUtils.equals("1", resCode)) {
                                // Code "1" opens the login dialog instead of a toast.
                                showLoginDialog(NewInspectionTaskListActivity.this);
                            } else {
                                showToast(resMsg);
                            }
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }

    /**
     * 获取顶部， 列表 按钮
     */
    private void getTopSelectList() {
        String name = SPUtils.getString("username", "");
        String key = SPUtils.getString("accessKey", "");

        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .get()
                    .url(Constants.inspection_2022_get_top_list)
                    .addParams("username", name)
                    .addParams("accessKey", key)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            if (!isGoodJson(response)) {
                                return;
                            }
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            // Success here is "0", unlike the project endpoint's "200".
                            if ("0".equals(resCode)) {
                                String obj = object.getString("obj");
                                if (TextUtils.isEmpty(obj)) {
                                    return;
                                }
                                List<NewInspectionTopBean> entities = JSON.parseArray(obj, NewInspectionTopBean.class);

                                if (entities != null && entities.size() > 0) {
                                    // The first entry starts chosen, so the first load uses its
                                    // value.
                                    entities.get(0).setChose(true);
                                    if (toplist != null) {
                                        toplist.clear();
                                        toplist.addAll(entities);
                                    } else {
                                        toplist = entities;
                                    }
                                    // Example: if this response comes first, projectId is still
                                    // empty and noProject false, so nothing loads here. The
                                    // project callback then sees selectType set and loads. If the
                                    // project response came first, projectId is set and the load
                                    // goes out here.
                                    selectType = toplist.get(0).getValue();
                                    inspectionSelectTopAdapter.notifyDataSetChanged();

                                    // This is the first task-list load. It waits for selectType and
                                    // projectId to be known.
                                    if (!TextUtils.isEmpty(projectId) || noProject) {
                                        findCategoryList(selectType);
                                    }
                                } else {
                                    // With no entries selectType stays empty, so no task list
                                    // loads and onEventRefresh does nothing.
                                    showToast(resMsg);
                                }
                            } else if (TextUtils.equals("1", resCode)) {
                                showLoginDialog(NewInspectionTaskListActivity.this);
                            } else {
                                showToast(resMsg);
                            }
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }


    private void initRecyclerView() {

        // Each adapter gets the same list object its callback later refills, so
        // notifyDataSetChanged is enough to redraw.
        projectAdapter = new NewInspectionSelectProjectAdapter(R.layout.adapter_inspection_select_project, projectlist);
        myProRv.setHasFixedSize(true);
        myProRv.setLayoutManager(new LinearLayoutManager(NewInspectionTaskListActivity.this));
        myProRv.setAdapter(projectAdapter);

        inspectionTaskListAdapter = new NewInspectionTaskListAdapter(R.layout.new_inspection_list_adapter_layout, inspectionTaskListEntityList);
        myInspectionList.setLayoutManager(new LinearLayoutManager(NewInspectionTaskListActivity.this));
        myInspectionList.setAdapter(inspectionTaskListAdapter);

        // The empty view appears while the task list has no rows; its text and image are set once
        // here.
        inspectionTaskListAdapter.setEmptyView(R.layout.item_empty_white_view, myInspectionList);
        ((TextView) inspectionTaskListAdapter.getEmptyView().findViewById(R.id.empty_view_msg)).setText("暂无数据");
        ((ImageView) inspectionTaskListAdapter.getEmptyView().findViewById(R.id.empty_view_img)).setImageResource(R.mipmap.empty_loading);

        inspectionSelectTopAdapter = new NewInspectionSelectTopAdapter(R.layout.adapter_inspection_select_top, toplist);
        myTopSelectTopRv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(NewInspectionTaskListActivity.this);
        // The top bar scrolls sideways, while the project and task lists stay vertical.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myTopSelectTopRv.setLayoutManager(manager);
        myTopSelectTopRv.setAdapter(inspectionSelectTopAdapter);
    }

    @Override
    protected void initListen() {
        inspectionTaskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position guard skips clicks beyond the list. Only rows with taskStatus "2"
                // open on a plain tap; other rows go through the scan started from a child view.
                if (inspectionTaskListEntityList != null && inspectionTaskListEntityList.size() > position) {
                    if (!TextUtils.equals("2", inspectionTaskListEntityList.get(position).getTaskStatus())) {
                        return;
                    }
                    startCheck(inspectionTaskListEntityList.get(position).getTaskId());
                }
            }
        });

        inspectionTaskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (inspectionTaskListEntityList == null || inspectionTaskListEntityList.size() <= position) {
                    return;
                }
                // Both ids are saved before scanning, because onActivityResult checks the scanned
                // id against spaceId and then opens taskId.
                spaceId = inspectionTaskListEntityList.get(position).getSpaceId();
                taskId = inspectionTaskListEntityList.get(position).getTaskId();
                scanCodeWithPermission();
            }
        });

        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ((projectlist == null) || (projectlist.size() <= position)) {
                    return;
                }
                // Every flag is cleared and then the tapped one is set, so exactly one project is
                // highlighted.
                for (int j = 0; j < projectlist.size(); j++) {
                    projectlist.get(j).setChose(false);
                }
                projectlist.get(position).setChose(true);

                // The new projectId must be set before findCategoryList below, which reads it when
                // building the request.
                projectId = projectlist.get(position).getId();
                myTitle.setText(projectlist.get(position).getName());
                projectAdapter.notifyDataSetChanged();
                myProSelectView.setVisibility(View.GONE);

                //刷新列表
                if (TextUtils.equals("0", selectStatus)) {
                    // The tab already in use is reapplied and the list reloads for the new project
                    // with the current selectType; no reload happens if selectStatus is neither
                    // "0" nor "2".
                    showTodo();
                    findCategoryList(selectType);
                } else if (TextUtils.equals("2", selectStatus)) {
                    showDone();
                    findCategoryList(selectType);
                }
            }
        });
        inspectionSelectTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (toplist == null || toplist.size() <= position) {
                    return;
                }

                // One pass marks only the tapped entry and calls findCategoryList once for it,
                // even when it was already chosen.
                for (int j = 0; j < toplist.size(); j++) {
                    if (j == position) {
                        toplist.get(j).setChose(true);
                        selectType = toplist.get(j).getValue();
                        findCategoryList(selectType);
                        continue;
                    }
                    toplist.get(j).setChose(false);
                }
                inspectionSelectTopAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initBadgeText() {
        // To-do and done badges get different background colours, white text and a top-right
        // position.
        myTodotv.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.text_bg_yellow_b42a));
        myTodotv.getBadgeViewHelper().setBadgeTextColorInt(getResources().getColor(R.color.white));
        myTodotv.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);

        myDonetv.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.text_bg_green_cf76));
        myDonetv.getBadgeViewHelper().setBadgeTextColorInt(getResources().getColor(R.color.white));
        myDonetv.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
    }

    /**
     * 申请相机和电话权限后打开扫码页面
     */
    private void scanCodeWithPermission() {
        // Request code 200 tags this permission request; the success branch and the denial message
        // act only on that code.
        AndPermission.with(mContext).requestCode(200)
                .permission(PermissionsConfig.CAMERA, PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // When the system asks for a rationale, PermissionTipsDialog explains it
                        // and passes the Rationale on.
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Even on success the scanner opens only if the phone permission is held;
                        // otherwise the user is sent toward settings.
                        if (AndPermission.hasPermission(mContext, PermissionsConfig.PHONE)) {
                            switch (requestCode) {
                                case 200:
                                    // Request code 2 is what onActivityResult checks before
                                    // reading a scan.
                                    startActivityForResult(new Intent(mContext, ActivityScanerCode.class), 2);
                                    break;
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            if (requestCode == 200) {
                                // This message appears only when the denial can still be asked
                                // again, and only for request code 200.
                                showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致扫码不可使用！");
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code, including leaving the scanner without a result,
        // ends with the failure toast.
        if (requestCode != 2 || resultCode != QR_RESULTOK) {
            showToast("识别失败，请重新扫码");
            return;
        }
        if (data == null) {
            showToast("识别失败，请重新扫码");
            return;
        }

        // The scanned text is read from the "qrCode" extra; it must be non-empty and pass
        // isGoodJson before it is parsed.
        String qrCode = data.getExtras().getString("qrCode");
        if (TextUtils.isEmpty(qrCode)) {
            showToast("识别失败，请重新扫码");
            return;
        }
        if (!isGoodJson(qrCode)) {
            showToast("识别失败，请重新扫码");
            return;
        }
        try {
            // Parsing errors fall into the catch below. The parsed id is matched against the
            // spaceId saved from the tapped row.
            NewInspectionQrCodeBean qrCodeBean = JSON.parseObject(qrCode, NewInspectionQrCodeBean.class);
            if (qrCodeBean == null) {
                showToast("识别失败，请重新扫码");
                return;
            }

            String qrId = qrCodeBean.getId();

            // Example: saved spaceId "A" and scanned id "A" opens the saved task; scanned id "B"
            // shows the mismatch dialog instead.
            if (TextUtils.equals(spaceId, qrId)) {
                //进入详情
                startCheck(taskId);

            } else {
                // A mismatch dialog that is still open is dismissed first, so only one stays on
                // screen.
                if (scanCodeErrorDialog != null) {
                    scanCodeErrorDialog.dismiss();
                }
                scanCodeErrorDialog = new ScanCodeErrorDialog(mContext);
                scanCodeErrorDialog.setMsgtv("当前二维码与选择的巡检项不匹配！");
                scanCodeErrorDialog.show();
            }
        } catch (Exception e) {
            // The message is shown and the stack trace printed, then the user is asked to rescan.
            showToast(e.getMessage());
            e.printStackTrace();
            showToast("识别失败，请重新扫码");
        }
    }

    /**
     * ButterKnife binds this handler to both status tabs, the back button and the title.
     */
    @OnClick({R.id.status_todo, R.id.status_done, R.id.include_head_goback, R.id.include_head_title})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                // The activity is finished first and the exit animation is applied after.
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_title:
                // The title toggles the project picker between visible and gone.
                if (myProSelectView == null) {
                    return;
                }
                if (myProSelectView.getVisibility() == View.GONE) {
                    myProSelectView.setVisibility(View.VISIBLE);
                } else {
                    myProSelectView.setVisibility(View.GONE);
                }
                break;
            case R.id.status_todo:
                // Switching tabs updates the highlight and selectStatus before the reload, because
                // findCategoryList reads selectStatus when it builds the request.
                showTodo();

                // 刷新数据
                findCategoryList(selectType);
                break;
            case R.id.status_done:
                showDone();

                findCategoryList(selectType);
                break;
            default:
        }
    }

    /**
     * showDone and showTodo only switch highlights and the status value; callers decide whether to
     * reload.
     */
    private void showDone() {
        myTodo.setSelected(false);
        myDone.setSelected(true);
        selectStatus = "2";
    }

    private void showTodo() {
        myTodo.setSelected(true);
        myDone.setSelected(false);
        selectStatus = "0";
    }

    /**
     * type becomes insCycleType, and selectStatus and projectId are read at call time as
     * taskStatus and projectId.
     */
    private void findCategoryList(String type) {
        String name = SPUtils.getString("username", "");
        String key = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.get()
                    .url(Constants.inspection_2022_get_task_list)
                    .addParams("username", name)
                    .addParams("accessKey", key)
                    .addParams("insCycleType", type)
                    .addParams("taskStatus", selectStatus)
                    .addParams("projectId", projectId)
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
                            LogUtils.w(response);
                            hidePDialog();
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            if (!isGoodJson(response)) {
                                return;
                            }
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");

                            // On success the old rows are cleared first, so they vanish even when
                            // obj is empty.
                            if (TextUtils.equals("0", resCode)) {
                                if (inspectionTaskListEntityList != null) {
                                    inspectionTaskListEntityList.clear();
                                    inspectionTaskListAdapter.notifyDataSetChanged();
                                }
                                String obj = object.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<NewInspectionTaskListEntity> list = JSONObject.parseArray(obj, NewInspectionTaskListEntity.class);

                                    // On the done tab the to-do badge is hidden; on the to-do tab
                                    // it shows the new row count. Example: three to-do tasks give
                                    // the badge "3".
                                    inspectionTaskListEntityList.addAll(list);
                                    if (TextUtils.equals("2", selectStatus)) {
                                        myTodotv.hiddenBadge();
                                    } else {
                                        myTodotv.showCirclePointBadge();
                                        myTodotv.showTextBadge(String.valueOf(inspectionTaskListEntityList.size()));
                                    }
                                } else {
                                    // No obj means the list stays empty and the empty view shows,
                                    // together with this toast.
                                    showToast("暂无巡检项");
                                }
                                inspectionTaskListAdapter.notifyDataSetChanged();
                            } else if (TextUtils.equals("1", resCode)) {
                                showLoginDialog(NewInspectionTaskListActivity.this);
                            } else {
                                showToast(resMsg);
                            }
                        }
                    });
        } else {
            // Offline, the list is cleared so rows from an earlier filter do not stay visible.
            if (inspectionTaskListEntityList != null) {
                inspectionTaskListEntityList.clear();
                inspectionTaskListAdapter.notifyDataSetChanged();
            }
            showToast("未连接到网络");
        }
    }

    /**
     * 获取任务详情并进入巡检页面
     */
    private void startCheck(String taskid) {
        // Takes the task id explicitly because it is called both from a row tap and after a
        // matching scan.
        String name = SPUtils.getString("username", "");
        String key = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.get()
                    .url(Constants.inspection_2022_get_task_detail)
                    .addParams("username", name)
                    .addParams("accessKey", key)
                    .addParams("taskId", taskid)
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
                            LogUtils.w(response);
                            hidePDialog();
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            if (!isGoodJson(response)) {
                                return;
                            }
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            String obj = object.getString("obj");
                            // The task opens only when the code is "0" and obj is non-empty; code
                            // "1" still opens the login dialog.
                            if (TextUtils.equals("0", resCode) && !TextUtils.isEmpty(obj)) {
                                // 跳转
                                JSONObject data = JSON.parseObject(obj);
                                // An empty or missing spaceStatus opens
                                // NewInspectionDetailActivity, and any other value opens
                                // NewInspectionDetailLookActivity. Both get the raw obj JSON, the
                                // task id and the current projectId.
                                String status = data.getString("spaceStatus");

                                if (TextUtils.isEmpty(status)) {
                                    Intent intent = new Intent(mContext, NewInspectionDetailActivity.class);
                                    intent.putExtra("details", obj);
                                    intent.putExtra("taskId", taskid);
                                    intent.putExtra("projectId", projectId);
                                    startActivity(intent);
                                } else {
                                    // 有spaceStatus的跳转
                                    Intent intent = new Intent(mContext, NewInspectionDetailLookActivity.class);
                                    intent.putExtra("details", obj);
                                    intent.putExtra("taskId", taskid);
                                    intent.putExtra("projectId", projectId);
                                    startActivity(intent);
                                }
                            } else if (TextUtils.equals("1", resCode)) {
                                showLoginDialog(NewInspectionTaskListActivity.this);
                            } else {
                                showToast(resMsg);
                            }
                        }
                    });
        } else {
            showToast("请检查网络设置");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_NewInspectionTask refresh) {
        // The list reloads only when the event asks for a refresh and a cycle type is known, using
        // the current tab and project.
        if (refresh.isRefresh() && !TextUtils.isEmpty(selectType)) {
            findCategoryList(selectType);
        }
    }
}
