/* Stand-in for the ActivityOptionsICS library's ActivityOptionsCompatICS (not served by the registry):
   the transition is dropped, so the options carry nothing and the start is a plain one. */
package com.kale.activityoptions;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

public class ActivityOptionsCompatICS {

    private ActivityOptionsCompatICS() {
    }

    public static ActivityOptionsCompatICS makeThumbnailScaleUpAnimation(View source, Bitmap thumbnail, int startX, int startY) {
        return new ActivityOptionsCompatICS();
    }

    /** No options: the activity starts with its default animation. */
    public Bundle toBundle() {
        return null;
    }
}
