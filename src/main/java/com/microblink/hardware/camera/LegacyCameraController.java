/*
 * Drives a legacy Camera for the scanner. setCamera must come before any other method, since each
 * of them uses the held camera, and after dispose drops it no camera call may follow until
 * setCamera is called again. Autofocus runs one request at a time: startAutoFocus sets a flag that
 * the camera's callback clears, and cancelAutoFocus, which stopPreview and lockFocus call first,
 * stops a pending focus before the camera is changed.
 */
package com.microblink.hardware.camera;

import android.graphics.Rect;
import android.hardware.Camera;

import com.microblink.secured.CameraController;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link CameraController} of a camera opened through the legacy API ({@code android.hardware.Camera}).
 */
public final class LegacyCameraController implements CameraController {

    /**
     * Runs from the autofocus callback each time focusing reports failure.
     */
    private final Runnable mOnAutofocusFailed;

    private Camera mCamera;
    private boolean mAutoFocusing = false;
    /**
     * Outcome of the last finished autofocus; it keeps its value when focusing is cancelled.
     */
    private boolean mFocused = false;
    /**
     * Last torch state set through setTorch, not read back from the camera.
     */
    private boolean mFlashOn = false;

    /**
     * @param onAutofocusFailed run when the camera could not focus
     */
    public LegacyCameraController(Runnable onAutofocusFailed) {
        mOnAutofocusFailed = onAutofocusFailed;
    }

    @Override
    public void setCamera(Camera camera) {
        mCamera = camera;
    }

    @Override
    public void startPreview() {
        mCamera.startPreview();
    }

    @Override
    public void stopPreview() {
        cancelAutoFocus();
        mCamera.stopPreview();
    }

    @Override
    public boolean isAutoFocusing() {
        return mAutoFocusing;
    }

    @Override
    public boolean isCameraFocused() {
        return mFocused;
    }

    @Override
    public void startAutoFocus() {
        // A second request while one is pending is dropped rather than restarting focus.
        if (mAutoFocusing) {
            return;
        }
        mAutoFocusing = true;
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                mAutoFocusing = false;
                mFocused = success;
                if (!success) {
                    mOnAutofocusFailed.run();
                }
            }
        });
    }

    @Override
    public void cancelAutoFocus() {
        if (mAutoFocusing) {
            mAutoFocusing = false;
            mCamera.cancelAutoFocus();
        }
    }

    @Override
    public void lockFocus() {
        cancelAutoFocus();
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * @param areas areas in the camera's focus coordinates (-1000 to 1000), or null for the
     *              camera's own choice
     */
    @Override
    public void setFocusAreas(Rect[] areas) {
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getMaxNumFocusAreas() == 0) {
            return;
        }
        List<Camera.Area> focusAreas = null;
        if (areas != null) {
            focusAreas = new ArrayList<>();
            // Rectangles beyond the camera's limit are dropped: with a limit of 2 and three areas,
            // only the first two are used, each with weight 1000. A null array clears the areas.
            for (int i = 0; i < areas.length && i < parameters.getMaxNumFocusAreas(); i++) {
                focusAreas.add(new Camera.Area(areas[i], 1000));
            }
        }
        parameters.setFocusAreas(focusAreas);
        mCamera.setParameters(parameters);
    }

    @Override
    public void setTorch(boolean on) {
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
        mFlashOn = on;
    }

    @Override
    public boolean isFlashOn() {
        return mFlashOn;
    }

    @Override
    public void dispose() {
        mCamera = null;
    }
}
