/*
 * Shows a learning site in a com.tencent.smtt WebView, opened with a POST of the url_data extra to
 * the url_remote extra, and tracks viewing records while the user browses. Each page start whose
 * URL carries an "aid" query parameter asks the start-look endpoint for a record, and the returned
 * ID is kept in mRecordId. The open record is closed through saveData when another record replaces
 * it, on each back step through page history, on leaving with the back key, or on the header back
 * button. mRecordId is the state shared by the start and save requests, and only a save reply for
 * the same ID empties it.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.study.LookResult;
import info.jalnoria.taurus.utils.SPUtils;

import okhttp3.Call;

import org.apache.http.util.EncodingUtils;

/**
 * 学习平台webView
 */
public class StudyWebViewActivity extends Activity {
    /**
     * Filled by the generated binding in ButterKnife.bind; webBase is the same view that
     * initWebView finds into webView.
     */
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebBase;
    @BindView(R.id.web_base)
    WebView webBase;
    @BindView(R.id.LinearLayout2)
    LinearLayout LinearLayout2;
    private WebView webView;
    private String uname, urlParameter = "";
    /**
     * 记录ID
     */
    private String mRecordId;
    private TextView mTitleTextView;  //标题
    private SoundPool mSoundPool;
    private int mSoundPoolLoad;
    /**
     * Set to this in onCreate and passed to the network check before each request.
     */
    protected Activity mContext;
    /**
     * 学习平台所需url
     */
    private String url_remote;
    /**
     * 学习平台所需data
     */
    private String url_data;
    private String inType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.studyweb_activity);
        mContext = this;
        ButterKnife.bind(this);
        includeHeadTitle.setText("示例学院");
        Bundle bundle = getIntent().getExtras();

        // Missing extras fall back to the same default address for both url_remote and url_data,
        // and to an empty inType.
        url_remote = bundle.getString("url_remote", "http://learning.example");
        url_data = bundle.getString("url_data", "http://learning.example");
        inType = bundle.getString("inType", "");

        initWebView();
        refresh();
    }

    /**
     * 保存该视频阅览
     */
    private void saveData() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Captures the ID being sent, so the reply can be matched against mRecordId after
        // startVideoLook may have replaced it.
        final String recordId = mRecordId;
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.study_save_data)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("recordId", recordId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(String res, int i) {
                    LogUtils.e(res);
                    if (TextUtils.isEmpty(res)) return;
                    JSONObject jsonObject = JSON.parseObject(res);
                    String code = jsonObject.getString("resCode");
                    String msg = jsonObject.getString("resMsg");
                    if ("0".equals(code)) {
                    }
                    // The saved ID is cleared after any non-empty response, whatever the code,
                    // unless a newer ID has replaced it. Without a network it stays set and the next
                    // back press retries.
                    if (TextUtils.equals(recordId, mRecordId)) mRecordId = "";
                }
            });
        }
    }

    /**
     * 开始查看返回详情
     *
     * @param id
     */
    private void startVideoLook(String id) {
        // Posts the aid value as studyId; the server's record ID, not the aid, becomes mRecordId.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils.post().url(Constants.study_start_look)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("studyId", id)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(String res, int i) {
                    LogUtils.e(res);
                    if (TextUtils.isEmpty(res)) return;
                    JSONObject jsonObject = JSON.parseObject(res);
                    String code = jsonObject.getString("resCode");
                    String msg = jsonObject.getString("resMsg");
                    if ("0".equals(code)) {
                        String obj = jsonObject.getString("obj");
                        if (!TextUtils.isEmpty(obj)) {
                            LookResult result = JSON.parseObject(obj, LookResult.class);
                            // The record ID is kept only on resCode "0" with a non-empty obj.
                            // saveData later closes it. Any record still open is saved first.
                            if (!TextUtils.isEmpty(mRecordId)) {
                                // Example: with "r1" open and "r2" returned, saveData sends "r1"
                                // before mRecordId becomes "r2", and when the "r1" reply arrives
                                // the IDs differ, so "r2" stays open.
                                saveData();
                            }
                            mRecordId = result.getId();
                        }
                    }
                }
            });
        }
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_base);
        // The cache is cleared and caching turned off, so every page is fetched from the network
        // again.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        Log.d("TAG", "url:" + url_remote);
        urlParameter = "JSONpriKey=" + urlParameter;
        // url_data is sent as the UTF-8 body of a POST to url_remote, so the first page depends on
        // both extras.
        webView.postUrl(url_remote, EncodingUtils.getBytes(url_data, "UTF-8"));
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.w(url);
                view.loadUrl(url); //让自己本身的WebView控件对url进行解析
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Any URL with a non-empty "aid" query parameter starts a viewing record with that
                // value as the ID.
                // This fires on every page start, back navigation included.
                Uri uri = Uri.parse(url);
                // Non-hierarchical URLs such as mailto: cannot hold query parameters and
                // getQueryParameter throws UnsupportedOperationException for them, so they are
                // skipped.
                String id = uri.isHierarchical() ? uri.getQueryParameter("aid") : null;
                if (!TextUtils.isEmpty(id)) {
                    startVideoLook(id);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Replaces page confirm() dialogs with a native AlertDialog whose two buttons resolve the
     * JsResult.
     */
    final class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            new AlertDialog.Builder(StudyWebViewActivity.this).setTitle("App Titler")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            }).setNegativeButton(android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    }).create().show();
            // Returning true tells the WebView the dialog is handled here, so the page waits for
            // confirm or cancel.
            return true;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history and saves any open record on each step. With no
        // history left, any open record is saved and super finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && null != webView) {
            // goBack only starts navigation, so the save below still sends the current record
            // before the previous page can open a new one in onPageStarted.
            if (webView.canGoBack()) {
                webView.goBack();
                if (!TextUtils.isEmpty(mRecordId)) {
                    saveData();
                }
                return true;
            }
            if (!TextUtils.isEmpty(mRecordId)) {
                saveData();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both header views arrive here and are told apart by view ID.
     */
    @OnClick({R.id.include_head_right, R.id.include_head_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_head_right:

                break;
            case R.id.include_head_goback:
                // Closing from the header saves any open record first.
                if (!TextUtils.isEmpty(mRecordId)) {
                    saveData();
                }
                // The activity closes right after the save request is sent, without waiting for
                // its reply.
                finish();
                break;
        }
    }

    private void refresh() {
    }
}
