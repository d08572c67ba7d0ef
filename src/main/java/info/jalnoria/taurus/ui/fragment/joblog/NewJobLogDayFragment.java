/*
 * Shows a month calendar of work logs for one user, or of weekly reports when the "type" argument
 * is "week", and lets the user open, add or supplement the entry for a selected day. Each month
 * change posts the year and month to a month-list endpoint. parseJsonString then fills list or
 * mWeekList, and setData turns each entry into a marked Calendar in schemes. onDateSelected reads
 * the chosen day's entry at index day - 1 of that list, fills the summary row and decides whether
 * the bottom button is enabled and what it says. Tapping the summary or the button fetches one
 * entry's detail and opens a view or edit screen.
 */
package info.jalnoria.taurus.ui.fragment.joblog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import info.jalnoria.taurus.entity.dialyweekly.WeeklyListEntity;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;
import info.jalnoria.taurus.entity.joblog.NewJobLogEntity;
import info.jalnoria.taurus.entity.joblog.OneMonthJournalEntity;
import info.jalnoria.taurus.entity.joblog.OneMonthWeekEntity;
import info.jalnoria.taurus.event.Event_Refresh_CalendarJoblog;
import info.jalnoria.taurus.ui.activity.dialyweekly.WeeklyActivity;
import info.jalnoria.taurus.ui.activity.dialyweekly.WeeklyStatusDetilActivity;
import info.jalnoria.taurus.ui.activity.dialyweekly.WeeklyStatusDetilNewActivity;
import info.jalnoria.taurus.ui.activity.job_log.CustomerLogActivity;
import info.jalnoria.taurus.ui.activity.job_log.JoblogCheckActivity;
import info.jalnoria.taurus.ui.activity.job_log.NewJoblogActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.DateUtils;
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
 * Acts as its own listener for year, date and month changes of the CalendarView, so loading and
 * selection logic runs from those callbacks.
 */
public class NewJobLogDayFragment extends BaseFragment implements CalendarView.OnYearChangeListener,
        CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_date_year)
    TextView tvDateYear;
    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R.id.tv_date_day)
    TextView tvDateDay;
    @BindView(R.id.tv_totoday)
    TextView tvTotoday;
    @BindView(R.id.tv_month)
    TextView tv_month;

    private String mDate = "";
    private int pageNo = 1;
    private boolean isLastPage = false;
    protected float[] mValues = new float[]{25.14f, 74.86f};
    protected float[] mValues2 = new float[]{35.2f, 64.8f};
    /**
     * Markers handed to the CalendarView. The list is rebuilt from scratch on every month response
     * with one marker per entry, so onDateSelected compares its size with the selected day.
     */
    protected List<com.haibin.calendarview.Calendar> schemes = new ArrayList<>();
    /**
     * Daily log entries of the loaded month; position day - 1 is read as that day's entry, so
     * selecting day 15 reads index 14.
     */
    protected ArrayList<OneMonthJournalEntity.ListBean> list = new ArrayList<>();
    /**
     * Current-week data from the last weekly month response, forwarded to WeeklyActivity when
     * present.
     */
    private OneMonthWeekEntity.ThisWeekList thisWeekList;
    /**
     * Weekly counterpart of list, indexed the same way by day - 1.
     */
    protected ArrayList<OneMonthWeekEntity.ListBean> mWeekList = new ArrayList<>();

    @BindView(R.id.joblogcontent)
    TextView joblogcontent;
    @BindView(R.id.logcontent_info)
    RelativeLayout logcontentInfo;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.img_next)
    ImageView imgNext;
    /**
     * "week" selects weekly report mode and any other value runs the daily log branches. Only
     * "day" also gets its own button labels on date selection.
     */
    private String mType;
    /**
     * Parsed from the same detail response as oldJobLogentity. This form is used when it carries
     * inspection or extension data.
     */
    private NewJobLogEntity newJobLogEntity;
    private JoblogEntity oldJobLogentity;

    /**
     * Last fetched weekly report detail. gotoWeeklyDetailActivity reads it from here instead of
     * taking a parameter.
     */
    private WeeklyListEntity newWeeklyEntity;
    /**
     * Sent as the "flg" extra to both weekly detail screens.
     */
    private static final int flags_weeklyList = 3;
    private NewJobLogEntity.InspectionProcessBean mInspectionProcess;
    private List<NewJobLogEntity.JournalExListBean> journalExListBean;
    /**
     * User whose records are requested. initData falls back to the logged-in user's id when no
     * target was given.
     */
    private String mUserId;
    private boolean mShowBottom = true;
    /**
     * Year shown in the header. Updated on date selection and by the year picker, and passed to
     * the year selector.
     */
    private int mYear;
    /**
     * Month last reported by onMonthChange; the year picker scrolls to this month in the chosen
     * year.
     */
    private int mMonth;
    private TimePickerView pvTime;
    /**
     * Selected date as text, sent as the "inputDate" extra to the add and edit screens;
     * onDateSelected builds its format.
     */
    private String mTodayDate;
    /**
     * 当前选中日期的日志或周报ID
     */
    private String mCurrDayId;
    private boolean isFirstEntry = false;

    /**
     * Reads the arguments written by getInstance, wires the calendar callbacks and sets the button
     * text and the calendar's weekly mode. The EventBus registration here is paired with the
     * unregister in onDestroy, and EventBus rejects registering the same instance twice.
     */
    @Override
    protected void initView() {
        mType = getArguments().getString("type");
        mUserId = getArguments().getString("targetuserid");
        EventBus.getDefault().register(this);
        mShowBottom = getArguments().getBoolean("showbottom");
        if (!mShowBottom) {
            btnBottom.setVisibility(View.GONE);
        }
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setWeekStarWithMon();
        mCalendarView.setNotCurrMonthClickable(true);
        // Must run before any click on the year fields, because those clicks call pvTime.show().
        initTimePicker();
        if ("week".equals(mType)) {
            btnBottom.setText("新增周报");
            mCalendarView.setWeeklyReport(true);
        } else {
            btnBottom.setText("新增日志");
        }
    }

    /**
     * Runs only when no target user was passed. It then uses the logged-in user's own id and
     * copies their own name and avatar to the weekly_check keys.
     */
    @Override
    protected void initData() {
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = SPUtils.getString("userId", "");

            // 保存周报录入人名称以及头像，这里使用自己的
            String tname = SPUtils.getString("tName", "");
            String avatarUrl = SPUtils.getString("avatarUrl", "");
            SPUtils.putString("weekly_checkName", tname);
            SPUtils.putString("weekly_checkAvatarUrl", avatarUrl);
        }

    }

    /**
     * Factory that packs the mode, the button visibility and the target user into the arguments
     * read back in initView.
     */
    public static NewJobLogDayFragment getInstance(String type, boolean showbottom, String targetuserid) {
        NewJobLogDayFragment mFragment = new NewJobLogDayFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("type", type);
        mBundle.putString("targetuserid", targetuserid);
        mBundle.putBoolean("showbottom", showbottom);
        mFragment.setArguments(mBundle);
        return mFragment;
    }


    @OnClick({R.id.logcontent_info, R.id.tv_date_year_ll, R.id.tv_date_month, R.id.tv_totoday, R.id.tv_date_year, R.id.btn_bottom})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date_year:
            case R.id.tv_date_year_ll:
                pvTime.show();
                break;
            case R.id.tv_date_month:
                // Opens the calendar's year selector positioned at mYear.
                mCalendarView.showYearSelectLayout(mYear);
                break;
            case R.id.tv_totoday:
                mCalendarView.scrollToCurrent();
                // Grey marks the link as idle; onDateSelected turns it black again when any other
                // date is selected.
                tvTotoday.setTextColor(context.getResources().getColor(R.color.text_color_grey));
                break;
            case R.id.logcontent_info:
                if ("week".equals(mType)) {
                    // The size check keeps day - 1 inside the loaded list. A day whose title is
                    // the placeholder "暂无数据" has no entry to open. Type 0 makes the response
                    // handler open the view screen.
                    if (mWeekList != null && mWeekList.size() > (mCalendarView.getSelectedCalendar().getDay() - 1) && !TextUtils.equals(mWeekList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getTitle(), "暂无数据")) {
                        getCustomerWeekLog(mWeekList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getId(), 0);
                    }
                } else {
                    // Same day - 1 lookup and size check as the week branch, so a partly
                    // loaded month cannot index past the end.
                    if (list != null && mCalendarView != null && list.size() > (mCalendarView.getSelectedCalendar().getDay() - 1) && !TextUtils.equals(list.get(mCalendarView.getSelectedCalendar().getDay() - 1).getTitle(), "暂无数据")) {
                        getCustomerLog(list.get(mCalendarView.getSelectedCalendar().getDay() - 1).getId(), 0);
                    }
                }
                break;
            case R.id.btn_bottom:
                // A "补充" label, set for an existing daily log, fetches the selected entry with
                // type 1 so it opens for editing. Without a stored id nothing happens. Any other
                // label falls through to creating a record.
                if (btnBottom.getText().toString().equals("补充")) {
                    if (mCurrDayId != null) {
                        if ("week".equals(mType)) {
                            getCustomerWeekLog(mCurrDayId, 1);
                        } else {
                            getCustomerLog(mCurrDayId, 1);
                        }
                    }
                    return;
                }
                // Weekly mode opens WeeklyActivity directly, also under the "修改" label. Daily mode
                // opens NewJoblogActivity for the selected date.
                if ("week".equals(mType)) {
                    gotoWeekAddActivity();
                } else {
                    Intent intent = new Intent(context, NewJoblogActivity.class);
                    intent.putExtra("inputDate", mTodayDate);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds one marker from the year, month and day parsed from an entry's date, an ARGB color
     * and the text drawn as its scheme.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Flags every marker in schemes that has the same year, month and day as a day without a
     * record. setData calls it right after adding that day's marker, so the search finds it.
     */
    private void setJalnoriaDay(int year, int month, int day) {
        Calendar jalnoria_calendar = new Calendar();
        jalnoria_calendar.setYear(year);
        jalnoria_calendar.setMonth(month);
        jalnoria_calendar.setDay(day);
        jalnoria_calendar.setWeekLogEmptyDay(true);
        for (Calendar scheme : schemes) {
            if (scheme.getYear() == year && scheme.getMonth() == month && scheme.getDay() == day) {
                scheme.setWeekLogEmptyDay(true);
            }
        }
    }

    /**
     * Builds the year-only picker, limited at the top to today. Choosing a year scrolls the
     * calendar to that year, keeping mMonth and the current day, and refreshes it.
     */
    private void initTimePicker() {
        //时间选择器
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        startDate.set(2015, 0, 23);
        java.util.Calendar endDate = java.util.Calendar.getInstance();
        // The upper bound is today's year, month and date, so later years cannot be picked.
        endDate.set(endDate.get(java.util.Calendar.YEAR), endDate.get(java.util.Calendar.MONTH), endDate.get(java.util.Calendar.DATE));
        pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // TimeUtil.getYearWithDate returns the year as text. It is parsed for mYear and
                // shown unchanged in the header.
                mYear = Integer.valueOf(TimeUtil.getYearWithDate(date));
                tvDateYear.setText(TimeUtil.getYearWithDate(date));
                mCalendarView.scrollToCalendar(mYear, mMonth, mCalendarView.getCurDay());
                mCalendarView.update();
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime.setDate(java.util.Calendar.getInstance());//默认选中当前时间
    }

    /**
     * Reloads the month of today's date, not the month on display. It runs on the main thread
     * because setData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_CalendarJoblog refresh) {
        if (refresh.isRefresh()) {
            if (mType.equals("week")) {
                getData(TimeUtil.getYear(new Date()), TimeUtil.getMon(new Date()), Constants.one_month_reportweek);
            } else {
                getData(TimeUtil.getYear(new Date()), TimeUtil.getMon(new Date()), Constants.one_month_journal);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in initView so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles a month list response. resCode "0" with a non-empty obj replaces list or mWeekList
     * by mode and rebuilds the markers. "1" shows the message and sends the user back to login.
     * Any other code only shows the message. An empty obj leaves the previous month's data in
     * place.
     */
    private void parseJsonString(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        String resCode = jsonObject.getString("resCode");
        String resMsg = jsonObject.getString("resMsg");
        if ("0".equals(resCode)) {
            String obj = jsonObject.getString("obj");

            if (!TextUtils.isEmpty(obj)) {
                if (mType.equals("week")) {
                    OneMonthWeekEntity weekentity = JSON.parseObject(obj, OneMonthWeekEntity.class);
                    // The field is replaced before setData runs, since setData and later date
                    // selections read the field rather than the entity.
                    mWeekList = (ArrayList<OneMonthWeekEntity.ListBean>) weekentity.getList();
                    setData(null, weekentity);
                } else {
                    OneMonthJournalEntity journalentity = JSON.parseObject(obj, OneMonthJournalEntity.class);
                    list = (ArrayList<OneMonthJournalEntity.ListBean>) journalentity.getList();
                    setData(journalentity, null);
                }
            }


        } else if ("1".equals(resCode)) {
            showToast(resMsg);
            VerificateFailedUtil.alertServerError2Login(context, resMsg);
        } else {
            showToast(resMsg);
        }
    }

    /***
     * 请求服务器当月的日志列表
     * @year 年
     * @month 月
     * @url 请求地址
     */
    private void getData(int year, int month, String url) {
        String username = SPUtils.getString("username", "");
        if (RxNetUtils.isAvailable(context)) {
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("userId", mUserId)
                    .addParams("month", String.valueOf(month))
                    .addParams("year", String.valueOf(year))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the previous month's markers stay and only the exception message
                    // is shown.
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    Log.i("rizhiTest", response);
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            parseJsonString(response);
                        }
                    }
                }
            });
        }

    }

    /***
     * 请求服务器单个周报详情
     * @id 周报ID
     */
    private void getCustomerWeekLog(String id, final int type) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(context)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.report_get)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", id)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("rizhiTest", response);
                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String obj = jsonObject.getString("obj");

                                if (!TextUtils.isEmpty(obj)) {
                                    newWeeklyEntity = JSON.parseObject(obj, WeeklyListEntity.class);
                                    if (type == 0) {
                                        gotoWeeklyDetailActivity();
                                    } else {
                                        gotoWeekAddActivity();
                                    }

                                }
                            } else if ("1".equals(resCode)) {
                                VerificateFailedUtil.alertServerError2Login(context, resMsg);
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        }

    }

    /***
     * 请求服务器单个工作日志详情
     * @param logid 日志ID
     */
    private void getCustomerLog(final String logid, final int type) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(context)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.job_get)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", logid)
                    .build().execute(new StringCallback() {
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
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String obj = jsonObject.getString("obj");

                                if (!TextUtils.isEmpty(obj)) {
                                    // The same obj is parsed into both entity forms. The new
                                    // form's inspection process and extension list later decide
                                    // which form a view screen receives.
                                    newJobLogEntity = JSON.parseObject(obj, NewJobLogEntity.class);
                                    oldJobLogentity = JSON.parseObject(obj, JoblogEntity.class);
                                    mInspectionProcess = newJobLogEntity.getInspectionProcess();
                                    journalExListBean = newJobLogEntity.getJournalExList();
                                    if (type == 0) {
                                        // logid is passed on because the old-form screen receives
                                        // it as a separate extra.
                                        gotoJobLogActivity(logid);
                                    } else {
                                        gotoJobEditActivity();
                                    }

                                }
                            } else if ("1".equals(resCode)) {
                                showLoginDialog(context);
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
     * Opens NewJoblogActivity with the old-form entity and the selected date. It relies on
     * getCustomerLog having just filled oldJobLogentity.
     */
    private void gotoJobEditActivity() {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("entity", oldJobLogentity);

        Intent intent = new Intent(context, NewJoblogActivity.class);
        intent.putExtra("inputDate", mTodayDate);
        intent.putExtras(mBundle);
        startActivity(intent);

    }

    /**
     * thisWeekList is attached only after a weekly month response supplied it; the selected date
     * is sent either way.
     */
    private void gotoWeekAddActivity() {
        Intent intent = new Intent(context, WeeklyActivity.class);
        if (thisWeekList != null) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("thisweeklist", thisWeekList);
            intent.putExtras(mBundle);

            intent.putExtra("inputDate", mTodayDate);
        } else {
            intent.putExtra("inputDate", mTodayDate);
        }
        startActivity(intent);
    }

    /**
     * newWorkType 0 goes to WeeklyStatusDetilActivity and any other value to
     * WeeklyStatusDetilNewActivity. Both receive the same entity and flag.
     */
    private void gotoWeeklyDetailActivity() {
        if (newWeeklyEntity.getNewWorkType() == 0) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, WeeklyStatusDetilActivity.class);
            bundle.putSerializable("entity", newWeeklyEntity);
            intent.putExtra("flg", flags_weeklyList);
            intent.putExtras(bundle);
            startActivity(intent);
            enterBeginAnimation();

        } else {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, WeeklyStatusDetilNewActivity.class);
            bundle.putSerializable("entity", newWeeklyEntity);
            intent.putExtra("flg", flags_weeklyList);
            intent.putExtras(bundle);
            startActivity(intent);
            enterBeginAnimation();
        }
    }

    /**
     * 进入后台工作日志详情页
     */
    private void gotoJobLogActivity(String logId) {
        Bundle mBundle = new Bundle();
        if (mInspectionProcess != null || journalExListBean != null) {
            mBundle.putSerializable("entity", newJobLogEntity);
            enterNextActivityTranAnim(CustomerLogActivity.class, mBundle);
        } else {
            mBundle.putSerializable("entity", oldJobLogentity);
            mBundle.putString("logId", logId);
            enterNextActivityTranAnim(JoblogCheckActivity.class, mBundle);

        }


    }

    /**
     * Applies one month response; the argument that matches mode is the one read. It sets
     * mCurrDayId to the month entity's id, shows the arrow only when the current record has an id,
     * sets the button label and turns each entry into a marker. View fields are null-checked
     * because a response can arrive after onDestroyView, when ButterKnife has cleared them.
     */
    private void setData(OneMonthJournalEntity oneMonthJournalEntity, OneMonthWeekEntity oneMonthWeekEntity) {
        schemes.clear();
        if ("week".equals(mType)) {
            mCurrDayId = oneMonthWeekEntity.getId();
            if (TextUtils.isEmpty(oneMonthWeekEntity.getReportWeek().getId())) {
                if (imgNext != null)
                    imgNext.setVisibility(View.GONE);
            } else {
                if (imgNext != null)
                    imgNext.setVisibility(View.VISIBLE);
            }
            thisWeekList = oneMonthWeekEntity.getThisWeekList();
            if (btnBottom != null) {
                if (TextUtils.isEmpty(oneMonthWeekEntity.getId())) {
                    btnBottom.setText("新增周报");
                } else {
                    btnBottom.setText("修改");
                }
            }

            if (joblogcontent != null)
                joblogcontent.setText(oneMonthWeekEntity.getReportWeek().getTitle());
            // Each date is split on "-" into year, month and day; a date ending in -03-07 gives
            // month 3 and day 7, since Integer.parseInt drops leading zeros. An entry without an
            // id shows its key and is flagged empty. A count of 0 also shows the key. Any other
            // count is shown as the marker text.
            for (int i = 0; i < mWeekList.size(); i++) {
                String date = mWeekList.get(i).getDate();
                String[] split = date.split("-");
                if (TextUtils.isEmpty(mWeekList.get(i).getId())) {
                    schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, mWeekList.get(i).getKey()));
                    setJalnoriaDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                } else if (mWeekList.get(i).getCount() == 0) {
                    schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, mWeekList.get(i).getKey()));
                } else {
                    //单存状态类型表示
                    schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, String.valueOf(mWeekList.get(i).getCount())));
                }

            }
        } else {
            // 设置日志，标记小圆点
            mCurrDayId = oneMonthJournalEntity.getId();
            if (imgNext != null) {
                if (TextUtils.isEmpty(oneMonthJournalEntity.getJournal().getId())) {
                    imgNext.setVisibility(View.GONE);
                } else {
                    imgNext.setVisibility(View.VISIBLE);
                }
            }
            if (mCalendarView!=null&&joblogcontent!=null){
                // Only the daily branch refreshes the summary from the selected day's entry, using
                // the same bounds check as onClick.
                if (list!=null && list.size()>(mCalendarView.getSelectedCalendar().getDay() - 1)) {
                    joblogcontent.setText(list.get(mCalendarView.getSelectedCalendar().getDay() - 1).getTitle());
                }

            }

            if (btnBottom!=null){
                if (TextUtils.isEmpty(oneMonthJournalEntity.getId())) {
                    btnBottom.setText("新增日志");
                } else {
                    btnBottom.setText("补充");
                }
            }


            for (int i = 0; i < list.size(); i++) {
                String date = list.get(i).getDate();
                String[] split = date.split("-");
                if (TextUtils.isEmpty(list.get(i).getId())) {
                    schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, list.get(i).getKey()));
                    setJalnoriaDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                } else if (list.get(i).getCount() == 0) {
                    schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, list.get(i).getKey()));
                } else {
                    //单存状态类型表示
                    schemes.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), 0xFF13ACF0, String.valueOf(list.get(i).getCount())));
                }

            }
        }
        if (mCalendarView != null)
            mCalendarView.setSchemeDate(schemes);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Year changes only log; month data is loaded from onMonthChange.
     */
    @Override
    public void onYearChange(int year) {
        LogUtils.d("123");
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Only the month is zero-padded: month 3, day 5 gives year-03-5, and month 11, day 5 gives
        // year-11-5.
        mTodayDate = calendar.getMonth() < 10 ? calendar.getYear() + "-0" + calendar.getMonth() + "-" + calendar.getDay() : calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();

        tvDateYear.setText(calendar.getYear() + "年");
        tvDateMonth.setText(calendar.getMonth() + "月");
        tvDateDay.setText(calendar.getDay() + "日");
        // The full date is compared, so any date other than today turns the "today" link black.
        if (calendar.getDay() != mCalendarView.getCurDay() || calendar.getMonth() != mCalendarView.getCurMonth() || calendar.getYear() != mCalendarView.getCurYear()) {
            tvTotoday.setTextColor(context.getResources().getColor(R.color.text_color_black));
        }
        mYear = calendar.getYear();

        tv_month.setText("▍ " + calendar.getMonth() + "月日志信息：");

        // schemes holds one marker per list entry, so this guard stands in for the list length.
        // With 30 markers, selecting day 31 skips the whole block and leaves the button unchanged.
        if (schemes.size() >= calendar.getDay()) {
            boolean iscurDaySelect = false;
            boolean isReadOnly = false;
            if (mType.equals("week")) {
                joblogcontent.setText(mWeekList.get(calendar.getDay() - 1).getTitle());
                if (mWeekList.size() <= 0 || TextUtils.equals(mWeekList.get(calendar.getDay() - 1).getTitle(), "暂无数据")) {
                    iscurDaySelect = false;
                    imgNext.setVisibility(View.GONE);
                } else {
                    iscurDaySelect = true;
                    imgNext.setVisibility(View.VISIBLE);
                }
            } else {
                joblogcontent.setText(list.get(calendar.getDay() - 1).getTitle());
                if (list.size() <= 0 || TextUtils.equals(list.get(calendar.getDay() - 1).getTitle(), "暂无数据")) {
                    iscurDaySelect = false;
                    imgNext.setVisibility(View.GONE);
                } else {
                    iscurDaySelect = true;
                    imgNext.setVisibility(View.VISIBLE);
                }
            }

            /**
             * type 为 week ，选择周报
             */
            if (mType.equals("week")) {
                String username = SPUtils.getString("username", "");
                java.util.Calendar selectData = java.util.Calendar.getInstance();
                selectData.set((calendar.getYear()), calendar.getMonth()- 1, calendar.getDay());
                Date currDate1 = new Date();
                // The button can be enabled only when both TimeUtil comparisons hold. The first
                // compares the getFrontDay result for 7 days with the selected date, and the
                // second compares the selected date with now.
                boolean compareTwoTime = TimeUtil.compareTwoTime(DateUtils.getFrontDay(currDate1, 7), selectData.getTime());
                boolean compareTwoTime2 = TimeUtil.compareTwoTime(selectData.getTime(), currDate1);
                isReadOnly = compareTwoTime && compareTwoTime2;
                mCurrDayId = mWeekList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getId();
            } else {
                java.util.Calendar selectData = java.util.Calendar.getInstance();
                selectData.set((calendar.getYear()), calendar.getMonth() - 1, calendar.getDay());
                Date currDate1 = new Date();
                // Same two checks as the weekly branch, but getFrontDay is given 3 days instead of
                // 7.
                boolean compareTwoTime = TimeUtil.compareTwoTime(DateUtils.getFrontDay(currDate1, 3), selectData.getTime());
                boolean compareTwoTime2 = TimeUtil.compareTwoTime(selectData.getTime(), currDate1);
                isReadOnly = compareTwoTime && compareTwoTime2;
                mCurrDayId = list.get(mCalendarView.getSelectedCalendar().getDay() - 1).getId();
            }

            // Besides the two comparisons, the selected date must be in the current year and not
            // in a later month than the current one.
            if (isReadOnly && (mCalendarView.getCurMonth() >= calendar.getMonth()) && (mCalendarView.getCurYear() == calendar.getYear())) {
                btnBottom.setBackgroundColor(0xFF38ADFF);
                btnBottom.setEnabled(true);

                if (mType.equals("week")) {
                    if (iscurDaySelect) {  //有
                        btnBottom.setText("修改");//周报的时候显示修改
                    } else {
                        btnBottom.setText("新增周报");//周报的时候显示新增
                    }
                } else if (mType.equals("day")) {
                    if (iscurDaySelect) {  //有
                        btnBottom.setText("补充");//日报的时候显示补充
                    } else {
                        btnBottom.setText("新增日报");
                    }
                }
            } else {
                // Disabled dates get a grey background, so no add or edit can start from them.
                btnBottom.setEnabled(false);
                btnBottom.setBackgroundColor(0xFFD2D2D2);
            }
        }


    }

    @Override
    public void onMonthChange(int year, final int month) {
        mMonth = month;
        if (mType.equals("week")) {
            getData(year, month, Constants.one_month_reportweek);
        } else {
            getData(year, month, Constants.one_month_journal);
        }

    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_new_job_day;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
