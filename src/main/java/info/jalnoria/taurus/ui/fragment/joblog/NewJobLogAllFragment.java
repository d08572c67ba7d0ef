/*
 * Shows a month calendar of one user's daily logs and weekly reports and lets the user open a
 * day's log, open a week's report or start a new one. A month change calls getData, whose response
 * goes through parseJsonString into setData; setData replaces mAllList, rebuilds the calendar
 * markers and fetches the selected day's full log through getCustomerLog. Selecting a date fills
 * the text panels from mAllList and fetches that day's log again. A tap on the log panel polls
 * isLoadingData and the two log entities until that fetch has filled them. mAllList is read at
 * index day-of-month minus one throughout, and the arguments from getInstance set the mode, the
 * target user and whether the bottom button shows.
 */
package info.jalnoria.taurus.ui.fragment.joblog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import info.jalnoria.taurus.entity.joblog.OneMonthAllEntity;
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
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own year, date-selection and month-change listener; initView registers it
 * for all three on the calendar view.
 */
public class NewJobLogAllFragment extends BaseFragment implements CalendarView.OnYearChangeListener,
		CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener {
	@BindView(R.id.tv_totoday)
	TextView tvTotoday;
	@BindView(R.id.tv_month)
	TextView tv_month;
	@BindView(R.id.tv_date_year)
	TextView tvDateYear;
	@BindView(R.id.tv_date_month)
	TextView tvDateMonth;
	@BindView(R.id.tv_date_day)
	TextView tvDateDay;
	@BindView(R.id.calendarView)
	CalendarView mCalendarView;
	@BindView(R.id.my_avatar_img)
	ImageView mImg_head;
	@BindView(R.id.my_avatar_img_week)
	ImageView mImg_head_week;
	@BindView(R.id.btn_bottom)
	Button btnBottom;
	@BindView(R.id.logcontent_info)
	RelativeLayout logcontentInfo;
	// 是否为第一次进入日志
	private boolean isFirstEntry = false;
	// 选择的日期
	private String mDate = "";
	// 当前的年份
	private int mYear;
	//当前的月份
	private int mMonth;
	// 单天日志文本
	@BindView(R.id.joblogcontent)
	TextView joblogcontent;
	// 单周日志文本
	@BindView(R.id.joblogweekcontent)
	TextView joblogweekcontent;
	private int pageNo = 1;
	private boolean isLastPage = false;
	protected float[] mValues = new float[]{25.14f, 74.86f};
	protected float[] mValues2 = new float[]{35.20f, 64.80f};
	/**
	 * Markers handed to setSchemeDate; setData clears and rebuilds them for each month response.
	 */
	protected List<Calendar> schemes = new ArrayList<>();
	protected ArrayList<OneMonthJournalEntity.ListBean> list = new ArrayList<>();
	/**
	 * One server entry per day of the displayed month, replaced on each successful month response;
	 * code reads it at index day minus one, so day 15 maps to index 14.
	 */
	protected ArrayList<OneMonthAllEntity.ListBean> mAllList = new ArrayList<>();
	Unbinder unbinder;
	/**
	 * When this equals "week", it changes the bottom button's label, switches the calendar into
	 * weekly-report mode and makes the edit branch fetch a weekly report instead of a daily log.
	 */
	private String mType;
	/**
	 * Sent as userId with the month request; initData falls back to the stored own user id when
	 * the arguments carry none.
	 */
	private String mUserId;
	/**
	 * Both entities are parsed from the same response object in getCustomerLog and are set to null
	 * before each day fetch, so both being null means the selected day's log has not arrived.
	 */
	private NewJobLogEntity newJobLogEntity;
	private JoblogEntity oldJobLogentity;
	private TimePickerView pvTime;
	/**
	 * Overwritten in initView by the "showbottom" argument; Bundle.getBoolean returns false for a
	 * missing key, which hides the button.
	 */
	private boolean mShowBottom = true;
	/**
	 * True while a day-log request started by setData or onDateSelected is pending; both callbacks
	 * of getCustomerLog reset it, which ends the panel's polling loop.
	 */
	private boolean isLoadingData = false;
	/**
	 * Carries the log panel's polling runnable; onDestroyView removes anything still pending.
	 */
	private Handler myhandle = new Handler();
	/**
	 * Journal id of the month response's backItem; the bottom button's edit branch fetches this
	 * entry.
	 */
	private String mCurrDayId;
	@BindView(R.id.img_next)
	ImageView imgNext;
	/**
	 * If either this or mInspectionProcess is non-null, gotoJobLogActivity opens
	 * CustomerLogActivity instead of JoblogCheckActivity.
	 */
	private List<NewJobLogEntity.JournalExListBean> journalExListBean;
	private NewJobLogEntity.InspectionProcessBean mInspectionProcess;

	@Override
	protected void initView() {
		// getArguments() is dereferenced directly, so the fragment must be created through
		// getInstance or otherwise be given arguments.
		mType = getArguments().getString("type");
		mUserId = getArguments().getString("targetuserid");
		// Paired with the unregister in onDestroy, not in onDestroyView, so the subscription
		// outlives the view.
		EventBus.getDefault().register(this);
		mShowBottom = getArguments().getBoolean("showbottom");
		if (!mShowBottom) {
			btnBottom.setVisibility(View.GONE);
		}

		mCalendarView.setOnDateSelectedListener(this);
		mCalendarView.setOnYearChangeListener(this);
		mCalendarView.setOnMonthChangeListener(this);
		// The week starts on Monday, and days shown from the neighbouring months can be selected.
		mCalendarView.setWeekStarWithMon();
		mCalendarView.setNotCurrMonthClickable(true);
		initTimePicker();
		if ("week".equals(mType)) {
			btnBottom.setText("新增周报");
			mCalendarView.setWeeklyReport(true);
		} else {
			btnBottom.setText("新增日志");
		}
		initHeadInfo();
	}

	private void initHeadInfo() {
		// Draws the two panel icons as circular text drawables in the theme colour, built from
		// fixed labels passed through StringCutLast2.
		Drawable avatar_legend_1 = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult("日志"), R.color.theme_color, R.color.white);
		mImg_head.setImageDrawable(avatar_legend_1);
		Drawable avatar_legend_2 = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult("周报"), R.color.theme_color, R.color.white);
		mImg_head_week.setImageDrawable(avatar_legend_2);
	}

	@Override
	protected void initData() {
		// With no target user, the fragment shows the signed-in user's own logs and copies the
		// stored name and avatar URL under the weekly_check keys.
		if (TextUtils.isEmpty(mUserId)) {
			mUserId = SPUtils.getString("userId", "");
			String sName = SPUtils.getString("tName", "");
			String sImg = SPUtils.getString("avatarUrl", "");
			SPUtils.putString("weekly_checkName", sName);
			SPUtils.putString("weekly_checkAvatarUrl", sImg);
		}
	}

	@Override
	protected int getRootViewId() {
		return R.layout.fragment_new_job_all;
	}

	/**
	 * Packs the mode, target user id and button flag that initView reads back.
	 */
	public static NewJobLogAllFragment getInstance(String type, boolean isShowBottom, String targetUserId) {
		NewJobLogAllFragment newJobLogAllFragment = new NewJobLogAllFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		bundle.putString("targetuserid", targetUserId);
		bundle.putBoolean("showbottom", isShowBottom);
		newJobLogAllFragment.setArguments(bundle);
		return newJobLogAllFragment;
	}


	@Override
	protected void initListener() {

	}

	@OnClick({R.id.btn_bottom, R.id.logcontent_info, R.id.logweekcontent_info, R.id.tv_totoday, R.id.tv_date_month, R.id.tv_date_year, R.id.tv_date_year_ll})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_bottom:
				// The branch follows the button's current label. "修改" fetches the current day's
				// entry again with isEdit 1, so a weekly fetch then opens WeeklyActivity. Any
				// other label opens the matching creation screen.
				if (btnBottom.getText().toString().equals("修改")) {
					if (mCurrDayId != null) {
						if ("week".equals(mType)) {
							getCustomerWeekLog(mCurrDayId, 1);
						} else {
							getCustomerLog(mCurrDayId, 1);
						}
					}
				} else {
					// 新增日志、周报
					if ("week".equals(mType)) {
						startActivity(WeeklyActivity.class);
					} else {
						startActivity(NewJoblogActivity.class);
					}
				}
				break;

			// The year field and its container both open the year-only time picker.
			case R.id.tv_date_year:
			case R.id.tv_date_year_ll:
				pvTime.show();
				break;

			case R.id.tv_date_month:
				// Opens the calendar's own year selection for the year stored from the last
				// selected date or picker choice.
				mCalendarView.showYearSelectLayout(mYear);
				break;

			case R.id.logcontent_info:
				// Both log entities are cleared before each day's fetch, so while that fetch is
				// pending this re-posts every 100 ms until getCustomerLog has parsed the selected
				// day's entry. Only then does it open the viewer, reading the journal id at index day - 1.
				myhandle.postDelayed(new Runnable() {
					@Override
					public void run() {
						// When nothing has loaded and no fetch is pending, for example a day with
						// the placeholder title or a failed request, the loop stops without
						// opening anything.
						if (newJobLogEntity == null && oldJobLogentity == null) {
							if (isLoadingData) {
								myhandle.postDelayed(this, 100);
							}
						} else {
							gotoJobLogActivity(mAllList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getJournalId());
						}
					}
				}, 100);
				break;

			case R.id.logweekcontent_info:
				// The week report opens only if mAllList covers the selected day and its week
				// title is not the placeholder; selecting day 31 against 30 entries does nothing.
				// isEdit 0 routes the result to the detail screen.
				if (mAllList != null && mAllList.size() > 0 && mAllList.size() >= mCalendarView.getSelectedCalendar().getDay() &&
						!TextUtils.equals(mAllList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getWeekTitle(), "暂无数据")) {
					getCustomerWeekLog(mAllList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getWeekId(), 0);
				}
				break;

			case R.id.tv_totoday:
				// Greys the "today" link after jumping; onDateSelected turns it black again when a
				// different date is chosen.
				mCalendarView.scrollToCurrent();
				tvTotoday.setTextColor(context.getResources().getColor(R.color.text_color_grey));
				break;
			default:
				break;
		}
	}

	/**
	 * Builds a marker for one date whose scheme text is drawn on that day, with its own colour
	 * overriding the default.
	 */
	private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
		Calendar calendar = new Calendar();
		calendar.setYear(year);
		calendar.setMonth(month);
		calendar.setDay(day);
		calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
		calendar.setScheme(text);
		return calendar;
	}

	/**
	 * Sets the week-log-empty flag on a date. indexOf relies on Calendar.equals, so an entry
	 * already in schemes that counts as equal is flagged in place instead of being added twice.
	 * setData calls this right after adding a marker for the same date.
	 */
	private void setJalnoriaDay(int year, int month, int day) {
		Calendar jalnoria_calendar = new Calendar();
		jalnoria_calendar.setYear(year);
		jalnoria_calendar.setMonth(month);
		jalnoria_calendar.setDay(day);
		//设置周报
		jalnoria_calendar.setWeekLogEmptyDay(true);
		int index = schemes.indexOf(jalnoria_calendar);
		if (index >= 0) {
			schemes.get(index).setWeekLogEmptyDay(true);
		} else {
			schemes.add(jalnoria_calendar);
		}
	}

	/**
	 * Builds a picker that shows only the year wheel. Its range runs from a fixed start date to
	 * today; java.util.Calendar months are zero-based.
	 */
	private void initTimePicker() {
		java.util.Calendar startDate = java.util.Calendar.getInstance();
		startDate.set(2015, 0, 23);
		java.util.Calendar endDate = java.util.Calendar.getInstance();
		// Copies today's year, month and day into endDate, which keeps the current time of day.
		endDate.set(endDate.get(java.util.Calendar.YEAR), endDate.get(java.util.Calendar.MONTH), endDate.get(java.util.Calendar.DATE));

		boolean[] type = new boolean[]{true, false, false, false, false, false};    //分别对应年月日时分秒，为true时则显示对应的子控件，false则不显示
		//时间选择器
		pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// The chosen year is stored, shown, and the calendar scrolls to it using mMonth
				// and the current day number.
				mYear = Integer.valueOf((TimeUtil.getYearWithDate(date)));
				tvDateYear.setText(TimeUtil.getYearWithDate(date));
				mCalendarView.scrollToCalendar(mYear, mMonth, mCalendarView.getCurDay());
				mCalendarView.update();
			}
		})
				.setType(type)
				.setLabel("年", "月", "日", "点", "分", "")
				.isCenterLabel(false)
				.setDividerColor(0xFF444444)
				.setContentSize(18)
				.setRangDate(startDate, endDate)
				.setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
				.setDecorView(null)
				.build();
		// Starts the picker at the current moment.
		pvTime.setDate(java.util.Calendar.getInstance());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventRefresh(Event_Refresh_CalendarJoblog event_refresh_calendarJoblog) {
		if (event_refresh_calendarJoblog.isRefresh()) {
			// A refresh event reloads the month that TimeUtil reports for the current date,
			// whatever month the calendar is showing.
			getData(TimeUtil.getYear(new Date()), TimeUtil.getMon(new Date()), Constants.oneMonthWeekAndJournal, "week");
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * resCode "0" with a non-empty obj replaces mAllList and hands the entity to setData. "1"
	 * shows the message and the server-error login alert. Any other code only shows the message.
	 * The type argument is not read.
	 */
	private void parseJsonString(String json, String type) {
		JSONObject jsonObject = JSON.parseObject(json);
		String resCode = jsonObject.getString("resCode");
		String resMsg = jsonObject.getString("resMsg");
		if ("0".equals(resCode)) {
			String obj = jsonObject.getString("obj");
			if (!TextUtils.isEmpty(obj)) {
				OneMonthAllEntity oneMonthAllEntity = JSON.parseObject(obj, OneMonthAllEntity.class);
				mAllList = (ArrayList<OneMonthAllEntity.ListBean>) oneMonthAllEntity.getList();
				setData(oneMonthAllEntity);
			}
		} else if ("1".equals(resCode)) {
			showToast(resMsg);
			VerificateFailedUtil.alertServerError2Login(context, resMsg);
		} else {
			showToast(resMsg);
		}
	}

	//获取某月的信息
	private void getData(int year, int month, String url, final String type) {
		String username = SPUtils.getString("username", "");
		if (RxNetUtils.isAvailable(context)) {
			String accessKey = SPUtils.getString("accessKey", "");
			OkHttpUtils
					.post()
					.url(url)
					.addParams("username", username)
					.addParams("accessKey", accessKey)
					.addParams("userId", mUserId)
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
						public void onResponse(String response, int i) {
							LogUtils.w(response);
							if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
								parseJsonString(response, type);
							}
						}
					});
		}
	}

	private WeeklyListEntity newWeeklyEntity;
	/**
	 * gotoWeekAddActivity passes this to WeeklyActivity when non-null and otherwise starts that
	 * screen with no extras.
	 */
	private OneMonthWeekEntity.ThisWeekList thisWeekList;

	/**
	 * Shows the progress dialog and fetches one weekly report by id. On resCode "0", isEdit 0
	 * opens the detail screen and any other value opens WeeklyActivity. "1" raises the login
	 * alert, "2" shows the message, and other codes are ignored.
	 */
	private void getCustomerWeekLog(final String id, final int isEdit) {
		String username = SPUtils.getString("username", "");
		String accessKey = SPUtils.getString("accessKey", "");
		if (RxNetUtils.isAvailable(context)) {
			showPDialog();
			OkHttpUtils.post().url(Constants.report_get).addParams("username", username).
					addParams("accessKey", accessKey).
					addParams("id", id).
					build().
					execute(new StringCallback() {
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
							if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
								JSONObject jsonObject = JSON.parseObject(response);
								String resCode = jsonObject.getString("resCode");
								String resMsg = jsonObject.getString("resMsg");
								if ("0".equals(resCode)) {
									String obj = jsonObject.getString("obj");
									if (!TextUtils.isEmpty(obj)) {
										newWeeklyEntity = JSON.parseObject(obj, WeeklyListEntity.class);
										if (isEdit == 0) {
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
					});
		}
	}

	//获取某天的log
	private void getCustomerLog(final String id, final int isEdit) {
		String username = SPUtils.getString("username", "");
		String accessKey = SPUtils.getString("accessKey", "");
		if (RxNetUtils.isAvailable(context)) {
			OkHttpUtils.post().url(Constants.job_get).addParams("username", username).
					addParams("accessKey", accessKey).
					addParams("id", id).
					build().
					execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int i) {
							LogUtils.e(e.getMessage());
							hidePDialog();
							isLoadingData = false;
							showToast(e.getMessage());
						}

						@Override
						public void onResponse(String response, int i) {
							LogUtils.w(response);
							hidePDialog();
							isLoadingData = false;
							if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
								JSONObject jsonObject = JSON.parseObject(response);
								String resCode = jsonObject.getString("resCode");
								String resMsg = jsonObject.getString("resMsg");
								if ("0".equals(resCode)) {
									String obj = jsonObject.getString("obj");
									if (!TextUtils.isEmpty(obj)) {
										// The same JSON is parsed into both entity classes;
										// gotoJobLogActivity later decides which one to send.
										newJobLogEntity = JSON.parseObject(obj, NewJobLogEntity.class);
										oldJobLogentity = JSON.parseObject(obj, JoblogEntity.class);
										mInspectionProcess = newJobLogEntity.getInspectionProcess();
										journalExListBean = newJobLogEntity.getJournalExList();
									}
								} else if ("1".equals(resCode)) {
									showLoginDialog(context);
								} else if ("2".equals(resCode)) {
									showToast(resMsg);
								}
							}

						}
					});
		}
	}

	private void gotoJobEditActivity() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("entity", oldJobLogentity);
		enterNextActivityTranAnim(NewJoblogActivity.class, bundle);
	}

	private void gotoWeekAddActivity() {
		if (thisWeekList != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("thisweeklist", thisWeekList);
			enterNextActivityTranAnim(WeeklyActivity.class, bundle);
		} else {
			startActivity(WeeklyActivity.class);
		}
	}

	private void gotoWeeklyDetailActivity() {
		// A newWorkType of 0 opens WeeklyStatusDetilActivity and any other value opens
		// WeeklyStatusDetilNewActivity; both get the entity and the flg extra 3.
		if (newWeeklyEntity.getNewWorkType() == 0) {//老原来逻辑
			Bundle mBundle1 = new Bundle();
			Intent mIntent1 = new Intent(context, WeeklyStatusDetilActivity.class);
			mBundle1.putSerializable("entity", newWeeklyEntity);
			mIntent1.putExtra("flg", flags_weeklyList);
			mIntent1.putExtras(mBundle1);
			startActivity(mIntent1);
			enterBeginAnimation();
		} else {//周报新模板
			Bundle mBundle1 = new Bundle();
			Intent mIntent1 = new Intent(context, WeeklyStatusDetilNewActivity.class);
			mBundle1.putSerializable("entity", newWeeklyEntity);
			mIntent1.putExtra("flg", flags_weeklyList);
			mIntent1.putExtras(mBundle1);
			startActivity(mIntent1);
			enterBeginAnimation();
		}
	}

	/**
	 * Sent as the "flg" extra to both weekly detail screens.
	 */
	private static final int flags_weeklyList = 3;

	/**
	 * The new-format viewer is chosen when the log has inspection-process data or extension
	 * entries; otherwise the old entity goes to JoblogCheckActivity.
	 */
	private void gotoJobLogActivity(String journalId) {
		Bundle bundle = new Bundle();
		if (mInspectionProcess != null || journalExListBean != null) {
			bundle.putSerializable("entity", newJobLogEntity);
			enterNextActivityTranAnim(CustomerLogActivity.class, bundle);
		} else {
			bundle.putSerializable("entity", oldJobLogentity);
			enterNextActivityTranAnim(JoblogCheckActivity.class, bundle);
		}
	}


	/**
	 * Last date passed to onDateSelected; null until the first selection, which makes setData skip
	 * the selected-day panel updates.
	 */
	private Calendar mSelectCalendar;

	/**
	 * Order matters here. Markers are cleared, the panels are filled, each day's marker is built
	 * and pushed to the calendar, and the entities and loading flag are reset last. Only then is
	 * the selected day's log requested again, so the panel's polling waits on this new fetch.
	 */
	private void setData(OneMonthAllEntity mOneMonthAllEntity) {
		schemes.clear();
		mCurrDayId = mOneMonthAllEntity.getBackItem().getJournalId();
		String string = TimeUtil.getCurrentData();
		int day = 0;
		// Takes the third "-"-separated part of the current date as the day; a third part of "07"
		// gives index 6. Today's journal title is shown first and is replaced below once a date
		// has been selected.
		day = Integer.parseInt(string.split("-")[2]) - 1;
		if (mAllList.size() > day) {
			if (joblogcontent != null) {
				joblogcontent.setText(mAllList.get(day).getJournalTitle());
			}
		}
		if (joblogweekcontent != null && mSelectCalendar != null && mAllList.size() >= mSelectCalendar.getDay()) {
			// This is skipped until onDateSelected has set mSelectCalendar, and relies on
			// mAllList holding one entry per day of the month starting at day 1.
			joblogweekcontent.setText(mAllList.get(mSelectCalendar.getDay() - 1).getWeekTitle());
		}
		if (joblogcontent != null && mSelectCalendar != null && mAllList.size() >= mSelectCalendar.getDay()) {
			joblogcontent.setText(mAllList.get(mSelectCalendar.getDay() - 1).getJournalTitle());
		}

		// Each entry's date string is split into year, month and day. Entries without a journal id
		// get their key as text plus the week-empty flag. Entries with an id show the key when the
		// count is 0 and the count otherwise, so a count of 3 shows "3".
		for (int i = 0; i < mAllList.size(); i++) {
			String date[] = mAllList.get(i).getDate().split("-");

			if (TextUtils.isEmpty(mAllList.get(i).getJournalId())) {
				//周报空文背景
				schemes.add(getSchemeCalendar(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]),
						0xff13acf0, mAllList.get(i).getKey()));
				setJalnoriaDay(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
			} else {
				//普通日志背景
				if (mAllList.get(i).getCount() == 0) {
					schemes.add(getSchemeCalendar(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]),
							0xff13acf0, mAllList.get(i).getKey()));
				} else {
					schemes.add(getSchemeCalendar(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]),
							0xff13acf0, String.valueOf(mAllList.get(i).getCount())));
				}
			}
		}
		// Bound views become null after unbinder.unbind(), so a response that lands after
		// onDestroyView skips the view updates.
		if (mCalendarView != null) {
			mCalendarView.setSchemeDate(schemes);
		}
		newJobLogEntity = null;
		oldJobLogentity = null;
		isLoadingData = false;
		if (mAllList != null && mAllList.size() > 0) {
			if (mCalendarView != null) {
				// The selected day's log is fetched again unless its journal title is the
				// placeholder "暂无数据"; isLoadingData is set first so the log panel's polling keeps
				// waiting.
				if (!TextUtils.equals(mAllList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getJournalTitle(), "暂无数据")) {
					isLoadingData = true;
					getCustomerLog(mAllList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getJournalId(), 0);
				}
			}
		}
	}

	@Override
	public void onYearChange(int year) {
		LogUtils.d("123");
	}

	@Override
	public void onDateSelected(Calendar calendar, boolean isClick) {

		if (calendar.getMonth() < 10) {
			String string = calendar.getYear() + "-0" + calendar.getMonth() + "-" + calendar.getDay();
		} else {
			String string = calendar.getYear() + "" + calendar.getMonth() + "" + calendar.getDay();
		}
		mSelectCalendar = calendar;
		// Shows the chosen date in the three header fields; mYear keeps the year for the
		// month-field and picker handlers.
		tvDateYear.setText(calendar.getYear() + "年");
		tvDateMonth.setText(calendar.getMonth() + "月");
		tvDateDay.setText(calendar.getDay() + "日");
		// The full date is compared, so any date other than today turns the "today" link black.
		if (calendar.getDay() != mCalendarView.getCurDay() || calendar.getMonth() != mCalendarView.getCurMonth() || calendar.getYear() != mCalendarView.getCurYear()) {
			tvTotoday.setTextColor(context.getResources().getColor(R.color.text_color_black));
		}
		mYear = calendar.getYear();
		tv_month.setText("▍ " + calendar.getMonth() + "月日志信息：");

		// The panels read mAllList at day minus one, under a check against the size of schemes.
		if (schemes.size() >= calendar.getDay()) {
			joblogweekcontent.setText(mAllList.get(calendar.getDay() - 1).getWeekTitle());
			joblogcontent.setText(mAllList.get(calendar.getDay() - 1).getJournalTitle());
			//是否为当天
			if (mCalendarView.getCurDay() == calendar.getDay()
					&& mCalendarView.getCurMonth() == calendar.getMonth()
					&& mCalendarView.getCurYear() == calendar.getYear()) {
				btnBottom.setBackgroundColor(0xff38adff);
				btnBottom.setEnabled(true);
			} else {
				btnBottom.setEnabled(false);
				btnBottom.setBackgroundColor(0xffd2d2d2);
			}
		}
		// The old day's entities are cleared before the new request so the log panel cannot open
		// the previous day's log. A placeholder day leaves them null with isLoadingData false.
		newJobLogEntity = null;
		oldJobLogentity = null;
		isLoadingData = false;
		//重新获取日志
		if (mAllList != null && mAllList.size() > 0 && mAllList.size() >= mCalendarView.getSelectedCalendar().getDay()) {
			if (!TextUtils.equals(mAllList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getJournalTitle(), "暂无数据")) {
				isLoadingData = true;
				getCustomerLog(mAllList.get(mCalendarView.getSelectedCalendar().getDay() - 1).getJournalId(), 0);
			}
		}
	}

	@Override
	public void onMonthChange(int year, int month) {
		// Stores the month that the year picker uses when it scrolls, then loads that month's
		// entries.
		this.mMonth = month;
		getData(year, mMonth, Constants.oneMonthWeekAndJournal, "week");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the views after BaseFragment has inflated them; the returned unbinder is released
		// in onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops pending polling runnables before the views are unbound, so none of them runs
		// against unbound views.
		myhandle.removeCallbacksAndMessages(null);
		unbinder.unbind();
	}

}
