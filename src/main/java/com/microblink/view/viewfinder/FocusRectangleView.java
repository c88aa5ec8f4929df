package com.microblink.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Shows that the camera is focusing: a square outline in the middle of the camera view while autofocus runs, red for a
 * moment when it fails, and nothing otherwise.
 */
public class FocusRectangleView extends View {

    /** how long a failed focus stays shown, in milliseconds */
    private static final long FAILED_SHOW_MS = 700;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mFocusing = false;
    private boolean mFailed = false;

    private final Runnable mHideFailed = new Runnable() {
        @Override
        public void run() {
            mFailed = false;
            invalidate();
        }
    };

    public FocusRectangleView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the rectangle while autofocus runs and hides it when it stops.
     */
    public void setFocusing(boolean focusing) {
        mFocusing = focusing;
        mFailed = false;
        removeCallbacks(mHideFailed);
        invalidate();
    }

    /**
     * Shows the rectangle in red for a moment: autofocus could not focus.
     */
    public void showFocusFailed() {
        mFocusing = false;
        mFailed = true;
        removeCallbacks(mHideFailed);
        postDelayed(mHideFailed, FAILED_SHOW_MS);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mFocusing && !mFailed) {
            return;
        }
        mPaint.setColor(mFailed ? Color.RED : Color.WHITE);
        float half = Math.min(getWidth(), getHeight()) / 8f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, mPaint);
    }
}
