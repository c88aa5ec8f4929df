/*
 * Holds the fields every detector result shares and parcels them first. Subclasses append their
 * own fields after these in writeToParcel and read them after super(in).
 */
package com.microblink.detectors;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

/**
 * Base of the results of a detector: the size of the detected side and the transform chain (a 3x3
 * matrix, row by row) from the detected document to the image.
 */
public abstract class DetectorResult implements Parcelable {

    private final int mSideWidth;
    private final int mSideHeight;
    @NonNull
    private final float[] mDocumentTransformChain;

    /**
     * The array is stored as given, not copied, and its length is not checked against the
     * annotated 9.
     */
    protected DetectorResult(int sideWidth, int sideHeight, @NonNull @Size(value = 9) float[] documentTransformChain) {
        mSideWidth = sideWidth;
        mSideHeight = sideHeight;
        mDocumentTransformChain = documentTransformChain;
    }

    /**
     * Reads the fields in the order {@link #writeToParcel(Parcel, int)} writes them.
     */
    protected DetectorResult(@NonNull Parcel in) {
        mSideWidth = in.readInt();
        mSideHeight = in.readInt();
        // createFloatArray reads the length that writeFloatArray wrote and then that many values,
        // so a null chain comes back as null.
        mDocumentTransformChain = in.createFloatArray();
    }

    /**
     * No file descriptors are parcelled, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSideWidth);
        dest.writeInt(mSideHeight);
        dest.writeFloatArray(mDocumentTransformChain);
    }
}
