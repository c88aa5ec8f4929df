package com.microblink.recognizers.blinkid.germany.passport;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of the German passport recognizer.
 */
public class GermanPassportRecognitionResult extends MRTDRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Key prefix passed to the inherited image getters so they read this recognizer's images.
     */
    public static final String prefix = "GermanPass";

    /** Constructor used to construct recognition result from native code */
    @Keep
    public GermanPassportRecognitionResult(long _nativeContext, boolean isUncertain, boolean isEmpty) {
        super(_nativeContext, isUncertain, isEmpty);
    }

    @Override
    public String getTitle() {
        return "GermanPassport";
    }

    @Nullable
    public String getSurname() {
        // Each getter queries by a passport-specific key plus the generic field name, and returns
        // null when nothing was recognized.
        return getParsedResult("GermanPassportSurname", "Surname");
    }

    @Nullable
    public String getName() {
        return getParsedResult("GermanPassportName", "Name");
    }

    @Nullable
    @Override
    public String getNationality() {
        // Overrides the inherited nationality so it is read from the passport-specific result key.
        return getParsedResult("GermanPassportNationality", "Nationality");
    }

    /**
     * @return place of birth
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("GermanPassportPlaceOfBirth", "PlaceOfBirth");
    }

    /**
     * @return authority
     */
    @Nullable
    public String getAuthority() {
        return getParsedResult("GermanPassportAuthority", "Authority");
    }

    /**
     * @return date of issue
     */
    @Nullable
    public Date getDateOfIssue() {
        // The cast assumes the stored value is a Date; a value of another type throws
        // ClassCastException.
        return (Date) getSpecificParsedResult("GermanPassportDateOfIssue", "DateOfIssue");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    /**
     * The superclass reads everything, matching writeToParcel, which writes nothing of its own.
     */
    private GermanPassportRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GermanPassportRecognitionResult> CREATOR = new Parcelable.Creator<GermanPassportRecognitionResult>() {
        @Override
        public GermanPassportRecognitionResult createFromParcel(Parcel parcel) {
            return new GermanPassportRecognitionResult(parcel);
        }

        @Override
        public GermanPassportRecognitionResult[] newArray(int i) {
            return new GermanPassportRecognitionResult[i];
        }
    };

    /**
     * Gets the full-document image of the scanned document.
     *
     * @return image of the scanned document.
     */
    @Nullable
    @Override
    public Image getFullDocumentImage() {
        // Uses this class's prefix to pick the image from this recognizer's result entries.
        return getFullDocumentImage(prefix);
    };

    /**
     * Gets the signature image from the scanned document.
     *
     * @return signature image from the scanned document.
     */
    @Nullable
    @Override
    public Image getSignatureImage() {
        return getSignatureImage(prefix);
    };

    /**
     * Gets the face image from the scanned document.
     *
     * @return face image from the scanned document.
     */
    @Nullable
    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    };
}
