// Stand-in for the architecture library's ClickUtils: a click listener that drops repeated taps.
package com.kunminx.architecture.utils;

import android.os.SystemClock;
import android.view.View;

public final class ClickUtils {
    private static final long DEBOUNCE_MS = 500;

    private ClickUtils() {
    }

    /**
     * Sets a listener that passes a click on only if the previous one on this view was at least
     * DEBOUNCE_MS earlier.
     */
    public static void applySingleDebouncing(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long mLastClick = -DEBOUNCE_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (now - mLastClick >= DEBOUNCE_MS) {
                    mLastClick = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
