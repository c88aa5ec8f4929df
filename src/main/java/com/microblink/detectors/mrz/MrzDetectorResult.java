/*
 * Deprecated detector result for MRZ detection. It keeps the base DetectorResult data plus a
 * PointsDetectorResult built from the same side size and transform chain, together with the MRZ
 * points. Parcelling writes the base fields first and then the points result, and the Parcel
 * constructor reads them back in that same order.
 */
package com.microblink.detectors.mrz;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Size;

import com.microblink.detectors.DetectorResult;
import com.microblink.detectors.points.PointsDetectorResult;

@Deprecated
public class MrzDetectorResult extends DetectorResult {

    PointsDetectorResult pointsResult;


    /**
     * documentTransformChain is annotated to hold exactly nine values and mrzPoints a multiple of
     * two; both arrays go on to the points result unchanged.
     */
    @Keep
    public MrzDetectorResult(int sideWidth, int sideHeight, @Size(value = 9) float[] documentTransformChain, @Size(multiple = 2) float[] mrzPoints) {
        super(sideWidth, sideHeight, documentTransformChain);
        pointsResult = new PointsDetectorResult(sideWidth, sideHeight, documentTransformChain, mrzPoints);
    }

    protected MrzDetectorResult(Parcel in) {
        // Must read the parcel in the order writeToParcel wrote it: base fields first, then the
        // points result.
        super(in);
        pointsResult = new PointsDetectorResult(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        pointsResult.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<MrzDetectorResult> CREATOR = new Parcelable.Creator<MrzDetectorResult>() {
        @Override
        public final MrzDetectorResult createFromParcel(Parcel in) {
            return new MrzDetectorResult(in);
        }

        @Override
        public final MrzDetectorResult[] newArray(int size) {
            return new MrzDetectorResult[size];
        }
    };
}
