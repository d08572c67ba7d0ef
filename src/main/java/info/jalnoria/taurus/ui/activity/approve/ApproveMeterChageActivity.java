/*
 * Shows one electricity price adjustment approval record and lets the current approver open the
 * agree or reject screen for it. getFollowingList posts the stored credentials and the record id
 * from the intent, then parses the reply into an ApproveMeter. From that reply it fills the
 * header, the detail fields, the picture grid, the file link and a timeline of approval steps. The
 * timeline adapter shares dataList by reference, and the grid adapter shares imgdatas, so each
 * response appends to those lists and then calls notifyDataSetChanged. The request reads leaveCode
 * set by initIntent, and its callback writes to adapters and views created in initView. The agree
 * and reject buttons read the displayed text back into a Bundle for ApproveAdviceActivity.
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
import info.jalnoria.taurus.entity.approve.ApproveMeter;
import info.jalnoria.taurus.entity.approve.ApproverInfosBean;
import info.jalnoria.taurus.entity.approve.ButtonListBean;
import info.jalnoria.taurus.entity.leave.LeaveFollowingInfoEntity;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ApproveMeterChageActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.lv_status_contact)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_approve_status)
    ImageView mImg_approve_status;
    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;

    @BindView(R.id.img_head)
    ImageView mImg_head;
    @BindView(R.id.status)
    TextView mTv_status;
    @BindView(R.id.type)
    TextView mTv_leave_type;
    @BindView(R.id.uname)
    TextView mTv_uname;
    @BindView(R.id.tv_status_type)
    TextView mTv_leave_type2;
    @BindView(R.id.tv_status_company)
    TextView mTv_company;
    @BindView(R.id.tv_status_group)
    TextView mTv_group;
    @BindView(R.id.tv_status_begintime)
    TextView mTv_beginTime;
    @BindView(R.id.tv_status_endtime)
    TextView mTv_endTime;
    @BindView(R.id.tv_status_timelong)
    TextView mTv_timelong;
    @BindView(R.id.tv_status_reason)
    TextView mTv_reason;
    @BindView(R.id.tv_status_timeUnit)
    TextView mTv_timeUnit;


    @BindView(R.id.tv_file_info)
    TextView mTv_fileInfo;
    @BindView(R.id.tv_status_num)
    TextView mTv_shenpi_num;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;


    /**
     * Button definitions parsed from the "buttonList" field in getFollowingListV2. Index 0
     * supplies the agree label and id, and index 1 the reject label and id. The field stays null
     * until that response has been parsed.
     */
    private List<ButtonListBean> mEntityList;


    /**
     * Backing list of the timeline adapter, handed over by reference in initRcyclerView. Responses
     * append rows to it and then notify the adapter; nothing in this class removes rows.
     */
    private List<LeaveStatusList> dataList = new ArrayList<>();
    private ApproveLeaveStatusAdapter mAdapter;
    /**
     * Intent extra keys shared by enterIn and initIntent. The value under LEAVE_CODE is the record
     * id that getFollowingList posts as "id".
     */
    private static final String LEAVE_CODE = "leave_code_approve";
    /**
     * 任务的状态
     */
    private static final String TASK_STATUS = "task_status";
    /**
     * Extra key for the task code. The code is forwarded to the advice screen, and
     * getFollowingListV2 also posts it.
     */
    private static final String TASK_CODE = "task_code_approve";
    private DialogPlus bottomDialog;
    /**
     * Record id read from the intent. It is posted to the server and forwarded as "leaveCode" in
     * the advice bundle.
     */
    private String leaveCode;
    /**
     * Set to "" by initIntent when the extra is missing, so the request and the bundle never
     * receive a null task code.
     */
    private String taskCode;


    /**
     * 下一位审批人员姓名
     */
    private String nextApproverName = "";
    /**
     * 下一位审批职责名称
     */
    private String nextTaskTitle = "";

    /**
     * Taken from the "ApproveCheckType" extra and forwarded unchanged to ApproveAdviceActivity.
     */
    private String approveCheckType = "";
    /**
     * Grid adapter that shares the imgdatas list, so URLs added by the response show up after
     * notifyDataSetChanged.
     */
    private GridAdapter adapter;
    @BindView(R.id.joblog_check_grid)
    MyGridView gridView;

    /**
     * Filled from approverInfo.approverId only when the response carries approverInfo. Otherwise
     * it stays null and is put into the bundle as null.
     */
    String approversIds;
    /**
     * Full picture URLs, each built as Constants.imgbase + "/upload/images/" + name. The same list
     * backs the grid and is passed whole to the picture viewer.
     */
    private ArrayList<String> imgdatas = new ArrayList<>();
    /**
     * Replaced by the response's file list, which may be null. Only its first entry is opened when
     * the file label is tapped.
     */
    private ArrayList<String> filesList = new ArrayList<>();
    /**
     * Approver entries parsed from "approverInfos" in getFollowingListV2. They are serialized back
     * to JSON into the bundle only when a button id is present.
     */
    private List<ApproverInfosBean> mApproverEntityList;

    /**
     * Starts this screen with four extras. A taskStatus of 1 makes initIntent show the agree and
     * reject bar straight away, but getFollowingList later sets that bar's visibility again from
     * the server's editType.
     */
    public static void enterIn(Context cxt, String leaveCode, String taskCode, int taskStatus, String approveCheckType) {
        Intent intent = new Intent(cxt, ApproveMeterChageActivity.class);
        intent.putExtra(TASK_STATUS, taskStatus);
        intent.putExtra(LEAVE_CODE, leaveCode);
        intent.putExtra(TASK_CODE, taskCode);
        intent.putExtra("ApproveCheckType", approveCheckType);
        cxt.startActivity(intent);
    }

    @Override
    protected void initData() {
        if (TextUtils.equals("old", "new")) {
            getFollowingListV2();
        } else {
            getFollowingList();

        }
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initView() {
        // Screen title meaning "electricity price adjustment approval".
        mTitle.setText("电价调整审批");
        // Runs before the adapters are built and fills leaveCode, taskCode and approveCheckType,
        // which the data request and the advice bundle read later.
        initIntent();
        initRcyclerView();
        initGridPic();
        initBottomDialog();
        // Must come after initRcyclerView and initGridPic, because it registers listeners on
        // mAdapter and gridView. Called any earlier, mAdapter would still be null.
        listen();
    }

    private void listen() {
        // Position indexes dataList directly, which is valid because the adapter displays that
        // same list. Steps whose back reason is empty ignore the tap, so only steps with a reason
        // open the bottom dialog.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LeaveStatusList item = dataList.get(position);
                if (!TextUtils.isEmpty(item.getBackReason()))
                    showBottomDialog(position, item);
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // When the anti-shake check reports a repeated tap on the same view id, the click
                // is dropped so the viewer is not opened twice.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // Enables the drawing cache so getDrawingCache returns a bitmap of the tapped
                // cell. The thumbnail scale-up animation starts from that bitmap at offset 0,0
                // inside the cell.
                view.setDrawingCacheEnabled(true);


                // 以缩略图放大的动画打开原图
                ActivityOptionsCompatICS compatICS = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);

                // Passes the whole URL list with the tapped index i, so the viewer can open on the
                // picture that was tapped and page through the rest.
                Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, i, null);
                ActivityCompatICS.startActivity(
                        mContext, intent, compatICS.toBundle()
                );
            }
        });
    }

    private void initIntent() {
        leaveCode = getIntent().getStringExtra(LEAVE_CODE);
        taskCode = getIntent().getStringExtra(TASK_CODE);
        // Normalizes a missing task code to an empty string before it is posted and bundled.
        if (taskCode == null) {
            taskCode = "";

        }
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");

        // Defaults to 0 when the extra is absent, which hides the action bar. Only a status of
        // exactly 1 shows it with the agree and reject labels.
        int mInt = getIntent().getIntExtra(TASK_STATUS, 0);
        if (1 == mInt) {
            ll_bottom.setVisibility(View.VISIBLE);
            btnAgree.setText("同意");
            btnReject.setText("拒绝");
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    private void initGridPic() {
        // The adapter keeps a reference to imgdatas rather than a copy, so later additions to that
        // list appear once the adapter is notified.
        adapter = new GridAdapter(imgdatas);

        gridView.setAdapter(adapter);

        // At this point imgdatas is still empty, so the grid starts with zero cells until the
        // response fills the list.
        adapter.notifyDataSetChanged();

    }


    private void initRcyclerView() {
        // Wraps dataList by reference, and rows use the item_approce_leave_status layout.
        mAdapter = new ApproveLeaveStatusAdapter(R.layout.item_approce_leave_status, dataList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);

        mRecyclerView.setLayoutManager(mLayoutManager);

        //设置固定大小
        mRecyclerView.setHasFixedSize(true);

        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off so the surrounding NestedScrollView scrolls the whole
        // page, including every timeline row, as one piece.
        mRecyclerView.setNestedScrollingEnabled(false);

    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_pricemeter_status);
    }


    /**
     * Posts leaveCode and taskCode and reads the "obj" reply field by field rather than into an
     * entity. It also sets the button labels from buttonList and builds the timeline from
     * "leaveLst". When no network is available it returns without showing a dialog or a message.
     */
    private void getFollowingListV2() {

        LogUtils.w(Constants.leave_following);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        //判断接口是不是v2 版本的修改
        String reqUrl = TextUtils.equals("old", "new") ? Constants.leave_following1 : Constants.leave_following;
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(reqUrl)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("leaveCode", leaveCode)
                    .addParams("taskCode", taskCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network failure the progress dialog is hidden and the exception
                            // message is shown as a toast. No views are updated.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // The dialog is hidden first, and the method then returns if the
                            // activity has already been destroyed, so the views of a closed screen
                            // are not touched.
                            if (isDestroyed()) return;
                            //解析成功
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject1 = JSON.parseObject(response);
                                String resCode = jsonObject1.getString("resCode");
                                String resMsg = jsonObject1.getString("resMsg");
                                // A resCode of "0" means success. Any other code passes resMsg to
                                // VerificateFailedUtil.alertServerError2Login instead of filling
                                // the screen.
                                if ("0".equals(resCode)) {
                                    JSONObject jsonObject = jsonObject1.getJSONObject("obj");
                                    String companyName = jsonObject.getString("companyName");
                                    String department = jsonObject.getString("department");
                                    String leaveType = jsonObject.getString("leaveType");
                                    String startTime = jsonObject.getString("startTime");
                                    String endTime = jsonObject.getString("endTime");
                                    String leaveTime = jsonObject.getString("leaveTime");
                                    String reason = jsonObject.getString("reason");
                                    String createBy = jsonObject.getString("createBy");
                                    String createDate = jsonObject.getString("createDate");
                                    String approvalType = jsonObject.getString("approvalType");

                                    String holidayUnit = jsonObject.getString("holidayUnit");

                                    String nextTaskName = jsonObject.getString("nextTaskName");
                                    String approverInfos = jsonObject.getString("approverInfos");
                                    String editType = jsonObject.getString("editType");
                                    // The time unit label keeps its current text unless the server
                                    // sends a non-empty holidayUnit.
                                    if (!TextUtils.isEmpty(holidayUnit)) {
                                        mTv_timeUnit.setText(holidayUnit);
                                    }

                                    nextTaskTitle = nextTaskName;
                                    mApproverEntityList = JSON.parseArray(approverInfos, ApproverInfosBean.class);
                                    String buttonList = jsonObject.getString("buttonList");
                                    mEntityList = JSON.parseArray(buttonList, ButtonListBean.class);
                                    // Button labels come from the first two buttonList entries, in
                                    // the order agree then reject.
                                    if (mEntityList != null) {
                                        btnAgree.setText(mEntityList.get(0).getButtonName());
                                        btnReject.setText(mEntityList.get(1).getButtonName());
                                    }

                                    String leaveLstJson = jsonObject.getString("leaveLst");
                                    mTv_uname.setText(createBy);
                                    mTv_status.setText(approvalType);
                                    // Only an approval type equal to "已结束" (ended) loads the
                                    // finished stamp and plays its scale-in animation. Any other
                                    // value hides the stamp view.
                                    if (TextUtils.equals("已结束", approvalType)) {
                                        Glide.with(mContext)
                                                .load(R.mipmap.img_approve_over)
                                                .crossFade()
                                                .into(mImg_approve_status);
                                        mImg_approve_status.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim));
                                    } else {
                                        mImg_approve_status.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(createBy)) {
                                        // The avatar is a circular text drawable made from
                                        // StringCutLast2.getResult of the creator's name, in theme
                                        // colors. An empty name shows the default_error image
                                        // instead.
                                        Drawable pficLetterDrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(createBy), R.color.theme_color, R.color.white);
                                        mImg_head.setImageDrawable(pficLetterDrawable);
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


                                    // Each leaveLst entry becomes a LeaveStatusList row of item
                                    // type 1, copying name, time, type as status, back reason and
                                    // reason title. A missing or empty leaveLst leaves the
                                    // timeline unchanged.
                                    if (!TextUtils.isEmpty(leaveLstJson)) {
                                        List<LeaveFollowingInfoEntity> mLeaveFollowingInfoEntities = JSON.parseArray(leaveLstJson, LeaveFollowingInfoEntity.class);
                                        for (int i = 0; i < mLeaveFollowingInfoEntities.size(); i++) {
                                            LeaveFollowingInfoEntity leaveFollowingInfoEntity = mLeaveFollowingInfoEntities.get(i);

                                            LeaveStatusList mLeaveStatusList = new LeaveStatusList();

                                            mLeaveStatusList.setItemType(1);
                                            mLeaveStatusList.setName(leaveFollowingInfoEntity.getName());
                                            mLeaveStatusList.setTime(leaveFollowingInfoEntity.getTime());
                                            mLeaveStatusList.setStatus(leaveFollowingInfoEntity.getType());
                                            mLeaveStatusList.setBackReason(leaveFollowingInfoEntity.getBackReason());
                                            mLeaveStatusList.setReasonTitle(leaveFollowingInfoEntity.getReasonTitle());
                                            dataList.add(mLeaveStatusList);
                                        }
                                        mAdapter.notifyDataSetChanged();

                                        // After the timeline grows, the page scrolls back to the
                                        // top so the header stays in view.
                                        myScrollView.smoothScrollTo(0, 0);

                                    }

                                }//其他的错误原因提示
                                else {
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }


                        }
                    });
        }
    }


    /**
     * Posts the credentials with the record id as "id" to Constants.meterfollowing and maps the
     * parsed ApproveMeter onto the views. When no network is available nothing is requested and
     * the screen keeps its empty layout.
     */
    private void getFollowingList() {

        LogUtils.w(Constants.meterfollowing);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String reqUrl = Constants.meterfollowing;
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(reqUrl)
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
                            // Returns without touching views if the activity was destroyed while
                            // the request was running.
                            if (isDestroyed()) return;
                            //解析成功
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // Success is resCode "0". Any other code hands resMsg to
                                // alertServerError2Login.
                                if ("0".equals(resCode)) {
                                    String jsonstr = jsonObject.getString("obj");
                                    ApproveMeter mApproveMeter = JSON.parseObject(jsonstr, ApproveMeter.class);

                                    int applyStatus = mApproveMeter.getApproveVo().getApplyStatus();
                                    String createByName = mApproveMeter.getApproveVo().getCreateByName();
                                    String editType = mApproveMeter.getApproveVo().getEditType();
                                    // Only an editType of exactly "1" shows the agree and reject
                                    // bar, and this replaces the choice initIntent made from
                                    // TASK_STATUS. For example, a screen opened with taskStatus 1
                                    // loses its bar when the reply carries editType "0".
                                    if (!TextUtils.isEmpty(editType) && editType.equals("1")) {
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        btnAgree.setText("同意");
                                        btnReject.setText("拒绝");
                                    } else {
                                        ll_bottom.setVisibility(View.GONE);
                                    }
                                    mTv_uname.setText(createByName);

                                    // Maps applyStatus to a label: 1 becomes "审批中" (in approval),
                                    // 2 becomes "审批结束" (approval finished) and -1 becomes "撤销"
                                    // (revoked). Any other value leaves the status text untouched.
                                    if (applyStatus == 1) {
                                        mTv_status.setText("审批中");
                                    } else if (applyStatus == 2) {
                                        mTv_status.setText("审批结束");
                                    } else if (applyStatus == -1) {
                                        mTv_status.setText("撤销");
                                    }


                                    // Compares the label that was just set, so only applyStatus 2
                                    // shows the finished stamp with its animation.
                                    if (TextUtils.equals("审批结束", mTv_status.getText())) {
                                        Glide.with(mContext)
                                                .load(R.mipmap.img_approve_over)
                                                .crossFade()
                                                .into(mImg_approve_status);
                                        mImg_approve_status.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim));
                                    } else {
                                        mImg_approve_status.setVisibility(View.GONE);
                                    }


                                    List<String> imageList = mApproveMeter.getApproveVo().getImageList();
                                    if (imageList != null) {
                                        // Each image name is prefixed with the upload path. For
                                        // example, "a.jpg" becomes imgbase +
                                        // "/upload/images/a.jpg", and entries are appended to the
                                        // list the grid already shares.
                                        for (Object image : imageList) {
                                            imgdatas.add(Constants.imgbase + "/upload/images/" + image);

                                        }
                                    }
                                    // A null or empty file list shows "无" (none). A non-empty list
                                    // shows "点击下载" (tap to download), and the click handler then
                                    // opens its first entry.
                                    filesList = (ArrayList<String>) mApproveMeter.getApproveVo().getFileList();
                                    if (filesList != null && !filesList.isEmpty()) {
                                        mTv_fileInfo.setText("点击下载");
                                    } else {
                                        mTv_fileInfo.setText("无");
                                    }
                                    // Refreshes the grid after imgdatas has been filled.
                                    adapter.notifyDataSetChanged();

                                    if (!TextUtils.isEmpty(createByName)) {
                                        Drawable pficLetterDrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(createByName), R.color.theme_color, R.color.white);
                                        mImg_head.setImageDrawable(pficLetterDrawable);
                                    } else {
                                        mImg_head.setImageResource(R.mipmap.default_error);
                                    }

                                    // The apply type is shown in mTv_leave_type2, and onClick
                                    // requires that text to be non-empty before opening the advice
                                    // screen.
                                    mTv_leave_type2.setText(mApproveMeter.getApproveVo().getApplyType());


                                    if (mApproveMeter.getApproverInfo() != null) {
                                        approversIds = mApproveMeter.getApproverInfo().getApproverId();
                                    }

                                    mTv_company.setText(mApproveMeter.getApproveVo().getCompanyName());
                                    mTv_group.setText(mApproveMeter.getApproveVo().getOfficeName());
                                    // The apply time goes through TimeUtil.getDateToString into
                                    // the begin-time field. The end time and duration fields are
                                    // not set by this method.
                                    mTv_beginTime.setText(TimeUtil.getDateToString(mApproveMeter.getApproveVo().getApplyTime()));


                                    mTv_reason.setText(mApproveMeter.getApproveVo().getReason());


                                    // Each detail entry becomes a timeline row of item type 1,
                                    // mapped the same way as the leaveLst rows in
                                    // getFollowingListV2.
                                    if (mApproveMeter.getDetail() != null) {
                                        for (int i = 0; i < mApproveMeter.getDetail().size(); i++) {
                                            ApproveMeter.DetailBean mLeaveFollowingInfoEntity = mApproveMeter.getDetail().get(i);

                                            LeaveStatusList mLeaveStatusList = new LeaveStatusList();

                                            mLeaveStatusList.setItemType(1);
                                            mLeaveStatusList.setName(mLeaveFollowingInfoEntity.getName());
                                            mLeaveStatusList.setTime(mLeaveFollowingInfoEntity.getTime());
                                            mLeaveStatusList.setStatus(mLeaveFollowingInfoEntity.getType());
                                            mLeaveStatusList.setBackReason(mLeaveFollowingInfoEntity.getBackReason());
                                            mLeaveStatusList.setReasonTitle(mLeaveFollowingInfoEntity.getReasonTitle());
                                            dataList.add(mLeaveStatusList);
                                        }
                                        mAdapter.notifyDataSetChanged();

                                        myScrollView.smoothScrollTo(0, 0);

                                    }

                                }//其他的错误原因提示
                                else {
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }


                        }
                    });
        }
    }


    /**
     * The leave type is read once before the switch. While mTv_leave_type2 is still empty, for
     * example before the response arrives, taps on agree or reject do nothing.
     */
    @OnClick({R.id.tv_file_info, R.id.btn_reject, R.id.btn_agree, R.id.include_head_goback})
    void onClick(View v) {
        String leaveType = mTv_leave_type2.getText().toString();

        switch (v.getId()) {
            case R.id.tv_file_info:

                // Opens only the first attached file. Its URL is built like the picture URLs and
                // passed to BaseWebViewActivity under "url_remote".
                if (filesList != null && !filesList.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_remote", Constants.imgbase + "/upload/images/" + filesList.get(0));
                    Intent intent = new Intent(this, BaseWebViewActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.include_head_goback:
                // Closes the screen and then plays the back-out transition.
                finish();
                backOutAnimation();
                break;
            case R.id.btn_agree:
                if (!TextUtils.isEmpty(leaveType)) {
                    if (TextUtils.equals("old", "new")) {
                        goToApproveAdviceV2(1, mEntityList.get(0).getId());
                    } else {
                        // Advice type 1 stands for agree, and reject passes 0.
                        goToApproveAdvice(1);

                    }
                }
                break;
            case R.id.btn_reject:
                if (!TextUtils.isEmpty(leaveType)) {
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
     * Builds the same bundle as goToApproveAdvice. When btnId is non-empty it also adds that
     * button id and the approver list serialized as JSON.
     */
    private void goToApproveAdviceV2(int type, String btnId) {
        String leaveType = mTv_leave_type2.getText().toString();

        String startTime = mTv_beginTime.getText().toString();
        String endTime = mTv_endTime.getText().toString();
        String leaveTime = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD050");
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        bundle.putString("leave_time", leaveTime);
        bundle.putString("reason", reason);
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("leave_type", leaveType);
        bundle.putInt("advice_type", type);

        // Both extras are added together, so the approver list is only sent along with a button
        // id.
        if (!TextUtils.isEmpty(btnId)) {
            bundle.putString("btnId", btnId);
            bundle.putString("approvelist", JSON.toJSONString(mApproverEntityList));
        }
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);

        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }

    /**
     * Every text value in the bundle is read back from the TextViews, so the advice screen
     * receives exactly what is displayed, including any layout default in fields the response did
     * not set. The operation code is fixed at "PD050", and type is 1 for agree or 0 for reject.
     */
    private void goToApproveAdvice(int type) {
        String leaveType = mTv_leave_type2.getText().toString();

        String startTime = mTv_beginTime.getText().toString();
        String endTime = mTv_endTime.getText().toString();
        String leaveTime = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD050");
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        bundle.putString("leave_time", leaveTime);
        bundle.putString("reason", reason);
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("leave_type", leaveType);
        bundle.putInt("advice_type", type);
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);

        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }


    /**
     * Reuses the single dialog built in initBottomDialog. It writes the step's reason title into
     * the header view and its back reason into the content view, then shows the dialog.
     */
    private void showBottomDialog(int position, LeaveStatusList leaveStatusList) {
        String reason = leaveStatusList.getBackReason();
        String reasonTitle = leaveStatusList.getReasonTitle();
        TextView tvReason = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView tvContent = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        tvReason.setText(reasonTitle);
        tvContent.setText(reason);
        bottomDialog.show();
    }

    /**
     * Built once during initView, so showBottomDialog only swaps the texts. The click listener
     * dismisses the dialog only for the close view in the footer, and because it is cancelable it
     * can also be dismissed without that button.
     */
    private void initBottomDialog() {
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


    /**
     * BaseAdapter over the shared URL list that displays one square image per entry.
     */
    private class GridAdapter extends BaseAdapter {

        private ArrayList<String> listUrls;

        private GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View rowView = convertView;
            // Inflates a cell only when no recycled view is offered, storing its ImageView in a
            // holder set as the tag. Recycled cells reuse that holder and skip findViewById.
            if (rowView == null) {
                holder = new ViewHolder();
                rowView = getLayoutInflater().inflate(R.layout.item_img_normal, parent, false);
                holder.image = (ImageView) rowView.findViewById(R.id.imageView);
                rowView.setTag(holder);

            } else {
                holder = (ViewHolder) rowView.getTag();
            }
            String s = listUrls.get(position);
            // An empty URL starts no image load for that cell.
            if (!TextUtils.isEmpty(s)) {
                GlideLoadUtils.getInstance().loadImgSquare(mContext, s, holder.image);
            }

            return rowView;
        }

        class ViewHolder {
            ImageView image;
        }
    }


}
