package com.microblink.recognizers.blinkid.australia.driversLicense.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for Australian driver's license back side recognizer.
 *
 */
public class AustralianDLBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, FullDocumentImageDpiOptions {

    /**
     * Construct the settings object.
     */
    public AustralianDLBackSideRecognizerSettings() {
        // Allocates a fresh native settings object owned by this instance.
        mNativeContext = nativeConstruct();
    }
    
    /**
     * Constructs class from native context
     * @param nativeContext native context assigned to constructed object
     */
    public AustralianDLBackSideRecognizerSettings(long nativeContext) {
        // Takes over an existing native context, as clone does.
        mNativeContext = nativeContext;
    }

    /**
     * Create a duplicate of this settings object.
     * @return a copy of current object
     */
    @Override
    public AustralianDLBackSideRecognizerSettings clone() {
        // The copy gets its own native context from nativeClone, so changing it does not affect
        // this object.
        return new AustralianDLBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Set to `true` to extract date of expiry
     */
    public void setExtractDateOfExpiry(boolean extract) {
        nativeSetExtractDateOfExpiry(mNativeContext, extract);
    }

    /**
     * @return whether date of expiry is extracted
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    /**
     * Set to `true` to extract address
     */
    public void setExtractAddress(boolean extract) {
        nativeSetExtractAddress(mNativeContext, extract);
    }

    /**
     * @return whether address is extracted
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    /**
     * Set to `true` to extract last name
     */
    public void setExtractLastName(boolean extract) {
        nativeSetExtractLastName(mNativeContext, extract);
    }

    /**
     * @return whether last name is extracted
     */
    public boolean shouldExtractLastName() {
        return nativeShouldExtractLastName(mNativeContext);
    }
    
    @Override
    public void setReturnFullDocumentImage(boolean displayImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, displayImage);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // Rejects DPI outside 100 to 400 before it reaches native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        nativeSetFullDocumentDPI(mNativeContext, dpi);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * Used for parcel creation
     * @param p parcel to read settings from
     */
    private AustralianDLBackSideRecognizerSettings(Parcel p) {
        // construct settings object
        mNativeContext = nativeConstruct();

        // set all other properties

        // boolean properties
        nativeSetExtractAddress(mNativeContext, p.readByte() == 1);
        // The read order must match writeToParcel exactly: address, date of expiry, last name,
        // full image flag, then DPI.
        nativeSetExtractDateOfExpiry(mNativeContext, p.readByte() == 1);
        nativeSetExtractLastName(mNativeContext, p.readByte() == 1);
        // Any byte other than 1 reads as false.
        nativeSetDisplayFullDocumentImage(mNativeContext, p.readByte() == 1);

        // primitive types properties
        nativeSetFullDocumentDPI(mNativeContext, p.readInt());        
    }

    /**
     * Field order here defines the parcel format read by the private constructor; reorder both
     * together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // boolean properties
        out.writeByte(nativeShouldExtractAddress(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldExtractLastName(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte)1 : 0);

        // primitive types properties
        out.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        
    }

    /**
     * Method used to create Australian Licence back side settings object from parcel
     */
    public static final Parcelable.Creator<AustralianDLBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustralianDLBackSideRecognizerSettings>() {

        /**
         * Instantiate and deserialize from the given parcel.
         * @param source The parcel to read data from
         * @return the newly created settings instance
         */
        @Override
        public AustralianDLBackSideRecognizerSettings createFromParcel(Parcel source) {
            return new AustralianDLBackSideRecognizerSettings(source);
        }

        /**
         * Make an array of this Parcelable class.
         * @param size How many elements should be in the array
         * @return the newly created array
         */
        @Override
        public AustralianDLBackSideRecognizerSettings[] newArray(int size) {
            return new AustralianDLBackSideRecognizerSettings[size];
        }
    };
    
    private native static long nativeConstruct();
    private native static long nativeClone(long nativeContext);
    private native static void nativeSetExtractDateOfExpiry(long nativeContext, boolean extract);
    private native static boolean nativeShouldExtractDateOfExpiry(long nativeContext);
    private native static void nativeSetExtractAddress(long nativeContext, boolean extract);
    private native static boolean nativeShouldExtractAddress(long nativeContext);
    private native static void nativeSetExtractLastName(long nativeContext, boolean extract);
    private native static boolean nativeShouldExtractLastName(long nativeContext);
    private native static void nativeSetDisplayFullDocumentImage(long nativeContext, boolean show);
    private native static boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private native static void nativeSetFullDocumentDPI(long nativeContext, int dpi);
    private native static int nativeGetFullDocumentDPI(long nativeContext);
}
