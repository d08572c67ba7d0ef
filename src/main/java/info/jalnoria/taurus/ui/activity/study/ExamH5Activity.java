/*
 * Hosts a WebView that opens the exam site's login page with JavaScript enabled and keeps the
 * browsing inside the app. initListen sets up and loads the page, and after each page finishes it
 * calls that page's createLineChart script. The header back button, wired by the generated
 * binding, closes the screen.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.OnClick;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseActivity;

public class ExamH5Activity  extends BaseActivity {


    private ProgressDialog dialog;
    private String mVideoPath;
    private String mRecordId;
    WebView echart_show;
    String TAG;
    @Override
    protected void initView() {
        echart_show = (WebView)findViewById(R.id.show_echart);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_complaint_chart);
    }

    @Override
    protected void initData() {
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("玩儿命加载中...");
        TAG =getClass().getName();
    }

    @Override
    protected void initListen() {
        WebSettings webSettings = echart_show.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        echart_show.loadUrl("http://exam.example:8080/examxx/user-login-page");

        echart_show.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each clicked link in this same WebView, so navigation stays inside the
                // activity.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every finished page, including pages reached by links, not only
                // after the first load.
                echart_show.loadUrl("javascript:createLineChart();");
            }
        });
    }
    @OnClick(R.id.include_head_goback)
    public void backGo(){
        finish();
    }

    private void initListener() {

    }


}
