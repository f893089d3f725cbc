// Stand-in for the IronSource ad SDK (not served): the activity lifecycle hooks, doing nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {

    /**
     * Empty here, unlike the SDK, which passes the activity lifecycle to its ads.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
