package com.microblink.metadata.detection;

/**
 * Callback told that nothing was detected on a frame, so that shown detections can be cleared.
 */
public interface FailedDetectionCallback {

    /**
     * Called on the UI thread.
     */
    void onDetectionFailed();
}
