/*
 * Shows a month calendar of sentiment entries and loads that month's per-day list from the server.
 * It marks each day on the calendar and opens the add/edit screen. getData posts the year and
 * month, parseJsonString replaces dataList, and setData fills the content text, the bottom button
 * and the calendar markers. Day selection reads dataList and schemes at day-of-month minus one,
 * treating both lists as one entry per day in order from the 1st. Month changes and EventBus
 * refresh events both trigger a reload.
 */
package info.jalnoria.taurus.ui.activity.sentiment;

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
import info.jalnoria.taurus.ui.base.BaseActivity;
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
 * Implements the three calendar callbacks that initView registers on mCalendarView.
 */
public class SentimentMainActivity extends BaseActivity implements CalendarView.OnYearChangeListener, CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.include_head_title)
    TextView tvTitle;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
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

    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.joblogcontent)
    TextView joblogcontent;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.logcontent_info)
    RelativeLayout logcontentInfo;

    /**
     * Year that a tap on the month label opens in the year-select layout; it is set by the year
     * picker and by each date selection.
     */
    private int mYear;
    Unbinder unbinder;

    private boolean isFirstEntry = false;
    private String mDate = "";

    private int pageNo = 1;
    private boolean isLastPage = false;

    /**
     * Calendar markers that setData rebuilds, one per day-list entry in the same order;
     * onDateSelected reads them at day minus one.
     */
    protected List<Calendar> schemes = new ArrayList<>();
    /**
     * Per-day entries of the loaded month; each successful load replaces the list rather than
     * appending to it.
     */
    protected ArrayList<SentiMentEntity.DayInfoListBean> dataList = new ArrayList<>();

    private TimePickerView pvTime;

    /**
     * Builds pvTime here, before any click or onYearChange can use it. The EventBus registration
     * is paired with the unregister in onDestroy.
     */
    @Override
    protected void initView() {
        tvTitle.setText("舆情管理");
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setWeekStarWithMon();
        EventBus.getDefault().register(this);
        initTimePicker();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_sentiment);
    }

    @Override
    protected void initData() {
        // Loads the current month on start, taking year and month from today's date.
        getData(TimeUtil.getYear(new Date()), TimeUtil.getMon(new Date()));
    }

    @OnClick({R.id.include_head_goback
            , R.id.btn_bottom
            , R.id.logcontent_info
            , R.id.tv_date_year
            , R.id.tv_date_month
            , R.id.tv_date_year_ll
            , R.id.tv_totoday})
    void onClick(View v) {
        switch (v.getId()) {

            // The year label and its container both open the year-only picker.
            case R.id.tv_date_year_ll:
            case R.id.tv_date_year:
                pvTime.show();
                break;

            case R.id.tv_date_month:
                // The month label opens the calendar's year-select layout at mYear.
                mCalendarView.showYearSelectLayout(mYear);
                break;

            case R.id.tv_totoday:
                //今天
                mCalendarView.scrollToCurrent();
                break;

            case R.id.logcontent_info://下拉详细

                // Detail is fetched only when real content is shown, since "暂无舆情" marks an empty
                // day. The id is taken from dataList at the selected day minus one and sent with
                // mode "2".
                if (!"暂无舆情".equals(joblogcontent.getText().toString())) {
                    getCustomerLog(dataList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getId(), "2");
                }
                break;

            case R.id.btn_bottom://编辑按钮

                // The label, which setData sets from viewStatus, acts as the mode. "添加舆情" opens
                // the editor directly in mode "0"; any other label fetches the month record's
                // detail first and opens it in mode "1".
                if (btnBottom.getText().toString().equals("添加舆情")) {
                    gotoEditActivity("0");
                } else {
                    getCustomerLog(mCurrDayId, "1");
                }
                break;

            case R.id.include_head_goback:
                // Once the bound fields are nulled, imgNext is null and back does nothing.
                // Otherwise the screen finishes and runs the exit animation.
                if (imgNext != null) {
                    finish();
                    backOutAnimation();
                }
                break;
        }
    }

    /**
     * 拿到返回的详细信息后
     * 跳转到编辑界面
     *
     * @param senttype
     */
    private void gotoEditActivity(String senttype) {
        Intent intent = new Intent();
        intent.setClass(this, SentiMentAddActivity.class);
        intent.putExtra("senttype", senttype);
        // The id extra is always mCurrDayId, whatever id the detail request used.
        intent.putExtra("id", mCurrDayId);
        Bundle bundle = new Bundle();
        // Carries the last detail response. In the direct add path this is null if no detail
        // request has finished yet.
        bundle.putSerializable("entity", sentiMentEntity);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Detail record from the latest successful getCustomerLog response, passed on to the editor.
     */
    private SentiMentEntity sentiMentEntity;

    /**
     * 点开后为了详细内容而 网络请求
     *
     * @param senttype
     */
    private void getCustomerLog(String id, String senttype) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // When the network is unavailable, nothing happens: no dialog and no toast.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_inspection_consensusInfo_detail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Hiding the dialog before any parsing closes it even when the body is
                            // empty or not valid JSON.
                            hidePDialog();
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject object = JSON.parseObject(response);
                                    String resCode = object.getString("resCode");
                                    String resMsg = object.getString("resMsg");

                                    // "0" stores the detail and opens the editor; "1" shows the
                                    // message and a login dialog; "2" only shows the message.
                                    // Other codes, and an empty obj, leave the screen unchanged.
                                    if ("0".equals(resCode)) {
                                        String obj = object.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            sentiMentEntity = JSON.parseObject(obj, SentiMentEntity.class);

                                            gotoEditActivity(senttype);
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
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // The range runs from a fixed start day to today. Only year, month and day are set, so
        // both ends keep the current time of day.
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        startDate.set(2015, 0, 23);
        java.util.Calendar endDate = java.util.Calendar.getInstance();
        endDate.set(endDate.get(java.util.Calendar.YEAR), endDate.get(java.util.Calendar.MONTH), endDate.get(java.util.Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Setting mYear here means a later tap on the month label opens the year layout at
                // the picked year.
                mYear = Integer.valueOf(TimeUtil.getYearWithDate(date));
                tvDateYear.setText(TimeUtil.getYearWithDate(date));

                mCalendarView.scrollToYear(mYear);
                mCalendarView.update();
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        //弹出时间选择器默认显示时间
        pvTime.setDate(java.util.Calendar.getInstance());
    }

    /**
     * 创建自定义日历数据
     *
     * @param year
     * @param month
     * @param day
     * @param color
     * @param scheme
     * @return
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        // setData gives every marker the same fixed color and uses the entry's key as its scheme
        // text; onDateSelected tests that text for emptiness.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(scheme);
        return calendar;
    }

    private Calendar getJalnoriaDay(int year, int month, int day) {
        // Builds a day flagged with setJalnoriaDay(true), with no scheme text or color.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setJalnoriaDay(true);
        return calendar;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_SentiMent event) {
        // Delivered on the main thread, so it can touch views. It reloads the month of today's
        // date, not the month the calendar currently shows.
        if (event.isRefresh()) {
            getData(TimeUtil.getYear(new Date()), TimeUtil.getMon(new Date()));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching initView. EventBus would otherwise keep a
        // reference to the destroyed activity and keep delivering refresh events to it.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    private void parseJsonString(String response) {
        // Called only with a non-empty body that passed isGoodJson in getData.
        JSONObject object = JSON.parseObject(response);
        String resCode = object.getString("resCode");
        String resMsg = object.getString("resMsg");

        if ("0".equals(resCode)) {
            // If obj turns out empty, nothing refills the cleared list, so dataList stays empty
            // while the old markers and button remain.
            if (dataList != null && dataList.size() > 0) {
                dataList.clear();
            }

            String obj = object.getString("obj");
            if (!TextUtils.isEmpty(obj)) {
                SentiMentEntity sentiMentEntity = JSON.parseObject(obj, SentiMentEntity.class);
                // The field is replaced by the parsed list; entries are not copied into the
                // cleared one.
                dataList = (ArrayList<SentiMentEntity.DayInfoListBean>) sentiMentEntity.getDayInfoList();

                setData(sentiMentEntity);
            }

        } else {
            // Any code other than "0" shows the message and passes it to the server-error login
            // alert.
            showToast(resMsg);
            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
        }
    }

    /**
     * Id of the month record from the last load; it is used by the edit path and always sent as
     * the editor's id extra.
     */
    private String mCurrDayId;

    private void setData(SentiMentEntity sentiMentEntity) {
        // Runs from a network callback, which can arrive after unbind() has set the view fields to
        // null; that is why each view is null-checked.
        mCurrDayId = sentiMentEntity.getId();
        // The arrow shows only for real content, matching the placeholder test in onClick.
        if (TextUtils.equals(sentiMentEntity.getContent(), "暂无舆情")) {
            if (imgNext != null) {
                imgNext.setVisibility(View.GONE);
            }
        } else {
            if (imgNext != null) {
                imgNext.setVisibility(View.VISIBLE);
            }
        }

        if (joblogcontent != null) {
            joblogcontent.setText(sentiMentEntity.getContent());
        }

        //类型  0：显示添加按钮，  1：显示编辑按钮，  其他：不显示添加编辑按钮
        if ("0".equals(sentiMentEntity.getViewStatus())) {
            if (btnBottom != null) {
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText("添加舆情");//添加舆情
            }
        } else if ("1".equals(sentiMentEntity.getViewStatus())) {
            if (btnBottom != null) {
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText("修改");//编辑
            }
        } else {
            if (btnBottom != null) {
                btnBottom.setVisibility(View.GONE);
            }
        }

        String date = TimeUtil.getDateWithFormat(sentiMentEntity.getDate(), "yyyy-MM-dd");
        // Markers are rebuilt from scratch in list order, so schemes stays index-aligned with the
        // day list.
        schemes.clear();
        for (int i = 0; i < sentiMentEntity.getDayInfoList().size(); i++) {
            // Each date must split on '-' into three numeric parts, read as year, month and day.
            // Fewer parts throw ArrayIndexOutOfBoundsException, and a non-number throws
            // NumberFormatException.
            String[] day = sentiMentEntity.getDayInfoList().get(i).getDate().split("-");
            schemes.add(getSchemeCalendar(Integer.parseInt(day[0]),
                    Integer.parseInt(day[1]),
                    Integer.parseInt(day[2]),
                    0xFF13ADF0,
                    sentiMentEntity.getDayInfoList().get(i).getKey()));
        }

        if (mCalendarView != null) {
            mCalendarView.setSchemeDate(schemes);
        }
    }


    @Override
    protected void initListen() {

    }

    private void getData(int year, int month) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();

        String username = SPUtils.getString("username", "");
        // When offline, no request is sent and nothing is shown. There is no progress dialog;
        // errors are only logged and shown as a toast.
        if (RxNetUtils.isAvailable(mContext)) {
            LogUtils.w("pageNo: " + pageNo);
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_inspection_consensusInfo_monthAllDayList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("month", String.valueOf(month))
                    .addParams("year", String.valueOf(year))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());

                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response)) {
                                // Only a non-empty, valid JSON body reaches parseJsonString.
                                if (isGoodJson(response)) {
                                    parseJsonString(response);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onYearChange(int year) {
        // Keeps the year picker's default in step with the year the calendar scrolled to.
        pvTime.setDate(TimeUtil.getCalendarByYear(year));
        LogUtils.d("123");
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        tvDateYear.setText(calendar.getYear() + "年");
        tvDateMonth.setText(calendar.getMonth() + "月");
        tvDateDay.setText(calendar.getDay() + "日");
        // Labels update on every selection, but content and arrow change only when both lists
        // reach the selected day. For example, day 31 needs at least 31 entries in each list;
        // otherwise the previous content stays.
        if (dataList.size() >= calendar.getDay() && schemes.size() >= calendar.getDay()) {
            joblogcontent.setText(dataList.get(calendar.getDay() - 1).getContent());//具体内容

            // The arrow is shown when the day's marker has empty scheme text and hidden when it
            // has any.
            if (TextUtils.isEmpty(schemes.get(calendar.getDay() - 1).getScheme())) {
                imgNext.setVisibility(View.VISIBLE);
            } else {
                imgNext.setVisibility(View.GONE);
            }

        }
        // mYear follows the selection so the month label's year layout opens at this year.
        mYear = calendar.getYear();
        tv_month.setText("\u258D " + calendar.getMonth() + "月日志信息：");
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Each month swipe loads that month, which replaces dataList and rebuilds schemes.
        getData(year, month);
    }

}
