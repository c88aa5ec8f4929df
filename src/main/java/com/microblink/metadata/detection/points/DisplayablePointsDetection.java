/*
 * Pairs a PointsType with a flat coordinate array and keeps the array reference it is given, so
 * later changes the caller makes to that array show through getPoints.
 */
package com.microblink.metadata.detection.points;

import android.support.annotation.NonNull;

/**
 * Points detected on a frame, as recognition reports them for display.
 */
public class DisplayablePointsDetection {

    private final PointsType mPointsType;

    private final float[] mPoints;

    /**
     * @param points the points as x, y pairs normalised to the camera frame (0 to 1 on each axis)
     */
    public DisplayablePointsDetection(@NonNull PointsType pointsType, @NonNull float[] points) {
        mPointsType = pointsType;
        mPoints = points;
    }

    /**
     * @return the points as x, y pairs normalised to the camera frame
     */
    @NonNull
    public float[] getPoints() {
        // Point i is at indices 2i and 2i + 1.
        return mPoints;
    }

    /**
     * @return what the points stand for
     */
    @NonNull
    public PointsType getPointsType() {
        return mPointsType;
    }
}
