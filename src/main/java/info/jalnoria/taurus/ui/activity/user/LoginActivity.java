/*
 * Drives the login screen: it prefills the last employee number, requests the phone permission to
 * read a device ID, enables the login button only while both fields hold text, and posts username,
 * password, device ID and a device description to Constants.login. A successful reply is copied
 * key by key into SPUtils preferences, the cached organisation and favourite data are deleted,
 * EventBus events are posted and HomeActivity replaces this screen; other result codes show a
 * message, log out, or hand over to UnBindActivity. Five quick taps on the developed-by area open
 * a dialog that writes a server base URL and bbs_sign into preferences, and its confirm button
 * exits the app.
 */
package info.jalnoria.taurus.ui.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hui.util.log.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;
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

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.m_phone_hint)
    TextView m_phone_hint;
    @BindView(R.id.m_pass_hint)
    TextView m_pass_hint;
    @BindView(R.id.m_look)
    ImageView m_look;
    @BindView(R.id.m_cancle)
    ImageView m_cancle;
    @BindView(R.id.m_phone_edt)
    EditText m_phone_edt;
    @BindView(R.id.m_pass_edt)
    EditText m_pass_edt;
    @BindView(R.id.btn_login)
    Button m_go_login;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_developed_by)
    LinearLayout llDevelopedBy;
    @BindView(R.id.tv_flag)
    TextView tv_flag;

    //是否输入工号和密码
    private boolean mIsPhoneRight = false;
    /**
     * These two flags only record that each field is non-empty. isLogin combines them to enable
     * the button, and getOldUsrNameSet also sets the first one when it prefills the employee
     * field.
     */
    private boolean mIsPasswordRight = false;
    //密码是否可见
    private boolean mIsPasswordLook = false;

    /**
     * Filled by the permission callback and then read again at the start of doLogin; an empty
     * value there blocks the login request.
     */
    private String deviceId_imei_ = "";

    //服务器环境名称，下标与server_index对应
    final String[] titles = {"正式", "OA9", "广东正式", "测试", "自定义60", "星跃测试", "自定义", "开发者A本地", "开发者B本地", "开发者C本地", "开发者D本地", "开发者E本地", "本地测试"};


    @Override
    protected void initView() {
        // The label depends only on which host substring Constants.imgbase contains: the 8088 port
        // marks a test build, the local address marks a local build, and anything else hides the
        // label. onNewIntent repeats the same check, so both copies must change together.
        if (Constants.imgbase.contains("8088")) {
            tv_flag.setVisibility(View.VISIBLE);
            tv_flag.setText("测试版");
        } else if (Constants.imgbase.contains("10.82.49.148")) {
            tv_flag.setVisibility(View.VISIBLE);
            tv_flag.setText("本地版");
        } else {
            tv_flag.setVisibility(View.GONE);
        }
        //自动填入之前登录的工号
        getOldUsrNameSet();
        //版本号
        String versionName = RxAppUtils.getAppVersionName(mContext);
        tvVersion.setText("版本号：v" + versionName);
        //请求电话权限
        AndPermission
                .with(this)
                .requestCode(100)
                .permission(PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    // Shows the rationale through the shared PermissionTipsDialog, handing it the
                    // Rationale object for the request started with code 100.
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // 使用自定义对话框
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    // 申请权限成功，可以去做点什么了。
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Success is checked again with hasPermission before the IMEI is read; if
                        // the grant did not take effect, the never-ask dialog appears and
                        // deviceId_imei_ keeps its previous value.
                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                            deviceId_imei_ = RxDeviceUtils.getDeviceId_IMEI_(mContext);
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    // 申请权限失败，可以去提示用户了。
                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // A permanent denial only shows the never-ask dialog and leaves the screen
                        // open. An ordinary denial warns that the device cannot be bound and
                        // closes the screen 800 ms later, which leaves time for the toast to
                        // appear.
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
                })
                .start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When an existing instance receives a new intent, its views are reused, so the stored
        // employee number is filled in again and the environment label is recomputed here.
        super.onNewIntent(intent);
        //自动填入之前登录的工号
        getOldUsrNameSet();

        if (Constants.imgbase.contains("8088")) {
            tv_flag.setVisibility(View.VISIBLE);
            tv_flag.setText("测试版");
        } else if (Constants.imgbase.contains("10.82.49.148")) {
            tv_flag.setVisibility(View.VISIBLE);
            tv_flag.setText("本地版");
        } else {
            tv_flag.setVisibility(View.GONE);
        }
    }

    /**
     * Reads usrNo, which the success branch of doLogin stores from the server reply. An empty or
     * missing value leaves the field as it is; otherwise mIsPhoneRight is set directly, so isLogin
     * can enable the button once a password is typed.
     */
    private void getOldUsrNameSet() {
        String usrNo = SPUtils.getString("usrNo", "");
        if (!TextUtils.isEmpty(usrNo)) {
            m_phone_edt.setText(usrNo);
            mIsPhoneRight = true;
        }
    }

    /**
     * One handler serves the clear icon, the login button, the eye icon and the version text. The
     * version id has no case in the switch, so tapping it does nothing here.
     */
    @OnClick({R.id.m_cancle, R.id.btn_login, R.id.m_look,
            R.id.tv_version})
    void onClick(View v) {
        switch (v.getId()) {
            // 登录
            case R.id.btn_login:
                // 判断当前是否有可用网络
                if (RxNetUtils.isAvailable(mContext)) {
                    String username = m_phone_edt.getText().toString();
                    String password = m_pass_edt.getText().toString();
                    // Even when the button is enabled, both fields are read again, and the request
                    // is skipped silently if either one is empty.
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                        doLogin(username, password);
                    }
                } else {
                    // Without an available network, no request is made and only the network error
                    // toast appears.
                    showNetErrorToast();
                }
                break;
            case R.id.m_cancle:
                // Clearing the field fires the phone watcher, which resets mIsPhoneRight and
                // disables the login button.
                m_phone_edt.setText("");
                break;
            case R.id.m_look:
                //显示隐藏密码
                if (mIsPasswordLook) {
                    // 129 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD (masked), and 144
                    // is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. Each tap swaps
                    // between hidden and visible text and sets the matching eye icon.
                    m_pass_edt.setInputType(129);
                    m_look.setImageResource(R.mipmap.icon_eye_close);
                } else {
                    m_pass_edt.setInputType(144);
                    m_look.setImageResource(R.mipmap.icon_eye_open);
                }
                // Changing the input type moves the cursor, so it is put back at the end of the
                // password. The flag flips only after the swap, so it always describes the state
                // just shown.
                m_pass_edt.setSelection(m_pass_edt.getText().length());
                mIsPasswordLook = !mIsPasswordLook;
                break;
        }
    }

    /**
     * 验证登录
     */
    private void doLogin(final String username, final String pwd) {
        // showPDialog opens the progress dialog that both network callbacks close with
        // hidePDialog. The device ID is read again here instead of relying on the value set by the
        // permission callback.
        showPDialog();
        deviceId_imei_ = RxDeviceUtils.getDeviceId_IMEI_(mContext);
        LogUtils.w(deviceId_imei_);

        // 当前手机信息
        String systemInfo = "手机厂商：" + SystemUtil.getDeviceBrand()
                + ";型号：" + SystemUtil.getSystemModel()
                + ";手机当前系统语言：" + SystemUtil.getSystemLanguage()
                + ";Android系统版本号：" + SystemUtil.getSystemVersion();
        // The device description joins brand, model, language and OS version into one
        // semicolon-separated string, which is logged and also sent as the systemVersion field.
        LogUtils.w(systemInfo);
        LogUtils.w("api:" + Constants.login);
        //不为空登录 否则显示读取失败不让登录
        if (!TextUtils.isEmpty(deviceId_imei_)) {
            // Form-encoded POST to Constants.login with four fields. The progress dialog stays
            // open until onError or onResponse runs.
            OkHttpUtils
                    .post()
                    .url(Constants.login)
                    .addParams("username", username)
                    .addParams("password", pwd)
                    .addParams("deviceId", deviceId_imei_)
                    .addParams("systemVersion", systemInfo)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Any transport failure hides the progress dialog and shows the
                            // generic server error string; nothing is stored.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(getString(R.string.server_error));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            hidePDialog();
                            // An empty body closes the dialog and does nothing else. Malformed
                            // JSON shows the server error and returns before any preference is
                            // written.
                            if (!TextUtils.isEmpty(response)) {
                                // 收到数据
                                // 解析bean
                                LoginEntity loginEntity;
                                try {
                                    loginEntity = new Gson().fromJson(response, LoginEntity.class);
                                } catch (JsonSyntaxException e) {
                                    LogUtils.e(e.getMessage());
                                    showToast(getString(R.string.server_error));
                                    return;
                                }
                                if (null != loginEntity) {
                                    String resCode = loginEntity.getResCode();
                                    String resMsg = loginEntity.getResMsg();
                                    // resCode is compared as a string. "0" means success, "1" logs
                                    // out and shakes the password field, "3" and "4" go to
                                    // UnBindActivity, and any other value shows resMsg only.
                                    if ("0".equalsIgnoreCase(resCode)) {
                                        LoginEntity.UserInfo obj = loginEntity.getObj();
                                        String accessKey = obj.getAccessKey();
                                        LogUtils.i("登录成功！" + username);
                                        showToast(resMsg);
                                        //日志用户id
                                        CrashReport.setUserId(username);
                                        // 保存登录信息
                                        SPUtils.putString("outFlg", obj.getOutFlg());
                                        // From here the reply is copied into SPUtils preferences
                                        // under fixed keys, together with the typed password under
                                        // pwd and is_login set to true.
                                        SPUtils.putString("userId", obj.getUserId());
                                        SPUtils.putString("username", username);
                                        SPUtils.putString("pwd", pwd);
                                        SPUtils.putBoolean("is_login", true);
                                        SPUtils.putString("accessKey", accessKey);
                                        SPUtils.putString("tName", obj.getName());
                                        //审批密码
                                        SPUtils.putString("slipPassword", obj.getSlipPassword());
                                        //周例会报告人一开始为自己
                                        SPUtils.putString("weekly_checkName", obj.getName());
                                        //部门
                                        SPUtils.putString("department", obj.getDepartment());
                                        //岗位
                                        SPUtils.putString("positionname", obj.getPositionName());
                                        //公司
                                        SPUtils.putString("companyName", obj.getCompanyName());
                                        //头像
                                        SPUtils.putString("avatarUrl", obj.getPhotoUrl());

                                        //极光联网注册
                                        JPushRegistTag.registerJPush();

                                        SPUtils.putString("officeId", obj.getDepartmentId());
                                        SPUtils.putString("companyId", obj.getCompanyId());
                                        SPUtils.putString("infoStatus", obj.getInfoStatus());
                                        SPUtils.putString("usrNo", obj.getNo());
                                        // This second write replaces the typed username stored
                                        // above, so both username and usrNo end up holding the
                                        // server's number; getOldUsrNameSet prefills usrNo on the
                                        // next visit.
                                        SPUtils.putString("username", obj.getNo());

                                        SPUtils.putString("id", obj.getUserInfoId());
                                        // Department, company and position names are written
                                        // twice: under the plain keys above and under these _usr
                                        // keys.
                                        SPUtils.putString("department_usr", obj.getDepartment());
                                        SPUtils.putString("companyName_usr", obj.getCompanyName());
                                        SPUtils.putString("positionName_usr", obj.getPositionName());

                                        //删除之前登录,本地保存的组织信息.
                                        new MyOrgDataDao(MyApp.getInstance().getApplicationContext()).deleteString();
                                        //删除之前登录,本地保存的常用人员信息.
                                        new MyFavoriteDAO(MyApp.getInstance().getApplicationContext()).deleteString();

                                        // A muchFlg of "1" posts ShowMuchGroup(true); anything
                                        // else, including null, posts false. The event is sticky,
                                        // so a subscriber that registers after this screen
                                        // finishes still receives the latest value.
                                        if (TextUtils.equals("1", obj.getMuchFlg())) {
                                            EventBus.getDefault().postSticky(new ShowMuchGroup(true));
                                        } else {
                                            EventBus.getDefault().postSticky(new ShowMuchGroup(false));
                                        }
                                        //刷新首页待办数据事件
                                        EventBus.getDefault().post(new EventApproveRefreshWork(true));
                                        // NEW_TASK with CLEAR_TOP starts HomeActivity and removes
                                        // any activities above an existing instance of it.
                                        // finish() then takes the login screen out of the back
                                        // stack.
                                        Intent intent = new Intent(mContext, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    } else if ("1".equalsIgnoreCase(resCode)) {
                                        //退出登录数据处理
                                        LoginDataProcessUtil.exitLogin();
                                        // Code "1" first runs the shared logout handling, then
                                        // shows the server message and shakes the password field.
                                        showToast(resMsg);
                                        showShakeEt(m_pass_edt);
                                    } else if (!"3".equalsIgnoreCase(resCode) && !"4".equalsIgnoreCase(resCode)) {
                                        showToast(resMsg);
                                    } else {
                                        // Codes "3" and "4" remove the stored access key, username
                                        // and password. They then pass the code and the typed
                                        // credentials to UnBindActivity with an empty fourth
                                        // argument and the marker "first", and close this screen.
                                        SPUtils.remove("accessKey");
                                        SPUtils.remove("username");
                                        SPUtils.remove("pwd");
                                        showToast(resMsg);
                                        UnBindActivity.enterIntoIntent(mContext,resCode,username,pwd,"","first");
                                        finish();
                                    }
                                }
                            }

                        }
                    });
        } else {
            // With no device ID, the request is not sent and the read-failure toast appears.
            showToast("读取设备失败");
        }
    }

    @Override
    protected void setRootView() {
        // This layout supplies every view id that the @BindView fields and the @OnClick handler
        // refer to.
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {
        // Each watcher updates its own flag after every edit and calls isLogin, so the button
        // state follows both fields as they change.
        m_phone_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mIsPhoneRight = !TextUtils.isEmpty(editable.toString());
                isLogin();
            }
        });
        m_pass_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mIsPasswordRight = !TextUtils.isEmpty(editable.toString());
                isLogin();
            }
        });
        /*
         * 开发者隐藏模式：短时间内连续点击5次，弹出服务器环境选择对话框
         */
        llDevelopedBy.setOnClickListener(new View.OnClickListener() {
            // Together these define the gesture: COUNTS taps within DURATION milliseconds of
            // uptime.
            static final int COUNTS = 5;
            static final long DURATION = 1200;
            // Sliding window holding the uptime of the last COUNTS taps, oldest first; it lives as
            // long as this listener.
            long[] mHits = new long[COUNTS];

            @Override
            public void onClick(View v) {
                // Each tap shifts the window left and appends the current uptime, so mHits[0] is
                // the fifth-most-recent tap. Taps at 10000, 10200, 10400, 10600 and 10800 give
                // mHits[0] = 10000 ≥ 10800 − 1200 = 9600, so the dialog opens. Slots still holding
                // 0 fail unless uptime is under 1200 ms. The window is not cleared after a hit, so
                // one more quick tap opens another dialog.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                    LogUtils.w("点击api设置：" + mHits.length + "次");
                    // 创建自定义内容的对话框

                    View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.view_edittext_dialog, null);
                    final EditText et = (EditText) dialog_view.findViewById(R.id.et_et_dialog);
                    TextView tv_dialog = (TextView) dialog_view.findViewById(R.id.tv_dialog);
                    tv_dialog.setText(" ");
                    // The field starts with the scheme prefix and the cursor at index 7. Only
                    // option 6 reads its content back; every other option overwrites it with its
                    // fixed URL.
                    et.setText("https://");
                    et.setSelection(7);
                    et.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    et.setEms(144);
                    TextView tv_select = (TextView) dialog_view.findViewById(R.id.tv_select);
                    final TextView tv_current = (TextView) dialog_view.findViewById(R.id.tv_current);
                    //显示当前环境变量
                    String app_baseurl = SPUtils.getString("app_baseurl", "https://oa.company.example/newerp");
                    // The current environment comes from app_baseurl first. Two known hosts get
                    // fixed labels, and any other value falls back to titles[server_index], so a
                    // custom URL shows under whichever index was last chosen. Both keys default to
                    // the first entry.
                    if (app_baseurl.contains("203.0.113.64")) {
                        tv_current.setText("当前服务器环境: 广东正式版");
                    } else if (app_baseurl.contains("oa.company.example")) {
                        tv_current.setText("当前服务器环境: 永绿正式版");
                    } else {
                        tv_current.setText("当前服务器环境:" + titles[SPUtils.getInt("server_index", 0)]);
                    }
                    tv_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker preselects the stored server_index. Choosing an item
                            // saves that index at once, then the switch writes the matching
                            // app_baseurl and bbs_sign and dismisses the picker. titles and the
                            // switch cases share the same 13 indices, so a new environment needs
                            // both an entry and a case.
                            new AlertDialog.Builder(mContext).setSingleChoiceItems(titles, SPUtils.getInt("server_index", 0), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    tv_current.setText("当前服务器环境:" + titles[which]);
                                    SPUtils.putInt("server_index", which);
                                    showToast("配置成功");
                                    switch (which) {

                                        case 0:
                                            SPUtils.putString("app_baseurl", "https://oa.company.example/newerp");
                                            SPUtils.putString("bbs_sign", "erp");
                                            et.setText("https://oa.company.example/newerp");
                                            dialog.dismiss();
                                            break;
                                        case 1:
                                            SPUtils.putString("app_baseurl", "http://oa9.company.example/newerp");
                                            SPUtils.putString("bbs_sign", "erp");
                                            et.setText("http://oa9.company.example/newerp");
                                            dialog.dismiss();
                                            break;
                                        case 2:
                                            SPUtils.putString("app_baseurl", "http://dev1.tunnel.example");
                                            SPUtils.putString("bbs_sign", "erp");
                                            et.setText("http://dev1.tunnel.example");
                                            dialog.dismiss();
                                            break;
                                        case 3:
                                            SPUtils.putString("app_baseurl", "http://oa-test.company.example/newerp");
                                            SPUtils.putString("bbs_sign", "erpgztest");
                                            et.setText("http://oa-test.company.example/newerp");
                                            dialog.dismiss();
                                            break;
                                        case 4:
                                            SPUtils.putString("app_baseurl", "http://172.16.20.26:8080/newerp");
                                            SPUtils.putString("bbs_sign", "erp");
                                            et.setText("http://172.16.20.26:8080/newerp");
                                            dialog.dismiss();
                                            break;
                                        case 5:
                                        SPUtils.putString("app_baseurl", "http://test2.company.example/newerp");
                                        SPUtils.putString("bbs_sign", "erpxy");
                                        et.setText("http://test2.company.example/newerp");
                                        dialog.dismiss();
                                        break;
                                        case 6:
                                            // Option 6 saves whatever the text field holds at the
                                            // moment it is picked, so the URL must be typed first.
                                            // With no edits since the dialog opened, only the
                                            // prefix is saved.
                                            String input = et.getText().toString();
                                            SPUtils.putString("app_baseurl", input);
                                            SPUtils.putString("bbs_sign", "erp");
                                            et.setText(input);
                                            dialog.dismiss();
                                            break;
                                        case 7:
                                            String usr = et.getText().toString();
                                            SPUtils.putString("app_baseurl", "http://172.16.20.17:8080");
                                            SPUtils.putString("bbs_sign", "erp");
                                            et.setText("http://172.16.20.17:8080");
                                            dialog.dismiss();
                                            break;
                                        case 8:
                                            SPUtils.putString("app_baseurl", "http://dev2.tunnel.example/newerp_war_exploded");
                                            SPUtils.putString("bbs_sign", "erp");
                                            et.setText("  http://dev2.tunnel.example/newerp_war_exploded");
                                            dialog.dismiss();
                                            break;
                                        case 9:
                                            SPUtils.putString("app_baseurl", "http://dev3.tunnel.example/newerp");
                                            SPUtils.putString("bbs_sign", "erp");
                                            et.setText("http://dev3.tunnel.example/newerp");
                                            dialog.dismiss();
                                            break;
                                        case 10:
                                        SPUtils.putString("app_baseurl", "http://172.16.20.53:8080");
                                        SPUtils.putString("bbs_sign", "erp");
                                        et.setText("http://172.16.20.53:8080");
                                        dialog.dismiss();
                                        break;
                                        case 11:
                                            SPUtils.putString("app_baseurl", "http://192.168.3.12:18080/newerp_war_exploded");
                                            SPUtils.putString("bbs_sign", "erp");
                                            et.setText("http://192.168.3.12:18080/newerp_war_exploded");
                                            dialog.dismiss();
                                            break;
                                        case 12:
                                            SPUtils.putString("app_baseurl", "http://192.168.3.12:18080/newerp_war_exploded");
                                            SPUtils.putString("bbs_sign", "erp");
                                            et.setText("http://192.168.3.12:18080/newerp_war_exploded");
                                            dialog.dismiss();
                                            break;
                                    }


                                }
                            }).show();
                        }
                    });

                    // Back presses and outside taps cannot close this dialog; only its two buttons
                    // can. Choices are saved as soon as they are picked, so Cancel keeps them and
                    // only skips the exit, while the positive button calls doExitApp.
                    AlertDialog.Builder buider = new AlertDialog.Builder(mContext);
                    buider.setCancelable(false);
                    AlertDialog dialog = buider.setPositiveButton("重启生效", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           doExitApp();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setView(dialog_view).create();
                    dialog.show();

                }
            }
        });

    }

    /**
     * Removes the cached org_data entry and every cookie held by the OkHttpUtils client before
     * exiting. The cast assumes the shared client was built with a CookieJarImpl; any other jar
     * type throws ClassCastException here.
     */
    public void doExitApp() {
        //退出程序时清除cookie
        getAcache().remove("org_data");
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        CookieJarImpl cookieJar = (CookieJarImpl) client.cookieJar();
        cookieJar.getCookieStore().removeAll();
        // MyApp.exit runs 500 ms later, after this click handler has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyApp.getInstance().exit();
            }
        }, 500);
    }

    /**
     * Enabled state and background change together, so the button looks disabled whenever either
     * field is empty.
     */
    private void isLogin() {
        if (mIsPhoneRight && mIsPasswordRight) {
            m_go_login.setEnabled(true);
            m_go_login.setBackgroundResource(R.drawable.button_on);
        } else {
            m_go_login.setEnabled(false);
            m_go_login.setBackgroundResource(R.drawable.button_off);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only these four view fields are cleared; the other bound views keep their references.
        m_pass_edt = m_phone_edt = null;
        m_cancle = null;
        m_look = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler from the activity's view hierarchy;
        // they are null until this call returns.
        ButterKnife.bind(this);
    }
}
