/*
 * Names the two ways OCR output can be shown and lets a mode travel inside an Android Parcel:
 * writeToParcel stores the ordinal as an int and CREATOR reads it back.
 */
package com.microblink.uisettings.options;

import android.os.Parcel;
import android.os.Parcelable;

public enum ShowOcrResultMode implements Parcelable {
    ANIMATED_DOTS, STATIC_CHARS;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<ShowOcrResultMode> CREATOR = new Creator<ShowOcrResultMode>() {
        @Override
        public final ShowOcrResultMode createFromParcel(Parcel in) {
            // Uses the stored int as an index into values(), so reordering the constants changes
            // what an existing parcel decodes to, and an out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public final ShowOcrResultMode[] newArray(int size) {
            return new ShowOcrResultMode[size];
        }
    };
}
