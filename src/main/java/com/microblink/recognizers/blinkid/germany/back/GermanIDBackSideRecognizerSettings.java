/*
 * Holds the German ID back-side recognizer's options inside a native C++ settings object whose
 * handle lives in mNativeContext, so every getter and setter is a thin call into a static native
 * method that takes that handle. The native object is allocated by the no-argument constructor or
 * the parcel constructor, copied through clone, or adopted from an existing handle. Parceling
 * writes the native values in a fixed sequence, and the parcel constructor builds a new native
 * object and replays them in that same sequence.
 */
package com.microblink.recognizers.blinkid.germany.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageExtensionOptions;
import com.microblink.entities.settings.image.ImageExtensionFactors;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object containing all settings for the German ID Back Side recognizer.
 */
public class GermanIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions, FullDocumentImageExtensionOptions {

    /**
     * Allocates a fresh native settings object, so its starting values are whatever the native
     * side sets by default; all later calls go through the returned handle.
     */
    public GermanIDBackSideRecognizerSettings() {
        super();
        mNativeContext = nativeConstruct();
    }

    @Override
    public GermanIDBackSideRecognizerSettings clone() {
        // Wraps the handle that nativeClone returns for this object's native settings, using the
        // constructor that adopts an existing handle instead of allocating one.
        return new GermanIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Constructs GermanIDBackSideRecognizerSettings object from native GermanIDBackSideRecognizerSettings C++ object.
     *
     * @param nativeContext pointer to native GermanIDBackSideRecognizerSettings C++ object.
     */
    public GermanIDBackSideRecognizerSettings(long nativeContext) {
        // Adopts the given handle without allocating anything; every method below passes it to
        // native code, so it must point at a live settings object of this recognizer's type.
        mNativeContext = nativeContext;
    }

    /**
     * Each of the five extraction flags (eye colour, height, date of issue, authority, address) is
     * kept in the native object, not in a Java field; writeToParcel and the parcel constructor
     * carry all five, so a new flag has to be added to both at the same position.
     */
    public void setExtractEyeColour(boolean eyeColour) {
        nativeSetExtractEyeColour(mNativeContext, eyeColour);
    }

    public boolean shouldExtractEyeColour() {
        return nativeShouldExtractEyeColour(mNativeContext);
    }

    public void setExtractHeight(boolean height) {
        nativeSetExtractHeight(mNativeContext, height);
    }

    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(mNativeContext);
    }

    public void setExtractDateOfIssue(boolean dateOfIssue) {
        nativeSetExtractDateOfIssue(mNativeContext, dateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    public void setExtractAuthority(boolean authority) {
        nativeSetExtractAuthority(mNativeContext, authority);
    }

    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(mNativeContext);
    }

    public void setExtractAddress(boolean address) {
        nativeSetExtractAddress(mNativeContext, address);
    }

    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Maps the return-image option onto the native display-image setter, and the getter below
        // reads it back through the matching native call.
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is likewise kept in the native object and is the second value written to
        // a parcel.
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors travel as the float array produced by serializeToArray; a null argument
        // throws NullPointerException here before any native call.
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds an ImageExtensionFactors from the array read back from native code on each call.
        return ImageExtensionFactors.createFromArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    private static native boolean nativeShouldExtractEyeColour(long nativeContext);
    private static native void nativeSetExtractEyeColour(long nativeContext, boolean eyeColour);

    private static native boolean nativeShouldExtractHeight(long nativeContext);
    private static native void nativeSetExtractHeight(long nativeContext, boolean height);

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);
    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean dateOfIssue);

    private static native boolean nativeShouldExtractAuthority(long nativeContext);
    private static native void nativeSetExtractAuthority(long nativeContext, boolean authority);

    private static native boolean nativeShouldExtractAddress(long nativeContext);
    private static native void nativeSetExtractAddress(long nativeContext, boolean address);

    // native methods
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
    private static native void nativeSetFullDocumentImageExtensionFactors(long nativeContext, float[] serializedExtensionFactors);
    private static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeContext);

    /**
     * Factory product of Android
     */
    public static final Parcelable.Creator<GermanIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<GermanIDBackSideRecognizerSettings>() {
        @Override
        public GermanIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new GermanIDBackSideRecognizerSettings(in);
        }

        @Override
        public GermanIDBackSideRecognizerSettings[] newArray(int size) {
            return new GermanIDBackSideRecognizerSettings[size];
        }
    };

    /**
     * Flatten this object in to a Parcel
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is display image, glare, extension factors, then address, authority, eye
        // colour, date of issue and height; it must match the read order in the parcel constructor
        // exactly, because the parcel carries no field names. Each boolean takes one byte, 1 for
        // true and 0 for false.
        out.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte)1 : (byte)0);
        out.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte)1 : (byte)0);
        // writeFloatArray stores the array length ahead of the elements.
        out.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
        out.writeByte(nativeShouldExtractAddress(mNativeContext) ? (byte)1 : (byte)0);
        out.writeByte(nativeShouldExtractAuthority(mNativeContext) ? (byte)1 : (byte)0);
        out.writeByte(nativeShouldExtractEyeColour(mNativeContext) ? (byte)1 : (byte)0);
        out.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte)1 : (byte)0);
        out.writeByte(nativeShouldExtractHeight(mNativeContext) ? (byte)1 : (byte)0);
    }

    /**
     * Private constructor used to reconstruct the object from a parcel.
     */
    private GermanIDBackSideRecognizerSettings(Parcel in) {
        // A new native object is created because only the values, not the handle, were written to
        // the parcel.
        mNativeContext = nativeConstruct();
        // Any byte other than 1 reads back as false.
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        // readFloatArray fills this preallocated array and throws if the stored length differs, so
        // the parcel must hold exactly four factors.
        float[] factors = new float[4];
        in.readFloatArray(factors);
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors);
        nativeSetExtractAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(mNativeContext, in.readByte() == 1);
        nativeSetExtractEyeColour(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetExtractHeight(mNativeContext, in.readByte() == 1);
    }
}
