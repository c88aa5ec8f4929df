package com.microblink.metadata.detection.quad;

import android.support.annotation.NonNull;

import com.microblink.geometry.Quadrilateral;

/**
 * Callback given the corners of a document detected on a frame.
 */
public interface QuadDetectionCallback {

    /**
     * Called on the UI thread.
     *
     * @param quad corners of the document, normalised to the camera frame (0 to 1 on each axis)
     */
    void onQuadDetection(@NonNull Quadrilateral quad);
}
