/*
 * Tells single clicks from double clicks: a first click opens a 300 ms window by posting a delayed
 * task to the main looper, a second click inside that window fires doubleClick, and otherwise the
 * delayed task fires onSingleClick.
 */
package info.jalnoria.taurus.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 区分单击与双击
 */
public abstract class OnDoubleClickListener implements View.OnClickListener {

    //双击判定的最大间隔（毫秒）
    public static final int MIN_CLICK_DELAY_TIME = 300;
    private boolean isDoubleClick;
    private long firstClickTime = 0;
    private long secondClickTime = 0;

    @Override
    public void onClick(View v) {
        if (firstClickTime > 0) {
            secondClickTime = System.currentTimeMillis();
            // Example: clicks at 0 ms and 200 ms give 200 < 300, so this is a double click, and
            // isDoubleClick then stops the pending task from also firing a single click.
            if (secondClickTime - firstClickTime < MIN_CLICK_DELAY_TIME) {
                doubleClick();
                firstClickTime = 0;
                isDoubleClick = true;
                return;
            }
        }
        firstClickTime = System.currentTimeMillis();
        isDoubleClick = false;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                firstClickTime = 0;
                if (!isDoubleClick) {
                    onSingleClick();
                }
            }
        }, MIN_CLICK_DELAY_TIME);
    }

    /**
     * 单击
     */
    protected abstract void onSingleClick();

    /**
     * 双击
     */
    protected abstract void doubleClick();
}
