/*
 * Shows a monthly attendance calendar: a WebView loads an HTML calendar page, and the activity
 * fills it with data for one month at a time. getConnectNet posts the stored username and
 * accessKey together with a month string to the month-detail endpoint. It unwraps the obj field of
 * the reply and calls the page's jnyue function with the daily data, the statistics and the month.
 * A month is requested by the delayed startup task, by the year/month picker and by the today
 * control; the picker and today paths also update the year and month labels. pageLoaded and
 * firstMonthPending coordinate the first request with the moment the page finishes loading.
 */
package info.jalnoria.taurus.ui.activity.attendance;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.sign.AttendMonthDetailItem;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;

import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

/**
 * 考勤日历
 */

public class AttendChartActivity extends BaseActivity {


    /**
     * Looked up with findViewById on the same id as showEchart, so both refer to one WebView; all
     * page loading and script calls go through this field.
     */
    WebView echart_show;

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.show_echart)
    WebView showEchart;
    @BindView(R.id.tv_date_year)
    TextView tvDateYear;
    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R.id.tv_date_year_ll)
    LinearLayout tvDateYearLl;
    @BindView(R.id.tv_date_month_ll)
    LinearLayout tvDateMonthLl;
    @BindView(R.id.tv_totoday)
    TextView tvTotoday;


    private TimePickerView pvTime;

    private ProgressDialog dialog;

    private int mYear;
    private int mMonth;

    /**
     * Set by onPageFinished and read by the delayed startup task to decide whether a second
     * request is needed.
     */
    private boolean pageLoaded;
    /**
     * Set by the startup task only when the page had not finished; onPageFinished clears it, so
     * the extra request happens at most once.
     */
    private boolean firstMonthPending;


    String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_attend_chart);
    }

    @Override
    protected void initView() {
        includeHeadTitle.setText("考勤日历");

        echart_show = (WebView) this.findViewById(R.id.show_echart);

        // Appending "" turns the numeric year and month into label text.
        tvDateYear.setText(TimeUtil.getYear(new Date()) + "");
        tvDateMonth.setText(TimeUtil.getMon(new Date()) + "");

        initTimePicker();

        WebSettings webSettings = echart_show.getSettings();

        // JavaScript must be enabled, or neither the calendar page's script nor the later
        // javascript: call to jnyue would run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAllowFileAccess(true);
        // Passing true clears disk files as well, so the calendar page is fetched fresh rather
        // than served from the cache.
        echart_show.clearCache(true);
        echart_show.loadUrl(Constants.imgbase + "/static/h5/calendar-lunar.html");


        echart_show.setWebViewClient(new WebViewClient() {

            // 页面跳转时会调用
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once; pageLoaded just stays true, and clearing
                // the flag first keeps the pending request from repeating.
                pageLoaded = true;
                if (firstMonthPending) {
                    firstMonthPending = false;
                    getConnectNet(TimeUtil.getMonthWithDate1(new Date()));
                }
            }
        });
    }


    private void initTimePicker() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is January; this sets the earliest day the picker
        // offers.
        startDate.set(2015, 0, 23);
        Calendar endDate = Calendar.getInstance();

        // The upper bound of the picker's range is today's date.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        // The picker offers only year and month, because only the first two type flags are true;
        // choosing a value updates both labels and requests that month.
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDateYear.setText(TimeUtil.getYear(date) + "");
                tvDateMonth.setText(TimeUtil.getMon(date) + "");
                String monthText = TimeUtil.getMonthWithDate1(date);
                getConnectNet(monthText);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        // Opens the picker on the current date, matching the labels set in initView.
        pvTime.setDate(Calendar.getInstance());//选中当前时间

    }

    @OnClick({R.id.tv_date_year_ll, R.id.tv_date_month_ll, R.id.tv_totoday})
    void onClick(View view){
        // Both the year and the month containers open the same picker, which edits the year and
        // the month together.
        switch (view.getId()){
            case R.id.tv_date_year:
            case R.id.tv_date_year_ll:
                pvTime.show();
                break;
            case R.id.tv_date_month_ll:
                pvTime.show();
                break;
            // Resets the labels to today and loads the current month, the same state the screen
            // starts in.
            case R.id.tv_totoday:
                tvDateYear.setText(TimeUtil.getYear(new Date()) + "");
                tvDateMonth.setText(TimeUtil.getMon(new Date()) + "");
                String monthText = TimeUtil.getMonthWithDate1(new Date());
                getConnectNet(monthText);
                break;

        }
    }

    @Override
    protected void initData() {

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("玩儿命加载中...");


        TAG = getClass().getName();

        // The request waits 1200 ms and is sent even when the page is not ready, because jnyue
        // only works once the page has loaded. For example, if the page finishes at 2000 ms, the
        // month is requested once at 1200 ms and again when the page finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the page has not finished yet, the month is loaded again once it has.
                if (!pageLoaded) {
                    firstMonthPending = true;
                }
                String monthText = TimeUtil.getMonthWithDate1(new Date());
                getConnectNet(monthText);
            }
        }, 1200);

    }

    private void getConnectNet(String monthText) {
        //显示基类中的 ProgressDialog
        showPDialog();
        // Missing values default to the empty string and are still sent as parameters.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network, the dialog is hidden and nothing is requested or shown to the user.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.getMonthDetail)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("searchMonth", monthText)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            // Unlike onError, the dialog is hidden only while the activity is not
                            // finishing.
                            if (!isFinishing()) {
                                //隐藏 进度条
                                hidePDialog();
                            }
                            // Non-empty text that fails isGoodJson is ignored without any message.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {

                                JSONObject totalObj= JSON.parseObject(response);
                                String resCode = totalObj.getString("resCode");
                                String resMsg = totalObj.getString("resMsg");
                                // The obj field is read back as a string and parsed a second time
                                // into the month item.
                                String objMsg = totalObj.getString("obj");
                                AttendMonthDetailItem monthDetailItem = JSON.parseObject(objMsg,AttendMonthDetailItem.class);
                                // If the reply yields no item, resMsg is shown as a toast when it
                                // is non-empty, and the calendar keeps its previous contents.
                                if (monthDetailItem == null) {
                                    if (!TextUtils.isEmpty(resMsg)) {
                                        Toast.makeText(mContext, resMsg, Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                                String dailyInfoStr = "";
                                String staticsInfoStr = "";

                                if (monthDetailItem!=null){

                                     dailyInfoStr = JSON.toJSONString(monthDetailItem.getDailyInfo());


                                     staticsInfoStr = JSON.toJSONString(monthDetailItem.getStaticsInfo());
                                }

                                // Serializing the month string wraps it in quotes and escapes it,
                                // so it becomes a valid JavaScript string literal in the call
                                // below.
                                String dateStr = JSON.toJSONString(monthText);

                                if (!TextUtils.isEmpty(dailyInfoStr)){
                                    LogUtils.e(dailyInfoStr);
                                }
                                if (!TextUtils.isEmpty(staticsInfoStr)){
                                    LogUtils.e(staticsInfoStr);
                                }


                                // The daily and statistics JSON are inserted directly as script
                                // arguments, so the page receives objects rather than strings; the
                                // call has the form jnyue(daily, statics, "month").
                                echart_show.loadUrl("javascript:jnyue("+dailyInfoStr+","+staticsInfoStr+","+dateStr+");");


                            }
                        }
                    });
        } else {
            hidePDialog();
        }
    }

    @Override
    protected void initListen() {

    }

    /**
     * The header's back control closes the screen.
     */
    @OnClick(R.id.include_head_goback)
    public void onViewClicked() {
        finish();

    }
}
