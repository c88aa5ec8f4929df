/*
 * Exposes the Swiss passport text fields, dates and images of a recognition result on top of the
 * MRTDRecognitionResult it extends. Each text or date getter passes two keys to an inherited
 * lookup: one with the SwissPassport prefix and one without. The image getters pass the same
 * SwissPassport name to the inherited image lookups. Both writing to and reading from a Parcel
 * delegate entirely to the superclass, so the parent decides what survives a round trip.
 */
package com.microblink.recognizers.blinkid.switzerland.passport;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

public class SwissPassportRecognitionResult extends MRTDRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    /**
     * Parcelable needs this static CREATOR: it rebuilds a result through the private Parcel
     * constructor and sizes arrays for typed unmarshalling.
     */
    public static final Parcelable.Creator<SwissPassportRecognitionResult> CREATOR = new Parcelable.Creator<SwissPassportRecognitionResult>() {
        @Override
        public SwissPassportRecognitionResult createFromParcel(Parcel in) {
            return new SwissPassportRecognitionResult(in);
        }

        @Override
        public SwissPassportRecognitionResult[] newArray(int size) {
            return new SwissPassportRecognitionResult[size];
        }
    };

    @Keep
    public SwissPassportRecognitionResult(long nativeContext, boolean disposeInDestructor, boolean isProxy) {
        super(nativeContext, disposeInDestructor, isProxy);
    }


    @Nullable
    public String getSurname() {
        // The prefixed and unprefixed keys both go to the inherited lookup, and the result may be
        // null, as the annotation allows.
        return getParsedResult("SwissPassportSurname", "Surname");
    }

    @Nullable
    public String getGivenName() {
        return getParsedResult("SwissPassportName", "Name");
    }

    @Nullable
    public String getPlaceOfBirth() {
        // Reads the PlaceOfOrigin keys, so this getter returns whatever value is stored as place
        // of origin.
        return getParsedResult("SwissPassportPlaceOfOrigin", "PlaceOfOrigin");
    }

    @Nullable
    public String getNonMrzSex() {
        return getParsedResult("SwissPassportSex", "Sex");
    }

    @Nullable
    public String getHeight() {
        return getParsedResult("SwissPassportHeight", "Height");
    }

    @Nullable
    public String getAuthority() {
        return getParsedResult("SwissPassportAuthority", "Authority");
    }
    
    @Nullable
    public String getPassportNumber() {
        return getParsedResult("SwissPassportPassportNumber", "PassportNumber");
    }

    @Nullable
    public Date getNonMrzDateOfBirth() {
        // The lookup returns a plain object, so the cast must match what is stored under these
        // keys: null passes through, while a value that is not a Date would throw
        // ClassCastException.
        return (Date) getSpecificParsedResult("SwissPassportDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("SwissPassportDateOfIssue", "DateOfIssue");
    }

    @Nullable
    public Date getNonMrzDateOfExpiry() {
        return (Date) getSpecificParsedResult("SwissPassportDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public String getTitle() {
        // The same literal is used as the image name in the two image getters below.
        return "SwissPassport";
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage("SwissPassport");
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("SwissPassport");
    }

    @Override
    public int describeContents() {
        // Zero tells Parcelable that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads exactly what the superclass wrote, since writeToParcel adds nothing of its own.
     */
    private SwissPassportRecognitionResult(Parcel in) {
        super(in);
    }
}
