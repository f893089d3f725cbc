// Stand-in for the architecture library's ProxyDrawable: a state list that remembers its default drawable.
package com.kunminx.architecture.ui.binding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class ProxyDrawable extends StateListDrawable {
    /** The drawable added for the catch-all state {0}, so a later bind can unwrap it. */
    public Drawable originDrawable;

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        if (stateSet != null && stateSet.length == 1 && stateSet[0] == 0) {
            originDrawable = drawable;
        }
        super.addState(stateSet, drawable);
    }
}
