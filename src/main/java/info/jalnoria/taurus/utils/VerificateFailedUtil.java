/*
 * Logs in again silently with the username and password saved in preferences, posting them with
 * the device id and a device description to the login URL. The asynchronous reply decides the
 * outcome. Code 0 refreshes the stored session and profile. Code 1 or an unreadable reply clears
 * the login and opens a login screen. Codes 3 and 4 drop the saved credentials and open the unbind
 * screen. The static uname and pwd fields carry the credentials read by doLogin into these
 * callbacks.
 */
package info.jalnoria.taurus.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.vondear.rxtools.RxDeviceUtils;
import com.vondear.rxtools.view.RxToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.user.LoginEntity;
import info.jalnoria.taurus.event.ShowMuchGroup;
import info.jalnoria.taurus.ui.activity.my.UnBindActivity;
import info.jalnoria.taurus.ui.activity.user.LoginActivity;
import info.jalnoria.taurus.ui.activity.user.ZWLoginActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：token过期处理函数
 */
public class VerificateFailedUtil {
    /**
     * Set on every doLogin call and read later by the response callback, so they hold the values
     * sent with the most recent request.
     */
    static String uname;
    static String pwd;

    private VerificateFailedUtil() {
        throw new UnsupportedOperationException("无法实例化的工具类");
    }

    /**
     * 验证失败操作
     *
     * @param mContext Activity上下文
     */
    public static void alertServerError2Login(Activity mContext, String msg) {
        // Delegates straight to doLogin, so any screen change is started from the caller's
        // activity.
        doLogin(mContext);
    }

    public static void doLogin(Activity mContext) {
        // Missing keys default to empty strings, which are still sent if a device id is found.
        uname = SPUtils.getString("username", "");
        pwd = SPUtils.getString("pwd", "");
        // 获取设备唯一标识
        String deviceId = RxDeviceUtils.getDeviceId_IMEI_(mContext);
        // Builds a semicolon-separated description of brand, model, language and Android version,
        // sent as systemVersion.
        String systemVersion = "手机厂商：" + SystemUtil.getDeviceBrand()
                + ";型号：" + SystemUtil.getSystemModel()
                + ";手机当前系统语言：" + SystemUtil.getSystemLanguage()
                + ";Android系统版本号：" + SystemUtil.getSystemVersion();

        LogUtils.w("systemVersion: " + systemVersion);
        LogUtils.w(deviceId);
        // Without a device id no request is made, and only a toast is shown.
        if (!TextUtils.isEmpty(deviceId)) {
            OkHttpUtils
                    .post()
                    .url(Constants.login)
                    .addParams("username", uname)
                    .addParams("password", pwd)
                    .addParams("deviceId", deviceId)
                    .addParams("systemVersion", systemVersion)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network or request failure opens the login screen but, unlike the
                            // reply branches below, does not call exitLogin first.
                            LogUtils.e(e.getMessage());
                            // Same screen choice as every other failure path: LoginActivity by
                            // default, ZWLoginActivity when the is_zw_on preference is true.
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            if (SPUtils.getBoolean("is_zw_on", false)) {
                                //启用ZW登录时
                                intent = new Intent(mContext, ZWLoginActivity.class);
                            }
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Only non-empty text that BaseActivity.isGoodJson accepts is parsed;
                            // anything else falls to the last else, which logs out.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                LogUtils.i("进入解析");
                                // Maps the reply onto LoginEntity; resCode is then compared as a
                                // string.
                                LoginEntity loginEntity = new Gson().fromJson(response, LoginEntity.class);
                                if (loginEntity != null) {
                                    String resCode = loginEntity.getResCode();
                                    loginEntity.getResMsg();
                                    // Codes: 0 refreshes the session, 1 logs out, 3 or 4 go to
                                    // unbinding; any other code leaves preferences and screens
                                    // unchanged.
                                    if ("0".equalsIgnoreCase(resCode)) {
                                        LoginEntity.UserInfo userInfo = loginEntity.getObj();
                                        String accessKey = userInfo.getAccessKey();
                                        LogUtils.i("登录成功！" + uname);
                                        // Tags crash reports with the login name.
                                        CrashReport.setUserId(uname);

                                        SPUtils.putString("outFlg", userInfo.getOutFlg());
                                        SPUtils.putString("userId", userInfo.getUserId());//当前权限用户id
                                        // The saved credentials are written back together with the
                                        // new accessKey and profile fields, and is_login is set to
                                        // true.
                                        SPUtils.putString("username", uname);
                                        SPUtils.putString("pwd", pwd);
                                        SPUtils.putBoolean("is_login", true);
                                        SPUtils.putString("accessKey", accessKey);
                                        SPUtils.putString("tName", userInfo.getName());//当前用户名
                                        SPUtils.putString("weekly_checkName", userInfo.getName());
                                        SPUtils.putString("department", userInfo.getDepartment());//部门
                                        SPUtils.putString("positionname", userInfo.getPositionName());//职位
                                        SPUtils.putString("companyName", userInfo.getCompanyName());//公司

                                        SPUtils.putString("avatarUrl", userInfo.getPhotoUrl());//头像URL
                                        //注册推送标签
                                        JPushRegistTag.registerJPush();

                                        SPUtils.putString("officeId", userInfo.getDepartmentId());//部门id
                                        SPUtils.putString("companyId", userInfo.getCompanyId());//公司id
                                        LogUtils.w("obj.getInfoStatus()::" + userInfo.getInfoStatus());
                                        SPUtils.putString("infoStatus", userInfo.getInfoStatus());//公司部门信息完整状态
                                        SPUtils.putString("usrNo", userInfo.getNo());//员工号
                                        SPUtils.putString("id", userInfo.getUserInfoId());//用户id

                                        // Replaces the username stored above with the employee
                                        // number, so later doLogin calls send that number as the
                                        // username.
                                        SPUtils.putString("username", userInfo.getNo());//用户名
                                        SPUtils.putString("department_usr", userInfo.getDepartment());//部门名称
                                        SPUtils.putString("companyName_usr", userInfo.getCompanyName());//公司名称

                                        //多集团标识
                                        if (TextUtils.equals("1", userInfo.getMuchFlg())) {
                                            EventBus.getDefault().postSticky(new ShowMuchGroup(true));
                                        } else {
                                            EventBus.getDefault().postSticky(new ShowMuchGroup(false));
                                        }

                                    } else if ("1".equalsIgnoreCase(resCode)) {
                                        //退出登录。
                                        LoginDataProcessUtil.exitLogin();
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        if (SPUtils.getBoolean("is_zw_on", false)) {
                                            //启用ZW登录时
                                            intent = new Intent(mContext, ZWLoginActivity.class);
                                        }
                                        mContext.startActivity(intent);
                                    } else if ("3".equalsIgnoreCase(resCode) || "4".equalsIgnoreCase(resCode)) {

                                        // The credentials are removed from preferences, yet the
                                        // static uname and pwd still hold them and are passed on
                                        // to UnBindActivity.
                                        SPUtils.remove("accessKey");
                                        SPUtils.remove("username");
                                        SPUtils.remove("pwd");

                                        //跳转到解绑界面。
                                        UnBindActivity.enterIntoIntent(mContext, resCode, uname, pwd, "", "first");
                                        // The calling activity is closed after the unbind screen
                                        // is launched; the other branches leave it open.
                                        mContext.finish();
                                    }
                                } else {
                                    // Reached when Gson returns null for the reply; handled the
                                    // same way as code 1.
                                    LoginDataProcessUtil.exitLogin();
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    if (SPUtils.getBoolean("is_zw_on", false)) {
                                        //启用ZW登录时
                                        intent = new Intent(mContext, ZWLoginActivity.class);
                                    }
                                    mContext.startActivity(intent);
                                }
                            } else {
                                LoginDataProcessUtil.exitLogin();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                if (SPUtils.getBoolean("is_zw_on", false)) {
                                    //启用ZW登录时
                                    intent = new Intent(mContext, ZWLoginActivity.class);
                                }
                                mContext.startActivity(intent);
                            }
                        }
                    });
        } else {
            RxToast.showToast("读取设备失败");
        }

    }
}
