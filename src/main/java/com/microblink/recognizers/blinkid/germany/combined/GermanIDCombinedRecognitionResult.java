/*
 * Exposes the merged front-and-back German ID result by reading values out of the base class's
 * result holder under string keys, mostly prefixed GermanCombined. Dates are stored as DateResult
 * objects and unwrapped, giving null when the key holds nothing. Face, signature and front images
 * are looked up under three recognizer prefixes in a fixed fallback order: GermanIDFront, then
 * GermanOldID, then GermanPass. Back images come only from GermanIDBack. Parceling, image lookup
 * and signature data are handled by the base class.
 */
package com.microblink.recognizers.blinkid.germany.combined;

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

public class GermanIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {

    /**
     * Creates object from native pointer
     * @param nativeContext native pointer
     */
    @Keep
    public GermanIDCombinedRecognitionResult(long nativeContext, boolean firstFlag, boolean secondFlag) {
        // Annotated with @Keep so code shrinkers leave it in place for construction from a native
        // pointer; both flags pass straight to the base constructor.
        super(nativeContext, firstFlag, secondFlag);
    }

    /**
     * Get first name.
     * @return first name
     */
    @Nullable
    public String getFirstName() {
        // Each string getter returns the holder's value for its key unchanged, which may be null
        // as the annotation allows; the key text must match the stored key exactly, spelling
        // included.
        return getResultHolder().getString("GermanCombinedFirstName");
    }

    /**
     * Get last name.
     * @return last name
     */
    @Nullable
    public String getLastName() {
        return getResultHolder().getString("GermanCombinedLastName");
    }

    /**
     * Gets the document number.
     *
     * @return document number
     */
    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString("GermanCombinedDocumenNumber");
    }

    /**
     * Gets the people's sex.
     *
     * @return the sex.
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("GermanCombinedSex");
    }

    /**
     * Gets nationality
     *
     * @return nationality
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("GermanCombinedNationality");
    }

    /**
     * Gets the document date of birth
     *
     * @return document's date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the holder keeps a DateResult under this key; the null check turns a
        // missing date into a null return instead of a NullPointerException.
        DateResult date = (DateResult)getResultHolder().getObject("GermanCombinedDateOfBirth");
        if (date != null) {
            return date.getDate();
        }
        return null;
    }

    /**
     * Gets the document date of expiry
     *
     * @return document's date of expiry
     */
    @Nullable
    public Date getDateOfExpiry() {
        DateResult date = (DateResult)getResultHolder().getObject("GermanCombinedDateOfExpiry");
        if (date != null) {
            return date.getDate();
        }
        return null;
    }


    /**
     * Get the complete address
     * @return  {@link String} representing the complete address
     */
    @Nullable
    public String getAddress() {
        return getResultHolder().getString("GermanCombinedAddress");
    }

    /**
     * Get authority.
     *
     * @return authority
     */
    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("GermanCombinedAuthority");
    }


    /**
     * Gets the document date of issue
     *
     * @return document's date of issue
     */
    @Nullable
    public Date getDateOfIssue() {
        DateResult date = (DateResult)getResultHolder().getObject("GermanCombinedDateOfIssue");
        if (date != null) {
            return date.getDate();
        }
        return null;
    }


    /**
     * Get the place of birth
     * @return  {@link String} representing the place of birth
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getResultHolder().getString("GermanCombinedPlaceOfBirth");
    }

    @Nullable
    public String getHeight() {
        return getResultHolder().getString("GermanCombinedHeight");
    }


    @Nullable
    public String getEyeColor() {
        return getResultHolder().getString("GermanCombinedEyeColor");
    }

    /**
     * Whether the Machine Readable Zone is verified.
     *
     * @return true if MRZ is verified, otherwise false.
     */
    public boolean isMrzVerified() {
        // Reads a boolean under a key spelled with Mrtd rather than Mrz; the value returned for an
        // absent key is decided by the result holder.
        return getResultHolder().getBoolean("GermanCombinedMrtdVerified");
    }

    /**
     * Get CAN number.
     * @return CAN number
     */
    @Nullable
    public String getCanNumber() {
        return getResultHolder().getString("GermanCombinedCanNumber");
    }

    @Override
    public byte[] getEncodedFaceImage() {
        // Tries each front-side prefix in turn and stops at the first non-null image. For example,
        // if GermanIDFront produced no face image but GermanOldID did, the old ID's bytes are
        // returned and GermanPass is never queried; null comes back only when all three are empty.
        byte[] faceImage = getEncodedFaceImage("GermanIDFront");
        if (faceImage == null) {
            faceImage = getEncodedFaceImage("GermanOldID");
        }

        if (faceImage == null) {
            faceImage = getEncodedFaceImage("GermanPass");
        }
        return faceImage;
    }

    @Override
    public byte[] getEncodedSignatureImage() {
        // Applies the same three-step fallback as the face image, here to the signature image.
        byte[] signatureImage = getEncodedSignatureImage("GermanIDFront");
        if (signatureImage == null) {
            signatureImage = getEncodedSignatureImage("GermanOldID");
        }

        if (signatureImage == null) {
            signatureImage = getEncodedSignatureImage("GermanPass");
        }
        return signatureImage;
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        byte[] fullDocumentFrontImage = getEncodedFullDocumentImage("GermanIDFront");
        if (fullDocumentFrontImage == null) {
            fullDocumentFrontImage = getEncodedFullDocumentImage("GermanOldID");
        }

        if (fullDocumentFrontImage == null) {
            fullDocumentFrontImage = getEncodedFullDocumentImage("GermanPass");
        }
        return fullDocumentFrontImage;
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        // The back side has a single source, the same prefix string the back-side result uses for
        // its own images, so there is no fallback here.
        return getEncodedFullDocumentImage("GermanIDBack");
    }

    @Override
    public boolean isDocumentDataMatch() {
        // Unlike the field keys, these two status flags are stored under keys without the
        // GermanCombined prefix.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * Factory product of Android
     */
    public static final Parcelable.Creator<GermanIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<GermanIDCombinedRecognitionResult>() {
        @Override
        public GermanIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new GermanIDCombinedRecognitionResult(in);
        }

        @Override
        public GermanIDCombinedRecognitionResult[] newArray(int size) {
            return new GermanIDCombinedRecognitionResult[size];
        }
    };

    /**
     * Private constructor used to reconstruct the object from a parcel.
     */
    private GermanIDCombinedRecognitionResult(Parcel in) {
        // Restores everything through the base class; no data specific to this class is read,
        // which matches the inherited writeToParcel.
        super(in);
    }

    @Override
    public Image getFaceImage() {
        // Uses the same prefix order as the encoded face image getter; keep the two orders aligned
        // when adding a document type.
        Image faceImage = getFaceImage("GermanIDFront");
        if (faceImage == null) {
            faceImage = getFaceImage("GermanOldID");
        }

        if (faceImage == null) {
            faceImage = getFaceImage("GermanPass");
        }
        return faceImage;
    }

    @Override
    public Image getSignatureImage() {
        Image signatureImage = getSignatureImage("GermanIDFront");
        if (signatureImage == null) {
            signatureImage = getSignatureImage("GermanOldID");
        }

        if (signatureImage == null) {
            signatureImage = getSignatureImage("GermanPass");
        }
        return signatureImage;
    }


    @Override
    public Image getFullDocumentFrontImage() {
        // The front image follows the same GermanIDFront, GermanOldID, GermanPass order.
        Image fullDocumentFrontImage = getFullDocumentImage("GermanIDFront");
        if (fullDocumentFrontImage == null) {
            fullDocumentFrontImage = getFullDocumentImage("GermanOldID");
        }

        if (fullDocumentFrontImage == null) {
            fullDocumentFrontImage = getFullDocumentImage("GermanPass");
        }
        return fullDocumentFrontImage;
    }

    @Override
    public Image getFullDocumentBackImage() {
        // Only GermanIDBack supplies a back image.
        return getFullDocumentImage("GermanIDBack");
    }

    @Nullable
    @Override
    public byte[] getDigitalSignature() {
        // Both digital signature getters forward to the base class's signature accessors.
        return super.getSignature();
    }

    @Nullable
    @Override
    public int getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    @Override
    public String getTitle() {
        // Fixed display title for this result type.
        return "German ID Combined";
    }
}
