package com.microblink.recognizers.blinkid.malaysia.dl.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of Malaysian DL front side scanning, and the third constructor argument is handed to the
 * parent as is.
 */
public class MalaysianDLFrontRecognitionResult extends DetectorRecognitionResult implements FullDocumentImageResult, FaceImageResult {

    @Keep
    public MalaysianDLFrontRecognitionResult(
            long nativeContext, boolean sensorFryingBug, boolean empty) {
        super(nativeContext, sensorFryingBug, empty);
    }

    /**
     * @return identity number extracted from the resulting image
     */
    public String getIdentityNumber() {
        return getParsedResult("MalaysianDLIdentityNumber", "IdentityNumber");
    }

    /**
     * @return name extracted from the resulting image
     */
    public String getName() {
        return getParsedResult("MalaysianDLName", "Name");
    }

    /**
     * @return nationality extracted from the resulting image
     */
    public String getNationality() {
        return getParsedResult("MalaysianDLNationality", "Nationality");
    }

    /**
     * @return class extracted from the resulting image
     */
    public String getDlClass() {
        return getParsedResult("MalaysianDLClass", "Class");
    }

    /**
     * @return valid from date extracted from the resulting image
     */
    @Nullable
    public Date getValidFrom() {
        // The cast assumes the value under this key is a Date, and a different type would throw
        // ClassCastException.
        return (Date) getSpecificParsedResult("MalaysianDLValidFrom", "ValidFrom");
    }

    /**
     * @return valid until date extracted from the resulting image
     */
    @Nullable
    public Date getValidUntil() {
        return (Date) getSpecificParsedResult("MalaysianDLValidUntil", "ValidUntil");
    }

    /**
     * Returns the address as a single string.
     *
     * @return the address as a single string
     */
    @Nullable
    public String getFullAddress() {
        // The full address and its parts all come from the same MalaysianDLAddress result, each
        // under a different field name.
        return getParsedResult("MalaysianDLAddress", "FullAddress");
    }

    /**
     * Returns zip code of the address presented on the card
     *
     * @return zip code of the address presented on the card
     */
    @Nullable
    public String getZipCode() {
        // Zip code, street, city and state share the address key, so they depend on the full
        // address extraction setting rather than on separate switches.
        return getParsedResult("MalaysianDLAddress", "ZipCode");
    }

    /**
     * Returns street of the address presented on the card
     *
     * @return street of the address presented on the card
     */
    @Nullable
    public String getStreet() {
        return getParsedResult("MalaysianDLAddress", "Street");
    }

    /**
     * Returns city of the address presented on the card
     *
     * @return city of the address presented on the card
     */
    @Nullable
    public String getCity() {
        return getParsedResult("MalaysianDLAddress", "City");
    }

    /**
     * Returns state of the address presented on the card
     *
     * @return state of the address presented on the card
     */
    @Nullable
    public String getState() {
        return getParsedResult("MalaysianDLAddress", "State");
    }

    // Parcelable code

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<MalaysianDLFrontRecognitionResult> CREATOR = new Parcelable.Creator<MalaysianDLFrontRecognitionResult>() {
        public MalaysianDLFrontRecognitionResult createFromParcel(Parcel source) {
            // No fields beyond the parent's are parcelled, so restoring is just super(in).
            return new MalaysianDLFrontRecognitionResult(source);
        }

        @Override
        public MalaysianDLFrontRecognitionResult[] newArray(int size) {
            return new MalaysianDLFrontRecognitionResult[size];
        }
    };

    private MalaysianDLFrontRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public String getTitle() {
        return "Malaysian DL front result";
    }

    @Override
    public Image getFullDocumentImage() {
        // This prefix must match the one used in getFaceImage so both images come from the same
        // result namespace.
        return getFullDocumentImage("MalaysianDLFront");
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage("MalaysianDLFront");
    }

}
