package com.microblink.recognizers.blinkid.germany.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of the German ID back side recognizer.
 */
public class GermanIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    /**
     * Prefix for image names.
     */
    public static final String prefix = "GermanIDBack";

    @Keep
    public GermanIDBackSideRecognitionResult(long nativeContext, boolean firstFlag, boolean secondFlag) {
        super(nativeContext, firstFlag, secondFlag);
    }

    /**
     * Get authority.
     *
     * @return authority
     */
    @Nullable
    public String getAuthority() {
        // The first argument names the parser and the second names the field inside it; both
        // strings must match the native result keys exactly, or the call returns nothing.
        return getParsedResult("DeIDAuthority", "Authority");
    }

    /**
     * Gets the eye colour result
     *
     * @return eye colour
     */
    @Nullable
    public String getEyeColour() {
        return getParsedResult("DeIDEyeColour", "EyeColour");
    }


    public String getHeight() {
        return getParsedResult("DeIDHeight", "Height");
    }

    /**
     * Gets the document date of issue
     *
     * @return date of issue
     */
    @Nullable
    public Date getDateOfIssue() {
        // The cast assumes the native parser stores a Date under this key; a different object type
        // would throw ClassCastException here.
        return (Date)getSpecificParsedResult("DeIDDateOfIssue", "DateOfIssue");
    }


    /**
     * Get the complete address
     * @return  {@link String} representing the complete address
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("DeIDAddress", "Address");
    }

    /**
     * Get the Zip code.
     *
     * @return Zip code
     */
    @Nullable
    public String getAddressZipCode() {
        // Every address component reads from the same "DeIDAddress" parser as getAddress(), so all
        // of them depend on that one parser having produced a result.
        return getParsedResult("DeIDAddress", "AddressZipCode");
    }

    /**
     * Get the address city name.
     * @return  address city name.
     */
    @Nullable
    public String getAddressCity() {
        return getParsedResult("DeIDAddress", "AddressCity");
    }

    /**
     * Get the street name.
     * @return street name.
     */
    @Nullable
    public String getAddressStreet() {
        return getParsedResult("DeIDAddress", "AddressStreet");
    }

    /**
     * Get the house number
     * @return house number
     */
    @Nullable
    public String getAddressHouseNumber() {
        return getParsedResult("DeIDAddress", "AddressHouseNumber");
    }

    /**
     * @return full document image of scanned German ID.
     */
    @Override
    public Image getFullDocumentImage() {
        // The prefix must be the same one the native side uses when it stores the image, because
        // it is part of the image's name.
        return getFullDocumentImage(prefix);
    }

    /**
     * Factory product of Android
     */
    public static final Parcelable.Creator<GermanIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<GermanIDBackSideRecognitionResult>() {
        @Override
        public GermanIDBackSideRecognitionResult createFromParcel(Parcel in) {
            // Unmarshalling goes through the private Parcel constructor and leaves all parsing to
            // the superclass.
            return new GermanIDBackSideRecognitionResult(in);
        }

        @Override
        public GermanIDBackSideRecognitionResult[] newArray(int size) {
            return new GermanIDBackSideRecognitionResult[size];
        }
    };

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     * @return  a bitmask indicating the set of special object types marshaled by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are marshaled.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This class adds no fields of its own, so the superclass writes the whole state and the
        // Parcel constructor reads it back symmetrically.
        super.writeToParcel(out, flags);
    }

    /**
     * Private constructor used to reconstruct the object from a parcel.
     */
    private GermanIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public String getTitle() {
        return "German ID Back Side";
    }
}
