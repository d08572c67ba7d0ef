/* Stand-in for RxTools' RxToast (the library is not served by the registry): a plain Toast on the main thread. */
package com.vondear.rxtools.view;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class RxToast {

    private RxToast() {
    }

    public static void showToast(final String msg) {
        final Context context = ActivityThread.currentApplication();
        if (context == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
