/*
 * Shows one overtime request, loaded from the server by its leaveCode, and lets the viewer act on
 * it. Depending on the server's editType and the task_status extra, the viewer can agree or reject
 * (both open ApproveAdviceActivity), resubmit (opens OverTimeActivity), or cancel (posts to the
 * server directly). enterIn packs the extras, initView reads them and builds the trail list, grid
 * and dialog, and initData starts the fetch. The response fills the text views, image list,
 * approval trail and button labels. onClick later reads those same labels and text views back, so
 * the loaded data is also the source for every outgoing request and bundle.
 */
package info.jalnoria.taurus.ui.activity.overtime;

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
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveAdviceActivity;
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
 * 加班审批状态
 * 需要传入参数 leaveCode
 */
public class ApproveOvertimeStatusActivity extends SwipeBackBaseActivity {

    /**
     * Extra keys shared by enterIn and initIntent. The approve-check type travels under the
     * separate literal key "ApproveCheckType", which is also forwarded to the next screens.
     */
    private static final String LEAVE_CODE = "leave_code_approve";
    private static final String TASK_CODE = "task_code_approve";
    private static final String TASK_STATUS = "task_status";
    /**
     * The label on this button, not a separate flag, decides what onClick does. "重新申请" resubmits;
     * any other label goes to the approval-advice page.
     */
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.uname)
    TextView mTv_uname;           //申请人昵称
    @BindView(R.id.status)
    TextView mTv_status;          //申请人当前状态
    @BindView(R.id.tv_status_num)
    TextView mTv_shenpi_num;      //审批单编号

    @BindView(R.id.tv_status_company)
    TextView mTv_company;         //申请单位
    @BindView(R.id.tv_status_group)
    TextView mTv_group;           //申请部门
    @BindView(R.id.type)
    TextView mTv_leave_type;      //加班类型
    /**
     * This text stays empty until a successful load sets it to "加班". onClick reads it as a guard,
     * so agree and reject do nothing before the data arrives.
     */
    @BindView(R.id.tv_status_type)
    TextView mTv_leave_type2;      //加班类型
    @BindView(R.id.tv_status_begintime)
    TextView mTv_beginTime;       //加班开始时间
    @BindView(R.id.tv_status_endtime)
    TextView mTv_endTime;         //加班结束时间
    @BindView(R.id.tv_status_timelong)
    TextView mTv_timelong;        //加班时长
    @BindView(R.id.tv_status_reason)
    TextView mTv_reason;          //加班事由

    /**
     * Keeps the layout's default text unless the response carries a non-empty holidayUnit.
     */
    @BindView(R.id.tv_status_timeUnit)
    TextView mTv_timeUnit;          //加班时长单位
    /**
     * The finished-state icon. A load whose approvalType is anything other than "已结束" hides it.
     */
    @BindView(R.id.img_approve_status)
    ImageView mImg_approve_status;     //审批状态状态Icon
    @BindView(R.id.img_head)
    ImageView mImg_head;                 //申请人头像
    @BindView(R.id.lv_status_contact)
    RecyclerView mRecyclerView;
    /**
     * Built over dataList itself, so the responses only append to dataList and then notify this
     * adapter.
     */
    private ApproveLeaveStatusAdapter mAdapter;
    private List<LeaveStatusList> dataList = new ArrayList<>();
    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;

    @BindView(R.id.joblog_check_grid)
    MyGridView gridView;
    private GridAdapter adapter;
    private String leaveCode;
    private String taskCode;
    private DialogPlus bottomDialog;
    /**
     * Filled only by getFollowingList from nextTaskName, approverName and approverId. They are
     * forwarded to the advice page, and approversIds is also posted by reviseLeaveInfo.
     */
    private String nextApproverName = "";
    private String nextTaskTitle = "";
    String approversIds;
    //审批类型
    private String approveCheckType = "";
    /**
     * One list shared by GridAdapter, the resubmit bundle and the picture viewer. Each successful
     * load appends the full image URLs to it.
     */
    private ArrayList<String> imgdatas = new ArrayList<>();
    private String resultImgPath = "";

    /**
     * Parsed only in getFollowingListV2. Index 0 of mEntityList backs the agree button and index 1
     * backs the reject button.
     */
    private List<OverTimeInfosBean> mApproverEntityList;
    private List<ButtonListBean> mEntityList;

    /**
     * Starts this screen. task_status 1 is the only value that lets initIntent and the responses
     * show the bottom action bar.
     */
    public static void enterIn(Context context, String leaveCode, String taskCode,
                               int task_status, String approveCheckType) {
        Intent intent = new Intent(context, ApproveOvertimeStatusActivity.class);
        intent.putExtra(TASK_STATUS, task_status);
        intent.putExtra(LEAVE_CODE, leaveCode);
        intent.putExtra(TASK_CODE, taskCode);
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }


    @Override
    protected void initListen() {
    }

    @Override
    protected void initView() {
        // Order matters here. initIntent touches ll_bottom and both buttons. initRcyclerView must
        // create mAdapter before listen() attaches to it. initGridPic must create the grid adapter
        // before any response calls notifyDataSetChanged on it.
        mTitle.setText("审批加班");
        initIntent();
        initRcyclerView();
        initBottomDialog();
        initGridPic();
        listen();
    }

    @Override
    protected void initData() {
        // The two literals differ, so this comparison is false and getFollowingList runs.
        if (TextUtils.equals("old", "new")) {
            getFollowingListV2();
        } else {
            getFollowingList();
        }
    }

    /**
     * Replaced in initIntent. A missing extra reads as 0, which hides the action bar.
     */
    private int taskstatus = -1;

    private void initIntent() {
        leaveCode = getIntent().getStringExtra(LEAVE_CODE);
        taskCode = getIntent().getStringExtra(TASK_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        taskstatus = getIntent().getIntExtra(TASK_STATUS, 0);
        // Default labels for a task the viewer may act on. A later response with editType "0"
        // swaps them to resubmit and cancel.
        if (1 == taskstatus) {
            ll_bottom.setVisibility(View.VISIBLE);
            btnAgree.setText("同意");
            btnReject.setText("拒绝");
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    private void initGridPic() {
        // Hands the shared imgdatas reference to the adapter, so later additions show up after
        // notifyDataSetChanged without re-creating the adapter.
        adapter = new GridAdapter(imgdatas);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void listen() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly. This relies on mAdapter having no header
                // rows that would shift positions.
                LeaveStatusList item = dataList.get(position);
                String backReason_last = item.getBackReason();
                // Only trail entries that carry a rejection reason open the bottom dialog; taps on
                // other entries are ignored.
                if (TextUtils.isEmpty(backReason_last)) {
                    return;
                }
                showBottomDialog(position, item);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int i, long id) {
                // Repeated taps on the same view id within the anti-shake window are dropped, so
                // the viewer is not opened twice.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // The drawing cache supplies the bitmap for the thumbnail scale-up transition into
                // the full-size viewer.
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS optionsCompat = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view,
                        view.getDrawingCache(), 0, 0);
                // Passes the whole URL list plus the tapped index i, so the viewer opens on the
                // tapped picture and can page through the rest.
                Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, i, null);
                ActivityCompatICS.startActivity(mContext, intent, optionsCompat.toBundle());
            }
        });
    }

    private void initRcyclerView() {
        mAdapter = new ApproveLeaveStatusAdapter(R.layout.item_approce_leave_status, dataList);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off so the outer NestedScrollView does all scrolling and the
        // list lays out at full height inside it.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_overtime_status);
    }

    @OnClick({R.id.include_head_goback, R.id.btn_agree, R.id.btn_reject})
    void onClick(View view) {
        // Read before branching. The agree and plain-reject paths require it to be non-empty; the
        // cancel path does not check it.
        String leave_type = mTv_leave_type2.getText().toString();
        int id = view.getId();
        if (id == R.id.include_head_goback) {
            finish();
            backOutAnimation();
        } else if (id == R.id.btn_agree) {
            //同意|重新申请
            if (!TextUtils.isEmpty(leave_type)) {
                //请假类型不为空
                if (btnAgree != null && btnAgree.getText() != null && String.valueOf(btnAgree.getText()).equals("重新申请")) {
                    // Resubmit path. The values shown on screen, the image URLs and the codes are
                    // passed to OverTimeActivity with "edit_type" set to "edit", so that form
                    // opens pre-filled for editing.
                    String start_time = mTv_beginTime.getText().toString();
                    String end_time = mTv_endTime.getText().toString();
                    String timelong = mTv_timelong.getText().toString();
                    String reason = mTv_reason.getText().toString();
                    String leaveUnit = mTv_timeUnit.getText().toString();
                    final Bundle bundle = new Bundle();
                    bundle.putString("edit_type", "edit");
                    bundle.putString("start_time", start_time);
                    bundle.putString("end_time", end_time);
                    bundle.putString("leave_time", timelong);
                    bundle.putString("reason", reason);
                    bundle.putString("leaveCode", leaveCode);
                    bundle.putString("taskCode", taskCode);
                    bundle.putString("leave_type", leave_type);
                    bundle.putStringArrayList("imageLst", imgdatas);
                    bundle.putString("leaveUnit", leaveUnit);
                    Intent intent = new Intent();
                    intent.setClass(this, OverTimeActivity.class);
                    intent.putExtras(bundle);
                    //重新申请流程
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivity(intent);
                    enterBeginAnimation();
                } else {
                    if (!TextUtils.isEmpty(leave_type)) {
                        if (TextUtils.equals("old", "new")) {
                            // This path reads the agree button's id from index 0 of mEntityList,
                            // which only getFollowingListV2 fills.
                            goToApproveAdviceV2(1, mEntityList.get(0).getId());
                        } else {
                            goToApproveAdvice(1);
                        }
                    }
                }
            }
        } else if (id == R.id.btn_reject) {
            //拒绝|取消申请
            if (btnReject != null && btnReject.getText() != null && String.valueOf(btnReject.getText()).equals("取消申请")) {
                // Cancel goes straight to the server with type 0. It does not open the advice
                // page.
                revise_leave(0);
            } else {
                //拒绝申请
                if (!TextUtils.isEmpty(leave_type)) {
                    if (TextUtils.equals("old", "new")) {
                        // The reject counterpart reads the button id from index 1 of mEntityList.
                        goToApproveAdviceV2(0, mEntityList.get(1).getId());
                    } else {
                        goToApproveAdvice(0);
                    }
                }
            }
        }
    }


    /**
     * 撤销申请
     */
    private void revise_leave(int type) {
        // Checks connectivity first. When offline, only a toast is shown and nothing is posted.
        if (RxNetUtils.isAvailable(mContext)) {
            String new_leave_type = mTv_leave_type2.getText().toString();
            String new_start_time = mTv_beginTime.getText().toString();
            String new_end_time = mTv_endTime.getText().toString();
            String new_timelong = mTv_timelong.getText().toString();
            String new_reason = mTv_reason.getText().toString();
            // Sends the values currently on screen. After a successful load, these are the
            // server's own values for this request.
            reviseLeaveInfo(new_start_time, new_end_time, new_timelong, new_leave_type, new_reason, type);
        } else {
            showNetErrorToast();
        }
    }

    /**
     * @param type 1 重新申请||0 取消申请
     */
    private void reviseLeaveInfo(String new_start_time, String new_end_time, String new_timelong, String new_leave_type, String new_reason, final int type) {
        // The progress dialog shown here is hidden by both onError and onResponse.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Posts the credentials stored in SPUtils, the displayed times and reason, approversIds
        // from the last getFollowingList response, the leaveCode, the type as "0" or "1", and an
        // empty imageList.
        OkHttpUtils.post().url(Constants.overtime_complete)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("startTime", new_start_time)
                .addParams("endTime", new_end_time)
                .addParams("workTime", new_timelong)
                .addParams("reason", new_reason)
                .addParams("approverId", approversIds)
                .addParams("leaveCode", leaveCode)
                .addParams("type", String.valueOf(type))
                .addParams("imageList", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        // The progress dialog is closed on failure as well, and the error is shown
                        // to the user.
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        // Empty replies and replies rejected by isGoodJson are dropped with no
                        // message. By this point the dialog has already been hidden.
                        if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                            return;
                        }

                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");

                        // resCode "0" marks success. Any other code shows resMsg and hands it to
                        // VerificateFailedUtil.
                        if ("0".equals(resCode)) {

                            // Only the success toast depends on type. For example, the cancel
                            // button passes 0, which gives the revoke message.
                            if (type == 1) {
                                showToast("提交加班申请成功！");
                            } else {
                                showToast("撤销加班申请成功！");
                            }
                            // On success, returns to ApproveActivity with CLEAR_TOP and the same
                            // check type, then finishes this screen.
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
                });
    }

    /**
     * Fetches the same overtime details as getFollowingList. It also parses the approver list from
     * leaveLst and the server-supplied buttonList, which feed goToApproveAdviceV2.
     */
    private void getFollowingListV2() {
        LogUtils.w(Constants.overtime_look);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Both branches of this conditional give overtime_look, so the URL is the same either way.
        String serverUrl = TextUtils.equals("old", "new") ?
                Constants.overtime_look : Constants.overtime_look;
        // With no network it returns silently: no dialog, no toast, and the page keeps its layout
        // defaults.
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        showPDialog();
        OkHttpUtils.post().url(serverUrl)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("leaveCode", this.leaveCode)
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
                        if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                            return;
                        }
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");
                        if ("0".equals(resCode)) {
                            JSONObject obj = object.getJSONObject("obj");
                            String companyName = obj.getString("companyName");          //公司名称
                            String department = obj.getString("department");            //部门名称
                            obj.getString("leaveType");                                 //请假类型
                            String start_time = obj.getString("startTime");              //请假开始时间
                            String end_time = obj.getString("endTime");                  //请假结束时间
                            String timelong = obj.getString("leaveTime");             //请假时长
                            String leaveReason = obj.getString("reason");               //请假事由
                            String createName = obj.getString("createBy");              //申请人昵称
                            obj.getString("createDate");                                //申请日期
                            String approvalType = obj.getString("approvalType");        //审批人当前状态
                            String holidayUnit = obj.getString("holidayUnit");          //时长单位
                            String nextTaskName = obj.getString("nextTaskName");        //下一个审批环节名称 如审批主管
                            String leaveLst = obj.getString("leaveLst");
                            if (!TextUtils.isEmpty(holidayUnit)) {
                                mTv_timeUnit.setText(holidayUnit);
                            }
                            nextTaskTitle = nextTaskName;
                            // leaveLst is parsed twice in this method: here into OverTimeInfosBean
                            // for the advice page, and again below into trail rows.
                            mApproverEntityList = JSON.parseArray(leaveLst, OverTimeInfosBean.class);
                            String buttonList = obj.getString("buttonList");
                            mEntityList = JSON.parseArray(buttonList, ButtonListBean.class);
                            if (mEntityList != null) {
                                // Takes the labels from positions 0 and 1 of buttonList. The
                                // editType block further down can overwrite them.
                                btnAgree.setText(mEntityList.get(0).getButtonName());
                                btnReject.setText(mEntityList.get(1).getButtonName());
                            }
                            resultImgPath = obj.getString("imageList");
                            // Each entry is appended to imgbase plus "/upload/images/". For
                            // example, an entry "a.jpg" becomes imgbase + "/upload/images/a.jpg".
                            // Entries from earlier loads stay in the list.
                            JSONArray jsonArray = obj.getJSONArray("imageList");
                            if (jsonArray != null) {
                                for (Object url : jsonArray) {
                                    String str = Constants.imgbase + "/upload/images/" + url;
                                    imgdatas.add(str);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            //0 重新申请/取消申请   1 同意/拒绝
                            String editType = obj.getString("editType");
                            // editType "0" offers resubmit and cancel, and "1" offers agree and
                            // reject. Each shows the bar only when taskstatus is 1. An empty or
                            // unknown editType hides the bar.
                            if (!TextUtils.isEmpty(editType) && editType.equals("0")) {
                                if (taskstatus == 1) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("重新申请");
                                    btnReject.setText("取消申请");
                                } else {
                                    ll_bottom.setVisibility(View.GONE);
                                }
                            } else if (!TextUtils.isEmpty(editType) && editType.equals("1")) {
                                if (taskstatus == 1) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("同意");
                                    btnReject.setText("拒绝");
                                } else {
                                    ll_bottom.setVisibility(View.GONE);
                                }
                            } else {
                                ll_bottom.setVisibility(View.GONE);
                            }
                            String leaveList = obj.getString("leaveLst");
                            mTv_uname.setText(createName);
                            mTv_status.setText(approvalType);
                            // Only the exact status "已结束" loads and animates the finished icon.
                            // Any other status hides the icon.
                            if (TextUtils.equals("已结束", approvalType)) {
                                Glide.with(mContext).load(R.mipmap.img_approve_over)
                                        .crossFade().into(mImg_approve_status);
                                mImg_approve_status.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim));
                            } else {
                                mImg_approve_status.setVisibility(View.GONE);
                            }
                            // A non-empty applicant name becomes a circular text avatar, built
                            // from StringCutLast2's result in theme and white colors. An empty
                            // name falls back to the default_error image.
                            if (!TextUtils.isEmpty(createName)) {
                                String nickname = StringCutLast2.getResult(createName);
                                Drawable drawable = TextDrawableUtil.getCircleDrawable(nickname,
                                        R.color.theme_color, R.color.white);
                                mImg_head.setImageDrawable(drawable);
                            } else {
                                mImg_head.setImageResource(R.mipmap.default_error);
                            }
                            // Unlike getFollowingList, this path fills both type views.
                            mTv_leave_type.setText("加班");
                            mTv_leave_type2.setText("加班");
                            mTv_company.setText(companyName);
                            mTv_group.setText(department);
                            mTv_beginTime.setText(start_time);
                            mTv_endTime.setText(end_time);
                            mTv_timelong.setText(timelong);
                            mTv_reason.setText(leaveReason);
                            // Each trail entry becomes a type-1 row carrying name, time, status
                            // and rejection reason and title. The rows are appended to dataList,
                            // and the view then scrolls back to the top.
                            if (!TextUtils.isEmpty(leaveList)) {
                                List<LeaveFollowingInfoEntity> list = JSON.parseArray(leaveList, LeaveFollowingInfoEntity.class);
                                for (int i = 0; i < list.size(); i++) {
                                    LeaveFollowingInfoEntity detailEntity = list.get(i);
                                    LeaveStatusList entity = new LeaveStatusList();
                                    entity.setItemType(1);
                                    entity.setName(detailEntity.getName());
                                    entity.setTime(detailEntity.getTime());
                                    entity.setStatus(detailEntity.getType());
                                    entity.setBackReason(detailEntity.getBackReason());           //拒绝原因
                                    entity.setReasonTitle(detailEntity.getReasonTitle());          //拒绝原因标题
                                    dataList.add(entity);
                                }
                                mAdapter.notifyDataSetChanged();
                                //滑到顶部
                                myScrollView.smoothScrollTo(0, 0);
                            }
                        } else {
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    }
                });
    }

    /**
     * Holds both action buttons. initIntent and the load responses show or hide it based on
     * taskstatus and editType.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * 拿跟随流程数据
     */
    private void getFollowingList() {
        LogUtils.w(Constants.overtime_look);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // The call initData actually makes. It reads the same fields as getFollowingListV2 and
        // also stores the next-approver details used by the advice page and the cancel post.
        String serverUrl = Constants.overtime_look;
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        showPDialog();
        OkHttpUtils.post().url(serverUrl)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("leaveCode", this.leaveCode)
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
                        if (TextUtils.isEmpty(response) || !BaseActivity.isGoodJson(response)) {
                            return;
                        }
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");
                        if ("0".equals(resCode)) {
                            JSONObject obj = object.getJSONObject("obj");
                            String companyName = obj.getString("companyName");          //公司名称
                            String department = obj.getString("department");            //部门名称
                            obj.getString("leaveType");                                 //请假类型
                            String start_time = obj.getString("startTime");              //请假开始时间
                            String end_time = obj.getString("endTime");                  //请假结束时间
                            String timelong = obj.getString("leaveTime");             //请假时长
                            String leaveReason = obj.getString("reason");               //请假事由
                            String createName = obj.getString("createBy");              //申请人昵称
                            obj.getString("createDate");                                //申请日期
                            String approvalType = obj.getString("approvalType");        //审批人当前状态
                            String holidayUnit = obj.getString("holidayUnit");          //时长单位
                            String nextTaskName = obj.getString("nextTaskName");        //下一个审批环节名称 如审批主管
                            // Comma-joined values such as "01,02" are kept as one string and
                            // forwarded unchanged.
                            String approverIds = obj.getString("approverId");           //下一个审批人id 如:01,02
                            String approverName = obj.getString("approverName");        //下一个审批人名称 如:ccc,ddd
                            if (!TextUtils.isEmpty(holidayUnit)) {
                                mTv_timeUnit.setText(holidayUnit);
                            }
                            nextTaskTitle = nextTaskName;
                            nextApproverName = approverName;
                            // This is the only place approversIds is assigned. Before this
                            // response arrives, reviseLeaveInfo would post it as null.
                            approversIds = approverIds;
                            String leaveList = obj.getString("leaveLst");
                            mTv_uname.setText(createName);
                            mTv_status.setText(approvalType);
                            // Each image name is turned into a full URL under imgbase +
                            // "/upload/images/" and appended to the shared list. The grid is
                            // refreshed even when the list did not grow.
                            resultImgPath = obj.getString("imageList");
                            JSONArray jsonArray = obj.getJSONArray("imageList");
                            if (jsonArray != null) {
                                for (Object url : jsonArray) {
                                    String str = Constants.imgbase + "/upload/images/" + url;
                                    imgdatas.add(str);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            //0 重新申请/取消申请   1 同意/拒绝
                            String editType = obj.getString("editType");
                            // Same label and visibility rules as in getFollowingListV2. For
                            // example, editType "1" with taskstatus 1 shows the bar with "同意" and
                            // "拒绝"; with taskstatus 0 the bar is hidden.
                            if (!TextUtils.isEmpty(editType) && editType.equals("0")) {
                                if (taskstatus == 1) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("重新申请");
                                    btnReject.setText("取消申请");
                                } else {
                                    ll_bottom.setVisibility(View.GONE);
                                }
                            } else if (!TextUtils.isEmpty(editType) && editType.equals("1")) {
                                if (taskstatus == 1) {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    btnAgree.setText("同意");
                                    btnReject.setText("拒绝");
                                } else {
                                    ll_bottom.setVisibility(View.GONE);
                                }
                            } else {
                                ll_bottom.setVisibility(View.GONE);
                            }
                            // The finished icon appears only for the status "已结束". For every other
                            // status the icon view is set to GONE.
                            if (TextUtils.equals("已结束", approvalType)) {
                                Glide.with(mContext).load(R.mipmap.img_approve_over)
                                        .crossFade().into(mImg_approve_status);
                                mImg_approve_status.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_dialog_in_anim));
                            } else {
                                mImg_approve_status.setVisibility(View.GONE);
                            }

                            // The avatar is drawn from text, not loaded from a URL. An empty
                            // creator name shows the default_error image.
                            if (!TextUtils.isEmpty(createName)) {
                                String nickname = StringCutLast2.getResult(createName);
                                Drawable drawable = TextDrawableUtil.getCircleDrawable(nickname, R.color.theme_color, R.color.white);
                                mImg_head.setImageDrawable(drawable);
                            } else {
                                mImg_head.setImageResource(R.mipmap.default_error);
                            }
                            // This path sets only the second type view. The first keeps its layout
                            // text.
                            mTv_leave_type2.setText("加班");
                            mTv_company.setText(companyName);
                            mTv_group.setText(department);
                            mTv_beginTime.setText(start_time);
                            mTv_endTime.setText(end_time);
                            mTv_timelong.setText(timelong);
                            mTv_reason.setText(leaveReason);
                            // Skipped when leaveLst is empty. Otherwise rows are appended to
                            // dataList, so a second successful load would list the trail twice.
                            if (!TextUtils.isEmpty(leaveList)) {
                                List<LeaveFollowingInfoEntity> list = JSON.parseArray(leaveList,
                                        LeaveFollowingInfoEntity.class);
                                for (int i = 0; i < list.size(); i++) {
                                    LeaveFollowingInfoEntity detailEntity = list.get(i);
                                    LeaveStatusList entity = new LeaveStatusList();
                                    entity.setItemType(1);
                                    entity.setName(detailEntity.getName());
                                    entity.setTime(detailEntity.getTime());
                                    entity.setStatus(detailEntity.getType());
                                    entity.setBackReason(detailEntity.getBackReason());           //拒绝原因
                                    entity.setReasonTitle(detailEntity.getReasonTitle());          //拒绝原因标题
                                    dataList.add(entity);
                                }
                                mAdapter.notifyDataSetChanged();
                                //滑到顶部
                                myScrollView.smoothScrollTo(0, 0);
                            }
                        } else {
                            // A non-zero resCode produces no toast here. resMsg goes only to
                            // VerificateFailedUtil.
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    }
                });
    }

    /**
     * 跳转到审批意见页
     *
     * @param isAgree  1 同意  || 0 拒绝
     * @param btnCheck 按钮 id
     */
    private void goToApproveAdviceV2(int isAgree, String btnCheck) {
        // Reads the displayed values back from the text views, so the advice page receives
        // whatever the last load put on screen.
        String start_time = mTv_beginTime.getText().toString();
        String end_time = mTv_endTime.getText().toString();
        String timelong = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD008");
        bundle.putString("start_time", start_time);
        bundle.putString("end_time", end_time);
        bundle.putString("leave_time", timelong);
        bundle.putString("reason", reason);
        bundle.putString("workCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putInt("advice_type", isAgree);
        // The button id and the serialized approver list are sent only when an id is given.
        // nextTaskTitle, nextApproverName, approversIds and the check type are always sent.
        if (!TextUtils.isEmpty(btnCheck)) {
            bundle.putString("btnId", btnCheck);
            //审批人 选择时 列表
            bundle.putString("approvelist", JSON.toJSONString(mApproverEntityList));
        }
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);
        // isAgree is passed both as an argument and as advice_type in the bundle. 1 means agree
        // and 0 means reject.
        ApproveAdviceActivity.enterInto(mContext, isAgree, bundle);
        enterBeginAnimation();
    }

    /**
     * 跳转到审批意见页
     *
     * @param type 1 同意  || 0 拒绝
     */
    private void goToApproveAdvice(int type) {
        // Unlike goToApproveAdviceV2, this version puts the code under "leaveCode" instead of
        // "workCode", adds leave_type, and sends no button id or approver list.
        String leave_type = mTv_leave_type2.getText().toString();
        String start_time = mTv_beginTime.getText().toString();
        String end_time = mTv_endTime.getText().toString();
        String timelong = mTv_timelong.getText().toString();
        String reason = mTv_reason.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD008");
        bundle.putString("start_time", start_time);
        bundle.putString("end_time", end_time);
        bundle.putString("leave_time", timelong);
        bundle.putString("reason", reason);
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putString("leave_type", leave_type);
        bundle.putInt("advice_type", type);
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);
        // The type passed here is the same value stored as advice_type.
        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }

    /**
     * 显示评论  仅仅可以看到评论
     */
    private void showBottomDialog(int position, LeaveStatusList item) {
        // The position parameter is not read. The dialog text comes entirely from the tapped row.
        String backReason_last = item.getBackReason();
        String reasonTitle = item.getReasonTitle();
        // Both views are looked up on every call. This works only after initBottomDialog has
        // created bottomDialog.
        TextView tv_content_title = (TextView) bottomDialog.getHeaderView()
                .findViewById(R.id.tv_bottomDialog_title);
        TextView tv_content = (TextView) bottomDialog.getHolderView()
                .findViewById(R.id.tv_bottomDialog_content);
        tv_content_title.setText(reasonTitle);
        tv_content.setText(backReason_last);
        // The same dialog instance is reused for every tapped row, with its text replaced before
        // each show.
        bottomDialog.show();
    }

    private void initBottomDialog() {
        // Built once in initView: a header, a content holder and a footer anchored to the bottom
        // of the screen. Tapping outside the dialog cancels it.
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the close view in the footer dismisses the dialog; clicks on any
                        // other view are ignored.
                        if (view.getId() == R.id.qrcodedialog_close) {
                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
    }


    //baseAdapter
    private class GridAdapter extends BaseAdapter {

        /**
         * The same list object as the activity's imgdatas, so the count and items always reflect
         * the latest appends.
         */
        private ArrayList<String> listUrls;

        private GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int i) {
            return listUrls.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id because the URLs carry no ids of their own.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflates a new row only when there is no view to recycle. The holder is stored
                // in the tag so a recycled view skips findViewById.
                convertView = getLayoutInflater().inflate(R.layout.item_img_normal, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            // Paths are full URLs built by the load responses. Empty paths are skipped and not
            // passed to the square loader.
            if (!TextUtils.isEmpty(path)) {
                GlideLoadUtils.getInstance().loadImgSquare(mContext, path, holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

}
