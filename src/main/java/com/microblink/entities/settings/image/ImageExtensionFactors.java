/*
 * Holds four extension factors, one for each side of the full document image, and moves them to
 * and from a four-element float array. The array is the form exchanged with native code, so the
 * order up, right, down, left is fixed. Instances are made only through createFromArray, and
 * serializeToArray gives back the same four values in the same order.
 */
package com.microblink.entities.settings.image;

import android.support.annotation.NonNull;

/**
 * Factors by which the full document image is extended beyond the detected document, on each of
 * its four sides, as a fraction of the document's size. A factor of 0 leaves that side as
 * detected.
 */
public final class ImageExtensionFactors {

    private final float mUpFactor;
    private final float mRightFactor;
    private final float mDownFactor;
    private final float mLeftFactor;

    private ImageExtensionFactors(float upFactor, float rightFactor, float downFactor, float leftFactor) {
        mUpFactor = upFactor;
        mRightFactor = rightFactor;
        mDownFactor = downFactor;
        mLeftFactor = leftFactor;
    }

    /**
     * @return the four factors in the order up, right, down, left, as native code takes them
     */
    @NonNull
    public float[] serializeToArray() {
        // A new array on every call, so changing it leaves this object as it was.
        return new float[] {mUpFactor, mRightFactor, mDownFactor, mLeftFactor};
    }

    /**
     * Creates the factors from an array written by {@link #serializeToArray()}.
     *
     * @param factors exactly four factors: up, right, down, left
     * @return the factors
     */
    @NonNull
    public static ImageExtensionFactors createFromArray(@NonNull float[] factors) {
        // Reads only indexes 0 to 3: a shorter array throws ArrayIndexOutOfBoundsException and any
        // later elements are ignored.
        return new ImageExtensionFactors(factors[0], factors[1], factors[2], factors[3]);
    }
}
