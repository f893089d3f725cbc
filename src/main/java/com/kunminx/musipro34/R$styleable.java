/*
 * Attribute-id arrays for two styleables; ForegroundImageView holds only the platform foreground
 * attribute.
 */
package com.kunminx.musipro34;

public abstract class R$styleable {
    public static final int[] ForegroundImageView = {android.R.attr.foreground};
    public static final int[] PlayPause = {2130968656, 2130968816, 2130969021, 2130969211};
}
