/*
 * Base for screens that fixes the start-up order. The subclass sets its layout, ButterKnife binds
 * the annotated views, then initView, initData and initListen run. requestServiceHook runs last
 * and does nothing here, so an override finds views and listeners already set up. It also offers
 * shared helpers for toasts, a single reusable loading dialog, hiding the soft keyboard, opening
 * screens with extras and transitions, JSON checks and alert dialogs. The loading dialog is
 * dismissed when the screen is destroyed.
 */
package info.jalnoria.taurus.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;

import butterknife.ButterKnife;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.cache.ACache;

/**
 * 页面基类：setRootView设置布局，绑定控件后依次initView、initData、initListen；提供提示、等待框和缓存
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    private ProgressDialog mPDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setRootView so that every hook below can already use mContext.
        mContext = this;
        setRootView();
        // Must follow setRootView, because binding looks up views in the content set there; a
        // missing required view fails here.
        ButterKnife.bind(this);
        initView();
        initData();
        initListen();
        requestServiceHook();
    }

    /** 向服务器请求页面数据（需要的页面覆盖它） */
    protected void requestServiceHook() {
    }

    /** 用保存的账号重新登录，刷新accessKey */
    public void refreshToken() {
        VerificateFailedUtil.doLogin(this);
    }

    public void showServerErrorToast() {
        showToast(getString(R.string.server_error));
    }

    protected abstract void setRootView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListen();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showNetErrorToast() {
        showToast(getString(R.string.net_error));
    }

    public void showPDialog() {
        // Showing a dialog on a finishing activity can fail with a bad window token, so nothing is
        // shown in that case.
        if (isFinishing()) {
            return;
        }
        // One dialog is made lazily and then reused. The back key can cancel it, which only hides
        // it.
        if (mPDialog == null) {
            mPDialog = new ProgressDialog(this);
            mPDialog.setMessage("加载中...");
            mPDialog.setCancelable(true);
        }
        mPDialog.show();
    }

    public void hidePDialog() {
        // Does nothing if the dialog was never made or is already hidden.
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }
    }

    /**
     * 输入有误时左右晃动输入框
     */
    public void showShakeEt(View view) {
        // Moves the view from 0 to 10 pixels sideways. One run plus four reversed repeats gives
        // five 60 ms passes, 300 ms in all, and without fillAfter the view ends back where it
        // started.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(60);
        shake.setRepeatCount(4);
        shake.setRepeatMode(TranslateAnimation.REVERSE);
        view.startAnimation(shake);
    }

    public void hideInputManager() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (focus != null) {
            hideInputManager(focus);
        }
    }

    public void hideInputManager(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开下一个页面，带上参数
     */
    public void enterNextActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 打开下一个页面，带进入动画
     */
    public void enterNextActivityTranAnim(Class<?> cls, Bundle bundle) {
        enterNextActivity(cls, bundle);
        // The transition has to be set right after startActivity for it to apply to that launch.
        enterBeginAnimation();
    }

    /** 进入页面的动画 */
    public void enterBeginAnimation() {
        overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }

    /** 退出页面的动画 */
    public void backOutAnimation() {
        overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }

    /**
     * 服务器返回的是否是合法的JSON
     */
    public static boolean isGoodJson(String json) {
        try {
            // Any parse failure is thrown as a RuntimeException and reported as false.
            JSON.parse(json);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 登录失效（resCode为1）：提示后重新登录
     */
    public void showLoginDialog(final Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        // The dialog cannot be cancelled, so the only way out is the button, which logs in again
        // with the given activity.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("登录已失效，请重新登录")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> VerificateFailedUtil.doLogin(activity))
                .show();
    }

    /**
     * 权限被拒绝等无法继续时的提示
     */
    public void showIncompleteAlertDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    public void hideSoftInputManager() {
        hideInputManager();
    }

    /**
     * 无法继续时的提示，确定后关闭页面
     */
    public void showFinishAlertDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> finish())
                .show();
    }

    public ACache getAcache() {
        return ACache.get(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps it from outliving its window.
        hidePDialog();
        super.onDestroy();
    }
}
