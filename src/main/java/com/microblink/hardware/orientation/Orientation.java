/*
 * Names the four screen orientations, maps each one to its ActivityInfo code, and turns a display
 * rotation into an orientation by stepping a quarter turn at a time through portrait, landscape
 * right, upside-down portrait and landscape left.
 */
package com.microblink.hardware.orientation;

import android.content.pm.ActivityInfo;

/**
 * Orientation of the device or of the host screen. Each value carries the matching
 * {@link ActivityInfo} screen orientation code (the rotation codes {@code GeometryUtils} uses).
 */
public enum Orientation {
    ORIENTATION_PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    ORIENTATION_LANDSCAPE_RIGHT(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    ORIENTATION_PORTRAIT_UPSIDE(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT),
    ORIENTATION_LANDSCAPE_LEFT(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

    private final int mActivityInfoCode;

    Orientation(int activityInfoCode) {
        mActivityInfoCode = activityInfoCode;
    }

    /**
     * @return the {@link ActivityInfo} screen orientation code of this orientation
     */
    public int intValue() {
        return mActivityInfoCode;
    }

    /**
     * @return true for the two landscape orientations
     */
    public boolean isHorizontal() {
        return this == ORIENTATION_LANDSCAPE_LEFT || this == ORIENTATION_LANDSCAPE_RIGHT;
    }

    /**
     * Orientation of a screen from its rotation ({@code Surface.ROTATION_*}) and its natural
     * orientation.
     *
     * @param rotation display rotation, 0 to 3 quarter turns
     * @param naturalPortrait whether the screen at rotation 0 is portrait
     */
    public static Orientation fromRotation(int rotation, boolean naturalPortrait) {
        Orientation[] portraitFirst = {ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE_RIGHT,
                ORIENTATION_PORTRAIT_UPSIDE, ORIENTATION_LANDSCAPE_LEFT};
        // A screen whose natural orientation is landscape is shifted by one step: rotation 0 on
        // such a screen gives index 1, landscape right, and rotation 3 gives (3 + 1) % 4 = 0,
        // portrait. On a natural-portrait screen, rotation 1 gives landscape right.
        return portraitFirst[(rotation + (naturalPortrait ? 0 : 1)) % 4];
    }
}
