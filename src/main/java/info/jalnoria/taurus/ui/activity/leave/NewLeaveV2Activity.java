/*
 * Runs the leave form, either drafting a new request or acting on an existing one, chosen by the
 * "edit_type" intent extra. initView fills the form, the header and the button labels from the
 * extras, then builds the approver grid and both time pickers; initData loads the leave types into
 * leaveTypes and typeMap, and takes the button list from that response only when the extras
 * supplied none. Tapping the add icon posts the current form to fetch approvers into
 * approversList. Changing the type, or the length once the grid exists, clears that list, so
 * approvers must be fetched again. Submit checks the form against typeMap before posting a new
 * request, and agree/reject go through revise_leave with a button id from buttonListBeans. The
 * instance is registered with EventBus in initView and unregistered in onDestroy.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.leave.NewLeaveApproverAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproverInfosBean;
import info.jalnoria.taurus.entity.approve.ButtonListBean;
import info.jalnoria.taurus.entity.leave.LeaveTypeV2Entity;
import info.jalnoria.taurus.entity.leave.NewLeaveApprover;
import info.jalnoria.taurus.entity.leave.NewLeaveApproverV2;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.event.EventRefreshLeaveContractUnReadCount;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.input_infilter.CashierInputFilter;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：请假--开始
 */
public class NewLeaveV2Activity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title_leave)
    TextView mTitle;
    /**
     * Entry to the leave records screen; its badge shows applyUnReadCount from getUnReadCount and
     * is hidden in edit mode.
     */
    @BindView(R.id.include_head_right_leave)
    BGABadgeTextView mRight;//记录
    /**
     * Shortcut to the approval list, wired in initListen; its badge shows approveUnReadCount and
     * it is hidden in edit mode.
     */
    @BindView(R.id.include_head_approve_leave)
    BGABadgeTextView mRightApprove;
    @BindView(R.id.tv_leave_type)
    TextView mType;//请假类型
    @BindView(R.id.tv_leave_begin_time)
    TextView mTv_begin_time;//开始时间
    @BindView(R.id.tv_leave_end_time)
    TextView mTv_end_time;//结束时间
    /**
     * Label whose unit is rewritten when a type is picked, or taken from the "leaveUnit" extra in
     * edit mode.
     */
    @BindView(R.id.tv_leave_timelong)
    TextView mTv_timelong;//时长
    /**
     * The length entered here is sent as leaveTime, and when the unit is days it is parsed with
     * Float.parseFloat for the remaining-days check.
     */
    @BindView(R.id.et_leave_time)
    EditText mEt_time_long;//时长
    @BindView(R.id.include_et_content)
    EditText mEt_input_content;//请假原因
    @BindView(R.id.leave_btn_submit)
    Button mBtn_submit;

    @BindView(R.id.include_tv_title)
    TextView mTv_input_title;

    /**
     * Two-button row, used when exactly two buttons exist: index 0 labels mBtn_agree2 and index 1
     * labels mBtn_reject2.
     */
    @BindView(R.id.leave_ll_btn)
    LinearLayout mLL_button;
    @BindView(R.id.btn_reject2)
    Button mBtn_reject2;
    @BindView(R.id.btn_agree2)
    Button mBtn_agree2;
    /**
     * Tapping it calls getApprover; it is hidden once approvers are shown and shown again whenever
     * the approver list is cleared.
     */
    @BindView(R.id.iv_approve_add)
    ImageView ivApproveAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rebuilt on each tap of the type field by initLeaveTypePicker, so it always reflects the
     * current leaveTypes.
     */
    private OptionsPickerView pvOptions;//条件选择器
    private TimePickerView pvTime1;//开始
    private TimePickerView pvTime2;//结束
    /**
     * Type labels in server order; the picker's first option index is read straight from this
     * list. getLeaveType appends to it on each successful load.
     */
    private List<String> leaveTypes = new ArrayList<>(10);
    /**
     * Only "new" and "edit" are acted on; any other value keeps the layout's default visibility
     * and leaves the form empty.
     */
    private String edit_type;//new:起草 edit:修改
    /**
     * Set only in edit mode from the "approvelist" extra; it stays null in new mode, so initWidget
     * then adds nothing.
     */
    private List<ApproverInfosBean> mApproverEntityList;
    /**
     * Action buttons: from the "btnLst" extra in edit mode, otherwise filled from the leave type
     * response while still empty. Index 0 gives getApprover's btnId and the agree action, index 1
     * the reject action.
     */
    private List<ButtonListBean> buttonListBeans = new ArrayList<>(2);
    /**
     * Maps each displayed label to its type entity; every lookup uses the text in mType, so a type
     * only resolves if that text matches a label exactly. With duplicate labels the later entry
     * wins.
     */
    private HashMap<String, LeaveTypeV2Entity.LeaveTypeListBean> typeMap = new HashMap<>();
    /**
     * Identifies the existing request in edit mode and is sent with each revision together with
     * taskCode.
     */
    private String leaveCode;
    private String taskCode, btnId;//审批待办使用

    private NewLeaveApproverAdapter adapter;
    /**
     * Backing list for the approver grid; it is cleared and refilled in place, then the adapter is
     * notified, and its ids are joined for every submission.
     */
    List<NewLeaveApprover> approversList = new ArrayList<>();
    /**
     * Type whose holidayType getApprover sends; set by the picker, or after types load by matching
     * mType's text, and null until one of those happens.
     */
    private LeaveTypeV2Entity.LeaveTypeListBean selectTypeEntity;
    /**
     * Last approver response; only its list is read here.
     */
    private NewLeaveApproverV2 newLeaveApproverV2;

    /**
     * Sets header texts and the length filter, then lays out the form by mode. In edit mode it
     * copies the times, length, reason, type, unit, button list and approvers from the extras
     * before initWidget builds the grid.
     */
    @Override
    protected void initView() {
        mTitle.setText("请假");
        mRight.setText("记录");
        mRightApprove.setText("审批");
        // Needed so onRefresh receives EventRefreshLeaveContractUnReadCount; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // CashierInputFilter limits the format of the length text.
        InputFilter[] filters = {new CashierInputFilter()};
        mEt_time_long.setFilters(filters);//限制时长的输入格式

        mEt_time_long.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any length change invalidates fetched approvers, since getApprover sends leaveTime.
            // The adapter null check matters: the edit-mode setText below runs before initWidget
            // creates the adapter, so prefilling the length does not wipe the approvers loaded
            // from the extras.
            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {
                    approversList.clear();
                    adapter.notifyDataSetChanged();
                    ivApproveAdd.setVisibility(View.VISIBLE);
                }
            }
        });
        mTv_input_title.setText(getString(R.string.leave_reason));
        mEt_input_content.setHint(getString(R.string.leave_reason_tip));
        //区分：请假起草 还是 修改
        Bundle bundle = getIntent().getExtras();
        edit_type = bundle.getString("edit_type");
        // New mode shows the single submit button and loads the header badge counts; edit mode
        // hides both header buttons instead.
        if (TextUtils.equals("new", edit_type)) {//新建
            mBtn_submit.setVisibility(View.VISIBLE);
            mLL_button.setVisibility(View.GONE);
            getUnReadCount();
        } else if (TextUtils.equals("edit", edit_type)) {//修改

            mRight.setVisibility(View.GONE);
            mRightApprove.setVisibility(View.GONE);
            mBtn_submit.setVisibility(View.GONE);
            mLL_button.setVisibility(View.VISIBLE);

            String start_time = bundle.getString("start_time");
            String end_time = bundle.getString("end_time");
            String leave_time = bundle.getString("leave_time");
            String input_content = bundle.getString("reason");
            String type = bundle.getString("leave_type");
            String btnList = bundle.getString("btnLst");
            // Button count picks the layout: one button becomes the relabelled submit button, two
            // fill the agree/reject row, and any other count keeps the row visible with submit
            // hidden.
            buttonListBeans = JSON.parseArray(btnList, ButtonListBean.class);
            if (buttonListBeans.size() == 1) {
                mLL_button.setVisibility(View.GONE);
                mBtn_submit.setVisibility(View.VISIBLE);
                mBtn_submit.setText(buttonListBeans.get(0).getButtonName());
            } else if (buttonListBeans.size() == 2) {
                mLL_button.setVisibility(View.VISIBLE);
                mBtn_submit.setVisibility(View.GONE);
                mBtn_agree2.setText(buttonListBeans.get(0).getButtonName());
                mBtn_reject2.setText(buttonListBeans.get(1).getButtonName());
            }

            // Parsed here but turned into grid rows only by initWidget, which runs after this
            // block.
            String approvelistString = bundle.getString("approvelist", "");
            mApproverEntityList = JSON.parseArray(approvelistString, ApproverInfosBean.class);

            leaveCode = bundle.getString("leaveCode");
            taskCode = bundle.getString("taskCode");
            String leaveUnit = bundle.getString("leaveUnit", "");
            // For example a leaveUnit of "天" gives the label "时长（天）"; a missing extra leaves the
            // parentheses empty.
            mTv_timelong.setText("时长（" + leaveUnit + "）");

            mTv_begin_time.setText(start_time);//修改时间
            mTv_end_time.setText(end_time);
            mEt_input_content.setText(input_content);
            // At this point the adapter is still null, so the length watcher does not clear
            // approvers.
            mEt_time_long.setText(leave_time);
            mType.setText(type);
        }
        // Must come after the extras are read, because initWidget copies mApproverEntityList into
        // the grid.
        initWidget();
        initBeginTimePicker();
        initEndTimePicker();

    }

    /**
     * Any EventRefreshLeaveContractUnReadCount posted with refresh true reloads the badge counts;
     * MAIN delivery keeps the badge updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(EventRefreshLeaveContractUnReadCount event) {
        if (event.refresh) {
            getUnReadCount();
        }
    }

    /**
     * Posts the stored username and accessKey and updates both header badges. resCode "0" reads
     * approveUnReadCount and applyUnReadCount from obj. Any other code goes to
     * VerificateFailedUtil.alertServerError2Login, network errors are only logged, and with no
     * network only a toast is shown.
     */
    private void getUnReadCount() {
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post()
                    .url(Constants.leave_unReadCount1)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Empty or malformed responses are dropped without any message.
                            if (!TextUtils.isEmpty(response)) {//不为空
                                if (isGoodJson(response)) {//json合法性
                                    JSONObject object = JSON.parseObject(response);
                                    String resCode = object.getString("resCode");
                                    String resMsg = object.getString("resMsg");
                                    if (TextUtils.equals("0", resCode)) {
                                        JSONObject jsonObject = object.getJSONObject("obj");
                                        String approveUnReadCount = jsonObject.getString("approveUnReadCount");
                                        String applyUnReadCount = jsonObject.getString("applyUnReadCount");
                                        // An empty or "0" count hides a badge that is showing; any
                                        // other text, for example "3", is shown as the badge text.
                                        if (TextUtils.isEmpty(approveUnReadCount) || TextUtils.equals("0", approveUnReadCount)) {
                                            if (mRightApprove.isShowBadge()) {
                                                mRightApprove.hiddenBadge();
                                            }
                                        } else {
                                            if (mRightApprove != null) {
                                                mRightApprove.showTextBadge(approveUnReadCount);// 消息数量
                                            }
                                        }
                                        if (TextUtils.isEmpty(applyUnReadCount) || TextUtils.equals("0", applyUnReadCount)) {
                                            if (mRight.isShowBadge()) {
                                                mRight.hiddenBadge();
                                            }
                                        } else {
                                            if (mRight != null) {
                                                mRight.showTextBadge(applyUnReadCount);// 消息数量
                                            }
                                        }
                                    } else {
                                        VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                    }
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * Builds the start picker with year, month, day, hour and minute columns and no seconds
     * column. A selection is formatted by TimeUtil.getTimeHourWithDate into mTv_begin_time with no
     * check against the end time.
     */
    private void initBeginTimePicker() {//Dialog 模式下,在底部弹出
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based here; this pair bounds the selectable range through
        // setRangDate.
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTv_begin_time.setText(TimeUtil.getTimeHourWithDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * Builds the end picker with the same columns and range as the start picker, but a selection
     * is accepted only if it falls strictly after the chosen start.
     */
    private void initEndTimePicker() {//Dialog 模式下,在底部弹出
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String start_time = mTv_begin_time.getText().toString();
                if (!TextUtils.isEmpty(start_time)) {
                    // The start text is parsed back with the pattern "yyyy-MM-dd HH:mm:ss", so the
                    // end check depends on TimeUtil producing text in that form.
                    Date d1 = TimeUtil.getDateWithFormat(start_time, "yyyy-MM-dd HH:mm:ss");
                    // Equal times are rejected too: a start of 09:00 and an end of 09:00 show the
                    // toast and leave the end text unchanged.
                    if (d1.getTime() >= date.getTime()) {
                        showToast("开始时间不能大于结束时间！");
                    } else {
                        mTv_end_time.setText(TimeUtil.getTimeHourWithDate(date));
                    }
                } else {
                    // With no start chosen yet, any end is accepted; choosing the start later does
                    // not recheck it.
                    mTv_end_time.setText(TimeUtil.getTimeHourWithDate(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * Builds a single-level picker over leaveTypes and shows it. The chosen label is resolved
     * through typeMap into selectTypeEntity. A unit of "天" switches the label and hint to days,
     * and any other unit switches them to hours. Approvers are cleared because they depend on the
     * type.
     */
    private void initLeaveTypePicker() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String type = leaveTypes.get(options1);
                mType.setText(type);
                LeaveTypeV2Entity.LeaveTypeListBean typeEntity = typeMap.get(type);
                selectTypeEntity = typeEntity;
                if (TextUtils.equals("天", typeEntity.getHolidayUnit())) {
                    mTv_timelong.setText("时长（天）");
                    mEt_time_long.setHint("天（必填）");
                } else {
                    mTv_timelong.setText("时长（小时）");
                    mEt_time_long.setHint("小时（必填）");
                }
                //审批人清空
                approversList.clear();
                adapter.notifyDataSetChanged();
                ivApproveAdd.setVisibility(View.VISIBLE);
            }
        })
                .build();

        // Only options1 carries meaning, since only one option level is supplied.
        pvOptions.setPicker(leaveTypes);//添加数据源
        pvOptions.show();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_leave);
    }


    /**
     * Loading the types here is what makes the type picker, typeMap lookups and, in new mode, the
     * button list available.
     */
    @Override
    protected void initData() {//获取请假类型
        getLeaveType();
    }

    /**
     * Fetches approvers for the current form. All five fields must be non-empty, and the trimmed
     * values are posted with the first button's id and selectTypeEntity's holidayType. resCode "0"
     * replaces approversList with the returned list and swaps the add icon for the grid. resCode
     * "1" shows the message and the login alert, and other codes change nothing.
     */
    private void getApprover() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String reason = mEt_input_content.getText().toString().trim();
        String start_time = mTv_begin_time.getText().toString();
        String end_time = mTv_end_time.getText().toString();
        String leave_time = mEt_time_long.getText().toString().trim();
        String type_name = mType.getText().toString().trim();
        // Reason, length and type are trimmed before the emptiness check but the two time texts
        // are not.
        if (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(start_time) &&
                !TextUtils.isEmpty(end_time) && !TextUtils.isEmpty(leave_time) && !TextUtils.isEmpty(type_name)) {
            if (RxNetUtils.isAvailable(mContext)) {
                OkHttpUtils.post()
                        .url(Constants.leave_getNewLeaveApprover)
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .addParams("btnId", buttonListBeans.get(0).getId())
                        .addParams("leaveType", selectTypeEntity.getHolidayType())
                        .addParams("startTime", start_time)
                        .addParams("endTime", end_time)
                        .addParams("leaveTime", leave_time)
                        .addParams("reason", reason)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.e(e.getMessage());
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.w(response);
                                if (!TextUtils.isEmpty(response)) {//不为空
                                    if (isGoodJson(response)) {//json合法性
                                        JSONObject object = JSON.parseObject(response);
                                        String resCode = object.getString("resCode");
                                        String resMsg = object.getString("resMsg");
                                        if (TextUtils.equals("0", resCode)) {
                                            // Cleared before obj is checked, so an empty obj also
                                            // leaves approversList empty and submit is then
                                            // refused with "审批人获取失败".
                                            approversList.clear();
                                            String obj = object.getString("obj");
                                            if(!TextUtils.isEmpty(obj)) {
                                                newLeaveApproverV2 = JSON.parseObject(obj, NewLeaveApproverV2.class);
                                                List<NewLeaveApprover> list = newLeaveApproverV2.getList();
                                                approversList.addAll(list);
                                                ivApproveAdd.setVisibility(View.GONE);
                                                recyclerView.setVisibility(View.VISIBLE);
                                                adapter.notifyDataSetChanged();
                                            }else{
                                                showToast("审批人数据为空！");
                                            }
                                        } else if (TextUtils.equals("1", resCode)) {
                                            showToast(resMsg);
                                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                        }
                                    }
                                }
                            }
                        });
            } else {
                showNetErrorToast();
            }
        } else {
            showToast("请填写完整信息");
        }
    }
    /**
     * Loads the leave types behind a progress dialog. Each type's label is appended to leaveTypes
     * and mapped in typeMap. Then selectTypeEntity is matched against mType's text, which only
     * edit mode has filled by now. Without network nothing is requested and no message is shown.
     */
    private void getLeaveType() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.leave_gettypeV2)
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
                            // A failure resCode shows the server message, while an empty or
                            // malformed response shows the empty-types message.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {//不为空且json合法
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if (TextUtils.equals("0", resCode)) {
                                    String obj = object.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        LeaveTypeV2Entity leaveTypeEntity = JSON.parseObject(obj, LeaveTypeV2Entity.class);
                                        List<LeaveTypeV2Entity.LeaveTypeListBean> leaveTypeList = leaveTypeEntity.getLeaveTypeList();
                                        for (int i = 0; i < leaveTypeList.size(); i++) {
                                            LeaveTypeV2Entity.LeaveTypeListBean bean = leaveTypeList.get(i);
                                            leaveTypes.add(bean.getHolidayTypeDictLabel());
                                            typeMap.put(bean.getHolidayTypeDictLabel(), bean);
                                        }
                                        //修改的时候走这里
                                        String type_name = mType.getText().toString().trim();
                                        selectTypeEntity = typeMap.get(type_name);
                                        // Edit mode already filled buttonListBeans from "btnLst",
                                        // so the response's button list is used only in new mode.
                                        // The same one/two button layout rule as in initView
                                        // applies.
                                        if (buttonListBeans.size() == 0) {
                                            buttonListBeans.addAll(leaveTypeEntity.getButtonList());
                                            if (buttonListBeans.size() == 1) {
                                                mLL_button.setVisibility(View.GONE);
                                                mBtn_submit.setVisibility(View.VISIBLE);
                                                mBtn_submit.setText(buttonListBeans.get(0).getButtonName());
                                            } else if (buttonListBeans.size() == 2) {
                                                mLL_button.setVisibility(View.VISIBLE);
                                                mBtn_submit.setVisibility(View.GONE);
                                                mBtn_agree2.setText(buttonListBeans.get(0).getButtonName());
                                                mBtn_reject2.setText(buttonListBeans.get(1).getButtonName());
                                            }
                                        }
                                    }
                                } else {
                                    showToast(resMsg);
                                }
                            } else {
                                showToast("获取的请假类型为空");
                            }
                        }
                    });

        }
    }

    @Override
    protected void initListen() {
        // The approve badge opens ApproveActivity with the "ApproveCTypeLeave" category through
        // PerfectClickListener's onNoDoubleClick.
        mRightApprove.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeLeave");
            }
        });
    }

    /**
     * widget 初始化
     */
    private void initWidget() {
        // Approvers are laid out five per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        adapter = new NewLeaveApproverAdapter(mContext, approversList);
        recyclerView.setAdapter(adapter);

        // In edit mode each ApproverInfosBean becomes a NewLeaveApprover carrying only id and
        // name. This lets agree/reject submit without fetching approvers again.
        if (mApproverEntityList != null) {
            for (ApproverInfosBean entity : mApproverEntityList) {
                NewLeaveApprover newLeaveApprover = new NewLeaveApprover();
                newLeaveApprover.setApproverId(entity.getApproverId());
                newLeaveApprover.setApproverName(entity.getApproverName());
                approversList.add(newLeaveApprover);
            }
            ivApproveAdd.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.include_head_goback_leave, R.id.tv_leave_begin_time, R.id.tv_leave_end_time,
            R.id.tv_leave_type, R.id.leave_btn_submit, R.id.btn_reject2, R.id.btn_agree2,
            R.id.iv_approve_add, R.id.include_head_right_leave})
    void onClick(View view) {
        // Dispatches header, picker, submit, approver and agree/reject taps bound through
        // ButterKnife.
        switch (view.getId()) {
            case R.id.include_head_goback_leave:
                // Posting EventApproveRefreshWork before finishing lets subscribers refresh their
                // work list.
                EventBus.getDefault().post(new EventApproveRefreshWork(true));
                finish();//销毁此activity
                backOutAnimation();
                break;
            case R.id.include_head_right_leave://跳转到请假记录
                startActivity(LeaveRecordsV2Activity.class);
                break;
            case R.id.tv_leave_begin_time://选择开始时间
                //时间选择器
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;
            case R.id.tv_leave_end_time://选择结束时间
                //时间选择器
                pvTime2.setDate(Calendar.getInstance());
                pvTime2.show();
                break;
            case R.id.tv_leave_type://选择类型
                // Guards against opening the picker before getLeaveType has filled the list.
                if (leaveTypes.size() == 0) {
                    showToast("获取的请假类型为空");
                    break;
                }
                initLeaveTypePicker();
                break;
            // Checks run in this order: fields filled, network, type resolvable, remaining days
            // for day-based types, and approvers present. Only then is toSubmitInfo called; each
            // failing check shows a toast and stops.
            case R.id.leave_btn_submit://提交
                //1.获取数据
                String leave_time = mEt_time_long.getText().toString().trim();
                String reason = mEt_input_content.getText().toString().trim();
                String start_time = mTv_begin_time.getText().toString();
                String end_time = mTv_end_time.getText().toString();
                String type_name = mType.getText().toString().trim();
                //判断数据
                if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(start_time) ||
                        TextUtils.isEmpty(end_time) || TextUtils.isEmpty(leave_time)
                        || TextUtils.isEmpty(type_name)) {
                    showToast("请填写完整信息");
                    break;
                }
                if (!RxNetUtils.isAvailable(mContext)) {
                    showNetErrorToast();
                    break;
                }
                //判断请假天数剩余天数
                LeaveTypeV2Entity.LeaveTypeListBean bean = typeMap.get(mType.getText().toString());
                if (bean == null) {
                    showToast("获取的请假类型为空");
                    break;
                }
                String leaveUnit = bean.getHolidayUnit();
                float getRemainHolidays = (float) bean.getRemainHolidays();
                // For example, with 2.5 days remaining and "3" entered, the toast shows "(2.5天)"
                // and nothing is sent. Hour-based types skip this check.
                if (TextUtils.equals("天", leaveUnit)) {//按天请假 超过请假天数就提示
                    float aFloat = Float.parseFloat(leave_time);
                    if (getRemainHolidays < aFloat) {
                        showToast("您填写的时长超过了剩余假期天数！(" + getRemainHolidays + "天)");
                        break;
                    }
                }
                if (approversList == null || approversList.size() == 0) {
                    showToast("审批人获取失败");
                    break;
                }
                toSubmitInfo(start_time, end_time, leave_time, type_name, reason);
                break;
            case R.id.iv_approve_add://获取审批人
                //根据时间、时长、类型请求服务器返回审批人信息
                getApprover();
                break;
            // Reject is passed as 0 and agree as 1, matching the button indexes used in
            // reviseLeaveInfo.
            case R.id.btn_reject2:
                revise_leave(0);
                break;
            case R.id.btn_agree2:
                revise_leave(1);
                break;
        }
    }

    //返回按钮改写方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press posts the refresh event before default handling, not only the back key.
        EventBus.getDefault().post(new EventApproveRefreshWork(true));
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 类型：1 同意 0 拒绝
     */
    private void revise_leave(final int type) {
        // Validates an agree (1) or reject (0) on an existing request. ":00" is appended to both
        // time texts before they are sent. Agree additionally checks remaining days for day-based
        // types, both need approvers, and any other type value sends nothing.
        String reason = mEt_input_content.getText().toString().trim();
        String start_time = mTv_begin_time.getText().toString() + ":00";
        String end_time = mTv_end_time.getText().toString() + ":00";
        String leave_time = mEt_time_long.getText().toString().trim();
        String type_name = mType.getText().toString().trim();
        //判断数据
        LeaveTypeV2Entity.LeaveTypeListBean bean = typeMap.get(mType.getText().toString());
        if (bean == null) {
            showToast("获取的请假类型为空");
            return;
        }
        String leaveUnit = bean.getHolidayUnit();
        // Cast to float so it compares with the parsed length, as in the submit branch of onClick.
        float getRemainHolidays = (float) bean.getRemainHolidays();
        if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(start_time) ||
                TextUtils.isEmpty(end_time) || TextUtils.isEmpty(leave_time)
                || TextUtils.isEmpty(type_name)) {
            showToast("请填写完整信息");
            return;
        }
        if (!RxNetUtils.isAvailable(mContext)) {
            showNetErrorToast();
            return;
        }


        // Only agreeing checks the balance: with 1 day remaining and "2" entered, agree is refused
        // while reject still proceeds.
        if (1 == type) {
            if (TextUtils.equals("天", leaveUnit)) {//按天请假 超过请假天数就提示
                float aFloat = Float.parseFloat(leave_time);
                if (getRemainHolidays < aFloat) {
                    showToast("您填写的时长超过了剩余假期天数！(" + getRemainHolidays + "天)");
                    return;
                }
            }
            if (approversList == null || approversList.size() == 0) {
                showToast("审批人获取失败");
                return;
            }
            reviseLeaveInfo(start_time, end_time, leave_time, type_name, reason, type);
        } else if (type == 0) {
            if (approversList == null || approversList.size() == 0) {
                showToast("审批人获取失败");
                return;
            }
            reviseLeaveInfo(start_time, end_time, leave_time, type_name, reason, type);
        }
    }

    /**
     * Posts the revision with leaveCode and taskCode from the extras and the chosen type's
     * holidayType. approverId is built from approversList. btnId is button 0 for agree and button
     * 1 for reject. On resCode "0" it opens the records screen and finishes; otherwise it shows
     * the message and the login alert.
     */
    private void reviseLeaveInfo(final String start_time, final String end_time, final String leave_time,
                                 final String type_name, final String reason, final int type) {
        //提交修改信息
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Uses the trimmed type name; revise_leave has already confirmed the untrimmed text
        // resolves.
        String leaveType = typeMap.get(type_name).getHolidayType();
        LogUtils.w("请假类型：提交为：" + leaveType);
        //多个审批人的逻辑
        StringBuffer approverbuffer = new StringBuffer();
        for (int i = 0; i < approversList.size(); i++) {
            // Every id gets a trailing ";", so ids A and B are sent as "A;B;".
            approverbuffer.append(approversList.get(i).getApproverId()).append(";");
        }
        OkHttpUtils.post()
                .url(Constants.leave_revise1)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("leaveType", leaveType)
                .addParams("startTime", start_time)
                .addParams("endTime", end_time)
                .addParams("leaveTime", leave_time)
                .addParams("reason", reason)
                .addParams("approverId", approverbuffer.toString())
                .addParams("leaveCode", leaveCode)
                .addParams("type", String.valueOf(type))
                .addParams("btnId", buttonListBeans.get(type == 1 ? 0 : 1).getId())
                .addParams("taskCode", taskCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response)) {//不为空
                            if (isGoodJson(response)) {//json合法性
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    showToast("提交请假申请成功！");
                                    startActivity(LeaveRecordsV2Activity.class);
                                    finish();
                                    backOutAnimation();
                                } else {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * 发起请假
     */
    private void toSubmitInfo(final String start_time, final String end_time, final String leave_time,
                              final String type_name, final String reason) {
        // Posts a new request to leave_newLeaveStart with the same fields as a revision but
        // without leaveCode, taskCode or btnId. Success opens the records screen and finishes this
        // one, and failure shows the server message and the login alert.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String leaveType = typeMap.get(type_name).getHolidayType();
        LogUtils.w("请假类型：提交为：" + leaveType);
        //多个审批人的逻辑
        StringBuffer approverbuffer = new StringBuffer();
        for (int i = 0; i < approversList.size(); i++) {
            // Joined the same way as in reviseLeaveInfo, each id followed by ";".
            approverbuffer.append(approversList.get(i).getApproverId()).append(";");
        }
        OkHttpUtils.post()
                .url(Constants.leave_newLeaveStart)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("leaveType", leaveType)
                .addParams("startTime", start_time)
                .addParams("endTime", end_time)
                .addParams("leaveTime", leave_time)
                .addParams("reason", reason)
                .addParams("approverId", approverbuffer.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response)) {//不为空
                            if (isGoodJson(response)) {//json合法性
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                if ("0".equals(resCode)) {//成功
                                    showToast("提交请假申请成功！");
                                    startActivity(LeaveRecordsV2Activity.class);
                                    finish();
                                    backOutAnimation();
                                } else {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy balances the registration in initView, so no event
        // reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
