/*
 * Payslip password check screen. The user types the query password into a PayPsdInputView, and
 * submit posts it with the stored username and accessKey to the check-password endpoint. On a "1"
 * response, the screen closes and opens password setup when no slipPassword is stored. Otherwise
 * it saves the entered password under slipInputPassword and opens SalaryDetailActivity. The setup
 * hooks setRootView, initView, initData and initListen override BaseActivity, which also supplies
 * the dialog and toast helpers.
 */
package info.jalnoria.taurus.ui.activity.salary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.widget.PayPsdInputView;

import okhttp3.Call;

public class PayPsdViewActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.password)
    PayPsdInputView password;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Same view as the bound password field; submit reads the typed digits from it.
     */
    private PayPsdInputView passwordInputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout from setRootView must be in place by
        // then for the required views to be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        includeHeadTitle.setText("工资条");
        passwordInputView = (PayPsdInputView) findViewById(R.id.password);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_pay_psd_view);
    }

    @Override
    protected void initListen() {
    }
    /**密码验证*/
    private void submit(){
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        // Read before the request. An empty value later selects the set-password route instead of
        // the salary page.
        String slipPassword = SPUtils.getString("slipPassword","");
        // The dialog is shown before the connectivity check, so every path, including no network,
        // must hide it.
        showPDialog();
        if (RxNetUtils.isAvailable(this)){
            OkHttpUtils
                    .post()
                    .url(Constants.hr_paysip_checkPassword)
                    .addParams("username",username)
                    .addParams("accessKey",accessKey)
                    .addParams("password",passwordInputView.getPasswordString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            hidePDialog();
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String code  = jsonObject.getString("code");
                                String msg  = jsonObject.getString("msg");
                                // Code "1" navigates and finishes. Code "0" shows msg and clears
                                // the entry for a retry. Code "2" shows msg but keeps the digits.
                                if ("1".equals(code)) {//0失败 1成功 2异常
                                    // Example: with no stored slipPassword, a correct check leads
                                    // to PayPsdSetActivity rather than the salary page.
                                    if(TextUtils.isEmpty(slipPassword)){
                                        //设置密码
                                        startActivity(new Intent(PayPsdViewActivity.this,PayPsdSetActivity.class));

                                    }else {
                                        //输入密码
                                        //保存查询密码
                                        SPUtils.putString("slipInputPassword",passwordInputView.getPasswordString());
                                        //进入工资页面
                                        startActivity(new Intent(PayPsdViewActivity.this,SalaryDetailActivity.class));
                                    }
                                    // Runs for both routes, so this screen never stays behind the
                                    // next one.
                                    finish();
                                } else if ("0".equals(code)) {
                                    showToast(msg);
                                    passwordInputView.cleanPsd();
                                }else if ("2".equals(code)) {
                                    showToast(msg);
                                }
                            }


                        }
                    });

        }else {
            // Hides the dialog opened above, because no callback will run when nothing was sent.
            hidePDialog();
            showNetErrorToast();
        }
    }

    @OnClick({R.id.include_head_goback, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.bt_submit:
                submit();
                break;
        }
    }
}
