/*
 * Screen where a user asks for the device binding to be lifted, as an unbind or an unlock, or
 * answers again on an earlier request. initView reads the launch extras written by
 * enterIntoIntent, picks the visible controls from type and maps resCode to the bindType that is
 * sent later. initData reads the type field and the name and password text that initView filled
 * in, so it relies on running after it; it loads the approvers and, for a first request, the state
 * of this device's last request. The responses fill approverId and bindCode, which the submit
 * handlers and the header link read afterwards. A successful submit or retry shows a dialog whose
 * button exits the app through MyApp.
 */
package info.jalnoria.taurus.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxDeviceUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.leave.LeaveApproverAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveApprover;
import info.jalnoria.taurus.ui.activity.unbind.UnbindDetilStatusActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.JPushRegistTag;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.SystemUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.MyDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnBindActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.include_head_right)
    TextView tvRight;
    @BindView(R.id.tv_unbindType)
    TextView tvUnbindType;
    @BindView(R.id.et_usrname)
    TextView etUsrName;
    @BindView(R.id.et_pwd)
    TextView etPwd;
    @BindView(R.id.recyclerView_unbind)
    RecyclerView recyclerView;
    @BindView(R.id.include_tv_title)
    TextView mTv_input_title;
    @BindView(R.id.include_et_content)
    EditText mEt_input_content;
    @BindView(R.id.iv_addApprover)
    ImageView imgAddApprover;
    @BindView(R.id.ll_addApprover)
    LinearLayout llAddApprover;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_unbind)
    Button btnUnbind;

    private LeaveApproverAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initRecyclerView, so getApprover clears
     * and refills it in place; assigning a new list here would leave the adapter showing the old
     * one.
     */
    List<LeaveApprover> approversList = new ArrayList<>();
    private String mResCode;
    private String uname;
    private String pwd;
    /**
     * Set in initView from resCode and sent by submitUnbind; stays null when resCode is neither
     * "3" nor "4".
     */
    private String bindType;
    /**
     * Holds the raw server value, which may be several ids joined by semicolons; both submit
     * methods send it unchanged, and it is still empty if no approver response has arrived.
     */
    private String approverId = "";
    /**
     * Filled by getLastIsEdit and used only for the status-page link; submitRetryUnbind reads its
     * own bindCode from the launch intent instead.
     */
    private String bindCode = "";
    private String type;

    @Override
    protected void initView() {
        tvTitle.setText("解除申请");

        mResCode = getIntent().getStringExtra("resCode");
        uname = getIntent().getStringExtra("uname");
        pwd = getIntent().getStringExtra("pwd");
        type = getIntent().getStringExtra("type");
        // Only the exact string "first" shows the single submit button and the header link; any
        // other value, null included, shows the bottom agree/reject bar instead.
        if (TextUtils.equals("first", type)) {
            //第一次提交申请
            btnUnbind.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            btnUnbind.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        }

        etUsrName.setText(uname);
        etPwd.setText(pwd);

        // Example: resCode "3" shows the unlock label and sends bindType "2"; resCode "4" shows
        // the unbind label and sends bindType "1".
        if (TextUtils.equals("3", mResCode)) {
            tvUnbindType.setText("解锁");
            bindType = "2";
        } else if (TextUtils.equals("4", mResCode)) {
            tvUnbindType.setText("解绑");
            bindType = "1";
        }

        mTv_input_title.setText(getString(R.string.reason));
        mEt_input_content.setHint("请输入申请理由（必填）");

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Approvers are laid out five per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        adapter = new LeaveApproverAdapter(mContext, approversList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_un_bind);
    }

    @Override
    protected void initData() {
        // Uses the trimmed text of the fields filled from the extras, not the extras themselves.
        String usrname = etUsrName.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (RxNetUtils.isAvailable(mContext)) {
            String deviceId = RxDeviceUtils.getDeviceId_IMEI_(mContext);
            getApprover(usrname, pwd);
            if (TextUtils.equals("first", type)) {
                // The last-request lookup is needed only for a first request, because only then is
                // the header link shown.
                getLastIsEdit(deviceId);
            }
        } else {
            // Without a network neither request is sent, so the approver list stays empty until
            // the add-approver button is used.
            showNetErrorToast();
        }
    }

    /**
     * Asks the server for this device's last unbind request. On resCode "0" with a non-empty obj
     * it keeps bindCode for the status link and sets the header text to the status label only when
     * taskState is "9"; any other state clears the text, which also turns off the header click,
     * since that handler compares against the label. Errors are only logged.
     */
    private void getLastIsEdit(String deviceId) {
        OkHttpUtils.post().url(Constants.unbind_last_isEdit)
                .addParams("deviceId", deviceId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            String obj = object.getString("obj");
                            if (TextUtils.equals("0", resCode)) {
                                if (!TextUtils.isEmpty(obj)) {
                                    JSONObject jsonObject1 = JSON.parseObject(obj);
                                    String taskState = jsonObject1.getString("taskState");
                                    bindCode = jsonObject1.getString("bindCode");
                                    // This local shadows the field, so the bindType chosen from
                                    // resCode is left unchanged.
                                    String bindType = jsonObject1.getString("bindType");
                                    String createTime = jsonObject1.getString("createTime");
                                    if (!TextUtils.isEmpty(taskState) && TextUtils.equals("9", taskState)) {
                                        tvRight.setText("查看解除详情");
                                    } else {
                                        tvRight.setText("");
                                    }

                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initListen() {
        // Lets the user fetch approvers again, but only after both name and password are filled
        // in.
        imgAddApprover.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String usrname = etUsrName.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(usrname) || TextUtils.isEmpty(pwd)) {
                    showToast("请填写用户名和密码！");
                } else {
                    if (RxNetUtils.isAvailable(mContext)) {
                        getApprover(usrname, pwd);
                    } else {
                        showNetErrorToast();
                    }
                }
            }
        });

        tvRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转至解除状态页面
                String mav = tvRight.getText().toString();
                // The header text acts as the state flag: it equals this label only after
                // getLastIsEdit saw taskState "9".
                if (TextUtils.equals("查看解除详情", mav)) {
                    UnbindDetilStatusActivity.enterIn(mContext, bindCode, 0, "");
                }
            }
        });
    }

    /**
     * Shows the progress dialog and posts the credentials with the device id and OS version;
     * "获取失败" is sent when the version comes back empty. On a network error it shows the message,
     * hides the dialog and swaps the list for the add-approver control, so the user can retry
     * through imgAddApprover.
     */
    private void getApprover(String username, String pwd) {
        showPDialog();
        String sysVer = SystemUtil.getSystemVersion();//系统版本号
        String deviceId = RxDeviceUtils.getDeviceId_IMEI_(mContext);//用户识别
        String systemVer = "获取失败";
        if (!TextUtils.isEmpty(sysVer)) {
            systemVer = sysVer;
        }
        //请求网络
        OkHttpUtils.post().url(Constants.unbind_get_approvers)
                .addParams("loginName", username)
                .addParams("password", pwd)
                .addParams("systemVersion", systemVer)
                .addParams("deviceId", deviceId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                        hidePDialog();
                        llAddApprover.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            String obj = object.getString("obj");

                            // The old entries are dropped before parsing, so a repeated call
                            // replaces the list rather than appending to it.
                            if (approversList != null && approversList.size() > 0) {
                                approversList.clear();
                            }
                            if (TextUtils.equals("0", resCode)) {

                                if (!TextUtils.isEmpty(obj)) {
                                    JSONObject jsonObject = JSON.parseObject(obj);
                                    approverId = jsonObject.getString("approverId");//审核人id
                                    String approverName = jsonObject.getString("approverName");//审核人名称
                                    // Names and ids are paired by position. Example: approverName
                                    // "A;B" with approverId "11;22" gives two entries, A with 11
                                    // and B with 22.
                                    if (approverName.contains(";")) {
                                        String[] approverNames = approverName.split(";");
                                        String[] approverIds = approverId.split(";");
                                        for (int index = 0; index < approverNames.length; index++) {
                                            LeaveApprover approver = new LeaveApprover();
                                            approver.setApproverId(approverIds[index]);
                                            approver.setApproverName(approverNames[index]);
                                            approversList.add(approver);
                                        }
                                    } else {
                                        LeaveApprover approver = new LeaveApprover();
                                        approver.setApproverId(approverId);
                                        approver.setApproverName(approverName);
                                        approversList.add(approver);
                                    }

                                    //隐藏添加审核人控件，显示审核人
                                    llAddApprover.setVisibility(View.GONE);
                                    adapter.notifyDataSetChanged();
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            } else if (TextUtils.equals("1", resCode)) {
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the first unbind or unlock request with the typed reason, the bindType from resCode
     * and the approverId from getApprover. Here systemVersion carries the brand, model, language
     * and OS version in one string, unlike getApprover, which sends only the version. The request
     * is tagged with this activity, which OkHttpUtils uses as the key when cancelling by tag.
     */
    private void submitUnbind(String usrname, String pwd, String approverId) {
        showPDialog();
        String reason = mEt_input_content.getText().toString();
        String deviceId = RxDeviceUtils.getDeviceId_IMEI_(mContext);//用户识别
        String systemVer = "手机厂商：" + SystemUtil.getDeviceBrand() + "———型号：" + SystemUtil.getSystemModel()
                + "———手机当前系统语言：" + SystemUtil.getSystemLanguage()
                + "———Android系统版本号：" + SystemUtil.getSystemVersion();
        PostFormBuilder builder = OkHttpUtils.post()
                .url(Constants.unbind_submitUnbind)
                .addParams("loginName", usrname)
                .addParams("password", pwd)
                .addParams("reason", reason)
                .addParams("bindType", bindType)
                .addParams("deviceId", deviceId)
                .addParams("approverId", approverId)
                .addParams("systemVersion", systemVer)
                .tag(this);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hidePDialog();
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    if (TextUtils.equals("0", resCode)) {
                        JSONObject obj = object.getJSONObject("obj");
                        showToast(resMsg);
                        // The userId is written only when non-empty, so an empty value keeps the
                        // one stored before; the username is always written before registerJPush
                        // is called.
                        String userId = obj.getString("userId");
                        if (!TextUtils.isEmpty(userId)) {
                            SPUtils.putString("userId", userId);
                        }
                        SPUtils.putString("username", usrname);
                        JPushRegistTag.registerJPush();
                        // The dialog ignores which side was pressed; its button always exits the
                        // whole app through MyApp.
                        MyDialog.getDefault().showDialog(mContext, "提示：", resMsg, "", "确定", false, new MyDialog.ClickListener() {
                            @Override
                            public void doWork(boolean isLeft) {
                                MyApp.getInstance().exit();
                            }
                        });
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    @OnClick({R.id.include_head_goback, R.id.btn_unbind, R.id.btn_agree2, R.id.btn_reject2})
    public void onFinish(View v) {
        // A repeated click on the same view that antiShakeUtil rejects is dropped before any
        // branch runs.
        if (Constants.antiShakeUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_unbind:

                final String usrname = etUsrName.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String reason = mEt_input_content.getText().toString();
                // Only the reason is required here; name and password are not checked again.
                if (TextUtils.isEmpty(reason)) {
                    showToast("请填写完整信息！");
                } else {
                    // The submit button acts only for a first request; in the other mode it is
                    // hidden and this branch does nothing.
                    if (TextUtils.equals("first", type)) {
                        submitUnbind(usrname, pwd, approverId);//第一次提交申请
                    }
                }
                break;
            case R.id.btn_agree2:
                // Agree sends type "1" and reject sends type "2" to the retry endpoint; both act
                // only when type is "second".
                if (TextUtils.equals("second", type)) {//重新申请，点击同意
                    submitRetryUnbind("1");
                }
                break;
            case R.id.btn_reject2:
                if (TextUtils.equals("second", type)) {//重新申请，点击取消
                    submitRetryUnbind("2");
                }
                break;
        }
    }

    /**
     * Answers an earlier request using the bindCode extra from the launch intent, the typed
     * reason, the chosen option and approverId. No credentials or device id are sent, unlike
     * submitUnbind. On success the same exit dialog is shown; on failure only the message.
     */
    private void submitRetryUnbind(String unbindOrAgreeType) {
        Intent intent = getIntent();
        String bindCode_retry = intent.getStringExtra("bindCode");
        showPDialog();

        String reason = mEt_input_content.getText().toString();
        String systemVer = "手机厂商：" + SystemUtil.getDeviceBrand() + "———型号：" + SystemUtil.getSystemModel()
                + "———手机当前系统语言：" + SystemUtil.getSystemLanguage()
                + "———Android系统版本号：" + SystemUtil.getSystemVersion();
        OkHttpUtils.post().url(Constants.unbind_retryUnbind)
                .addParams("reason", reason)
                .addParams("type", unbindOrAgreeType)
                .addParams("bindCode", bindCode_retry)
                .addParams("approverId", approverId)
                .addParams("systemVersion", systemVer)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            if (TextUtils.equals("0", resCode)) {
                                showToast(resMsg);
                                MyDialog.getDefault().showDialog(mContext, "提示：", resMsg, "", "确定", false, new MyDialog.ClickListener() {
                                    @Override
                                    public void doWork(boolean isLeft) {
                                        //退出重新登录
                                        MyApp.getInstance().exit();
                                    }
                                });
                            } else {
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }

    /**
     * The extra keys must match those read in initView and submitRetryUnbind; type selects the
     * mode, with "first" for a new request and "second" for a retry.
     */
    public static void enterIntoIntent(Context context, String resCode, String username, String pwd, String bindCode, String type) {
        Intent intent = new Intent(context, UnBindActivity.class);
        intent.putExtra("resCode", resCode);
        intent.putExtra("uname", username);
        intent.putExtra("pwd", pwd);
        intent.putExtra("bindCode", bindCode);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
