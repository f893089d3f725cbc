package com.kunminx.musipro34.k_ui.k_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round play / pause button: a triangle while paused, two bars while playing.
 */
public class PlayPauseView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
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
        float r = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        // Green while it offers play, orange while it offers pause.
        mPaint.setColor(mPlaying ? Color.parseColor("#EF6C00") : Color.parseColor("#2E7D32"));
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(Color.WHITE);
        float s = r / 2f;
        if (mPlaying) {
            canvas.drawRect(cx - s * 0.8f, cy - s, cx - s * 0.25f, cy + s, mPaint);
            canvas.drawRect(cx + s * 0.25f, cy - s, cx + s * 0.8f, cy + s, mPaint);
        } else {
            mPath.reset();
            mPath.moveTo(cx - s * 0.6f, cy - s);
            mPath.lineTo(cx + s, cy);
            mPath.lineTo(cx - s * 0.6f, cy + s);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
