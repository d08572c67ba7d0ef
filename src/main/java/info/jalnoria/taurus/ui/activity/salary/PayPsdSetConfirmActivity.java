/*
 * Second step of setting the payslip query password. It shows a four-digit entry that asks for the
 * password again, and compares entries through callbacks on the input view. The submit button
 * posts the password received in the "pwd" intent extra, together with the username and accessKey
 * read from SPUtils. A server code of "1" opens SalaryDetailActivity and closes this screen.
 */
package info.jalnoria.taurus.ui.activity.salary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vondear.rxtools.RxNetUtils;
import com.vondear.rxtools.view.RxToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.widget.PayPsdInputView;

import okhttp3.Call;

public class PayPsdSetConfirmActivity extends AppCompatActivity{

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
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Looked up again with findViewById, so it refers to the same view as the bound password
     * field. All comparison and clearing calls go through this reference.
     */
    private PayPsdInputView passwordInputView;
    /**
     * Password chosen on the previous screen, read from the "pwd" extra. It is null when the extra
     * is absent, and submit turns that into an empty string.
     */
    private String mPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_psd_view);
        // Binding searches the window's decor view, so it must run after setContentView. Otherwise
        // the required views are not found.
        ButterKnife.bind(this);
        includeHeadTitle.setText("查询密码设置");
        mPwd = getIntent().getStringExtra("pwd");
        passwordInputView = (PayPsdInputView) findViewById(R.id.password);

        tvTips.setText("请再次输入四位查询密码");
        // The listener sets what each outcome does. A mismatch shows a toast and clears the digits
        // for another try. A match resets the comparison value to empty and clears the digits. A
        // finished entry is handed back as the value to compare against.
        passwordInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onDifference(String oldPsd, String newPsd) {
                Toast.makeText(PayPsdSetConfirmActivity.this, "两次密码输入不同", Toast.LENGTH_SHORT).show();
                //清空输入框，提醒重新设置密码
                passwordInputView.cleanPsd();
            }

            @Override
            public void onEqual(String psd) {
                Toast.makeText(PayPsdSetConfirmActivity.this, "密码相同", Toast.LENGTH_SHORT).show();
                //把需要对比的密码设置为空
                passwordInputView.setComparePassword("");
                //让editText为空
                passwordInputView.cleanPsd();
            }

            @Override
            public void inputFinished(String inputPsd) {
                Toast.makeText(PayPsdSetConfirmActivity.this, "输入完毕", Toast.LENGTH_SHORT).show();
                // The completed entry becomes the comparison password held by the input view.
                passwordInputView.setComparePassword(inputPsd);
            }
        });

    }

    /**设置密码*/
    private void submit(){
        String username = SPUtils.getString("username","");
        String accessKey = SPUtils.getString("accessKey","");
        // A missing extra is posted as empty text rather than passing null to addParams.
        String password = mPwd == null ? "" : mPwd;
        // The request is made only when RxNetUtils reports a connection; otherwise the click does
        // nothing.
        if (RxNetUtils.isAvailable(this)){
            OkHttpUtils
                    .post()
                    .url(Constants.hr_paysip_setSlipPassword)
                    .addParams("username",username)
                    .addParams("accessKey",accessKey)
                    .addParams("password",password)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            RxToast.showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Empty bodies are ignored. Otherwise the body is parsed as a JSON
                            // object and its code and msg fields are read. Code "1" moves on, "0"
                            // and "2" show msg, and any other code is silently dropped.
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String code  = jsonObject.getString("code");
                                String msg  = jsonObject.getString("msg");
                                if ("1".equals(code)) {//0失败 1成功 2异常
                                    startActivity(new Intent(PayPsdSetConfirmActivity.this,SalaryDetailActivity.class));
                                    // Closing this screen keeps back navigation from
                                    // SalaryDetailActivity from returning to the confirmation
                                    // step.
                                    finish();
                                } else if ("0".equals(code)) {
                                    RxToast.showToast(msg);
                                }else if ("2".equals(code)) {
                                    RxToast.showToast(msg);
                                }
                            }


                        }
                    });

        }
    }

    @OnClick({R.id.include_head_goback, R.id.bt_submit})
    public void onViewClicked(View view) {
        // Both bound ids route here: go-back closes the screen, and submit sends the request.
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
