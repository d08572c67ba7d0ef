/*
 * Shows the pay slip as a web page. initView configures the WebView and loads a page under
 * Constants.imgbase, passing the stored username and accessKey as query parameters and device and
 * version as extra request headers. Links followed inside the page load in the same WebView. A
 * year-and-month picker and a today button only rewrite the year and month labels. ButterKnife
 * binds the views in onCreate, and the header back view finishes the activity.
 */
package info.jalnoria.taurus.ui.activity.salary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SalaryH5Activity extends BaseActivity {
    /**
     * Found by id in initView. It is the same view that ButterKnife binds to showEchart.
     */
    WebView echart_show;
    /**
     * Per the WebView API, these headers go only with the initial loadUrl request; navigations
     * that start inside the page do not carry them.
     */
    private Map<String, String> extraHeaders;
    String TAG;
    private ProgressDialog dialog;
    private TimePickerView pvTime;
    private int mYear,mMonth;

        @BindView(R.id.include_head_goback)
        LinearLayout includeHeadGoback;
        @BindView(R.id.include_head_title)
        TextView includeHeadTitle;
        @BindView(R.id.include_head_progress)
        TextView includeHeadProgress;
        @BindView(R.id.include_head_right)
        TextView includeHeadRight;
        @BindView(R.id.show_echart)
        WebView showEchart;
        @BindView(R.id.tv_date_year)
        TextView tvDateYear;
        @BindView(R.id.tv_date_year_ll)
        LinearLayout tvDateYearLl;
        @BindView(R.id.tv_date_month)
        TextView tvDateMonth;
        @BindView(R.id.tv_date_month_ll)
        LinearLayout tvDateMonthLl;
        @BindView(R.id.tv_totoday)
        TextView tvTotoday;

    @Override
    protected void initView() {
        includeHeadTitle.setText("工资条");
        echart_show = findViewById(R.id.show_echart);
        WebSettings settings = echart_show.getSettings();
        // Settings are applied before loadUrl, so the first page already loads with JavaScript and
        // DOM storage enabled.
        WebViewSetting(this, echart_show);
        extraHeaders = new HashMap<>();
        extraHeaders.put("device", "Android");
        extraHeaders.put("version", "1.0");
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        // The credentials are appended to the query string exactly as read, and they are empty
        // strings when nothing is stored.
        echart_show.loadUrl(Constants.imgbase+"/static/h5/userPaySlip.html?username="+username+"&accessKey="+accessKey,extraHeaders);
        echart_show.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // Returning false lets this WebView load the requested URL itself instead of handing
            // it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 交由WebView自身加载
                return false;
            }
        });

    }

    /**
     * The setters run in order and the last call for each setting wins. The final state is
     * JavaScript and DOM storage on, zoom and built-in zoom controls off, wide viewport on with
     * overview mode, single-column layout, 12 as the default font size, and cached content
     * preferred over the network. It returns true in every case.
     */
    public static boolean WebViewSetting(Activity act,WebView wv) {
        WebSettings settings = wv .getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false); // 解决图片不显示
        settings.setSavePassword(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // 支持JS
        settings.setJavaScriptEnabled(true);

        // false不提供内置放大和缩小控件
        settings.setBuiltInZoomControls(true);

        // 让webview支持javascript脚本执行
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(false);

        // 页面支持缩放
        settings.setSupportZoom(true);

        // 用来标志WebCore是否支持多个窗口
        settings.supportMultipleWindows();

        // 优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        settings.setAllowFileAccess(true); // 允许其在webView加载文件

        settings.setNeedInitialFocus(true); // 当webview调用requestFocus时为webview设置节点

        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 让JavaScript自动打开windows
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true); // 告知WebView是否应该为web页面上的图像资源加载
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 告知当JavaScript使用“
                                                                     // Window.open”打开新窗口。
        settings.setAppCacheEnabled(false);// 关闭应用缓存
        settings.setAppCachePath(""); // 设置应用缓存文件的路径
        settings.setSupportZoom(true);
        // 设置了对移动网页视图缩放到更大的HTML指定的“视窗”属性
        settings.setUseWideViewPort(true);
        // 设置了网页适合显示和正常布局的算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 默认字体大小
        settings.setDefaultFontSize(12);

        // 关闭缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);// 缩放

        return true;


    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_salary);
    }

    @Override
    protected void initData() {
        // The dialog ignores touches outside it, so it cannot be dismissed that way.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("玩儿命加载中...");
        TAG = getClass().getName();
        // The picker shows year and month only. A choice writes the year and the month into the
        // two labels and does not reload the page.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDateYear.setText(TimeUtil.getYear(date)+"");
                tvDateMonth.setText(TimeUtil.getMon(date)+"");
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
    }

    @Override
    protected void initListen() {

    }

    /**
     * The year container and the month container open the same picker, and the today view sets
     * both labels from the current date.
     */
    @OnClick({R.id.tv_date_year_ll, R.id.tv_date_month_ll, R.id.tv_totoday})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date_year_ll:
            case R.id.tv_date_year:
                pvTime.show();
                break;
            case R.id.tv_date_month_ll:
                pvTime.show();
                break;
            case R.id.tv_totoday:
                tvDateYear.setText(TimeUtil.getYear(new Date())+"");
                tvDateMonth.setText(TimeUtil.getMon(new Date())+"");

                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.include_head_goback)
    public void onViewClicked() {
        // Back finishes the activity without the exit animation that the detail screen plays.
        finish();
    }
}
