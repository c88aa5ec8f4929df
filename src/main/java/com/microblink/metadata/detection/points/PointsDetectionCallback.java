package com.microblink.metadata.detection.points;

import android.support.annotation.NonNull;

/**
 * Callback given points detected on a frame, e.g. of a machine readable zone or of OCR characters.
 */
public interface PointsDetectionCallback {

    /**
     * Called on the UI thread.
     */
    void onPointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection);
}
