package com.microblink.recognizers.blinkid.croatia.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * Combined front-and-back Croatian ID result. Text fields come from the result holder by the key
 * constants below. Images use the front or back prefix.
 */
public class CroatianIDCombinedRecognitionResult
        extends BaseRecognitionResult
        implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult,
        EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult,
        FaceImageResult, SignatureImageResult {

    /******************************************************************************
     *                                                                            *
     *                            NATIVE RESULT FIELDS                            *
     *                                                                            *
     ******************************************************************************/

    public static final String ID_COMBINED_MRTD_VERIFIED = "CroIDCombinedMRTDVerified";

    /**
     * These key strings must match the names the native recogniser writes. Changing one makes its
     * getter return null.
     */
    public static final String ID_COMBINED_FIRST_NAME = "CroIDCombinedFirstName";
    public static final String ID_COMBINED_LAST_NAME = "CroIDCombinedLastName";
    public static final String ID_COMBINED_DOCUMENT_NUMBER = "CroIDCombinedDocumentNumber";
    public static final String ID_COMBINED_SEX = "CroIDCombinedSex";
    public static final String ID_COMBINED_CITIZENSHIP = "CroIDCombinedCitizenship";
    public static final String ID_COMBINED_DATE_OF_BIRTH = "CroIDCombinedDateOfBirth";
    public static final String ID_COMBINED_DATE_OF_EXPIRY = "CroIDCombinedDateOfExpiry";
    public static final String ID_COMBINED_DATE_OF_EXPIRY_PERMANENT = "CroIDCombinedDateOfExpiryPermanent";
    public static final String ID_COMBINED_ADDRESS = "CroIDCombinedFullAddress";
    public static final String ID_COMBINED_FOR_NON_RESIDENT = "CroIDCombinedForNonResident";
    public static final String ID_COMBINED_ISSUED_BY = "CroIDCombinedIssuedBy";
    public static final String ID_COMBINED_DATE_OF_ISSUE = "CroIDCombinedDateOfIssue";
    public static final String ID_COMBINED_OIB = "CroIDCombinedOIB";
    public static final String ID_COMBINED_DOCUMENT_BILINGUAL = "CroIDCombinedDocumentBilingual";
    /******************************************************************************
     *                                                                            *
     *                      END OF NATIVE RESULT FIELDS                           *
     *                                                                            *
     ******************************************************************************/

    public static final String ID_FRONT_PREFIX = "CroIDFront";
    /**
     * Only the back full-document image uses this prefix. The face and signature images come from
     * the front.
     */
    public static final String ID_BACK_PREFIX = "CroIDBack";

    @Keep
    public CroatianIDCombinedRecognitionResult(long nativeContext, boolean undisposableByDestroy, boolean immutableFromNative) {
        super(nativeContext, undisposableByDestroy, immutableFromNative);
    }

    @Override
    public String getTitle() {
        return "Croatian ID Combined";
    }

    /**
     * Get first name from the id card combined result
     * @return first name or null if it has not been recognized.
     */
    @Nullable
    public String getFirstName() {
        return getResultHolder().getString(ID_COMBINED_FIRST_NAME);
    }

    /**
     * Get last name from the id card combined result
     * @return last name or null if it has not been recognized.
     */
    @Nullable
    public String getLastName() {
        return getResultHolder().getString(ID_COMBINED_LAST_NAME);
    }

    /**
     * Get document number from the id card combined result
     * @return document number or null if it has not been recognized.
     */
    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString(ID_COMBINED_DOCUMENT_NUMBER);
    }

    /**
     * Get sex from the id card combined result
     * @return sex or null if it has not been recognized.
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString(ID_COMBINED_SEX);
    }

    /**
     * Get citizenship from the id card combined result
     * @return citizenship or null if it has not been recognized.
     */
    @Nullable
    public String getCitizenship() {
        return getResultHolder().getString(ID_COMBINED_CITIZENSHIP);
    }

    /**
     * Get date of birth from the id card combined result
     * @return date of birth or null if it has not been recognized.
     */
    @Nullable
    public Date getDateOfBirth() {
        // The holder stores a DateResult rather than a Date. A missing entry gives null, and any
        // other stored type would throw ClassCastException.
        DateResult dob = (DateResult) getResultHolder().getObject(ID_COMBINED_DATE_OF_BIRTH);
        return dob != null ? dob.getDate() : null;
    }

    /**
     * Get date of expiry from the id card combined result
     * @return date of expiry or null if it has not been recognized.
     */
    @Nullable
    public Date getDateOfExpiry() {
        // Same unwrapping as date of birth. When expiry is permanent, see isDateOfExpiryPermanent.
        DateResult doe = (DateResult) getResultHolder().getObject(ID_COMBINED_DATE_OF_EXPIRY);
        return doe != null ? doe.getDate() : null;
    }

    /**
     * Returns a primitive boolean, so it can never be null despite the annotation. The value comes
     * from getBooleanElement.
     */
    @Nullable
    public boolean isDateOfExpiryPermanent() {
        return getBooleanElement(ID_COMBINED_DATE_OF_EXPIRY_PERMANENT);
    }

    /**
     * Get address from the id card combined result
     * @return address or null if it has not been recognized.
     */
    @Nullable
    public String getAddress() {
        return getResultHolder().getString(ID_COMBINED_ADDRESS);
    }

    /**
     * Get whether the id card is issued for a non-resident
     * @return true if the card is marked for a non-resident, otherwise false.
     */
    @Nullable
    public boolean isNonResident() {
        // Uses getBooleanElement, unlike isMrzVerified, which reads the holder directly.
        return getBooleanElement(ID_COMBINED_FOR_NON_RESIDENT);
    }

    /**
     * Get issuing authority from the id card combined result
     * @return issuing authority or null if it has not been recognized.
     */
    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString(ID_COMBINED_ISSUED_BY);
    }

    /**
     * Get date of issue from the id card combined result
     * @return date of issue or null if it has not been recognized.
     */
    @Nullable
    public Date getDateOfIssue() {
        DateResult doi = (DateResult) getResultHolder().getObject(ID_COMBINED_DATE_OF_ISSUE);
        return doi != null ? doi.getDate() : null;
    }

    /**
     * Get personal identification number from the id card combined result
     * @return personal identification number or null if it has not been recognized.
     */
    @Nullable
    public String getPersonalIdentificationNumber() {
        return getResultHolder().getString(ID_COMBINED_OIB);
    }

    /**
     * Get MRZ verified from the id card combined result
     * @return true if the result was verified successfully, otherwise false.
     */
    public boolean isMrzVerified() {
        // Reads the holder boolean for the MRTD-verified key.
        return getResultHolder().getBoolean(ID_COMBINED_MRTD_VERIFIED);
    }

    @Nullable
    public boolean isDocumentBilingual() {
        return getBooleanElement(ID_COMBINED_DOCUMENT_BILINGUAL);
    }

    @Override
    public byte[] getEncodedFaceImage() {
        return getEncodedFaceImage(ID_FRONT_PREFIX);
    }

    @Override
    public byte[] getEncodedSignatureImage() {
        return getEncodedSignatureImage(ID_FRONT_PREFIX);
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        // Front and back full-document images share one key pattern and differ only by prefix.
        return getEncodedFullDocumentImage(ID_FRONT_PREFIX);
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage(ID_BACK_PREFIX);
    }

    @Override
    public boolean isDocumentDataMatch() {
        // This key and "scanningFirstSideDone" are literals rather than constants and must match
        // the names the native side writes.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage(ID_FRONT_PREFIX);
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage(ID_FRONT_PREFIX);
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage(ID_FRONT_PREFIX);
    }

    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage(ID_BACK_PREFIX);
    }

    @Nullable
    @Override
    public byte[] getDigitalSignature() {
        // Delegates to the base class signature. The same accessor serves both
        // DigitalSignatureResult and the base class.
        return super.getSignature();
    }

    @Nullable
    @Override
    public int getDigitalSignatureVersion() {
        // Returns a primitive int, so the Nullable annotation cannot take effect.
        return super.getSignatureVersion();
    }

    private CroatianIDCombinedRecognitionResult(Parcel in) {
        // Adds no fields, so the parcel is read by the base class alone.
        super(in);
    }

    public static final Parcelable.Creator<CroatianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<CroatianIDCombinedRecognitionResult>() {
        @Override
        public CroatianIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new CroatianIDCombinedRecognitionResult(in);
        }

        @Override
        public CroatianIDCombinedRecognitionResult[] newArray(int size) {
            return new CroatianIDCombinedRecognitionResult[size];
        }
    };
}
