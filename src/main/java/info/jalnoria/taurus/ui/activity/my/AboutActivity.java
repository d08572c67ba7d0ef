/*
 * Shows an About screen. initView loads the app logo into the image view with a circular crop and
 * a cross-fade. Each of the three link rows opens a web page: enterIntoWebViewActivity puts the
 * address in a Bundle under "url_remote" and starts BaseWebViewActivity with it. initData and
 * initListen do nothing here.
 */
package info.jalnoria.taurus.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.glide.GlideCircleTransform;

/**
 * 关于
 */

public class AboutActivity extends SwipeBackBaseActivity {
    @BindView(R.id.about_logo)
    ImageView mImg_logo;

    @Override
    protected void initView() {
        Glide.with(mContext)
                .load(R.mipmap.logo_yl)
                .transform(new GlideCircleTransform(mContext))
                .crossFade()
                .into(mImg_logo);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.about_privacy_policy, R.id.about_service_agreement, R.id.about_copyright})
    void onClick(View view) {
        // Only the three ids named in the annotation reach this switch, and each opens a fixed
        // address.
        switch (view.getId()) {
            case R.id.about_privacy_policy://隐私政策
                enterIntoWebViewActivity("http://company.example/");
                break;

            case R.id.about_service_agreement://服务协议
                enterIntoWebViewActivity("https://www.baidu.com/");
                break;

            case R.id.about_copyright://版权信息
                enterIntoWebViewActivity("http://company.example/");
                break;
        }
    }

    /**
     * 跳转到webview页面
     */
    private void enterIntoWebViewActivity(String url) {
        // The address travels as a String extra under the key "url_remote".
        Bundle bundle = new Bundle();
        bundle.putString("url_remote", url);
        enterNextActivity(BaseWebViewActivity.class, bundle);
    }
}
