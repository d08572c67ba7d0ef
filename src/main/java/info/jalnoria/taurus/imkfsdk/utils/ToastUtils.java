/*
 * Shows a short toast through the application context, so callers need no activity reference.
 */
package info.jalnoria.taurus.imkfsdk.utils;

import android.widget.Toast;

import info.jalnoria.taurus.app.MyApp;

/**
 * 短提示
 */
public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
