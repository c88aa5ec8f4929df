/*
 * Holds the one string the OCR engine read, gives it back unchanged from toString, and parcels it
 * as that single string.
 */
package com.microblink.results.ocr;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * The text the OCR engine read from a region of the document, before any parsing.
 */
public final class OcrResult implements Parcelable {

    @NonNull
    private final String mText;

    public OcrResult(@NonNull String text) {
        mText = text;
    }

    /**
     * @return the recognized text
     */
    @NonNull
    @Override
    public String toString() {
        return mText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mText);
    }

    public static final Parcelable.Creator<OcrResult> CREATOR = new Parcelable.Creator<OcrResult>() {
        @Override
        public OcrResult createFromParcel(Parcel in) {
            // Reads back the single string that writeToParcel wrote.
            return new OcrResult(in.readString());
        }

        @Override
        public OcrResult[] newArray(int size) {
            return new OcrResult[size];
        }
    };
}
