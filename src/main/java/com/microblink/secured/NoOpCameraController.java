/*
 * Implements CameraController without driving any camera. Queries give fixed answers: flash is
 * off, autofocus is not running and focus is reported as reached. Commands other than startPreview
 * and cancelAutoFocus have empty bodies.
 */
package com.microblink.secured;

import android.graphics.Rect;
import android.hardware.Camera;

public final class NoOpCameraController implements CameraController {

    private volatile boolean enabled = true;

    @Override
    public void startPreview() {
        enabled = false;
    }

    @Override
    public void stopPreview() {

    }

    @Override
    public boolean isFlashOn() {
        return false;
    }

    @Override
    public void setTorch(boolean toggledOn) {

    }

    @Override
    public void setFocusAreas(Rect[] focusAreas) {

    }

    @Override
    public void cancelAutoFocus() {
        enabled = true;
    }

    @Override
    public void startAutoFocus() {

    }

    @Override
    public boolean isAutoFocusing() {
        return false;
    }

    @Override
    public boolean isCameraFocused() {
        // Answers true on every call, because there is no focus cycle to wait for.
        return true;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void lockFocus() {

    }

    @Override
    public void setCamera(Camera camera) {

    }
}
