/*
 * Exposes the data that a native Czech ID two-sided scan produced, as typed getters over the base
 * class's result holder. Each text, date or flag getter reads one string key, and each image
 * getter picks the document side by passing a "CzIDFront" or "CzIDBack" prefix to a base-class
 * helper. The class keeps no fields of its own: native code builds it from a pointer, and CREATOR
 * rebuilds it from a Parcel, both through base constructors.
 */
package com.microblink.recognizers.blinkid.czechia.combined;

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
 * Result of the {@link CzechIDCombinedRecognizer} recognition.
 */
public class CzechIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {

    /**
     * Creates new instance of {@link CzechIDCombinedRecognitionResult}, constructed from given
     * native pointer. Only used from native code.
     *
     * @param nativeContext non-zero pointer to native result object.
     */
    @Keep
    public CzechIDCombinedRecognitionResult(long nativeContext, boolean own, boolean disposed) {
        // The pointer and both flags go to the base class unchanged, and every getter below reads
        // back through it.
        super(nativeContext, own, disposed);
    }

    @Nullable
    public String getFirstName() {
        // Result keys carry the "CzIDCombined" prefix, so renaming a key in the native result
        // would make the matching getter stop finding its value.
        return getResultHolder().getString("CzIDCombinedFirstName");
    }

    @Nullable
    public String getLastName() {
        return getResultHolder().getString("CzIDCombinedLastName");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getResultHolder().getString("CzIDCombinedPlaceOfBirth");
    }

    @Nullable
    public String getIdentityCardNumber() {
        // The identity card number is read from the "DocumentNumber" key, not from a key named
        // after this getter.
        return getResultHolder().getString("CzIDCombinedDocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("CzIDCombinedSex");
    }

    @Nullable
    public String getNationality() {
        return getResultHolder().getString("CzIDCombinedNationality");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The holder object is cast to DateResult, so a value of any other type stored under this
        // key would throw ClassCastException. A missing value gives null instead of being
        // dereferenced.
        DateResult dateResult = (DateResult) getResultHolder().getObject("CzIDCombinedDateOfBirth");
        if (dateResult != null) {
            return dateResult.getDate();
        }

        return null;
    }

    @Nullable
    public Date getDateOfExpiry() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("CzIDCombinedDateOfExpiry");
        if (dateResult != null) {
            return dateResult.getDate();
        }

        return null;
    }

    @Nullable
    public String getAddress() {
        // The address comes from the "FullAddress" key as a single string.
        return getResultHolder().getString("CzIDCombinedFullAddress");
    }

    @Nullable
    public String getIssuingAuthority() {
        // The issuing authority is stored under the "IssuedBy" key.
        return getResultHolder().getString("CzIDCombinedIssuedBy");
    }

    @Nullable
    public Date getDateOfIssue() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("CzIDCombinedDateOfIssue");
        if (dateResult != null) {
            return dateResult.getDate();
        }

        return null;
    }

    @Nullable
    public String getPersonalIdentificationNumber() {
        // The personal identification number is stored under the short "PIN" key.
        return getResultHolder().getString("CzIDCombinedPIN");
    }

    public boolean isMrzVerified() {
        // A primitive is returned, so the caller gets a plain true or false with no null case.
        return getResultHolder().getBoolean("CzIDCombinedMRTDVerified");
    }

    @Override
    public Image getFaceImage() {
        // Face and signature images are only taken from the front side; none of the getters asks
        // for them with the "CzIDBack" prefix.
        return getFaceImage("CzIDFront");
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage("CzIDFront");
    }

    @Override
    public byte[] getEncodedFaceImage() {
        return getEncodedFaceImage("CzIDFront");
    }

    @Override
    public byte[] getEncodedSignatureImage() {
        return getEncodedSignatureImage("CzIDFront");
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage("CzIDFront");
    }

    @Override
    public Image getFullDocumentBackImage() {
        // Only the full-document images are available for both sides, with the back chosen by the
        // "CzIDBack" prefix.
        return getFullDocumentImage("CzIDBack");
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage("CzIDFront");
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage("CzIDBack");
    }

    @Nullable
    @Override
    public byte[] getDigitalSignature() {
        // The signature bytes and their version both come straight from the base class, not from
        // the result holder.
        return super.getSignature();
    }

    @Nullable
    @Override
    public int getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    @Override
    public boolean isDocumentDataMatch() {
        // This key and "scanningFirstSideDone" have no "CzIDCombined" prefix, unlike the document
        // fields above.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    @Override
    public String getTitle() {
        return "Czech ID Combined";
    }

    private CzechIDCombinedRecognitionResult(Parcel in) {
        // All state is restored by the base Parcel constructor; this class adds nothing to the
        // parcel.
        super(in);
    }

    /**
     * Android uses this static CREATOR to rebuild results, and newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<CzechIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDCombinedRecognitionResult>() {
        @Override
        public CzechIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new CzechIDCombinedRecognitionResult(in);
        }

        @Override
        public CzechIDCombinedRecognitionResult[] newArray(int size) {
            return new CzechIDCombinedRecognitionResult[size];
        }
    };
}
