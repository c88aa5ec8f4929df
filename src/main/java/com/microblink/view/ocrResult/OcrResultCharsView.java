/*
 * An overlay that keeps only the latest OCR result and draws each of its characters at its own
 * position. Every setter stores its value and calls invalidate. onDraw then reads the characters
 * and a flat position array holding an x,y pair per character. It turns each normalised point for
 * the host orientation, maps it to the view's size, and draws that single character there.
 */
package com.microblink.view.ocrResult;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.util.GeometryUtils;

/**
 * Shows the characters OCR read on the last frame, each where it was read.
 */
public class OcrResultCharsView extends View implements IOcrResultView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Orientation mHostOrientation;
    private DisplayableOcrResult mResult;

    /**
     * @param hostOrientation orientation of the host screen
     */
    public OcrResultCharsView(Context context, AttributeSet attrs, @NonNull Orientation hostOrientation) {
        super(context, attrs);
        mHostOrientation = hostOrientation;
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 18sp turned into pixels, so with a scaledDensity of 2 it is 36px.
        mPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        // A black shadow keeps the white characters visible on a bright preview.
        mPaint.setShadowLayer(2, 1, 1, Color.BLACK);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setHostActivityOrientation(@NonNull Orientation hostOrientation) {
        mHostOrientation = hostOrientation;
        invalidate();
    }

    @Override
    public void clearDisplayedContent() {
        mResult = null;
        invalidate();
    }

    @Override
    public void addOcrResult(@NonNull DisplayableOcrResult displayableOcrResult) {
        // This replaces the previous result rather than adding to it, so only the latest frame's
        // characters are shown.
        mResult = displayableOcrResult;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mResult == null) {
            return;
        }
        String chars = mResult.getCharacters();
        float[] positions = mResult.getPositions();
        float[] pt = new float[2];
        // Character i uses positions[2i] and positions[2i+1]. The loop stops at whichever runs out
        // first, so 5 characters with 8 position values draw only 4 characters.
        for (int i = 0; i < chars.length() && 2 * i + 1 < positions.length; i++) {
            pt[0] = positions[2 * i];
            pt[1] = positions[2 * i + 1];
            GeometryUtils.rotateNormalized(pt, mHostOrientation.intValue());
            GeometryUtils.denormalizePoint(pt, getWidth(), getHeight());
            // Only the single character i is drawn. With CENTER alignment, x is its horizontal
            // centre and y is its baseline.
            canvas.drawText(chars, i, i + 1, pt[0], pt[1], mPaint);
        }
    }
}
