/*
 * Keeps a stored fingerprint-login flag ("is_zw_on") and a switch in step. The switch starts from
 * the flag, and switching it off clears the flag at once. Switching it on while the flag is false
 * opens a biometric prompt instead. The prompt's callbacks, run on the main thread through the
 * handler-backed executor, then set the flag and the switch to match the result. The back button
 * finishes the screen unless the shared anti-shake check rejects the click.
 */
package info.jalnoria.taurus.ui.activity.my;

import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricPrompt;

import butterknife.BindView;
import butterknife.OnClick;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.concurrent.Executor;

public class ZWSettingActivity extends SwipeBackBaseActivity {

    @BindView(R.id.zwset_goback)
    FrameLayout myBack;
    @BindView(R.id.zw_switch)
    SwitchCompat zwsw;
    /**
     * Built when the activity is constructed, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Runs each biometric callback by posting it to the handler, so the callbacks can touch the
     * switch and show toasts on the UI thread.
     */
    private Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    @Override
    protected void initView() {
        boolean isZw = SPUtils.getBoolean("is_zw_on", false);
        boolean isRl = SPUtils.getBoolean("is_rl_on", false);

        // Set before the listener is attached, so restoring the saved state here never starts a
        // prompt.
        zwsw.setChecked(isZw);//是否支持指纹切换
        zwsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    // When the flag is false, the switch already shows on while the user is asked
                    // to verify; a callback later resets the switch if verification does not
                    // succeed.
                    if (!SPUtils.getBoolean("is_zw_on", false)) {
                        showBiometricPrompt();
                    }

                } else {
                    // Turning the feature off needs no verification, and setting an
                    // already-unchecked switch to false does not fire this listener again.
                    SPUtils.putBoolean("is_zw_on", false);
                    zwsw.setChecked(false);
                }

            }
        });


    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_zwsetting);
    }

    /**
     * 显示生物识别提示
     *
     */
    private void showBiometricPrompt() {

        //构建提示框内容
        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("确认使用指纹登录"+getResources().getString(R.string.app_name))
                .setSubtitle("请验证您的指纹")
                .setNegativeButtonText("取消")
                .build();

        //获取生物识别对象并发起身份认证
        BiometricPrompt biometricPrompt = new BiometricPrompt(ZWSettingActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // This is also the path taken when the user taps the cancel button, so backing out
                // of the prompt leaves fingerprint login off.
                super.onAuthenticationError(errorCode, errString);
                showToast("指纹认证出错："+errString);
                //认证出错，关闭指纹登录
                SPUtils.putBoolean("is_zw_on", false);
                zwsw.setChecked(false);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                BiometricPrompt.CryptoObject authenticatedCryptoObject = result.getCryptoObject();

                //认证成功，开启指纹登录
                SPUtils.putBoolean("is_zw_on", true);
                // The preference is already true, so if this re-enters the listener it does not
                // start a second prompt.
                zwsw.setChecked(true);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                showToast("指纹认证失败");
                //认证失败，关闭指纹登录
                SPUtils.putBoolean("is_zw_on", false);
                zwsw.setChecked(false);

            }

        });
        // Returns at once; the outcome arrives later through one of the callbacks above.
        biometricPrompt.authenticate(promptInfo);

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.zwset_goback})
    void onClick(View view) {
        // A true result means the click came too soon after the last one and is dropped, so a
        // double tap cannot finish the screen twice.
        if (Constants.antiShakeUtil.check(view.getId())) {
            return;
        }

        if (view.getId() == R.id.zwset_goback) {
            finish();
            backOutAnimation();
        }
    }
}
