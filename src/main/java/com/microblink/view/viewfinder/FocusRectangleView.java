/*
 * Draws a square outline centred in the view only while a timed flag is set. showFocusing and
 * showFocusFailed set the paint colour, raise the flag and post a Runnable that lowers it after a
 * fixed delay. onDraw draws nothing once the flag is down.
 */
package com.microblink.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.view.View;

/**
 * Shows what autofocus does: a square outline in the middle of the camera view, white for a moment while the camera
 * focuses as its preview starts, red for a moment when focusing fails, and nothing otherwise.
 */
public class FocusRectangleView extends View {

    private static final long FOCUSING_SHOW_MS = 1000;
    private static final long FAILED_SHOW_MS = 700;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShown = false;

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            mShown = false;
            invalidate();
        }
    };

    public FocusRectangleView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows that the camera is focusing.
     */
    public void showFocusing() {
        show(Color.WHITE, FOCUSING_SHOW_MS);
    }

    /**
     * Shows that autofocus could not focus.
     */
    public void showFocusFailed() {
        show(Color.RED, FAILED_SHOW_MS);
    }

    private void show(@ColorInt int color, long durationMs) {
        mPaint.setColor(color);
        mShown = true;
        // Drops a pending hide so that a second call restarts the timer; without it the earlier
        // post would end the new showing early.
        removeCallbacks(mHide);
        postDelayed(mHide, durationMs);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mShown) {
            return;
        }
        // Half the side is an eighth of the shorter edge, so the square's side is a quarter of
        // that edge: on a 1080x1920 view the side is 270 px.
        float half = Math.min(getWidth(), getHeight()) / 8f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, mPaint);
    }
}
