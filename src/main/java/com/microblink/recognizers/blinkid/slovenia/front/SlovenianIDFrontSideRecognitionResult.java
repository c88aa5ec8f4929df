package com.microblink.recognizers.blinkid.slovenia.front;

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
 * Recognition result for the Slovenian ID front side recognizer
 */
public class SlovenianIDFrontSideRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Key prefix passed to the base class image getters below. Changing it changes which face,
     * signature and full document images this result looks up.
     */
    public static final String prefix = "SlovenianIDFront";

    /**
     * Constructor is kept public, so that it is possible to instantiate this class manually from
     * Java code, if needed.
     * @param nativeContext pointer to native result object
     * @param requiresVizRelease does this object need release of native visual result
     * @param requiresBackRelease does this object need release of native back side result
     */
    @Keep
    public SlovenianIDFrontSideRecognitionResult(long nativeContext, boolean requiresVizRelease, boolean requiresBackRelease) {
        // Both release flags are passed on unchanged, so the base class decides which native parts
        // this object frees.
        super(nativeContext, requiresVizRelease, requiresBackRelease);
    }

    /**
     * @return the First Name field on the ID
     */
    @Nullable
    public String getFirstName() {
        // Both keys go to the base class lookup as a pair. Keep the spelling exactly as written,
        // because the lookup is by string. The result may be null.
        return getParsedResult("SlovenianIDFirstName", "FirstName");
    }

    /**
     * @return the Last Name field on the ID or null if result not ready.
     */
    @Nullable
    public String getLastName() {
        return getParsedResult("SlovenianIDLastName", "LastName");
    }

    /**
     * @return the Date of Birth field on the ID
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the stored value for these keys is a Date. Any other type would throw
        // ClassCastException here. A null passes through the cast.
        return (Date) getSpecificParsedResult("SlovenianIDDateOfBirth", "DateOfBirth");
    }

    /**
     * @return the Date of Expiry field on the ID
     */
    @Nullable
    public Date getDateOfExpiry() {
        // The cast is the same as for date of birth, so this getter also relies on the stored
        // value being a Date or null.
        return (Date) getSpecificParsedResult("SlovenianIDDateOfExpiry", "DateOfExpiry");
    }

    /**
     * @return the Sex field on the ID
     */
    @Nullable
    public String getSex() {
        return getParsedResult("SlovenianIDSex", "Sex");
    }

    /**
     * @return the Nationality field on the ID
     */
    @Nullable
    public String getNationality() {
        return getParsedResult("SlovenianIDNationality", "Nationality");
    }

    /**
     * Only the base state is written. This class adds no fields, so the private Parcel constructor
     * reads back exactly what the base class wrote.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    // --------------------------------------------------------------------
    // For internal use only!
    private SlovenianIDFrontSideRecognitionResult(Parcel in) {
        // This must mirror writeToParcel. Nothing beyond the base class state is read here.
        super(in);
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field. Renaming it or
     * making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<SlovenianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovenianIDFrontSideRecognitionResult>() {
        @Override
        public SlovenianIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new SlovenianIDFrontSideRecognitionResult(in);
        }

        @Override
        public SlovenianIDFrontSideRecognitionResult[] newArray(int size) {
            return new SlovenianIDFrontSideRecognitionResult[size];
        }
    };
    // --------------------------------------------------------------------

    /**
     * Get the human face image extracted from this document
     * @return face image extracted from document, or null if none was
     * extracted, e.g. because of settings or an error occurred
     */
    @Override
    public Image getFaceImage() {
        // All three image getters share the prefix constant, so the images stay keyed consistently
        // with each other.
        return getFaceImage(prefix);
    }

    /**
     * Get the image of the owner's signature extracted from this document
     * @return signature image extracted from document, or null if none was
     * extracted, e.g. because of settings or an error occurred
     */
    @Override
    public Image getSignatureImage() {
        return getSignatureImage(prefix);
    }

    /**
     * Get the image of the whole document extracted from this document.
     * Document image will be extracted if returnFullDocumentImage is
     * set to <code>true</code> in the settings.
     * @return image of the whole document extracted from document, or null if none was
     * extracted, e.g. because of settings or an error occurred
     */
    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }

    @Override
    public String getTitle() {
        return "Slovenian ID Front Side";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
