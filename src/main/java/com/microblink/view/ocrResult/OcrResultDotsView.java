/*
 * An overlay that draws OCR character positions and detected points as white dots, each fading out
 * over DOT_LIFETIME_MS. Both kinds of input go through addDots, which stores every x,y pair with
 * the time it was added. onDraw removes expired dots and draws the rest with alpha falling with
 * age. While any dot remains, it asks for another frame, so the fade runs even with no new input.
 * Dots are cleared whenever the host orientation is set or the device orientation really changes,
 * because their positions would no longer match the preview.
 */
package com.microblink.view.ocrResult;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.View;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.util.GeometryUtils;
import com.microblink.view.OrientationChangeListener;
import com.microblink.view.viewfinder.points.IDisplayablePointsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows where OCR reads characters as dots that fade out, one dot per character or detected point.
 */
public class OcrResultDotsView extends View implements IOcrResultView, IDisplayablePointsView, OrientationChangeListener {

    /** how long a dot stays, in milliseconds */
    private static final long DOT_LIFETIME_MS = 600;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each entry is {x, y, time added in uptimeMillis}, with x and y in the normalised frame
     * coordinates that onDraw maps to the view.
     */
    private final List<float[]> mDots = new ArrayList<>();
    private Orientation mHostOrientation;
    private Orientation mDeviceOrientation;

    /**
     * @param hostOrientation    orientation of the host screen
     * @param initialOrientation orientation of the device when scanning starts
     */
    public OcrResultDotsView(Context context, @NonNull Orientation hostOrientation, @NonNull Orientation initialOrientation) {
        super(context);
        mHostOrientation = hostOrientation;
        mDeviceOrientation = initialOrientation;
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setHostActivityOrientation(@NonNull Orientation hostOrientation) {
        mHostOrientation = hostOrientation;
        // Unlike the character view, this drops all dots instead of redrawing them for the new
        // host orientation.
        clearDisplayedContent();
    }

    @Override
    public void clearDisplayedContent() {
        mDots.clear();
        invalidate();
    }

    @Override
    public void addOcrResult(@NonNull DisplayableOcrResult displayableOcrResult) {
        addDots(displayableOcrResult.getPositions());
    }

    @Override
    public void addDisplayablePointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection) {
        addDots(displayablePointsDetection.getPoints());
    }

    /**
     * Dots shown for the old device orientation no longer match what the camera sees: they are cleared.
     */
    @Override
    public void onOrientationChange(@NonNull Orientation orientation) {
        // The same orientation reported again keeps the dots. Only a real change clears them and
        // records the new orientation.
        if (orientation != mDeviceOrientation) {
            mDeviceOrientation = orientation;
            clearDisplayedContent();
        }
    }

    private void addDots(float[] positions) {
        long now = SystemClock.uptimeMillis();
        // Positions are read as x,y pairs, and a trailing odd value is ignored. Five values give
        // two dots.
        for (int i = 0; i + 1 < positions.length; i += 2) {
            mDots.add(new float[] {positions[i], positions[i + 1], now});
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // The radius is 4dp in pixels, so a density of 3 gives 12px.
        float radius = 4 * getResources().getDisplayMetrics().density;
        float[] pt = new float[2];
        for (Iterator<float[]> it = mDots.iterator(); it.hasNext(); ) {
            float[] dot = it.next();
            // The age is measured from the time stored as the dot's third value.
            long age = now - (long) dot[2];
            // Expired dots are removed through the iterator while the list is walked, so the list
            // shrinks as the dots fade.
            if (age >= DOT_LIFETIME_MS) {
                it.remove();
                continue;
            }
            pt[0] = dot[0];
            pt[1] = dot[1];
            GeometryUtils.rotateNormalized(pt, mHostOrientation.intValue());
            GeometryUtils.denormalizePoint(pt, getWidth(), getHeight());
            // The alpha falls in a straight line from 255 at age 0. At age 150ms it is 255 * 450 /
            // 600, which integer division makes 191.
            mPaint.setAlpha((int) (255 * (DOT_LIFETIME_MS - age) / DOT_LIFETIME_MS));
            canvas.drawCircle(pt[0], pt[1], radius, mPaint);
        }
        if (!mDots.isEmpty()) {
            // The view redraws on the next animation frame only while dots are left, so it stops
            // redrawing once all have faded.
            postInvalidateOnAnimation();
        }
    }
}
