/*
 * Slides a floating button down by twice its height to hide it and back to its laid-out position
 * to show it, each over 200 ms; a new call takes over a running slide.
 */
package info.jalnoria.taurus.utils;

import android.view.View;

/**
 * 列表滚动时悬浮按钮的隐藏与显示
 */
public class FABScrollAnim {

    public static void animateOut(View fab) {
        fab.animate().translationY(fab.getHeight() * 2f).setDuration(200).start();
    }

    public static void animateIn(View fab) {
        fab.animate().translationY(0).setDuration(200).start();
    }
}
