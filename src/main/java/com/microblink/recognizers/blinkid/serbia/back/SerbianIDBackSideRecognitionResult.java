/*
 * Wraps a native recognition result for the back of a Serbian ID and adds only a display title and
 * a full-document image lookup to the inherited MRTD result handling. Parcelling is left entirely
 * to the superclass, so writeToParcel and the private parcel constructor stay symmetric.
 */
package com.microblink.recognizers.blinkid.serbia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Result of the serbian ID back side recognition.
 */
public class SerbianIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    /**
     * Key prefix used to look up the back-side full document image; the combined result uses the
     * same string for its back document image.
     */
    public static final String prefix = "SerbianIDBack";

    @Keep
    public SerbianIDBackSideRecognitionResult(long nativeContext, boolean swapByteOrder, boolean wasCopied) {
        super(nativeContext, swapByteOrder, wasCopied);
    }

    @Override
    public String getTitle() {
        return "Serbian ID Back Side";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    private SerbianIDBackSideRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }

    /**
     * Android calls CREATOR to rebuild the result from a parcel, and it goes through the private
     * constructor that delegates to the superclass.
     */
    public static final Parcelable.Creator<SerbianIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDBackSideRecognitionResult>() {
        @Override
        public SerbianIDBackSideRecognitionResult createFromParcel(Parcel source) {
            return new SerbianIDBackSideRecognitionResult(source);
        }

        @Override
        public SerbianIDBackSideRecognitionResult[] newArray(int size) {
            return new SerbianIDBackSideRecognitionResult[size];
        }
    };
}
