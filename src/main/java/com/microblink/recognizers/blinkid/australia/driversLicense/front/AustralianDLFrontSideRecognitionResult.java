/*
 * Exposes the values read from the front of an Australian driver's licence on top of
 * DetectorRecognitionResult. Text fields come from getParsedResult and dates from
 * getSpecificParsedResult, each addressed by a fixed result name and field key. Images come from
 * the inherited image getters. Parceling adds no state of its own, so the superclass alone writes
 * and restores it.
 */
package com.microblink.recognizers.blinkid.australia.driversLicense.front;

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

public class AustralianDLFrontSideRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {
    @Keep
    public AustralianDLFrontSideRecognitionResult(long nativeContext, boolean undisposable, boolean modifiableResultOfNonModifiableRecognizer) {
        super(nativeContext, undisposable, modifiableResultOfNonModifiableRecognizer);
    }

    @Override
    public String getTitle() {
        return "Australian DL Front Side";
    }

    @Nullable
    public String getName() {
        // Name and address share the result name AustralianDLAddressName and differ only by field
        // key, so both are read from the same parsed block.
        return getParsedResult("AustralianDLAddressName", "Name");
    }

    @Nullable
    public String getLicenceType() {
        return getParsedResult("AustralianDLLicenceType", "LicenceType");
    }

    @Nullable
    public String getLicenceNumber() {
        return getParsedResult("AustralianDLLicenceNumber", "LicenceNumber");
    }

    @Nullable
    public String getAddress() {
        return getParsedResult("AustralianDLAddressName", "Address");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the object stored under this key is a Date; a null result passes
        // through the cast and is returned as null.
        return (Date) getSpecificParsedResult("AustralianDLDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("AustralianDLDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public Image getFaceImage() {
        // All three images use the same prefix AustralianDLFront, so face, signature and full
        // document are looked up under one result name.
        return getFaceImage("AustralianDLFront");
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage("AustralianDLFront");
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("AustralianDLFront");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass state is written; the private Parcel constructor reads it back
        // through super(in), so the two must stay in step.
        super.writeToParcel(dest, flags);
    }

    private AustralianDLFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AustralianDLFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<AustralianDLFrontSideRecognitionResult>() {
        @Override
        public AustralianDLFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new AustralianDLFrontSideRecognitionResult(in);
        }

        @Override
        public AustralianDLFrontSideRecognitionResult[] newArray(int size) {
            return new AustralianDLFrontSideRecognitionResult[size];
        }
    };
}
