/*
 * Reports whether a touch lands inside a RecyclerView. It builds the view's screen rectangle from
 * its on-screen location plus its measured size, then tests the event's raw screen coordinates
 * against it. A null view yields false.
 */
package info.jalnoria.taurus.utils.recyclerview;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description : 工具类。
 */

public class Utils {

    /**
     * 判断点击的区域是否在有效的RecyclerView区域内
     */
    public static boolean isTouchValue(RecyclerView rv, MotionEvent ev) {
        boolean isTouch = false;
        int[] location = new int[2];
        if (null != rv) {
            rv.getLocationOnScreen(location);
            int rightP = location[0] + rv.getMeasuredWidth();
            int bottomP = location[1] + rv.getMeasuredHeight();
            // All four edges count as inside. For a view at (10, 20) measuring 100×50, a raw point
            // of (110, 70) still returns true.
            if (ev.getRawX() >= location[0] && ev.getRawX() <= rightP
                    && ev.getRawY() >= location[1] && ev.getRawY() <= bottomP) {
                isTouch = true;
            }
        }

        return isTouch;
    }


}
