/*
 * Shows one resignation request for an approver or its applicant. Request code, task code, task
 * status and check type come from the launching intent. initData posts the request code, with the
 * stored username and access key, to the resignation lookup endpoint, and the JSON reply fills the
 * header fields, the image grid and the approval-history list. The intent's task status and the
 * reply's editType together decide whether the bottom bar shows, and whether its buttons read
 * agree/reject or reapply/cancel. onClick routes by that label text: reapply opens ResignActivity,
 * cancel posts to the resign completion endpoint, and agree/reject open ApproveAdviceActivity with
 * values gathered from the screen and the reply.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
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
import info.jalnoria.taurus.ui.activity.resign.ResignActivity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 审批离职界面
 */

public class ApproveResignStatusActivity extends SwipeBackBaseActivity {

    /**
     * Intent extra keys written by enterIn and read back by initIntent. Both sides must use the
     * same constant, or the extra arrives unread and falls back to its default.
     */
    private static final String TASK_CODE = "task_code_approve";
    private static final String TASK_STATUS = "task_status";
    private static final String LEAVE_CODE = "leave_code_approve";

    @BindView(R.id.tv_status_num) TextView mTv_shenpi_num;
    @BindView(R.id.type) TextView mTv_leave_type;
    @BindView(R.id.tv_status_company) TextView mTv_company;
    @BindView(R.id.tv_status_group) TextView mTv_group;
    @BindView(R.id.tv_status_reason) TextView mTv_reason;
    @BindView(R.id.tv_status_type) TextView mTv_leave_type2;
    @BindView(R.id.tv_status_begintime) TextView mTv_beginTime;
    @BindView(R.id.tv_status_endtime) TextView mTv_endTime;
    /**
     * Despite the name, this view shows departmentLeaderName from the reply. Its text is later
     * sent onward as leave_time.
     */
    @BindView(R.id.tv_status_timelong) TextView mTv_timelong;
    /**
     * No code in this class writes this view. Its layout text is passed on as leaveUnit only when
     * reapplying.
     */
    @BindView(R.id.tv_status_timeUnit) TextView mTv_timeUnit;
    @BindView(R.id.uname) TextView mTv_uname;
    @BindView(R.id.status) TextView mTv_status;

    /**
     * History list of approval steps, drawn by mAdapter from dataList.
     */
    @BindView(R.id.lv_status_contact) RecyclerView mRecyclerView;
    /**
     * Stamp image that is loaded and animated only when the reply's approvalType equals the
     * "ended" text; for any other status it is hidden.
     */
    @BindView(R.id.img_approve_status) ImageView mImg_approve_status;
    @BindView(R.id.img_head) ImageView mImg_head;
    @BindView(R.id.include_head_title) TextView mTitle;
    @BindView(R.id.status_scrollview) NestedScrollView myScrollView;
    /**
     * Bar holding the two action buttons. initIntent sets its visibility first, and the lookup
     * reply may override that.
     */
    @BindView(R.id.ll_bottom) LinearLayout ll_bottom;

    //图片和底部按钮
    @BindView(R.id.joblog_check_grid) MyGridView gridView;
    /**
     * The labels of these two buttons act as state: onClick compares their text to pick the
     * action, so relabelling a button changes what it does.
     */
    @BindView(R.id.btn_agree) Button btnAgree;
    @BindView(R.id.btn_reject) Button btnReject;

    /**
     * Adapter for the history list; it is built around dataList, so the list must be changed in
     * place and then notified.
     */
    private ApproveLeaveStatusAdapter mAdapter;
    /**
     * Grid adapter over imgdatas, created in initGridPic.
     */
    private GridAdapter adapter;

    /**
     * Rows for the history list. The lookup callbacks only append to it, and mAdapter holds this
     * same instance.
     */
    private List<LeaveStatusList> dataList = new ArrayList<>();
    /**
     * Button descriptors parsed from the reply's buttonList by getFollowingListV2 only. Index 0
     * labels and identifies agree, and index 1 reject.
     */
    private List<ButtonListBean> mEntityList;
    /**
     * Approver entries parsed from leaveLst by getFollowingListV2 only. They are serialized back
     * to JSON for the advice screen when a button id is passed.
     */
    private List<OverTimeInfosBean> mApproverEntityList;

    /**
     * Resignation request code from the intent. It is sent as dimissionCode to both endpoints and
     * forwarded as leaveCode or workCode in bundles.
     */
    private String leaveCode;
    /**
     * Starts empty and is set from approverName by getFollowingList, then forwarded to the advice
     * screen.
     */
    private String nextApproverName = "";
    /**
     * Set from nextTaskName by both loaders and forwarded to the advice screen as nextTaskTitle.
     */
    private String nextTaskTitle = "";
    /**
     * Set from approverId only by getFollowingList; until then it is null. It is sent as
     * approverId when cancelling and forwarded to the advice screen.
     */
    String approversIds;
    /**
     * Set from the same approverId field by both loaders. It goes out as departmentLeaderId on
     * cancel and in the V2 advice bundle.
     */
    private String departmentLeaderId;
    private String taskCode;
    /**
     * Check type from the intent. It is handed to the advice screen and back to ApproveActivity
     * after a successful cancel.
     */
    private String approveCheckType = "";
    //图片
    private ArrayList<String> imgdatas = new ArrayList<>();
    private String resultImgPath = "";

    //底部按钮
    private int taskstatus = -1;
    /**
     * Built once in initBottomDialog and reused for every history row; showBottomDialog rewrites
     * its title and content before each show.
     */
    private DialogPlus bottomDialog;


    @Override
    protected void setRootView() {
        // Inflates the layout whose view ids the @BindView fields above refer to.
        setContentView(R.layout.activity_approve_resign_status);
    }

    @Override
    protected void initView() {
        // Order matters here: initRcyclerView must run before listen, because listen registers on
        // mAdapter, and initIntent sets taskstatus for the first bar state.
        mTitle.setText("审批离职");
        initIntent();
        initRcyclerView();
        initBottomDialog();
        initGridPic();
        listen();
    }

    private void initGridPic() {
        // At this point imgdatas is still empty; the lookup reply fills it and calls
        // notifyDataSetChanged on this adapter.
        adapter = new GridAdapter(imgdatas);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void listen() {
        // Registers the history-row child click and the image-grid click; initRcyclerView must
        // already have created mAdapter.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly. Rows with an empty back reason ignore
                // the click, and rows with one open the reason dialog.
                LeaveStatusList resultsBean = dataList.get(position);
                if(!TextUtils.isEmpty(resultsBean.getBackReason())){
                    //请假条备注信息:拒绝原因,撤回原因,强制结束原因
                    showBottomDialog(position,resultsBean);
                }
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // When the shared check returns true for this view id, the tap is treated as a
                // repeat and dropped.
                if (Constants.antiShakeUtil.check((Object)v.getId())) {
                    return;
                }
                // The drawing cache is enabled so getDrawingCache can return the cell's bitmap,
                // which the scale-up transition starts from at the cell's top-left (0, 0).
                v.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(v, v.getDrawingCache(), 0, 0);
                // Passes the whole URL list and the tapped position, so the viewer can open at the
                // chosen image and still page through the others.
                Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, null);
                ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
            }

        });
    }

    private void initIntent() {
        // Reads the three keyed extras plus the check type, which enterIn stores under a literal
        // key.
        leaveCode = getIntent().getStringExtra(LEAVE_CODE);
        taskCode = getIntent().getStringExtra(TASK_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        // A missing status extra reads as 0, which hides the bottom bar.
        taskstatus = getIntent().getIntExtra(TASK_STATUS, 0);
        //显示底部布局部分
        if (1==taskstatus) {
            ll_bottom.setVisibility(View.VISIBLE);
            btnAgree.setText("同意");
            btnReject.setText("拒绝");
        }else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    private void initRcyclerView() {
        // Binds the adapter to dataList, which is empty until the lookup reply appends rows.
        mAdapter = new ApproveLeaveStatusAdapter(R.layout.item_approce_leave_status, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off so the list moves with the surrounding NestedScrollView
        // instead of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initBottomDialog() {
        // Bottom sheet used to show a history row's reason: its header holds the title and its
        // content holder holds the text. The listener reacts only to the close button, and
        // setCancelable lets back or an outside tap dismiss it too.
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.holder_view_leave_advice_ps))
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
    protected void initData() {
        // Compares two different literals, so the result is false and getFollowingList is the
        // loader that runs.
        if (TextUtils.equals("old", "new")){
            getFollowingListV2();
        }else{
            getFollowingList();
        }
    }

    /**
     * Same lookup as getFollowingList, with these differences: it also parses buttonList and
     * approver entries, relabels the buttons from them, and sets the upper type label. It does not
     * set nextApproverName or approversIds.
     */
    private void getFollowingListV2(){
        LogUtils.w(Constants.resign_look);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String resign_look = TextUtils.equals("old", "new") ? Constants.resign_look : Constants.resign_look;
        // With no network it returns without a progress dialog or a message.
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        showPDialog();
        OkHttpUtils.post()
                .url(resign_look)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("dimissionCode", leaveCode)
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
                        hidePDialog();
                        // Stops after hiding the progress dialog if the activity was destroyed
                        // while the request ran, so no views of a dead screen are touched.
                        if (isDestroyed()) return;
                        // An empty or malformed body is ignored without any message to the user.
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject json = JSON.parseObject(response);
                            String resCode = json.getString("resCode");
                            String resMsg = json.getString("resMsg");
                            // resCode "0" means success. Any other code passes the server's resMsg
                            // to VerificateFailedUtil.
                            if ("0".equals(resCode)) {
                                JSONObject object = json.getJSONObject("obj");
                                String companyName = object.getString("companyName");
                                String department = object.getString("department");
                                String dimissionTime = object.getString("dimissionTime");
                                String createDate = object.getString("createDate");
                                String approverId = object.getString("approverId");
                                String reason = object.getString("reason");
                                String createBy = object.getString("createBy");
                                String departmentLeaderName = object.getString("departmentLeaderName");
                                String approvalType = object.getString("approvalType");
                                String nextTaskName = object.getString("nextTaskName");
                                String leaveLst = object.getString("leaveLst");

                                nextTaskTitle = nextTaskName;
                                departmentLeaderId = approverId;

                                // leaveLst is parsed twice: here into approver beans, and further
                                // down into history rows.
                                mApproverEntityList = JSON.parseArray(leaveLst, OverTimeInfosBean.class);
                                String buttonList = object.getString("buttonList");
                                mEntityList = JSON.parseArray(buttonList, ButtonListBean.class);
                                // The labels are set from the first two descriptors. The editType
                                // branch below may overwrite them again.
                                if (mEntityList!=null){
                                    btnAgree.setText(mEntityList.get(0).getButtonName());
                                    btnReject.setText(mEntityList.get(1).getButtonName());
                                }
                                String leaveList = object.getString("leaveLst");

                                mTv_uname.setText(createBy);
                                mTv_status.setText(approvalType);

                                resultImgPath = object.getString("imageList");
                                JSONArray jsonArray = object.getJSONArray("imageList");
                                if (jsonArray != null) {
                                    // Each array element is appended after the image base and the
                                    // upload folder; for an element "a.jpg" the URL becomes
                                    // Constants.imgbase + "/upload/images/a.jpg".
                                    for (Object o : jsonArray) {
                                        imgdatas.add(Constants.imgbase+"/upload/images/"+o);
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                String editType = object.getString("editType");
                                // editType "0" with status 1 gives reapply/cancel, and "1" with
                                // status 1 gives agree/reject. Every other combination hides the
                                // bar, even if initIntent showed it.
                                if(!TextUtils.isEmpty(editType)&&editType.equals("0")&&taskstatus==1){
                                    //显示底部布局部分
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("重新申请");
                                    btnReject.setText("取消申请");
                                }else if(!TextUtils.isEmpty(editType)&&editType.equals("1")&&taskstatus==1){
                                    //显示底部布局部分
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("同意");
                                    btnReject.setText("拒绝");
                                }else{
                                    ll_bottom.setVisibility(View.GONE);
                                }


                                // Only the exact "ended" status text loads and animates the stamp;
                                // any other status hides the stamp view.
                                if (TextUtils.equals("已结束", approvalType)) {
                                    //审批动画
                                    Glide.with(mContext).load(R.mipmap.img_approve_over).crossFade().into(mImg_approve_status);
                                    Animation alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim);
                                    mImg_approve_status.startAnimation(alphaAnimation);
                                } else {
                                    mImg_approve_status.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(createBy)) {
                                    // Draws a theme-coloured circle around text that
                                    // StringCutLast2 derives from the creator name. An empty
                                    // creator name falls back to the default error image.
                                    Drawable roundDrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(createBy), R.color.theme_color, R.color.white);
                                    mImg_head.setImageDrawable(roundDrawable);
                                } else {
                                    mImg_head.setImageResource(R.mipmap.default_error);
                                }

                                mTv_leave_type.setText("离职");
                                mTv_leave_type2.setText("离职");
                                mTv_company.setText(companyName);
                                mTv_group.setText(department);
                                mTv_beginTime.setText(createDate);
                                mTv_endTime.setText(dimissionTime);
                                mTv_timelong.setText(departmentLeaderName);
                                mTv_reason.setText(reason);

                                if (!TextUtils.isEmpty(leaveList)) {
                                    List<LeaveFollowingInfoEntity> infoEntities = JSON.parseArray(leaveList, LeaveFollowingInfoEntity.class);
                                    // Each history entry becomes a row of item type 1. Its type is
                                    // copied into status, and its back reason and title are what
                                    // later open the reason dialog.
                                    for (int i1 = 0; i1 < infoEntities.size(); i1++) {
                                        LeaveFollowingInfoEntity resultsBean = infoEntities.get(i1);
                                        LeaveStatusList statusList = new LeaveStatusList();
                                        statusList.setItemType(1);
                                        statusList.setName(resultsBean.getName());
                                        statusList.setTime(resultsBean.getTime());
                                        statusList.setStatus(resultsBean.getType());
                                        statusList.setBackReason(resultsBean.getBackReason());
                                        statusList.setReasonTitle(resultsBean.getReasonTitle());
                                        dataList.add(statusList);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // Scrolls the outer view back to the top after the rows are
                                    // appended.
                                    myScrollView.smoothScrollTo(0, 0);
                                }
                            } else {
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the request once from initData. It posts the code with the stored credentials, then on
     * success stores the next-task, approver and leader values that the button handlers forward,
     * and fills the screen.
     */
    private void getFollowingList() {

        LogUtils.w(Constants.resign_look);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String resign_look = Constants.resign_look;
        // With no network it returns without a progress dialog or a message.
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        showPDialog();
        OkHttpUtils.post()
                .url(resign_look)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("dimissionCode", leaveCode)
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
                        hidePDialog();
                        // After a destroy, the reply is dropped before any view is touched.
                        if (isDestroyed()) return;
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject json = JSON.parseObject(response);
                            String resCode = json.getString("resCode");
                            String resMsg = json.getString("resMsg");
                            // resCode "0" means success. Any other code passes the server's resMsg
                            // to VerificateFailedUtil.
                            if ("0".equals(resCode)) {
                                JSONObject object = json.getJSONObject("obj");
                                String companyName = object.getString("companyName");
                                String department = object.getString("department");
                                String dimissionTime = object.getString("dimissionTime");
                                String createDate = object.getString("createDate");
                                String approverId = object.getString("approverId");
                                String reason = object.getString("reason");
                                String createBy = object.getString("createBy");
                                String departmentLeaderName = object.getString("departmentLeaderName");
                                String approvalType = object.getString("approvalType");
                                String nextTaskName = object.getString("nextTaskName");
                                String approverName = object.getString("approverName");

                                nextTaskTitle = nextTaskName;
                                // These three values are read later by the advice bundle and by
                                // the cancel request; approversIds and departmentLeaderId both
                                // take approverId.
                                nextApproverName = approverName;
                                approversIds = approverId;
                                departmentLeaderId = approverId;

                                String leaveLst = object.getString("leaveLst");

                                mTv_uname.setText(createBy);
                                mTv_status.setText(approvalType);

                                resultImgPath = object.getString("imageList");
                                JSONArray jsonArray = object.getJSONArray("imageList");
                                if (jsonArray != null) {
                                    // Each image name is appended to the base URL and upload
                                    // folder, as in getFollowingListV2.
                                    for (Object o : jsonArray) {
                                        imgdatas.add(Constants.imgbase+"/upload/images/"+o);
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                String editType = object.getString("editType");
                                // editType "0" with status 1 gives reapply/cancel, and "1" with
                                // status 1 gives agree/reject. Every other combination hides the
                                // bar.
                                if(!TextUtils.isEmpty(editType)&&editType.equals("0")&&taskstatus==1){
                                    //显示底部布局部分
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("重新申请");
                                    btnReject.setText("取消申请");
                                }else if(!TextUtils.isEmpty(editType)&&editType.equals("1")&&taskstatus==1){
                                    //显示底部布局部分
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("同意");
                                    btnReject.setText("拒绝");
                                }else{
                                    ll_bottom.setVisibility(View.GONE);
                                }


                                if (TextUtils.equals("已结束", approvalType)) {
                                    //审批动画
                                    Glide.with(mContext).load(R.mipmap.img_approve_over).crossFade().into(mImg_approve_status);
                                    Animation alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim);
                                    mImg_approve_status.startAnimation(alphaAnimation);
                                } else {
                                    mImg_approve_status.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(createBy)) {
                                    Drawable roundDrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(createBy), R.color.theme_color, R.color.white);
                                    mImg_head.setImageDrawable(roundDrawable);
                                } else {
                                    mImg_head.setImageResource(R.mipmap.default_error);
                                }

                                // Only the lower type label is set in this path, and onClick reads
                                // that label as leaveType.
                                mTv_leave_type2.setText("离职");
                                mTv_company.setText(companyName);
                                mTv_group.setText(department);
                                // The begin field shows the creation date and the end field the
                                // resignation time. Later actions read these views back as their
                                // start and end values.
                                mTv_beginTime.setText(createDate);
                                mTv_endTime.setText(dimissionTime);
                                mTv_timelong.setText(departmentLeaderName);
                                mTv_reason.setText(reason);

                                // Each history entry becomes a row of item type 1. Its type maps
                                // to status, and its back reason and title feed the reason dialog.
                                if (!TextUtils.isEmpty(leaveLst)) {
                                    List<LeaveFollowingInfoEntity> infoEntities = JSON.parseArray(leaveLst, LeaveFollowingInfoEntity.class);
                                    for (int i1 = 0; i1 < infoEntities.size(); i1++) {
                                        LeaveFollowingInfoEntity resultsBean = infoEntities.get(i1);
                                        LeaveStatusList statusList = new LeaveStatusList();
                                        statusList.setItemType(1);
                                        statusList.setName(resultsBean.getName());
                                        statusList.setTime(resultsBean.getTime());
                                        statusList.setStatus(resultsBean.getType());
                                        statusList.setBackReason(resultsBean.getBackReason());
                                        statusList.setReasonTitle(resultsBean.getReasonTitle());
                                        dataList.add(statusList);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    myScrollView.smoothScrollTo(0, 0);
                                }
                            } else {
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });
    }


    @Override
    protected void initListen() {

    }

    /**
     * ButterKnife routes the back, agree and reject buttons here. The leave type label is read
     * first because both action branches check it.
     */
    @OnClick({R.id.include_head_goback, R.id.btn_agree, R.id.btn_reject})
    void onClick(View view) {
        final String leaveType = mTv_leave_type2.getText().toString();
        switch (view.getId()) {
            //返回按钮
            case R.id.include_head_goback:
                finish();
                // The exit animation is started after finish is called.
                backOutAnimation();
                break;
            //同意按钮
            case R.id.btn_agree:
                // With an empty type label, agree does nothing.
                if (TextUtils.isEmpty(leaveType)) {
                    return;
                }

                // The reapply label, set when editType is "0", reopens the resignation form; any
                // other label goes to the approval-advice screen.
                if (btnAgree!=null&&btnAgree.getText()!= null
                        &&String.valueOf(btnAgree.getText()).equals("重新申请")) {
                    String beginTime = mTv_beginTime.getText().toString();
                    String endTime = mTv_endTime.getText().toString();
                    String leave_time = mTv_timelong.getText().toString();
                    String reason = mTv_reason.getText().toString();
                    String leaveUnit = mTv_timeUnit.getText().toString();
                    // Every value is taken from the displayed views, so leave_time carries the
                    // leader name shown in mTv_timelong. edit_type "edit" sends ResignActivity
                    // into editing mode with the current images.
                    Bundle bundle = new Bundle();
                    bundle.putString("edit_type", "edit");
                    bundle.putString("start_time", beginTime);
                    bundle.putString("end_time", endTime);
                    bundle.putString("leave_time", leave_time);
                    bundle.putString("reason", reason);
                    bundle.putString("leaveCode", leaveCode);
                    bundle.putString("taskCode", taskCode);
                    bundle.putString("leave_type", leaveType);
                    bundle.putStringArrayList("imageLst",imgdatas);
                    bundle.putString("leaveUnit",leaveUnit);

                    Intent intent = new Intent();
                    intent.setClass(this, ResignActivity.class);
                    intent.putExtras(bundle);
                    // CLEAR_TOP means that if a ResignActivity is already on the back stack, the
                    // activities above it are cleared.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    enterBeginAnimation();
                }else{
                    // Again false for these literals, so goToApproveAdvice(1) runs.
                    if (TextUtils.equals("old", "new")){
                        goToApproveAdviceV2(1,mEntityList.get(0).getId());
                    }else{
                        goToApproveAdvice(1);
                    }
                }

                break;
            //拒绝按钮
            case R.id.btn_reject:
                // The cancel label skips the leave-type check and sends revise type 0 to the
                // completion endpoint.
                if (btnReject!=null&&btnReject.getText()!= null
                        &&String.valueOf(btnReject.getText()).equals("取消申请")) {
                    revise_leave(0);
                }else{
                    if (TextUtils.isEmpty(leaveType)) {
                        return;
                    }
                    // Again false for these literals, so goToApproveAdvice(0) runs.
                    if (TextUtils.equals("old", "new")){
                        goToApproveAdviceV2(0,mEntityList.get(1).getId());
                    }else{
                        goToApproveAdvice(0);
                    }
                }

                break;
        }
    }

    /**
     * Advice bundle built from the button descriptors. It sends workCode instead of leaveCode and
     * adds departmentLeaderId. btnId and the serialized approver list are added only when btnId is
     * non-empty.
     */
    private void goToApproveAdviceV2(int advice_type, String btnId) {
        String beginTime = mTv_beginTime.getText().toString();
        String endTime = mTv_endTime.getText().toString();
        String leave_time = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();

        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD018");
        bundle.putString("start_time", beginTime);
        bundle.putString("end_time", endTime);
        bundle.putString("leave_time", leave_time);
        bundle.putString("reason", reason);
        bundle.putString("workCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("departmentLeaderId",departmentLeaderId);
        bundle.putInt("advice_type", advice_type);
        if(!TextUtils.isEmpty(btnId)){
            bundle.putString("btnId", btnId);
            bundle.putString("approvelist",JSON.toJSONString(mApproverEntityList));
        }
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName",nextApproverName);
        bundle.putString("approversIds",approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);

        // advice_type is 1 for agree and 0 for reject; it is passed both as an argument and inside
        // the bundle.
        ApproveAdviceActivity.enterInto(mContext, advice_type, bundle);
        enterBeginAnimation();
    }

    /**
     * Builds the advice bundle from the displayed fields and the values stored by
     * getFollowingList. operateCode is fixed at "PD018", and leave_type comes from the label
     * onClick has already checked.
     */
    private void goToApproveAdvice(int advice_type) {
        String leaveType = mTv_leave_type2.getText().toString();
        String beginTime = mTv_beginTime.getText().toString();
        String endTime = mTv_endTime.getText().toString();
        String leave_time = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();

        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD018");
        bundle.putString("start_time", beginTime);
        bundle.putString("end_time", endTime);
        bundle.putString("leave_time", leave_time);
        bundle.putString("reason", reason);
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("leave_type", leaveType);
        bundle.putInt("advice_type", advice_type);
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName",nextApproverName);
        bundle.putString("approversIds",approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);

        ApproveAdviceActivity.enterInto(mContext, advice_type, bundle);
        enterBeginAnimation();
    }

    /**
     * Starts this screen. It writes the extras that initIntent reads, with the check type under
     * its literal key.
     */
    public static void enterIn(Context mContext, String leaveCode, String taskCode, int taskStatus,String approveCheckType) {
        Intent intent = new Intent(mContext, ApproveResignStatusActivity.class);
        intent.putExtra(TASK_STATUS,taskStatus);
        intent.putExtra(LEAVE_CODE, leaveCode);
        intent.putExtra(TASK_CODE, taskCode);
        intent.putExtra("ApproveCheckType", approveCheckType);
        mContext.startActivity(intent);
    }

    /**
     * 显示底部备注原因弹窗
     */
    private void showBottomDialog(int position, LeaveStatusList resultsBean) {
        // Reads both texts from the tapped row; the caller has already ensured the back reason is
        // non-empty.
        String backReason = resultsBean.getBackReason();
        String reasonTitle = resultsBean.getReasonTitle();
        // The title view lives in the dialog's header layout and the content view in its holder
        // layout, so each must be looked up in its own view.
        TextView tv_reasontitle = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView tv_reasoncontent = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        tv_reasontitle.setText(reasonTitle);
        tv_reasoncontent.setText(backReason);
        bottomDialog.show();
    }


    /***
     * 撤回申请
     */
    private void revise_leave(int status) {
        // With network, this reads the shown reason, begin date and end date and submits them;
        // without network it only shows the network error toast.
        if (RxNetUtils.isAvailable(mContext)) {

            String reason = mTv_reason.getText().toString().trim();//离职原因
            String startTime =mTv_beginTime.getText().toString();
            String endTime = mTv_endTime.getText().toString();
            // approversIds is null unless getFollowingList has stored it; departmentLeaderId comes
            // from the same approverId field.
            reviseLeaveInfo(reason, startTime, endTime, departmentLeaderId,approversIds,status);
        } else {
            showNetErrorToast();
        }
    }


    /**
     * 撤回离职申请提交
     * @param reason 离职原因
     */
    private void reviseLeaveInfo(final String reason,String checkInDate,String leaveDate,
                                 final String departmentLeaderId,String approversId, final int revise_type) {
        // Posts the completion request. Type carries revise_type, and the image list is sent
        // empty. On success the user returns to ApproveActivity.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.resign_complete)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("reason", reason)
                .addParams("dimissionDate", checkInDate)
                .addParams("allowLeaveDate", leaveDate)
                .addParams("departmentLeaderId", departmentLeaderId)
                .addParams("approverId",approversId)
                .addParams("dimissionCode",leaveCode)
                .addParams("Type",String.valueOf(revise_type))
                .addParams("imageList", "")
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
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject json = JSON.parseObject(response);
                            String resCode = json.getString("resCode");
                            String resMsg = json.getString("resMsg");
                            if ("0".equals(resCode)) {
                                // Type 1 shows the submitted message; any other type, including
                                // the 0 used by cancel, shows the revoked message.
                                if(revise_type==1){
                                    showToast("提交离职申请成功！");
                                }else{
                                    showToast("撤销离职申请成功！");
                                }
                                // Returns to ApproveActivity with the check type; CLEAR_TOP drops
                                // the activities above an existing instance, and this screen then
                                // finishes.
                                Intent intent2ApproveAct=new Intent(mContext, ApproveActivity.class);
                                intent2ApproveAct.putExtra("ApproveCheckType",approveCheckType);
                                intent2ApproveAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent2ApproveAct);
                                enterBeginAnimation();
                                finish();
                           } else {
                                // On failure both a toast and the server-error handler receive
                                // resMsg.
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * Adapter for the image grid. It holds the caller's list rather than a copy, so URLs added to
     * imgdatas appear after notifyDataSetChanged.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }

        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int position) {
            return listUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and tags a holder only for a new cell; recycled cells reuse the holder
            // stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(
                        R.layout.item_img_normal, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String str = listUrls.get(position);
            // An empty URL skips the load, leaving the cell's image as it was.
            if (!TextUtils.isEmpty(str)) {
                GlideLoadUtils.getInstance().loadImgSquare(mContext, str, holder.image);
            }
            return convertView;
        }


        /**
         * Caches the image view of one grid cell so findViewById runs once per inflated cell.
         */
        class ViewHolder {
            ImageView image;
        }
    }
}
