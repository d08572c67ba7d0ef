/*
 * Shows one overtime approval record. It takes the record code from the launching intent, posts it
 * with the stored username and access key to the overtime lookup endpoint, and fills the header
 * card, the detail fields and the approval-flow list from the JSON reply. The flow list is backed
 * by dataList, which the response handler fills and the adapter shows. Tapping a row that has a
 * return reason opens a bottom dialog that initBottomDialog builds once. The right header button
 * can reopen the overtime form with the shown values, and the cancel button asks for confirmation
 * first. initView must run before initData and initListen, because they use leaveCode and
 * mAdapter, which it sets up.
 */
package info.jalnoria.taurus.ui.activity.overtime;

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

public class OvertimeStatusActivity extends SwipeBackBaseActivity {

    @BindView(R.id.img_head)        ImageView mImg_head; //头像
    @BindView(R.id.uname)           TextView mTv_uname; //姓名
    @BindView(R.id.status)          TextView  mTv_status; //审批状态；
    @BindView(R.id.type)            TextView  mTv_leave_type; //卡片上显示请假类型；
    @BindView(R.id.tv_status_num)   TextView  mTv_shenpi_num; //审批单编号；
    @BindView(R.id.tv_status_company2)  TextView  mTv_company; //所属公司；
    @BindView(R.id.tv_status_group)TextView mTv_group; //所属部门
    @BindView(R.id.tv_status_type)TextView mTv_leave_type2;//请假类型；
    @BindView(R.id.tv_status_begintime)TextView  mTv_beginTime; //开始时间；
    @BindView(R.id.tv_status_endtime)TextView mTv_endTime; //结束时间；
    @BindView(R.id.tv_status_timelong)TextView mTv_timelong; //请假时长；
    @BindView(R.id.tv_status_timeUnit2)TextView  mTv_timeUnit; //请假时长单位;
    @BindView(R.id.tv_status_reason)TextView  mTv_reason;//请假事由；

    @BindView(R.id.btn_leave_cancel)  Button   mBtn_cancel;//撤销申请；
    @BindView(R.id.include_head_title) TextView mTitle;
    @BindView(R.id.include_head_right) TextView mRight;
    @BindView(R.id.lv_status_contact)  RecyclerView mRecyclerView;
    @BindView(R.id.status_scrollview)  NestedScrollView myScrollView;

    /**
     * Built over the same dataList instance, so adding to dataList and then calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private LeaveStatusAdapter mAdapter; //当前页面的请假审批流程适配器；
    /**
     * Read from the "leaveCode" extra and shown as the record number. It is the only record key
     * sent to the lookup endpoint, and it is forwarded again when editing.
     */
    private String             leaveCode; //当前审批流程的审批单号；
    /**
     * Not sent in the lookup request; it is only forwarded in the edit bundle, and
     * getFollowingList turns a null value into an empty string before that.
     */
    private String             taskCode; //审批的任务节点；
    /**
     * Raw text of the response's "buttonList" field, kept unparsed and passed on to the edit
     * screen.
     */
    private String              btnLst;
    private DialogPlus         bottomDialog;

    private List<LeaveStatusList> dataList = new ArrayList<>();
    /**
     * Stays null until a successful response carries a non-empty "approverInfos" array.
     */
    private List<ApproverInfosBean> mApproverEntityList;


    @Override
    protected void initView() {
        mTitle .setText("加班");
        initIntent();
        initRcyclerView();
        initBottomDialog();
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        // getStringExtra returns null when the extra is absent, so both codes may be null here.
        leaveCode = mIntent.getStringExtra("leaveCode");
        taskCode = mIntent.getStringExtra("taskCode");
        LogUtils.w(leaveCode);
        mTv_shenpi_num .setText(leaveCode);
    }

    private void initRcyclerView() {
        mAdapter = new LeaveStatusAdapter(dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager( mContext);
        mRecyclerView.setLayoutManager(layoutManager); //布局管理器
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        // Lets the outer NestedScrollView do all scrolling, so the list scrolls with the page
        // instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_overtime_status);
    }

    @Override
    protected void initData() {
        getFollowingList();
    }

    private void getFollowingList() {
        String accName = SPUtils.getString("username", "");
        String accessKey1 = SPUtils.getString("accessKey", "");
        // When there is no network, nothing happens: no progress dialog, no request and no
        // message.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            if (taskCode == null){ //进行判空处理；
                taskCode = "";
            }
            OkHttpUtils.post()
                    .url(Constants.overtime_look)
                    .addParams("username", accName)
                    .addParams("accessKey", accessKey1)
                    .addParams("leaveCode", leaveCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a transport failure the progress dialog is closed and the
                            // exception message is shown as a toast.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // An empty or malformed body only closes the progress dialog, and the
                            // screen keeps its layout defaults.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject root = JSON.parseObject(response);
                                String resCode = root.getString("resCode");
                                String resMsg = root.getString("resMsg");
                                // Only a resCode of "0" fills the screen. Any other code,
                                // including a missing one, hands resMsg to
                                // VerificateFailedUtil.alertServerError2Login.
                                if ("0".equals(resCode)) {
                                    //获取到返回参数 然后填充到界面和表单上；
                                    JSONObject obj = root.getJSONObject("obj");
                                    String companyName = obj.getString("companyName"); //所属公司；
                                    String department = obj.getString("department"); //所属部门;
                                    String leaveType = obj.getString("leaveType"); //请假类型；
                                    String startTime = obj.getString("startTime"); //开始时间；
                                    String endTime = obj.getString("endTime"); //结束时间；
                                    String leave_time = obj.getString("leaveTime"); //请假时长；
                                    String reason = obj.getString("reason"); //申请事由；
                                    String createBy = obj.getString("createBy"); //申请人；
                                    String createDate = obj.getString("createDate"); //申请时间；
                                    String approvalType = obj.getString("approvalType"); //任务节点名称；
                                    String leaveUnit = obj.getString("holidayUnit");  // 请假时长单位；
                                    String editType = obj.getString("editType");//是否可被编辑（0可以  1不可以  2切换岗位） ；
                                    String buttonId = obj.getString("btnId");
                                    // editType "1" leaves the right button as the layout defines
                                    // it. "0" sets the edit label that onClick later checks for.
                                    // "2" shows the locked label with its own toast. Any other
                                    // value changes nothing.
                                    if (TextUtils.equals("1", editType)){ //不可编辑
                                    }
                                    else if (TextUtils.equals("0", editType)){ //可以修改
                                        mRight.setText("修改");
                                    }
                                    else if (TextUtils.equals("2", editType)){ //当前页面切换岗位；
                                        mRight.setText("不可修改");
                                        // A view holds one click listener, so this replaces the
                                        // debounced listener from the binding class, and onClick
                                        // no longer receives clicks from this view.
                                        mRight.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showToast("当前岗位和申请岗位不一致 请切换岗位");
                                            }
                                        });
                                    }
                                    // Stored on the activity so the edit branch of onClick can
                                    // forward it.
                                    OvertimeStatusActivity.this.btnLst = obj.getString("buttonList");
                                    String approverInfos = obj.getString("approverInfos");
                                    if (!TextUtils.isEmpty(approverInfos)) {
                                        mApproverEntityList = JSON.parseArray(approverInfos, ApproverInfosBean.class);
                                    }
                                    String leaveLst = obj.getString("leaveLst");
                                    mTv_uname .setText(createBy);
                                    mTv_status .setText(approvalType);
                                    //文字头像；
                                    if (!TextUtils.isEmpty(createBy)) {
                                        // The initials text from StringCutLast2 is drawn as a
                                        // circular avatar in the theme color with white text. With
                                        // no applicant name, a fallback image is used instead.
                                        String result = StringCutLast2.getResult(createBy);
                                        Drawable drawable = TextDrawableUtil.getCircleDrawable(result, R.color.theme_color, R.color.white);
                                        mImg_head .setImageDrawable(drawable);
                                    }else {
                                        mImg_head .setImageResource(R.mipmap.default_error);
                                    }
                                    //审批的流程内容；
                                    mTv_leave_type.setText("加班");//卡片上显示的
                                    mTv_leave_type2.setText("加班"); //请假类型；
                                    mTv_company .setText(companyName); //所属公司
                                    mTv_group .setText(department); //所属部门
                                    mTv_beginTime .setText(startTime);
                                    mTv_endTime .setText(endTime);
                                    mTv_timelong .setText(leave_time);
                                    // When the unit is empty, the layout's own text stays, and
                                    // that text is what the edit bundle later carries.
                                    if (!TextUtils.isEmpty(leaveUnit)){
                                    mTv_timeUnit .setText(leaveUnit);
                                    }
                                    mTv_reason .setText(reason);
                                    //流程图中的item；
                                    if (!TextUtils.isEmpty(leaveLst)) {
                                        // Each flow entry becomes one row. The last row gets item
                                        // type 2 and every earlier row gets type 1; for example,
                                        // three entries give types 1, 1, 2. Every row gets the
                                        // record-wide approvalType, not a value of its own.
                                        List<LeaveFollowingInfoEntity> entitys = JSON.parseArray(leaveLst, LeaveFollowingInfoEntity.class);
                                        for (int i = 0; i < entitys.size(); i++) {
                                            LeaveFollowingInfoEntity entity = entitys.get(i);
                                            LeaveStatusList leaveStatusList = new LeaveStatusList();
                                            if (i == entitys.size() -1){
                                                leaveStatusList.setItemType(2);
                                            }else {
                                                leaveStatusList.setItemType(1);
                                            }
                                            //设置每条item里面的内容；
                                            leaveStatusList.setName(entity.getName());
                                            leaveStatusList.setApprovalType(approvalType);
                                            leaveStatusList.setTime(entity.getTime());
                                            leaveStatusList.setStatus(entity.getType());
                                            leaveStatusList.setBackReason(entity.getBackReason());
                                            leaveStatusList.setReasonTitle(entity.getReasonTitle());
                                            // Rows are appended without clearing dataList first,
                                            // so each successful response adds the whole flow
                                            // again after any rows already there.
                                            dataList.add(leaveStatusList);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        // Adding rows can move the outer scroll position, so the
                                        // page is returned to the top after the list grows.
                                        myScrollView.smoothScrollTo(0, 0);
                                    }
                                }
                                else {
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void initListen() {
        // The position indexes dataList directly, because the adapter shows that same list. Rows
        // without a return reason ignore the tap.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LeaveStatusList leaveStatusList = dataList.get(position);
                String backReason = leaveStatusList.getBackReason();
                if (!TextUtils.isEmpty(backReason)){
                    showBottomDialog(position,leaveStatusList); //弹出底部对话框显示审批意见；不做跳转；
                }
            }
        });
    }

    /**
     * Needs bottomDialog from initBottomDialog. It writes the row's reason title into the dialog
     * header and the reason text into its content before showing it.
     */
    private void showBottomDialog(int position,LeaveStatusList leaveStatusList) {
        String backReason = leaveStatusList.getBackReason();
        String reasonTitle = leaveStatusList.getReasonTitle();
        //dialog拿到头部的View
        TextView textView = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView textView2 = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        textView .setText(reasonTitle);
        textView2 .setText(backReason);
        bottomDialog.show();
    }

    @OnClick({R.id.include_head_goback,R.id.btn_leave_cancel,R.id.include_head_right})
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.include_head_goback: //返回事件
                finish();
                // The exit animation is requested after finish so it applies to this activity's
                // closing transition.
                backOutAnimation();
                break;
            case R.id.include_head_right: //修改申请（再次申请）

                // Acts only when the label equals the edit text set for editType "0"; for any
                // other label this click does nothing.
                if (TextUtils.equals("修改",mRight .getText().toString())) { //按钮文字为 - 修改时；
                    // Values are read back from the views rather than from the response, so the
                    // form receives exactly what is displayed, including layout defaults for empty
                    // fields.
                    String leave_type = mTv_leave_type.getText().toString();
                    String start_time = mTv_beginTime.getText().toString();
                    String end_time = mTv_endTime .getText().toString();
                    String leave_time = mTv_timelong .getText().toString();
                    String reason = mTv_reason .getText().toString();
                    String leave_unit = mTv_timeUnit .getText().toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("edit_type", "edit");
                    bundle.putString("start_time", start_time);
                    bundle.putString("end_time", end_time);
                    bundle.putString("leave_time", leave_time);
                    bundle.putString("reason", reason);
                    bundle.putString("leaveCode", leaveCode);
                    bundle.putString("taskCode", taskCode);
                    bundle.putString("leave_type", leave_type);
                    bundle.putString("btnLst", btnLst);
                    bundle.putString("leaveUnit", leave_unit);
                    Intent intent = new Intent();
                    String  from_where = "old";
                    if (TextUtils.equals(from_where, "new")) { //标示从哪个页面跳转过来；
                        if (mApproverEntityList != null && mApproverEntityList.size() > 0) {
                            String approver = JSON.toJSONString(mApproverEntityList);
                            bundle.putString("approvelist", approver);
                        }
                        intent.setClass(this, OverTimeActivity.class);
                    }
                    else {  // 从老界面跳转；
                        intent.setClass(this, OverTimeActivity.class);
                    }
                    intent.putExtras(bundle);
                    // If OverTimeActivity is already in the task, the activities above it are
                    // cleared and that instance gets the intent, instead of a new copy being
                    // stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    enterBeginAnimation();
                }
                break;
            case R.id.btn_leave_cancel: //撤销申请；
                // After a positive confirmation, a progress dialog shows for 1500 ms. Then a
                // success toast appears and the cancel button is hidden. A negative answer changes
                // nothing.
                MyDialog.getDefault().showDialog( mContext,  null, "您确定要撤销申请吗？", null, null
                        , true, new MyDialog.ClickListener() {
                            @Override
                            public void doWork(boolean whichButton) {
                                if (whichButton){
                                    showToast("请求接口改变此页面的状态；");
                                    showPDialog();
                                    // Posting through mTitle runs the delayed step on the main
                                    // thread, where the views can be changed.
                                    mTitle.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast("撤销成功。");
                                            mBtn_cancel .setVisibility(View.GONE);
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
     * Built once with a header, an advice content holder and a footer, anchored to the bottom
     * edge. showBottomDialog only refills its texts and shows it.
     */
    private void initBottomDialog() {
        bottomDialog = DialogPlus.newDialog(OvertimeStatusActivity.this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the close view in the footer dismisses through this listener.
                        // Because the dialog is cancelable, back presses and outside taps also
                        // close it.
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
