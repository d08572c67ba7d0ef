/*
 * Screen for changing the account password. It is opened either from settings or when the user
 * must replace an initial password, and the intent extra "from" decides which title is shown and
 * whether back navigation is allowed. ButterKnife injects the views in onCreate. initView fills in
 * the title, build label, logo and version, and asks for the phone-state permission. The save
 * button reads four fields, checks that the new password matches its confirmation and that no
 * field is empty, and then doUpdatePwd posts them to the server. A success code logs the user out,
 * clears the activity stack and opens LoginActivity.
 */
package info.jalnoria.taurus.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxAppUtils;
import com.vondear.rxtools.RxDeviceUtils;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.cookie.CookieJarImpl;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.LoginDataProcessUtil;
import info.jalnoria.taurus.utils.SDActivityManager;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideCircleTransform;
import info.jalnoria.taurus.utils.toast.MyToastUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.util.List;

import okhttp3.Call;

public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.m_phone_edt)
    EditText m_phone_edt;
    @BindView(R.id.m_old_pwd)
    EditText mOldPwd;
    @BindView(R.id.m_cancle)
    ImageView m_cancle;
    @BindView(R.id.m_phone_edt_bg)
    View m_phone_edt_bg;
    @BindView(R.id.m_phone_hint)
    TextView m_phone_hint;
    @BindView(R.id.m_pass_edt)
    EditText m_pass_edt;
    @BindView(R.id.m_pass_confrim)
    EditText mPassConfrim;
    @BindView(R.id.m_look)
    ImageView m_look;
    @BindView(R.id.m_look_confirm)
    ImageView mLookConfirm;
    @BindView(R.id.m_pass_edt_bg)
    View m_pass_edt_bg;
    @BindView(R.id.m_pass_hint)
    TextView m_pass_hint;
    @BindView(R.id.btn_login)
    Button m_go_login;
    @BindView(R.id.tv_flag)
    TextView tv_flag;
    @BindView(R.id.ll_developed_by)
    LinearLayout llDevelopedBy;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_title_updatepsw)
    TextView mTitle;

    /**
     * Read by isLogin to choose whether the save button is enabled. getOldUsrNameSet sets
     * mIsPhoneRight when it restores a stored user name.
     */
    private boolean mIsPhoneRight = false;
    private boolean mIsPasswordRight = false;
    /**
     * Record whether each password field currently uses its visible input type. Both start false,
     * matching a masked field, and flip on every tap of the eye icon.
     */
    private boolean mIsPasswordLook = false;
    private boolean mIsConfirmPasswordLook = false;
    /**
     * Set to the device IMEI once the phone permission is granted; stays null otherwise.
     */
    private String deviceId_imei_;
    /**
     * Time in milliseconds of the last back press. It is 0 before the first press, so the first
     * press always passes the TIME_INTERVAL check.
     */
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000;
    /**
     * Copied from the launching intent's "from" extra. Only the value "setting" marks a voluntary
     * change, and the field becomes null when the extra is missing.
     */
    private String from = "";

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_updatepwd);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent. TextUtils.isEmpty and
        // TextUtils.equals both accept null, so that case falls through to the forced-change
        // title.
        from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && TextUtils.equals("setting", from)) {
            mTitle.setText("请修改密码");
        } else {
            mTitle.setText("系统检测到您的密码为初始密码，请修改");
        }
        // Shows one of two build labels when the image base URL contains the matching marker, and
        // hides the label otherwise.
        if (Constants.imgbase.contains("8088")) {
            tv_flag.setVisibility(View.VISIBLE);
            tv_flag.setText("测试版");
        } else {
            if (Constants.imgbase.contains("10.82.49.148")) {
                tv_flag.setVisibility(View.VISIBLE);
                tv_flag.setText("本地版");
            } else {
                tv_flag.setVisibility(View.GONE);
            }
        }
        getOldUsrNameSet();
        Glide.with(mContext).load(R.mipmap.logo_yl).transform(new GlideCircleTransform(mContext)).crossFade().into(mImgLogo);
        String appVersionName = RxAppUtils.getAppVersionName(mContext);
        tvVersion.setText("V" + appVersionName);

        // Request code 100 identifies this phone-permission request to the callbacks below.
        // Granted: read the IMEI. Permanently denied: show the never-ask dialog. Denied once: show
        // a warning toast and finish the screen 800 ms later, so the toast appears before the
        // activity closes.
        AndPermission.with(this)
                .requestCode(100)
                .permission(PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Rechecks that the granted permissions are actually held before reading
                        // the IMEI; if not, it shows the dialog for permanently refused
                        // permissions.
                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                            deviceId_imei_ = RxDeviceUtils.getDeviceId_IMEI_(mContext);

                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            MyToastUtil.showNToast("拒绝设备id权限会导致无法绑定设备！！！");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 800);
                        }
                    }
                }).start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, this refreshes the phone field from
        // storage and re-evaluates the build label. Here only the first marker is tested, and any
        // other value hides the label.
        getOldUsrNameSet();
        if (Constants.imgbase.contains("8088")) {
            tv_flag.setVisibility(View.VISIBLE);
            tv_flag.setText("测试版");
        } else {
            tv_flag.setVisibility(View.GONE);
        }
    }

    private void getOldUsrNameSet() {
        // Pre-fills the phone field with the last user name saved under "usrNo". An empty or
        // missing value leaves both the field and mIsPhoneRight unchanged.
        String oldUsrName = SPUtils.getString("usrNo", "");
        if (!TextUtils.isEmpty(oldUsrName)) {
            m_phone_edt.setText(oldUsrName);
            mIsPhoneRight = true;
        }
    }

    @Override
    protected void initListen() {

    }

    /**
     * One handler serves five views and dispatches by view id. ll_kefu is bound to it but has no
     * case, so its taps do nothing.
     */
    @OnClick({R.id.ll_kefu, R.id.btn_login, R.id.m_cancle, R.id.m_look, R.id.m_look_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_cancle:
                m_phone_edt.setText("");
                break;
            case R.id.btn_login:
                // Network availability is checked here and again inside doUpdatePwd.
                if (RxNetUtils.isAvailable(mContext)) {
                    String phone = m_phone_edt.getText().toString();
                    String oldPwd = mOldPwd.getText().toString();
                    String password = m_pass_edt.getText().toString();
                    String confrimPwd = mPassConfrim.getText().toString();
                    // The match check runs before the emptiness check. Two empty new passwords
                    // match, and then the emptiness check stops the request silently, with no
                    // message. A mismatch such as "abc1" against "abc2" shows a toast and sends
                    // nothing.
                    if (!password.equals(confrimPwd)) {
                        showToast("两次输入密码不一致");
                        return;
                    }
                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confrimPwd)) {
                        doUpdatePwd(phone, oldPwd, password);
                    }
                } else {
                    showNetErrorToast();
                }
                break;
            case R.id.m_look:
                if (mIsPasswordLook) {
                    // Switches the field between its masked and visible input types and swaps the
                    // eye icon. The flag flips afterwards, so it records the state just applied.
                    m_pass_edt.setInputType(129);
                    m_look.setImageResource(R.mipmap.icon_eye_close);
                } else {
                    m_pass_edt.setInputType(0x90);
                    m_look.setImageResource(R.mipmap.icon_eye_open);
                }
                // Puts the cursor back at the end of the entered text after the input type
                // changes.
                m_pass_edt.setSelection(m_pass_edt.getText().length());
                mIsPasswordLook = !mIsPasswordLook;
                break;
            case R.id.m_look_confirm:
                // The same toggle for the confirmation field, with its own flag so the two fields
                // show or hide independently.
                if (mIsConfirmPasswordLook) {
                    mPassConfrim.setInputType(129);
                    mLookConfirm.setImageResource(R.mipmap.icon_eye_close);
                } else {
                    mPassConfrim.setInputType(0x90);
                    mLookConfirm.setImageResource(R.mipmap.icon_eye_open);
                }
                mPassConfrim.setSelection(mPassConfrim.getText().length());
                mIsConfirmPasswordLook = !mIsConfirmPasswordLook;
                break;
        }
    }

    /***
     * 修改密码
     */
    private void doUpdatePwd(String phone, String oldPwd, String password) {
        // The stored accessKey is sent with the request, and it is an empty string if none was
        // saved.
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            // The progress dialog opens before the request, and both callbacks hide it, so every
            // outcome closes it.
            showPDialog();
            OkHttpUtils.post().url(Constants.updatePwd)
                    .addParams("username", phone)
                    .addParams("accessKey", accessKey)
                    .addParams("oldPassword", oldPwd)
                    .addParams("newPassword", password)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // Responses that are empty or fail isGoodJson are ignored once the
                            // dialog has closed.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // resCode "0" shows the message, ends the session and finishes
                                // this screen. "1" and "2" only show the server's message, and any
                                // other code shows nothing.
                                if ("0".equals(resCode)) {
                                    showToast(resMsg);
                                    exitLogin();
                                    mContext.finish();
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });

        }
    }

    private void exitLogin() {
        // Clears the stored login data, asks SDActivityManager to finish its tracked activities,
        // then opens LoginActivity with a fade transition.
        LoginDataProcessUtil.exitLogin();
        SDActivityManager.getInstance().finishAllActivity();
        startActivity(LoginActivity.class);
        mContext.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    public void doExitApp() {
        // 退出时清空cookie
        CookieJarImpl cookieJarImpl = (CookieJarImpl) OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
        cookieJarImpl.getCookieStore().removeAll();//移除所有cookie
        // Calls MyApp.exit 500 ms after the cookies are removed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyApp.getInstance().exit();
            }
        }, 500);
    }

    /**
     * 判断是否可以登录
     */
    private void isLogin() {
        // Enables the save button with the "on" background only when both flags are true;
        // otherwise it disables the button and uses the "off" background.
        if (mIsPhoneRight && mIsPasswordRight) {
            m_go_login.setEnabled(true);
            m_go_login.setBackgroundResource(R.drawable.button_on);
        } else {
            m_go_login.setEnabled(false);
            m_go_login.setBackgroundResource(R.drawable.button_off);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and the click handler through UpdatePwdActivity_ViewBinding
        // once super.onCreate has returned; until then those fields are null.
        ButterKnife.bind(this);
    }

    /**
     * 返回键仅在距上次按下超过2s时响应
     */
    @Override
    public void onBackPressed() {
        // Example: a press at time T passes if at least 2000 ms have passed since the previous
        // press, and a second press at T+1500 is ignored. The timestamp updates on every press,
        // including ignored ones, so repeated taps less than 2 s apart keep being ignored. In the
        // forced-change case, a press that passes only shows a toast, and the screen stays open.
        if (mBackPressed + TIME_INTERVAL <= System.currentTimeMillis()) {
            if (!TextUtils.isEmpty(from) && TextUtils.equals("setting", from)) {
                this.finish();
                backOutAnimation();
            } else {
                showToast("请修改密码后再返回");
            }
        }
        mBackPressed = System.currentTimeMillis();
    }

    /**
     * 页面销毁时释放控件引用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops these five view references when the activity is destroyed; the other bound fields
        // keep their values.
        m_pass_edt = null;
        m_phone_edt = null;
        m_cancle = null;
        m_look = null;
        mImgLogo = null;
    }
}
