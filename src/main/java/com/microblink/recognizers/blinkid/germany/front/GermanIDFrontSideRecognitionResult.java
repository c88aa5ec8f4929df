/*
 * Exposes the fields read from the front side of a German ID as typed getters over a detector
 * recognition result, whose base class holds the state and does the Parcel work. Each text or date
 * getter passes a pair of keys, one with the DeID prefix and one without it. The image getters
 * pass the shared prefix constant to the base class image lookups.
 */
package com.microblink.recognizers.blinkid.germany.front;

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

public class GermanIDFrontSideRecognitionResult extends DetectorRecognitionResult implements FaceImageResult,
        FullDocumentImageResult, SignatureImageResult {

    /**
     * The three image getters hand this key to the base class to pick out this result's face,
     * signature and full-document images.
     */
    public static final String prefix = "GermanIDFront";

    public static final Parcelable.Creator<GermanIDFrontSideRecognitionResult> CREATOR
            = new Parcelable.Creator<GermanIDFrontSideRecognitionResult>() {
        public GermanIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new GermanIDFrontSideRecognitionResult(in);
        }

        public GermanIDFrontSideRecognitionResult[] newArray(int size) {
            return new GermanIDFrontSideRecognitionResult[size];
        }
    };

    @Keep
    public GermanIDFrontSideRecognitionResult(long nativeContext, boolean isFirstSide, boolean success) {
        super(nativeContext, isFirstSide, success);
    }

    @Nullable
    public String getFirstName() {
        return getParsedResult("DeIDFirstName", "FirstName");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("DeIDLastName", "LastName");
    }

    @Nullable
    public String getDocumentNumber() {
        return getParsedResult("DeIDDocumentNumber", "DocumentNumber");
    }

    @Nullable
    public String getNationality() {
        return getParsedResult("DeIDNationality", "Nationality");
    }

    /**
     * The looked-up value is cast to Date; null passes through as null, while a value of any other
     * type throws ClassCastException.
     */
    @Nullable
    public Date getDateOfBirth() {
        return (Date) getSpecificParsedResult("DeIDDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("DeIDDateOfExpiry", "DateOfExpiry");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("DeIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Nullable
    public String getCanNumber() {
        return getParsedResult("DeIDCanNumber", "CanNumber");
    }

    /**
     * Zero means the parcelled form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds no fields of its own; the base class writes all the state, and the super(in)
     * constructor below reads it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    private GermanIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public String getTitle() {
        return "German ID Front Side";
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
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
