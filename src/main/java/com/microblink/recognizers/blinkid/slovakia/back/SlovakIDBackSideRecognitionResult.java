/*
 * Wraps a native result and returns four text fields through getParsedResult name pairs, plus the
 * full document image under a shared prefix. Everything else, parcelling included, comes from the
 * MRTD result base class, and no extra state is held here.
 */
package com.microblink.recognizers.blinkid.slovakia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

public class SlovakIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    /**
     * Key passed to the base getFullDocumentImage, which is the only image this result exposes.
     */
    public static final String prefix = "SlovakIDBack";

    @Keep
    public SlovakIDBackSideRecognitionResult(long nativeContext, boolean owner, boolean disposed) {
        super(nativeContext, owner, disposed);
    }

    @Nullable
    public String getAddress() {
        // Each getter returns the text for its key pair as it comes, with no parsing, and may
        // return null.
        return getParsedResult("SvkIDAddress", "Address");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("SvkIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Nullable
    public String getSurnameAtBirth() {
        return getParsedResult("SvkIDSurnameAtBirth", "SurnameAtBirth");
    }

    @Nullable
    public String getSpecialRemarks() {
        return getParsedResult("SvkIDSpecialRemarks", "SpecialRemarks");
    }

    /********* Parcelable implementation **********/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SlovakIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDBackSideRecognitionResult>() {
        @Override
        public SlovakIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new SlovakIDBackSideRecognitionResult(in);
        }

        @Override
        public SlovakIDBackSideRecognitionResult[] newArray(int size) {
            return new SlovakIDBackSideRecognitionResult[size];
        }
    };

    /**
     * Restores only what the base class wrote in writeToParcel, because this class adds no fields
     * of its own.
     */
    private SlovakIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }
    /********** end of Parcelable implementation *********/

    @Override
    public String getTitle() {
        return "Slovak ID Back Side";
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
