/*
 * Shows the follow-up detail of a property unbinding request and lets the current approver act on
 * it. The static launcher packs the request id, task code, task status and a title type into an
 * Intent. initView reads these, builds the status list and the reason dialog, and getFollowingList
 * posts the request id with stored credentials, then fills the text fields, sets the bottom
 * buttons and appends each approval step to dataList. The agree button opens ApproveAdviceActivity
 * unless its text is "重新申请". The reject button does the same unless its text is "取消申请", in which
 * case it posts a revise request and returns to the approval list; the fields set from the
 * response are shared state that both button paths read later.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.app.Activity;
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
 * Swipe-back detail screen whose data all comes from one network call. Its button actions depend
 * on text and ids stored by that call.
 */
public class ApproveUnBindStatusActivity extends SwipeBackBaseActivity {

    /**
     * Intent extra keys shared by enterIn, which writes them, and initIntent, which reads them
     * back. Changing a key on only one side silently loses that value.
     */
    private static final String LEAVE_CODE = "leave_code_approve";
    private static final String TASK_CODE = "task_code_approve";
    private static final String TASK_STATUS = "task_status";

    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.img_approve_status)
    ImageView mImg_approve_status;

    @BindView(R.id.img_head)
    ImageView mImg_head;

    @BindView(R.id.tv_status_applicant)
    TextView mTv_applicant;

    @BindView(R.id.tv_status_username)
    TextView mTv_username;

    @BindView(R.id.tv_status_position)
    TextView mTv_position;

    @BindView(R.id.tv_status_unbind_type)
    TextView mTv_unbindtype;

    @BindView(R.id.tv_status_reason)
    TextView mTv_reason;

    @BindView(R.id.type)
    TextView mTv_leave_type;

    @BindView(R.id.status)
    TextView mTv_status;

    @BindView(R.id.uname)
    TextView mTv_uname;

    /**
     * Shows the approval steps; its nested scrolling is turned off so it scrolls inside
     * myScrollView.
     */
    @BindView(R.id.lv_status_contact)
    RecyclerView mRecyclerView;

    /**
     * Holds the agree and reject buttons. Its visibility is set first from the task status and
     * then again from editType in the server response.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.btn_agree)
    Button btnAgree;

    @BindView(R.id.btn_reject)
    Button btnReject;

    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;

    /**
     * Bottom sheet reused for every step's reason. It is built once in initBottomDialog and only
     * refilled on each tap.
     */
    private DialogPlus bottomDialog;

    /**
     * Backing list owned by mAdapter. Items are only appended, each followed by
     * notifyDataSetChanged, so the adapter and the list stay in step.
     */
    private List<LeaveStatusList> dataList = new ArrayList<>();

    private String leaveCode;

    private String taskCode;

    private ApproveLeaveStatusAdapter mAdapter;

    /**
     * Parsed from the response's approverInfos string. It is passed on only as JSON, in the bundle
     * built by goToApproveAdviceV2.
     */
    private List<ApproverInfosBean>  mApproverEntityList;

    private List<ButtonListBean> mEntityList;

    /**
     * Next-step title and approver values from the response. They start empty (approversIds starts
     * null) and are forwarded unchanged to the advice screen.
     */
    private String nextApproverName = "";

    private String nextTaskTitle = "";


    private String approveCheckType = "";


    /**
     * Approver id from the response. Besides being forwarded to the advice screen, it is posted as
     * approverId when a request is cancelled.
     */
    String approversIds;


    /**
     * Starts this screen. task_status is stored as an int, and a value of 1 is what makes the
     * action buttons appear.
     */
    public static void enterIn(Context context, String leave_code, String task_code, int task_status, String ApproveCheckType) {
        Intent intent = new Intent(context, ApproveUnBindStatusActivity.class);
        intent.putExtra(TASK_STATUS,task_status);
        intent.putExtra(LEAVE_CODE, leave_code);
        intent.putExtra(TASK_CODE, task_code);
        intent.putExtra("ApproveCheckType", ApproveCheckType);
        context.startActivity(intent);

    }


    private String sqr = "";

    private String yhm = "";

    private String rzfjdz = "";

    private String rzlx = "";

    private String jbyy = "";

    /**
     * Request id taken from the response's "id" field. Until a successful fetch it stays empty,
     * and both the advice bundle and the revise request send it.
     */
    private String unbindId = "";


    /**
     * Replaced in initIntent by the Intent value, which defaults to 0 when the extra is absent.
     */
    private int taskstatus = -1;


    /**
     * The order matters: initRcyclerView must create mAdapter before listen attaches its click
     * handler, otherwise listen would dereference null.
     */
    @Override
    protected void initView() {
        mTitle.setText("房产解绑");
        initIntent();
        initRcyclerView();
        initBottomDialog();
        listen();
    }

    /**
     * Only child-view clicks inside a list item are handled here, not whole-item clicks.
     */
    private void listen() {
        // item 点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, which works because the adapter was
                // built over that same list instance.
                LeaveStatusList statusList = dataList.get(position);
                //如果这条状态有意见，就弹出来让用户看看
                if (!TextUtils.isEmpty(statusList.getBackReason())) {
                    //显示意见
                    showBottomDialog(position, statusList);
                }
            }
        });
    }
    /**
     * Reads the launch extras and sets a first button state before any server data arrives. A
     * missing task code becomes "" rather than null.
     */
    private void initIntent() {
        leaveCode = getIntent().getStringExtra(LEAVE_CODE);
        taskCode = getIntent().getStringExtra(TASK_CODE);
        if (taskCode == null) {
            taskCode = "";
        }
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        taskstatus =  getIntent().getIntExtra(TASK_STATUS,0);
        // Only task status 1 shows the buttons, labelled agree and reject. For example, status 0
        // or a missing extra hides the whole bar.
        if (taskstatus==1){
            //按钮可见
            ll_bottom.setVisibility(View.VISIBLE);
            btnAgree.setText("同意");
            btnReject.setText("拒绝");
        }else{
            ll_bottom.setVisibility(View.GONE);
        }

    }


    /**
     * Binds the adapter to dataList. Data is added later by the fetch callback, not here.
     */
    private void initRcyclerView() {
        mAdapter = new ApproveLeaveStatusAdapter(R.layout.item_approce_leave_status, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list sizes itself inside myScrollView, and that scroll
        // view handles all scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_unbind_status);
    }

    /**
     * The fetch reads taskstatus and mAdapter, so it relies on initView having already run
     * initIntent and initRcyclerView.
     */
    @Override
    protected void initData() {
        getFollowingList();
    }

    @Override
    protected void initListen() {

    }

    /**
     * Posts username, accessKey and the request id. On resCode "0" it fills the screen from "obj";
     * on any other code it passes resMsg to VerificateFailedUtil.
     */
    private void getFollowingList() {

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String url = Constants.unbind_following;  //解绑跟进

        // With no network, nothing is sent and no message is shown, so the screen stays empty.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post()
                    .url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", leaveCode)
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
                            // The progress dialog is hidden first, then the callback stops if the
                            // activity was destroyed while the request was in flight, so no views
                            // are touched.
                            if (isDestroyed()) return;
                            // A response that is empty or fails isGoodJson is dropped without any
                            // message.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject res = JSON.parseObject(response);
                                String resCode = res.getString("resCode");
                                String resMsg = res.getString("resMsg");

                                if ("0".equals(resCode)) {
                                    JSONObject obj = res.getJSONObject("obj");

                                    String applyName = obj.getString("applyName");
                                    String userName = obj.getString("userName");
                                    String idName = obj.getString("idName");
                                    String address = obj.getString("address");
                                    String remarks = obj.getString("remarks");
                                    String approvalType = obj.getString("approvalType");
                                    String nextTaskName = obj.getString("nextTaskName");
                                    String approverId = obj.getString("approverId");
                                    String approverName = obj.getString("approverName");
                                    String approverInfos = obj.getString("approverInfos");

                                    // These copies are kept in fields. The advice and revise
                                    // paths, however, read the text views instead, and from this
                                    // group only unbindId is sent on.
                                    sqr = obj.getString("applyName");
                                    yhm = obj.getString("userName");
                                    rzfjdz = obj.getString("address");
                                    jbyy = obj.getString("remarks");
                                    rzlx = obj.getString("idName");
                                    unbindId = obj.getString("id");


                                    /**
                                     * 对应的审批类型名称
                                     */
                                    nextTaskTitle = nextTaskName;

                                    /**
                                     * 对应的审批人名称
                                     */
                                    nextApproverName = approverName;

                                    /**
                                     * 对应的审批人id
                                     */
                                    approversIds = approverId;


                                    // If approverInfos is absent, the list may end up null. It is
                                    // only serialized later, never iterated here.
                                    mApproverEntityList = JSON.parseArray(approverInfos, ApproverInfosBean.class);

                                    String roomCheckDetailList = obj.getString("roomCheckDetailList");
                                    String editType = obj.getString("editType");


                                    //判断此人是否具有编辑权限
                                    if (!TextUtils.isEmpty(editType) && editType.equals("0") && taskstatus ==1 ) {
                                        // editType decides the labels, but only when taskstatus is
                                        // 1. For example, editType "0" gives "重新申请"/"取消申请", "1"
                                        // gives "同意"/"拒绝", and any other value, or any status
                                        // other than 1, hides the bar and overrides initIntent.
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        btnAgree.setText("重新申请");
                                        btnReject.setText("取消申请");
                                    } else if (!TextUtils.isEmpty(editType) && editType.equals("1")&& taskstatus ==1) {
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        btnAgree.setText("同意");
                                        btnReject.setText("拒绝");
                                    } else {
                                        ll_bottom.setVisibility(View.GONE);
                                    }

                                    mTv_uname.setText(applyName);
                                    mTv_status.setText(approvalType);

                                    // Only the exact approvalType "已结束" shows the finished stamp,
                                    // which is loaded with Glide and then scale-animated. Any
                                    // other value hides the image.
                                    if (TextUtils.equals("已结束", approvalType)) {
                                        Glide.with(mContext).load(R.mipmap.img_approve_over).crossFade().into(mImg_approve_status);
                                        Animation scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim);
                                        mImg_approve_status.startAnimation(scaleAnim);
                                    } else {
                                        mImg_approve_status.setVisibility(View.GONE);
                                    }

                                    // The avatar is a circle drawable made from StringCutLast2's
                                    // result for the applicant name. A fallback image is used when
                                    // the name is empty.
                                    if (!TextUtils.isEmpty(applyName)) {
                                        Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(applyName), R.color.theme_color, R.color.white);
                                        mImg_head.setImageDrawable(drawable);
                                    } else {
                                        mImg_head.setImageResource(R.mipmap.default_error);
                                    }
                                    mTv_applicant.setText(applyName);
                                    mTv_username.setText(userName);
                                    mTv_position.setText(address);
                                    mTv_unbindtype.setText(idName);
                                    mTv_reason.setText(remarks);

                                    // Each approval step becomes an item of type 1, carrying the
                                    // step's name, time, type as status, reason and reason title.
                                    // A step with a non-empty reason can later be opened in the
                                    // bottom dialog.
                                    if (!TextUtils.isEmpty(roomCheckDetailList)) {

                                        //审批状态流
                                        List<LeaveFollowingInfoEntity> detailFollowingEntityList =
                                                JSON.parseArray(roomCheckDetailList, LeaveFollowingInfoEntity.class);

                                        // 遍历显示列表
                                        for (int i = 0; i < detailFollowingEntityList.size(); i++) {
                                            LeaveFollowingInfoEntity entity = detailFollowingEntityList.get(i);
                                            LeaveStatusList item = new LeaveStatusList();
                                            item.setItemType(1);
                                            item.setName(entity.getName());
                                            item.setTime(entity.getTime());
                                            item.setStatus(entity.getType());
                                            item.setBackReason(entity.getBackReason());
                                            item.setReasonTitle(entity.getReasonTitle());
                                            dataList.add(item);
                                        }
                                        // One notify call covers all the appended items. The
                                        // scroll to 0,0 then brings the header fields back into
                                        // view after the list grows.
                                        mAdapter.notifyDataSetChanged();
                                        myScrollView.smoothScrollTo(0, 0);
                                    }

                                } else {
                                    // Any resCode other than "0" is treated as a server or login
                                    // failure and handed to VerificateFailedUtil with the server
                                    // message.
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Back finishes the screen with the exit animation. Both action buttons choose their path by
     * comparing their current text, so the labels set in initIntent and the response act as the
     * mode.
     */
    @OnClick({R.id.include_head_goback,R.id.btn_agree, R.id.btn_reject})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_agree: //同意
                // The "重新申请" label means re-apply, which only shows a toast here. Otherwise the
                // agree path opens the advice screen with advice type 1.
                if (btnAgree != null && btnAgree.getText() != null && String.valueOf(btnAgree.getText()).equals("重新申请")) {

                    //重新申请
                    showToast("app上暂不支持重新申请");

                } else {
                    if (TextUtils.equals("old", "new")){
                        goToApproveAdviceV2(1,mEntityList.get(0).getId());
                    }else{
                        goToApproveAdvice(1);
                    }

                }
                break;
            case R.id.btn_reject: //拒绝

                // The "取消申请" label sends a revise request with type 0. Otherwise the reject path
                // opens the advice screen with advice type 0.
                if (btnReject != null && btnReject.getText() != null && String.valueOf(btnReject.getText()).equals("取消申请")) {

                    //取消申请
                    revise_leave(0);

                } else {
                    if (TextUtils.equals("old", "new")){

                        goToApproveAdviceV2(0,mEntityList.get(1).getId());
                    }else{
                        goToApproveAdvice(0);
                    }
                }
                break;
        }
    }

    /** ***************************V2版本获取btnId******************************************/
    private void goToApproveAdviceV2(int type, String btnId) {
        // Values are read from the text views rather than the response fields, so they match
        // exactly what the user sees.
        String sq = mTv_applicant.getText().toString();
        String yh = mTv_username.getText().toString();
        String fcdz = mTv_position.getText().toString();
        String lx = mTv_unbindtype.getText().toString();
        String rea = mTv_reason.getText().toString();


        // The bundle keys and the fixed operateCode "PD056" are read by ApproveAdviceActivity, so
        // the names must match there.
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD056");
        bundle.putString("sqr", sq);
        bundle.putString("yhm", yh);
        bundle.putString("rzfjdz", fcdz);
        bundle.putString("reason", rea);
        bundle.putString("unbindId", unbindId);
        bundle.putInt("advice_type", type);
        bundle.putString("rzlx", lx);

        // btnId and the approver list are added only when a non-empty button id is supplied.
        if (!TextUtils.isEmpty(btnId)){
            bundle.putString("btnId", btnId);
            bundle.putString("approvelist",JSON.toJSONString(mApproverEntityList));
        }

        /**
         * 对应的审批类型名称
         */
        bundle.putString("nextTaskTitle", nextTaskTitle);

        /**
         * 对应的审批人名称
         */
        bundle.putString("nextApproverName", nextApproverName);

        /**
         * 对应的审批人id
         */
        bundle.putString("approversIds", approversIds);

        /**
         * 审批详情页大标题类名称
         */
        bundle.putString("ApproveCheckType", approveCheckType);


        // type is passed both as an argument and as "advice_type" in the bundle: 1 for agree, 0
        // for reject.
        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }


    /******************************************************************************/

    private void goToApproveAdvice(int type) {
        // Builds the same bundle as goToApproveAdviceV2, but without btnId or the approver list.
        String sq = mTv_applicant.getText().toString();
        String yh = mTv_username.getText().toString();
        String fcdz = mTv_position.getText().toString();
        String lx = mTv_unbindtype.getText().toString();
        String rea = mTv_reason.getText().toString();


        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD056");
        bundle.putString("sqr", sq);
        bundle.putString("yhm", yh);
        bundle.putString("rzfjdz", fcdz);
        bundle.putString("reason", rea);
        bundle.putString("rzlx", lx);
        bundle.putString("unbindId", unbindId);
        bundle.putInt("advice_type", type);

        /**
         * 对应的审批类型名称
         */
        bundle.putString("nextTaskTitle", nextTaskTitle);

        /**
         * 对应的审批人名称
         */
        bundle.putString("nextApproverName", nextApproverName);

        /**
         * 对应的审批人id
         */
        bundle.putString("approversIds", approversIds);

        /**
         * 审批详情页大标题类名称
         */
        bundle.putString("ApproveCheckType", approveCheckType);


        // enterBeginAnimation runs right after the start call so that the transition applies to
        // the new screen.
        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }

    //显示详情 dialog
    private void showBottomDialog(int position, LeaveStatusList leaveStatusList) {
        // The step's reason text and title fill the reused dialog's header and content views
        // before it is shown. The position argument is not read.
        String adviceContent = leaveStatusList.getBackReason();
        String titleAdviceDialog = leaveStatusList.getReasonTitle();
        TextView header = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView holder = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        header.setText(titleAdviceDialog);
        holder.setText(adviceContent);
        bottomDialog.show();
    }

    /**
     * Built once for this screen. Clicks inside it only dismiss it when the close view in the
     * footer is tapped, and setCancelable lets it also close from outside.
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

    /**
     * Checks the network and then reads the displayed request fields. With no network, a network
     * error toast is shown and nothing is sent.
     */
    private void revise_leave(int type) {
        if (RxNetUtils.isAvailable(mContext)) {
            String applicant = mTv_applicant.getText().toString();
            String name = mTv_username.getText().toString();
            String position = mTv_position.getText().toString();
            String unbindType = mTv_unbindtype.getText().toString();
            String reason = mTv_reason.getText().toString();

            //取消流程
            reviseLeaveInfo(applicant, name, position, unbindType, reason,type);
        } else {
            showNetErrorToast();
        }

    }

    /**
     * Posts the request fields together with unbindId and approversIds from the last fetch. With
     * type 0, sent as "0", this cancels the request; backReason is always empty here.
     */
    private void reviseLeaveInfo(String applicant, String name, String position, String unbindType, String reason, int type) {

        showPDialog();

        String loginName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String url = Constants.unbind_revise;

        OkHttpUtils.post()
                .url(url)
                .addParams("username", loginName)
                .addParams("accessKey", accessKey)
                .addParams("approverId", approversIds)
                .addParams("id", unbindId)
                .addParams("type",String.valueOf(type))
                .addParams("sqr",applicant)
                .addParams("yhm",name)
                .addParams("rzfcdz",position)
                .addParams("rzlx",unbindType)
                .addParams("reason",reason)
                .addParams("backReason","")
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
                        hidePDialog();
                        LogUtils.w(response);
                        // The code and message start empty, so an empty or invalid response only
                        // hides the dialog and does nothing else.
                        String resCode = "";
                        String resMsg = "";
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject obj = JSON.parseObject(response);
                            resCode = obj.getString("resCode");
                            resMsg = obj.getString("resMsg");
                            if ("0".equals(resCode)) {
                                showToast("撤销房产解绑申请成功！");

                                //跳转到审批列表
                                Intent intent = new Intent(mContext, ApproveActivity.class);
                                intent.putExtra("ApproveCheckType", approveCheckType);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                enterBeginAnimation();
                                finish();

                            } else {
                                // On failure, the message is shown as a toast and also passed to
                                // VerificateFailedUtil.
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });

    }


}
