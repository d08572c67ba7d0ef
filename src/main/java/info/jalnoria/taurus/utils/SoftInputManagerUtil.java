/*
 * Lazily creates one shared instance, fetching the input method service from the application on
 * the first getDefault call; openSoftInput and hideSoftInput then reuse that service.
 */
package info.jalnoria.taurus.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import info.jalnoria.taurus.app.MyApp;

/**
 * 软键盘管理类，提供打开、关闭软键盘的方法。
 */
public class SoftInputManagerUtil {
    private static InputMethodManager imm;
    private static SoftInputManagerUtil util;

    public static synchronized SoftInputManagerUtil getDefault() {
        if (util == null) {
            util = new SoftInputManagerUtil();
            imm = (InputMethodManager) MyApp.getInstance()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return util;
    }

    /**
     * 打开软件盘
     *
     * @param view EditText
     */
    public void openSoftInput(View view) {
        // After destoryItself clears imm, calls on an instance already held do nothing until
        // getDefault builds a new one.
        if (imm == null)
            return;

        // Focus is taken first so the keyboard is shown for this view.
        view.setFocusable(true);
        view.requestFocus();
        // 打开软键盘，第一个参数为接收输入的view，第二个参数为显示的方式
        imm.showSoftInput(
                view,
                0);
    }

    public void hideSoftInput(View view) {
        if (imm == null)
            return;

        // 关闭软键盘，第一个参数为view所在窗口的token，第二个参数表示隐藏的方式
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        view.clearFocus();
    }

    public void destoryItself() {
        imm = null;
        util = null;
    }
}
