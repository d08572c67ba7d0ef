/*
 * Shows the details and approval history of one resignation request. initView reads the request
 * code from the launching intent and builds the history list and bottom dialog. initData then
 * posts that code, with the username and accessKey stored in SPUtils, to Constants.resign_look. On
 * resCode "0" the response's obj fills the header fields, sets how the title bar's right button
 * behaves, keeps buttonList and approverInfos, and turns leaveLst into rows of dataList. Tapping a
 * row child opens the bottom dialog with that row's reason, the right button labelled 修改 forwards
 * the shown values to ResignActivity, and the cancel button asks for confirmation first.
 */
package info.jalnoria.taurus.ui.activity.resign;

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
 * 功能描述：离职 流程详情
 */
public class ResignStatusActivity extends SwipeBackBaseActivity {

    @BindView(R.id.lv_status_contact)
    RecyclerView mRecyclerView;

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.btn_leave_cancel)
    Button mBtn_cancel;
    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;
    /**
     * Rows appended here by getFollowingList appear only after notifyDataSetChanged. The
     * child-click listener reads a row by the adapter position, so this list must keep the rows in
     * the order the adapter shows them.
     */
    private List<LeaveStatusList> dataList = new ArrayList<LeaveStatusList>();

    private LeaveStatusAdapter mAdapter;

    @BindView(R.id.type)
    TextView mTv_leave_type;
    @BindView(R.id.img_head)
    ImageView mImg_head;//名字简称
    @BindView(R.id.uname)
    TextView mTv_uname; // 姓名
    @BindView(R.id.status)
    TextView mTv_status; // 状态
    @BindView(R.id.tv_status_num)
    TextView mTv_shenpi_num; //审批编号
    @BindView(R.id.tv_status_company2)
    TextView mTv_company;
    @BindView(R.id.tv_status_group)
    TextView mTv_group;//职能
    @BindView(R.id.tv_status_type)
    TextView mTv_leave_type2;
    @BindView(R.id.tv_status_begintime)
    TextView mTv_beginTime;
    @BindView(R.id.tv_status_endtime)
    TextView mTv_endTime;
    @BindView(R.id.tv_status_timelong)
    TextView mTv_timelong;
    @BindView(R.id.tv_status_reason)
    TextView mTv_reason;

    /**
     * Built once in initBottomDialog and shared by every row; showBottomDialog only rewrites its
     * title and content text before showing it.
     */
    private DialogPlus bottomDialog;
    /**
     * Request code from the launching intent. It is shown as the approval number, sent as the
     * query key, and passed on as leaveCode when editing.
     */
    private String dimissionCode;
    /**
     * Read from the intent and replaced by an empty string before the request when absent, so the
     * edit bundle receives a non-null value.
     */
    private String taskCode;
    /**
     * Stays null when the response has no approverInfos; otherwise holds the parsed approvers.
     */
    private List<ApproverInfosBean> mApproverEntityList;
    /**
     * Raw buttonList text from the response, handed to the edit screen unparsed.
     */
    private String btnLst;

    /**
     * The adapter must exist before initListen attaches its child-click listener, and
     * initRcyclerView creates it here.
     */
    @Override
    protected void initView() {
        mTitle.setText("离职");
        initIntent();
        initRcyclerView();
        initBottomDialog();
    }

    /**
     * Either extra is null when the caller omits it. A null code makes the approval-number view
     * show empty text.
     */
    private void initIntent() {
        Intent intent = getIntent();
        dimissionCode = intent.getStringExtra("dimissionCode");
        taskCode = intent.getStringExtra("taskCode");
        LogUtils.w(dimissionCode);
        mTv_shenpi_num.setText(dimissionCode);
    }


    /**
     * Nested scrolling is turned off so the list moves with the enclosing NestedScrollView instead
     * of scrolling on its own. setHasFixedSize tells RecyclerView that adapter changes do not
     * resize the view itself.
     */
    private void initRcyclerView() {
        mAdapter = new LeaveStatusAdapter(dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_resign_status);
    }

    @Override
    protected void initData() {
        getFollowingList();
    }

    /**
     * Does nothing when no network is available, so the screen keeps its empty fields. Otherwise
     * it shows the progress dialog, which both callbacks hide, before posting. Missing stored
     * credentials are sent as empty strings.
     */
    private void getFollowingList() {

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        if (RxNetUtils.isAvailable(mContext)) {

            showPDialog();
            if (taskCode == null)
                taskCode = "";

            OkHttpUtils.post()
                    .url(Constants.resign_look)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("dimissionCode", dimissionCode)
                    .build()
                    .execute(new StringCallback() {
                        // A failed call hides the progress dialog and shows the exception message
                        // as a toast.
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

                            // An empty or non-JSON body leaves the screen unchanged once the
                            // dialog is hidden.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject json = JSON.parseObject(response);

                                String resCode = json.getString("resCode");
                                String resMsg = json.getString("resMsg");
                                // Only resCode "0" counts as success. Any other code passes the
                                // server's resMsg to VerificateFailedUtil.
                                if ("0".equals(resCode)) {

                                    JSONObject data = json.getJSONObject("obj");


                                    String companyName = data.getString("companyName");
                                    String department = data.getString("department");
                                    String departmentLeaderName = data.getString("departmentLeaderName");
                                    String dimissionTime = data.getString("dimissionTime");
                                    String createDate = data.getString("createDate");
                                    String reason = data.getString("reason");
                                    String createBy = data.getString("createBy");
                                    String editType = data.getString("editType");
                                    data.getString("btnId");

                                    // With editType "1", or any value other than "0" and "2", the
                                    // right button keeps whatever text the layout gave it. "0"
                                    // labels it 修改, the exact text onClick checks before opening
                                    // the edit screen.
                                    if (!TextUtils.equals("1", editType)) {

                                        if (TextUtils.equals("0", editType)) {
                                            mRight.setText("修改");

                                        } else if (TextUtils.equals("2", editType)) {
                                            mRight.setText("不可修改");
                                            // This replaces the listener attached by the view
                                            // binding, so onClick no longer receives taps on this
                                            // button once editType is "2".
                                            mRight.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    showToast("当前岗位和申请岗位不一致 请切换岗位");
                                                }
                                            });
                                        }
                                    }
                                    btnLst = data.getString("buttonList");

                                    // Parsed only when present, so an absent or empty field leaves
                                    // mApproverEntityList as it was.
                                    String approverInfos = data.getString("approverInfos");
                                    if (!TextUtils.isEmpty(approverInfos)) {
                                        mApproverEntityList = JSON.parseArray(approverInfos, ApproverInfosBean.class);
                                    }
                                    // 下面是列表报文
                                    String leaveLst = data.getString("leaveLst");


                                    // 头像
                                    mTv_uname.setText(createBy);
                                    // The avatar is a circle drawn in the theme colour with white
                                    // for the text StringCutLast2 returns for the name. Without a
                                    // name, a fallback image is shown.
                                    if (!TextUtils.isEmpty(createBy)) {
                                        Drawable circleDrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(createBy), R.color.theme_color, R.color.white);
                                        mImg_head.setImageDrawable(circleDrawable);
                                    } else {
                                        mImg_head.setImageResource(R.mipmap.default_error);
                                    }

                                    mTv_leave_type.setText("离职");
                                    mTv_leave_type2.setText("离职");
                                    mTv_company.setText(companyName);
                                    mTv_group.setText(department);
                                    // The begin, end and duration views hold the creation date,
                                    // resignation date and department leader's name. onClick reads
                                    // them back under start_time, end_time and leave_time.
                                    mTv_beginTime.setText(createDate);
                                    mTv_endTime.setText(dimissionTime);
                                    mTv_timelong.setText(departmentLeaderName);
                                    mTv_reason.setText(reason);

                                    // 列表部分
                                    if (!TextUtils.isEmpty(leaveLst)) {
                                        List<LeaveFollowingInfoEntity> leaveList = JSON.parseArray(leaveLst, LeaveFollowingInfoEntity.class);

                                        // Each server entry becomes one row. The last entry gets
                                        // item type 2 and all others type 1, so three entries give
                                        // types 1, 1, 2. The entry's type becomes the row's
                                        // status.
                                        for (int index = 0; index < leaveList.size(); index++) {
                                            LeaveFollowingInfoEntity entity = leaveList.get(index);
                                            LeaveStatusList statusItem = new LeaveStatusList();
                                            if (index == leaveList.size() - 1) {
                                                statusItem.setItemType(2);// 最后一条
                                            } else {
                                                statusItem.setItemType(1);// 正常状态
                                            }

                                            statusItem.setName(entity.getName());
                                            statusItem.setTime(entity.getTime());
                                            statusItem.setStatus(entity.getType());
                                            statusItem.setBackReason(entity.getBackReason());
                                            statusItem.setReasonTitle(entity.getReasonTitle());

                                            // Rows are appended to whatever dataList already
                                            // holds.
                                            dataList.add(statusItem);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        // Returns the outer scroll view to the top after the list
                                        // has grown.
                                        myScrollView.smoothScrollTo(0, 0);
                                    }

                                } else {
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }

                            }
                        }
                    });

        }
    }


    @Override
    protected void initListen() {

        // Only rows whose back reason is non-empty open the dialog. The position indexes dataList
        // directly.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LeaveStatusList statusItem = dataList.get(position);
                String reason = statusItem.getBackReason();
                if (!TextUtils.isEmpty(reason)) {
                    showBottomDialog(position, statusItem);
                }

            }
        });
    }

    /**
     * Finds the title view in the dialog's header and the content view in its holder on each call,
     * fills them from the row, then shows the shared dialog.
     */
    private void showBottomDialog(int position, LeaveStatusList statusItem) {

        String reason = statusItem.getBackReason();
        String title = statusItem.getReasonTitle();

        TextView tv_bottomDialog_title = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView tv_bottomDialog_content = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);

        tv_bottomDialog_title.setText(title);
        tv_bottomDialog_content.setText(reason);

        bottomDialog.show();

    }


    /**
     * Receives taps from the three views wired in the binding class. Back finishes the activity
     * and then plays the exit animation.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.btn_leave_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;

            case R.id.include_head_right:
                // Acts only when the label reads exactly 修改, which getFollowingList sets for
                // editType "0". Any other label makes this tap do nothing.
                if (TextUtils.equals("修改", mRight.getText().toString())) {

                    mTv_leave_type.getText().toString();
                    // Values are copied back out of the views, so the edit screen receives the
                    // server's text as displayed, including the leader name under leave_time.
                    String time_begin = mTv_beginTime.getText().toString();
                    String time_end = mTv_endTime.getText().toString();
                    String time_long = mTv_timelong.getText().toString();
                    String reason = mTv_reason.getText().toString();

                    Bundle bundle = new Bundle();
                    bundle.putString("edit_type", "edit");
                    bundle.putString("start_time", time_begin);
                    bundle.putString("end_time", time_end);
                    bundle.putString("leave_time", time_long);
                    bundle.putString("reason", reason);
                    bundle.putString("leaveCode", dimissionCode);
                    bundle.putString("taskCode", taskCode);
                    bundle.putString("btnLst", btnLst);

                    Intent intent = new Intent();

                    // With types set to "new", the else branch runs and approvelist is not added
                    // to the bundle. Both branches open ResignActivity.
                    String types = "new";

                    if (TextUtils.equals(types, "old")) {
                        if (mApproverEntityList != null && mApproverEntityList.size() > 0) {
                            bundle.putString("approvelist", JSON.toJSONString(mApproverEntityList));

                        }
                        intent.setClass(this, ResignActivity.class);
                    } else {
                        intent.setClass(this, ResignActivity.class);
                    }

                    intent.putExtras(bundle);
                    // If a ResignActivity is already in the back stack, the activities above it
                    // are closed and it is brought to the front.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    enterBeginAnimation();

                }

                break;

            case R.id.btn_leave_cancel:


                // After confirmation the progress dialog shows for 1500 ms. The delayed task is
                // posted through mTitle so it runs on the UI thread, and it then hides the cancel
                // button.
                MyDialog.getDefault().showDialog(mContext, null, "您确定要撤销申请吗？", null, null, true, new MyDialog.ClickListener() {
                    @Override
                    public void doWork(boolean status) {
                        if (status) {
                            showToast("请求接口改变此页面的状态；");
                            showPDialog();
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
     * Only the footer's qrcodedialog_close view dismisses the dialog through the click listener.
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
