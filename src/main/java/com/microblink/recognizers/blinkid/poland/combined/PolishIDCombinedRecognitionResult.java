package com.microblink.recognizers.blinkid.poland.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * Result of scanning both sides of a Polish ID. Every getter reads from the result holder by a
 * string key. Face and full-document images come from per-side keys: "PolishIDFront" or
 * "PolishIDBack".
 */
public class PolishIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult,
        DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, FaceImageResult {

    public static final Parcelable.Creator<PolishIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<PolishIDCombinedRecognitionResult>() {
        public PolishIDCombinedRecognitionResult createFromParcel( Parcel in ) {
            return new PolishIDCombinedRecognitionResult(in);
        }


        public PolishIDCombinedRecognitionResult[] newArray( int size ) {
            return new PolishIDCombinedRecognitionResult[size];
        }
    };

    @Keep
    public PolishIDCombinedRecognitionResult(long nativeContext, boolean destroyNativeContextOnFinalize, boolean disposable) {
        super(nativeContext, destroyNativeContextOnFinalize, disposable);
    }

    /**
     * Get user's given names.
     *
     * @return given names
     */
    @Nullable
    public String getGivenNames() {
        // Field keys carry the "PolIDCombined" prefix and must match the names the native side
        // writes. A mismatched key returns null instead of failing.
        return getResultHolder().getString("PolIDCombinedGivenNames");
    }

    /**
     * Get user's surname.
     *
     * @return surname
     */
    @Nullable
    public String getSurname() {
        return getResultHolder().getString("PolIDCombinedSurname");
    }

    /**
     * Get user's sex.
     *
     * @return sex
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("PolIDCombinedSex");
    }

    /**
     * Get user's date of birth. If no date result is available, null will be returned.
     *
     * @return date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        // A missing date field comes back as no DateResult at all. That case yields null instead
        // of throwing.
        final DateResult result = (DateResult) getResultHolder().getObject("PolIDCombinedDateOfBirth");
        if (result != null) {
            return result.getDate();
        }
        return null;
    }

    /**
     * Get user's family name.
     *
     * @return family name
     */
    @Nullable
    public String getFamilyName() {
        return getResultHolder().getString("PolIDCombinedFamilyName");
    }

    /**
     * Get given names of person's parents.
     *
     * @return parents' given names
     */
    @Nullable
    public String getParentsGivenNames() {
        return getResultHolder().getString("PolIDCombinedParentsGivenNames");
    }

    /**
     * Get person's personal number.
     *
     * @return personal number
     */
    @Nullable
    public String getPersonalNumber() {
        return getResultHolder().getString("PolIDCombinedPersonalNumber");
    }

    /**
     * Get the document's expiry date. If no date result is available,
     * null will be returned.
     * @return date of expiry
     */
    @Nullable
    public Date getDateOfExpiry() {
        // Same null handling as the date of birth. It returns null, not a placeholder Date, when
        // no expiry was read.
        final DateResult result = (DateResult) getResultHolder().getObject("PolIDCombinedDateOfExpiry");
        if (result != null) {
            return result.getDate();
        }

        return null;
    }

    /**
     * Get user's nationality code.
     *
     * @return nationality
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("PolIDCombinedNationality");
    }

    /**
     * Get issuer of document.
     *
     * @return issuer
     */
    @Nullable
    public String getIssuer() {
        return getResultHolder().getString("PolIDCombinedIssuer");
    }

    /**
     * Get document number.
     *
     * @return document number
     */
    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("PolIDCombinedDocumentNumber");
    }

    /**
     * Check if MRZ fields were verified.
     *
     * @return true if MRZ was verified, false otherwise
     */
    public boolean isMrzVerified() {
        return getResultHolder().getBoolean("PolIDCombinedMRTDVerified");
    }

    /**
     * Get user's face as an encoded image.
     *
     * @return face image as a byte array
     */
    @Override
    public byte[] getEncodedFaceImage() {
        // The face is taken only from the front side, so there is no back-side face getter.
        return getEncodedFaceImage("PolishIDFront");
    }

    /**
     * Get the front side image of user's document as an encoded image.
     *
     * @return full document image (front side) as a byte array
     */
    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        // The front and back images share one helper and differ only by side key. Swapping the key
        // strings swaps the sides.
        return getEncodedFullDocumentImage("PolishIDFront");
    }

    /**
     * Get the back side image of user's document as an encoded image.
     *
     * @return full document image (back side) as a byte array
     */
    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage("PolishIDBack");
    }

    @Override
    public boolean isDocumentDataMatch() {
        // Reports whether data read from the two sides agrees, under the shared
        // "documentBothSidesMatch" key rather than a Polish-specific key.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        // Becomes true once the first side has been scanned. The "scanningFirstSideDone" key is
        // shared with other combined results.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * Used only by CREATOR. All state is restored by the parent class from the parcel.
     */
    private PolishIDCombinedRecognitionResult(Parcel src) {
        super(src);
    }

    /**
     * Get user's face as an {@link Image} object.
     *
     * @return {@link Image} object containing face image
     */
    @Override
    public Image getFaceImage() {
        return getFaceImage("PolishIDFront");
    }

    /**
     * Get the front side image of user's document as an {@link Image} object.
     *
     * @return {@link Image} object containing full document image (front side)
     */
    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage("PolishIDFront");
    }

    /**
     * Get the back side image of user's document as an {@link Image} object.
     *
     * @return {@link Image} object containing full document image (back side)
     */
    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage("PolishIDBack");
    }

    /**
     * Get the digital signature.
     *
     * @return digital signature, returns null if digital signature is not available.
     */
    @Nullable
    @Override
    public byte[] getDigitalSignature() {
        // The signature is filled only when signing was turned on in the recognizer settings.
        // Otherwise null is returned.
        return super.getSignature();
    }

    /**
     * Version of the digital signature
     *
     * @return integer that represents version of digital signature
     */
    @Nullable
    @Override
    public int getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    @Override
    public String getTitle() {
        // A fixed display title for this result type.
        return "Polish ID Combined";
    }
}
