/*
 * Shows a month calendar of daily records loaded from the server and lets the user open or edit
 * one day's record. Each month change, initData and a refresh event call getData, which posts a
 * year and month; the newest response goes through parseJsonString into setData. setData fills
 * dataList, the calendar markers in schemes, the summary text and the bottom button. Selecting a
 * day reads dataList and schemes by day-of-month index. Tapping the button or the summary row
 * fetches the day's detail in getCustomerLog, then gotoEditActivity starts the edit screen.
 */
package info.jalnoria.taurus.ui.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.SentiMentEntity;
import info.jalnoria.taurus.event.Event_Refresh_SentiMent;
import info.jalnoria.taurus.ui.activity.sentiment.SentiMentAddActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three calendar listener interfaces are attached to mCalendarView in initView, so no calendar
 * callback arrives before that.
 */
public class AttendRecordActivity extends BaseActivity implements CalendarView.OnYearChangeListener, CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.include_head_title)
    TextView tvTitle;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    Unbinder unbinder;

    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.tv_totoday)
    TextView tvTotoday;

    @BindView(R.id.tv_date_year)
    TextView tvDateYear;
    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R.id.tv_date_day)
    TextView tvDateDay;

    @BindView(R.id.joblogcontent)
    TextView joblogcontent;

    @BindView(R.id.img_next)
    ImageView imgNext;

    @BindView(R.id.btn_bottom)
    Button btnBottom;

    @BindView(R.id.logcontent_info)
    RelativeLayout logcontentInfo;

    /**
     * Id of the loaded month record, set in setData from the response entity; sent as the "id"
     * extra to the edit screen and as the detail id when the bottom button does not read 添加舆情.
     */
    private String mCurrDayId;

    private boolean isFirstEntry = false;
    private String mDate = "";
    /**
     * Year currently in view, updated by the year picker and by each day selection; passed to
     * showYearSelectLayout when the month label is tapped.
     */
    private int mYear;
    private int pageNo=1;
    private TimePickerView pvTime;
    private boolean isLastPage=false;
    /**
     * Counts month requests; getData captures the incremented value as seq so that a late response
     * to an older request is dropped.
     */
    private int mRequestSeq;
    /**
     * Detail entity from the last successful getCustomerLog; gotoEditActivity passes it as the
     * "entity" extra, and it stays null until the first detail load succeeds.
     */
    private SentiMentEntity  sentiMentEntity;


    /**
     * Calendar markers for the loaded month, one per day entry in response order; cleared and
     * refilled in setData.
     */
    protected List<Calendar> schemes = new ArrayList<>();
    /**
     * Day entries of the loaded month, replaced as a whole by parseJsonString; the entry for day N
     * is read at index N-1.
     */
    protected ArrayList<SentiMentEntity.DayInfoListBean> dataList = new ArrayList<SentiMentEntity.DayInfoListBean>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_sentiment);
    }

    @Override
    protected void initView() {
        tvTitle.setText("考勤日历");

        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setWeekStarWithMon();
        // Pairs with unregister in onDestroy; onEventRefresh receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
        // pvTime must exist before a year tap or onYearChange, because both use it without a null
        // check.
        initTimePicker();

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initData() {
        // Loads the current month at start; later months load through onMonthChange.
        getData(TimeUtil.getYear(new Date()),TimeUtil.getMon(new Date()));
    }

    @OnClick({R.id.btn_bottom,R.id.tv_date_year, R.id.tv_date_year_ll, R.id.tv_date_month, R.id.tv_totoday,R.id.logcontent_info,R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date_year_ll:
            case R.id.tv_date_year:
                // Both the year text and its container open the year-only picker.
                pvTime.show();
                break;
            case R.id.tv_date_month:
                mCalendarView.showYearSelectLayout(mYear);
                break;
            case R.id.tv_totoday:
                mCalendarView.scrollToCurrent();
                break;
            case R.id.btn_bottom:
                // The label that setData chose decides the action: 添加舆情 (viewStatus "0") opens the
                // edit screen in mode "0" without a detail fetch, and any other label fetches the
                // detail of mCurrDayId and opens mode "1".
                if(btnBottom.getText().toString().equals("添加舆情")){
                    gotoEditActivity("0");
                }else{
                    getCustomerLog(mCurrDayId,"1");
                }
                break;
            case R.id.logcontent_info:
                // The placeholder text means there is nothing to open; otherwise the selected
                // day's entry at index day-1 (day 7 reads index 6) is fetched and opened in mode
                // "2".
                if(!joblogcontent.getText().toString().equals("暂无舆情")) {
                    getCustomerLog(dataList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getId(), "2");
                }
                break;
            case R.id.include_head_goback:
                // Acts only while bindings are attached, because unbind sets imgNext to null.
                if(imgNext!=null){
                    finish();
                    backOutAnimation();

                }
                break;
        }
    }

    /**
     * 获取指定日期模式的 Calendar.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Returns a day-only Calendar that carries a marker color and text; setData builds one per
        // day and passes the list to setSchemeDate.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色，则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }


    /**
     * 心福日
     */
    private Calendar getJalnoriaDay(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setJalnoriaDay(true);
        return calendar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_SentiMent event) {
        // Reloads the current month, not the one on screen, and only when the event asks for it;
        // the MAIN thread mode lets setData touch views directly.
        if (event.isRefresh()) {
            getData(TimeUtil.getYear(new Date()),TimeUtil.getMon(new Date()));
        }
    }

    @Override
    public void onDestroy() {
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering refreshes to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTimePicker() {
        // 时间选择器
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        startDate.set(2015, 0, 23);

        java.util.Calendar endDate = java.util.Calendar.getInstance();
        // The end of the range is today, so the picker offers years from the fixed start year
        // through the current year.
        endDate.set(endDate.get(java.util.Calendar.YEAR), endDate.get(java.util.Calendar.MONTH), endDate.get(java.util.Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked year is stored, shown in the year label and scrolled to in the
                // calendar, and then the calendar view is refreshed.
                mYear = Integer.valueOf(TimeUtil.getYearWithDate(date));
                tvDateYear.setText(TimeUtil.getYearWithDate(date));
                mCalendarView.scrollToYear(mYear);
                mCalendarView.update();
            }
        }).setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();
        // Preselects the current year.
        pvTime.setDate(java.util.Calendar.getInstance());
    }


    private void parseJsonString(String response) {
        JSONObject jsStr = JSON.parseObject(response);
        String resCode = jsStr.getString("resCode");
        String resMsg = jsStr.getString("resMsg");
        // resCode "0" means success; any other code shows resMsg and passes it to
        // VerificateFailedUtil.alertServerError2Login.
        if ("0".equals(resCode)) {
            // Clearing first means an empty obj leaves the day list empty instead of keeping the
            // previous month's days.
            if(dataList!=null&&dataList.size()>0){
                dataList.clear();
            }
            String obj = jsStr.getString("obj");
            if (!TextUtils.isEmpty(obj)) {
                SentiMentEntity jsObj = JSON.parseObject(obj, SentiMentEntity.class);
                // The parsed list replaces dataList, so later day lookups see exactly the days the
                // server returned for this month.
                dataList = (ArrayList<SentiMentEntity.DayInfoListBean>) jsObj.getDayInfoList();
                setData(jsObj);
            }
        } else {
            showToast(resMsg);
            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
        }

    }

    /**
     * Fetches one record's detail by id and, on success, opens the edit screen in mode type: "1"
     * comes from the bottom button and "2" from the summary row. When the network is unavailable
     * nothing happens, and no progress dialog is shown.
     */
    private void getCustomerLog(String id,String type) {
        JSON.toJSONString(InspectionProcessUtil.mProcessCategorydataList);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        if (RxNetUtils.isAvailable(mContext)) {
            // Both onError and onResponse hide this dialog.
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_consensusInfo_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id",id)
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
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject resObj = JSON.parseObject(response);
                                    String resCode = resObj.getString("resCode");
                                    String resMsg = resObj.getString("resMsg");
                                    // resCode "0" stores the detail and navigates; "1" shows
                                    // resMsg and a login prompt; "2" only shows resMsg. Other
                                    // codes, empty bodies and invalid JSON are ignored.
                                    if ("0".equals(resCode)) {
                                        String jsStr = resObj.getString("obj");
                                        if (!TextUtils.isEmpty(jsStr) ) {
                                            // Must be set before gotoEditActivity, which puts it
                                            // into the intent.
                                            sentiMentEntity = JSON.parseObject(jsStr, SentiMentEntity.class);
                                            gotoEditActivity(type);
                                        }
                                    } else if ("1".equals(resCode)) {
                                        showToast(resMsg);
                                        showLoginDialog(mContext);
                                    } else if ("2".equals(resCode)) {
                                        showToast(resMsg);

                                    }
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Starts SentiMentAddActivity with mode senttype, the month record id mCurrDayId, and
     * sentiMentEntity serialized under "entity". It is null if no detail has been fetched yet.
     */
    private void gotoEditActivity(String senttype) {
        Intent intent = new Intent();
        intent.setClass(this, SentiMentAddActivity.class);
        intent.putExtra("senttype",senttype);
        intent.putExtra("id",mCurrDayId);

        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",sentiMentEntity);
        intent.putExtras(bundle);
        startActivity(intent);

    }


    /**
     * Requests the day list for one year and month and hands the newest valid response to
     * parseJsonString.
     */
    private void getData(int year,int month) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        final String username = SPUtils.getString("username", "");
        if (RxNetUtils.isAvailable(mContext)) {
            LogUtils.w("pageNo: " + pageNo);
            // If two quick month changes take seq 3 and 4, a reply for 3 that arrives later finds
            // mRequestSeq at 4, and onResponse returns before parsing.
            final int seq = ++mRequestSeq;
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_consensusInfo_monthAllDayList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("month", String.valueOf(month))
                    .addParams("year", String.valueOf(year))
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
                            if (seq != mRequestSeq) {
                                return;
                            }
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    parseJsonString(response);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Copies a month entity into screen state: current id, summary text, arrow visibility, bottom
     * button and day markers.
     */
    private void setData(SentiMentEntity jsObj) {
        mCurrDayId=  jsObj.getId();
        // The placeholder content hides the arrow; the same text in joblogcontent makes the
        // summary-row tap in onClick do nothing.
        if (TextUtils.equals(jsObj.getContent(),"暂无舆情") ){
            if(imgNext!=null){
                imgNext.setVisibility(View.GONE);
            }

        }else{
            if(imgNext!=null){
                imgNext.setVisibility(View.VISIBLE);
            }
        }
        if(joblogcontent!=null){
            joblogcontent.setText(jsObj.getContent());
        }
        // viewStatus "0" shows the add label and "1" the modify label; anything else, null
        // included, hides the button. onClick reads this label to choose its action.
        if("0".equals(jsObj.getViewStatus())){
            if(btnBottom!=null){
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText("添加舆情");
            }
        }else if("1".equals(jsObj.getViewStatus())){
            if(btnBottom!=null){
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText("修改");
            }
        }else{
            if(btnBottom!=null){
                btnBottom.setVisibility(View.GONE);
            }
        }


        TimeUtil.getDateWithFormat(jsObj.getDate(), "yyyy-MM-dd");
        schemes.clear();
        for(int i=0;i<jsObj.getDayInfoList().size();i++){
            String date = jsObj.getDayInfoList().get(i).getDate();
            // Each date must be three "-"-separated numeric parts, in year, month, day order; any
            // other form throws while parsing.
            String[] split = date.split("-");
            // Every marker shares one color and shows that day's key as its text.
            schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, jsObj.getDayInfoList().get(i).getKey()));
        }

        if (mCalendarView!=null){
            // Replaces the calendar's markers with this month's list.
            mCalendarView.setSchemeDate(schemes);
        }

    }


    @Override
    public void onYearChange(int year) {
        // Keeps the picker's preselected year in step with the year the calendar moved to.
        pvTime.setDate(TimeUtil.getCalendarByYear(year));
        LogUtils.d("123");
    }


    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {

        tvDateYear.setText(calendar.getYear() + "年");
        tvDateMonth.setText(calendar.getMonth() + "月");
        tvDateDay.setText(calendar.getDay() + "日");


        // schemes and dataList both hold only the loaded month
        if(schemes.size()>=calendar.getDay() && dataList.size()>=calendar.getDay()){
            // Reached only when both lists have at least day entries, so index day-1 is in range.
            // For example, day 31 with 30 entries leaves the summary and arrow unchanged.
            joblogcontent.setText(dataList.get(calendar.getDay()-1).getContent());
            // The arrow is shown when the day's marker text is empty and hidden when it has text.
            if(TextUtils.isEmpty(schemes.get(calendar.getDay() - 1).getScheme())){
                imgNext.setVisibility(View.VISIBLE);
            }else{
                imgNext.setVisibility(View.GONE);

            }

        }
        // Stored so that a tap on the month label opens the year layout at this year.
        mYear = calendar.getYear();
        tv_month.setText("▍ " + calendar.getMonth() + "月" + "日志信息：");

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Every month change sends a request. Only the response to the latest request fills
        // dataList.
        getData(year,month);
    }
}
