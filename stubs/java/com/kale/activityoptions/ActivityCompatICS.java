/* Stand-in for the ActivityOptionsICS library's ActivityCompatICS (not served by the registry): a plain activity start. */
package com.kale.activityoptions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompatICS {

    private ActivityCompatICS() {
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, options);
    }
}
