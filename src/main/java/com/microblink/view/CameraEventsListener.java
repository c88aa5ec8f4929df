package com.microblink.view;

/**
 * Listener told of camera events by a scanning view; every method is called on the UI thread.
 */
public interface CameraEventsListener {

    /**
     * The camera is open and its preview has started.
     */
    void onCameraPreviewStarted();

    /**
     * Called once the camera is open.
     *
     * @param torchSupported whether the opened camera has a torch
     */
    void onTorchSupportAvailable(boolean torchSupported);

    /**
     * The camera could not focus.
     */
    void onAutofocusFailed();
}
