/*
 * Holds the DPI limits and the range check that image option setters can call.
 */
package com.microblink.entities.recognizers.blinkid.imageoptions;

/**
 * Checks shared by the DPI setters of the image options.
 */
public final class DpiOptionsUtils {

    /** lowest DPI an image can be returned with */
    public static final int MIN_DPI = 100;

    /** highest DPI an image can be returned with */
    public static final int MAX_DPI = 400;

    /**
     * Has static members only, so no instances are made.
     */
    private DpiOptionsUtils() {
    }

    /**
     * Rejects a DPI outside the range from {@link #MIN_DPI} to {@link #MAX_DPI}, both included.
     *
     * @param dpi the DPI to check
     * @throws IllegalArgumentException if the DPI is outside the range
     */
    public static void checkDpiRange(int dpi) {
        // Both ends are allowed, so 100 and 400 pass, while 99 and 401 throw.
        if (dpi < MIN_DPI || dpi > MAX_DPI) {
            throw new IllegalArgumentException("DPI must be from " + MIN_DPI + " to " + MAX_DPI + ", but it is " + dpi);
        }
    }
}
