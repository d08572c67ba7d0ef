/*
 * ViewPager whose touch handling swallows IllegalArgumentException from the superclass. The event
 * is then reported as unhandled or not intercepted.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 查看大图用的ViewPager：多指缩放时ViewPager偶发的触摸下标越界异常被忽略
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event counts as unhandled instead of propagating the exception through touch
            // dispatch.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Interception is handled the same way, and the pager does not take the event.
            return false;
        }
    }
}
