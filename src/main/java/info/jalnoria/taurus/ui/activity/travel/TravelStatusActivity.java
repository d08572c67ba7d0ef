/*
 * Shows one business-trip application's details and its approval flow nodes, loaded by a single
 * POST keyed by the travelCode extra. The lifecycle hooks set up the views, the node list adapter
 * and a bottom dialog, and initData then sends the request. Its callback fills the text views,
 * keeps the destination fields and buttonList for editing, and turns businessTripDetailList into
 * LeaveStatusList rows. Tapping a node that has a return reason opens the bottom dialog. The
 * header's right button forwards the displayed values to TravelApplyActivity when its text is 修改,
 * and the cancel button asks for confirmation before hiding itself.
 */
package info.jalnoria.taurus.ui.activity.travel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import info.jalnoria.taurus.entity.approve.ApproverInfosBean;
import info.jalnoria.taurus.entity.leave.LeaveFollowingInfoEntity;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.widget.mydialog.MyDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 出差申请状态及流程节点
 */
public class TravelStatusActivity extends SwipeBackBaseActivity {

    /**
     * The node list sits inside myScrollView, so initRcyclerView turns off its own nested
     * scrolling.
     */
    @BindView(R.id.lv_status_contact)
    RecyclerView mRecyclerView;//流程节点列表
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.btn_leave_cancel)
    Button mBtn_cancel;
    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;
    @BindView(R.id.img_head)
    ImageView mImg_head;
    @BindView(R.id.uname)
    TextView mTv_uname;
    @BindView(R.id.status)
    TextView mTv_status;//审批状态
    @BindView(R.id.type)
    TextView mTv_leave_type;//审批状态下方的出差类型
    @BindView(R.id.tv_status_num)
    TextView mTv_shenpi_num;//审批编号
    @BindView(R.id.tv_status_company2)
    TextView mTv_company;//公司
    @BindView(R.id.tv_status_group)
    TextView mTv_group;//部门
    @BindView(R.id.tv_status_type)
    TextView mTv_leave_type2;//出差类型
    @BindView(R.id.tv_status_begintime)
    TextView mTv_beginTime;//开始时间
    @BindView(R.id.tv_status_endtime)
    TextView mTv_endTime;//结束时间
    @BindView(R.id.tv_status_timelong)
    TextView mTv_timelong;//时长
    @BindView(R.id.tv_status_reason)
    TextView mTv_reason;//出差理由
    @BindView(R.id.tv_status_timeUnit2)
    TextView mTv_timeUnit;//时长单位
    @BindView(R.id.tv_status_city)
    TextView mTv_city;//目的地 省市
    @BindView(R.id.tv_status_presure_object)
    TextView mTv_object;//目的地单位
    @BindView(R.id.tv_status_object_name)
    TextView mTv_objectname;//单位名称

    /**
     * Created in initRcyclerView over dataList; initListen dereferences it, so initView must have
     * run before initListen.
     */
    private LeaveStatusAdapter mAdapter;
    /**
     * Backs the adapter: getFollowingList appends one row per detail entry, and the child-click
     * listener indexes it by adapter position, so both must refer to this same list.
     */
    private List<LeaveStatusList> dataList = new ArrayList<>();
    /**
     * Read from the travelCode extra; it is shown as the approval number, sent as the request's id
     * and forwarded to the edit screen.
     */
    private String leaveCode;//流程编码
    /**
     * Raw buttonList string from the response, passed unchanged to the edit screen.
     */
    private String btnLst;
    /**
     * Read from the taskCode extra and only forwarded to the edit screen; getFollowingList
     * replaces a null value with an empty string before any forwarding can happen.
     */
    private String taskCode;
    /**
     * Parsed from approverInfos only when that string is non-empty; otherwise it stays null.
     */
    private List<ApproverInfosBean> mApproverEntityList;//用于保存审批中的具体流程
    /**
     * Built once in initBottomDialog and reused by showBottomDialog for every node.
     */
    private DialogPlus bottomDialog;
    /**
     * Destination fields copied from the response obj so that onClick can forward them to the edit
     * screen; they stay empty until a successful response arrives.
     */
    private String province = "";
    private String city = "";
    private String dxmc = "";
    private String mddx = "";

    /**
     * initIntent must run first so leaveCode is set, and the adapter and bottom dialog are created
     * here so that initListen and showBottomDialog find them.
     */
    @Override
    protected void initView() {
        mTitle.setText("申请状态");
        initIntent();
        initRcyclerView();
        initBottomDialog();
    }

    /**
     * A missing extra leaves leaveCode or taskCode null; setText with null shows empty text.
     */
    private void initIntent() {
        Intent mIntent = getIntent();
        leaveCode = mIntent.getStringExtra("travelCode");
        taskCode = mIntent.getStringExtra("taskCode");
        LogUtils.w(leaveCode);
        mTv_shenpi_num.setText(leaveCode);
    }

    private void initRcyclerView() {
        mAdapter = new LeaveStatusAdapter(dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        //设置item加载动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        //为了解决滚动事件与ScrollView的滚动冲突,如果不解决流程名称可能显示不全，只显示两三个字
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_travel_status);
    }

    /**
     * The only network step on this screen; it calls getFollowingList once.
     */
    @Override
    protected void initData() {
        getFollowingList();
    }

    /**
     * 后台根据出差流程编号请求出差流程，拿到后显示在界面中
     */
    private void getFollowingList() {
        // Credentials saved under username and accessKey; an absent key yields an empty string.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // When offline, this returns before the progress dialog is shown, so the screen keeps only
        // the approval number and gives no message.
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        showPDialog();
        String mLeaveFllowingUrl = Constants.travel_following;
        if (taskCode == null) {
            taskCode = "";
        }
        // Posts username, accessKey and the code as id; taskCode is not part of this request.
        OkHttpUtils.post().url(mLeaveFllowingUrl)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("id", leaveCode)
                .build()
                .execute(new StringCallback() {
                    // Failure path: hides the progress dialog and shows the exception message as a
                    // toast; no rows are added.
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
                        // An empty or malformed body only hides the progress dialog and leaves
                        // everything else unchanged.
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // A resCode of "0" means success; any other value, including a missing
                            // one, goes to alertServerError2Login with resMsg.
                            if ("0".equals(resCode)) {
                                JSONObject mainInfoMap = jsonObject.getJSONObject("obj");
                                String companyName = mainInfoMap.getString("companyName");
                                String officeName = mainInfoMap.getString("officeName");
                                String tripType = mainInfoMap.getString("tripType");
                                String startTime = mainInfoMap.getString("startTime");
                                String endTime = mainInfoMap.getString("endTime");
                                String tripTime = mainInfoMap.getString("tripTime");
                                String reason = mainInfoMap.getString("reason");
                                String createBy = mainInfoMap.getString("createBy");//申请人的名字，用于加载姓名标签
                                mainInfoMap.getString("createDate");
                                String approvalType = mainInfoMap.getString("approvalType");
                                province = mainInfoMap.getString("province");
                                city = mainInfoMap.getString("city");
                                dxmc = mainInfoMap.getString("dxmc");
                                mddx = mainInfoMap.getString("mddx");
                                mTv_object.setText(mddx);
                                mTv_objectname.setText(dxmc);
                                mTv_city.setText(province + city);
                                String editType = mainInfoMap.getString("editType");
                                mainInfoMap.getString("btnId");
                                // An editType of "1", or any unknown value, leaves the right text
                                // as the layout set it. "0" enables editing, and "2" shows 不可修改
                                // and installs a listener that only shows a toast.
                                if (!TextUtils.equals("1", editType)) {
                                    if (TextUtils.equals("0", editType)) {
                                        mRight.setText("修改");
                                    } else if (TextUtils.equals("2", editType)) {
                                        mRight.setText("不可修改");
                                        // This replaces the listener installed by the view
                                        // binding, so onClick no longer receives taps on this
                                        // view.
                                        mRight.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showToast("当前岗位和申请岗位不一致 请切换岗位");
                                            }
                                        });
                                    }
                                }

                                btnLst = mainInfoMap.getString("buttonList");
                                String approverInfos = mainInfoMap.getString("approverInfos");
                                if (!TextUtils.isEmpty(approverInfos)) {
                                    mApproverEntityList = JSON.parseArray(approverInfos, ApproverInfosBean.class);
                                }
                                String businessTripDetailList = mainInfoMap.getString("businessTripDetailList");

                                mTv_uname.setText(createBy);
                                //审批状态显示
                                mTv_status.setText(approvalType);
                                // The avatar is a circle drawable built from StringCutLast2's
                                // result for the applicant name; with no name, the default error
                                // image is used.
                                if (!TextUtils.isEmpty(createBy)) {
                                    String charSequence = StringCutLast2.getResult(createBy);
                                    Drawable mDrawable = TextDrawableUtil.getCircleDrawable(charSequence, R.color.theme_color, R.color.white);
                                    mImg_head.setImageDrawable(mDrawable);
                                } else {
                                    mImg_head.setImageResource(R.mipmap.default_error);
                                }
                                mTv_leave_type.setText(tripType);
                                mTv_leave_type2.setText(tripType);
                                mTv_company.setText(companyName);
                                mTv_group.setText(officeName);
                                mTv_beginTime.setText(startTime);
                                mTv_endTime.setText(endTime);
                                mTv_timelong.setText(tripTime);
                                // The unit is always days, and onClick forwards this text as
                                // leaveUnit.
                                mTv_timeUnit.setText("天");
                                mTv_reason.setText(reason);

                                // No rows are built when businessTripDetailList is empty or
                                // missing, and the list stays as it was.
                                if (!TextUtils.isEmpty(businessTripDetailList)) {
                                    List<LeaveFollowingInfoEntity> leaveFollowingInfoEntity = JSON.parseArray(businessTripDetailList, LeaveFollowingInfoEntity.class);
                                    for (int i = 0; i < leaveFollowingInfoEntity.size(); i++) {
                                        LeaveFollowingInfoEntity leaveFollowingInfoEntityBean = leaveFollowingInfoEntity.get(i);
                                        LeaveStatusList leaveStatusList = new LeaveStatusList();
                                        //最后一个节点使用结束样式
                                        if (i == leaveFollowingInfoEntity.size() - 1) {
                                            leaveStatusList.setItemType(2);
                                        } else {
                                            leaveStatusList.setItemType(1);
                                        }
                                        leaveStatusList.setName(leaveFollowingInfoEntityBean.getName());
                                        // Every row carries the overall approvalType as well as
                                        // its own status.
                                        leaveStatusList.setApprovalType(approvalType);
                                        leaveStatusList.setTime(leaveFollowingInfoEntityBean.getTime());
                                        leaveStatusList.setStatus(leaveFollowingInfoEntityBean.getType());
                                        leaveStatusList.setBackReason(leaveFollowingInfoEntityBean.getBackReason());
                                        leaveStatusList.setReasonTitle(leaveFollowingInfoEntityBean.getReasonTitle());
                                        dataList.add(leaveStatusList);
                                    }
                                    // Rows have been appended to dataList, so the whole set is
                                    // refreshed. The outer scroll view then returns to the top,
                                    // because the list growing can shift its position.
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

    /**
     * A node tap with an empty backReason does nothing; position indexes dataList directly.
     */
    @Override
    protected void initListen() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LeaveStatusList leaveStatusList = dataList.get(position);
                if (!TextUtils.isEmpty(leaveStatusList.getBackReason())) {
                    showBottomDialog(position, leaveStatusList);
                }
            }
        });
    }

    /**
     * Fills the title and body text views of the shared dialog with the node's reason title and
     * back reason, then shows it.
     */
    private void showBottomDialog(int position, LeaveStatusList leaveStatusList) {
        String backReason = leaveStatusList.getBackReason();
        String reasonTitle = leaveStatusList.getReasonTitle();
        TextView titleTv = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView contentTv = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        titleTv.setText(reasonTitle);//holder_headview_leave
        contentTv.setText(backReason);//holder_view_leave_advice_ps
        bottomDialog.show();
    }

    /**
     * The view binding wires the back view, right title view and cancel button to this method,
     * each through a debouncing listener.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.btn_leave_cancel})
    void onClick(View v) {
        Intent mIntent;
        switch (v.getId()) {
            case R.id.include_head_goback:
                // Closes this screen, then plays the base class exit animation.
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                String type = mRight.getText().toString();
                String edit = "修改";
                // Acts only when the right text is exactly 修改, which the response sets for
                // editType "0".
                if (TextUtils.equals(edit, type)) {
                    //跳转到出差申请编辑页
                    String leaveType = mTv_leave_type.getText().toString();
                    String start_time = mTv_beginTime.getText().toString();
                    String end_time = mTv_endTime.getText().toString();
                    String leave_time = mTv_timelong.getText().toString();
                    String reason = mTv_reason.getText().toString();
                    String leaveUnit = mTv_timeUnit.getText().toString();

                    Bundle bundle = new Bundle();
                    bundle.putString("edit_type", "edit");
                    bundle.putString("start_time", start_time);
                    bundle.putString("end_time", end_time);
                    bundle.putString("leave_time", leave_time);
                    bundle.putString("reason", reason);
                    bundle.putString("leaveCode", leaveCode);
                    bundle.putString("taskCode", taskCode);
                    bundle.putString("leave_type", leaveType);
                    bundle.putString("btnLst", btnLst);
                    bundle.putString("province", province);
                    bundle.putString("city", city);
                    bundle.putString("dxmc", dxmc);
                    bundle.putString("mddx", mddx);
                    bundle.putString("leaveUnit", leaveUnit);
                    mIntent = new Intent();
                    mIntent.setClass(this, TravelApplyActivity.class);
                    mIntent.putExtras(bundle);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if TravelApplyActivity is already in the task,
                    // the activities above it are finished and it is brought forward instead of a
                    // new copy being stacked.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                    enterBeginAnimation();
                }
                break;
            case R.id.btn_leave_cancel:
                // Confirmation dialog; only an ok result continues.
                MyDialog.getDefault().showDialog(mContext, null, "您确定要撤销申请吗？", null, null, true, new MyDialog.ClickListener() {
                    @Override
                    public void doWork(boolean ok) {
                        if (ok) {
                            showToast("请求接口改变此页面的状态；");
                            showPDialog();
                            // Posted through mTitle's handler, so after 1500 ms it runs on the
                            // main thread, shows a success toast, hides the cancel button and
                            // hides the progress dialog.
                            mTitle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("撤销成功。");
                                    mBtn_cancel.setVisibility(View.GONE);
                                    hidePDialog();
                                }
                            }, 1500);
                        }
                    }
                });
                break;
        }
    }


    /**
     * The header and body layouts hold the title and content views that showBottomDialog looks up.
     * The footer's close view dismisses the dialog, and because the dialog is cancelable it can
     * also be dismissed with back or an outside tap.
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
}
