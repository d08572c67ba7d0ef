/*
 * Turns a rightward swipe that starts near the left screen edge into a back press by inspecting
 * every touch before the child views receive it.
 */
package info.jalnoria.taurus.ui.base;

import android.view.MotionEvent;

/**
 * 可从屏幕左边缘向右滑动返回的页面基类
 */
public abstract class SwipeBackBaseActivity extends BaseActivity {

    /**
     * X of the current gesture's down point when it began inside the edge strip; -1 means no swipe
     * is being tracked.
     */
    private float mDownX = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The edge strip is 24 dp wide, e.g. 72 px at density 3.
        float edge = 24 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX() < edge ? ev.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // The finger must travel more than a third of the window width, e.g. over 360 px
                // on a 1080 px window; the up event is then consumed and never reaches the views.
                if (mDownX >= 0 && ev.getX() - mDownX > getWindow().getDecorView().getWidth() / 3f) {
                    mDownX = -1;
                    onBackPressed();
                    return true;
                }
                mDownX = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
