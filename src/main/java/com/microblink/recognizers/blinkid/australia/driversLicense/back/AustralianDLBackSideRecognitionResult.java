package com.microblink.recognizers.blinkid.australia.driversLicense.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Holds Australian driver's license back side recognition result
 */
public class AustralianDLBackSideRecognitionResult extends DetectorRecognitionResult implements FullDocumentImageResult {

    /**
     * Deserializes through the private Parcel constructor, which defers to
     * DetectorRecognitionResult.
     */
    public static final Parcelable.Creator<AustralianDLBackSideRecognitionResult> CREATOR
            = new Parcelable.Creator<AustralianDLBackSideRecognitionResult>() {
        public AustralianDLBackSideRecognitionResult createFromParcel(Parcel source) {
            return new AustralianDLBackSideRecognitionResult(source);
        }

        public AustralianDLBackSideRecognitionResult[] newArray(int size) {
            return new AustralianDLBackSideRecognitionResult[size];
        }
    };
    
    /**
     * Kept so that the constructor survives shrinking for the native side to call; the valid and
     * empty flags are passed through unchanged.
     */
    @Keep
    public AustralianDLBackSideRecognitionResult(long nativeContext, boolean valid, boolean empty) {
        super(nativeContext, valid, empty);
    }
    
    /**
     * Method for obtaining licence number from back side of driver's license
     * @return licence number from back side of driver's license
     */
    @Nullable
    public String getLicenceNumber() {
        // The licence number, last name and address all come from the same
        // "AustralianDLAddressNameNumber" parser; the second key picks the field.
        return getParsedResult("AustralianDLAddressNameNumber", "LicenceNumber");
    }

    /**
     * Method for obtaining last name from back side of driver's license
     * @return last name from back side of driver's license
     */
    @Nullable
    public String getLastName() {
        return getParsedResult("AustralianDLAddressNameNumber", "LastName");
    }

    /**
     * Method for obtaining address from back side of driver's license
     * @return address from back side of driver's license
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("AustralianDLAddressNameNumber", "Address");
    }

    /**
     * Method for obtaining date of expiry from back side of driver's license
     * @return date of expiry from back side of driver's license
     */
    @Nullable
    public Date getDateOfExpiry() {
        // The date comes from a separate parser. The cast assumes that key holds a Date.
        return (Date) getSpecificParsedResult("AustralianDLDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public String getTitle() {
        return "Australian DL Back Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds no fields of its own; everything is written by DetectorRecognitionResult.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    private AustralianDLBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFullDocumentImage() {
        // "AustralianDLBack" is the key the full document image is stored under.
        return getFullDocumentImage("AustralianDLBack");
    }
}
