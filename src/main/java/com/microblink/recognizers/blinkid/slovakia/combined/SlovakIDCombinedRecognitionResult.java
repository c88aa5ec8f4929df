package com.microblink.recognizers.blinkid.slovakia.combined;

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
 * Result of Slovak ID recognition.
 */
public class SlovakIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult,
        CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult,
        EncodedFaceImageResult, EncodedSignatureImageResult,
        FaceImageResult, SignatureImageResult {

    /**
     * Kept for construction from native code. The constructor only forwards the context and copy
     * flags to the base class.
     */
    @Keep
    public SlovakIDCombinedRecognitionResult(long nativeContext, boolean copiedConstructor, boolean copiedInSetter) {
        super(nativeContext, copiedConstructor, copiedInSetter);
    }

    /**
     * Returns the card holder's first name
     *
     * @return cardholder first name
     */
    @Nullable
    public String getFirstName() {
        // Values come from the native result holder under fixed string keys. Renaming a key here
        // silently makes the getter return null, because the name must match the native side
        // exactly.
        return getResultHolder().getString("SvkIDCombinedFirstName");
    }

    /**
     * Returns the card holder's last name
     *
     * @return cardholder last name
     */
    @Nullable
    public String getLastName() {
        return getResultHolder().getString("SvkIDCombinedLastName");
    }

    /**
     * Returns the card holder's document number
     *
     * @return cardholder document number
     */
    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("SvkIDCombinedDocumentNumber");
    }

    /**
     * Returns the card holder's sex
     *
     * @return cardholder sex
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("SvkIDCombinedSex");
    }

    /**
     * Returns the card holder's nationality
     *
     * @return cardholder nationality
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("SvkIDCombinedNationality");
    }

    /**
     * Returns the card holder's date of birth
     *
     * @return cardholder date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        // The native holder returns null when the date was not extracted, which is passed on as a
        // null Date instead of throwing. The cast assumes this key only ever holds a DateResult.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SvkIDCombinedDateOfBirth");
        if (dateResult != null) {
            return dateResult.getDate();
        }
        return null;
    }

    /**
     * Returns the card holder's date of expiry
     *
     * @return card holder date of expiry
     */
    @Nullable
    public Date getDateOfExpiry() {
        // Absent expiry date yields null, in the same way as date of birth.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SvkIDCombinedDateOfExpiry");
        if (dateResult != null) {
            return dateResult.getDate();
        }
        return null;
    }

    /**
     * Returns the card holder's address
     *
     * @return cardholder address
     */
    @Nullable
    public String getAddress() {
        return getResultHolder().getString("SvkIDCombinedFullAddress");
    }

    /**
     * Returns the authority which issued the document.
     *
     * @return Issuer authority
     */
    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("SvkIDCombinedIssuedBy");
    }


    /**
     * Returns date of issue for this document.
     *
     * @return Date of issue
     */
    @Nullable
    public Date getDateOfIssue() {
        // Absent issue date yields null, in the same way as the other dates.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SvkIDCombinedDateOfIssue");
        if (dateResult != null) {
            return dateResult.getDate();
        }
        return null;
    }

    /**
     * Returns the card holder's Personal Identification Number (PIN).
     *
     * @return cardholder PIN
     */
    @Nullable
    public String getPersonalIdentificationNumber() {
        return getResultHolder().getString("SvkIDCombinedPIN");
    }

    /**
     * Returns the card holder's Surname at Birth.
     *
     * @return cardholder Surname at Birth
     */
    @Nullable
    public String getSurnameAtBirth() {
        // This key is spelled with "Id" in mixed case, unlike the other keys. It is read as it
        // stands and must match the native key exactly.
        return getResultHolder().getString("SvkIdCombinedSurnameAtBirth");
    }

    /**
     * Returns the Special Remarks.
     *
     * @return cardholder Special Remarks
     */
    @Nullable
    public String getSpecialRemarks() {
        return getResultHolder().getString("SvkIDCombinedSpecialRemarks");
    }

    /**
     * Returns the card holder's Place of Birth.
     *
     * @return cardholder Place of Birth
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getResultHolder().getString("SvkIDCombinedPlaceOfBirth");
    }

    /**
     * Returns whether the Machine Readable Zone was verified.
     *
     * @return true if the Machine Readable Zone was verified
     */
    public boolean isMrzVerified() {
        // This reads a boolean flag from the holder under the MRTD-verified key.
        return getResultHolder().getBoolean("SvkIDCombinedMRTDVerified");
    }

    @Override
    public String getTitle() {
        return "Slovak ID Combined";
    }

    ///////////////////////////////////////////////////////////////////////////
    ///////////////
    /////////////// FACE IMAGE
    ///////////////////////////////////////////////////////////////////////////
    ///////////////

    /**
     * Returns the face image of the card holder.
     *
     * @return the face image of the card holder
     */
    @Override
    public Image getFaceImage() {
        // The face is read from the front-side result, and the key selects which side's images are
        // returned.
        return getFaceImage("SlovakIDFront");
    }

    /**
     * Returns <code>byte[]</code> representation of document owner face image, if extracted
     * by the recognizer.
     */
    @Override
    public byte[] getEncodedFaceImage() {
        return getEncodedFaceImage("SlovakIDFront");
    }

    ///////////////////////////////////////////////////////////////////////////
    ///////////////
    /////////////// SIGNATURE IMAGE
    ///////////////////////////////////////////////////////////////////////////
    ///////////////

    /**
     * Returns the signature image of the card holder.
     *
     * @return the signature image of the card holder
     */
    @Override
    public Image getSignatureImage() {
        // The signature is also taken from the front side.
        return getSignatureImage("SlovakIDFront");
    }

    /**
     * Returns <code>byte[]</code> representation of signature image, if extracted
     * by the recognizer.
     */
    @Override
    public byte[] getEncodedSignatureImage() {
        return getEncodedSignatureImage("SlovakIDFront");
    }

    ///////////////////////////////////////////////////////////////////////////
    ///////////////
    /////////////// DOCUMENT FRONT IMAGE
    ///////////////////////////////////////////////////////////////////////////
    ///////////////

    /**
     * Returns the full document front image.
     *
     * @return the full document front image
     */
    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage("SlovakIDFront");
    }

    /**
     * Returns <code>byte[]</code> representation of full document front image, if extracted
     * by the recognizer.
     *
     * @return byte array of full document front image
     */
    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage("SlovakIDFront");
    }

    ///////////////////////////////////////////////////////////////////////////
    ///////////////
    /////////////// DOCUMENT BACK IMAGE
    ///////////////////////////////////////////////////////////////////////////
    ///////////////

    /**
     * Returns the full document back image.
     *
     * @return the full document back image
     */
    @Override
    public Image getFullDocumentBackImage() {
        // Only the full back image uses the back-side key. All other images come from the front.
        return getFullDocumentImage("SlovakIDBack");
    }

    /**
     * Returns <code>byte[]</code> representation of full document back image, if extracted
     * by the recognizer.
     *
     * @return byte array of full document back image
     */
    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage("SlovakIDBack");
    }

    /**
     * Returns <code>true</code> if data on front and back side of the document match.
     *
     * @return <code>true</code> if data on front and back side of the document match.
     */
    @Override
    public boolean isDocumentDataMatch() {
        // The key has no recognizer prefix, because this flag belongs to the combined
        // front-and-back pass and is not a field of the document.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    /**
     * Returns <code>true</code> if scanning of the first side of the document is done.
     *
     * @return <code>true</code> if scanning of the first side of the document is done.
     */
    @Override
    public boolean isScanningFirstSideDone() {
        // Becomes true once the first side is finished, before the second side has been scanned.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * Returns the digital signature of the recognition result.
     *
     * @return The digital signature of the recognition result.
     * @see #getDigitalSignatureVersion()
     */
    @Nullable
    @Override
    public byte[] getDigitalSignature() {
        // Returns the signature held by the base result, which is only present when signing was
        // enabled in the settings.
        return super.getSignature();
    }

    /**
     * Returns the digital signature version used to generate this signature.
     *
     * @return the version of the digital signature.
     * @see #getDigitalSignature()
     */
    @Nullable
    @Override
    public int getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    /**
     * Restores the result from a parcel, and all field data is handled by the base class.
     */
    private SlovakIDCombinedRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * The creator is required so Android can rebuild the result on the receiving side of a parcel.
     */
    public static final Parcelable.Creator<SlovakIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDCombinedRecognitionResult>() {
        @Override
        public SlovakIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new SlovakIDCombinedRecognitionResult(in);
        }

        @Override
        public SlovakIDCombinedRecognitionResult[] newArray(int size) {
            return new SlovakIDCombinedRecognitionResult[size];
        }
    };

}
