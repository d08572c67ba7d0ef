/*
 * Shows survey statistics charts in a WebView. initListen enables JavaScript and loads a fixed
 * report page; each time a page finishes loading, getConnectNet fetches chart data for the current
 * year from Constants.carorder_staticisdata. The response's obj is parsed into an EchartsDataBean,
 * and its pie, line, bar and user-bar parts are passed as JSON to four JavaScript functions in the
 * page. Because the fetch starts from onPageFinished, the page's scripts are already loaded when
 * they are called.
 */
package info.jalnoria.taurus.ui.activity.statisc;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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

import okhttp3.Call;

public class SurveyChartActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    /**
     * Looked up by id in initView rather than bound, then configured in initListen.
     */
    WebView echart_show;
    String TAG;
    private ProgressDialog dialog;


    @Override
    protected void initView() {

        echart_show = (WebView) findViewById(R.id.show_echart);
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
        includeHeadTitle.setText("健康上传统计");
        TAG = this.getClass().getName();
    }

    @Override
    protected void initListen() {

        WebSettings settings = echart_show.getSettings();
        // JavaScript must be enabled both for the report page itself and for the javascript: calls
        // that push chart data into it.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File access is turned off; the report is loaded over the network.
        settings.setAllowFileAccess(false);
        echart_show.loadUrl("http://203.0.113.1:8080/diaowen/da/survey-report!defaultReport.action?surveyId=402881c97041a094017041f1dcf10000");
        echart_show.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Keeps links inside this WebView; returning true tells it that the load was
                // handled here, so no external browser opens.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // This runs after every finished page, including pages reached through links, so
                // each one triggers a new request and new chart calls against that page.
                getConnectNet();
            }
        });
    }

    private void getConnectNet() {

        // The dialog is shown before the network check. The offline branch and both callbacks hide
        // it, so every path closes it.
        showPDialog();

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        if (RxNetUtils.isAvailable(mContext)) {

            // Sends the stored credentials, the current year from DateUtils and a fixed companyId
            // of "1".
            OkHttpUtils.post().url(Constants
                    .carorder_staticisdata)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("year", String.valueOf(DateUtils.getNowYear()))
                    .addParams("companyId", "1")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id){
                
                    // Failures are only logged; the page keeps whatever it drew on its own.
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {

                    LogUtils.e(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response)) {

                        if (isGoodJson(response)) {

                            JSONObject jsonObject = JSON.parseObject(response);
                            String resultCode = jsonObject.getString("resCode");
                            String resultMsg = jsonObject.getString("resMsg");
                            String object = jsonObject.getString("obj");

                            // When this parse gives null, the method returns and none of the chart
                            // functions is called.
                            EchartsDataBean dataInfo = JSON.parseObject(object, EchartsDataBean.class);
                            if (dataInfo == null) {
                                return;
                            }

                            LogUtils.d("piedata", JSON.toJSONString(dataInfo.getPieBean()));

                            // Each call runs a function in the loaded page with a chart type
                            // string and the matching bean part serialized to JSON, for example
                            // createChart3('pie', {...}).
                            echart_show.loadUrl("javascript:createChart3(" + "'pie'" + "," + JSON.toJSONString(dataInfo.getPieBean()) + ");");
                            echart_show.loadUrl("javascript:createChart(" + "'line'" + "," + JSON.toJSONString(dataInfo.getLineBean()) + ");");
                            echart_show.loadUrl("javascript:createChart2(" + "'bar'" + "," + JSON.toJSONString(dataInfo.getBarBean()) + ");");
                            echart_show.loadUrl("javascript:createChart21(" + "'bar'" + "," + JSON.toJSONString(dataInfo.getUserBarBean()) + ");");

                        }
                    }
                }
            });
        } else {
            hidePDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the header fields and the go-back click. initData sets text on includeHeadTitle,
        // so it depends on this binding.
        ButterKnife.bind(this);
    }

    private void initListener() {


    }


    /**
     * Go-back only finishes this screen.
     */
    @OnClick(R.id.include_head_goback)
    public void onViewClicked() {
        finish();
    }
}
