package com.microblink.recognizers.blinkid.switzerland.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * RecognitionResult object for Swiss ID back side.
 */
public class SwissIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    @Keep
    public SwissIDBackSideRecognitionResult(long nativeContext, boolean disposeNativeContext, boolean internalConstructionFlag) {
        super(nativeContext, disposeNativeContext, internalConstructionFlag);
    }

    /**
     * Returns the place of origin.
     * @return place of origin
     */
    @Nullable
    public String getPlaceOfOrigin() {
        // The first key is the Swiss back-side parser name and the second the field within it;
        // both must match what the native recognizer uses, or this returns null.
        return getParsedResult("SwissIDBackPlaceOfOrigin", "PlaceOfOrigin");
    }

    /**
     * Returns the sex read outside of the MRZ.
     * @return sex
     */
    @Nullable
    public String getNonMrzSex() {
        // Kept apart from the MRZ sex that the MRTD superclass exposes, because this value is read
        // from the printed zone.
        return getParsedResult("SwissIDBackSex", "Sex");
    }

    /**
     * Returns the height.
     * @return height
     */
    @Nullable
    public String getHeight() {
        return getParsedResult("SwissIDBackHeight", "Height");
    }

    /**
     * Returns the authority.
     * @return authority
     */
    @Nullable
    public String getAuthority() {
        return getParsedResult("SwissIDBackAuthority", "Authority");
    }

    /**
     * Returns the date of issue of document.
     * @return date of issue of document
     */
    @Nullable
    public Date getDateOfIssue() {
        // The cast assumes the native parser stores a Date under this key; a different result type
        // would throw ClassCastException.
        return (Date) getSpecificParsedResult("SwissIDBackDateOfIssue", "DateOfIssue");
    }

    /**
     * Returns the date of expiry read outside of the MRZ.
     * @return date of expiry
     */
    @Nullable
    public Date getNonMrzDateOfExpiry() {
        // Like the sex getter, this is the printed expiry date and is separate from the MRZ expiry
        // date.
        return (Date) getSpecificParsedResult("SwissIDBackDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public Image getFullDocumentImage() {
        // The key must be the same as the one the native side uses when it stores the back-side
        // image.
        return getFullDocumentImage("SwissIDBack");
    }

    @Override
    public String getTitle() {
        // The same string is used as the image key in getFullDocumentImage.
        return "SwissIDBack";
    }

    /******************************************************
     *                    Parcelable                      *
     ******************************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields are added here, so the superclass parcel layout is the whole layout and the
        // Parcel constructor only needs super(in).
        super.writeToParcel(dest, flags);
    }

    private SwissIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Required by Parcelable; createFromParcel must read in the same order that writeToParcel
     * wrote.
     */
    public static final Parcelable.Creator<SwissIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SwissIDBackSideRecognitionResult>() {
        @Override
        public final SwissIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new SwissIDBackSideRecognitionResult(in);
        }
        @Override
        public final SwissIDBackSideRecognitionResult[] newArray(int n) {
            return new SwissIDBackSideRecognitionResult[n];
        }
    };
}
