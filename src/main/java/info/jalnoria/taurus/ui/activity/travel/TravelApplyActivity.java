/*
 * Screen for filing a business-trip or outing request, or, when opened with edit_type "edit", for
 * re-submitting or cancelling one already filed. On setup it fills two fixed choice lists and
 * fetches the approvers into approversList, which a five-column grid shows. It also hands a
 * province/city JSON asset to a background thread through mHandler, which sets isLoaded once the
 * lists are ready. Pickers write the chosen type, times, destination and visit object into the
 * views; submit then reads the views, checks required fields, network and approvers, and posts to
 * either the save or the revise endpoint. Header badge counts are fetched on create in new mode,
 * and again whenever EventBus delivers an EventRefreshLeaveContractUnReadCount with refresh set.
 */
package info.jalnoria.taurus.ui.activity.travel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.leave.LeaveApproverAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveApprover;
import info.jalnoria.taurus.entity.travel.CityBean;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.event.EventRefreshLeaveContractUnReadCount;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.GetJsonDataUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.input_infilter.CashierInputFilter;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Fills in the setRootView, initData, initView and initListen hooks of SwipeBackBaseActivity;
 * showToast, showPDialog, hidePDialog, isGoodJson and mContext are used here without being
 * defined, so they come from the base class chain.
 */
public class TravelApplyActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title_leave)
    TextView mTitle;
    /**
     * Header records button: clicking it opens TravelRecordsActivity, and its badge shows
     * applyUnReadCount from getUnReadCount.
     */
    @BindView(R.id.include_head_right_leave)
    BGABadgeTextView mRight;//初始记录
    /**
     * Header approve button: initListen opens ApproveActivity from it with the travel type key,
     * and its badge shows approveUnReadCount.
     */
    @BindView(R.id.include_head_approve_leave)
    BGABadgeTextView mRightApprove;
    //title
    @BindView(R.id.include_tv_title)
    TextView mTv_input_title;

    /**
     * Holds the reason text, a required field for both submit and revise.
     */
    @BindView(R.id.include_et_content)
    EditText mEt_input_content;
    @BindView(R.id.tv_leave_type)
    TextView mType;
    @BindView(R.id.tv_leave_begin_time)
    TextView mTv_begin_time;
    @BindView(R.id.tv_leave_end_time)
    TextView mTv_end_time;
    /**
     * Label for the duration; its text is only changed in edit mode, where the unit comes from the
     * extras.
     */
    @BindView(R.id.tv_leave_timelong)
    TextView mTv_timelong;
    /**
     * Duration input, restricted by CashierInputFilter in initView and sent as tripTime.
     */
    @BindView(R.id.et_leave_time)
    EditText mEt_time_long;
    /**
     * Shown in new mode; in edit mode it is hidden and mLL_button, holding the agree and reject
     * buttons, is shown instead.
     */
    @BindView(R.id.leave_btn_submit)
    Button mBtn_submit;
    @BindView(R.id.leave_ll_btn)
    LinearLayout mLL_button;


    //目的地
    @BindView(R.id.tv_leave_city)
    TextView mPurposeCity;
    /**
     * Shows the visit-object kind picked from objectNames; at submit its text is sent as mddx.
     */
    @BindView(R.id.tv_leave_object)
    TextView mPurposeObject;//目的地
    /**
     * Its trimmed text is sent as dxmc in both save and revise.
     */
    @BindView(R.id.et_leave_object_name)
    EditText mPurposeObjectName;//拜访单位名称

    /**
     * Both time pickers are built once in initView and reused; the click handler resets each to
     * the current time before showing it.
     */
    private TimePickerView pvTime1;
    private TimePickerView pvTime2;
    /**
     * Rebuilt on every tap of the type row by initLeaveTypePicker.
     */
    private OptionsPickerView pvOptions;
    private OptionsPickerView objectOptions;
    private String edit_type;
    /**
     * Fixed choices added by initTravelType; the pickers map the selected index straight into
     * these lists, so list order decides what each index means.
     */
    private List<String> leaveTypes = new ArrayList<>(2);//出差和外出
    private List<String> objectNames = new ArrayList<>(2);//内部项目/外部客户
    private LeaveApproverAdapter adapter;
    /**
     * Filled by getApprover and shared by reference with the grid adapter; its ids, joined with
     * ';', go out with every save or revise, and both paths refuse to send while it is empty.
     */
    List<LeaveApprover> approversList = new ArrayList<>();

    private boolean mImgEditState = false;//编辑模式  false为普通模式  true为编辑模式
    private String address = "";

    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * Set by the type picker to the chosen entry of leaveTypes.
     */
    private String leaveType = "";
    private String puresureObject = "";
    /**
     * Written by the parsing thread in initJsonData and read by showPickerView only after isLoaded
     * is true; options2Items.get(i) holds the cities of province options1Items.get(i).
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * MSG_LOAD_DATA starts the parse thread and MSG_LOAD_SUCCESS marks the lists ready; parseData
     * sends MSG_LOAD_FAILED when it catches an exception.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parser.
     */
    private Thread thread;

    private ArrayList<String> bankNameList = new ArrayList<>();
    /**
     * Set only on the handler's thread by MSG_LOAD_SUCCESS; it gates the city picker.
     */
    private boolean isLoaded = false;
    //审批时传递过来的请假id
    private String leaveCode;

    /**
     * Destination chosen in the city picker, or taken from the extras in edit mode; both start
     * empty, and empty strings are still sent as request params.
     */
    private String province = "";//省份
    private String city = "";//城市
    /**
     * Read only from the extras in edit mode to prefill the views; both requests take these two
     * values from the views instead.
     */
    private String dxmc = "";//对象名称
    private String mddx = "";//目的地

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_travel_apply);
    }

    //解析数据
    private void initJsonData() {//解析数据
        // Runs on the worker thread started by MSG_LOAD_DATA. It reads city.json from assets,
        // converts it into CityBean entries, and flattens them into two parallel lists: the
        // province name at index i in options1Items and that province's city names at the same
        // index in options2Items.
        GetJsonDataUtil util = new GetJsonDataUtil();
        //获取assets目录下的json文件数据
        String JsonData = util.getJson(this, "city.json");
        ArrayList<CityBean> cityBeanList = parseData(JsonData);//用Gson 转成实体

        for (int i = 0; i < cityBeanList.size(); i++) {//遍历省份
            options1Items.add(cityBeanList.get(i).getProvince());//省份名称
            ArrayList<String> cityNameList = new ArrayList<>();//该省的城市列表（第二级）
            for (int j = 0; j < cityBeanList.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                cityNameList.add(cityBeanList.get(i).getCityList().get(j));//添加城市
            }
            // Success is reported through mHandler so that isLoaded is written on the handler's
            // thread, not on this worker thread.
            options2Items.add(cityNameList);
        }
        /*在数据加载完成的时候可以设置isLoaded  为true*/
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity; the worker thread only sends messages to it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Because of this null check, a second MSG_LOAD_DATA for the same activity
                    // instance does nothing.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();//子线程中解析省市区数据
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Parses a JSON array and converts each element with Gson into a CityBean. On any exception it
     * prints the stack trace, sends MSG_LOAD_FAILED and returns the entries converted so far, so
     * callers get a possibly partial list but never null.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject yields null for an element that is not a JSON object; toString on
                // it then throws and lands in the catch below.
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * 选择出差目的地
     */
    private void showPickerView() {// 弹出选择器
        // Without this guard the picker would read lists that the worker thread may still be
        // filling.
        if (!isLoaded) {
            showToast("城市数据加载中，请稍候");
            return;
        }
        // A new picker is built on every tap; only the first two levels are used, so options3 is
        // ignored.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1);//省份
                // The city is looked up under the province index: options1 = 2 and options2 = 0
                // give the first city of the third province. The view shows province and city
                // joined with no separator.
                city = options2Items.get(options1).get(options2);
                mPurposeCity.setText(province + "" + city);
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)// default is true
                .build();

        // Two levels only: the province list, plus the city lists indexed by province.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    @Override
    protected void initData() {
        // Fills the choice lists, starts the approver request, then queues MSG_LOAD_DATA, so city
        // parsing starts once the looper handles that message.
        initTravelType();
        getApprover();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private void initTravelType() {
        leaveTypes.add("出差申请");
        leaveTypes.add("外出申请");

        objectNames.add("内部项目");
        objectNames.add("外部客户");
    }

    /**
     * Posts the stored username and accessKey. On resCode "0" it appends every returned approver
     * to approversList and refreshes the grid, so initWidget must have created adapter before the
     * response arrives. resCode "1" shows the message and the re-login alert; other codes, empty
     * bodies and bodies rejected by isGoodJson change nothing.
     */
    private void getApprover() {
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post()
                    .url(Constants.travel_getApprover)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject jObject = JSON.parseObject(response);
                            String resCode = jObject.getString("resCode");
                            String resMsg = jObject.getString("resMsg");
                            if (TextUtils.equals("0", resCode)) {//请求成功
                                String obj = jObject.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<LeaveApprover> list = JSON.parseArray(obj, LeaveApprover.class);
                                    // addAll appends rather than replaces, so a second successful
                                    // call would list every approver twice and repeat their ids in
                                    // approverId.
                                    approversList.addAll(list);
                                    adapter.notifyDataSetChanged();
                                } else {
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
    }

    @Override
    protected void initListen() {
        mRightApprove.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens ApproveActivity with the travel type key used elsewhere in this class.
                ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeTravel");
            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setText("出差");
        mRight.setText("记录");
        mRightApprove.setText("审批");

        // Registered here and unregistered in onDestroy; onRefresh only receives events while
        // registered.
        EventBus.getDefault().register(this);

        //时长输入框不能为 .
        InputFilter[] filters = {new CashierInputFilter()};
        mEt_time_long.setFilters(filters);

        mTv_input_title.setText("申请事由");
        mEt_input_content.setHint("请填写出差/外出事由");

        // extras is dereferenced directly, so the launching Intent must carry extras. An edit_type
        // other than new or edit leaves the layout as inflated and skips the prefill.
        Bundle extras = getIntent().getExtras();
        edit_type = extras.getString("edit_type");

        if (TextUtils.equals("new", edit_type)) {//提交新的出差申请  新建
            mBtn_submit.setVisibility(View.VISIBLE);
            mLL_button.setVisibility(View.GONE);
            // Badge counts are only fetched here in new mode; edit mode hides both badge buttons.
            getUnReadCount();
        } else if (TextUtils.equals("edit", edit_type)) {//修改已经提交的请假信息
            mRight.setVisibility(View.GONE);
            mRightApprove.setVisibility(View.GONE);
            mBtn_submit.setVisibility(View.GONE);
            mLL_button.setVisibility(View.VISIBLE);

            String mStart = extras.getString("start_time");
            String mEnd = extras.getString("end_time");
            String mTime_lone = extras.getString("leave_time");
            String mReason = extras.getString("reason");
            String type = extras.getString("leave_type");

            // In edit mode these four fields start from the extras. The city picker can overwrite
            // province and city, and reviseTravelInfo reads the visit object fields from the views.
            province = extras.getString("province", "");
            city = extras.getString("city", "");
            dxmc = extras.getString("dxmc", "");
            mddx = extras.getString("mddx", "");
            leaveCode = extras.getString("leaveCode");
            // Defaults to 天 when the launcher omits it; used only in the duration label.
            String leaveUnit = extras.getString("leaveUnit", "天");//请假时长单位

            mTv_timelong.setText("申请天数（" + leaveUnit + "）");

            mTv_begin_time.setText(mStart);
            mTv_end_time.setText(mEnd);
            mEt_input_content.setText(mReason);
            mEt_time_long.setText(mTime_lone);

            // Joined without a separator, the same way the city picker writes it.
            mPurposeCity.setText(province + city);
            mPurposeObject.setText(mddx);
            mPurposeObjectName.setText(dxmc);

            mType.setText(type);
        }
        // Runs for every edit_type after the mode branch; initWidget creates the adapter that
        // getApprover's callback notifies.
        initWidget();
        initBeginTimePicker();
        initEndTimePicker();
    }

    //事件的订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(EventRefreshLeaveContractUnReadCount eventRefreshInfo) {//出差的
        // Only a true refresh flag triggers another count request.
        if (eventRefreshInfo.refresh) {
            getUnReadCount();
        }
    }

    /*获取我的审核和我的申请的数量   申请后更新  翻新*/
    private void getUnReadCount() {
        //出差接口
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Posts the credentials to the unread-count endpoint. On resCode "0" each count string
        // drives one badge: a non-empty value other than "0", such as "3", shows that text, while
        // empty or "0" hides a badge that is showing. Any other code goes to the re-login alert;
        // request errors are only logged.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.travel_unReadCount)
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
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    if (TextUtils.equals("0", resCode)) {
                                        JSONObject jsonResult = jsonObject.getJSONObject("obj");
                                        String approveUnReadCount = jsonResult.getString("approveUnReadCount");//我的审核
                                        String applyUnReadCount = jsonResult.getString("applyUnReadCount");//我的申请
                                        //刷新未查看的审批数据，显示数目
                                        if (!TextUtils.isEmpty(approveUnReadCount) && !TextUtils.equals("0", approveUnReadCount)) {
                                            if (mRightApprove != null)
                                                mRightApprove.showTextBadge(approveUnReadCount);
                                        } else {
                                            if (mRightApprove != null && mRightApprove.isShowBadge())
                                                mRightApprove.hiddenBadge();
                                        }
                                        if (!TextUtils.isEmpty(applyUnReadCount) && !TextUtils.equals("0", applyUnReadCount)) {
                                            if (mRight != null)
                                                mRight.showTextBadge(applyUnReadCount);
                                        } else {
                                            //如果显示 则为不显示   。
                                            if (mRight != null && mRight.isShowBadge()) mRight.hiddenBadge();
                                        }
                                    } else {//失败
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

    private void initBeginTimePicker() {//Dialog 模式下，在底部弹出
        // Calendar months are zero-based, so month 0 is the first month and month 11 the last;
        // these two calendars bound the wheel range.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        //时间选择器
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {//标签显示
            @Override
            public void onTimeSelect(Date date, View v) {
                // The end picker parses this text back with the pattern yyyy-MM-dd HH:mm:ss, so
                // TimeUtil's output must match that pattern.
                String time = TimeUtil.getTimeHourWithDate(date);
                mTv_begin_time.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 默认全部显示      年月日时分秒
                .setLabel("年", "月", "日", "点", "分", "")// 默认设置为年月日时分秒
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)// 分割线颜色
                .setContentSize(17) //滚轮文字大小
                .setRangDate(startDate, endDate)//设置开始时间//设置结束时间
                .setBackgroundId(0xFFFFFF)  //设置外部遮罩颜色
                .setDecorView(null)//设置Dialog模式起作用  ，如果设置了setOutSideCancelable(false),不起作用
                .build();
    }

    /**
     * Uses the same range and wheel setup as the begin picker; only the select listener differs.
     */
    private void initEndTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        //时间选择器
        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {//标签显示
            @Override
            public void onTimeSelect(Date date, View v) {
                // Checks the pick against the begin text: an end earlier than or equal to begin,
                // such as both at 09:00 on the same day, shows a toast and leaves the end text
                // unchanged. With no begin chosen yet, any end is accepted.
                String begin_time = mTv_begin_time.getText().toString();//开始时间
                if (!TextUtils.isEmpty(begin_time)) {
                    Date begin_date = TimeUtil.getDateWithFormat(begin_time, "yyyy-MM-dd HH:mm:ss");
                    long begin = begin_date.getTime();
                    long end = date.getTime();
                    if (begin >= end) {
                        showToast("开始时间不能大于结束时间！");
                    } else {
                        String time = TimeUtil.getTimeHourWithDate(date);
                        mTv_end_time.setText(time);
                    }
                } else {
                    String time = TimeUtil.getTimeHourWithDate(date);
                    mTv_end_time.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 默认全部显示      年月日时分秒
                .setLabel("年", "月", "日", "点", "分", "")// 默认设置为年月日时分秒
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)// 分割线颜色
                .setContentSize(17) //滚轮文字大小
                .setRangDate(startDate, endDate)//设置开始时间//设置结束时间
                .setBackgroundId(0xFFFFFF)  //设置外部遮罩颜色
                .setDecorView(null)//设置Dialog模式起作用  ，如果设置了setOutSideCancelable(false),不起作用
                .build();
    }

    /**
     * Built and shown on every tap of the type row; the selected index picks from leaveTypes, and
     * the text goes both to mType and to the leaveType field.
     */
    private void initLeaveTypePicker() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String reserved = leaveTypes.get(options1);
                mType.setText(reserved);
                leaveType = reserved;
            }
        }).build();
        pvOptions.setPicker(leaveTypes);
        pvOptions.show();
    }

    /**
     * Same pattern as the type picker, over objectNames; the choice goes to mPurposeObject and
     * puresureObject.
     */
    private void initObjectNamePicker() {
        //条件选择器
        objectOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String reserved = objectNames.get(options1);

                mPurposeObject.setText(reserved);
                puresureObject = reserved;
            }
        }).build();
        objectOptions.setPicker(objectNames);
        objectOptions.show();
    }

    /**
     * Five approvers per row. The adapter holds the same approversList instance, so getApprover's
     * addAll plus notifyDataSetChanged is what fills the grid.
     */
    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        adapter = new LeaveApproverAdapter(mContext, approversList);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({
            R.id.tv_leave_begin_time, //开始时间
            R.id.tv_leave_type,//出差类型
            R.id.tv_leave_end_time,//结束时间
            R.id.leave_btn_submit, //提交
            R.id.include_head_goback_leave,//退出
            R.id.include_head_right_leave,//记录
            R.id.btn_agree2,//同意
            R.id.btn_reject2,//撤销
            R.id.tv_leave_city,//出差地/差旅地
            R.id.tv_leave_object//拜访对象

    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_leave_type://出差类型
                initLeaveTypePicker();
                break;
            case R.id.tv_leave_city:
                showPickerView();
                break;
            case R.id.tv_leave_object://拜访对象
                initObjectNamePicker();
                break;
            case R.id.tv_leave_begin_time:
                // Reset to now on each open, so the wheel does not start from the last pick.
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;
            case R.id.tv_leave_end_time:
                pvTime2.setDate(Calendar.getInstance());
                pvTime2.show();
                break;

            case R.id.leave_btn_submit://提交审核
                // Reads every value from the views at click time. ':00' is appended to the
                // displayed begin and end text before sending, which is why the check below tests
                // the raw view text and not these strings.
                String leave_time = mEt_time_long.getText().toString().trim();
                String reason = mEt_input_content.getText().toString().trim();
                String leave_begin = mTv_begin_time.getText().toString() + ":00";
                String leave_end = mTv_end_time.getText().toString() + ":00";

                String purposeObjectName = mPurposeObjectName.getText().toString().trim();//拜访对象名称
                String purposeObject = mPurposeObject.getText().toString().trim();//拜访目的地
                String leaveType = mType.getText().toString().trim();
                // Reason, begin and end times, duration and type are required. The destination
                // and visit fields may be empty.
                if (!TextUtils.isEmpty(reason) &&
                        !TextUtils.isEmpty(mTv_begin_time.getText()) &&
                        !TextUtils.isEmpty(mTv_end_time.getText()) &&
                        !TextUtils.isEmpty(leave_time) &&
                        !TextUtils.isEmpty(leaveType)
                        ) {
                    if (RxNetUtils.isAvailable(mContext)) {
                        // Blocks sending while no approvers have been loaded, for example after
                        // getApprover failed or returned an empty obj.
                        if (approversList == null || approversList.size() == 0) {
                            showToast("审批人获取失败");
                        } else {
                            toSubmitInfo(leave_begin, leave_end, leave_time, leaveType, reason, purposeObjectName, purposeObject);
                        }
                    } else {
                        showNetErrorToast();
                    }
                } else {
                    showToast("请填写完整信息");
                }
                break;

            case R.id.btn_agree2://同意申请
                // btn_agree2 re-submits the edited request with type 1, and btn_reject2 cancels it
                // with type 0.
                revise_leave(1);
                break;
            case R.id.btn_reject2://撤销申请
                revise_leave(0);
                break;

            case R.id.include_head_goback_leave:
                // Notifies EventBus subscribers of EventApproveRefreshWork before the screen
                // closes.
                EventBus.getDefault().post(new EventApproveRefreshWork(true));
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right_leave:
                startActivity(TravelRecordsActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the refresh event on every key press, not only back, then defers to the default
        // handling, which finishes the activity on back.
        EventBus.getDefault().post(new EventApproveRefreshWork(true));
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the same required-field test as submit; for both type values a network and a
     * non-empty approver list are needed before reviseTravelInfo is called.
     */
    private void revise_leave(int type) {//撤销     同意
        String reason = mEt_input_content.getText().toString().trim();
        String leave_begin = mTv_begin_time.getText().toString() + ":00";
        String leave_end = mTv_end_time.getText().toString() + ":00";
        String leave_time = mEt_time_long.getText().toString().trim();
        String leaveType = mType.getText().toString().trim();
        if (!TextUtils.isEmpty(reason) &&
                !TextUtils.isEmpty(leave_begin) &&
                !TextUtils.isEmpty(leave_end) &&
                !TextUtils.isEmpty(leave_time) &&
                !TextUtils.isEmpty(leaveType)
                ) {
            if (RxNetUtils.isAvailable(mContext)) {//同意/撤销
                if (1 == type) {
                    if (approversList == null || approversList.size() == 0) {
                        showToast("审批人获取失败");
                    } else {
                        reviseTravelInfo(leave_begin, leave_end, leave_time, leaveType, reason, type);
                    }
                } else if (type == 0) {
                    if (approversList == null || approversList.size() == 0) {
                        showToast("审批人获取失败");
                    } else {
                        reviseTravelInfo(leave_begin, leave_end, leave_time, leaveType, reason, type);
                    }
                }
            } else {//无网络
                showNetErrorToast();
            }
        } else {
            showToast("请填写完整信息");
        }
    }

    //修改已提交的申请  approverId:id1;id2;id3
    private void reviseTravelInfo(String leave_begin, String leave_end, String time_long, String leaveType, String reason, final int revType) {
        // Shows the progress dialog, which both callbacks hide. Approver ids are joined with a
        // trailing ';': ids 12 and 15 give "12;15;".
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < approversList.size(); i++) {
            sb.append(approversList.get(i).getApproverId());
            sb.append(";");
        }
        // Sends leaveCode from the extras as id and revType as type. dxmc and mddx are read from
        // the current views, so edits made on this screen are included, while province and city
        // come from the fields.
        OkHttpUtils
                .post()
                .url(Constants.travel_revise)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("tripType", leaveType)//出差类型
                .addParams("realityStartTime", leave_begin)//开始时间
                .addParams("realityEndTime", leave_end)//结束时间
                .addParams("tripTime", time_long)//时长
                .addParams("approverId", sb.toString())//可多选 分号分隔
                .addParams("id", leaveCode)//请假的流水号id   审批的时候获取流水id
                .addParams("type", String.valueOf(revType))//0取消  1同意
                .addParams("province", province)//省份
                .addParams("city", city)//城市
                .addParams("dxmc", mPurposeObjectName.getText().toString().trim())//出差对象
                .addParams("mddx", mPurposeObject.getText().toString().trim())//目的地
                .addParams("reason", reason)//出差事由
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
                        if (!TextUtils.isEmpty(response)) {
                            if (isGoodJson(response)) {
                                JSONObject jSONObject = JSON.parseObject(response);
                                String resCode = jSONObject.getString("resCode");
                                String resMsg = jSONObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    // revType 1 reports a submitted request and 0 a cancelled one;
                                    // both then open ApproveActivity on the travel type with
                                    // CLEAR_TOP, which closes activities stacked above an existing
                                    // ApproveActivity, and finish this screen.
                                    if (revType == 1) {
                                        showToast("提交出差申请成功！");
                                    } else {
                                        showToast("撤销出差申请成功！");
                                    }
                                    //页面
                                    Intent intent = new Intent(mContext, ApproveActivity.class);
                                    intent.putExtra("ApproveCheckType", "ApproveCTypeTravel");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    enterBeginAnimation();
                                    finish();
                                } else {//失败
                                    // On a non-"0" code the server message is shown, and the
                                    // re-login alert is raised as well.
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Posts a new request to the save endpoint, with approver ids joined as in reviseTravelInfo
     * and province and city taken from the fields set by the city picker. On resCode "0" it opens
     * TravelRecordsActivity and finishes.
     */
    private void toSubmitInfo(String leave_begin, String leave_end, String time_long, String leave_type, String reason, String objectName, String purposeObject) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < approversList.size(); i++) {
            sb.append(approversList.get(i).getApproverId());
            sb.append(";");
        }
        OkHttpUtils
                .post()
                .url(Constants.travel_save)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("tripType", leaveType)//出差类型
                .addParams("realityStartTime", leave_begin)//开始时间
                .addParams("realityEndTime", leave_end)//结束时间
                .addParams("tripTime", time_long)//时长
                .addParams("reason", reason)//出差事由
                .addParams("dxmc", objectName)//拜访单位名称
                .addParams("mddx", purposeObject)//目的地
                .addParams("province", province)//目的地省
                .addParams("city", city)//目的地市
                .addParams("approverId", sb.toString())//可多选 分号分隔
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the revise path, a request error here is only logged and the
                        // dialog hidden; no toast is shown.
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response)) {
                            if (isGoodJson(response)) {
                                JSONObject jSONObject = JSON.parseObject(response);
                                String resCode = jSONObject.getString("resCode");
                                String resMsg = jSONObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    showToast("提交出差申请成功！");
                                    startActivity(TravelRecordsActivity.class);
                                    finish();
                                    backOutAnimation();
                                } else {//失败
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
        // Unregisters before super so no further event reaches the destroyed activity. Removing
        // handler messages drops a queued MSG_LOAD_DATA or MSG_LOAD_SUCCESS, but a parse thread
        // that is already running is not interrupted.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
