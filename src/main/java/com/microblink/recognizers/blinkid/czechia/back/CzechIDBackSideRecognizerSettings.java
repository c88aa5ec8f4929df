/*
 * Holds the options for reading the back side of a Czech ID in a native settings object reached
 * through the inherited mNativeContext handle; setters and getters forward straight to native
 * calls and no value is cached in Java. Five flags are kept: extraction of the permanent stay,
 * personal number and authority fields, returning the full document image, and glare detection.
 * Parcel support copies these five flags as bytes into a freshly constructed native object, and
 * clone duplicates the native object.
 */
package com.microblink.recognizers.blinkid.czechia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

public class CzechIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

    private static native long nativeConstruct();

    private static native long nativeClone(long nativeContext);


    private static native void nativeSetExtractPermanentStay(long nativeContext, boolean extractPermanentStay);

    private static native boolean nativeShouldExtractPermanentStay(long nativeContext);

    private static native void nativeSetExtractPersonalNumber(long nativeContext, boolean extractPersonalNumber);

    private static native boolean nativeShouldExtractPersonalNumber(long nativeContext);

    private static native void nativeSetExtractAuthority(long nativeContext, boolean extractAuthority);

    private static native boolean nativeShouldExtractAuthority(long nativeContext);

    /**
     * The native layer calls this option display full document image; the FullDocumentImageOptions
     * methods setReturnFullDocumentImage and shouldReturnFullDocumentImage map onto this pair.
     */
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);


    /**
     * The native object is created after super() returns, so every later accessor has a handle to
     * pass on.
     */
    public CzechIDBackSideRecognizerSettings() {
        super();
        this.mNativeContext = nativeConstruct();
    }

    /**
     * Adopts an existing native handle without allocating; clone passes the handle from
     * nativeClone here.
     */
    public CzechIDBackSideRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * The copy happens in native code, so the clone wraps a separate handle instead of sharing
     * mNativeContext with this object.
     */
    @Override
    public CzechIDBackSideRecognizerSettings clone() {
        return new CzechIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Belongs to no implemented interface, so callers need this concrete type to reach the three
     * extract options.
     */
    public void setExtractPermanentStay(boolean extractPermanentStay) {
        nativeSetExtractPermanentStay(mNativeContext, extractPermanentStay);
    }

    public boolean shouldExtractPermanentStay() {
        return nativeShouldExtractPermanentStay(mNativeContext);
    }

    public void setExtractPersonalNumber(boolean extractPersonalNumber) {
        nativeSetExtractPersonalNumber(mNativeContext, extractPersonalNumber);
    }

    public boolean shouldExtractPersonalNumber() {
        return nativeShouldExtractPersonalNumber(mNativeContext);
    }

    public void setExtractAuthority(boolean extractAuthority) {
        nativeSetExtractAuthority(mNativeContext, extractAuthority);
    }

    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(mNativeContext);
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

    /* Parcelable implementation */

    public static final Parcelable.Creator<CzechIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDBackSideRecognizerSettings>() {
        @Override
        public CzechIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new CzechIDBackSideRecognizerSettings(in);
        }

        @Override
        public CzechIDBackSideRecognizerSettings[] newArray(int size) {
            return new CzechIDBackSideRecognizerSettings[size];
        }
    };

    /**
     * Reads five flag bytes in the same order writeToParcel writes them: full document image,
     * glare, authority, permanent stay, personal number. That order differs from the order of the
     * setters, so a new flag must sit at the same position on both sides. Only a byte equal to 1
     * gives true.
     */
    private CzechIDBackSideRecognizerSettings(Parcel in) {
        super();
        mNativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(mNativeContext, in.readByte() == 1);
        nativeSetExtractPermanentStay(mNativeContext, in.readByte() == 1);
        nativeSetExtractPersonalNumber(mNativeContext, in.readByte() == 1);
    }

    /**
     * Writes each flag as 1 or 0; with only glare detection and authority on, the bytes are
     * 0,1,1,0,0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAuthority(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPermanentStay(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPersonalNumber(mNativeContext) ? 1 : 0));
    }

}
