/*
 * ViewPager whose intercept step absorbs IllegalArgumentException and
 * ArrayIndexOutOfBoundsException thrown by the superclass. It logs them as a multi-touch issue and
 * treats the event as not intercepted.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            Log.i("TAG", "onInterceptTouchEvent: 多点触摸系统Bug");
        } catch (ArrayIndexOutOfBoundsException ex) {
            Log.i("TAG", "onInterceptTouchEvent: 多点触摸系统Bug");
        }
        // This is reached only after a caught exception. Returning false leaves the event with the
        // child views.
        return false;
    }
}
