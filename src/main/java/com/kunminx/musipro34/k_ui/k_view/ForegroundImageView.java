/*
 * Reads a foreground drawable from the ForegroundImageView styleable in the constructor and sets
 * it on the view.
 */
package com.kunminx.musipro34.k_ui.k_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.kunminx.musipro34.R$styleable;

/**
 * An image view that draws its android:foreground drawable over the image.
 */
public class ForegroundImageView extends AppCompatImageView {

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.ForegroundImageView);
        // Index 0 is the first attribute in the styleable. Without a value there, the view keeps
        // its default foreground.
        if (a.hasValue(0)) {
            setForeground(a.getDrawable(0));
        }
        // recycle() hands the TypedArray back to the framework, so it must come after the last
        // read.
        a.recycle();
    }
}
