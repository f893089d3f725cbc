/*
 * A custom view whose only state is one boolean. play() and pause() set it, set the content
 * description to the action a tap would take, and invalidate the view. onDraw then paints a circle
 * coloured by that state, with the description as its label.
 */
package com.kunminx.musipro34.k_ui.k_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round play / pause button showing the word of what a tap does.
 */
public class PlayPauseView extends View {

    /**
     * One Paint is reused for both the circle and the text, and its colour is reset before each
     * shape, so the draw order matters.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mPlaying;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentDescription("Play");
    }

    public void play() {
        mPlaying = true;
        setContentDescription("Pause");
        invalidate();
    }

    public void pause() {
        mPlaying = false;
        setContentDescription("Play");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The radius is half the shorter side, so the circle fits a view that is not square. For
        // example, a 200 by 100 view gives radius 50 centred at 100, 50.
        float r = Math.min(w, h) / 2f;
        // Green while it offers play, orange while it offers pause, with the word it offers.
        mPaint.setColor(mPlaying ? Color.parseColor("#EF6C00") : Color.parseColor("#2E7D32"));
        canvas.drawCircle(w / 2f, h / 2f, r, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(r / 2f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is r/2 and the baseline sits r/6 below the centre. With r 50, the text is
        // 25 high with its baseline about 8 below the centre.
        canvas.drawText(getContentDescription().toString(), w / 2f, h / 2f + r / 6f, mPaint);
    }
}
