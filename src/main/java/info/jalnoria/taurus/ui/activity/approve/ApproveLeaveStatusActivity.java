/*
 * Shows one leave request to an approver and drives what happens next. The launching intent
 * supplies the leave code, task code, task status and a check-type string. initIntent starts a
 * request for the period list into periodMap, and initData starts a request for the leave details.
 * Both requests run on their own, so either callback may finish first, and both apply the
 * prenatal-period label from periodMap. The details callback fills the views, the approval-trail
 * list and two image grids, and stores times, image names and approver data in fields. onClick
 * later copies those fields into a Bundle for ApproveAdviceActivity or NewLeaveActivity, or posts
 * them back through reviseLeaveInfo.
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
import info.jalnoria.taurus.entity.approve.ApproverInfosBean;
import info.jalnoria.taurus.entity.approve.ButtonListBean;
import info.jalnoria.taurus.entity.leave.LeaveFollowingInfoEntity;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.entity.leave.PeriodEntity;
import info.jalnoria.taurus.ui.activity.leave.NewLeaveActivity;
import info.jalnoria.taurus.ui.activity.leave.NewLeaveV2Activity;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Fills the hooks of SwipeBackBaseActivity: setRootView supplies the layout, and initView wires
 * the views. initData starts the details request, and initListen stays empty because listeners are
 * attached in listen.
 */
public class ApproveLeaveStatusActivity extends SwipeBackBaseActivity {
    /**
     * Grid of the leave's proof images, backed by imgdatas through adapter; a tap opens
     * ShowOriginPicActivity at the tapped index.
     */
    @BindView(R.id.joblog_check_grid)
    MyGridView gridView;
    /**
     * Bar holding btnAgree and btnReject. initIntent shows it only when taskstatus is 1, and the
     * details callback may hide it again according to editType.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Stamp image that is loaded and animated only when the approval status text equals "已结束"; for
     * any other status it is set to GONE.
     */
    @BindView(R.id.img_approve_status)
    ImageView mImg_approve_status;
    /**
     * Avatar of the applicant: a circle drawable built from createBy, or the default_error image
     * when createBy is empty.
     */
    @BindView(R.id.img_head)
    ImageView mImg_head;
    @BindView(R.id.include_head_title)
    TextView mTitle;//在标题栏中标题
    @BindView(R.id.lv_status_contact)
    RecyclerView mRecyclerView;//审批时展示的RecyclerView
    @BindView(R.id.uname)
    TextView mTv_uname;//申请人姓名
    @BindView(R.id.status)
    TextView mTv_status;//审批状态
    @BindView(R.id.tv_status_type)
    TextView mTv_leave_type2;// 请假类型
    @BindView(R.id.type)
    TextView mTv_leave_type;//在框图中显示的标题，显示为请假类型
    @BindView(R.id.tv_status_company)
    TextView mTv_company;//申请人所在公司
    @BindView(R.id.tv_status_group)
    TextView mTv_group;//申请人所在部门
    @BindView(R.id.tv_status_begintime)
    TextView mTv_beginTime;//请假开始时间
    @BindView(R.id.tv_status_endtime)
    TextView mTv_endTime;//请假结束时间
    @BindView(R.id.tv_status_timeUnit)
    TextView mTv_timeUnit;//请假时长单位
    @BindView(R.id.tv_status_timelong)
    TextView mTv_timelong;//请假时长
    @BindView(R.id.tv_status_reason)
    TextView mTv_reason;//请假事由
    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;//包含审批人
    @BindView(R.id.tv_status_num)
    TextView mTv_shenpi_num;//审批编号
    /**
     * The text on this button, not its id alone, picks the action in onClick. "重新发起" opens the
     * leave form; any other text opens the advice screen with type 1.
     */
    @BindView(R.id.btn_agree)
    Button btnAgree;
    /**
     * When this button's text is "知悉", onClick calls revise_leave(0); otherwise it opens the
     * advice screen with type 0.
     */
    @BindView(R.id.btn_reject)
    Button btnReject;
    /**
     * Extra keys written by enterIn and read back by initIntent; both sides must use the same
     * strings, or the values arrive as null or 0.
     */
    private static final String TASK_STATUS = "task_status";
    private static final String LEAVE_CODE = "leave_code_approve";
    private static final String TASK_CODE = "task_code_approve";
    private GridAdapter adapter;
    /**
     * Full image URLs, each built as Constants.imgbase + "/upload/images/" + name. The same list
     * object is the adapter's data, the list handed to ShowOriginPicActivity, and the "imageLst"
     * sent to the leave form.
     */
    private ArrayList<String> imgdatas = new ArrayList<>();
    /**
     * Sent as the "leaveCode" parameter in the details and revise requests, and put into every
     * outgoing Bundle.
     */
    private String leaveCode;//请假标志位
    /**
     * Set to "" by initIntent when the extra is missing, so the bundles carry an empty string
     * rather than null.
     */
    private String taskCode;//任务标志位
    /**
     * Shared by reference with mAdapter, so rows appended here show after notifyDataSetChanged. A
     * trail click uses its position to index this list.
     */
    private List<LeaveStatusList> dataList = new ArrayList<>();//数据list集合
    /**
     * Filled from "approverName" only by getFollowingList; getFollowingListV2 leaves it at "".
     */
    private String nextApproverName = "";
    private String nextTaskTitle = "";
    /**
     * Parsed from "buttonList" in getFollowingListV2 only. Entry 0 labels and identifies the agree
     * button, and entry 1 the reject button.
     */
    private List<ButtonListBean> mEntityList;//底部按钮id和名称
    /**
     * Parsed from "approverInfos" in getFollowingListV2 and serialised back to JSON as
     * "approvelist" for the next screen.
     */
    private List<ApproverInfosBean> mApproverEntityList;
    /**
     * Set from "approverId" by getFollowingList. It goes out as approverId in reviseLeaveInfo and
     * as approversIds in the advice bundles.
     */
    String approversIds;
    /**
     * Taken from the launching intent and handed on unchanged to ApproveAdviceActivity and to
     * ApproveActivity after a successful revise.
     */
    private String approveCheckType = "";
    /**
     * Built once by initBottomDialog and reused by showBottomDialog for every trail row that has a
     * back reason.
     */
    private DialogPlus bottomDialog;//审批后弹框，显示原因和标题
    private ApproveLeaveStatusAdapter mAdapter;
    /**
     * Raw image names, each prefixed by ';'. For images "a.jpg" and "b.jpg" this becomes
     * ";a.jpg;b.jpg", which reviseLeaveInfo sends as imageList.
     */
    private String resultImgPath = "";//用于提交图片凭证地址
    /**
     * Holds -1 until initIntent reads the intent; a missing extra gives 0. Only the value 1 lets
     * the action bar show.
     */
    private int taskstatus = -1;
    /**
     * These four nursing-leave times are copied from the details response, shown in the two time
     * rows, and passed unchanged in every outgoing bundle.
     */
    private String start_time1 = "";
    private String start_time2 = "";
    private String end_time1 = "";
    private String end_time2 = "";
    /**
     * Server leave-type code, which differs from the displayed name in mTv_leave_type2;
     * reviseLeaveInfo sends this code as leaveType.
     */
    private String leaveType = "";
    //产前假：
    private String leavePeriodValue = "";//期间值
    /**
     * Label found in periodMap for leavePeriodValue. It is set by whichever callback finds a match
     * and is passed on in the bundles.
     */
    private String leavePeriod = "";//期间描述
    @BindView(R.id.ll_status_leaveperiod)
    LinearLayout mLlLeavePeriod;//选择的期间状态展示
    @BindView(R.id.tv_status_leaveperiod)
    TextView mTvLeavePeriod;//选择的期间展示
    /**
     * Filled by getLeavePeriod, keyed by PeriodEntity.getValue(). When two entries share a value,
     * the later one overwrites the earlier.
     */
    private HashMap<String, PeriodEntity> periodMap = new HashMap<>();//所有期间内容value  item

    /**
     * Second grid, for childcare-leave images; it is filled only when the leave type name is
     * "育儿假".
     */
    @BindView(R.id.birth_pic_grid)
    MyGridView birthgridView;
    private GridAdapter birthadapter;
    /**
     * Full image URLs for the childcare grid, built in the same way as imgdatas.
     */
    private ArrayList<String> birthimgdatas = new ArrayList<>();
    @BindView(R.id.ll_status_leave_birth)
    LinearLayout mLlLeaveBirth;
    @BindView(R.id.tv_status_leave_birthtime)
    TextView mTvLeaveBirthTime;//育儿假申请
    /**
     * Same ';'-prefixed name format as resultImgPath; it is sent as birthImageList in the revise
     * request and in the bundles.
     */
    private String birthresultImgPath = "";

    /**
     * Two nursing-leave time rows. Row 1 shows the morning pair, or the afternoon pair when the
     * morning pair is empty. Row 2 is used only when both pairs have text.
     */
    @BindView(R.id.tv_status_buru_shijian1)
    TextView mTvBuruShijian1;
    @BindView(R.id.tv_status_buru_shijian2)
    TextView mTvBuruShijian2;
    @BindView(R.id.ll_status_burushijian1)
    LinearLayout mBuruShijian1;
    @BindView(R.id.ll_status_burushijian2)
    LinearLayout mBuruShijian2;

    /**
     * 进入本活动
     *
     * @param context
     * @param leave_code
     * @param task_code
     * @param type
     * @param approveCheckType
     */
    public static void enterIn(Context context, String leave_code, String task_code, int type, String approveCheckType) {
        // Stores the arguments under the keys that initIntent reads. The int type travels as
        // TASK_STATUS, where 1 marks a task still to be handled.
        Intent intent = new Intent(context, ApproveLeaveStatusActivity.class);
        intent.putExtra(TASK_STATUS, type);
        intent.putExtra(LEAVE_CODE, leave_code);
        intent.putExtra(TASK_CODE, task_code);
        // This literal key is read again in initIntent, so it has to stay the same on both sides.
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }

    /**
     * The steps run in this order for a reason. initIntent sets the codes and status first and
     * starts the period request. initRcyclerView creates mAdapter before listen attaches a click
     * listener to it, and initBottomDialog builds the dialog that trail clicks will show.
     */
    @Override
    protected void initView() {
        mTitle.setText("审批请假");
        initIntent();
        initRcyclerView();
        initBottomDialog();
        initGridPic();
        listen();
    }

    /**
     * Each grid gets its own GridAdapter over its own list. The details callback later appends to
     * those same lists and calls notifyDataSetChanged, so no adapter needs to be rebuilt.
     */
    private void initGridPic() {
        adapter = new GridAdapter(imgdatas);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        birthadapter = new GridAdapter(birthimgdatas);
        birthgridView.setAdapter(birthadapter);
        birthadapter.notifyDataSetChanged();
    }


    /**
     * Attaches the tap handlers. Trail rows open the reason dialog, and each image grid opens a
     * full-screen viewer over its own list.
     */
    private void listen() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes dataList directly, because dataList is the very list the
                // adapter shows.
                LeaveStatusList leaveStatusList = dataList.get(position);
                String backReason = leaveStatusList.getBackReason();
                // Only rows with a non-empty back reason open the dialog; taps on other rows do
                // nothing.
                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, leaveStatusList);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When Constants.antiShakeUtil.check returns true for this view id, the tap is
                // dropped and no viewer opens.
                if (Constants.antiShakeUtil.check(view.getId())) return;
                // The drawing cache is turned on so that getDrawingCache returns a bitmap of the
                // tapped cell, which the thumbnail scale-up animation starts from.
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS optionsICS = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);//从中心
                // The whole URL list and the tapped position are passed, so the viewer opens on
                // the tapped image and can move to the others.
                Intent intentPage = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, null);
                ActivityCompatICS.startActivity(mContext, intentPage, optionsICS.toBundle());
            }
        });

        // Same flow as the proof grid, but the viewer is given birthimgdatas.
        birthgridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Constants.antiShakeUtil.check(view.getId())) return;
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS optionsICS = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);//从中心
                Intent intentPage = ShowOriginPicActivity.getPageIntent(mContext, birthimgdatas, position, null);
                ActivityCompatICS.startActivity(mContext, intentPage, optionsICS.toBundle());
            }
        });
    }

    /**
     * 判断是第几个状态，是待办
     * 已办 不需要button
     */
    private void initIntent() {
        // Both codes come from the keys enterIn wrote. leaveCode is not defaulted, so it stays
        // null when the extra is missing.
        leaveCode = getIntent().getStringExtra(LEAVE_CODE);
        taskCode = getIntent().getStringExtra(TASK_CODE);
        if (taskCode == null) {
            taskCode = "";
        }
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        // With a missing extra the default is 0, so the bar stays hidden.
        taskstatus = getIntent().getIntExtra(TASK_STATUS, 0);
        // The button labels set here are only defaults. The details callback can relabel the
        // buttons or hide the bar according to editType and buttonList.
        if (1 == taskstatus) {
            ll_bottom.setVisibility(View.VISIBLE);
            btnAgree.setText("同意");
            btnReject.setText("拒绝");
        } else {
            ll_bottom.setVisibility(View.GONE);
        }

        // The period request starts here, before initData starts the details request, but neither
        // one waits for the other.
        getLeavePeriod();
    }

    /**
     * 设置RecyclerView
     */
    private void initRcyclerView() {
        // The adapter is given dataList itself, so later appends to that list only need a
        // notifyDataSetChanged.
        mAdapter = new ApproveLeaveStatusAdapter(R.layout.item_approce_leave_status, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);//设置动画
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off because the list sits inside myScrollView and scrolls
        // with the page.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_leave_status);
    }

    /**
     * Left empty; the listeners are attached by listen, which initView calls.
     */
    @Override
    protected void initListen() {

    }

    @Override
    protected void initData() {
        // The two literals differ, so this test is false and getFollowingList is the method that
        // runs.
        if (TextUtils.equals("old", "new")) {
            getFollowingListV2();
        } else {
            getFollowingList();
        }
    }

    /**
     * Posts the stored username and accessKey and fills periodMap from the "obj" array. If no
     * network is available, no request is made, periodMap stays empty, and no period label can be
     * found.
     */
    private void getLeavePeriod() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            // Both callbacks below call hidePDialog, so the progress dialog closes whether the
            // request fails or succeeds.
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.leave_get_period)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // An empty body, or one that fails isGoodJson, shows a toast and
                            // leaves periodMap unchanged.
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                                showToast("获取的请假类型为空");
                                return;
                            }
                            JSONObject resObjcet = JSON.parseObject(response);
                            String resCode = resObjcet.getString("resCode");
                            String resMsg = resObjcet.getString("resMsg");
                            // Only the resCode "0" counts as success; any other code shows resMsg
                            // and skips parsing.
                            if (!TextUtils.equals("0", resCode)) {
                                showToast(resMsg);
                                return;
                            }
                            String periodJson = resObjcet.getString("obj");
                            if (!TextUtils.isEmpty(periodJson)) {
                                List<PeriodEntity> periodList = JSON.parseArray(periodJson, PeriodEntity.class);
                                for (int i = 0; i < periodList.size(); i++) {
                                    // The map is keyed by value, so the details callback can look
                                    // up a period label by the value it received.
                                    periodMap.put(periodList.get(i).getValue(), periodList.get(i));
                                }
                            }
                            // The details may have been rendered before this list arrived.
                            PeriodEntity periodEntity = periodMap.get(leavePeriodValue);
                            // The row is VISIBLE only after the details callback has matched
                            // "产前假", so for other leave types this callback leaves leavePeriod and
                            // the label untouched.
                            if (periodEntity != null && mLlLeavePeriod.getVisibility() == View.VISIBLE) {
                                leavePeriod = periodEntity.getLabel();
                                mTvLeavePeriod.setText(leavePeriod);
                            }
                        }
                    });
        }
    }

    /***
     * 获取请假详情、按钮和审批流程等信息
     */
    private void getFollowingListV2() {
        // Alternative details loader. Unlike getFollowingList, it reads buttonList and
        // approverInfos and hides the status text when it is empty. It does not read approverId or
        // approverName.
        LogUtils.w(Constants.leave_following);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.leave_following;
        // The literals differ, so url stays Constants.leave_following.
        if (TextUtils.equals("old", "new")) {
            url = Constants.leave_following1;
        }
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post().url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("leaveCode", leaveCode)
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
                            // Quits when the activity is already destroyed, so no views are
                            // touched after teardown, and also on an empty or malformed body.
                            if (isDestroyed() || TextUtils.isEmpty(response) || !isGoodJson(response))
                                return;
                            JSONObject resObjcet = JSON.parseObject(response);
                            String resCode = resObjcet.getString("resCode");
                            String resMsg = resObjcet.getString("resMsg");
                            // A resCode other than "0" goes to
                            // VerificateFailedUtil.alertServerError2Login with the server message.
                            if ("0".equals(resCode)) {
                                JSONObject obj = resObjcet.getJSONObject("obj");
                                String companyName = obj.getString("companyName");//公司名
                                String department = obj.getString("department");//部门

                                String leaveType = obj.getString("leaveType");//请假类型
                                ApproveLeaveStatusActivity.this.leaveType = leaveType;
                                String leaveTypeName = obj.getString("leaveTypeName");//请假类型名
                                String startTime = obj.getString("startTime");//请假开始时间
                                String endTime = obj.getString("endTime");//请假结束时间
                                String leaveTime = obj.getString("leaveTime");//请假时长
                                String reason = obj.getString("reason");//请假事由
                                String createBy = obj.getString("createBy");//申请人
                                obj.getString("createDate");
                                String approvalType = obj.getString("approvalType");//审批状态
                                String leavePeriod_val = obj.getString("leavePeriod");  //期间
                                // Any empty or missing "leavePeriod" becomes "", so later code and
                                // bundles get a string rather than null.
                                leavePeriodValue = TextUtils.isEmpty(leavePeriod_val) ? "" : obj.getString("leavePeriod");
                                String holidayUnit = obj.getString("holidayUnit");//请假时长单位
                                String nextTaskName = obj.getString("nextTaskName");//审批标题
                                String approverInfos = obj.getString("approverInfos");//审批人和审批时间
                                start_time1 = obj.getString("startTime1");//补入上午
                                start_time2 = obj.getString("startTime2");//补入下午
                                end_time1 = obj.getString("endTime1");  //补出上午
                                end_time2 = obj.getString("endTime2");  //补出下午
                                String editType = obj.getString("editType");//判断是否可修改

                                //设置哺乳假的补入补出时间:
                                if (leaveTypeName.equals("哺乳假")) {
                                    if (!TextUtils.isEmpty(start_time1) || !TextUtils.isEmpty(end_time1)) { //补入上午不为空
                                        mBuruShijian1.setVisibility(View.VISIBLE);//其中补入上一行
                                        mTvBuruShijian1.setText(start_time1 + " - " + end_time1);
                                        if (!TextUtils.isEmpty(start_time2) || !TextUtils.isEmpty(end_time2)) {//补入下午不为空
                                            mBuruShijian2.setVisibility(View.VISIBLE);//补入下午一行
                                            mTvBuruShijian2.setText(start_time2 + " - " + end_time2);
                                        } else {
                                            mBuruShijian2.setVisibility(View.GONE);
                                        }
                                    } else {//补入上午为空
                                        if (!TextUtils.isEmpty(start_time2) || !TextUtils.isEmpty(end_time2)) {//但补入下午不为空
                                            mBuruShijian1.setVisibility(View.VISIBLE);//显示补入下午一行
                                            mTvBuruShijian1.setText(start_time2 + " - " + end_time2);
                                            mBuruShijian2.setVisibility(View.GONE);//下面哪一行为空
                                        }
                                    }
                                } else {//其他假期时，隐藏补入时间
                                    mBuruShijian1.setVisibility(View.GONE);
                                    mBuruShijian2.setVisibility(View.GONE);
                                }

                                if (TextUtils.equals("产前假", leaveTypeName)) {//设置期间
                                    mLlLeavePeriod.setVisibility(View.VISIBLE);
                                    // The label is looked up in periodMap, which getLeavePeriod
                                    // fills from a separate request. If that request has not
                                    // returned yet, the label is filled in when it does. If it has
                                    // no entry for this value, the period row is shown without
                                    // text and leavePeriod keeps its previous value.
                                    PeriodEntity periodEntity = periodMap.get(leavePeriodValue);//根据值获取到对应期间上午还是下午
                                    if (periodEntity != null) {
                                        leavePeriod = periodEntity.getLabel();
                                        mTvLeavePeriod.setText(leavePeriod);
                                    }
                                } else {
                                    mLlLeavePeriod.setVisibility(View.GONE);
                                }

                                //按钮，修改时按钮
                                if (!TextUtils.isEmpty(editType) && editType.equals("0") && taskstatus == 1) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("重新发起");
                                    btnReject.setText("知悉");
                                } else if (!TextUtils.isEmpty(editType) && editType.equals("1") && taskstatus == 1) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("同意");
                                    btnReject.setText("拒绝");
                                } else {
                                    ll_bottom.setVisibility(View.GONE);
                                }

                                // When holidayUnit is empty, the unit view keeps the text it
                                // already had.
                                if (!TextUtils.isEmpty(holidayUnit)) {
                                    mTv_timeUnit.setText(holidayUnit);
                                }

                                nextTaskTitle = nextTaskName;
                                mApproverEntityList = JSON.parseArray(approverInfos, ApproverInfosBean.class);
                                String buttonList = obj.getString("buttonList");
                                mEntityList = JSON.parseArray(buttonList, ButtonListBean.class);
                                // Labels from buttonList replace the editType labels set above.
                                // Because onClick branches on the button text, this also decides
                                // which action a tap takes.
                                if (mEntityList != null) {
                                    btnAgree.setText(mEntityList.get(0).getButtonName());
                                    btnReject.setText(mEntityList.get(1).getButtonName());
                                }
                                //审批流程和审批状态

                                String leaveLst = obj.getString("leaveLst");
                                //请假图片数据
                                JSONArray imageList = obj.getJSONArray("imageList");
                                // Each image name adds one full URL to imgdatas and one
                                // ';'-prefixed name to resultImgPath, so both stay in step.
                                if (imageList != null) {
                                    for (Object url : imageList) {
                                        imgdatas.add(Constants.imgbase + "/upload/images/" + url);
                                        resultImgPath = resultImgPath + ";" + url;
                                    }
                                }
                                // Notified even when imageList is absent, so the grid redraws from
                                // whatever imgdatas holds.
                                adapter.notifyDataSetChanged();
                                // Only "育儿假" shows the birth date and the second image grid; other
                                // types hide that block.
                                if (TextUtils.equals("育儿假", leaveTypeName)) {//育儿假类型时
                                    JSONArray birthimageList = obj.getJSONArray("birthImageList");
                                    String birthDate = obj.getString("birthDate");
                                    mLlLeaveBirth.setVisibility(View.VISIBLE);//显示育儿假布局
                                    mTvLeaveBirthTime.setText(birthDate);//显示育儿假申请期间
                                    //育儿假所要的医护信息
                                    if (birthimageList != null) {
                                        for (Object url : birthimageList) {
                                            birthimgdatas.add(Constants.imgbase + "/upload/images/" + url);
                                            birthresultImgPath = birthresultImgPath + ";" + url;
                                        }
                                    }
                                    birthadapter.notifyDataSetChanged();
                                } else {
                                    mLlLeaveBirth.setVisibility(View.GONE);//隐藏育儿假布局
                                }

                                mTv_uname.setText(createBy);
                                // An empty approval status hides the status text instead of
                                // showing a blank label.
                                if (!TextUtils.isEmpty(approvalType)) {
                                    mTv_status.setText(approvalType);
                                    mTv_status.setVisibility(View.VISIBLE);
                                } else {
                                    mTv_status.setVisibility(View.GONE);
                                }
                                // The stamp plays the scale_dialog_in_anim animation on top of the
                                // Glide cross-fade. Non-ended requests hide the stamp.
                                if (TextUtils.equals("已结束", approvalType)) {
                                    Glide.with(mContext).load(R.mipmap.img_approve_over).crossFade().into(mImg_approve_status);
                                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim);
                                    mImg_approve_status.startAnimation(shake);
                                } else {
                                    mImg_approve_status.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(createBy)) {
                                    // The circle shows the text that StringCutLast2.getResult
                                    // returns for createBy, in the theme color on white.
                                    Drawable circleDrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(createBy), R.color.theme_color, R.color.white);
                                    mImg_head.setImageDrawable(circleDrawable);
                                } else {
                                    mImg_head.setImageResource(R.mipmap.default_error);
                                }
                                // mTv_leave_type2 also acts as the gate in onClick: agreeing does
                                // nothing until this text is non-empty.
                                mTv_leave_type.setText(leaveTypeName);
                                mTv_leave_type2.setText(leaveTypeName);
                                mTv_company.setText(companyName);
                                mTv_group.setText(department);
                                mTv_beginTime.setText(startTime);
                                mTv_endTime.setText(endTime);
                                mTv_timelong.setText(leaveTime);
                                mTv_reason.setText(reason);
                                // Each trail entry becomes a row with item type 1, with the
                                // entry's type stored as the row status. The page then scrolls
                                // back to the top, since the list grew inside myScrollView.
                                if (!TextUtils.isEmpty(leaveLst)) {
                                    List<LeaveFollowingInfoEntity> commentEntities = JSON.parseArray(leaveLst, LeaveFollowingInfoEntity.class);
                                    for (int i = 0; i < commentEntities.size(); i++) {
                                        LeaveFollowingInfoEntity entity = commentEntities.get(i);
                                        LeaveStatusList type = new LeaveStatusList();
                                        type.setItemType(1);
                                        type.setName(entity.getName());
                                        type.setTime(entity.getTime());
                                        type.setStatus(entity.getType());
                                        type.setBackReason(entity.getBackReason());
                                        type.setReasonTitle(entity.getReasonTitle());
                                        dataList.add(type);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    myScrollView.smoothScrollTo(0, 0);
                                }
                            } else {
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    });
        }
    }

    /***
     * 获取请假详情、审批人和审批流程等信息
     */
    private void getFollowingList() {
        // Default details loader, run from initData. It stores approverId and approverName for
        // later use and parses neither buttonList nor approverInfos, so mEntityList and
        // mApproverEntityList stay unset on this path.
        LogUtils.w(Constants.leave_following);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.leave_following;
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post().url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("leaveCode", leaveCode)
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
                            // Same guard as the V2 loader: it skips the work when the activity is
                            // destroyed or the body is empty or not valid JSON.
                            if (isDestroyed() || TextUtils.isEmpty(response) || !isGoodJson(response))
                                return;

                            JSONObject resObjcet = JSON.parseObject(response);
                            String resCode = resObjcet.getString("resCode");
                            String resMsg = resObjcet.getString("resMsg");
                            if ("0".equals(resCode)) {
                                JSONObject obj = resObjcet.getJSONObject("obj");
                                String companyName = obj.getString("companyName");//公司名
                                String department = obj.getString("department");//部门

                                String leaveType = obj.getString("leaveType");//请假类型
                                ApproveLeaveStatusActivity.this.leaveType = leaveType;
                                String leaveTypeName = obj.getString("leaveTypeName");//请假类型名
                                String startTime = obj.getString("startTime");//请假开始时间
                                String endTime = obj.getString("endTime");//请假结束时间
                                String leaveTime = obj.getString("leaveTime");//请假时长
                                String reason = obj.getString("reason");//请假事由
                                String createBy = obj.getString("createBy");//申请人
                                obj.getString("createDate");
                                String approvalType = obj.getString("approvalType");//审批状态
                                String holidayUnit = obj.getString("holidayUnit");//请假时长单位
                                String nextTaskName = obj.getString("nextTaskName");//审批标题
                                // This local shadows the field of the same name; the value is
                                // copied into the field further down.
                                String nextApproverId = obj.getString("approverId");//审批人Id
                                String nextApproverName = obj.getString("approverName");//审批人姓名
                                //产前假期间
                                String leavePeriod_value = obj.getString("leavePeriod"); //期间
                                // An empty or missing value becomes "", the same rule as in the V2
                                // loader.
                                leavePeriodValue = TextUtils.isEmpty(leavePeriod_value) ? "" : obj.getString("leavePeriod");
                                //请假图片数据
                                JSONArray imageList = obj.getJSONArray("imageList");
                                start_time1 = obj.getString("startTime1");//补入上午
                                start_time2 = obj.getString("startTime2");//补入下午
                                end_time1 = obj.getString("endTime1");  //补出上午
                                end_time2 = obj.getString("endTime2");  //补出下午
                                String editType = obj.getString("editType");//判断是否可修改

                                //设置哺乳假的补入补出时间:
                                if (leaveTypeName.equals("哺乳假")) {
                                    if (!TextUtils.isEmpty(start_time1) || !TextUtils.isEmpty(end_time1)) {//判断上午补入补出申请时间是否有值
                                        mBuruShijian1.setVisibility(View.VISIBLE);//其中补入上一行
                                        mTvBuruShijian1.setText(start_time1 + " - " + end_time1);
                                        if (!TextUtils.isEmpty(start_time2) || !TextUtils.isEmpty(end_time2)) {//判断补入下午不为空
                                            mBuruShijian2.setVisibility(View.VISIBLE);//补入下午一行
                                            mTvBuruShijian2.setText(start_time2 + " - " + end_time2);
                                        } else {
                                            mBuruShijian2.setVisibility(View.GONE);
                                        }
                                    } else {//补入上午为空
                                        if (!TextUtils.isEmpty(start_time2) || !TextUtils.isEmpty(end_time2)) {//但是补入下午不为空
                                            mBuruShijian1.setVisibility(View.VISIBLE);//显示补入下午一行
                                            mTvBuruShijian1.setText(start_time2 + " - " + end_time2);
                                            mBuruShijian2.setVisibility(View.GONE);//下面哪一行为空
                                        }
                                    }
                                } else {
                                    mBuruShijian1.setVisibility(View.GONE);
                                    mBuruShijian2.setVisibility(View.GONE);
                                }

                                // The label is looked up in periodMap here, and getLeavePeriod's
                                // callback does the same when it returns later.
                                if (TextUtils.equals("产前假", leaveTypeName)) {//设置期间
                                    mLlLeavePeriod.setVisibility(View.VISIBLE);
                                    PeriodEntity periodEntity = periodMap.get(leavePeriodValue);
                                    if (periodEntity != null) {
                                        leavePeriod = periodEntity.getLabel();
                                        mTvLeavePeriod.setText(leavePeriod);
                                    }
                                } else {
                                    mLlLeavePeriod.setVisibility(View.GONE);
                                }
                                //设置育儿假
                                if (TextUtils.equals("育儿假", leaveTypeName)) {//育儿假类型时
                                    JSONArray birthimageList = obj.getJSONArray("birthImageList");
                                    String birthDate = obj.getString("birthDate");
                                    mLlLeaveBirth.setVisibility(View.VISIBLE);//显示育儿假布局
                                    mTvLeaveBirthTime.setText(birthDate);//显示育儿假申请期间
                                    //育儿假所要的医护信息
                                    if (birthimageList != null) {
                                        for (Object url : birthimageList) {
                                            birthimgdatas.add(Constants.imgbase + "/upload/images/" + url);
                                            birthresultImgPath = birthresultImgPath + ";" + url;
                                        }
                                    }
                                    birthadapter.notifyDataSetChanged();
                                } else {
                                    mLlLeaveBirth.setVisibility(View.GONE);//隐藏育儿假布局
                                }

                                //修改时按钮
                                if (!TextUtils.isEmpty(editType) && editType.equals("0") && taskstatus == 1) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("重新发起");
                                    btnReject.setText("知悉");
                                } else if (!TextUtils.isEmpty(editType) && editType.equals("1") && taskstatus == 1) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("同意");
                                    btnReject.setText("拒绝");
                                } else {
                                    ll_bottom.setVisibility(View.GONE);
                                }

                                // Image names are appended in the same way as in the V2 loader,
                                // keeping imgdatas and resultImgPath in step.
                                if (imageList != null) {
                                    for (Object url : imageList) {
                                        imgdatas.add(Constants.imgbase + "/upload/images/" + url);
                                        resultImgPath = resultImgPath + ";" + url;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                if (!TextUtils.isEmpty(holidayUnit)) {
                                    mTv_timeUnit.setText(holidayUnit);
                                }
                                // These three fields feed the advice bundles, and approversIds is
                                // also sent by reviseLeaveInfo.
                                ApproveLeaveStatusActivity.this.nextTaskTitle = nextTaskName;
                                ApproveLeaveStatusActivity.this.nextApproverName = nextApproverName;
                                ApproveLeaveStatusActivity.this.approversIds = nextApproverId;
                                //审批流程和审批状态
                                String leaveLst = obj.getString("leaveLst");
                                mTv_uname.setText(createBy);
                                // Unlike the V2 loader, the status text is set even when it is
                                // empty, and the view's visibility is not changed.
                                mTv_status.setText(approvalType);
                                if (TextUtils.equals("已结束", approvalType)) {
                                    Glide.with(mContext).load(R.mipmap.img_approve_over).crossFade().into(mImg_approve_status);
                                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim);
                                    mImg_approve_status.startAnimation(shake);
                                } else {
                                    mImg_approve_status.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(createBy)) {
                                    Drawable circleDrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(createBy), R.color.theme_color, R.color.white);
                                    mImg_head.setImageDrawable(circleDrawable);
                                } else {
                                    mImg_head.setImageResource(R.mipmap.default_error);
                                }
                                mTv_leave_type.setText(leaveTypeName);
                                mTv_leave_type2.setText(leaveTypeName);
                                mTv_company.setText(companyName);
                                mTv_group.setText(department);
                                mTv_beginTime.setText(startTime);
                                mTv_endTime.setText(endTime);
                                mTv_timelong.setText(leaveTime);
                                mTv_reason.setText(reason);

                                // Converts the trail into type-1 rows in dataList and scrolls the
                                // page to the top, as the V2 loader does.
                                if (!TextUtils.isEmpty(leaveLst)) {
                                    List<LeaveFollowingInfoEntity> commentEntities = JSON.parseArray(leaveLst, LeaveFollowingInfoEntity.class);
                                    for (int i = 0; i < commentEntities.size(); i++) {
                                        LeaveFollowingInfoEntity entity = commentEntities.get(i);
                                        LeaveStatusList type = new LeaveStatusList();
                                        type.setItemType(1);
                                        type.setName(entity.getName());
                                        type.setTime(entity.getTime());
                                        type.setStatus(entity.getType());
                                        type.setBackReason(entity.getBackReason());
                                        type.setReasonTitle(entity.getReasonTitle());
                                        dataList.add(type);
                                    }
                                    mAdapter.notifyDataSetChanged();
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
     * Handles the back arrow and the two action buttons; the button labels set by the details
     * callback decide which branch runs.
     */
    @OnClick({R.id.include_head_goback, R.id.btn_agree, R.id.btn_reject})
    void onClick(View v) {
        // This is the displayed type name, which is empty until the details have loaded. The agree
        // branch uses it as its gate.
        String leavetype = mTv_leave_type2.getText().toString().trim();
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                // The exit animation is started after finish() so that it applies to the closing
                // screen.
                backOutAnimation();
                break;
            case R.id.btn_agree:
                if (TextUtils.isEmpty(leavetype)) {
                    //请假类型不能为空
                    return;
                }
                // The "重新发起" label comes from editType "0" and sends the applicant back to the
                // leave form; any other label goes to the advice screen with type 1.
                if (btnAgree != null && btnAgree.getText() != null && String.valueOf(btnAgree.getText()).equals("重新发起")) {
                    String begin_time = mTv_beginTime.getText().toString();
                    String end_time = mTv_endTime.getText().toString();
                    String timelong = mTv_timelong.getText().toString();
                    String reason = mTv_reason.getText().toString();
                    String leaveUnit = mTv_timeUnit.getText().toString();
                    String birthDate = mTvLeaveBirthTime.getText().toString();
                    Bundle bundle = new Bundle();
                    // "edit" tells the form that it is editing a returned request.
                    bundle.putString("edit_type", "edit");//用于区分是草稿箱还是审批修改
                    bundle.putString("start_time", begin_time);
                    bundle.putString("end_time", end_time);
                    bundle.putString("leave_time", timelong);
                    bundle.putString("reason", reason);
                    bundle.putString("leaveCode", leaveCode);
                    bundle.putString("taskCode", taskCode);
                    bundle.putString("leave_type", leavetype);
                    // The form gets the full URLs in imgdatas, while the revise request uses the
                    // raw names in resultImgPath.
                    bundle.putStringArrayList("imageLst", imgdatas);
                    bundle.putStringArrayList("birthImageList", birthimgdatas);
                    bundle.putString("birthresultImgPath", birthresultImgPath);
                    bundle.putString("birthDate", birthDate);
                    bundle.putString("leaveUnit", leaveUnit);
                    bundle.putString("start_time1", start_time1);//哺乳假 补入上午
                    bundle.putString("start_time2", start_time2);//哺乳假 补入下午
                    bundle.putString("end_time1", end_time1);//哺乳假 补出上午
                    bundle.putString("end_time2", end_time2);//哺乳假 补出下午
                    bundle.putString("leavePeriodValue", leavePeriodValue);//请假期间的值
                    bundle.putString("leavePeriod", leavePeriod);//请假期间
                    Intent intent = new Intent();
                    // The literals differ, so the intent targets NewLeaveActivity and
                    // "approvelist" is not added.
                    if (TextUtils.equals("old", "new")) {
                        if (mApproverEntityList.size() > 0) {//把审批人传回审批
                            bundle.putString("approvelist", JSON.toJSONString(mApproverEntityList));
                        }
                        intent.setClass(this, NewLeaveV2Activity.class);
                    } else {
                        intent.setClass(this, NewLeaveActivity.class);
                    }
                    intent.putExtras(bundle);
                    // CLEAR_TOP reuses an existing instance of the target activity if one is
                    // already in the back stack, finishing the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    this.enterBeginAnimation();
                } else {
                    if (TextUtils.equals("old", "new")) {
                        goToApproveAdviceV2(1, mEntityList.get(0).getId());
                    } else {
                        goToApproveAdvice(1);
                    }
                }
                break;
            case R.id.btn_reject:
                // "知悉" posts a revise with type 0 and does not check the leave type. Otherwise,
                // once the type name has loaded, the advice screen opens with type 0.
                if (btnReject != null && btnReject.getText() != null && String.valueOf(btnReject.getText()).equals("知悉")) {
                    revise_leave(0);
                } else if (!TextUtils.isEmpty(leavetype)) {
                    if (TextUtils.equals("old", "new")) {
                        goToApproveAdviceV2(0, mEntityList.get(1).getId());
                    } else {
                        goToApproveAdvice(0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the shown times, duration and reason from the views and adds the server type code.
     * With no network it only shows a toast and sends nothing.
     */
    private void revise_leave(int revise_type) {
        if (RxNetUtils.isAvailable(mContext)) {
            String beginTime = mTv_beginTime.getText().toString();
            String endTime = mTv_endTime.getText().toString();
            String timelong = mTv_timelong.getText().toString();
            String reason = mTv_reason.getText().toString();
            reviseLeaveInfo(beginTime, endTime, timelong, leaveType, reason, revise_type);
        } else {
            showNetErrorToast();
        }
    }

    /***
     * 修改本次请假并上传
     *
     * @param beginTime
     * @param endTime
     * @param timelong
     * @param leaveType
     * @param reason
     * @param revise_type
     */
    private void reviseLeaveInfo(String beginTime, String endTime, String timelong, String leaveType, String reason, int revise_type) {
        // Posts the edited leave back with the approver, image names, period value and birth data
        // held in fields. The type parameter is revise_type as text, where 0 gives the cancel
        // toast on success.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // The birth date is read from the view, so it is whatever the details callback put there;
        // for non-childcare types that is the layout's own text.
        String birthDate = mTvLeaveBirthTime.getText().toString();
        OkHttpUtils.post()
                .url(Constants.leave_revise)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("leaveType", leaveType)
                .addParams("startTime", beginTime)
                .addParams("endTime", endTime)
                .addParams("leaveTime", timelong)
                .addParams("reason", reason)
                .addParams("approverId", approversIds)
                .addParams("imageList", resultImgPath)
                .addParams("leaveCode", leaveCode)
                .addParams("type", String.valueOf(revise_type))
                .addParams("leavePeriod", leavePeriodValue)
                .addParams("birthDate", birthDate)
                .addParams("birthImageList", birthresultImgPath)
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
                        // The progress dialog is already hidden here, so an empty or malformed
                        // body just returns without a message.
                        if (TextUtils.isEmpty(response) || !isGoodJson(response))
                            return;
                        JSONObject resObjcet = JSON.parseObject(response);
                        String resCode = resObjcet.getString("resCode");
                        String resMsg = resObjcet.getString("resMsg");
                        // On success the code returns to ApproveActivity with CLEAR_TOP and the
                        // same check type, then finishes this screen.
                        if ("0".equals(resCode)) {
                            if (revise_type == 0) {
                                showToast("取消请假申请成功！");
                            } else {
                                showToast("提交请假申请成功！");
                            }
                            Intent intent = new Intent(mContext, ApproveActivity.class);
                            intent.putExtra("ApproveCheckType", approveCheckType);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            enterBeginAnimation();
                            finish();
                        } else {
                            // On failure the server message is shown as a toast and also passed to
                            // alertServerError2Login.
                            showToast(resMsg);
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    }
                });
    }

    /**
     * Builds the advice bundle from the view texts and fields. A non-empty btnid adds the chosen
     * button id and the approver list as JSON; type goes both into the bundle as advice_type and
     * to enterInto.
     */
    private void goToApproveAdviceV2(int type, String btnid) {
        String leavetype = mTv_leave_type2.getText().toString();
        String beginTime = mTv_beginTime.getText().toString();
        String endTime = mTv_endTime.getText().toString();
        String timelong = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();
        String birthDate = mTvLeaveBirthTime.getText().toString();
        Bundle bundle = new Bundle();
        // "PD001" is passed unchanged as operateCode, as in goToApproveAdvice.
        bundle.putString("operateCode", "PD001");
        bundle.putString("start_time", beginTime);
        bundle.putString("end_time", endTime);
        bundle.putString("leave_time", timelong);
        bundle.putString("reason", reason);
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("leave_type", leavetype);
        bundle.putInt("advice_type", type);
        bundle.putString("start_time1", start_time1);//哺乳假 补入上午
        bundle.putString("start_time2", start_time2);//哺乳假 补入下午
        bundle.putString("end_time1", end_time1);//哺乳假 补出上午
        bundle.putString("end_time2", end_time2);//哺乳假 补出下午
        bundle.putString("leavePeriodValue", leavePeriodValue);//请假期间的值
        bundle.putString("leavePeriod", leavePeriod);//请假期间
        bundle.putString("birthDate", birthDate);//育儿假
        bundle.putString("birthImageList", birthresultImgPath);//育儿假非空信息图片
        // With an empty btnid, neither btnId nor approvelist is added.
        if (!TextUtils.isEmpty(btnid)) {
            bundle.putString("btnId", btnid);//所点按钮的id
            bundle.putString("approvelist", JSON.toJSONString(mApproverEntityList));//把审批人传回审批
        }
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }

    /***
     * 进入同意或者拒绝
     *
     * @param type
     */
    private void goToApproveAdvice(int type) {
        // Builds the same bundle as goToApproveAdviceV2 without btnId and approvelist. Its
        // approver data comes from the fields that getFollowingList filled.
        String leavetype = mTv_leave_type2.getText().toString();
        String beginTime = mTv_beginTime.getText().toString();
        String endTime = mTv_endTime.getText().toString();
        String timelong = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();
        String birthDate = mTvLeaveBirthTime.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD001");
        bundle.putString("start_time", beginTime);
        bundle.putString("end_time", endTime);
        bundle.putString("leave_time", timelong);
        bundle.putString("reason", reason);
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("leave_type", leavetype);
        bundle.putInt("advice_type", type);
        bundle.putString("start_time1", start_time1);//哺乳假 补入上午
        bundle.putString("start_time2", start_time2);//哺乳假 补入下午
        bundle.putString("end_time1", end_time1);//哺乳假 补出上午
        bundle.putString("end_time2", end_time2);//哺乳假 补出下午
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        //产前假期间+育儿假
        bundle.putString("leavePeriod", leavePeriod);
        bundle.putString("leavePeriodValue", leavePeriodValue);
        bundle.putString("birthDate", birthDate);
        bundle.putString("birthImageList", birthresultImgPath);

        bundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }

    /**
     * Adapter for both image grids. It keeps a reference to the list it is given, so later appends
     * show after notifyDataSetChanged.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;

        private GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }

        public int getCount() {
            // The size is read live from the shared list, so the grid grows as the details
            // callback appends URLs.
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
            // Each cell layout is inflated once and then reused, with its ImageView cached in the
            // tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(
                        R.layout.item_img_normal, parent, false);
                holder.image = (ImageView) convertView
                        .findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            // An empty path skips the Glide load and leaves the ImageView as it is.
            if (!TextUtils.isEmpty(path)) {
                GlideLoadUtils.getInstance().loadImgSquare(mContext, path, holder.image);
            }

            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }


    /**
     * 请假状态栏下的弹出对话框
     *
     * @param position
     * @param leaveStatusList
     */
    private void showBottomDialog(int position, LeaveStatusList leaveStatusList) {
        // Puts the row's reason title in the header and its back reason in the content, then shows
        // the single dialog built by initBottomDialog, which must have run first.
        String backResonString = leaveStatusList.getBackReason();
        String reasonTitel = leaveStatusList.getReasonTitle();
        TextView tv_close = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView tv_content = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        tv_close.setText(reasonTitel);
        tv_content.setText(backResonString);
        bottomDialog.show();
    }

    /***
     * 创建底部对话框并初始化监听
     *
     */
    private void initBottomDialog() {
        // A bottom sheet with a header, a content holder and a footer, not expanded and
        // cancelable. The click listener closes it only for the footer view with the
        // qrcodedialog_close id and ignores every other tap.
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
}
