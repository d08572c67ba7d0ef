/*
 * Shows a remote page in a WebView under a title bar that takes the loaded page's title, with a
 * back button. initData relies on initView having already created mWebView and its client. Every
 * back action goes through onBackPressed: the button, the system back key and the edge swipe
 * inherited from SwipeBackBaseActivity. It steps back through the page history first and closes
 * the screen only when there is no history left.
 */
package info.jalnoria.taurus.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import info.jalnoria.taurus.R;

/**
 * 网页页面：打开url_remote；有url_data（表单格式的参数）时以POST提交打开，如扫码登录
 */
public class WebViewActivity extends SwipeBackBaseActivity {

    protected WebView mWebView;
    protected TextView mTitle;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web_view);
        mTitle = findViewById(R.id.web_title);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The title is replaced only when the page reports a non-empty title, so a page without
        // one keeps the previous text.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!TextUtils.isEmpty(view.getTitle())) {
                    mTitle.setText(view.getTitle());
                }
            }
        });
    }

    @Override
    protected void initListen() {
        findViewById(R.id.web_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url_remote");
        String data = getIntent().getStringExtra("url_data");
        // Without an address nothing is loaded, and the page stays blank after the toast.
        if (TextUtils.isEmpty(url)) {
            showToast("网页地址为空");
            return;
        }
        // A missing or empty url_data gives a plain GET; otherwise the form text, e.g. "a=1&b=2",
        // is sent as the POST body in UTF-8 bytes.
        if (TextUtils.isEmpty(data)) {
            mWebView.loadUrl(url);
        } else {
            mWebView.postUrl(url, data.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, so its page and renderer
        // resources are released while the activity is still intact.
        mWebView.destroy();
        super.onDestroy();
    }
}
