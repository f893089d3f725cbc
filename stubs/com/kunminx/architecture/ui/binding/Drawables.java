// Stand-in for the architecture library's Drawables: builds the shape backgrounds the bindings ask for.
package com.kunminx.architecture.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class Drawables {
    /** Scratch buffer for a view's padding while its background is replaced. */
    public static final int[] tmpPadding = new int[4];

    private Drawables() {
    }

    /**
     * A rectangle filled with solidColor, outlined 1dp in strokeColor (0 = none), with corners of
     * radiusDp. Returns null when there is neither a fill nor an outline.
     */
    public static Drawable create(Integer solidColor, int strokeColor, float radiusDp) {
        if (solidColor == null && strokeColor == 0) {
            return null;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeColor != 0) {
            drawable.setStroke(Math.max(1, Math.round(density)), strokeColor);
        }
        drawable.setCornerRadius(radiusDp * density);
        return drawable;
    }
}
