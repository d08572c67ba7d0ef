/*
 * Shows a room's QR code by loading a remote web page into an embedded AgentWeb view. initView
 * builds the web container inside the layout's LinearLayout. initData reads the "roomId" extra and
 * calls showQrCode, which takes the WebView from that container and loads the page with the stored
 * username and accessKey as query parameters. showQrCode therefore depends on iniWebview having
 * already run. The header back button finishes the activity with an exit animation.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hui.util.log.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;


//显示房间二维码
public class ShowQrcodeActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.container)
    LinearLayout mLinearLayout;

    @BindView(R.id.position_tv)
    TextView myPositiontv;

    private AgentWeb mAgentWeb;

    /**
     * Title events go to the default handling, while progress events are ignored without calling
     * the default handler.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only http and https links are reloaded in the same WebView; because true is returned
            // for every URL, any other scheme is consumed and not opened at all.
            String  url=String.valueOf(request.getUrl());
            if(url.startsWith("http:") || url.startsWith("https:") ) {
                LogUtils.w(url);
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "ChargeQrCodeActivity onPageStarted");
        }

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitle.setText("房间二维码");
        iniWebview();

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_show_qrcode);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String bussId = intent.getStringExtra("roomId");
        //获取房间Id后，调用内部h5生成二维码
        showQrCode(bussId);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the page address by plain concatenation, e.g. username "u", accessKey "k" and room id
     * "12" give get_code_charge?username=u&accessKey=k&id=12; a missing extra puts the text "null"
     * after id=.
     */
    private void showQrCode(String bussId){

        // mAgentWeb is assigned in iniWebview; if this runs before it, the call throws a
        // NullPointerException.
        WebView mWebView = mAgentWeb.getWebCreator().getWebView();
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String url= Constants.get_code_charge+"?username="+userName +"&accessKey="+accessKey+"&id="+bussId;
        mWebView.loadUrl(url);
    }

    @OnClick({R.id.include_head_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                backOutAnimation();
                finish();
                break;

        }
    }

    /**
     * Attaches the web view inside mLinearLayout, filling it (-1 is MATCH_PARENT for both sizes).
     * It uses this activity's chrome and web clients and shows agentweb_error_page when the main
     * frame fails to load.
     */
    private void iniWebview(){
        mAgentWeb= AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go("");

        //设置自适应屏幕，两者合用
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);//将图片调整到适合屏幕的大小
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
    }

}
