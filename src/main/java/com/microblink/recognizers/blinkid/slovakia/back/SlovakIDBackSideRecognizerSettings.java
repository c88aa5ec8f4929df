/*
 * Keeps a recognizer's option flags inside a native settings object reached through
 * mNativeContext: three field-extraction flags, full document image return and glare detection.
 * Each setter and getter is a direct call into static native code with that handle, and nothing is
 * cached in Java. Parcelling writes the five flags as bytes in a fixed order and sets them on a
 * newly constructed native object. clone wraps the handle that native cloning returns.
 */
package com.microblink.recognizers.blinkid.slovakia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

public class SlovakIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

    public SlovakIDBackSideRecognizerSettings() {
        // Creates a new native settings object, and every later flag call targets its handle.
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native settings context.
     * @param nativeContext nativeContext to wrap
     */
    public SlovakIDBackSideRecognizerSettings(long nativeContext) {
        // Stores the handle as it is, so this instance and its source address the same native
        // object.
        mNativeContext = nativeContext;
    }

    @Override
    public SlovakIDBackSideRecognizerSettings clone() {
        // Wraps the handle that nativeClone returns for the current context, leaving this
        // instance's own handle untouched.
        return new SlovakIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    public void setExtractSurnameAtBirth(boolean extractSurnameAtBirth) {
        nativeSetExtractSurnameAtBirth(mNativeContext, extractSurnameAtBirth);
    }

    public boolean shouldExtractSurnameAtBirth() {
        return nativeShouldExtractSurnameAtBirth(mNativeContext);
    }

    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(mNativeContext, extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    public void setExtractSpecialRemarks(boolean extractSpecialRemarks) {
        nativeSetExtractSpecialRemarks(mNativeContext, extractSpecialRemarks);
    }

    public boolean shouldExtractSpecialRemarks() {
        return nativeShouldExtractSpecialRemarks(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // The full document image option is stored through the native display calls, and both
        // methods here use that same pair.
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native long nativeConstruct();

    private static native long nativeClone(long csInstanceHandle);

    private static native void nativeSetExtractSurnameAtBirth(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractSurnameAtBirth(long nativeContext);

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    private static native void nativeSetExtractSpecialRemarks(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractSpecialRemarks(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long csInstanceHandle, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long csInstanceHandle);

    private static native void nativeSetDetectGlare(long csInstanceHandle, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long csInstanceHandle);


    /********** Parcelable implementation **********/

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // One byte per flag, 1 or 0, in the order surname at birth, place of birth, special
        // remarks, full document image, glare. The Parcel constructor must read them in this same
        // order. With only place of birth and glare on, the bytes are 0, 1, 0, 0, 1.
        out.writeByte(nativeShouldExtractSurnameAtBirth(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldExtractPlaceOfBirth(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldExtractSpecialRemarks(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte)1 : 0);
    }

    public static final Parcelable.Creator<SlovakIDBackSideRecognizerSettings> CREATOR  = new Parcelable.Creator<SlovakIDBackSideRecognizerSettings>() {

        @Override
        public SlovakIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new SlovakIDBackSideRecognizerSettings(in);
        }

        @Override
        public SlovakIDBackSideRecognizerSettings[] newArray(int size) {
            return new SlovakIDBackSideRecognizerSettings[size];
        }
    };

    private SlovakIDBackSideRecognizerSettings(Parcel in) {
        // No handle travels in the parcel, so a fresh native object is made and each flag is set
        // from its byte. A byte other than 1 reads as false.
        mNativeContext = nativeConstruct();

        nativeSetExtractSurnameAtBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractSpecialRemarks(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    /********** end of Parcelable implementation ********/
}
