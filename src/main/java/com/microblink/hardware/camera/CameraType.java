/*
 * Two camera choices that travel through a Parcel as their ordinal and are read back by indexing
 * values(), so parcelled values only round-trip while the constants keep their order.
 */
package com.microblink.hardware.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which camera scanning uses; the default is the back camera when the device has one.
 */
public enum CameraType implements Parcelable {
    CAMERA_DEFAULT, CAMERA_FRONTFACE;
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Reordering or inserting constants changes what a stored ordinal means.
        dest.writeInt(ordinal());
    }

    public static final Creator<CameraType> CREATOR = new Creator<CameraType>() {
        @Override
        public final CameraType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public final CameraType[] newArray(int size) {
            return new CameraType[size];
        }
    };
}
