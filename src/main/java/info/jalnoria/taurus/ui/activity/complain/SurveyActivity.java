/*
 * Opens a remote survey page in a WebView for the signed-in user, passing the stored username both
 * as a userId query parameter and as a userId request header. initView reads the address,
 * coordinates and a house value from the launching intent's extras. initData builds the progress
 * dialog, and initListen configures the WebView and starts the load. Links inside the page are
 * kept in the same WebView, and the back button closes the screen.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.complain.EchartsDataBean;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.DateUtils;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SurveyActivity extends BaseActivity {

    /**
     * 定位SDK的核心类
     */
    private LocationClient mLocClient;
    /**
     * Bound, together with its click handler, by SurveyActivity_ViewBinding in onCreate.
     */
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    String TAG;
    WebView echart_show;
    private ProgressDialog dialog;
    /**
     * Address text from the intent; it also decides whether the coordinates below are read.
     */
    private String waddress;
    /**
     * Stays 0.0 unless the address is a real value.
     */
    private double wlatitude;
    private double wlongitude;
    private String wsignHouse;
    private String signPosition = "";
    private String signHouse = "";

    @Override
    protected void initView() {
        echart_show = findViewById(R.id.show_echart);
        // Precondition: the launching intent must carry extras, because the bundle is used without
        // a null check; missing keys give empty strings.
        Bundle extras = getIntent().getExtras();
        waddress = extras.getString("address", "");
        wsignHouse = extras.getString("wsignHouse", "");
        // Coordinates are read only when the address is non-empty and is neither the
        // location-failed nor the locating placeholder text. For example, an address equal to the
        // locating text leaves both at 0.0.
        if (!TextUtils.isEmpty(waddress) && !TextUtils.equals("定位失败", waddress) && !TextUtils.equals("定位中...", waddress)) {
            wlatitude = extras.getDouble("latitude", 0.0);
            wlongitude = extras.getDouble("longitude", 0.0);
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_complaint_chart);
    }

    @Override
    protected void initData() {
        dialog = new ProgressDialog(SurveyActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("玩儿命加载中...");

        TAG = this.getClass().getName();
    }

    @Override
    protected void initListen() {
        WebSettings webSettings = echart_show.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持js脚本弹窗
        webSettings.setAllowFileAccess(false);//网页内容不需要访问本地文件

        String username = SPUtils.getString("username", "");

        // This header goes with the first page request only.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("userId", username);  //userId为变量值

        // For a stored username u1 the page URL ends in ?userId=u1; an empty username gives
        // ?userId= with no value.
        String surveyUrl = "http://203.0.113.10:8080/diaowen/dwsurvey/cf5kywqr69.html?userId=" + username;
        // Headers passed here apply to this load, not to later navigations.
        echart_show.loadUrl(surveyUrl, extraHeaders);
        echart_show.setWebViewClient(new WebViewClient() {
            // 在点击请求的是链接是才会调用，重写此方法返回true表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Follow-up links are loaded again without extraHeaders, so only the first request
                // carries the userId header. Returning true keeps the WebView from also loading
                // the URL on its own.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    private void getConnectNet() {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.complain_allyearCount)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("year", String.valueOf(DateUtils.getNowYear()))
                    .addParams("companyId", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.e(s);
                            hidePDialog();
                            if (!TextUtils.isEmpty(s)) {
                                if (isGoodJson(s)) {
                                    JSONObject jsonObject = JSON.parseObject(s);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    String obj = jsonObject.getString("obj");
                                    EchartsDataBean echartsDataBean = JSON.parseObject(obj, EchartsDataBean.class);

                                    LogUtils.d("piedata", JSON.toJSONString(echartsDataBean.getPieBean()));
                                    echart_show.loadUrl("javascript:createChart3('pie'," + JSON.toJSONString(echartsDataBean.getPieBean()) + ");");
                                    echart_show.loadUrl("javascript:createChart('line'," + JSON.toJSONString(echartsDataBean.getLineBean()) + ");");
                                    echart_show.loadUrl("javascript:createChart2('bar'," + JSON.toJSONString(echartsDataBean.getBarBean()) + ");");
                                    echart_show.loadUrl("javascript:createChart21('bar'," + JSON.toJSONString(echartsDataBean.getUserBarBean()) + ");");
                                }
                            }
                        }
                    });
        }
    }

    private void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds includeHeadGoback and its click handler; throws if the layout lacks
        // include_head_goback or that view is not a LinearLayout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.include_head_goback)
    public void onViewClicked() {
        // Closes the survey screen; wired to the header back button by the binding class.
        this.finish();
    }
}
