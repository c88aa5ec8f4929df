package com.microblink.recognizers.blinkid.jordan.combined;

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
 * Merges front and back side scans of the document into one result, with values read by string key
 * from the shared result data.
 */
public class JordanIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, FaceImageResult {

    /**
     * NOTE: internal use only!
     */
    @Keep
    public JordanIDCombinedRecognitionResult (long nativeContext, boolean shouldDeleteNativeContext, boolean createdByNative) {
        super(nativeContext, shouldDeleteNativeContext, createdByNative);
    }

    /**
     * Get the national number
     * @return Jordan national number
     */

    @Nullable
    public String getNationalNumber() {
        // Keys are matched by exact string; a misspelled key quietly returns null rather than
        // failing.
        return getResultHolder().getString("JordanCombinedNationalNumber");
    }

    /**
     * Get the name of the user
     * @return name of the user
     */
    @Nullable
    public String getName() {
        return getResultHolder().getString("JordanCombinedIDName");
    }

    /**
     * Get the sex of the user
     * @return sex of the user
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("JordanCombinedIDSex");
    }

    /**
     * Returns date of birth of the user. Might return null if date of birth is not found or
     * not valid.
     * @return date of birth of the user
     */
    @Nullable
    public com.microblink.results.date.Date getDateOfBirth() {
        // Null when the date was not found or not valid; otherwise the parsed date is unwrapped
        // from its DateResult.
        DateResult dr = (DateResult) getResultHolder().getObject("JordanCombinedIDDateOfBirth");
        if (dr != null) {
            return dr.getDate();
        }
        return null;
    }

    /**
     * Get the expiration date of the document
     * @return expiration date of the document
     */
    @Nullable
    public com.microblink.results.date.Date getDateOfExpiry() {
        DateResult dr = (DateResult) getResultHolder().getObject("JordanCombinedIDDateOfExpiry");
        if (dr != null) {
            return dr.getDate();
        }
        return null;
    }

    /**
     * Get nationality of the user
     * @return nationality of the user
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("JordanCombinedIDNationality");
    }

    /**
     * Get the issuer of the document
     * @return issuer of the document
     */
    @Nullable
    public String getIssuer() {
        return getResultHolder().getString("JordanCombinedIDIssuer");
    }

    /**
     * Get the document number
     * @return document number
     */
    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("JordanCombinedIDDocumentNumber");
    }

    /**
     * Was the Machine Readable Zone verified
     *
     * @return {@code True} if the Machine Readable Zone was verified, {@code False} otherwise
     */
    public boolean isMrzVerified() {
        // Key reads "Mrtd" though the getter speaks of MRZ; the stored key must be used as
        // written.
        return getResultHolder().getBoolean("JordanCombinedIDMrtdVerified");
    }

    /**
     * Get encoded face image
     * @return buffer containing encoded face image or null if
     *         face image was not assembled or encoded.
     */
    @Override
    public byte[] getEncodedFaceImage() {
        // Face images come only from the front side, so the front prefix is used here and in
        // getFaceImage.
        return super.getEncodedFaceImage("JordanIDFront");
    }

    /**
     * Returns encoded full document image from front side.
     *
     * @return buffer containing encoded full document image from front side or null if
     *         full document image was not assembled or encoded.
     */
    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return super.getEncodedFullDocumentImage("JordanIDFront");
    }

    /**
     * Returns encoded full document image from back side.
     *
     * @return buffer containing encoded full document image from back side or null if
     *         full document image was not assembled or encoded.
     */
    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        // Must match the prefix of the back-side recognizer result so the back image is found.
        return super.getEncodedFullDocumentImage("JordanIDBack");
    }

    /**
     * Get extracted face Image
     * @return face image or null if
     *         face image was not extracted.
     */
    @Override
    public Image getFaceImage() {
        return super.getFaceImage("JordanIDFront");
    }

    /**
     * Returns full document image from front side.
     *
     * @return image of full document image from front side or null if
     *         full document image was not extracted.
     */
    @Override
    public Image getFullDocumentFrontImage() {
        return super.getFullDocumentImage("JordanIDFront");
    }

    /**
     * Returns full document image from back side.
     *
     * @return image of full document image from back side or null if
     *         full document image was not extracted.
     */
    @Override
    public Image getFullDocumentBackImage() {
        return super.getFullDocumentImage("JordanIDBack");
    }

    /**
     * Returns true if both sides contain the same document data, else false.
     * @return true if both sides contain the same document data, else false.
     */
    @Override
    public boolean isDocumentDataMatch() {
        // Unprefixed key, shared by combined results rather than named for this document.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    /**
     * Returns whether scanning the first side of the document is done or not.
     * @return true if scanning the first side of the document is done, else false.
     */
    @Override
    public boolean isScanningFirstSideDone() {
        // Lets callers tell that the first side is done while the second is still pending.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public byte[] getDigitalSignature() {
        // Null when signing was not enabled in the settings or no signature was produced.
        return super.getSignature();
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public int getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }


    /**
     * Creator used for creating the JordanIDCombinedRecognitionResult from Parcel. This should
     * not be used directly.
     */
    public static final Parcelable.Creator<JordanIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<JordanIDCombinedRecognitionResult>() {
        public final JordanIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new JordanIDCombinedRecognitionResult(in);
        }

        public final JordanIDCombinedRecognitionResult[] newArray(int size) {
            return new JordanIDCombinedRecognitionResult[size];
        }
    };

    /**
     * Restores only the state written by the superclass.
     */
    private JordanIDCombinedRecognitionResult(Parcel in) {
        // call constructor of super class
        super(in);
    }


    @Override
    public String getTitle() {
        return "Jordan ID Combined";
    }
}
