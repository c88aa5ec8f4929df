package com.microblink.recognizers.blinkid.malaysia.tentera;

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
 * This class represents the result of MalaysianMyTenteraRecognizer. Do not instantiate this class
 * directly. Instead, use getters to query relevant information.
 */
public class MyTenteraRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    /**
     * Kept so native code can construct results through this exact signature; the native context
     * ties the result to its native data.
     */
    @Keep
    public MyTenteraRecognitionResult(long nativeContext, boolean isFullRecognitionResult, boolean isTransformationPerformed) {
        super(nativeContext, isFullRecognitionResult, isTransformationPerformed);
    }

    /** Owner's army number. */
    public String getArmyNumber() {
        // The first argument names the parser that produced the value and the second names the
        // field within it; both must match what the recognizer emits, or the getter returns
        // nothing.
        return getParsedResult("MyTenteraArmyNumber", "OwnerArmyNumber");
    }

    /** Owner's nric number. May return null if not detected or not scanned. */
    @Nullable
    public String getNricNumber() {
        return getParsedResult("MyTenteraNricNumber", "NricNumber");
    }

    /** Owner's sex. May return null if not detected or not scanned. */
    @Nullable
    public String getOwnerSex() {
        // Sex is read from the NRIC parser, not a separate one, so it is only available when the
        // NRIC number was parsed.
        return getParsedResult("MyTenteraNricNumber", "OwnerSex");
    }

    /** Returns owner's date of birth or null if not detected */
    @Nullable
    public Date getOwnerBirthDate() {
        // Birth date also comes from the NRIC parser; the cast assumes that field always holds a
        // Date.
        return (Date) getSpecificParsedResult("MyTenteraNricNumber", "OwnerBirthDate");
    }

    /** Owner's full name. May return null if not detected or not scanned. */
    @Nullable
    public String getOwnerFullName() {
        return getParsedResult("MyTenteraOwnerFullName", "OwnerFullName");
    }

    /** Owner's full address field. Field that contains address appended from zip code,
     * street, city and state field. This field can be used in case where parser can't
     * parse the address to the zip code, street, city and state fields. May return null
     * if not detected or not scanned.
     */
    @Nullable
    public String getOwnerAddress() {
        // All address getters share the MyTenteraAddress parser, so the full address and its parts
        // are filled together or not at all.
        return getParsedResult("MyTenteraAddress", "OwnerFullAddress");
    }

    /** Owner's address zip code field. That field can be null if the scanned document
     * doesn't contain zip code field or the parser could not read address information
     * properly.
     */
    @Nullable
    public String getOwnerAddressZipCode() {
        return getParsedResult("MyTenteraAddress", "OwnerAddressZipCode");
    }

    /** Owner's address street field. That field can be null if the scanned document
     * doesn't contain street field or the parser could not read address information
     * properly.
     */
    @Nullable
    public String getOwnerAddressStreet() {
        return getParsedResult("MyTenteraAddress", "OwnerAddressStreet");
    }

    /** Owner's address city field. That field can be null if the scanned document
     * doesn't contain city field or the parser could not read address information
     * properly.
     */
    @Nullable
    public String getOwnerAddressCity() {
        return getParsedResult("MyTenteraAddress", "OwnerAddressCity");
    }

    /** Owner's address state field. That field can be null if the scanned document
     * doesn't contain state field or the parser could not read address information
     * properly.
     */
    @Nullable
    public String getOwnerAddressState() {
        return getParsedResult("MyTenteraAddress", "OwnerAddressState");
    }

    /** Owner's religion. That field can be null if the religion string
     * was not found on a scanned document.
     */
    @Nullable
    public String getOwnerReligion() {
        return getParsedResult("MyTenteraReligion", "OwnerReligion");
    }

    /**
     * Returns face image result of given recognition. In case when image was not extracted, getter
     * will return null.
     */
    @Override
    public Image getFaceImage() {
        // The same name is used for the face and full document images; it must agree with the name
        // under which those images are stored.
        return getFaceImage("MalaysianMyTentera");
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("MalaysianMyTentera");
    }

    @Override
    public String getTitle() {
        return "Malaysian MyTentera result";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No subclass fields are written, so the parcel layout is exactly the superclass layout.
        super.writeToParcel(dest, flags);
    }

    /**
     * Used only by CREATOR; all state is restored by the superclass, which matches writeToParcel
     * adding nothing of its own.
     */
    private MyTenteraRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MyTenteraRecognitionResult> CREATOR = new Parcelable.Creator<MyTenteraRecognitionResult>() {

        @Override
        public MyTenteraRecognitionResult createFromParcel(Parcel source) {
            return new MyTenteraRecognitionResult(source);
        }

        @Override
        public MyTenteraRecognitionResult[] newArray(int size) {
            return new MyTenteraRecognitionResult[size];
        }
    };

}
