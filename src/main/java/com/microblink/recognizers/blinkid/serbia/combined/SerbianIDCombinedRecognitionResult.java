/*
 * Exposes the merged result of scanning both sides of a Serbian ID by reading named entries from
 * the inherited result holder. Text fields come straight from string keys, dates are unwrapped
 * from DateResult objects, and flags come from boolean keys. Face, signature and front document
 * images, raw or encoded, are looked up under the front prefix, while the back document image uses
 * the back prefix. Parcelling and signature data are delegated to the superclass.
 */
package com.microblink.recognizers.blinkid.serbia.combined;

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
 * Result of the combined serbian ID recognition.
 */
public class SerbianIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult,
        CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult,
        EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {

    @Keep
    public SerbianIDCombinedRecognitionResult(long nativeContext, boolean swapByteOrder, boolean wasCopied) {
        super(nativeContext, swapByteOrder, wasCopied);
    }

    /**
     * Reads the key ending in DocumentNumber, so the getter name and the holder key differ.
     */
    @Nullable()
    public String getIdentityCardNumber() {
        return super.getResultHolder().getString("SrbIDCombinedDocumentNumber");
    }

    @Nullable()
    public Date getDateOfExpiry() {
        // The holder entry is cast to DateResult and unwrapped; if there is no entry, the method
        // returns null instead of dereferencing it, and the same pattern repeats for the issue and
        // birth dates.
        DateResult value = (DateResult)super.getResultHolder().getObject("SrbIDCombinedDateOfExpiry");
        return value != null ? value.getDate() : null;
    }

    @Nullable()
    public Date getDateOfIssue() {
        DateResult value = (DateResult)super.getResultHolder().getObject("SrbIDCombinedDateOfIssue");
        return value != null ? value.getDate() : null;
    }

    @Nullable()
    public Date getDateOfBirth() {
        DateResult value = (DateResult)super.getResultHolder().getObject("SrbIDCombinedDateOfBirth");
        return value != null ? value.getDate() : null;
    }

    @Nullable()
    public String getJmbg() {
        return super.getResultHolder().getString("SrbIDCombinedJMBG");
    }

    @Nullable
    public String getFirstName() {
        return super.getResultHolder().getString("SrbIDCombinedFirstName");
    }

    @Nullable
    public String getLastName() {
        return super.getResultHolder().getString("SrbIDCombinedLastName");
    }

    @Nullable
    public String getNationality() {
        return super.getResultHolder().getString("SrbIDCombinedNationality");
    }

    @Nullable
    public String getIssuer() {
        return super.getResultHolder().getString("SrbIDCombinedIssuer");
    }

    @Nullable
    public String getSex() {
        return super.getResultHolder().getString("SrbIDCombinedSex");
    }

    /**
     * The flag is read from the key ending in MRTDVerified.
     */
    public boolean isMrzVerified() {
        return super.getResultHolder().getBoolean("SrbIDCombinedMRTDVerified");
    }

    @Override
    public byte[] getEncodedFaceImage() {
        return getEncodedFaceImage(prefix);
    }

    @Override
    public byte[] getEncodedSignatureImage() {
        return getEncodedSignatureImage(prefix);
    }

    /**
     * The encoded front image shares the front prefix with the face and signature images, while
     * the back variant below switches to backPrefix.
     */
    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage(prefix);
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage(backPrefix);
    }

    /**
     * This key and the first-side key below have no SrbIDCombined prefix, unlike the per-field
     * entries above.
     */
    @Override
    public boolean isDocumentDataMatch() {
        return super.getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        return super.getResultHolder().getBoolean("scanningFirstSideDone");
    }

    @Override
    public String getTitle() {
        return "Serbian ID Combined";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Parcel restoration is done entirely by the superclass constructor, which matches the
     * delegated writeToParcel.
     */
    private SerbianIDCombinedRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage(prefix);
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage(prefix);
    }

    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage(backPrefix);
    }

    /**
     * The front prefix selects the front-side face, signature and document images; the back prefix
     * equals the one the back-side result uses for its own full document image.
     */
    private static final String prefix = "SerbianIDFront";
    private static final String backPrefix = "SerbianIDBack";

    @Override
    @Nullable
    public byte[] getDigitalSignature() {
        // Both signature accessors simply forward to the signature data held by the superclass.
        return super.getSignature();
    }

    @Override
    @Nullable
    public int getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    /**
     * Android calls CREATOR to rebuild instances through the private parcel constructor.
     */
    public static final Parcelable.Creator<SerbianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDCombinedRecognitionResult>() {
        @Override
        public SerbianIDCombinedRecognitionResult createFromParcel(Parcel source) {
            return new SerbianIDCombinedRecognitionResult(source);
        }

        @Override
        public SerbianIDCombinedRecognitionResult[] newArray(int size) {
            return new SerbianIDCombinedRecognitionResult[size];
        }
    };
}
