/*
 * Screen for one inspection task, identified by the "id" intent extra, listing its inspection
 * spots under three tabs whose counts appear as badges. Each tab click clears the list and asks
 * the spot-list endpoint for one status, and the response refills the shared list and all three
 * badges. A spot can be opened by scanning a QR code, by typing a code into a dialog or by the
 * search box. Scanning and the dialog go through getPointDetail to a separate inspection screen,
 * while the search box shows a detail dialog. Leaving asks whether to upload the recorded track,
 * built from InspectionProcessUtil state, before finishing.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import info.jalnoria.taurus.adapter.inspection.InspectionPointListAdapter;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.entity.inspection.InspectionPointListEntity;
import info.jalnoria.taurus.entity.inspection.InspectionSimpleDetailEntity;
import info.jalnoria.taurus.event.Event_Change_TraceServer_Inspection;
import info.jalnoria.taurus.event.Event_Change_TraceServer_Inspection_List;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.dialog.InputCodeDialog;
import info.jalnoria.taurus.ui.dialog.NoNetDiaog;
import info.jalnoria.taurus.ui.dialog.PointDetailDialog;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.cache.ACache;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both dialog listener interfaces so that NoNetDiaog and InputCodeDialog hand the
 * chosen spot code back to this activity, which then runs the same detail lookup in both cases.
 */
public class InspectionPointListActivity extends SwipeBackBaseActivity implements NoNetDiaog.ClickListener, InputCodeDialog.ClickListener {

    /**
     * Result code the scanner activity must return for its result to be used; 1 is not
     * Activity.RESULT_OK (-1), so a plain RESULT_OK from the scanner would be ignored.
     */
    private static final int QR_RESULTOK = 1;
    @BindView(R.id.include_head_right)
    TextView myRight;
    @BindView(R.id.include_head_title)
    TextView myTitle;
    //待巡检
    @BindView(R.id.point_to_be_inspected)
    FrameLayout tobeInspect;
    /**
     * Each tab label is a badge view; the badge is switched from a plain dot to a number once a
     * list response arrives.
     */
    @BindView(R.id.to_be_inspection_text)
    BGABadgeTextView tobeText;
    //已巡检
    @BindView(R.id.finish_inspected)
    FrameLayout finishInspect;
    @BindView(R.id.finish_inspection_text)
    BGABadgeTextView finishText;
    //异常巡检
    @BindView(R.id.error_inspected)
    FrameLayout errorInspect;
    @BindView(R.id.error_inspection_text)
    BGABadgeTextView errorText;

    @BindView(R.id.point_list_list)
    RecyclerView inspectionList;
    @BindView(R.id.code_search_edit)
    EditText codeEdit;
    @BindView(R.id.code_search_button)
    TextView btnSearch;


    /**
     * Backing list shared with the adapter by reference; it is cleared and refilled in place,
     * never replaced, so the adapter always sees the current contents.
     */
    private List<InspectionPointListEntity> inspectionPointListEntityList = new ArrayList<>();
    private InspectionPointListAdapter inspectionPointListAdapter;


    /**
     * One field per dialog type; each show method dismisses the previous instance before creating
     * a new one, so at most one of each is showing and the field holds the latest.
     */
    private PointDetailDialog pointDetailDialog;
    private InputCodeDialog inputCodeDialog;
    private NoNetDiaog noNetDiaog;

    /**
     * Set once in initData and sent with every list, detail and track request, and to the track
     * map screen.
     */
    private String taskId = "";

    /**
     * Runs from the base class set-up; registering here is balanced by the unregister in
     * onDestroy.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        myTitle.setText("巡检项目");
        myRight.setText("巡检轨迹");
        myRight.setVisibility(View.VISIBLE);

        // Dots are shown first, then initBadgeText styles them; the numeric badges replace the
        // dots once findCategoryList gets a response.
        tobeText.showCirclePointBadge();
        finishText.showCirclePointBadge();
        errorText.showCirclePointBadge();
        initBadgeText();

        initRecyclerView();
    }

    /**
     * The item click only opens a detail dialog for an existing row; scanning or entering a code
     * is what leads to the inspection screen.
     */
    private void initRecyclerView() {
        inspectionPointListAdapter = new InspectionPointListAdapter(R.layout.inspection_point_list_adapter_layout, inspectionPointListEntityList);
        inspectionList.setLayoutManager(new LinearLayoutManager(mContext));
        inspectionList.setAdapter(inspectionPointListAdapter);
        inspectionPointListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click arriving for a row that is gone, for example after a tab
                // switch has cleared the list but before the view is redrawn.
                if (inspectionPointListEntityList == null || inspectionPointListEntityList.size() <= position) {
                    return;
                }
                showDetailPoint(inspectionPointListEntityList.get(position));
            }
        });

        // The empty view is attached after the adapter is set, and its text and image are then
        // changed through findViewById on that view.
        inspectionPointListAdapter.setEmptyView(R.layout.item_empty_white_view, inspectionList);
        ((TextView) inspectionPointListAdapter.getEmptyView().findViewById(R.id.empty_view_msg)).setText("暂无数据");
        ((ImageView) inspectionPointListAdapter.getEmptyView().findViewById(R.id.empty_view_img)).setImageResource(R.mipmap.empty_loading);
    }

    /**
     * Each tab gets its own badge colour (yellow, green, red resources) with white text, anchored
     * at the top right.
     */
    private void initBadgeText() {
        tobeText.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.bg_righttop_yellow));
        tobeText.getBadgeViewHelper().setBadgeTextColorInt(getResources().getColor(R.color.white));
        tobeText.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        finishText.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.bg_righttop_green));
        finishText.getBadgeViewHelper().setBadgeTextColorInt(getResources().getColor(R.color.white));
        finishText.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        errorText.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.bg_righttop_red));
        errorText.getBadgeViewHelper().setBadgeTextColorInt(getResources().getColor(R.color.white));
        errorText.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_project_inspectiom_point_list_layout);
    }

    /**
     * Loads the default "to be inspected" tab right away, so the first list request uses the extra
     * read here.
     */
    @Override
    protected void initData() {
        taskId = getIntent().getStringExtra("id");
        showTobe(taskId);
    }

    @Override
    protected void initListen() {

    }

    /**
     * Single click handler for the tabs, the two bottom actions, the search button and both header
     * buttons; the back button in the header goes through the same exit prompt as the system back
     * key.
     */
    @OnClick({R.id.point_to_be_inspected, R.id.finish_inspected, R.id.error_inspected,
            R.id.point_list_bottom_scan, R.id.point_list_bottom_code, R.id.code_search_button,
            R.id.include_head_goback, R.id.include_head_right})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.point_to_be_inspected:
                showTobe(taskId);
                break;
            case R.id.finish_inspected:
                showfinish(taskId);
                break;
            case R.id.error_inspected:
                showerror(taskId);
                break;
            case R.id.point_list_bottom_scan:
                scanCodeWithPermission();
                break;
            case R.id.point_list_bottom_code:
                showEditDialog();
                break;
            case R.id.code_search_button:
                // An empty search box sends nothing; any non-empty text is used as the spot code
                // as typed.
                if (codeEdit != null && !TextUtils.isEmpty(codeEdit.getText())) {
                    getPointInfo(codeEdit.getText().toString());
                }
                break;
            case R.id.include_head_goback:
                showExitTips();
                break;
            case R.id.include_head_right:
                // The map screen receives the task under the lowercase key "taskid", while this
                // screen reads "id".
                Intent intent = new Intent(mContext, InspectNewUserMapActivity.class);
                intent.putExtra("taskid", taskId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Same steps as showTobe and showfinish with a different tab marked and status "5" sent;
     * exactly one tab is selected and drawn in black after each call.
     */
    private void showerror(String id) {
        if (inspectionPointListEntityList != null) {
            inspectionPointListEntityList.clear();
            inspectionPointListAdapter.notifyDataSetChanged();
        }
        tobeInspect.setSelected(false);
        finishInspect.setSelected(false);
        errorInspect.setSelected(true);
        tobeText.setTextColor(getResources().getColor(R.color.text_gray_99));
        finishText.setTextColor(getResources().getColor(R.color.text_gray_99));
        errorText.setTextColor(getResources().getColor(R.color.black_text));
        findCategoryList(id, "5");
    }

    private void showfinish(String id) {
        if (inspectionPointListEntityList != null) {
            inspectionPointListEntityList.clear();
            inspectionPointListAdapter.notifyDataSetChanged();
        }
        tobeInspect.setSelected(false);
        finishInspect.setSelected(true);
        errorInspect.setSelected(false);
        tobeText.setTextColor(getResources().getColor(R.color.text_gray_99));
        finishText.setTextColor(getResources().getColor(R.color.black_text));
        errorText.setTextColor(getResources().getColor(R.color.text_gray_99));
        findCategoryList(id, "2");
    }

    /**
     * Clearing before the request empties the list at once, so rows from the previous tab never
     * show under the new tab while the response is pending.
     */
    private void showTobe(String id) {
        if (inspectionPointListEntityList != null) {
            inspectionPointListEntityList.clear();
            inspectionPointListAdapter.notifyDataSetChanged();
        }
        tobeInspect.setSelected(true);
        finishInspect.setSelected(false);
        errorInspect.setSelected(false);
        tobeText.setTextColor(getResources().getColor(R.color.black_text));
        finishText.setTextColor(getResources().getColor(R.color.text_gray_99));
        errorText.setTextColor(getResources().getColor(R.color.text_gray_99));
        findCategoryList(id, "0");
    }

    /**
     * Fetches spots for the task filtered by status ("0", "2" or "5" from the three tabs) and
     * refreshes all three badge counts from the same response. Credentials come from SPUtils with
     * empty defaults. Without network it returns quietly and the list stays empty.
     */
    private void findCategoryList(String id, String status) {

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            // Read and connect timeouts are both 50 * 1000 = 50000 ms, that is 50 seconds; onError
            // hides the progress dialog and shows the exception message.
            OkHttpUtils
                    .get()
                    .url(Constants.inspect_spot_list)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", id)
                    .addParams("status", status)
                    .build()
                    .readTimeOut(50 * 1000)
                    .connTimeOut(50 * 1000)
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
                            // A blank or non-JSON body is logged and otherwise ignored, beyond
                            // hiding the progress dialog.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject responseObject = JSON.parseObject(response);
                                // Code 0 fills the list, code 1 opens the login dialog and code 2
                                // shows the server message.
                                int code = responseObject.getInteger("code");
                                String msg = responseObject.getString("msg");
                                if (code == 0) {
                                    // Cleared again here because quick tab taps can leave two
                                    // requests in flight; without this, a second response would
                                    // append to the first and duplicate rows.
                                    if (inspectionPointListEntityList != null) {
                                        inspectionPointListEntityList.clear();
                                        inspectionPointListAdapter.notifyDataSetChanged();
                                    }
                                    String data = responseObject.getString("data");
                                    if (!TextUtils.isEmpty(data)) {
                                        JSONObject dataObject = JSON.parseObject(data);
                                        // getIntValue yields 0 for a missing key, so an absent
                                        // count shows as "0" on the badge rather than failing.
                                        int todo = dataObject.getIntValue("todo");
                                        int down = dataObject.getIntValue("down");
                                        int exception = dataObject.getIntValue("exception");

                                        tobeText.showTextBadge(String.valueOf(todo));
                                        finishText.showTextBadge(String.valueOf(down));
                                        errorText.showTextBadge(String.valueOf(exception));

                                        String list = dataObject.getString("list");
                                        // The "list" field is parsed into entities and appended to
                                        // the shared list, then the adapter is notified to redraw.
                                        List<InspectionPointListEntity> inspectionListentity = JSONObject.parseArray(list, InspectionPointListEntity.class);
                                        inspectionPointListEntityList.addAll(inspectionListentity);
                                        inspectionPointListAdapter.notifyDataSetChanged();
                                    } else {
                                        showToast("暂无巡检项");
                                    }

                                } else if (code == 1) {

                                    showLoginDialog(InspectionPointListActivity.this);
                                } else if (code == 2) {

                                    showToast(msg);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 扫码
     */
    private void scanCodeWithPermission() {

        // Requests camera and phone permissions under request code 200; the scanner is started for
        // result with request code 2, which onActivityResult checks.
        AndPermission.with(mContext)
                .requestCode(200)
                .permission(PermissionsConfig.CAMERA, PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Only the phone permission is re-checked after success; if it is still
                        // missing, the never-ask hint is shown instead of the scanner.
                        if (AndPermission.hasPermission(mContext, PermissionsConfig.PHONE)) {
                            if (requestCode == 200) {
                                startActivityForResult(new Intent(mContext, ActivityScanerCode.class), 2);
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            // When a permission was denied permanently the user is pointed to
                            // settings; otherwise a plain notice says scanning can't be used.
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else if (requestCode == 200) {
                            showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致扫码不可使用！");
                        }
                    }
                })
                .start();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from request code 2 that carry result code 1 are handled; the scanned text
        // is read from the "qrCode" extra.
        if (requestCode == 2 && resultCode == QR_RESULTOK) {
            Bundle bundle = data.getExtras();
            String code = bundle.getString("qrCode");
            qrCheck(code);
        }
    }

    /**
     * The scanned text is expected to be JSON for a spot; a parse exception is only logged, and a
     * null result gives the "unrecognised QR code" toast. Only the spot code decides what is
     * fetched, while name and location are copied so the offline dialog can display them.
     */
    private void qrCheck(String code) {
        InspectionSimpleDetailEntity inspectionSimpleDetailEntity = null;
        try {
            inspectionSimpleDetailEntity = JSON.parseObject(code, InspectionSimpleDetailEntity.class);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        if (inspectionSimpleDetailEntity == null) {
            showToast("无法识别的二维码");
            return;
        }
        InspectionPointListEntity inspectionPointListEntity = new InspectionPointListEntity();
        inspectionPointListEntity.setSpotCode(inspectionSimpleDetailEntity.getSpotCode());
        inspectionPointListEntity.setSpotName(inspectionSimpleDetailEntity.getSpotName());
        inspectionPointListEntity.setLocation(inspectionSimpleDetailEntity.getLocation());
        // Without network the spot is shown in NoNetDiaog, whose OK button calls onClickOkNoNet
        // with a code so the lookup can be retried later.
        if (RxNetUtils.isAvailable(this)) {
            getPointDetail(inspectionPointListEntity.getSpotCode());
        } else {
            showNonet(inspectionPointListEntity);
        }

    }

    private void showNonet(InspectionPointListEntity entity) {
        if (noNetDiaog != null) {
            noNetDiaog.dismiss();
        }
        noNetDiaog = new NoNetDiaog(mContext);
        noNetDiaog.setData(entity);
        noNetDiaog.setClickListener(this);
        noNetDiaog.show();
    }

    /**
     * The dialog stays open while there is still no network, so the user can press OK again once
     * connected; it is dismissed only just before the detail request.
     */
    @Override
    public void onClickOkNoNet(String code) {
        if (RxNetUtils.isAvailable(this)) {
            if (noNetDiaog != null) {
                noNetDiaog.dismiss();
            }
            getPointDetail(code);
        } else {
            showToast("请确保网络通畅");
        }
    }

    /**
     * The dialog reports the typed code through onClickOk, or a message through showMsg.
     */
    private void showEditDialog() {
        if (inputCodeDialog != null) {
            inputCodeDialog.dismiss();
        }
        inputCodeDialog = new InputCodeDialog(mContext);
        inputCodeDialog.setClickListener(this);
        inputCodeDialog.show();
    }

    /**
     * Opened both by tapping a list row and by a successful search, in each case with an entity
     * holding only code, name and location.
     */
    private void showDetailPoint(InspectionPointListEntity pointListEntity) {
        if (pointDetailDialog != null) {
            pointDetailDialog.dismiss();
        }
        pointDetailDialog = new PointDetailDialog(mContext);
        pointDetailDialog.setData(pointListEntity);
        pointDetailDialog.show();
    }

    /**
     * Mirrors onClickOkNoNet: with no network the input dialog stays up and a toast asks for a
     * working connection.
     */
    @Override
    public void onClickOk(String code) {
        if (RxNetUtils.isAvailable(this)) {
            if (inputCodeDialog != null) {
                inputCodeDialog.dismiss();
            }
            getPointDetail(code);
        } else {
            showToast("请确保网络通畅");
        }
    }

    /**
     * Lets InputCodeDialog surface its own messages as toasts from this activity.
     */
    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }


    /**
     * Looks up one spot within the current task and, on code 0 with data, opens
     * InspectionPointInspectionActivity with the raw "data" JSON string under "pointdetail". Any
     * code other than 0 or 1 shows the server message. Callers check the network first, and this
     * check is repeated before sending.
     */
    private void getPointDetail(String code) {

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils
                    .get()
                    .url(Constants.inspect_spot_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("spotCode", code)
                    .addParams("taskId", taskId)
                    .build()
                    .readTimeOut(50 * 1000)
                    .connTimeOut(50 * 1000)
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
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject responseObject = JSON.parseObject(response);
                                int code = responseObject.getInteger("code");
                                String msg = responseObject.getString("msg");
                                if (code == 0) {
                                    String data = responseObject.getString("data");
                                    if (!TextUtils.isEmpty(data)) {
                                        // The detail is passed on unparsed, so the next screen is
                                        // responsible for reading it.
                                        Intent intent = new Intent(mContext, InspectionPointInspectionActivity.class);
                                        intent.putExtra("pointdetail", data);
                                        startActivity(intent);
                                    } else {
                                        showToast("暂无巡检详情");
                                    }

                                } else if (code == 1) {

                                    showLoginDialog(InspectionPointListActivity.this);
                                } else if (code == 2) {
                                    showToast(msg);
                                } else {
                                    showToast(msg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Calls the same detail endpoint with the same parameters as getPointDetail, but only shows
     * the spot in PointDetailDialog instead of opening the inspection screen. It is used by the
     * search box, so searching previews a spot without starting its inspection.
     */
    private void getPointInfo(String code) {

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils
                    .get()
                    .url(Constants.inspect_spot_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("spotCode", code)
                    .addParams("taskId", taskId)
                    .build()
                    .readTimeOut(50 * 1000)
                    .connTimeOut(50 * 1000)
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
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject responseObject = JSON.parseObject(response);
                                int code = responseObject.getInteger("code");
                                String msg = responseObject.getString("msg");
                                if (code == 0) {
                                    String data = responseObject.getString("data");
                                    if (!TextUtils.isEmpty(data)) {
                                        // Only code, name and location are carried over into a
                                        // list entity, the same fields qrCheck copies, so the
                                        // dialog shows a scanned or searched spot the same way.
                                        InspectionSimpleDetailEntity inspectionSimpleDetailEntity = JSON.parseObject(data, InspectionSimpleDetailEntity.class);
                                        InspectionPointListEntity inspectionPointListEntity = new InspectionPointListEntity();
                                        inspectionPointListEntity.setSpotCode(inspectionSimpleDetailEntity.getSpotCode());
                                        inspectionPointListEntity.setSpotName(inspectionSimpleDetailEntity.getSpotName());
                                        inspectionPointListEntity.setLocation(inspectionSimpleDetailEntity.getLocation());
                                        showDetailPoint(inspectionPointListEntity);
                                    } else {
                                        showToast("暂无巡检详情");
                                    }

                                } else if (code == 1) {

                                    showLoginDialog(InspectionPointListActivity.this);
                                } else if (code == 2) {
                                    showToast(msg);
                                }
                            }
                        }
                    });
        }
    }


    @Override
    public void onBackPressed() {
        showExitTips();
    }

    /**
     * Saving leaves the activity open until the upload succeeds, while declining finishes right
     * away with the exit animation and nothing uploaded.
     */
    private void showExitTips() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("是否保存巡检轨迹？");
        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                saveProcess();
            }
        });
        builder.setNegativeButton("不保存", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
                backOutAnimation();
            }
        });
        builder.create().show();
    }

    /**
     * Uploads the walked track and step count for the task. Coordinates come from
     * InspectionProcessUtil when it holds at least two points; otherwise the JSON cached under
     * "inspectCoordinates" in ACache is sent as is. On success it posts two events and closes the
     * screen.
     */
    private void saveProcess() {

        List<InspectionProcess.coordinate> lat_lng = new ArrayList<>();
        int stepnum_2 = InspectionProcessUtil.mSteps;
        String pointjson = "";
        // Fewer than two points can't form a track, so with zero or one point the cached string is
        // used instead of an in-memory list.
        if (InspectionProcessUtil.coordinates != null && InspectionProcessUtil.coordinates.size() >= 2) {

            for (int i = 0; i < InspectionProcessUtil.coordinates.size(); i++) {
                lat_lng.add(new InspectionProcess.coordinate(InspectionProcessUtil.coordinates.get(i).latitude, InspectionProcessUtil.coordinates.get(i).longitude));
            }
            pointjson = JSON.toJSONString(lat_lng);
        } else {
            pointjson = ACache.get(mContext).getAsString("inspectCoordinates");
        }
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Unlike the list and detail requests, this one has no custom timeouts, and with no
        // network it shows a toast instead of returning quietly.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.inspect_points_commit)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("points", pointjson)
                    .addParams("taskId", taskId)
                    .addParams("step", String.valueOf(stepnum_2))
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
                            // The response can arrive after the activity has begun finishing;
                            // returning here keeps it from touching the dialog or posting events
                            // for a closed screen.
                            if (InspectionPointListActivity.this.isFinishing()) {
                                return;
                            }
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject responseObject = JSON.parseObject(response);
                                int code = responseObject.getInteger("code");
                                String msg = responseObject.getString("msg");
                                if (code == 0) {
                                    showToast("巡检轨迹保存成功");

                                    // Two events with arguments 2 and 4 are posted to subscribers
                                    // elsewhere before this screen finishes.
                                    EventBus.getDefault().post(new Event_Change_TraceServer_Inspection(2));
                                    EventBus.getDefault().post(new Event_Change_TraceServer_Inspection(4));
                                    finish();
                                    backOutAnimation();
                                } else if (code == 1) {

                                    showLoginDialog(InspectionPointListActivity.this);
                                } else {
                                    showToast(msg);
                                }
                            }
                        }
                    });
        } else {
            showToast("网络连接异常，请检查网络连接");
        }
    }

    /**
     * Unregistering balances the register in initView so the bus doesn't keep calling a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it clears the list and changes views; a refresh always
     * switches back to the "to be inspected" tab, whichever tab was open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_TraceServer_Inspection_List event) {
        if (event.isRefresh())
            showTobe(taskId);
    }
}
