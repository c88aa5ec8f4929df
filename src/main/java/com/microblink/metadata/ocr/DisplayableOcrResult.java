/*
 * Pairs the characters read on one frame with their positions for an overlay to draw. Both values
 * are stored exactly as passed; the positions array is not copied, so later changes to the
 * caller's array show through getPositions.
 */
package com.microblink.metadata.ocr;

import android.support.annotation.NonNull;

/**
 * An OCR result of a frame as recognition reports it for display; overlays pass it on to their
 * OCR result views.
 */
public class DisplayableOcrResult {

    private final String mCharacters;

    private final float[] mPositions;

    /**
     * @param characters the characters read
     * @param positions  the centre of each character as x, y pairs normalised to the camera frame
     */
    public DisplayableOcrResult(@NonNull String characters, @NonNull float[] positions) {
        mCharacters = characters;
        // Positions hold two floats per character, so "AB" needs an array of length 4. The
        // constructor does not check that the lengths match.
        mPositions = positions;
    }

    @NonNull
    public String getCharacters() {
        return mCharacters;
    }

    /**
     * @return the centre of each character as x, y pairs normalised to the camera frame
     */
    @NonNull
    public float[] getPositions() {
        return mPositions;
    }
}
