package com.microblink.recognizers.blinkid.slovakia.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result class holding data parsed from the {@link SlovakIDFrontSideRecognizer} recognizer.
 */
public class SlovakIDFrontSideRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Kept under this exact signature because the constructor is not called from Java code in this
     * class; removing or changing it would break whatever builds results from the native side.
     */
    @Keep
    public SlovakIDFrontSideRecognitionResult(long nativeContext, boolean isUncertain, boolean scanningFirstSideDone) {
        super(nativeContext, isUncertain, scanningFirstSideDone);
    }

    /**
     * The face, signature and full-document image getters below pass this prefix to the superclass
     * lookups. Renaming it changes which stored images they find.
     */
    public static final String prefix = "SlovakIDFront";

    public String getTitle() {
        return "Slovak ID Front Side";
    }

    /**
     * Returns the Slovak ID first name.
     *
     * @return the Slovak ID first name
     */
    @Nullable
    public String getFirstName() {
        // Each getter passes two names, a document-specific one and a generic one. Both are handed
        // to the superclass unchanged, so the spelling of each must stay as it is.
        return getParsedResult("SvkIDFirstName", "FirstName");
    }

    /**
     * Returns the Slovak ID last name.
     *
     * @return the Slovak ID last name
     */
    @Nullable
    public String getLastName() {
        return getParsedResult("SvkIDLastName", "LastName");
    }

    /**
     * Returns the Slovak ID document number.
     *
     * @return the Slovak ID document number
     */
    @Nullable
    public String getDocumentNumber() {
        return getParsedResult("SvkIDDocumentNumber", "DocumentNumber");
    }

    /**
     * Returns the Slovak ID sex.
     *
     * @return the Slovak ID sex
     */
    @Nullable
    public String getSex() {
        return getParsedResult("SvkIDSex", "Sex");
    }

    /**
     * Returns the Slovak ID nationality.
     *
     * @return the Slovak ID nationality
     */
    @Nullable
    public String getNationality() {
        return getParsedResult("SvkIDNationality", "Nationality");
    }

    /**
     * Returns the Slovak ID issuer.
     *
     * @return the Slovak ID issuer
     */
    @Nullable
    public String getIssuedBy() {
        return getParsedResult("SvkIDIssuedBy", "IssuedBy");
    }

    /**
     * Returns the Slovak ID personal number.
     *
     * @return the Slovak ID personal number
     */
    @Nullable
    public String getPersonalNumber() {
        return getParsedResult("SvkIDPersonalNumber", "PersonalNumber");
    }

    /**
     * Returns Slovak ID date of birth.
     *
     * @return the Slovak ID date of birth or null if unsuccessful.
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes whatever is stored under these names is a Date. A value of another type
        // would throw ClassCastException here rather than return null.
        return (Date) getSpecificParsedResult("SvkIDDateOfBirth", "DateOfBirth");
    }

    /**
     * Returns Slovak ID date of issue.
     *
     * @return the Slovak ID date of issue or null if unsuccessful.
     */
    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("SvkIDDateOfIssue", "DateOfIssue");
    }

    /**
     * Returns Slovak ID expiry date.
     *
     * @return the Slovak ID expiry date or null if unsuccessful.
     */
    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("SvkIDDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This class adds no state of its own, so writing the superclass state is all a parcel
        // needs. Any field added here must also be written here and read back in the parcel
        // constructor.
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SlovakIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDFrontSideRecognitionResult>() {
        @Override
        public SlovakIDFrontSideRecognitionResult createFromParcel(Parcel source) {
            // Goes through the private parcel constructor, which only delegates to the superclass
            // reader.
            return new SlovakIDFrontSideRecognitionResult(source);
        }

        @Override
        public SlovakIDFrontSideRecognitionResult[] newArray(int size) {
            return new SlovakIDFrontSideRecognitionResult[size];
        }
    };

    /**
     * This must read exactly what writeToParcel writes. Today that is only the superclass state.
     */
    private SlovakIDFrontSideRecognitionResult(Parcel source) {
        super(source);
    }

    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage(prefix);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
