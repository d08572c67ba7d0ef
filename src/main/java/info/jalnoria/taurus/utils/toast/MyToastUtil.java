/*
 * Shows short toasts with the application context and re-posts calls from other threads to the
 * main thread.
 */
package info.jalnoria.taurus.utils.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import info.jalnoria.taurus.app.MyApp;

/**
 * 用应用的 Context 弹出 Toast（后台线程调用时转到主线程）
 */
public class MyToastUtil {

    /**
     * Holds the last toast shown; it is cancelled before the next one so messages replace each
     * other instead of queueing.
     */
    private static Toast toast;

    private MyToastUtil() {
    }

    public static void showNToast(final String msg) {
        // Off the main thread, the call re-runs itself there and returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNToast(msg);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
