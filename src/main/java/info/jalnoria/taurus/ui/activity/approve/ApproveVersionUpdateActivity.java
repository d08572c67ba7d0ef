/*
 * Shows the detail page of one version-release approval and lets a pending approver move on to
 * agree or reject it. The launching Intent supplies a leave code, a task code, a task status and a
 * check type. The stored username and access key are posted with the two codes, and the JSON "obj"
 * of a successful reply fills the header, the detail fields and a RecyclerView timeline of earlier
 * steps. The next-task title, next approver name and approver ids from that reply are kept in
 * fields and later copied into the Bundle for ApproveAdviceActivity. Tapping a child view in a
 * timeline row opens a bottom dialog with that row's back reason. initView must build the adapter
 * before listen() attaches to it.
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
import info.jalnoria.taurus.entity.approve.ApproverInfosBean;
import info.jalnoria.taurus.entity.approve.ButtonListBean;
import info.jalnoria.taurus.entity.leave.LeaveFollowingInfoEntity;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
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
 * 版本发布审批
 */

public class ApproveVersionUpdateActivity extends SwipeBackBaseActivity {

    /**
     * Intent extra keys written by enterIn and read back by initIntent. Renaming a key on only one
     * side makes the reader get null, or 0 for the task status.
     */
    private static final String LEAVE_CODE = "leave_code_approve";
    private static final String TASK_CODE = "task_code_approve";
    /**
     * Read with a default of 0, so a caller that leaves this extra out gets the read-only view
     * without the bottom buttons.
     */
    private static final String TASK_STATUS = "task_status";
    /*标题*/
    @BindView(R.id.include_head_title)
    TextView mTitle;

    /**
     * Bar holding the agree and reject buttons. initIntent shows it only when the task status is 1
     * and sets it to GONE otherwise.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Outer scroller for the whole page. The RecyclerView inside it has nested scrolling turned
     * off, so this view does all the scrolling and is sent back to the top after the timeline rows
     * are added.
     */
    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;

    /*发起人头像*/
    @BindView(R.id.img_head)
    ImageView mImg_head;

    /*发起人姓名*/
    @BindView(R.id.uname)
    TextView mTv_uname;

    /*审批状态*/
    @BindView(R.id.status)
    TextView mTv_status;

    /**
     * Stamp image shown with a scale-in animation only when approvalType equals "已结束". For any
     * other value it is set to GONE.
     */
    @BindView(R.id.img_approve_status)
    ImageView mImg_approve_status;

    /*审批编号*/
    @BindView(R.id.tv_status_num)
    TextView mTv_shenpi_num;


    /*流程*/
    @BindView(R.id.lv_status_contact)
    RecyclerView mRecyclerView;

    /*请假类型*/
    @BindView(R.id.type)
    TextView mTv_leave_type;

    /*请假类型*/
    @BindView(R.id.tv_status_type)
    TextView mTv_leave_type2;

    /*请假公司*/
    @BindView(R.id.tv_status_company)
    TextView mTv_company;

    /*请假部门*/
    @BindView(R.id.tv_status_group)
    TextView mTv_group;

    /*开始时间*/
    @BindView(R.id.tv_status_begintime)
    TextView mTv_beginTime;

    /*结束时间*/
    @BindView(R.id.tv_status_endtime)
    TextView mTv_endTime;

    /*请假时长*/
    @BindView(R.id.tv_status_timelong)
    TextView mTv_timelong;

    /*时长单位*/
    @BindView(R.id.tv_status_timeUnit)
    TextView mTv_timeUnit;


    /*请假事由*/
    @BindView(R.id.tv_status_reason)
    TextView mTv_reason;

    /*通过按钮*/
    @BindView(R.id.btn_agree)
    Button btnAgree;

    /*驳回按钮*/
    @BindView(R.id.btn_reject)
    Button btnReject;

    /**
     * Backing list handed to mAdapter when it is built. The response handler appends rows to it,
     * and the child-click listener reads it by adapter position, so it must stay the same list
     * instance the adapter holds.
     */
    private List<LeaveStatusList> dataList = new ArrayList<>();


    /*适配器*/
    private ApproveLeaveStatusAdapter mAdapter;

    /*请假单号*/
    private String leaveCode;


    //底部窗口
    private DialogPlus bottomDialog;

    /*任务号*/
    private String taskCode;

    /**
     * Approver entries parsed from the "approverInfos" string by getFollowingListV2.
     * goToApproveAdviceV2 serializes them back to JSON only when a button id is present.
     */
    private List<ApproverInfosBean> mApproverEntityList;

    /**
     * Button descriptors parsed from "buttonList". Entry 0 supplies the agree label and id, entry
     * 1 the reject label and id.
     */
    private List<ButtonListBean> mEntityList;

    //下一节点审核人员
    private String nextApproverName = "";

    /**
     * Next task name from the last successful reply, forwarded to the advice screen. It stays ""
     * until a reply with resCode "0" arrives.
     */
    private String nextTaskTitle = "";

    /**
     * Copied from the "ApproveCheckType" extra and passed on to the advice screen unchanged.
     */
    private String approveCheckType = "";

    @Override
    protected void setRootView() {
        // Layout holding every view bound with @BindView above, so the bindings rely on these ids
        // existing in it.
        setContentView(R.layout.activity_approve_versionupdate_status);
    }

    /**
     * Order matters here: initIntent sets the button bar, initRcyclerView creates mAdapter, and
     * listen() then registers on mAdapter. If listen() ran earlier, mAdapter would still be null.
     */
    @Override
    protected void initView() {
        mTitle.setText("版本发布审批");
        initIntent();
        initRcyclerView();
        initBottomDialog();
        listen();
    }

    private void listen() {
        // Fires for clicks on child views inside a timeline row, not on the row itself.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, which matches the adapter because both
                // use the same list.
                LeaveStatusList statusItem = dataList.get(position);
                String backReason = statusItem.getBackReason();
                // Rows with no back reason ignore the tap, so the dialog only opens when there is
                // text to show.
                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, statusItem);
                }
            }
        });
    }

    /**
     * Pulls the request keys and display mode out of the Intent. taskCode is replaced by "" when
     * absent so later code always sees a string. leaveCode and approveCheckType are kept as they
     * arrive and may be null.
     */
    private void initIntent() {
        leaveCode = getIntent().getStringExtra(LEAVE_CODE);
        taskCode = getIntent().getStringExtra(TASK_CODE);
        if (taskCode == null) {
            taskCode = "";
        }
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        int task_status = getIntent().getIntExtra(TASK_STATUS, 0);
        // Status 1 marks a task still waiting for this user, so the default labels "同意" and "拒绝"
        // are set and the bar is shown. Any other value, including the default 0, hides the bar.
        if (1 == task_status) {
            //待审批状态
            ll_bottom.setVisibility(View.VISIBLE);
            btnAgree.setText("同意");
            btnReject.setText("拒绝");
        } else {
            //非待审批不显示底部标签
            ll_bottom.setVisibility(View.GONE);
        }
    }


    private void initRcyclerView() {
        // The adapter is bound to dataList itself, so rows appended later only need a
        // notifyDataSetChanged call to appear.
        mAdapter = new ApproveLeaveStatusAdapter(R.layout.item_approce_leave_status, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        mRecyclerView.setLayoutManager(manager);

        // Declares that item changes do not alter the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);

        mAdapter.openLoadAnimation(3);

        mRecyclerView.setAdapter(mAdapter);

        // Lets the enclosing NestedScrollView scroll the list together with the detail fields,
        // instead of the list scrolling inside them.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Starts loading the approval detail. The views are filled later, inside the request callback.
     */
    @Override
    protected void initData() {
        if (TextUtils.equals("old", "new")) {
            getFollowingListV2();
        } else {
            getFollowingList();
        }
    }


    /**
     * Sends the same POST as getFollowingList. It also parses "approverInfos" into
     * mApproverEntityList and "buttonList" into mEntityList, relabels both buttons from the first
     * two button entries, and fills mTv_leave_type as well as mTv_leave_type2.
     */
    private void getFollowingListV2() {

        LogUtils.w(Constants.leave_following);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String leave_following = TextUtils.equals("old", "new") ? Constants.leave_following1 : Constants.leave_following;
        // With no network nothing is requested and no message is shown, so the page keeps its
        // empty layout.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            // Form POST carrying the stored credentials (each "" when not saved) and the two codes
            // from the Intent.
            OkHttpUtils
                    .post()
                    .url(leave_following)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("leaveCode", leaveCode)
                    .addParams("taskCode", taskCode)
                    .build()
                    .execute(new StringCallback() {
                        // A failed request only hides the progress dialog and toasts the exception
                        // message. No retry is made.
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
                            // The dialog is hidden before this check. Views are not touched when
                            // the activity is already destroyed by the time the reply arrives.
                            if (isDestroyed()) return;
                            if (TextUtils.isEmpty(response)) return;
                            // Empty bodies and bodies rejected by isGoodJson are dropped silently,
                            // with no message to the user.
                            if (!BaseActivity.isGoodJson(response)) return;
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");

                            // resCode "0" means success. Any other code, including a missing one,
                            // passes resMsg to alertServerError2Login.
                            if ("0".equals(resCode)) {
                                JSONObject jsonObject = object.getJSONObject("obj");


                                String companyName = jsonObject.getString("companyName");
                                String department = jsonObject.getString("department");
                                String leaveType = jsonObject.getString("leaveType");
                                String startTime = jsonObject.getString("startTime");
                                String endTime = jsonObject.getString("endTime");
                                String leaveTime = jsonObject.getString("leaveTime");
                                String reason = jsonObject.getString("reason");
                                String createBy = jsonObject.getString("createBy");
                                // The create date is read but its value is not used.
                                jsonObject.getString("createDate");
                                String approvalType = jsonObject.getString("approvalType");
                                String holidayUnit = jsonObject.getString("holidayUnit");
                                String nextTaskName = jsonObject.getString("nextTaskName");
                                String approverInfos = jsonObject.getString("approverInfos");

                                // An empty unit leaves the unit view with whatever text it already
                                // had.
                                if (!TextUtils.isEmpty(holidayUnit)) {
                                    mTv_timeUnit.setText(holidayUnit);
                                }


                                nextTaskTitle = nextTaskName;
                                mApproverEntityList = JSON.parseArray(approverInfos, ApproverInfosBean.class);

                                String buttonList = jsonObject.getString("buttonList");

                                mEntityList = JSON.parseArray(buttonList, ButtonListBean.class);
                                // When "buttonList" parses to a list, its first two entries
                                // replace the labels set in initIntent.
                                if (mEntityList != null) {
                                    btnAgree.setText(mEntityList.get(0).getButtonName());
                                    btnReject.setText(mEntityList.get(1).getButtonName());
                                }
                                String leaveLst = jsonObject.getString("leaveLst");

                                mTv_uname.setText(createBy);
                                mTv_status.setText(approvalType);

                                // Only the exact string "已结束" shows the finished stamp. Any other
                                // approval state hides the stamp view.
                                if (TextUtils.equals("已结束", approvalType)) {
                                    Glide.with(mContext).load(R.mipmap.img_approve_over)
                                            .crossFade().into(mImg_approve_status);
                                    /*对话框渐变动画*/
                                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim);
                                    mImg_approve_status.startAnimation(animation);
                                } else {
                                    mImg_approve_status.setVisibility(View.GONE);
                                }

                                // A non-empty creator name goes through StringCutLast2.getResult
                                // and is drawn as text in a round drawable using the theme and
                                // white colours. An empty name shows the default_error image
                                // instead.
                                if (!TextUtils.isEmpty(createBy)) {
                                    /*TextDrawable自带圆形*/
                                    String result = StringCutLast2.getResult(createBy);
                                    Drawable drawable = TextDrawableUtil.getCircleDrawable(result, R.color.theme_color, R.color.white);
                                    mImg_head.setImageDrawable(drawable);
                                } else {
                                    mImg_head.setImageResource(R.mipmap.default_error);
                                }

                                mTv_leave_type.setText(leaveType);
                                mTv_leave_type2.setText(leaveType);
                                mTv_company.setText(companyName);
                                mTv_group.setText(department);
                                mTv_beginTime.setText(startTime);
                                mTv_endTime.setText(endTime);
                                mTv_timelong.setText(leaveTime);
                                mTv_reason.setText(reason);

                                // Each "leaveLst" entry becomes a type-1 row that copies name,
                                // time, back reason and reason title, with the entry's type stored
                                // as the row status. Rows are appended to dataList, and the
                                // adapter is notified once after the loop.
                                if (!TextUtils.isEmpty(leaveLst)) {
                                    List<LeaveFollowingInfoEntity> leaveFollowingInfoEntities = JSON.parseArray(leaveLst,
                                            LeaveFollowingInfoEntity.class);

                                    for (int j = 0; j < leaveFollowingInfoEntities.size(); j++) {
                                        LeaveFollowingInfoEntity infoEntity = leaveFollowingInfoEntities.get(j);
                                        LeaveStatusList statusItem = new LeaveStatusList();

                                        statusItem.setItemType(1);
                                        statusItem.setName(infoEntity.getName());
                                        statusItem.setTime(infoEntity.getTime());
                                        statusItem.setStatus(infoEntity.getType());
                                        statusItem.setBackReason(infoEntity.getBackReason());
                                        statusItem.setReasonTitle(infoEntity.getReasonTitle());
                                        dataList.add(statusItem);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // Adding rows can shift the outer scroller, so it is smoothly
                                    // returned to the top.
                                    myScrollView.smoothScrollTo(0, 0);

                                }
                            } else {

                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    });

        }
    }


    /**
     * The loader that initData calls in practice. Besides the detail fields, it keeps
     * "approverName" and "approverId" for the advice screen. It does not touch mTv_leave_type, and
     * it leaves the button labels as initIntent set them.
     */
    private void getFollowingList() {

        LogUtils.w(Constants.leave_following);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String leave_following = Constants.leave_following;
        // Without a network connection no request is made and the page stays as laid out.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(leave_following)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("leaveCode", leaveCode)
                    .addParams("taskCode", taskCode)
                    .build()
                    .execute(new StringCallback() {
                        // On failure the progress dialog is closed and the exception message is
                        // toasted. The fields keep their previous text.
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
                            // Views are not updated once the activity has been destroyed. The
                            // progress dialog has already been hidden by then.
                            if (isDestroyed()) return;
                            if (TextUtils.isEmpty(response)) return;
                            // Replies that are empty or fail isGoodJson end here without any
                            // message.
                            if (!BaseActivity.isGoodJson(response)) return;
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");

                            // Only resCode "0" fills the page. Other codes hand resMsg to
                            // alertServerError2Login.
                            if ("0".equals(resCode)) {
                                JSONObject jsonObject = object.getJSONObject("obj");


                                String companyName = jsonObject.getString("companyName");
                                String department = jsonObject.getString("department");
                                String leaveType = jsonObject.getString("leaveType");
                                String startTime = jsonObject.getString("startTime");
                                String endTime = jsonObject.getString("endTime");
                                String leaveTime = jsonObject.getString("leaveTime");
                                String reason = jsonObject.getString("reason");
                                String createBy = jsonObject.getString("createBy");
                                // The create date is read, but its value is not kept.
                                jsonObject.getString("createDate");
                                String approvalType = jsonObject.getString("approvalType");
                                String holidayUnit = jsonObject.getString("holidayUnit");
                                String nextTaskName = jsonObject.getString("nextTaskName");
                                // Both values come straight from the reply and may be null if the
                                // keys are missing.
                                String approverId = jsonObject.getString("approverId");
                                String approverName = jsonObject.getString("approverName");
                                if (!TextUtils.isEmpty(holidayUnit)) {
                                    mTv_timeUnit.setText(holidayUnit);
                                }


                                nextTaskTitle = nextTaskName;
                                nextApproverName = approverName;
                                // This is the only place approversIds is set. Before a successful
                                // reply it is null, and that null is what goToApproveAdvice would
                                // put in the Bundle.
                                approversIds = approverId;

                                String leaveLst = jsonObject.getString("leaveLst");

                                mTv_uname.setText(createBy);
                                mTv_status.setText(approvalType);

                                // The finished stamp appears with its scale-in animation only for
                                // "已结束". For every other state the stamp view is removed from
                                // layout.
                                if (TextUtils.equals("已结束", approvalType)) {
                                    Glide.with(mContext).load(R.mipmap.img_approve_over)
                                            .crossFade().into(mImg_approve_status);
                                    /*对话框渐变动画*/
                                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim);
                                    mImg_approve_status.startAnimation(animation);
                                } else {
                                    mImg_approve_status.setVisibility(View.GONE);
                                }

                                // The round text avatar is built from
                                // StringCutLast2.getResult(createBy). The fallback image is used
                                // when the creator name is empty.
                                if (!TextUtils.isEmpty(createBy)) {
                                    /*TextDrawable自带圆形*/
                                    String result = StringCutLast2.getResult(createBy);
                                    Drawable drawable = TextDrawableUtil.getCircleDrawable(result, R.color.theme_color, R.color.white);
                                    mImg_head.setImageDrawable(drawable);
                                } else {
                                    mImg_head.setImageResource(R.mipmap.default_error);
                                }

                                // Only the second leave-type view is set here. onClick reads this
                                // view, so its text decides whether the agree and reject taps do
                                // anything.
                                mTv_leave_type2.setText(leaveType);
                                mTv_company.setText(companyName);
                                mTv_group.setText(department);
                                mTv_beginTime.setText(startTime);
                                mTv_endTime.setText(endTime);
                                mTv_timelong.setText(leaveTime);
                                mTv_reason.setText(reason);

                                // Each timeline entry is copied into a type-1 LeaveStatusList row,
                                // with its type stored as the status. The adapter is then notified
                                // once for the whole batch.
                                if (!TextUtils.isEmpty(leaveLst)) {
                                    List<LeaveFollowingInfoEntity> leaveFollowingInfoEntities = JSON.parseArray(leaveLst,
                                            LeaveFollowingInfoEntity.class);

                                    for (int j = 0; j < leaveFollowingInfoEntities.size(); j++) {
                                        LeaveFollowingInfoEntity infoEntity = leaveFollowingInfoEntities.get(j);
                                        LeaveStatusList statusItem = new LeaveStatusList();

                                        statusItem.setItemType(1);
                                        statusItem.setName(infoEntity.getName());
                                        statusItem.setTime(infoEntity.getTime());
                                        statusItem.setStatus(infoEntity.getType());
                                        statusItem.setBackReason(infoEntity.getBackReason());
                                        statusItem.setReasonTitle(infoEntity.getReasonTitle());
                                        dataList.add(statusItem);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // Resets the outer scroller to the top after the new rows are
                                    // laid out.
                                    myScrollView.smoothScrollTo(0, 0);

                                }
                            } else {

                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    });

        }
    }


    @Override
    protected void initListen() {

    }

    /**
     * One handler for back, agree and reject. Agree and reject do nothing while mTv_leave_type2
     * shows no text. For example, a tap made before the reply has filled that view is ignored.
     */
    @OnClick({R.id.include_head_goback, R.id.btn_agree, R.id.btn_reject})
    void onClick(View v) {
        String leave_type = mTv_leave_type2.getText().toString();
        switch (v.getId()) {

            // The activity is finished first, then the exit animation is applied.
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;


            // Agree opens the advice screen with advice type 1.
            case R.id.btn_agree:
                if (!TextUtils.isEmpty(leave_type)) {
                    if (TextUtils.equals("old", "new")) {
                        goToApproveAdviceV2(1, mEntityList.get(0).getId());
                    } else {
                        goToApproveAdvice(1);
                    }

                }
                break;

            // Reject opens the advice screen with advice type 0.
            case R.id.btn_reject:
                if (!TextUtils.isEmpty(leave_type)) {
                    if (TextUtils.equals("old", "new")) {
                        goToApproveAdviceV2(0, mEntityList.get(1).getId());
                    } else {
                        goToApproveAdvice(0);
                    }
                }
                break;




        }
    }


    /**
     * Builds the same Bundle as goToApproveAdvice. When btnId is non-empty, it also adds btnId and
     * the approver list serialized to JSON.
     */
    private void goToApproveAdviceV2(int adviceType, String btnId) {
        String leave_type = mTv_leave_type2.getText().toString();
        String startTime = mTv_beginTime.getText().toString();
        String endTime = mTv_endTime.getText().toString();
        String leaveTime = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD001");
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        bundle.putString("leave_time", leaveTime);
        bundle.putString("reason", reason);
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("leave_type", leave_type);
        bundle.putInt("advice_type", adviceType);
        if (!TextUtils.isEmpty(btnId)) {
            bundle.putString("btnId", btnId);
            String listStr = JSON.toJSONString(mApproverEntityList);
            bundle.putString("approvelist", listStr);
        }
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, adviceType, bundle);
        enterBeginAnimation();
    }


    /**
     * Approver ids copied from the reply's "approverId"; null until a successful load.
     */
    String approversIds;

    /**
     * Every value comes from the text currently shown or from fields set by the last reply, so the
     * advice screen receives exactly what was displayed. operateCode is fixed to "PD001", and
     * adviceType is sent both as a Bundle entry and as a separate argument. Whatever reads this
     * Bundle must use these same key names.
     */
    private void goToApproveAdvice(int adviceType) {
        String leave_type = mTv_leave_type2.getText().toString();
        String startTime = mTv_beginTime.getText().toString();
        String endTime = mTv_endTime.getText().toString();
        String leaveTime = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD001");
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        bundle.putString("leave_time", leaveTime);
        bundle.putString("reason", reason);
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("leave_type", leave_type);
        bundle.putInt("advice_type", adviceType);
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, adviceType, bundle);
        enterBeginAnimation();
    }

    /*打开审批详情页*/
    public static void enterIn(Context context, String leaveCode, String taskCode, int task_status, String approveCheckType) {
        // Static entry point for other screens. The extras it writes are what initIntent reads
        // back, and passing task_status 1 is what makes the agree and reject bar appear.
        Intent intent = new Intent(context, ApproveVersionUpdateActivity.class);
        intent.putExtra(TASK_STATUS, task_status);
        intent.putExtra(LEAVE_CODE, leaveCode);
        intent.putExtra(TASK_CODE, taskCode);
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }


    /**
     * The position argument is not used. The title and content views are looked up inside the
     * dialog's header and holder on each call, then filled with the row's reason title and back
     * reason before showing.
     */
    private void showBottomDialog(int position, LeaveStatusList statusItem) {
        String backReason = statusItem.getBackReason();
        String reasonTitle = statusItem.getReasonTitle();
        TextView mTv_title = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);

        TextView mTv_content = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);


        mTv_title.setText(reasonTitle);
        mTv_content.setText(backReason);
        bottomDialog.show();
    }

    /**
     * Built once during initView and reused for every row tap, so showBottomDialog only swaps the
     * text. Inside the dialog, only a click on the qrcodedialog_close view dismisses it.
     * setCancelable(true) also lets the user cancel it without that button.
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
                        if (view.getId() == R.id.qrcodedialog_close) {
                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
    }
}
