/*
 * Subclasses put their click handling in onNoDoubleClick. onClick passes a click through only when
 * more than 1000 ms have passed since the last click that passed, and only passed clicks restart
 * the timer; the first click always passes.
 */
package info.jalnoria.taurus.utils.nodoubleclick;

import android.view.View;

/**
 * 防连点的点击监听：距上次有效点击不足一秒的点击被忽略，有效点击交给 onNoDoubleClick
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
