package com.microblink.uisettings.options;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.hardware.camera.VideoResolutionPreset;

/**
 * Options for how the scanning screen sets up the camera.
 */
public interface CameraSettingsUIOptions {

    /**
     * Sets the preview resolution asked of the camera.
     *
     * @param videoResolutionPreset the preview resolution
     */
    void setCameraVideoPreset(@NonNull VideoResolutionPreset videoResolutionPreset);

    /**
     * @return the preview resolution, or null when none was set
     */
    @Nullable
    VideoResolutionPreset getCameraVideoPreset();

    /**
     * Sets whether the legacy camera API ({@code android.hardware.Camera}) is used.
     *
     * @param usingLegacyCameraAPI whether the legacy camera API is used
     */
    void setUsingLegacyCameraAPI(boolean usingLegacyCameraAPI);

    /**
     * The value passed in is returned when nothing has been set.
     */
    boolean getUsingLegacyCameraAPI(boolean defaultValue);
}
