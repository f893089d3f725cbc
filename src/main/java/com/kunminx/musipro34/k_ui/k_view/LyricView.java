/*
 * A bare View subclass with only the inflation constructor, so it draws nothing and only takes up
 * its layout space.
 */
package com.kunminx.musipro34.k_ui.k_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The lyric area of the player panel. No lyrics are fetched, so it only holds its place.
 */
public class LyricView extends View {

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
