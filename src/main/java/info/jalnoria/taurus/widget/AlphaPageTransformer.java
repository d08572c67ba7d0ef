/*
 * Fades ViewPager pages by offset: alpha is 1 at the centre and falls linearly to 0.5 at a full
 * page away. Pages at or beyond -1 keep their current alpha because of the early return, and pages
 * past 1 get alpha 0.
 */
package info.jalnoria.taurus.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nineoldandroids.view.ViewHelper;

/**
 * 第一种方式viewpager动画
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position <= -1.0F) {
            return;
        }
        if (position < -1.0F) {
            ViewHelper.setAlpha(page, 0.0F);
        } else if (position <= 0.0F) {
            // At position -0.5 this gives -0.25 + 1 = 0.75.
            ViewHelper.setAlpha(page, position / 2 + 1.0F);
        } else if (position <= 1.0F) {
            ViewHelper.setAlpha(page, 1.0F - position / 2);
        } else {
            ViewHelper.setAlpha(page, 0.0F);
        }
    }
}
