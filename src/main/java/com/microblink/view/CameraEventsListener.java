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
     * The camera could not be opened: there is none of the chosen type, another app holds it or
     * the permission to use it was not given.
     */
    void onCameraPreviewFailed();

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
