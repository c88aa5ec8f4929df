/*
 * Holds back-side recognizer options in a native object addressed by mNativeContext. Each getter
 * and setter passes that handle to a static native function, so no option is kept in a Java field.
 * Instances are built in one of four ways: a fresh native construction, an existing handle, clone,
 * or a parcel. Parcelling writes two flag bytes, the full-document image flag first and the glare
 * flag second, and the parcel constructor must read them back in that same order into a newly
 * constructed native object.
 */
package com.microblink.recognizers.blinkid.serbia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for Serbian ID back side recognizer.
 */
public class SerbianIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions,
        GlareDetectorOptions {

    /**
     * Construct new settings object.
     */
    public SerbianIDBackSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native handle without constructing anything; clone relies on this to wrap
     * the handle that nativeClone returns.
     */
    public SerbianIDBackSideRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    @Override
    public SerbianIDBackSideRecognizerSettings clone() {
        // The copy gets whatever handle nativeClone returns instead of sharing this object's
        // mNativeContext.
        return new SerbianIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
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

    /**
     * Starts from a fresh native object and applies the two flags, where only the byte value 1
     * means true; for example, bytes 1 then 0 enable the full document image and disable glare
     * detection.
     */
    private SerbianIDBackSideRecognizerSettings(Parcel parcel) {
        mNativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, parcel.readByte() == 1);
    }

    // Parcelable methods below.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The byte order here must match the reads in the parcel constructor, full document image
        // first and glare second, or the flags are restored onto the wrong options.
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }
    // native methods
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
    // Parcelable methods below.
    public static final Parcelable.Creator<SerbianIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SerbianIDBackSideRecognizerSettings>() {
        @Override
        public SerbianIDBackSideRecognizerSettings createFromParcel(Parcel source) {
            return new SerbianIDBackSideRecognizerSettings(source);
        }

        @Override
        public SerbianIDBackSideRecognizerSettings[] newArray(int size) {
            return new SerbianIDBackSideRecognizerSettings[size];
        }
    };
}
