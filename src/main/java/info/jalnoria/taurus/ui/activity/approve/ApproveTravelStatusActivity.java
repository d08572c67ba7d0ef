/*
 * Shows one business-trip application for approval and lets the viewer act on it. The launcher
 * passes the record id, task code, task status and check type in the Intent, and `initView` reads
 * them and sets up the list, the dialog and the click listener. `initData` then posts the id to
 * `travel_following`. The JSON reply fills the header, the detail fields, the approval-track list
 * and the cached fields that later actions send on. The two bottom buttons either forward the
 * shown values to `ApproveAdviceActivity` or `TravelApplyActivity`, or post a cancellation to
 * `travel_revise`; which one depends on the button labels the reply set.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.approve.ApproveLeaveStatusAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproverInfosBean;
import info.jalnoria.taurus.entity.approve.ButtonListBean;
import info.jalnoria.taurus.entity.leave.LeaveFollowingInfoEntity;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.ui.activity.travel.TravelApplyActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 出差审批状态
 */

public class ApproveTravelStatusActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.uname)
    TextView mTv_uname;
    @BindView(R.id.status)
    TextView mTv_status;

    @BindView(R.id.img_head)
    ImageView mImg_head;
    @BindView(R.id.img_approve_status)
    ImageView mImg_approve_status;

    @BindView(R.id.tv_status_company)
    TextView mTv_company;
    @BindView(R.id.tv_status_group)
    TextView mTv_group;
    @BindView(R.id.tv_status_num)
    TextView mTv_shenpi_num;


    @BindView(R.id.tv_status_puresure_city)
    TextView mTv_leave_puresure_city;
    @BindView(R.id.tv_status_puresure_onject)
    TextView mTv_leave_puresure_onject;
    @BindView(R.id.tv_status_object_name)
    TextView mTv_leave_object_name;


    @BindView(R.id.type)
    TextView mTv_leave_type;
    /**
     * Holds the trip type from the response and is read back as `leave_type` by every button
     * action; while it is still empty, for example before the reply has arrived, the agree and
     * reject handlers do nothing.
     */
    @BindView(R.id.tv_status_type)
    TextView mTv_leave_type2;
    @BindView(R.id.tv_status_begintime)
    TextView mTv_beginTime;
    @BindView(R.id.tv_status_endtime)
    TextView mTv_endTime;
    @BindView(R.id.tv_status_timelong)
    TextView mTv_timelong;
    /**
     * Set to the fixed unit "天" once the response arrives; the edit flow sends "天" as a literal
     * rather than reading this view.
     */
    @BindView(R.id.tv_status_timeUnit)
    TextView mTv_timeUnit;
    @BindView(R.id.tv_status_reason)
    TextView mTv_reason;

    @BindView(R.id.lv_status_contact)
    RecyclerView mRecyclerView;
    /**
     * Built in `initRcyclerView` over the same `dataList` instance, so rows added to `dataList`
     * show up after `notifyDataSetChanged`.
     */
    private ApproveLeaveStatusAdapter mAdapter;

    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;


    /**
     * Shared with `mAdapter` and indexed by adapter position in `listen`; the response handler
     * only appends to it and never clears it.
     */
    private List<LeaveStatusList> dataList = new ArrayList<>();


    /**
     * Bottom button bar; first shown or hidden from the Intent task status, then set again from
     * the server's `editType`.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_reject)
    Button btnReject;

    /**
     * Intent extra keys used by `enterIn` and `initIntent`; the check type uses the literal key
     * "ApproveCheckType", which is also the key used in the bundles sent on to other activities.
     */
    private static final String LEAVE_CODE = "leave_code_approve";
    private static final String TASK_CODE = "task_code_approve";
    private static final String TASK_STATUS = "task_status";

    /**
     * Record id, sent as `id` both when loading the approval flow and when posting a revision.
     */
    private String leaveCode;
    private String taskCode;
    /// 下一个角色名称
    private String nextTaskTitle = "";
    /// 下一个审批人名字
    private String nextApproverName = "";
    /**
     * Filled from the response's `approverId` and passed on to the advice screen and to the revise
     * request.
     */
    String approversIds;
    /// 相关人
    private List<ApproverInfosBean> mApproverEntityList;
    private List<ButtonListBean> mEntityList;
    /**
     * Read from the Intent and passed on unchanged to `ApproveAdviceActivity` and to
     * `ApproveActivity` after a revision.
     */
    private String approveCheckType = "";


    /**
     * Destination fields cached from the response so the button actions can send them on; the
     * response handler also reads them into locals of the same name for display.
     */
    private String province = "";
    private String city = "";
    private String mddx = "";
    private String dxmc = "";
    private String tripType = "";


    /// 任务状态
    private int taskstatus = -1;
    /**
     * Created once in `initBottomDialog` and reused; `showBottomDialog` rewrites its title and
     * content before each show.
     */
    private DialogPlus bottomDialog;

    /**
     * Launches this screen; a `taskStatus` of 1 is the value that makes the bottom buttons
     * visible.
     */
    public static void enterIn(Context context, String leave_code, String taskCode, int taskStatus, String checkType) {
        Intent intent = new Intent(context, ApproveTravelStatusActivity.class);
        intent.putExtra(TASK_STATUS, taskStatus);
        intent.putExtra(LEAVE_CODE, leave_code);
        intent.putExtra(TASK_CODE, taskCode);
        intent.putExtra("ApproveCheckType", checkType);
        context.startActivity(intent);
    }


    @Override
    protected void initListen() {

    }

    /**
     * Order matters: `listen` registers on `mAdapter`, which `initRcyclerView` creates, and rows
     * can only open `bottomDialog` after `initBottomDialog` has built it. `initIntent` touches
     * bound views, so binding must already have happened.
     */
    @Override
    protected void initView() {

        mTitle.setText("审批出差");
        initIntent();
        initRcyclerView();
        initBottomDialog();
        listen();

    }

    /**
     * Tapping a child view in a track row opens the reason dialog only when that row has a
     * non-empty back reason; rows without one ignore the tap.
     */
    private void listen() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LeaveStatusList entity = dataList.get(position);
                String reason = entity.getBackReason();
                if (!TextUtils.isEmpty(reason)) {
                    showBottomDialog(position, entity);
                }
            }
        });
    }

    /**
     * A missing task code becomes "" so later `Bundle` values hold a string rather than null.
     */
    private void initIntent() {
        leaveCode = getIntent().getStringExtra(LEAVE_CODE);
        taskCode = getIntent().getStringExtra(TASK_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        if (null == taskCode)
            taskCode = "";
        // A missing status defaults to 0, which hides the button bar; only 1 shows it, with the
        // agree/reject labels, until the response may relabel it.
        taskstatus = getIntent().getIntExtra(TASK_STATUS, 0);
        //待审批状态 需要显示底部按钮
        if (1 == taskstatus) {
            ll_bottom.setVisibility(View.VISIBLE);
            btnAgree.setText("同意");
            btnReject.setText("拒绝");
        } else {
            ll_bottom.setVisibility(View.GONE);
        }

    }


    /**
     * 审批流程列表
     */
    private void initRcyclerView() {
        // Every row built later gets item type 1, and the adapter renders it with this item
        // layout.
        mAdapter = new ApproveLeaveStatusAdapter(R.layout.item_approce_leave_status, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        // Turning off nested scrolling lets the enclosing `NestedScrollView` scroll the list
        // together with the detail fields as one page.
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_travel_status);
    }

    @Override
    protected void initData() {

        // The approval details and track are loaded once, from this call.
        getFollowingList();
    }


    /**
     * 查询审批流程
     */
    private void getFollowingList() {

        LogUtils.w(Constants.travel_following);
        LogUtils.w(leaveCode);
        // The stored username and accessKey go with every request; a missing value falls back to
        // "".
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.travel_following;

        // Without a network connection this returns quietly: no progress dialog, no request and no
        // message.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();

            // Form POST with the credentials and the record id as `id`; the reply is a JSON object
            // with `resCode`, `resMsg` and the record in `obj`.
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", leaveCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failure path: hides the progress dialog and shows the exception
                            // message as a toast.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String result, int id) {

                            LogUtils.w(result);
                            hidePDialog();
                            // The progress dialog is hidden first, then the handler stops before
                            // touching any view if the activity was destroyed while the request
                            // was in flight.
                            if (isDestroyed()) return;
                            if (!TextUtils.isEmpty(result) && BaseActivity.isGoodJson(result)) {

                                JSONObject json = JSON.parseObject(result);
                                String resCode = json.getString("resCode");
                                String resMsg = json.getString("resMsg");

                                // Only `resCode` "0" counts as success; other codes, and replies
                                // that are empty or not valid JSON, leave the screen unfilled.
                                if ("0".equals(resCode)) {

                                    JSONObject entity = json.getJSONObject("obj");


                                    String companyName = entity.getString("companyName");
                                    String officeName = entity.getString("officeName");
                                    String tripType = entity.getString("tripType");
                                    String realityStartTime = entity.getString("startTime");
                                    String realityEndTime = entity.getString("endTime");
                                    String tripTime = entity.getString("tripTime");
                                    String reason = entity.getString("reason");
                                    String createBy = entity.getString("createBy");
                                    entity.getString("createDate");

                                    String status = entity.getString("approvalType");
                                    String nextTaskName = entity.getString("nextTaskName");
                                    String approverId = entity.getString("approverId");
                                    String approverName = entity.getString("approverName");
                                    String approverInfos = entity.getString("approverInfos");
                                    // These copies into fields are what the button actions and the
                                    // revise request send later; the same-named locals below are
                                    // used only for display.
                                    ApproveTravelStatusActivity.this.tripType = entity.getString("tripType");
                                    ApproveTravelStatusActivity.this.province = entity.getString("province");
                                    ApproveTravelStatusActivity.this.city = entity.getString("city");
                                    ApproveTravelStatusActivity.this.dxmc = entity.getString("dxmc");
                                    ApproveTravelStatusActivity.this.mddx = entity.getString("mddx");

                                    String province = entity.getString("province");
                                    String city = entity.getString("city");
                                    String dxmc = entity.getString("dxmc");
                                    String mddx = entity.getString("mddx");

                                    mTv_timeUnit.setText("天");

                                    // Kept for `goToApproveAdvice`, which forwards the next task's
                                    // title, the approver name and the approver ids to the advice
                                    // screen.
                                    nextTaskTitle = nextTaskName;
                                    nextApproverName = approverName;
                                    approversIds = approverId;
                                    //相关人
                                    mApproverEntityList = JSON.parseArray(approverInfos, ApproverInfosBean.class);

                                    //轨迹
                                    String templist = entity.getString("businessTripDetailList");

                                    //节点编辑状态   0可编辑可撤销  1待审批不可编辑和撤销
                                    String editType = entity.getString("editType");

                                    //0编辑状态
                                    if (!TextUtils.isEmpty(editType) && editType.equals("0") && taskstatus == 1) {
                                        // `editType` "0" with task status 1 puts the bar into edit
                                        // mode. `onClick` chooses its action by comparing these
                                        // exact labels, so they work as the mode flag and must
                                        // match the strings checked there. Any other combination,
                                        // such as a status of 0 or a missing `editType`, hides the
                                        // bar.
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        btnAgree.setText("重新申请");
                                        btnReject.setText("取消申请");


                                    }
                                    // 1待审批状态
                                    else if (!TextUtils.isEmpty(editType) && editType.equals("1") && taskstatus == 1) {
                                        // `editType` "1" with task status 1 keeps the normal
                                        // approve labels, which route to the advice screen.
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        btnAgree.setText("同意");
                                        btnReject.setText("拒绝");
                                    } else
                                        ll_bottom.setVisibility(View.GONE);

                                    mTv_uname.setText(createBy);
                                    mTv_status.setText(status);
                                    // Only the status text "已结束" shows the finished badge with a
                                    // scale-in animation; every other status hides the badge view.
                                    if (TextUtils.equals("已结束", status)) {
                                        Glide.with(mContext).load(R.mipmap.img_approve_over).crossFade().into(mImg_approve_status);
                                        mImg_approve_status.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim));
                                    } else
                                        mImg_approve_status.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(createBy)) {
                                        // The avatar is a circular text drawable in the theme
                                        // colour, built from `StringCutLast2.getResult(createBy)`;
                                        // an empty creator shows the default error image instead.
                                        Drawable draw = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(createBy),
                                                R.color.theme_color, R.color.white);
                                        mImg_head.setImageDrawable(draw);
                                    } else {
                                        mImg_head.setImageResource(R.mipmap.default_error);
                                    }
                                    mTv_leave_type2.setText(tripType);
                                    mTv_company.setText(companyName);
                                    mTv_group.setText(officeName);
                                    mTv_beginTime.setText(realityStartTime);
                                    mTv_endTime.setText(realityEndTime);
                                    mTv_timelong.setText(tripTime);
                                    mTv_reason.setText(reason);

                                    // Province and city are joined with no separator; for example
                                    // "浙江" + "杭州" shows as "浙江杭州".
                                    mTv_leave_puresure_city.setText(province + city);
                                    mTv_leave_puresure_onject.setText(mddx);
                                    mTv_leave_object_name.setText(dxmc);

                                    // Each entry of `businessTripDetailList` becomes one
                                    // item-type-1 row that copies name, time, type (as status),
                                    // back reason and reason title. The rows are appended to
                                    // `dataList`, and then the page scrolls back to the top.
                                    if (!TextUtils.isEmpty(templist)) {
                                        List<LeaveFollowingInfoEntity> listEntity = JSON.parseArray(templist, LeaveFollowingInfoEntity.class);
                                        for (int i = 0; i < listEntity.size(); i++) {
                                            LeaveFollowingInfoEntity list = listEntity.get(i);
                                            LeaveStatusList entity1 = new LeaveStatusList();
                                            entity1.setItemType(1);
                                            entity1.setName(list.getName());
                                            entity1.setTime(list.getTime());
                                            entity1.setStatus(list.getType());
                                            entity1.setBackReason(list.getBackReason());
                                            entity1.setReasonTitle(list.getReasonTitle());
                                            dataList.add(entity1);
                                        }
                                        //刷新数据
                                        mAdapter.notifyDataSetChanged();
                                        myScrollView.smoothScrollTo(0, 0);
                                    }

                                } else {
                                    // A non-zero `resCode` passes `resMsg` to
                                    // `VerificateFailedUtil.alertServerError2Login`.
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    });
        }
    }


    @OnClick({R.id.include_head_goback, R.id.btn_reject, R.id.btn_agree})
    void onClick(View v) {
        // Read before the switch; both buttons require a non-empty trip type, so they stay inert
        // until a reply has filled it.
        String leave_type = mTv_leave_type2.getText().toString();
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_reject:
                if (!TextUtils.isEmpty(leave_type)) {
                    if (btnReject != null && btnReject.getText() != null && String.valueOf(btnReject.getText()).equals("取消申请")) {
                        // The "取消申请" label is only set in edit mode; it posts a revision with
                        // state 0, the cancel case.
                        revise_leave(0);
                    } else {
                        if (TextUtils.equals("old", "new")) {
                            goToApproveAdviceV2(0, mEntityList.get(1).getId());
                        } else {
                            // The normal reject path opens the advice screen with advice type 0.
                            goToApproveAdvice(0);

                        }
                    }
                }
                break;
            case R.id.btn_agree:
                if (!TextUtils.isEmpty(leave_type)) {
                    if (btnAgree != null && btnAgree.getText() != null && String.valueOf(btnAgree.getText()).equals("重新申请")) {

                        // 先拿到已有的 可以用于更改时编辑 在新的页面直接设置进去
                        String startTime = mTv_beginTime.getText().toString();
                        String endTime = mTv_endTime.getText().toString();
                        String totalTime = mTv_timelong.getText().toString();
                        String reason = mTv_reason.getText().toString();
                        String unit = mTv_timeUnit.getText().toString();

                        // Edit mode hands the values currently on screen to `TravelApplyActivity`
                        // under the "edit" edit type, along with the record and task codes and the
                        // destination fields.
                        Bundle bundle = new Bundle();
                        bundle.putString("edit_type", "edit");
                        bundle.putString("start_time", startTime);
                        bundle.putString("end_time", endTime);
                        bundle.putString("leave_time", totalTime);
                        bundle.putString("reason", reason);
                        bundle.putString("leaveCode", leaveCode);
                        bundle.putString("taskCode", taskCode);
                        bundle.putString("leave_type", leave_type);
                        // The unit is sent as the literal "天", matching the unit the response
                        // handler puts on screen.
                        bundle.putString("leaveUnit", "天");

                        bundle.putString("province", province);
                        bundle.putString("city", city);
                        bundle.putString("dxmc", dxmc);
                        bundle.putString("mddx", mddx);

                        Intent intent = new Intent();
                        // The related-approver list is sent as a JSON string only when it was
                        // parsed and is non-empty; otherwise the key is left out.
                        if (mApproverEntityList != null && mApproverEntityList.size() > 0) {
                            String approveListStr = JSON.toJSONString(mApproverEntityList);
                            bundle.putString("approvelist", approveListStr);
                        }
                        intent.setClass(this, TravelApplyActivity.class);
                        intent.putExtras(bundle);
                        // `FLAG_ACTIVITY_CLEAR_TOP` brings an existing `TravelApplyActivity` in
                        // the task to the front and removes the activities above it, rather than
                        // stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        enterBeginAnimation();

                    } else {
                        if (TextUtils.equals("old", "new")) {
                            goToApproveAdviceV2(1, mEntityList.get(0).getId());
                        } else {
                            // The normal agree path opens the advice screen with advice type 1.
                            goToApproveAdvice(1);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void goToApproveAdviceV2(int type, final String btnId) {

        final String leave_type = mTv_leave_type2.getText().toString();
        String startTime = mTv_beginTime.getText().toString();
        String endTime = mTv_endTime.getText().toString();
        String totalTime = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();

        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD054");
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        bundle.putString("tripTime", totalTime);
        bundle.putString("reason", reason);

        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("tripType", leave_type);
        bundle.putInt("advice_type", type);

        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putString("dxmc", dxmc);
        bundle.putString("mddx", mddx);


        if (!TextUtils.isEmpty(btnId)) {
            bundle.putString("btnId", btnId);
            String approveListStr = JSON.toJSONString(mApproverEntityList);
            bundle.putString("approvelist", approveListStr);

        }

        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);

        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }

    /**
     * Packs the displayed record details, the cached next-approver data and the destination fields
     * into a bundle for `ApproveAdviceActivity`; `type` 0 means reject and 1 means agree, and it
     * is sent as `advice_type`.
     */
    private void goToApproveAdvice(int type) {

        String leave_type = mTv_leave_type2.getText().toString();
        String startTime = mTv_beginTime.getText().toString();
        String endTime = mTv_endTime.getText().toString();
        String totalTime = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();

        Bundle bundle = new Bundle();
        // A fixed `operateCode` goes with every advice request from this screen.
        bundle.putString("operateCode", "PD054");
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        bundle.putString("tripTime", totalTime);
        bundle.putString("reason", reason);
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("tripType", leave_type);
        bundle.putInt("advice_type", type);

        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);

        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putString("dxmc", dxmc);
        bundle.putString("mddx", mddx);
        // This second `putString` on "tripType" replaces the value taken from the text view, so
        // the bundle carries the field copied from the response.
        bundle.putString("tripType", tripType);
        bundle.putString("ApproveCheckType", approveCheckType);


        // The advice screen receives `type` both as an argument and inside the bundle; this
        // activity stays on the back stack.
        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }


    /**
     * 显示底部Dialog
     */
    private void showBottomDialog(int position, LeaveStatusList entity) {

        // Shows the back reason of the tapped row, with the row's reason title as the dialog
        // heading.
        String content = entity.getBackReason();
        String title = entity.getReasonTitle();

        // The title view is in the header layout and the content view is in the holder layout, so
        // each is looked up from its own section of the dialog.
        View holder = bottomDialog.getHeaderView();
        TextView mTv_title = (TextView) holder.findViewById(R.id.tv_bottomDialog_title);


        View holderView = bottomDialog.getHolderView();
        TextView mTv_content = (TextView) holderView.findViewById(R.id.tv_bottomDialog_content);

        mTv_title.setText(title);
        mTv_content.setText(content);
        bottomDialog.show();
    }


    private void initBottomDialog() {

        // Bottom-anchored, collapsed and cancelable. The footer layout supplies the close control,
        // and the click listener only handles that control.
        bottomDialog = DialogPlus
                .newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            // A tap on the footer close control dismisses the dialog; clicks on
                            // any other view are ignored.
                            case R.id.qrcodedialog_close:

                                dialog.dismiss();

                                break;
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();


    }


    /**
     * state 0 撤销出差申请  1 重新提交出差申请
     */
    private void revise_leave(int state) {
        // Reads the displayed values and hands them to `reviseLeaveInfo`; with no connection it
        // shows the network-error toast and sends nothing.
        if (RxNetUtils.isAvailable(mContext)) {


            // Only the trip type is trimmed before it is sent; the times and the reason go as
            // displayed.
            String leave_type = mTv_leave_type2.getText().toString().trim();
            String startTime = mTv_beginTime.getText().toString();
            String endTime = mTv_endTime.getText().toString();
            String totalTime = mTv_timelong.getText().toString();
            String reason = mTv_reason.getText().toString();


            reviseLeaveInfo(startTime, endTime, totalTime, leave_type, reason, state);

        } else {

            showNetErrorToast();
        }
    }


    /**
     * state 0 撤销出差申请  1 重新提交出差申请
     */
    private void reviseLeaveInfo(String startTime, String endTime, String totalTime,
                                 String leave_type, String reason, final int state) {

        // Posts the revision to `travel_revise`, sending `state` as the `type` parameter together
        // with the displayed times, trip type and reason, the cached destination fields, the
        // approver ids, the record id and an empty `backReason`.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.travel_revise;


        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("tripType", leave_type)
                .addParams("realityStartTime", startTime)
                .addParams("realityEndTime", endTime)
                .addParams("tripTime", totalTime)
                .addParams("approverId", approversIds)
                .addParams("id", leaveCode)
                .addParams("type", String.valueOf(state))
                .addParams("province", province)
                .addParams("city", city)
                .addParams("dxmc", dxmc)
                .addParams("mddx", mddx)
                .addParams("reason", reason)
                .addParams("backReason", "")
                .build()
                .execute(new StringCallback() {
                    // Failure path: the exception message is logged and shown, and the progress
                    // dialog is closed.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                        hidePDialog();

                    }

                    @Override
                    public void onResponse(String result, int id) {

                        // The progress dialog is closed before the reply is parsed; replies that
                        // are empty or not valid JSON do nothing further.
                        hidePDialog();
                        LogUtils.w(result);

                        if (!TextUtils.isEmpty(result) && BaseActivity.isGoodJson(result)) {

                            JSONObject json = JSON.parseObject(result);
                            String resCode = json.getString("resCode");
                            String resMsg = json.getString("resMsg");

                            // `resCode` "0" means the revision was accepted; any other code shows
                            // `resMsg` and also passes it to
                            // `VerificateFailedUtil.alertServerError2Login`.
                            if ("0".equals(resCode)) {


                                // The toast follows `state`: 1 reports a submitted application and
                                // any other value reports a cancelled one.
                                if (state == 1) {
                                    showToast("提交出差申请成功！");
                                } else {
                                    showToast("撤销出差申请成功！");
                                }


                                // After success, returns to `ApproveActivity` with the same check
                                // type, clears the activities above it, and finishes this screen
                                // so the finished record is no longer shown.
                                Intent intent = new Intent(mContext, ApproveActivity.class);
                                intent.putExtra("ApproveCheckType", approveCheckType);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                enterBeginAnimation();
                                finish();


                            } else {
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }


                        }
                    }
                });


    }

}
