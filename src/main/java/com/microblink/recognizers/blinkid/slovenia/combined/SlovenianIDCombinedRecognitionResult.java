/*
 * Exposes the merged result of scanning both sides of a Slovenian identity card. Text fields,
 * flags and dates are read by key from the inherited result holder. Those keys carry the
 * SloIDCombined prefix, except the two side-status flags. Images come from inherited helpers keyed
 * by the front-side or back-side name. Dates are stored as DateResult wrappers and unwrapped here,
 * giving null when the key holds nothing, and parceling is left wholly to the superclass.
 */
package com.microblink.recognizers.blinkid.slovenia.combined;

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
 * Result of the combined Slovenian ID recognizer. Since the Slovenian ID has two sides, the full
 * result is available only after both sides are scanned.
 */
public class SlovenianIDCombinedRecognitionResult extends BaseRecognitionResult implements
        CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult,
        EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult,
        FaceImageResult, SignatureImageResult {

    @Keep
    public SlovenianIDCombinedRecognitionResult(long ptr, boolean scanningDone, boolean dataMatch) {
        super(ptr, scanningDone, dataMatch);
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        // Returns the encoded front-side image bytes stored under the front-side key; the
        // back-side variant below differs only in the key.
        return getEncodedFullDocumentImage("SlovenianIDFront");
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        // "SlovenianIDBack" matches the prefix constant of the back-side result, so both classes
        // read the back image under one key.
        return getEncodedFullDocumentImage("SlovenianIDBack");
    }

    @Nullable
    public String getFirstName() {
        return getResultHolder().getString("SloIDCombinedFirstName");
    }

    @Nullable
    public String getLastName() {
        return getResultHolder().getString("SloIDCombinedLastName");
    }

    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString("SloIDCombinedDocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("SloIDCombinedSex");
    }

    @Nullable
    public String getCitizenship() {
        return getResultHolder().getString("SloIDCombinedCitizenship");
    }

    @Nullable
    public com.microblink.results.date.Date getDateOfBirth() {
        // getObject returns an untyped value, so it is cast to DateResult; a null entry skips the
        // unwrap and the method returns null instead of throwing.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SloIDCombinedDateOfBirth");
        if(dateResult != null) {
            return dateResult.getDate();
        }
        return null;
    }

    @Nullable
    public Date getDateOfExpiry() {
        // Same unwrap as the birth date: a stored DateResult gives its inner Date, while a missing
        // entry gives null.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SloIDCombinedDateOfExpiry");
        if(dateResult != null) {
            return dateResult.getDate();
        }
        return null;
    }

    @Nullable
    public String getAddress() {
        return getResultHolder().getString("SloIDCombinedFullAddress");
    }

    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("SloIDCombinedIssuedBy");
    }

    @Nullable
    public Date getDateOfIssue() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("SloIDCombinedDateOfIssue");
        if(dateResult != null) {
            return dateResult.getDate();
        }
        return null;
    }

    @Nullable
    public String getPersonalIdentificationNumber() {
        return getResultHolder().getString("SloIDCombinedPIN");
    }

    public boolean isMrzVerified() {
        return getResultHolder().getBoolean("SloIDCombinedMRTDVerified");
    }

    @Override
    public byte[] getEncodedFaceImage() {
        // Face and signature images are both taken from the front-side key; neither is requested
        // for the back side.
        return getEncodedFaceImage("SlovenianIDFront");
    }

    @Override
    public byte[] getEncodedSignatureImage() {
        return getEncodedSignatureImage("SlovenianIDFront");
    }

    @Override
    public boolean isDocumentDataMatch() {
        // Read from the result holder under "documentBothSidesMatch", not from the dataMatch
        // argument given to the constructor.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    ////////////////// PARCELABLE IMPLEMENTATION //////////////////

    public static final Parcelable.Creator<SlovenianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SlovenianIDCombinedRecognitionResult>() {
        @Override
        public SlovenianIDCombinedRecognitionResult createFromParcel(Parcel in) {
            // This class adds no parcel fields and has no writeToParcel override, so the
            // superclass alone both writes and reads the state.
            return new SlovenianIDCombinedRecognitionResult(in);
        }

        @Override
        public SlovenianIDCombinedRecognitionResult[] newArray(int size) {
            return new SlovenianIDCombinedRecognitionResult[size];
        }
    };

    private SlovenianIDCombinedRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage("SlovenianIDFront");
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage("SlovenianIDFront");
    }

    @Override
    public Image getFullDocumentFrontImage() {
        // Front and back full-document images use the same inherited helper, differing only in the
        // side key.
        return getFullDocumentImage("SlovenianIDFront");
    }

    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage("SlovenianIDBack");
    }

    @Override
    @Nullable
    public byte[] getDigitalSignature() {
        // Delegates to the inherited signature accessor; getDigitalSignatureVersion below does the
        // same for the version.
        return super.getSignature();
    }

    @Override
    @Nullable
    public int getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    @Override
    public String getTitle() {
        return "Slovenian ID Combined";
    }
}
