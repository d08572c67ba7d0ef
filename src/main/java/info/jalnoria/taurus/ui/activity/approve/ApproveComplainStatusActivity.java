/*
 * Shows one complaint awaiting approval and lets the approver reject it or agree to it. enterIn
 * packs the complaint code, task status and check type into the intent, and initIntent reads them
 * back and shows the reject/agree bar only for status 1. initData posts the stored username and
 * access key with the complaint code, fills the detail views and the creator avatar from the
 * reply, and appends the follow-up records as list rows. Reject or agree passes the approval
 * fields saved from that reply to ApproveAdviceActivity, so those fields hold their initial values
 * until a successful reply arrives.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.leave.LeaveStatusAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveFollowingInfoEntity;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * -审批投诉状态页
 */
public class ApproveComplainStatusActivity extends SwipeBackBaseActivity {

    /**
     * Filled with the reply's companyName; the group view below gets department. Both are set even
     * when the value is empty.
     */
    @BindView(R.id.tv_status_company2)
    TextView mTv_company;
    @BindView(R.id.tv_status_group)
    TextView mTv_group;
    /**
     * Shows a circle drawable built from the creator's name, or a default image when createBy is
     * empty.
     */
    @BindView(R.id.img_head)
    ImageView mImg_head;
    @BindView(R.id.uname)
    TextView mTv_uname;
    @BindView(R.id.recyclerView_compl2)
    RecyclerView mRecyclerView;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    /**
     * Scrolled back to the top after a batch of follow-up rows is added.
     */
    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;
    @BindView(R.id.tv_compl_time)
    TextView mTvDate;
    /**
     * Receives the reply's complaintType. onClick also reads it: reject and agree act only when it
     * has text.
     */
    @BindView(R.id.tv_compl_way)
    TextView mTvWay;
    @BindView(R.id.tv_compl_property2)
    TextView mTvProperty;
    @BindView(R.id.tv_compl_person)
    TextView mTvPerson;
    @BindView(R.id.tv_compl_roomcode)
    TextView mTvRoomcode;
    @BindView(R.id.tv_compl_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_compl_content)
    TextView mTvContent;
    /**
     * The reject/agree bar, visible only when the task status extra is 1.
     */
    @BindView(R.id.ll_bottom3)
    LinearLayout ll_bottom;


    /**
     * Extra keys shared by enterIn and initIntent; both sides must use the same key for a value to
     * arrive.
     */
    private static final String LEAVE_CODE = "complain_code_approve";
    private static final String TASK_STATUS = "task_status";

    /**
     * Starts from the intent and is replaced by the complaintCode the detail reply returns, which
     * is the value later sent to ApproveAdviceActivity.
     */
    private String complaintCode = "";

    /**
     * Backing list handed to the adapter. Rows are only ever appended, and the adapter is notified
     * after each batch.
     */
    private List<LeaveStatusList> dataList = new ArrayList<>();
    private LeaveStatusAdapter mAdapter;
    private DialogPlus bottomDialog;
    /**
     * nextApproverName, approversIds and nextTaskTitle are copied from the detail reply and passed
     * on unchanged by goToApproveAdvice. approversIds starts as null rather than empty.
     */
    private String nextApproverName = "";
    String approversIds;
    private String nextTaskTitle = "";
    /**
     * Read from the intent and forwarded as is to ApproveAdviceActivity.
     */
    private String approveCheckType = "";

    @Override
    protected void initView() {
        initIntent();
        mTitle.setText("审批投诉状态");
        initRcyclerView();
        initBottomDialog();
    }

    /**
     * Starts this screen. A taskStatus of 1 shows the reject/agree bar, any other value hides it,
     * and complaintCode is the key for the detail request.
     */
    public static void enterIn(Context context, String complaintCode, int taskStatus,String approveCheckType) {
        Intent in = new Intent(context, ApproveComplainStatusActivity.class);
        in.putExtra(TASK_STATUS, taskStatus);
        in.putExtra(LEAVE_CODE, complaintCode);
        in.putExtra("ApproveCheckType",approveCheckType);
        context.startActivity(in);
    }

    private void initRcyclerView() {
        // The adapter holds this same dataList instance, so rows appended later appear once the
        // adapter is notified.
        mAdapter = new LeaveStatusAdapter(dataList);
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(ms);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is off, so the list moves with the surrounding NestedScrollView instead
        // of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initIntent() {
        complaintCode = getIntent().getStringExtra(LEAVE_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        // A missing status extra defaults to 0, so a caller that passes 2 or nothing gets no
        // reject/agree buttons.
        int type = getIntent().getIntExtra(TASK_STATUS, 0);
        if (1 == type) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    private void initBottomDialog() {
        // Built once and reused: showBottomDialog only swaps the title and content text before
        // each show. The click listener dismisses only for the footer's close view, and
        // setCancelable(true) lets the dialog also be cancelled without it.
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


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_complain_status);
    }

    @Override
    protected void initData() {
        getFollowingList();
    }

    @OnClick(R.id.include_head_goback)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                // Finishes the screen first, then plays the exit animation.
                finish();
                backOutAnimation();
                break;
        }
    }

    @Override
    protected void initListen() {

        /**
         * 设置点击退回原因监听
         */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with an empty back reason ignores the tap, so the dialog opens only for
                // records that carry one.
                LeaveStatusList leaveStatusList = dataList.get(position);
                String backReason = leaveStatusList.getBackReason();
                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, leaveStatusList);
                }
            }
        });

    }

    private void showBottomDialog(int position, LeaveStatusList leaveStatusList) {
        String backReason = leaveStatusList.getBackReason();
        String reasonTitle = leaveStatusList.getReasonTitle();
        // Title and content views are looked up in the dialog's header and content layouts on
        // every show, so those ids must exist in holder_headview_leave and
        // holder_view_leave_advice_ps.
        View headerView = bottomDialog.getHeaderView();
        TextView tv_bottomDialog_title = headerView.findViewById(R.id.tv_bottomDialog_title);
        View holderView = bottomDialog.getHolderView();
        TextView tv_bottomDialog_content = holderView.findViewById(R.id.tv_bottomDialog_content);

        tv_bottomDialog_title.setText(reasonTitle);
        tv_bottomDialog_content.setText(backReason);
        bottomDialog.show();
    }

    private void getFollowingList() {
        // Credentials come from shared preferences and fall back to empty strings.
        final String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // The request is sent only when the network is available; otherwise the method returns
        // without a request or a message.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .post()//
                    .url(Constants.complain_getDetil)//
                    .addParams("username", username)//
                    .addParams("accessKey", accessKey)
                    .addParams("complaintCode", complaintCode)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the progress dialog is hidden and the exception message
                            // is shown to the user.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // An empty or malformed body is ignored once the progress dialog is
                            // hidden, so the screen keeps what it already shows.
                            if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jb = JSON.parseObject(response);
                            String resCode = jb.getString("resCode");
                            String resMsg = jb.getString("resMsg");
                            // A resCode of "0" means success; any other code shows resMsg and
                            // changes nothing else.
                            if ("0".equals(resCode)) {
                                JSONObject obj = jb.getJSONObject("obj");
                                String companyName = obj.getString("companyName");
                                String department = obj.getString("department");
                                String createBy = obj.getString("createBy");
                                String approvalType = obj.getString("approvalType");
                                String contents = obj.getString("contents");
                                String name = obj.getString("name");
                                String roomcode = obj.getString("roomcode");
                                String telphone = obj.getString("telphone");
                                String complaintCodee = obj.getString("complaintCode");
                                // Replaces the intent's code, so a later reject or agree sends the
                                // code the server returned.
                                complaintCode = complaintCodee;
                                String createDate = obj.getString("createDate");
                                String complaintType = obj.getString("complaintType");
                                String complaintNature = obj.getString("complaintNature");

                                // Each detail view is set only when its value is non-empty, so a
                                // missing field leaves the view's current text in place.
                                if (!TextUtils.isEmpty(contents)) {
                                    mTvContent.setText(contents);
                                }

                                if (!TextUtils.isEmpty(createDate)) {
                                    mTvDate.setText(createDate);
                                }

                                if (!TextUtils.isEmpty(complaintType)) {
                                    mTvWay.setText(complaintType);
                                }

                                if (!TextUtils.isEmpty(complaintNature)) {
                                    mTvProperty.setText(complaintNature);
                                }

                                if (!TextUtils.isEmpty(name)) {
                                    mTvPerson.setText(name);
                                }

                                if (!TextUtils.isEmpty(roomcode)) {
                                    mTvRoomcode.setText(roomcode);
                                }

                                if (!TextUtils.isEmpty(telphone)) {
                                    mTvPhone.setText(telphone);
                                }

                                String nextTaskName = obj.getString("nextTaskName");
                                String approverId = obj.getString("approverId");
                                String approverName = obj.getString("approverName");
                                // Saved for goToApproveAdvice rather than displayed here.
                                nextTaskTitle = nextTaskName;
                                nextApproverName = approverName;
                                approversIds = approverId;
                                // The follow-up records arrive as a JSON array string and are
                                // parsed further below.
                                String complaintLst = obj.getString("complaintLst");//跟进记录列表
                                mTv_uname.setText(createBy);
                                if (!TextUtils.isEmpty(createBy)) {
                                    // The avatar is a circle showing text that
                                    // StringCutLast2.getResult derives from the creator name,
                                    // drawn with the theme colour and white.
                                    Drawable cdrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(createBy), R.color.theme_color, R.color.white);
                                    mImg_head.setImageDrawable(cdrawable);
                                } else {
                                    mImg_head.setImageResource(R.mipmap.default_error);
                                }
                                mTv_company.setText(companyName);
                                mTv_group.setText(department);

                                // When there are no follow-up records the list is left unchanged
                                // and no scroll happens.
                                if (!TextUtils.isEmpty(complaintLst)) {
                                    List<LeaveFollowingInfoEntity> leaveFollowingInfoEntities = JSON.parseArray(complaintLst, LeaveFollowingInfoEntity.class);
                                    for (int i = 0; i < leaveFollowingInfoEntities.size(); i++) {
                                        LeaveFollowingInfoEntity leaveFollowingInfoEntity = leaveFollowingInfoEntities.get(i);
                                        LeaveStatusList leaveStatusList = new LeaveStatusList();
                                        // The last record gets item type 2 and the others type 1,
                                        // so the adapter can tell the final row apart. For
                                        // example, three records give the types 1, 1, 2.
                                        if (i == leaveFollowingInfoEntities.size() - 1) {
                                            leaveStatusList.setItemType(2);
                                        } else {
                                            leaveStatusList.setItemType(1);
                                        }

                                        leaveStatusList.setName(leaveFollowingInfoEntity.getName());
                                        // approvalType is the same complaint-level value on every
                                        // row; the other fields come from each record.
                                        leaveStatusList.setApprovalType(approvalType);
                                        leaveStatusList.setTime(leaveFollowingInfoEntity.getTime());
                                        leaveStatusList.setStatus(leaveFollowingInfoEntity.getType());
                                        leaveStatusList.setBackReason(leaveFollowingInfoEntity.getBackReason());
                                        leaveStatusList.setReasonTitle(leaveFollowingInfoEntity.getReasonTitle());
                                        dataList.add(leaveStatusList);
                                    }
                                    // Notifies the adapter once after the whole batch is appended,
                                    // then scrolls the page back to the top.
                                    mAdapter.notifyDataSetChanged();
                                    myScrollView.smoothScrollTo(0, 0);
                                }
                            } else {
                                showToast(resMsg);
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.btn_reject3, R.id.include_head_goback, R.id.btn_agree3})
    void onClick(View view) {
        // The way view is filled from complaintType in the detail reply. While it is empty, reject
        // and agree do nothing.
        String tvContue = mTvWay.getText().toString();
        switch (view.getId()) {
            case R.id.btn_reject3:
                if (!TextUtils.isEmpty(tvContue)) {
                    // 0 means reject and 1 means agree; the same number is sent as advice_type and
                    // passed to enterInto.
                    goToApproveAdvice(0);
                }
                break;
            case R.id.btn_agree3:
                if (!TextUtils.isEmpty(tvContue)) {
                    goToApproveAdvice(1);
                }
                break;
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }

    /**
     * Packs the fixed operate code, the choice and the approval details from the last reply into a
     * Bundle for ApproveAdviceActivity. contents is added only when the content view has text, so
     * the receiving screen may find that key absent.
     */
    private void goToApproveAdvice(int agree) {
        Bundle args = new Bundle();
        // The same fixed operate code is sent with every complaint decision from this screen.
        args.putString("operateCode", "PD004");
        args.putInt("advice_type", agree);
        args.putString("nextTaskTitle", nextTaskTitle);
        args.putString("nextApproverName", nextApproverName);
        args.putString("approversIds", approversIds);
        args.putString("complainCode", complaintCode);
        String contents = mTvContent.getText().toString();
        if (!TextUtils.isEmpty(contents)) {
            args.putString("contents", contents);
        }
        args.putString("ApproveCheckType",approveCheckType);
        ApproveAdviceActivity.enterInto(mContext,agree,args);
        // The entry animation plays after the next screen is started.
        enterBeginAnimation();
    }
}
