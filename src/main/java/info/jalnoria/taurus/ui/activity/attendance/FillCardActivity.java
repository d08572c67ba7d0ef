/*
 * Lets a user submit a correction for a missed clock-in or clock-out, or, when opened with
 * edit_type "edit", approve or reject an existing correction. initView reads the Intent extras to
 * choose between the single submit button and the agree/reject pair and to fill the labels, then
 * builds the approver grid and a date-time picker limited to recent days. initData fetches the
 * approvers into approversList and into the semicolon-joined approverIds buffer, which both the
 * submit request (clock) and the audit request (reviseLeaveInfo) send. A successful submit posts a
 * NotifyClockListEvent and closes; a successful audit returns to ApproveActivity.
 */
package info.jalnoria.taurus.ui.activity.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerViewNormal;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.leave.LeaveApproverAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveApprover;
import info.jalnoria.taurus.event.NotifyClockListEvent;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.DateUtils;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class FillCardActivity extends BaseActivity {
    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_latest_status)
    TextView tvLatestStatus;
    @BindView(R.id.tv_now_status)
    TextView tvNowStatus;
    @BindView(R.id.tv_time)
    TextView tvNowTime;
    @BindView(R.id.leave_btn_submit)
    Button mBtn_submit;
    @BindView(R.id.leave_ll_btn)
    LinearLayout mLL_button;
    @BindView(R.id.tv_latest_time)
    TextView tvLatestTime;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.fill_card_layout1)
    LinearLayout linearLayout1;

    /**
     * Taken from the "clockModel" extra and sent unchanged by clock; the value "2" labels the
     * correction as an on-duty time and the last record as off-duty, and any other value does the
     * reverse.
     */
    private String clockModel;
    /**
     * Taken from the "attendanceId" extra and sent as attendanceId by clock.
     */
    private String attendanceId;
    private String alterTime;
    private String remarks;
    /**
     * Taken from the "ssid" extra and sent as routerName by clock.
     */
    private String SSID = "";
    private String edit_type;
    /**
     * Filled from the "leaveCode" extra only in edit mode, otherwise it stays ""; sent as alterId
     * by reviseLeaveInfo.
     */
    private String reissueCode = "";
    /**
     * Taken from the "alterType" extra and sent as alterType by reviseLeaveInfo.
     */
    private String alertType = "";
    /**
     * Handed back to ApproveActivity as "ApproveCheckType" after a successful audit.
     */
    private String approveCheckType = "";
    /**
     * Built in initTimePicker; each selection is formatted into tvNowTime, which both requests
     * read as alterTime.
     */
    private TimePickerViewNormal pvTime1;

    //-----------审批人-----------------------------------------------------------------------------
    List<LeaveApprover> approversList = new ArrayList<>();
    /**
     * Each approver id followed by ';', so ids 12 and 34 give "12;34;". It stays empty until
     * getApprover succeeds, and both requests send it verbatim.
     */
    private StringBuffer approverIds = new StringBuffer(); //审批人id集合
    private LeaveApproverAdapter adapter;

    /**
     * Starts the activity with the caller's bundle as its extras; initView reads keys such as
     * clockModel, attendanceId, latestTime, ssid and edit_type from it.
     */
    public static void enterintoBundle(Context context, Bundle bundle) {
        Intent mIntent = new Intent(context, FillCardActivity.class);
        mIntent.putExtras(bundle);
        context.startActivity(mIntent);

    }

    @Override
    protected void initView() {
        tvTitle.setText("补卡");
        // getExtras() is used without a null check, so the activity must be started with a bundle,
        // as enterintoBundle does.
        Bundle bundle = getIntent().getExtras();
        clockModel = bundle.getString("clockModel", "");
        attendanceId = bundle.getString("attendanceId", "");
        String latestTime = bundle.getString("latestTime", "");
        SSID = bundle.getString("ssid", "");
        tvLatestTime.setText(latestTime);
        edit_type = bundle.getString("edit_type");
        alertType = bundle.getString("alterType", "");
        approveCheckType = bundle.getString("approveCheckType", "");
        // Edit mode shows the agree/reject row instead of submit, prefills the reason and time
        // from the bundle, and hides the block holding the last record.
        if (TextUtils.equals("edit", edit_type)){ //修改
            mBtn_submit.setVisibility(View.GONE);
            mLL_button.setVisibility(View.VISIBLE);
            String start_time = bundle.getString("start_time", "");
            String end_time = bundle.getString("end_time", "");
            String reason = bundle.getString("reason", "");
            String leave_type = bundle.getString("leave_type", "");
            reissueCode = bundle.getString("leaveCode","");
            etRemarks.setText(reason);
            tvNowTime.setText(end_time);
            if (TextUtils.equals("2", clockModel)) {
                tvNowStatus.setText("补卡上班时间");
            } else {
                tvNowStatus.setText("补卡下班时间");
            }
            linearLayout1.setVisibility(View.GONE);
        } else {
            mBtn_submit.setVisibility(View.VISIBLE);
            mLL_button.setVisibility(View.GONE);
            linearLayout1.setVisibility(View.VISIBLE);
            if (TextUtils.equals("2", clockModel)) {
                tvLatestStatus.setText("下班时间");
                tvNowStatus.setText("补卡上班时间");
            } else {
                tvLatestStatus.setText("上班时间");
                tvNowStatus.setText("补卡下班时间");
            }
        }
        // The adapter must exist before the approver response arrives, because onResponse calls
        // notifyDataSetChanged on it.
        initWidget();
        initTimePicker();

    }
    private void initWidget(){
        RecyclerView mRecyclerView_approvers = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView_approvers.setVisibility(View.VISIBLE);
        // Lays out five approvers per row.
        mRecyclerView_approvers.setLayoutManager(new GridLayoutManager(this,5));
        mRecyclerView_approvers.setHasFixedSize(true);
        adapter = new LeaveApproverAdapter(mContext, approversList);
        mRecyclerView_approvers.setAdapter(adapter);
    }
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_fill_card);
    }

    @Override
    protected void initData() {
        getApprover();
    }
    /**
     * 获取审批人列表
     */
    private void getApprover(){
        // Credentials come from shared preferences and are sent with every request in this class.
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        // When no network is available, only the network error toast is shown and nothing is
        // requested.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post()
                    .url(Constants.reissue_card_approve)
                    .addParams("username",username)
                    .addParams("accessKey",accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.w(s);
                            // Bodies that are empty or fail isGoodJson are dropped without
                            // feedback.
                            if (!TextUtils.isEmpty(s) && isGoodJson(s)) {
                                JSONObject jsonObj = JSON.parseObject(s);
                                String resCode = jsonObj.getString("resCode");
                                String resMsg = jsonObj.getString("resMsg");
                                // "0" is success and "1" goes to the login-failure handling in
                                // VerificateFailedUtil; other codes are not handled here.
                                if (TextUtils.equals("0", resCode)){
                                    String obj = jsonObj.getString("obj");
                                    if (!TextUtils.isEmpty(obj)){
                                        List<LeaveApprover> list = JSON.parseArray(obj, LeaveApprover.class);
                                        // Appends to whatever the list already holds; starting
                                        // from the empty initial list, it ends up holding exactly
                                        // the server's entries.
                                        approversList.addAll(list);
                                        //获取审批人id
                                        for (int j=0;j<approversList.size();j++){
                                            LeaveApprover approver = approversList.get(j);
                                            approverIds.append(approver.getApproverId());
                                            approverIds.append(";");
                                        }
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        showToast("审批人数据为空！");
                                    }
                                }else if (TextUtils.equals("1",resCode)){
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                                }
                            }
                        }
                    });
        }else {
            showNetErrorToast();
        }
    }

    /***
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // The picker range runs from midnight of the date beforeAfterDate(-3) returns to midnight
        // of the current date.
        Date date = new Date(System.currentTimeMillis());

        Date before3DayDate = DateUtils.beforeAfterDate(-3);// 三天前时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String before3DayDateStr = format.format(before3DayDate);// 三天前时间字符串
        String DateStr = format.format(date);// 当前时间字符串

        // Takes the "yyyy-MM-dd" string apart by position: characters 0-4 are the year, 5-7 the
        // month and 8-10 the day.
        int nYear1 = Integer.parseInt(before3DayDateStr.substring(0, 4));// 三天前的  年
        int nMonth1 = Integer.parseInt(before3DayDateStr.substring(5, 7));// 三天前的  月
        int nDay1 = Integer.parseInt(before3DayDateStr.substring(8, 10));// 三天前的  天

        int nYear2 = Integer.parseInt(DateStr.substring(0, 4));// 系统当前时间的  年
        int nMonth2 = Integer.parseInt(DateStr.substring(5, 7));// 系统当前时间的  月
        int nDay2 = Integer.parseInt(DateStr.substring(8, 10));// 系统当前时间的  天

        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so a parsed month of 7 is set as 6.
        startDate.set(nYear1, nMonth1 - 1, nDay1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(nYear2, nMonth2 - 1, nDay2, 0, 0, 0);


        //时间选择器
        pvTime1 = new TimePickerViewNormal.Builder(this, new TimePickerViewNormal.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // This text becomes alterTime for both clock and reviseLeaveInfo.
                String s = TimeUtil.getTimeHourWithDate(date);
                tvNowTime.setText(s);

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    @Override
    protected void initListen() {
        //选择时间
        tvNowTime.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // pvTime1 is created in initTimePicker, so initView must have run before the time
                // field is tapped.
                pvTime1.show();
            }
        });
        mBtn_submit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // These locals shadow the alterTime and remarks fields and are read fresh from the
                // views on each tap.
                String alterTime = tvNowTime.getText().toString();
                String remarks = etRemarks.getText().toString().trim();
                // Remarks are trimmed first, so input made only of whitespace counts as empty.
                if (TextUtils.isEmpty(remarks) || TextUtils.isEmpty(alterTime)) {
                    showToast("请填写完整数据！");
                } else {
                    clock(clockModel, attendanceId, alterTime, remarks);
                }
            }
        });
    }

    /**
     * FillCardActivity_ViewBinding wires these three ids to this method. Back finishes with the
     * exit animation; agree sends audit type 1 and reject sends 0.
     */
    @OnClick({R.id.include_head_goback, R.id.btn_agree2, R.id.btn_reject2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_agree2: //同意
                revise_leave(1);
                break;
            case R.id.btn_reject2: //驳回
                revise_leave(0);
                break;
        }
    }

    /**
     * Posts the correction with empty location fields, SSID as routerName and the joined
     * approverIds. On "0" it shows the message, posts a NotifyClockListEvent with is_notify true
     * so list screens can refresh, and finishes. On "1" it shows the login dialog, and on any
     * other code it shows only the message.
     */
    private void clock(final String clockModel, String attendanceId, String alterTime, String remarks) {
        if (RxNetUtils.isAvailable(mContext)) {
            // Every callback path calls hidePDialog before any other branch, so the dialog closes
            // even when the body cannot be parsed.
            showPDialog();
            LogUtils.w("clockModel -----------------" + clockModel);
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.clock)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("longitude", "")
                    .addParams("latitude", "")
                    .addParams("clockPosition", "")
                    .addParams("clockModel", clockModel)
                    .addParams("attendanceId", attendanceId)
                    .addParams("routerName", SSID)
                    .addParams("alterTime", alterTime)
                    .addParams("remarks", remarks)
                    .addParams("approverId",approverIds.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.w(s);
                            hidePDialog();
                            if (!TextUtils.isEmpty(s) && isGoodJson(s)) {
                                JSONObject jsonObj = JSON.parseObject(s);
                                String resCode = jsonObj.getString("resCode");
                                String resMsg = jsonObj.getString("resMsg");
                                if (TextUtils.equals("0", resCode)) {
                                    showToast(resMsg);
                                    NotifyClockListEvent event = new NotifyClockListEvent();
                                    event.setIs_notify(true);
                                    EventBus.getDefault().post(event); //发送通知
                                    finish();
                                } else if (TextUtils.equals("1", resCode)) {
                                    showToast(resMsg);
                                    showLoginDialog(mContext);
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 审核补卡申请
     * @param auditType 1 同意；0 驳回
     */
    private void revise_leave(final int auditType) {
        if (RxNetUtils.isAvailable(mContext)) {
            if (approversList == null || approversList.size() == 0){
                showToast("审批人获取失败");
            }else{
                reviseLeaveInfo(approverIds.toString(),auditType);
            }
        } else {
            showNetErrorToast();
        }
    }
    /**
     *  执行审核补卡
     * @param approverIdList 审批人id列表
     * @param type 1:同意；0：驳回
     */
    private void reviseLeaveInfo(final String approverIdList, final int type){
        final String startTime = tvNowTime.getText().toString();
        final String reason = etRemarks.getText().toString().trim();
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.reissue_card_clock_auditRepair)
                .addParams("username",username)
                .addParams("accessKey",accessKey)
                .addParams("approverId", approverIdList)
                .addParams("type",String.valueOf(type))
                .addParams("alterId",reissueCode)
                .addParams("alterTime",startTime)
                .addParams("remarks",reason)
                .addParams("alterType",alertType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A transport error only logs and hides the dialog; the user sees no
                        // message.
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        hidePDialog();
                        LogUtils.w(s);
                        if (!TextUtils.isEmpty(s) && isGoodJson(s)) {
                            JSONObject jsonObj = JSON.parseObject(s);
                            String resCode = jsonObj.getString("resCode");
                            String resMsg = jsonObj.getString("resMsg");
                            if ("0".equals(resCode)){
                                // The success toast depends on the type passed in: 1 shows "提交成功",
                                // and 0 shows "撤销成功".
                                if(type == 1) {
                                    showToast("提交成功！");
                                }else{
                                    showToast("撤销成功！");
                                }
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType",approveCheckType);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            }else{
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }
                        }
                    }
                });
    }
}
