package com.microblink.view;

import com.microblink.hardware.orientation.Orientation;

/**
 * Decides to which device orientations the rotatable views of a scanning view follow.
 */
public interface OrientationAllowedListener {

    /**
     * @param orientation a device orientation
     * @return whether views are rotated to it
     */
    boolean isOrientationAllowed(Orientation orientation);
}
