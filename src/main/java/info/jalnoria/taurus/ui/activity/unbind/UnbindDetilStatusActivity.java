/*
 * Shows one unlock or unbind request for review. enterIn packs the request code, a task status and
 * a check type into the Intent. initView reads these and sets up the list and the bottom dialog,
 * and initData posts the code to the bindCheck endpoint. The response fills the header views and
 * stores the login name, password, next-step approver data and a type code in fields. It also
 * appends one timeline row per bindList entry to dataList, which the adapter shares. Later clicks
 * read that stored state, so they carry real data only after the response has arrived; until then
 * the fields are null or empty.
 */
package info.jalnoria.taurus.ui.activity.unbind;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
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
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.approve.ApproveLeaveStatusAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveFollowingInfoEntity;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.ui.activity.approve.ApproveAdviceActivity;
import info.jalnoria.taurus.ui.activity.my.UnBindActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Des : 审批 --unbind 详情
 */

public class UnbindDetilStatusActivity extends SwipeBackBaseActivity {
    /**
     * Intent extra keys shared by enterIn and initIntent; the check type uses the literal key
     * "ApproveCheckType" in both places.
     */
    private static final String LEAVE_CODE = "unbind_code_approve";
    private static final String TASK_STATUS = "task_status";
    @BindView(R.id.lv_status_contact_unbind)
    RecyclerView mRecyclerView;
    @BindView(R.id.include_head_right)
    TextView mRight;
    private DialogPlus bottomDialog;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.status_scrollview_unbind)
    NestedScrollView myScrollView;
    @BindView(R.id.img_head_unbind)
    ImageView mImg_head;

    @BindView(R.id.uname_unbind)
    TextView mTv_uname;

    @BindView(R.id.status_unbind)
    TextView mTv_status;

    @BindView(R.id.tv_status_num_unbind)
    TextView mTv_shenpi_num;

    @BindView(R.id.tv_status_company_unbind)
    TextView mTv_company;

    @BindView(R.id.tv_status_group_unbind)
    TextView mTv_group;

    @BindView(R.id.tv_status_type_unbind)
    TextView mTv_leave_type2;

    @BindView(R.id.tv_status_reason_unbind)
    TextView mTv_reason;

    @BindView(R.id.img_approve_status_unbind)
    ImageView mImg_approve_status;
    @BindView(R.id.ll_bottom_unbind)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_status_unbind)
    TextView tvStatusApprove;
    @BindView(R.id.tv_createTime_unbind)
    TextView tvCreateTime;
    /**
     * Next-step data copied from the bindCheck response and passed on unchanged in
     * goToApproveAdvice; each stays null until the response arrives.
     */
    String approversIds;
    private String approveCheckType;
    private String nextTaskTitle;
    private String nextApproverName;
    /**
     * Owned by the activity and handed to mAdapter by reference, so rows are added here and then
     * announced with notifyDataSetChanged; the row-click handler also indexes into it by adapter
     * position.
     */
    private List<LeaveStatusList> dataList = new ArrayList();
    private ApproveLeaveStatusAdapter mAdapter;
    private String bindCode;
    /**
     * A value of 1 shows the agree/reject bar and hides the edit label; any other value hides the
     * bar, and 0 also allows the edit label. It defaults to 0 when the extra is missing.
     */
    private int task_status;

    /**
     * Taken from the response obj and forwarded to UnBindActivity when the user chooses to edit
     * the request.
     */
    private String loginName;
    private String password;

    /**
     * Type code sent to UnBindActivity: "3" when bindType is 解锁 and "4" when it is 解绑; for any
     * other bindType it keeps its previous value, initially empty.
     */
    private String mResCode = "";


    /**
     * Starts this screen; pass task_status 1 for a pending approval. A null or empty
     * ApproveCheckType gives the 解除详情 title, and any other value gives the 解除审批 title.
     */
    public static void enterIn(Context mContext, String leave_code, int task_status, String ApproveCheckType) {
        Intent _intent = new Intent(mContext, UnbindDetilStatusActivity.class);
        _intent.putExtra(TASK_STATUS, task_status);
        _intent.putExtra(LEAVE_CODE, leave_code);
        _intent.putExtra("ApproveCheckType", ApproveCheckType);

        mContext.startActivity(_intent);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_unbind_detil_status);
    }

    @Override
    protected void initView() {
        // Default title; initIntent may replace it once the check type is read.
        mTitle.setText("解除详情");
        // initIntent must run first so that bindCode and task_status are set. initRcyclerView
        // creates mAdapter, which initListen dereferences, so it must run before initListen.
        initIntent();
        initRcyclerView();
        initBottomDialog();
    }

    private void initIntent() {
        bindCode = getIntent().getStringExtra(LEAVE_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        LogUtils.w("approveCheckType:  " + approveCheckType);
        task_status = getIntent().getIntExtra(TASK_STATUS, 0);
        if (1 == task_status) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
        //根據不同类型,选择不同样式
        if (TextUtils.isEmpty(approveCheckType)) {
            mTitle.setText("解除详情");
        } else {
            mTitle.setText("解除审批");
        }
    }

    private void initRcyclerView() {
        mAdapter = new ApproveLeaveStatusAdapter(R.layout.item_approce_leave_status, dataList);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        // The list sits inside myScrollView, so nested scrolling is turned off and the scroll view
        // handles all scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        getFollowingList();
    }

    private void getFollowingList() {
        // With no network the request is skipped without any message and no dialog is shown, which
        // leaves the screen unfilled.
        if (!RxNetUtils.isAvailable(mContext))
            return;
        showPDialog();
        OkHttpUtils.post()
                .url(Constants.unbind_bindCheck)
                .addParams("bindCode", bindCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hides the progress dialog and shows the exception message as a toast; no
                        // field or view is filled.
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w("bindCheck response received, id: " + id);
                        hidePDialog();
                        // An empty body, or one that isGoodJson rejects, is ignored, so the screen
                        // keeps its unfilled views.
                        if (TextUtils.isEmpty(response)) return;
                        if (isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");

                            // A resCode of "0" fills the screen, and "1" hands resMsg to the
                            // server-error-to-login helper; any other code is ignored.
                            if ("0".equals(resCode)) {
                                JSONObject obj = jsonObject.getJSONObject("obj");
                                loginName = obj.getString("loginName");
                                password = obj.getString("password");
                                String companyName = obj.getString("companyName");
                                String department = obj.getString("department");
                                String bindType = obj.getString("bindType");
                                String reason = obj.getString("reason");
                                String createBy = obj.getString("createBy");//人员姓名
                                String createDate = obj.getString("createDate");
                                String approvalType = obj.getString("approvalType");
                                String nextTaskName = obj.getString("nextTaskName");
                                String approverId = obj.getString("approverId");
                                String approverName = obj.getString("approverName");

                                String editType = obj.getString("editType");//编辑状态

                                // The right header text is the entry point for editing. Outside
                                // approval (task_status 0) it reads 修改 only when editType is "0".
                                // In approval mode it is hidden and blanked, so the click
                                // handler's text check never matches.
                                if (task_status == 0) {
                                    if (!TextUtils.equals("1", editType) && TextUtils.equals("0", editType)) {
                                        LogUtils.e("修改，显示");
                                        mRight.setText("修改");
                                    }
                                } else {
                                    LogUtils.e("审批里的修改，隐藏");
                                    mRight.setVisibility(View.GONE);
                                    mRight.setText("");
                                }

                                nextTaskTitle = nextTaskName;
                                nextApproverName = approverName;
                                approversIds = approverId;

                                String bindList = obj.getString("bindList");

                                mTv_uname.setText(createBy);
                                mTv_status.setText(approvalType);
                                tvStatusApprove.setText(approvalType);
                                tvCreateTime.setText(createDate);

                                // Only a finished request (approvalType 已结束) shows the stamp
                                // image, loaded with a cross-fade and played with a scale-in
                                // animation; otherwise the view is hidden.
                                if (TextUtils.equals("已结束", approvalType)) {
                                    Glide.with(mContext).load(R.mipmap.img_approve_over).crossFade()

                                            .into(mImg_approve_status);
                                    mImg_approve_status.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim));

                                } else {
                                    mImg_approve_status.setVisibility(View.GONE);
                                }
                                //字幕替代
                                if (!TextUtils.isEmpty(createBy)) {
                                    String last2Name = StringCutLast2.getResult(createBy);
                                    Drawable drawableByText = TextDrawableUtil.getCircleDrawable(last2Name, R.color.theme_color, R.color.white);
                                    mImg_head.setImageDrawable(drawableByText);
                                } else {
                                    mImg_head.setImageResource(R.mipmap.default_error);
                                }

                                mTv_leave_type2.setText(bindType);
                                if (TextUtils.equals("解锁", bindType)) {
                                    mResCode = "3";
                                } else if (TextUtils.equals("解绑", bindType)) {
                                    mResCode = "4";
                                }


                                mTv_company.setText(companyName);
                                mTv_group.setText(department);
                                mTv_reason.setText(reason);

                                // Each bindList entry becomes one timeline row of item type 1,
                                // with the entry's type stored as the row status. Rows are
                                // appended, never cleared, so calling getFollowingList a second
                                // time would list every entry twice. The scroll view returns to
                                // the top after the list grows.
                                if (!TextUtils.isEmpty(bindList)) {
                                    List<LeaveFollowingInfoEntity> entities = JSON.parseArray(bindList, LeaveFollowingInfoEntity.class);
                                    for (int i = 0; i < entities.size(); i++) {//解结绑环节
                                        LeaveFollowingInfoEntity item = entities.get(i);
                                        LeaveStatusList leaveStatusList = new LeaveStatusList();
                                        leaveStatusList.setItemType(1);
                                        leaveStatusList.setName(item.getName());
                                        leaveStatusList.setTime(item.getTime());
                                        leaveStatusList.setStatus(item.getType());

                                        leaveStatusList.setBackReason(item.getBackReason());
                                        leaveStatusList.setReasonTitle(item.getReasonTitle());
                                        dataList.add(leaveStatusList);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    myScrollView.smoothScrollTo(0, 0);
                                }

                            } else if ("1".equals(resCode)) {
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });
    }

    private void initBottomDialog() {
        // Built once and reused: showBottomDialog rewrites its header and content text before each
        // show. Only the footer's close view is handled, and it dismisses the dialog; being
        // cancelable, the dialog also closes on back or on an outside touch.
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.qrcodedialog_close:
                                dialogPlus.dismiss();
                                break;
                        }
                    }
                })
                .setExpanded(false)// This will not expand the dialog.
                .setCancelable(true)
                .create();
    }

    @Override
    protected void initListen() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with a non-empty back reason open the dialog; taps on other rows do
                // nothing.
                LeaveStatusList leaveStatusList = dataList.get(position);
                String backReason = leaveStatusList.getBackReason();
                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, leaveStatusList);
                }
            }
        });
        mRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Acts only when the label reads 修改, which only the bindCheck response sets. It
                // opens UnBindActivity with the stored type code, credentials, bindCode and the
                // "second" mode, then closes this screen.
                if (TextUtils.equals("修改", mRight.getText().toString())) {
                    UnBindActivity.enterIntoIntent(mContext,
                            mResCode, loginName, password, bindCode, "second");
                    finish();
                    backOutAnimation();
                }
            }
        });
    }

    private void showBottomDialog(int p, LeaveStatusList item) {
        String backReason = item.getBackReason();
        String reasonTitle = item.getReasonTitle();
        // The views are looked up on every call from the dialog's header and holder; the local
        // mTitle shadows the activity field of the same name.
        TextView mTitle = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView mContent = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        mTitle.setText(reasonTitle);
        mContent.setText(backReason);
        bottomDialog.show();
    }


    @OnClick({R.id.btn_reject_unbind, R.id.include_head_goback, R.id.btn_agree_unbind})
    void onClick(View _v) {
        // Agree and reject do nothing while the type view is still empty, which is the case until
        // the response has filled it.
        String leaveType = mTv_leave_type2.getText().toString();
        switch (_v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_reject_unbind://驳回
                if (!TextUtils.isEmpty(leaveType)) {
                    // 0 means reject and 1 means agree; the same value goes into the Bundle as
                    // advice_type and is also passed to enterInto directly.
                    goToApproveAdvice(0);
                }
                break;
            case R.id.btn_agree_unbind://同意
                if (!TextUtils.isEmpty(leaveType)) {
                    goToApproveAdvice(1);
                }
                break;
        }
    }

    /**
     * Packs the reason shown on screen, bindCode, advice type, next-step fields and check type
     * under fixed keys, with operateCode PD003, and hands them to ApproveAdviceActivity. This
     * screen is not finished, so it stays underneath.
     */
    private void goToApproveAdvice(int Type) {
        String reason = mTv_reason.getText().toString();
        Bundle b = new Bundle();
        b.putString("operateCode", "PD003");
        b.putString("reason", reason);
        b.putString("bindCode", bindCode);
        b.putInt("advice_type", Type);
        b.putString("nextTaskTitle", nextTaskTitle);
        b.putString("nextApproverName", nextApproverName);
        b.putString("approversIds", approversIds);
        b.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(
                mContext,
                Type,
                b);
        enterBeginAnimation();
    }

}
