/*
 * Adds a points array to the base detector result and extends its parcelling. writeToParcel
 * appends the points after the base fields, the Parcel constructor reads them back in the same
 * order, and CREATOR lets Android rebuild the object by class. An array of 8 floats, for instance,
 * holds 4 points.
 */
package com.microblink.detectors.points;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.microblink.detectors.DetectorResult;

/**
 * Result of a detector that finds a set of points, given as x,y pairs.
 */
public class PointsDetectorResult extends DetectorResult {

    @NonNull
    private final float[] mPoints;

    /**
     * The points array is stored as given, not copied, and whether its length is even is not
     * checked.
     */
    public PointsDetectorResult(int sideWidth, int sideHeight, @NonNull @Size(value = 9) float[] documentTransformChain, @NonNull @Size(multiple = 2) float[] points) {
        super(sideWidth, sideHeight, documentTransformChain);
        mPoints = points;
    }

    /**
     * Reads the base fields and then the points, in the order {@link #writeToParcel(Parcel, int)}
     * writes them.
     */
    public PointsDetectorResult(@NonNull Parcel in) {
        super(in);
        mPoints = in.createFloatArray();
    }

    /**
     * @return the detected points as x,y pairs
     */
    @NonNull
    public float[] getPoints() {
        // Returns the stored array itself, so a caller's changes show in this result and in any
        // later parcel.
        return mPoints;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields first, matching the constructor, which reads them before the
        // points.
        super.writeToParcel(dest, flags);
        dest.writeFloatArray(mPoints);
    }

    public static final Parcelable.Creator<PointsDetectorResult> CREATOR = new Parcelable.Creator<PointsDetectorResult>() {
        @Override
        public PointsDetectorResult createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the base fields and then the
            // points.
            return new PointsDetectorResult(in);
        }

        @Override
        public PointsDetectorResult[] newArray(int size) {
            return new PointsDetectorResult[size];
        }
    };
}
