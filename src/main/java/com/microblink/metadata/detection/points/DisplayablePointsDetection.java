package com.microblink.metadata.detection.points;

import android.support.annotation.NonNull;

/**
 * Points detected on a frame, as recognition reports them for display.
 */
public class DisplayablePointsDetection {

    private final PointsType mPointsType;

    public DisplayablePointsDetection(@NonNull PointsType pointsType) {
        mPointsType = pointsType;
    }

    /**
     * @return what the points stand for
     */
    @NonNull
    public PointsType getPointsType() {
        return mPointsType;
    }
}
