/* Stand-in for Tencent X5's WebView (the kit is not served by the registry): a FrameLayout holding an android.webkit.WebView,
 * which does the work; the X5 clients are called from the system ones. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;

    public WebView(Context context) { this(context, null); }
    public WebView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(-1, -1));
    }

    public WebSettings getSettings() { return new WebSettings(web.getSettings()); }
    public void loadUrl(String url) { web.loadUrl(url); }
    public void postUrl(String url, byte[] postData) { web.postUrl(url, postData); }
    public void clearCache(boolean includeDiskFiles) { web.clearCache(includeDiskFiles); }
    public boolean canGoBack() { return web.canGoBack(); }
    public void goBack() { web.goBack(); }

    public void setWebViewClient(final WebViewClient client) {
        // Only page start, page finish and URL overriding reach the X5 client in this stub; X5
        // also forwards its other page events, such as load errors.
        web.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        // Only JavaScript confirm dialogs reach the X5 client in this stub; X5 also forwards
        // alerts, prompts and progress.
        web.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message, final android.webkit.JsResult result) {
                return client.onJsConfirm(WebView.this, url, message, new com.tencent.smtt.export.external.interfaces.JsResult() {
                    @Override public void cancel() { result.cancel(); }
                    @Override public void confirm() { result.confirm(); }
                });
            }
        });
    }
}
