/*
 * Round-trips an MRZ detector result through a Parcel and checks that its MRZ points come back
 * exactly as written.
 */
package com.microblink.detectors.mrz;

import static org.junit.Assert.assertArrayEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MrzDetectorResultTest {

    @Test
    public void mrzPointsSurviveParcel() {
        float[] points = {0.1f, 0.2f, 0.9f, 0.2f, 0.9f, 0.4f};
        // Three x,y point pairs, with a 640 by 480 size and an identity 3×3 matrix.
        MrzDetectorResult result = new MrzDetectorResult(640, 480, new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1}, points);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(result, 0);
        // The parcel is rewound before reading; otherwise the read would start after the written
        // data.
        parcel.setDataPosition(0);
        MrzDetectorResult read = parcel.readParcelable(MrzDetectorResult.class.getClassLoader());
        parcel.recycle();
        // A delta of zero demands that every float matches exactly.
        assertArrayEquals(points, read.pointsResult.getPoints(), 0f);
    }
}
