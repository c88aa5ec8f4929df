package com.microblink.recognizers.blinkid.sweden.dl;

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
 * Recognition result for Sweden DL recognizer
 */
public class SwedenDlFrontRecognitionResult extends DetectorRecognitionResult implements FaceImageResult,
        FullDocumentImageResult, SignatureImageResult {

    /**
     * Constructor is kept public, so that it is possible to instantiate this class manually from
     * Java code, if needed.
     * @param nativeContext pointer to native result object
     * @param requiresVizRelease does this object need release of native visual result
     * @param requiresBackRelease does this object need release of native back side result
     */
    @Keep
    public SwedenDlFrontRecognitionResult(long nativeContext, boolean requiresVizRelease, boolean requiresBackRelease) {
        // The flags are handed to the base class unchanged. It decides which native results this
        // object releases.
        super(nativeContext, requiresVizRelease, requiresBackRelease);
    }

    /**
     * Get licence number from the document
     * @return licence number from the document or null if not present on document
     * or not recognized
     */
    @Nullable
    public String getLicenceNumber() {
       // The key pair goes to the base class lookup. Both strings must match the native keys
       // exactly. The result is null when the field is absent or not recognized.
       return getParsedResult("SwedenDLLicenceNumber", "LicenceNumber");
    }

    /**
     * Get surname from the document
     * @return surname from the document or null if not present on document
     * or not recognized
     */
    @Nullable
    public String getSurname() {
        return getParsedResult("SwedenDLSurname", "Surname");
    }

    /**
     * Get name from the document
     * @return name from the document or null if not present on document
     * or not recognized
     */
    @Nullable
    public String getName() {
        return getParsedResult("SwedenDLName", "Name");
    }

    /**
     * Get date of birth from the document
     * @return date of birth from the document or null if not present on document
     * or not recognized
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the value stored for these keys is a Date. A value of another type
        // would throw ClassCastException. A null is returned as null.
        return (Date) getSpecificParsedResult("SwedenDLDateOfBirth", "DateOfBirth");
    }

    /**
     * Get date of issue from the document
     * @return date of issue from the document or null if not present on document
     * or not recognized
     */
    @Nullable
    public Date getDateOfIssue() {
        // Same Date cast as date of birth. The value is null when the field was not recognized.
        return (Date) getSpecificParsedResult("SwedenDLDateOfIssue", "DateOfIssue");
    }

    /**
     * Get date of expiry from the document
     * @return date of expiry from the document or null if not present on document
     * or not recognized
     */
    @Nullable
    public Date getDateOfExpiry() {
        // Same Date cast. The value is null when the field is not present on the document.
        return (Date) getSpecificParsedResult("SwedenDLDateOfExpiry", "DateOfExpiry");
    }

    /**
     * Get issuing agency from the document
     * @return issuing agency from the document or null if not present on document
     * or not recognized
     */
    @Nullable
    public String getIssuingAgency() {
        return getParsedResult("SwedenDLIssuingAgency", "IssuingAgency");
    }

    /**
     * Get reference number (opr nmr) from the document
     * @return reference number (opr nmr) from the document or null if not present on document
     * or not recognized
     */
    @Nullable
    public String getReferenceNumber() {
        return getParsedResult("SwedenDLReferenceNumber", "ReferenceNumber");
    }

    /**
     * Get licence categories (licence class) from the document
     * @return licence categories (licence class) from the document or null if not present on document
     * or not recognized
     */
    @Nullable
    public String getLicenceCategories() {
        return getParsedResult("SwedenDLLicenceCategories", "LicenceCategories");
    }

    /**
     * Only base class state is written. The private Parcel constructor therefore reads nothing
     * extra.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    // --------------------------------------------------------------------
    // For internal use only!
    private SwedenDlFrontRecognitionResult(Parcel in) {
        // This must read back exactly what writeToParcel wrote, which is only base class state.
        super(in);
    }
    /**
     * Android looks this field up by name, so it is used even though no code references it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SwedenDlFrontRecognitionResult> CREATOR = new Parcelable.Creator<SwedenDlFrontRecognitionResult>() {
        @Override
        public SwedenDlFrontRecognitionResult createFromParcel(Parcel in) {
            return new SwedenDlFrontRecognitionResult(in);
        }

        @Override
        public SwedenDlFrontRecognitionResult[] newArray(int size) {
            return new SwedenDlFrontRecognitionResult[size];
        }
    };
    // --------------------------------------------------------------------

    @Nullable
    @Override
    public Image getFaceImage() {
        // The face, full document and signature getters all use the same "SwedenDLFront" key.
        // Change all three together.
        return getFaceImage("SwedenDLFront");
    }

    @Nullable
    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("SwedenDLFront");
    }

    @Nullable
    @Override
    public Image getSignatureImage() {
        return getSignatureImage("SwedenDLFront");
    }

    @Override
    public String getTitle() {
        // Fixed display title for this result type.
        return "Sweden DL front result";
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }
}
