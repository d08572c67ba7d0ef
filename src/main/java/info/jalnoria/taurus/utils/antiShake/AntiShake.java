/*
 * Offers two click throttles. check works per instance and flags a repeat of the same view id or
 * object within 800 ms. isFastClick shares one static timestamp across all callers, with a window
 * the caller chooses.
 */
package info.jalnoria.taurus.utils.antiShake;

import android.view.View;

/**
 * 防抖：同一控件在短时间内的重复点击只算一次
 */
public class AntiShake {

    private static final long INTERVAL = 800;
    private static long sLastClick;

    private Object lastTarget;
    private long lastTime;

    /**
     * @return true 表示是重复点击，应忽略
     */
    public boolean check(Object target) {
        Object key = target instanceof View ? ((View) target).getId() : target;
        long now = System.currentTimeMillis();
        boolean shake = key != null && key.equals(lastTarget) && now - lastTime < INTERVAL;
        // Every call updates the last key and time, shake or not, so steady rapid tapping stays
        // suppressed.
        lastTarget = key;
        lastTime = now;
        return shake;
    }

    /**
     * @return true 表示距上次点击不足ms毫秒
     */
    public static boolean isFastClick(int ms) {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClick < ms;
        sLastClick = now;
        return fast;
    }
}
