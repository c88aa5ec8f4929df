/*
 * Exposes the Swiss ID front side values: each text or date getter asks the inherited lookup
 * methods for one field by passing two keys. The three images are all fetched under the name
 * "SwissIDFront", and parceling is handed entirely to the superclass.
 */
package com.microblink.recognizers.blinkid.switzerland.front;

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

/**
 * RecognitionResult object for Swiss ID front side.
 */
public class SwissIDFrontSideRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    @Keep
    public SwissIDFrontSideRecognitionResult(long nativeContext, boolean disposeNativeContext, boolean internalConstructionFlag) {
        super(nativeContext, disposeNativeContext, internalConstructionFlag);
    }

    /**
     * Returns given name.
     * @return given name
     */
    @Nullable
    public String getGivenName() {
        return getParsedResult("SwissIDFirstName", "FirstName");
    }

    /**
     * Returns surname.
     * @return surname
     */
    @Nullable
    public String getSurname() {
        return getParsedResult("SwissIDLastName", "LastName");
    }

    /**
     * Returns date of birth.
     * @return date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        // The lookup returns a general type, so the cast throws ClassCastException if the value
        // stored under these keys is not a Date.
        return (Date) getSpecificParsedResult("SwissIDDateOfBirth", "DateOfBirth");
    }

    @Override
    public Image getFaceImage() {
        // The face, signature and full document images share this key, which differs from the
        // display title, so renaming the title leaves image lookup unchanged.
        return getFaceImage("SwissIDFront");
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage("SwissIDFront");
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("SwissIDFront");
    }

    @Override
    public String getTitle() {
        return "Swiss ID Front Side";
    }

    /******************************************************
     *                    Parcelable                      *
     ******************************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only inherited state is written. Any field added here must also be read in the same
        // order in the Parcel constructor below.
        super.writeToParcel(dest, flags);
    }

    private SwissIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SwissIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SwissIDFrontSideRecognitionResult>() {
        @Override
        public final SwissIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            // Android calls this through CREATOR to rebuild a result from a Parcel, using the
            // private constructor.
            return new SwissIDFrontSideRecognitionResult(in);
        }
        @Override
        public final SwissIDFrontSideRecognitionResult[] newArray(int n) {
            return new SwissIDFrontSideRecognitionResult[n];
        }
    };
}
