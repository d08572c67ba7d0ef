/*
 * Builds pop-in and pop-out animators for a view, each animating alpha, scaleX and scaleY together
 * between 0 and 1. Both methods return an ObjectAnimator without starting it, so the caller must
 * call start. popup shows the view at zero alpha first. popout hides the view with GONE once the
 * animation ends.
 */
package com.vondear.rxtools.view.tooltips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * 动画工具类
 */
class RxAnimationUtils {

    /**
     * 弹出来
     */
    static ObjectAnimator popup(final View view, long duration) {
        // Alpha is zeroed before the view is made visible, so it does not appear at full opacity
        // before the first animation frame runs.
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0F, 1F),
                PropertyValuesHolder.ofFloat("scaleX", 0F, 1F),
                PropertyValuesHolder.ofFloat("scaleY", 0F, 1F));
        scaleAnim.setDuration(duration);
        scaleAnim.setInterpolator(new OvershootInterpolator());
        return scaleAnim;
    }

    /**
     * 弹进去
     */
    static ObjectAnimator popout(final View view, long duration, final AnimatorListenerAdapter animatorListenerAdapter) {
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1F, 0F),
                PropertyValuesHolder.ofFloat("scaleX", 1F, 0F),
                PropertyValuesHolder.ofFloat("scaleY", 1F, 0F));
        scaleAnim.setDuration(duration);
        scaleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is set only when the animation ends, so the view stays laid out and visible
                // while it shrinks. The caller's listener runs after that, and a null listener is
                // skipped.
                view.setVisibility(View.GONE);
                if (animatorListenerAdapter != null) {
                    animatorListenerAdapter.onAnimationEnd(animation);
                }
            }
        });
        scaleAnim.setInterpolator(new AnticipateOvershootInterpolator());
        return scaleAnim;

    }

}
