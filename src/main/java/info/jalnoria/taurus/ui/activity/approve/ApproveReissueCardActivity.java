/*
 * Shows one attendance reissue request, fetched from the server by its code, and lets the viewer
 * act on it. initView reads the intent extras, builds the progress list over dataList and builds
 * the reason dialog; initData posts to the repairLook endpoint. That response fills the header,
 * time and reason views, appends progress rows, and relabels or hides the two bottom buttons.
 * Agree and reject hand off to ApproveAdviceActivity, re-apply opens FillCardActivity in edit
 * mode, and cancel posts to the auditRepair endpoint and returns to ApproveActivity.
 * nextTaskTitle, nextApproverName, approversIds and alertType are written by the fetch and read by
 * the button handlers, so they hold their initial values until a fetch succeeds.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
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
import info.jalnoria.taurus.entity.approve.ButtonListBean;
import info.jalnoria.taurus.entity.leave.LeaveFollowingInfoEntity;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.entity.overtime.OverTimeInfosBean;
import info.jalnoria.taurus.ui.activity.attendance.FillCardActivity;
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
 * 类描述：补卡详情、审批
 */
public class ApproveReissueCardActivity extends SwipeBackBaseActivity {
    /**
     * Badge that is loaded and scale-animated only when the fetched status text equals "已结束"; for
     * any other status it is hidden.
     */
    @BindView(R.id.img_approve_status)
    ImageView mImg_approve_status;
    /**
     * Avatar that shows a circular text drawable made from the applicant name, or the default
     * error image when the name is empty.
     */
    @BindView(R.id.img_head)
    ImageView mImg_head;
    /**
     * Outer scroller, scrolled back to the top once progress rows have been added.
     */
    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;
    @BindView(R.id.uname)
    TextView mTv_uname;                                 //申请人名字
    @BindView(R.id.status)
    TextView mTv_status;                                //审批状态

    @BindView(R.id.type)
    TextView mTv_reissue_type;                             //补卡类型
    /**
     * Shows the same type text as mTv_reissue_type; its text is read back by onClick and
     * goToApproveAdvice as the request type, so it also serves as state.
     */
    @BindView(R.id.tv_status_type)
    TextView mTv_reissue_type2;                             //补卡类型
    @BindView(R.id.tv_status_company)
    TextView mTv_company;
    @BindView(R.id.tv_status_group)
    TextView mTv_group;
    /**
     * Set to the server's createDate, and its text is later sent on as start_time.
     */
    @BindView(R.id.tv_status_begintime)
    TextView mTv_beginTime;
    /**
     * For alterType "2" it shows "start至end", for example "09:00至18:00"; otherwise it shows
     * alterTime. Its text is later sent on as end_time.
     */
    @BindView(R.id.tv_status_endtime)
    TextView mTv_endTime;
    @BindView(R.id.tv_status_reason)
    TextView mTv_reason;

    /**
     * Approval progress rows, one per entry in repairAttendanceDetails.
     */
    @BindView(R.id.lv_status_reissue_card)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_reject)
    Button btnReject;
    /**
     * Bottom bar holding both buttons; it is shown only while taskstatus is 1 and the fetched
     * editType is "0" or "1".
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.include_head_title)
    TextView mTitle;

    /**
     * Built once in initBottomDialog and reused; each row tap rewrites its title and content
     * before showing it.
     */
    private DialogPlus bottomDialog;
    /**
     * The same list instance is handed to the adapter, so rows appended here appear after
     * notifyDataSetChanged.
     */
    private List<LeaveStatusList> dataList = new ArrayList<>();
    private ApproveLeaveStatusAdapter mAdapter;

    /**
     * Request code from the intent; it is sent as alterId in both requests and passed on as
     * leaveCode.
     */
    private String reissueCode;                 //补卡CODE

    /**
     * Intent extra keys shared by enterIn and initIntent; both sides must use the same strings.
     */
    private final static String LEAVE_CODE = "leave_code_approve";
    private final static String TASK_STATUS = "task_status";
    private List<ButtonListBean> mEntityList;
    /**
     * Filled from approverName in the fetch response and forwarded to the advice screen; empty
     * until then.
     */
    private String nextApproverName = "";
    private String nextTaskTitle = "";
    /**
     * approverId from the fetch response; it is forwarded as approversIds and posted as approverId
     * when cancelling. It is null before a successful fetch.
     */
    String approversIds;
    private String approveCheckType = "";
    /**
     * Stays -1 until initIntent runs, which falls back to 0 when the extra is absent; only the
     * value 1 lets the viewer act.
     */
    private int taskstatus = -1;
    private List<OverTimeInfosBean> mApproverEntityList;
    private String departmentLeaderId;
    /**
     * Copy of the server's alterType, where "2" means a start to end range; it is forwarded to the
     * next screen.
     */
    private String alertType = "";

    /**
     * Starts this screen with the request code, the task status (1 lets the viewer act) and the
     * check type, which is later passed back to ApproveActivity.
     */
    public static void enterIn(Context context, String code, int taskStatus, String approveCheckType) {
        Intent intent = new Intent(context, ApproveReissueCardActivity.class);
        intent.putExtra(TASK_STATUS, taskStatus);
        intent.putExtra(LEAVE_CODE, code);
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_reissue_card_status);

    }

    /**
     * listen must run after initRcyclerView because it attaches to mAdapter, and initBottomDialog
     * must run before any row tap reaches showBottomDialog.
     */
    @Override
    protected void initView() {
        mTitle.setText("补卡审批");
        initIntent();
        initRcyclerView();
        initBottomDialog();
        listen();
    }

    private void listen() {
        // A tap on a row's child view opens the reason dialog only when that row has a non-empty
        // back reason; otherwise the tap does nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LeaveStatusList leaveStatusList = dataList.get(position);
                String backReason = leaveStatusList.getBackReason();
                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, leaveStatusList);
                }
            }
        });
    }

    /**
     * Sets the initial button state: taskstatus 1 shows agree/reject, and anything else hides the
     * bar. The fetch response may relabel or hide the buttons again.
     */
    private void initIntent() {
        Intent intent = getIntent();
        reissueCode = intent.getStringExtra(LEAVE_CODE);
        approveCheckType = intent.getStringExtra("ApproveCheckType");
        taskstatus = intent.getIntExtra(TASK_STATUS, 0);
        if (1 == taskstatus) {
            ll_bottom.setVisibility(View.VISIBLE);
            btnAgree.setText("同意");
            btnReject.setText("拒绝");
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Nested scrolling is turned off so the list scrolls as part of the NestedScrollView instead
     * of on its own.
     */
    private void initRcyclerView() {
        mAdapter = new ApproveLeaveStatusAdapter(R.layout.item_approce_leave_status, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        getFollowingList();
    }

    /**
     * Loads the request details. When the network is unavailable it returns at once, with no
     * dialog and no message, leaving the views empty.
     */
    private void getFollowingList() {
        LogUtils.w(Constants.reissue_card_repairLook);
        LogUtils.w(reissueCode);
        String phone = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.reissue_card_repairLook;
        if (!RxNetUtils.isAvailable(mContext)) return;
        showPDialog();
        OkHttpUtils.post()
                .url(url)
                .addParams("username", phone)
                .addParams("accessKey", accessKey)
                .addParams("alterId", reissueCode)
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
                        // The dialog is hidden first, then the callback stops if the activity has
                        // been destroyed while the request was in flight, so no views are touched
                        // after that point.
                        if (isDestroyed()) return;
                        if (TextUtils.isEmpty(response)) return;
                        // An empty or malformed body just ends the callback without showing any
                        // message.
                        if (!BaseActivity.isGoodJson(response)) return;
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");
                        // resCode "0" means success; any other code hands resMsg to
                        // VerificateFailedUtil.alertServerError2Login.
                        if ("0".equals(resCode)) {
                            JSONObject jsonObject = object.getJSONObject("obj");
                            String companyName = jsonObject.getString("companyName");
                            String department = jsonObject.getString("department");
                            String alterTime = jsonObject.getString("alterTime");
                            String createDate = jsonObject.getString("createDate");
                            String approverId = jsonObject.getString("approverId");
                            String remarks = jsonObject.getString("remarks");
                            String createName = jsonObject.getString("createName");
                            String approvalType = jsonObject.getString("approvalType");//审批状态
                            String nextTaskName = jsonObject.getString("nextTaskName");
                            String approverName = jsonObject.getString("approverName");
                            String typeName = jsonObject.getString("typeName");//补卡类型
                            String alterType = jsonObject.getString("alterType");//2为时间段
                            // Stored in fields because goToApproveAdvice and reviseLeaveInfo read
                            // them after this callback has finished.
                            nextTaskTitle = nextTaskName;
                            nextApproverName = approverName;
                            approversIds = approverId;
                            alertType = alterType;

                            String startTime = "";
                            String endTime = "";
                            // startTime and endTime are read only for range requests; for other
                            // types they stay empty and alterTime is shown instead.
                            if (!TextUtils.isEmpty(alterType) && alterType.equals("2")) {
                                startTime = jsonObject.getString("startTime");
                                endTime = jsonObject.getString("endTime");
                            }
                            String repairAttendanceDetails = jsonObject.getString("repairAttendanceDetails");//审批进度列表

                            mTv_uname.setText(createName);
                            mTv_status.setText(approvalType);
                            mTv_reissue_type.setText(typeName);
                            mTv_reissue_type2.setText(typeName);

                            String editType = jsonObject.getString("editType");//editType: 0 重新申请,1 同意拒绝
                            // editType takes effect only when taskstatus is 1. For example,
                            // editType "0" relabels the buttons to 重新申请/取消申请, which switches
                            // onClick to re-apply and cancel. "1" keeps agree/reject, and any
                            // other value, null included, hides the bar and overrides initIntent.
                            if (!TextUtils.isEmpty(editType)&&editType.equals("0")&&taskstatus==1) {
                                ll_bottom.setVisibility(View.VISIBLE);
                                btnAgree.setText("重新申请");
                                btnReject.setText("取消申请");
                            } else if(!TextUtils.isEmpty(editType)&&editType.equals("1")&&taskstatus==1){
                                ll_bottom.setVisibility(View.VISIBLE);
                                btnAgree.setText("同意");
                                btnReject.setText("拒绝");
                            }else {
                                ll_bottom.setVisibility(View.GONE);
                            }

                            // The status is matched as literal text against "已结束", so another
                            // wording from the server leaves the badge hidden.
                            if (TextUtils.equals("已结束", approvalType)) {
                                Glide.with(mContext)
                                        .load(R.mipmap.img_approve_over)
                                        .crossFade()
                                        .into(mImg_approve_status);
                                Animation scaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim);
                                mImg_approve_status.startAnimation(scaleAnimation);
                            } else {
                                mImg_approve_status.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(createName)) {
                                // The avatar is drawn by TextDrawableUtil from StringCutLast2's
                                // result for the name, with the theme color and white.
                                Drawable drawable = TextDrawableUtil.getCircleDrawable(
                                        StringCutLast2.getResult(createName),
                                        R.color.theme_color,
                                        R.color.white);
                                mImg_head.setImageDrawable(drawable);
                            } else {
                                mImg_head.setImageResource(R.mipmap.default_error);
                            }

                            mTv_company.setText(companyName);
                            mTv_group.setText(department);
                            mTv_beginTime.setText(createDate);
                            if (!TextUtils.isEmpty(alterType) && alterType.equals("2")) {
                                mTv_endTime.setText(startTime + "至" + endTime);
                            } else {
                                mTv_endTime.setText(alterTime);
                            }

                            mTv_reason.setText(remarks);

                            // Each progress entry becomes an item of type 1, and the entry's type
                            // value becomes the row status. Rows are only ever appended here, and
                            // the list is not cleared first.
                            if (!TextUtils.isEmpty(repairAttendanceDetails)) {
                                List<LeaveFollowingInfoEntity> entityList = JSON.parseArray(repairAttendanceDetails, LeaveFollowingInfoEntity.class);
                                for (int i = 0; i < entityList.size(); i++) {
                                    LeaveFollowingInfoEntity entity = entityList.get(i);
                                    LeaveStatusList item = new LeaveStatusList();
                                    item.setItemType(1);
                                    item.setName(entity.getName());
                                    item.setTime(entity.getTime());
                                    item.setStatus(entity.getType());
                                    item.setBackReason(entity.getBackReason());
                                    item.setReasonTitle(entity.getReasonTitle());
                                    dataList.add(item);
                                }
                                mAdapter.notifyDataSetChanged();
                                // Scrolls back to the top after the new rows change the layout
                                // height.
                                myScrollView.smoothScrollTo(0, 0);
                            }
                        } else {
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    }
                });


    }

    /**
     * The action depends on the button's current label, because the same two buttons serve both
     * the approve/reject mode and the re-apply/cancel mode set by the fetch.
     */
    @OnClick({R.id.btn_agree, R.id.btn_reject, R.id.include_head_goback})
    void onClick(View view) {
        String leaveType = mTv_reissue_type2.getText().toString();//类型
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                // The exit animation is started after finish is called, so it applies to this
                // screen's closing transition.
                backOutAnimation();
                break;
            case R.id.btn_agree://同意
                // The label 重新申请 opens FillCardActivity in edit mode, prefilled with the displayed
                // times, reason, alterType and code. A type of "全天卡" is stopped with a toast
                // because the app does not handle it.
                if (btnAgree != null && btnAgree.getText() != null && String.valueOf(btnAgree.getText()).equals("重新申请")) {
                    String beginTime = mTv_beginTime.getText().toString();
                    String endTime = mTv_endTime.getText().toString();
                    String reason = mTv_reason.getText().toString();
                    if (leaveType.equals("全天卡")) {
                        showToast("app暂不支持申请全天卡");
                        return;
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("edit_type", "edit");
                    bundle.putString("start_time", beginTime);
                    bundle.putString("end_time", endTime);
                    bundle.putString("reason", reason);
                    bundle.putString("alterType", alertType);
                    bundle.putString("leaveCode", reissueCode);
                    bundle.putString("approveCheckType", approveCheckType);

                    if (null != mApproverEntityList && mApproverEntityList.size() > 0) {
                        String approveList = JSON.toJSONString(mApproverEntityList);
                        bundle.putString("approvelist", approveList);
                    }
                    intent.setClass(this, FillCardActivity.class);
                    intent.putExtras(bundle);
                    // CLEAR_TOP reuses an existing FillCardActivity in the task and removes any
                    // activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    enterBeginAnimation();


                } else {
                    goToApproveAdvice(1);
                }
                break;
            case R.id.btn_reject://拒绝
                // The label 取消申请 posts a cancellation with type 0; otherwise the press opens the
                // advice screen with advice type 0, which means reject.
                if (btnReject != null && btnReject.getText() != null && String.valueOf(btnReject.getText()).equals("取消申请")) {
                    revise_leave(0);
                } else {
                    goToApproveAdvice(0);
                }
                break;


        }
    }

    /**
     * Called with type 1 from agree and type 0 from reject. The bundle combines the texts now on
     * screen with the fields stored by the fetch, so pressing before the fetch finishes sends
     * empty or null values.
     */
    private void goToApproveAdvice(int type) {
        String leaveType = mTv_reissue_type2.getText().toString();//类型
        String beginTime = mTv_beginTime.getText().toString();//时间
        String endTime = mTv_endTime.getText().toString();
        String reason = mTv_reason.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD055");
        bundle.putString("start_time", beginTime);
        bundle.putString("end_time", endTime);
        bundle.putString("reason", reason);
        bundle.putString("leaveCode", reissueCode);
        bundle.putString("leave_type", leaveType);
        bundle.putString("alterType", alertType);
        bundle.putInt("advice_type", type);
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();

    }

    /**
     * The dialog title comes from the row's reasonTitle and its body from backReason; both views
     * are looked up in the reused dialog each time.
     */
    private void showBottomDialog(int position, LeaveStatusList leaveStatusList) {
        String approvalOpinion = leaveStatusList.getBackReason();
        String status = leaveStatusList.getReasonTitle();
        View headview = bottomDialog.getHeaderView();
        TextView tv_bottomDialog_title = (TextView) headview.findViewById(R.id.tv_bottomDialog_title);

        View holderview = bottomDialog.getHolderView();
        TextView tv_bottomDialog_content = (TextView) holderview.findViewById(R.id.tv_bottomDialog_content);
        tv_bottomDialog_title.setText(status);

        tv_bottomDialog_content.setText(approvalOpinion);

        bottomDialog.show();
    }

    /**
     * The footer's close button is the only clickable view handled. Because the dialog is
     * cancelable, it can also be dismissed without that button.
     */
    private void initBottomDialog() {
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))

                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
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

    @Override
    protected void initListen() {

    }

    /**
     * Unlike the fetch, going offline here shows a network error toast. Otherwise the approver id
     * stored by the fetch is posted with the given type.
     */
    private void revise_leave(int revise_type) {
        if (!RxNetUtils.isAvailable(mContext)) {
            showNetErrorToast();
            return;
        }

        reviseLeaveInfo(approversIds, revise_type);
    }

    /**
     * Posts the approver id, the type as "0" or "1" and the request code. On resCode "0" it shows
     * a toast chosen by type, returns to ApproveActivity with CLEAR_TOP and finishes this screen.
     */
    private void reviseLeaveInfo(String approverId, int revise_type) {
        showPDialog();
        String phone = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.reissue_card_clock_auditRepair)
                .addParams("username", phone)
                .addParams("accessKey", accessKey)
                .addParams("approverId", approverId)
                .addParams("type", String.valueOf(revise_type))
                .addParams("alterId", reissueCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the progress dialog is hidden and the error
                        // message is shown to the user.
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        // An empty or malformed body ends the callback silently once the dialog
                        // has been hidden.
                        if (TextUtils.isEmpty(response)) return;
                        if (!BaseActivity.isGoodJson(response)) return;
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if ("0".equals(resCode)) {
                            if (revise_type == 1) {
                                showToast("提交成功！");
                            } else {
                                showToast("撤销成功！");
                            }
                            Intent intent = new Intent(mContext, ApproveActivity.class);
                            intent.putExtra("ApproveCheckType", approveCheckType);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            enterBeginAnimation();
                            ApproveReissueCardActivity.this.finish();

                        } else {
                            // On failure resMsg is shown as a toast and then also passed to
                            // alertServerError2Login.
                            showToast(resMsg);
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    }
                });
    }

}
