/*
 * Settings screen. initView fills the header title and a version label, and initListen routes
 * seven rows to this activity's onClick. onClick then opens another screen, clears four cache
 * entries, or asks for confirmation before logout(). logout() ends the session, closes every
 * activity tracked by SDActivityManager and opens either the fingerprint or the password login
 * screen, chosen by a saved flag. initView and initListen look up views, so they work only after
 * setRootView has set the activity_setting layout.
 */
package info.jalnoria.taurus.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vondear.rxtools.RxAppUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.activity.steps.CountStepsActivity;
import info.jalnoria.taurus.ui.activity.user.LoginActivity;
import info.jalnoria.taurus.ui.activity.user.UpdatePwdActivity;
import info.jalnoria.taurus.ui.activity.user.ZWLoginActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.LoginDataProcessUtil;
import info.jalnoria.taurus.utils.SDActivityManager;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.widget.mydialog.MyDialog;

/**
 * 设置：修改密码、指纹登录、今日步数、关于、清除缓存、退出登录
 */
public class SettingActivity extends SwipeBackBaseActivity implements View.OnClickListener {

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_setting);
    }

    /**
     * A version name such as 2.3.1 appears as "v2.3.1".
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.include_head_title)).setText("设置");
        ((TextView) findViewById(R.id.setting_version)).setText("v" + RxAppUtils.getAppVersionName(this));
    }

    @Override
    protected void initListen() {
        // Each of the seven ids must exist in the layout; otherwise findViewById returns null and
        // setOnClickListener throws NullPointerException.
        for (int id : new int[]{R.id.include_head_goback, R.id.setting_update_pwd, R.id.setting_zw, R.id.setting_steps,
                R.id.setting_about, R.id.setting_clear_cache, R.id.setting_logout}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // When the shared antiShakeUtil reports true for this view's id, the click is dropped
        // before any branch runs.
        if (Constants.antiShakeUtil.check(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.include_head_goback) {
            finish();
        } else if (id == R.id.setting_update_pwd) {
            startActivity(new Intent(this, UpdatePwdActivity.class).putExtra("from", "setting"));
        } else if (id == R.id.setting_zw) {
            startActivity(new Intent(this, ZWSettingActivity.class));
        } else if (id == R.id.setting_steps) {
            startActivity(new Intent(this, CountStepsActivity.class));
        } else if (id == R.id.setting_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.setting_clear_cache) {
            // Only these four cache keys are removed; other cached entries stay. The toast appears
            // whether or not the keys were present.
            getAcache().remove(Constants.work_index);
            getAcache().remove(Constants.work_index_new);
            getAcache().remove(Constants.get_work_programe_collection_rate);
            getAcache().remove("org_data");
            showToast("缓存已清除");
        } else if (id == R.id.setting_logout) {
            // logout() runs only when the dialog's callback reports flag true; any other answer
            // leaves the session untouched.
            MyDialog.getDefault().showDialog(this, "提示：", "确定退出登录吗？", "取消", "退出", false, new MyDialog.ClickListener() {
                @Override
                public void doWork(boolean flag) {
                    if (flag) {
                        logout();
                    }
                }
            });
        }
    }

    private void logout() {
        LoginDataProcessUtil.exitLogin();
        SDActivityManager.getInstance().finishAllActivity();
        // "is_zw_on" defaults to false, so with no saved value the password LoginActivity is
        // opened.
        boolean zw = SPUtils.getBoolean("is_zw_on", false);
        Intent intent = new Intent(this, zw ? ZWLoginActivity.class : LoginActivity.class);
        // NEW_TASK lets the login screen start from this activity, which finishAllActivity may
        // already have finished. CLEAR_TOP closes anything above an existing login activity in the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
