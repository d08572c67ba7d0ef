/*
 * Runs the parent setup first, which turns JavaScript on, then turns it off again unless the
 * intent extra "script" is exactly "1".
 */
package info.jalnoria.taurus.ui.base;

/**
 * 外部网页（如邮箱）：与WebViewActivity相同，script为"1"时才允许网页脚本
 */
public class BaseWebViewActivity1 extends WebViewActivity {

    @Override
    protected void initView() {
        super.initView();
        mWebView.getSettings().setJavaScriptEnabled("1".equals(getIntent().getStringExtra("script")));
    }
}
