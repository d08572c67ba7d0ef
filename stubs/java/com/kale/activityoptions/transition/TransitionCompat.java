/* Stand-in for the ActivityOptionsICS library's TransitionCompat (not served by the registry):
   the entering transition is dropped, the activity just shows its layout. */
package com.kale.activityoptions.transition;

import android.app.Activity;

public class TransitionCompat {

    private TransitionCompat() {
    }

    public static void startTransition(Activity activity, int layoutId) {
        // no animation: the content view set by the activity is shown as is
    }
}
