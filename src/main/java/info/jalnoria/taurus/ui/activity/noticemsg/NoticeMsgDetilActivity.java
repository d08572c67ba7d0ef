/*
 * Shows a single notice message whose date and content arrive as intent extras, and reports it as
 * read. On load, initData posts the stored username, stored accessKey and msgId to
 * Constants.msg_readed when a network is available, with a progress dialog shown until either
 * callback runs. Leaving through the back button or the Back key posts EventFlashMsgList(true) on
 * EventBus before finishing. The home button opens HomeActivity without posting that event.
 */
package info.jalnoria.taurus.ui.activity.noticemsg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.event.EventFlashMsgList;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NoticeMsgDetilActivity extends BaseActivity {


    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvDetil)
    TextView tvDetil;

    private String msgId;

    @Override
    protected void initView() {

        tvTitle.setText("消息详情");
        includeHeadRight.setText("主页");

        Intent intent = getIntent();
        // msgId is kept in a field because initData sends it; the date and content are only
        // displayed.
        msgId = intent.getStringExtra("msgId");
        String updateDate = intent.getStringExtra("updateDate");
        String noticeContent = intent.getStringExtra("noticeContent");

        tvCreateTime.setText(updateDate);
        tvDetil.setText(noticeContent);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_notice_msg_detil);

    }

    @Override
    protected void initData() {

        // With no network, the read report is skipped and only an error toast is shown.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            final String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            LogUtils.w("msgid: "+msgId+"--"+username);
            // Empty strings are sent for a username or accessKey that has never been stored.
            OkHttpUtils.post()
                    .url(Constants.msg_readed)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("msgId", msgId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            // The dialog is hidden on failure as well as on success, so it never
                            // stays open.
                            hidePDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            hidePDialog();
                            LogUtils.w(response);
                            // Empty or malformed bodies are skipped before parsing, so
                            // JSON.parseObject only sees text that passed isGoodJson.
                            if (TextUtils.isEmpty(response) || !isGoodJson(response)) {

                            } else {
                                JSONObject jsonObject = JSON.parseObject(response);

                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {

                                }

                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }

    }

    @Override
    protected void initListen() {

    }


    @OnClick(R.id.include_head_goback)
    public void onback() {

        // Posted before finishing so EventBus subscribers learn the message was viewed.
        EventBus.getDefault().post(new EventFlashMsgList(true));
        finish();
        backOutAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key press is consumed and closes the screen; other keys behave normally.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // This exit posts the same event as onback, so leaving either way gives the same result.
        EventBus.getDefault().post(new EventFlashMsgList(true));
        finish();
        backOutAnimation();
        return true;
    }

    @OnClick(R.id.include_head_right)
    public void onViewClicked() {

        // Goes to the home screen with a zoom transition; unlike the back exits, it posts no
        // event.
        startActivity(HomeActivity.class);
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        finish();
    }

}
