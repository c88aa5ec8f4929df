/*
 * Exposes the text fields and images read from the front of a Czech identity card, on top of the
 * native result handle kept by DetectorRecognitionResult. Text getters pass a group key and an
 * element key to getParsedResult, date getters use getSpecificParsedResult, and image getters pass
 * this class's prefix to the inherited lookups.
 */
package com.microblink.recognizers.blinkid.czechia.front;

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

public class CzechIDFrontSideRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * All three image getters below pass this key to the inherited lookups, so changing it changes
     * which stored images they return.
     */
    public static final String prefix = "CzIDFront";

    @Keep
    public CzechIDFrontSideRecognitionResult(long nativeContext, boolean isFaceDisplayable, boolean isFaceMirrored) {
        super(nativeContext, isFaceDisplayable, isFaceMirrored);
    }

    @Nullable
    public String getFirstName() {
        return getParsedResult("CzIDFirstName", "FirstName");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("CzIDLastName", "LastName");
    }

    @Nullable
    public String getIdentityCardNumber() {
        return getParsedResult("CzIDDocumentNumber", "DocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getParsedResult("CzIDSex", "Sex");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The cast throws ClassCastException if the stored value is some other type, while a null
        // result passes through as @Nullable allows; the same holds for the two date getters
        // below.
        return (Date)getSpecificParsedResult("CzIDDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfIssue() {
        return (Date)getSpecificParsedResult("CzIDDateOfIssue", "DateOfIssue");
    }

    @Nullable
    public Date getDateOfExpiry() {
        return (Date)getSpecificParsedResult("CzIDDateOfExpiry", "DateOfExpiry");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("CzIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only superclass state is written, and the private Parcel constructor reads it back with
        // super(in) alone, so both must change together if this class ever parcels fields of its
        // own.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<CzechIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDFrontSideRecognitionResult>() {
        public final CzechIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new CzechIDFrontSideRecognitionResult(in);
        }

        public final CzechIDFrontSideRecognitionResult[] newArray(int size) {
            return new CzechIDFrontSideRecognitionResult[size];
        }
    };

    private CzechIDFrontSideRecognitionResult(Parcel in) {
        super(in);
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

    @Override
    public String getTitle() {
        return "Czech ID Front Side";
    }

}
