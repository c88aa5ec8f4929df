/*
 * Holds a flat array of normalised x,y pairs and draws each pair as a filled dot. Each onDraw
 * rotates every pair to the host orientation, scales it to the view's pixel size and draws it, so
 * the stored points stay in camera-frame coordinates and a change of view size needs no
 * recomputation.
 */
package com.microblink.view.viewfinder.points;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.util.GeometryUtils;

/**
 * Shows one set of detected points, e.g. of a machine readable zone, as dots; a new set replaces the old one.
 */
public class PointSetView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Orientation mHostOrientation;
    private final float mRadius;
    /**
     * Pairs are stored as x0, y0, x1, y1 and so on; the empty array draws nothing.
     */
    private float[] mPoints = new float[0];

    /**
     * @param hostOrientation orientation of the host screen; the points, normalised to the camera frame, are turned to it
     * @param radius          radius of a dot, in pixels
     * @param color           colour of the dots
     */
    public PointSetView(Context context, AttributeSet attrs, @NonNull Orientation hostOrientation, int radius, @ColorInt int color) {
        super(context, attrs);
        mHostOrientation = hostOrientation;
        mRadius = radius;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Shows the points of the given detection in place of those shown.
     */
    public void setDisplayablePointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection) {
        mPoints = displayablePointsDetection.getPoints();
        invalidate();
    }

    public void clearDisplayedContent() {
        mPoints = new float[0];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] pt = new float[2];
        // The i + 1 bound skips a trailing lone value, so an array of 5 floats draws only 2 dots.
        for (int i = 0; i + 1 < mPoints.length; i += 2) {
            pt[0] = mPoints[i];
            pt[1] = mPoints[i + 1];
            // Turning comes before scaling to pixels; pt is reused and overwritten for each pair.
            GeometryUtils.rotateNormalized(pt, mHostOrientation.intValue());
            GeometryUtils.denormalizePoint(pt, getWidth(), getHeight());
            canvas.drawCircle(pt[0], pt[1], mRadius, mPaint);
        }
    }
}
