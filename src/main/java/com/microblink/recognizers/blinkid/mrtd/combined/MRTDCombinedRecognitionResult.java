package com.microblink.recognizers.blinkid.mrtd.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedMrzImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.MrzImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * All data MRTD Combined recognizer can extract from the document. Data fields include:
 * <ul>
 *     <li>Names: {@link #getPrimaryId()} and {@link #getSecondaryId()}</li>
 *     <li>Locale-specific names: {@link #getLocalizedName()}, {@link #getFirstName()} and {@link #getLastName()}</li>
 *     <li>Date of birth: {@link #getDateOfBirth()}</li>
 *     <li>Age: {@link #getAge()}</li>
 *     <li>Date of expiry: {@link #getDateOfExpiry()}</li>
 *     <li>Date of issue: {@link #getDateOfIssue()}</li>
 *     <li>Document number: {@link #getDocumentNumber()}</li>
 *     <li>Document additional number: {@link #getDocumentAdditionalNumber()}</li>
 *     <li>Nationality: {@link #getNationality()}</li>
 *     <li>Sex: {@link #getSex()}</li>
 *     <li> Issuer: {@link #getIssuer()}</li>
 *     <li>Optional data: {@link #getOpt1()} and {@link #getOpt2()}</li>
 *     <li>Document code: {@link #getDocumentCode()}</li>
 *     <li>Document face image: {@link #getFaceImage()} and {@link #getEncodedFaceImage()}</li>
 *     <li>Document MRZ image: {@link #getMrzImage()} and {@link #getEncodedMrzImage()}</li>
 *     <li>MRZ text: {@link #getMRZText()}</li>
 *     <li>MRZ parsed fields: {@link #getMRZParsedFields()}</li>
 *     <li>Full document image of front and/or back side: {@link #getFullDocumentFrontImage()}, {@link #getEncodedFrontFullDocumentImage()}, {@link #getFullDocumentBackImage()} and {@link #getEncodedBackFullDocumentImage()}</li>
 *     <li>Comparison of front-side and back-side document data: {@link #isDocumentDataMatch()}</li>
 *     <li>
 *          Glare detection results
 *          <ul>
 *              <li>Is glare detected? {@link #isGlareDetected()}</li>
 *              <li>Percentage as indicator of image quality: {@link #getGlarePercentage()}</li>
 *          </ul>
 *     </li>
 *     <li>
 *          Digital signature of result fields
 *          <ul>
 *              <li>Whether the result should be signed: {@link MRTDCombinedRecognizerSettings#setSignResult(boolean)}</li>
 *              <li>Actual digital signature: {@link #getDigitalSignature()}</li>
 *              <li>Signature version: {@link #getDigitalSignatureVersion()}</li>
 *          </ul>
 *     </li>
 * </ul>
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class MRTDCombinedRecognitionResult extends MRTDRecognitionResult
        implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedMrzImageResult,
                    FaceImageResult, MrzImageResult {

    // The face image and the front full document image share the "DocumentFace" key prefix, so
    // both come from the front-side result in the holder.
    @Override
    public Image getFaceImage() {
        return getFaceImage("DocumentFace");
    }

    @Override
    public byte[] getEncodedFaceImage() {
        return getEncodedFaceImage("DocumentFace");
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage("DocumentFace");
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage("DocumentFace");
    }

    // Back-side images use the "MRZ" key prefix, because the back side of a combined MRTD scan is
    // the side that carries the machine readable zone.
    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage("MRZ");
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage("MRZ");
    }

    @Override
    public Image getMrzImage() {
        // This passes the "MRZ" prefix to the inherited lookup, the same prefix the back full
        // document image uses.
        return getMachineReadableZone("MRZ");
    }

    @Override
    public byte[] getEncodedMrzImage() {
        return getEncodedMrzImage("MRZ");
    }

    /**
     * Returns true if fields on MRTD front-side and back-side match.
     * @return true if fields on MRTD front-side and back-side match
     */
    @Override
    public boolean isDocumentDataMatch() {
        // This reads the "documentBothSidesMatch" flag that the native side writes after both
        // sides are scanned, so it is only meaningful once the second side is done.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    // This reports whether the first side has been scanned, so the caller can tell whether to
    // prompt for the other side.
    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * Returns the document type that you scanned. Can be null if identification cannot be done properly.
     * @return the document type that you scanned.
     */
    @Nullable
    public MrtdDocumentType getDocumentType() {
        // The stored value is the ordinal of MrtdDocumentType, with -1 used when the key is
        // absent.
        int docType = getResultHolder().getInt("MrtdDocumentType", -1);

        // A value of -1 becomes null. Any other value is used directly as an index into values(),
        // so it must stay within the enum's range, and reordering the enum constants would change
        // how stored values map.
        if(docType != -1) {
            return MrtdDocumentType.values()[docType];
        } else {
            return null;
        }
    }
    /**
     * Get alien number parsed from machine readable zone if visa is recognized,
     * if MRZ is not successfully parsed or the document is not visa, null is returned
     * @return alien number from visa
     */
    @Nullable
    public String getAlienNumber() {
        return getResultHolder().getString("AlienNumber");
    }

    /**
     * Get application receipt number from visa,
     * if MRZ is not successfully parsed or the document is not visa, null is returned
     * @return application receipt number from visa
     */
    @Nullable
    public String getApplicationReceiptNumber() {
        // The key is spelled "ApplicationRecieptNumber", and it must match the key the native side
        // writes, letter for letter.
        return getResultHolder().getString("ApplicationRecieptNumber");
    }

    /**
     * Get immigrant case number from visa,
     * if MRZ is not successfully parsed or the document is not visa, null is returned
     * @return immigrant case number from visa
     */
    @Nullable
    public String getImmigrantCaseNumber() {
        return getResultHolder().getString("ImmigrantCaseNumber");
    }

    // constructs result from parcel
    private MRTDCombinedRecognitionResult(Parcel parcel) {
        // Every field lives in the inherited result holder, so the superclass restores the whole
        // state from the parcel.
        super(parcel);
    }

    // constructs result from its native part
    @Keep
    public MRTDCombinedRecognitionResult(long nativeContext, boolean adopted, boolean frontSide) {
        // Kept with @Keep because the native layer calls this constructor, so shrinking must not
        // remove or rename it. The arguments are passed through unchanged.
        super(nativeContext, adopted, frontSide);
    }

    // The CREATOR is required by Parcelable to rebuild results sent between components.
    public static final Parcelable.Creator<MRTDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<MRTDCombinedRecognitionResult>() {
        @Override
        public final MRTDCombinedRecognitionResult createFromParcel(final Parcel in) {
            return new MRTDCombinedRecognitionResult(in);
        }

        @Override
        public final MRTDCombinedRecognitionResult[] newArray(final int size) {
            return new MRTDCombinedRecognitionResult[size];
        }
    };

    @Nullable
    @Override
    public byte[] getDigitalSignature() {
        // This delegates to the inherited signature accessor and returns null when the result was
        // not signed.
        return super.getSignature();
    }

    @Override
    @Nullable
    public int getDigitalSignatureVersion() {
        // The return type is a primitive int, so it can never be null despite the @Nullable
        // annotation.
        return super.getSignatureVersion();
    }

    @Override
    public String getTitle() {
        return "MRTD Combined";
    }
}
