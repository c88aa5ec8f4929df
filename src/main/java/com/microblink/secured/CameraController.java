/*
 * Declares control operations over an android.hardware.Camera handed in through setCamera:
 * preview, autofocus and focus areas, focus state, torch and release.
 */
package com.microblink.secured;

import android.graphics.Rect;
import android.hardware.Camera;

public interface CameraController {
    boolean isAutoFocusing();

    void cancelAutoFocus();

    void lockFocus();

    void setCamera(Camera camera);

    boolean isCameraFocused();

    void startPreview();

    void stopPreview();

    void setFocusAreas(Rect[] areas);

    void startAutoFocus();

    void setTorch(boolean on);

    boolean isFlashOn();

    void dispose();
}
