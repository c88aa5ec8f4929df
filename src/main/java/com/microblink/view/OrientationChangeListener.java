package com.microblink.view;

import android.support.annotation.NonNull;

import com.microblink.hardware.orientation.Orientation;

/**
 * Listener told when the orientation of the device changes to an allowed orientation.
 */
public interface OrientationChangeListener {

    /**
     * Called on the UI thread.
     *
     * @param orientation the new orientation
     */
    void onOrientationChange(@NonNull Orientation orientation);
}
