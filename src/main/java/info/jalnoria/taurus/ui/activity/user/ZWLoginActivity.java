/*
 * Shows a fingerprint login screen that logs in again with the username and password kept in
 * SPUtils. initView asks for the phone permission so the device ID can be read, and greets any
 * saved username. Tapping the verify button opens a BiometricPrompt, and its callbacks reach the
 * main thread through the Handler-backed executor. When the fingerprint is accepted, doLogin posts
 * the credentials, device ID and a device summary to Constants.login. The response code then
 * decides between saving the user profile and opening HomeActivity, logging out, or sending the
 * user to UnBindActivity.
 */
package info.jalnoria.taurus.ui.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.vondear.rxtools.RxDeviceUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.db.MyFavoriteDAO;
import info.jalnoria.taurus.db.MyOrgDataDao;
import info.jalnoria.taurus.entity.user.LoginEntity;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.event.ShowMuchGroup;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.my.UnBindActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.JPushRegistTag;
import info.jalnoria.taurus.utils.LoginDataProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.SystemUtil;
import info.jalnoria.taurus.utils.toast.MyToastUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ZWLoginActivity extends BaseActivity {
    @BindView(R.id.zwlogin_hello_text)
    TextView helloText;

    /**
     * Device ID from RxDeviceUtils. It is first set in the permission grant callback and read
     * again at the start of doLogin, which sends no request while it is empty.
     */
    private String deviceId_imei_;

    /**
     * Handler created with the activity; it backs executor, and onDestroy clears everything still
     * queued on it.
     */
    private Handler handler = new Handler();
    /**
     * Executor given to BiometricPrompt so that every authentication callback is posted through
     * handler, letting the callbacks show toasts and start the login directly.
     */
    private Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_zw_login);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Asks for the PermissionsConfig.PHONE group under request code 100. The rationale, grant
        // and denial cases each lead to a different dialog or action below.
        AndPermission.with(this)
                .requestCode(100)
                .permission(PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode,
                                                               final Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {

                        // The grant callback checks the permissions again; the device ID is read
                        // only when they are really held, otherwise the never-ask dialog is shown.
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            // 授权了，读取手机串号
                            deviceId_imei_ = RxDeviceUtils.getDeviceId_IMEI_(mContext);

                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {

                        // A permanent denial shows the never-ask dialog and leaves the screen
                        // open. An ordinary denial warns that the device cannot be bound and
                        // closes the screen 800 ms later.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            MyToastUtil.showNToast("拒绝设备id权限会导致无法绑定设备！！！");
                            // This is a new Handler, not the field, so the
                            // removeCallbacksAndMessages call in onDestroy does not cancel this
                            // delayed finish.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 800);
                        }
                    }
                })
                .start();

        // After a login through doLogin, the saved username is the number from getNo, so that
        // number is what appears in the greeting.
        String username = SPUtils.getString("username", "");
        if (!android.text.TextUtils.isEmpty(username)) {
            helloText.setText(username + "，下午好");
        }
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.zwlogin_close, R.id.zwlogin_yanzheng, R.id.zwlogin_more_login})
    void onClick(View view) {
        // Shared anti-shake check keyed on the view ID; when it returns true, the click is dropped
        // as a repeat.
        if (Constants.antiShakeUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.zwlogin_close:
                finish();
                backOutAnimation();
                break;
            case R.id.zwlogin_yanzheng:
                // Credentials come from the saved prefs, not from user input. Empty values are
                // still passed on and are rejected only after the fingerprint succeeds.
                String username = SPUtils.getString("username", "");
                String pwd = SPUtils.getString("pwd", "");
                showBiometricPrompt(username, pwd);
                break;
            case R.id.zwlogin_more_login:
                // Clears the cached org_data before switching to the full LoginActivity.
                getAcache().remove("org_data");

                startActivity(LoginActivity.class);
                finish();
                backOutAnimation();
                break;
        }
    }

    /**
     * 指纹登录
     */
    private void showBiometricPrompt(String name,String psw) {
        // BiometricPrompt requires negative button text when device credentials are not allowed.
        // Tapping that button arrives as onAuthenticationError.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("使用指纹登录" + getResources().getString(R.string.app_name))
                .setSubtitle("使用您录入的指纹执行本次登录")
                .setNegativeButtonText("取消")
                .build();

        // A new prompt is built on each click; its callbacks capture the name and psw of that
        // click.
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Errors include user cancels and lockouts; the system message is shown as it
                // comes.
                showToast("指纹认证出错：" + errString);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                BiometricPrompt.CryptoObject authenticatedCryptoObject = result.getCryptoObject();

                // The fingerprint only unlocks the saved credentials; the actual check is the
                // server login in doLogin.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(psw)) {
                    doLogin(name, psw);
                } else {
                    showToast("指纹登录失败，请切换其他登录方式");
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // Called for one unrecognised finger. The prompt stays open for another try,
                // unlike the error case.
                showToast("指纹认证失败");
            }
        });

        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops biometric callbacks still queued on handler so that none run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 登录
     */
    private void doLogin(final String uname, final String pwd) {

            // The progress dialog is hidden again in both onError and onResponse.
            showPDialog();

            // The ID is read again at each login, replacing any value left by the permission
            // callback.
            deviceId_imei_ = RxDeviceUtils.getDeviceId_IMEI_(mContext);
            LogUtils.w(deviceId_imei_);

            // Readable device summary sent as systemVersion: brand, model, system language and
            // Android version joined with semicolons.
            String phoneBrand = "手机厂商：" + SystemUtil.getDeviceBrand()
                    + ";型号：" + SystemUtil.getSystemModel()
                    + ";手机当前系统语言：" + SystemUtil.getSystemLanguage()
                    + ";Android系统版本号：" + SystemUtil.getSystemVersion();
            LogUtils.w(phoneBrand);

            if (!TextUtils.isEmpty(deviceId_imei_)) {

                OkHttpUtils
                        .post()
                        .url(Constants.login)
                        .addParams("username", uname)
                        .addParams("password", pwd)
                        .addParams("deviceId", deviceId_imei_)
                        .addParams("systemVersion", phoneBrand)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(getString(R.string.server_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        // An empty body hides the dialog and returns without any message.
                        if (TextUtils.isEmpty(response))
                            return;

                        LogUtils.w(response);
                        // A body that is not JSON is reported as a server error before Gson parses
                        // it.
                        if (!isGoodJson(response)) {
                            showToast(getString(R.string.server_error));
                            return;
                        }
                        Gson gson = new Gson();
                        LoginEntity entity = gson.fromJson(response, LoginEntity.class);
                        if (entity == null)
                            return;

                        String resCode = entity.getResCode();
                        String resMsg = entity.getResMsg();

                        // resCode "0" means success. "1" logs out, "3" and "4" clear the saved
                        // credentials and open the unbind screen, and any other code only shows
                        // resMsg.
                        if ("0".equalsIgnoreCase(resCode)) {//登录成功
                            LoginEntity.UserInfo userInfo = entity.getObj();
                            String accessKey = userInfo.getAccessKey();

                            LogUtils.i("登录成功！" + uname);
                            showToast(resMsg);
                            // Tags crash reports with the login name.
                            CrashReport.setUserId(uname);

                            SPUtils.putString("outFlg", userInfo.getOutFlg());
                            SPUtils.putString("userId", userInfo.getUserId());
                            // Saved here and overwritten below with the number from getNo, so
                            // later greetings and fingerprint logins use that number.
                            SPUtils.putString("username", uname);
                            SPUtils.putString("pwd", pwd);
                            SPUtils.putBoolean("is_login", true);
                            SPUtils.putString("accessKey", accessKey);
                            SPUtils.putString("tName", userInfo.getName());//用户真实姓名
                            //密码
                            SPUtils.putString("slipPassword", userInfo.getSlipPassword());
                            //周报名字
                            SPUtils.putString("weekly_checkName", userInfo.getName());
                            //用户所属部门
                            SPUtils.putString("department", userInfo.getDepartment());
                            //用户所在职位
                            SPUtils.putString("positionname", userInfo.getPositionName());
                            //用户所属公司名称
                            SPUtils.putString("companyName", userInfo.getCompanyName());
                            //用户头像地址
                            SPUtils.putString("avatarUrl", userInfo.getPhotoUrl());
                            //注册Jpush Tag
                            JPushRegistTag.registerJPush();
                            //所属部门的id
                            SPUtils.putString("officeId", userInfo.getDepartmentId());
                            //所属公司的id
                            SPUtils.putString("companyId", userInfo.getCompanyId());
                            //保存用户信息状态
                            SPUtils.putString("infoStatus", userInfo.getInfoStatus());
                            //用户工号
                            SPUtils.putString("usrNo", userInfo.getNo());
                            //用户名改存为工号
                            SPUtils.putString("username", userInfo.getNo());
                            //保存用户ID
                            SPUtils.putString("id", userInfo.getUserInfoId());
                            // These _usr keys repeat the department, company and position already
                            // saved above under other keys.
                            SPUtils.putString("department_usr",userInfo.getDepartment());
                            SPUtils.putString("companyName_usr",userInfo.getCompanyName());
                            SPUtils.putString("positionName_usr",userInfo.getPositionName());

                            //清楚通讯录的缓存
                            new MyOrgDataDao(MyApp.getInstance().getApplicationContext()).deleteString();

                            //清除应用的缓存
                            new MyFavoriteDAO(MyApp.getInstance().getApplicationContext()).deleteString();

                            //是否多公司切换token
                            if(TextUtils.equals("1",userInfo.getMuchFlg())){
                                // Posted as sticky so that a subscriber that registers later still
                                // receives the multi-company flag. A muchFlg of "1" gives true,
                                // and any other value gives false.
                                EventBus.getDefault().postSticky(new ShowMuchGroup(true));
                            }else{
                                EventBus.getDefault().postSticky(new ShowMuchGroup(false));
                            }

                            // Plain post, so only subscribers registered at this moment receive
                            // it.
                            EventBus.getDefault().post(new EventApproveRefreshWork(true));

                            Intent intent = new Intent(mContext, HomeActivity.class);
                            // NEW_TASK together with CLEAR_TOP removes any activities above an
                            // existing HomeActivity before showing it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();

                        } else if ("1".equalsIgnoreCase(resCode)) {
                            // Code 1 clears the login state through LoginDataProcessUtil and stays
                            // on this screen, showing the server message.
                            LoginDataProcessUtil.exitLogin();
                            showToast(resMsg);
                        } else if ("3".equalsIgnoreCase(resCode)){
                            // Codes 3 and 4 are handled the same way here. resCode is passed on,
                            // together with the credentials and the "first" mode, so each case
                            // reaches UnBindActivity with its own code.
                            SPUtils.remove("accessKey");
                            SPUtils.remove("username");
                            SPUtils.remove("pwd");
                            showToast(resMsg);
                            UnBindActivity.enterIntoIntent(mContext, resCode, uname, pwd, "", "first");
                            finish();
                        } else if ("4".equalsIgnoreCase(resCode)){
                            SPUtils.remove("accessKey");
                            SPUtils.remove("username");
                            SPUtils.remove("pwd");
                            showToast(resMsg);
                            UnBindActivity.enterIntoIntent(mContext, resCode, uname, pwd, "", "first");
                            finish();
                        } else {
                            showToast(resMsg);
                        }
                    }
                });
            } else {
                // Without a device ID, no request is sent.
                showToast("读取设备失败");
            }

    }
}
