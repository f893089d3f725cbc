// Stand-in for Umeng analytics (not served): the page lifecycle hooks, recording nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    /**
     * Both hooks do nothing here; Umeng records sessions through them.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
