/*
 * Lets the user set a four-digit query password in two steps and sends it to the server. The
 * submit button hides the first input, shows the confirmation input and hands it the first entry
 * to compare against. The confirmation input's listener shows a toast and clears the field on a
 * mismatch, and calls submit on a match. submit posts the saved username and accessKey with the
 * confirmed password. On success it stores the password locally and moves on to
 * PayPsdViewActivity.
 */
package info.jalnoria.taurus.ui.activity.salary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class PayPsdSetActivity extends BaseActivity {

    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    /** 隐藏键盘用 */
    private PayPsdInputView passwordInputView;
    /**
     * Obtained in initView and used only to hide the soft keyboard when moving to the confirmation
     * step.
     */
    private InputMethodManager mImm;

    @BindView(R.id.password)
    PayPsdInputView password;
    @BindView(R.id.password_confirm)
    PayPsdInputView passwordConfirm;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; initView and onViewClicked read them, so both depend on this
        // binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initView() {

        includeHeadTitle.setText("查询密码设置");

        // Looks up the same id as the bound password field; onViewClicked hides this reference and
        // reads the first entry from it.
        passwordInputView = findViewById(R.id.password);
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // This listener is the only caller of submit, so the request is sent only after the
        // confirmation entry matches.
        passwordConfirm.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                Toast.makeText(PayPsdSetActivity.this, "两次密码输入不同", Toast.LENGTH_SHORT).show();
                // Clearing the confirmation field lets the user type it again.
                passwordConfirm.cleanPsd();
            }

            @Override
            public void onEqual(String psd) {
                submit();
            }

            @Override
            public void inputFinished(String inputPsd) {
                passwordConfirm.setComparePassword(inputPsd);
            }
        });
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_set_psd_view);
    }

    private void submit() {

        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");

            // With no network the method returns without a request or message, and the user stays
            // on the confirmation step.
            if (RxNetUtils.isAvailable(PayPsdSetActivity.this)) {
                OkHttpUtils
                        .post()
                        .url(Constants.hr_paysip_setSlipPassword)
                        .addParams("username",username)
                        .addParams("accessKey",accessKey)
                        .addParams("password",passwordConfirm.getPasswordString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Replies use code and msg keys: "1" is success, "0" and "2" show
                                // msg, and any other code or an empty body is ignored.
                                if (!TextUtils.isEmpty(response)) {

                                    JSONObject object = JSON.parseObject(response);
                                    String code = object.getString("code");
                                    String msg = object.getString("msg");

                                    if ("1".equals(code)) { //设置成功

                                        // PayPsdSetActivity_ViewBinding.unbind sets
                                        // passwordConfirm to null, so this check guards a reply
                                        // that arrives after the views are released.
                                        if (passwordConfirm != null) {
                                            // The confirmed password is cached under slipPassword
                                            // before PayPsdViewActivity starts.
                                            SPUtils.putString("slipPassword", passwordConfirm.getPasswordString());
                                        }

                                        Toast.makeText(PayPsdSetActivity.this, "密码设置成功", Toast.LENGTH_SHORT).show();
                                        startActivity(PayPsdViewActivity.class);
                                        // Finishing after startActivity removes this screen from
                                        // the back stack, so going back from PayPsdViewActivity
                                        // does not return here.
                                        finish();


                                    } else if ("0".equals(code)) {
                                        showToast(msg);
                                    } else if ("2".equals(code)) {
                                        showToast(msg);
                                    }
                                }
                            }
                        });
            }
    }

    @OnClick({R.id.include_head_goback, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.bt_submit:
                // The tips text switches to asking for the four digits again.
                tvTips.setText("请再次输入四位查询密码");
                // Hiding the first field and showing passwordConfirm starts the confirmation step.
                // The keyboard is then closed through the hidden field's window token. Finally the
                // first entry is passed to passwordConfirm as the value to compare against.
                passwordInputView.setVisibility(View.GONE);
                passwordConfirm.setVisibility(View.VISIBLE);


                //隐藏键盘
                mImm.hideSoftInputFromWindow(passwordInputView.getWindowToken(), 0);
                //比较
                passwordConfirm.setComparePassword(passwordInputView.getPasswordString());
                break;
        }
    }
}
