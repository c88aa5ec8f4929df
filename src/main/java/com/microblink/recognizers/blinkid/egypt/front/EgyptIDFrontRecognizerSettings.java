/*
 * Holds the Egypt ID front recognizer's options in a native object whose handle is mNativeContext;
 * every getter and setter forwards to a static native method with that handle. Parceling turns
 * four flags into bytes, and the Parcel constructor builds a fresh native object and replays them
 * in the same order. clone instead wraps the handle that nativeClone returns for the current one.
 */
package com.microblink.recognizers.blinkid.egypt.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

public class EgyptIDFrontRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    public EgyptIDFrontRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    @Override
    public EgyptIDFrontRecognizerSettings clone() {
        // Wraps the handle returned by nativeClone in a new settings object through the long
        // constructor, rather than copying any fields in Java.
        return new EgyptIDFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Takes the handle as given without calling nativeConstruct, so the caller must pass a live
     * native context, such as one returned by nativeClone.
     */
    public EgyptIDFrontRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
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
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    public boolean shouldExtractNationalNumber() {
        return nativeShouldExtractNationalNumber(mNativeContext);
    }

    public void setExtractNationalNumber(boolean extractNationalNumber) {
        nativeSetExtractNationalNumber(mNativeContext, extractNationalNumber);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This byte order is the parcel format: full document, face, glare, national number. The
        // Parcel constructor reads in exactly this order, so adding or reordering a flag means
        // changing both places.
        dest.writeByte((byte)(nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractNationalNumber(mNativeContext) ? 1 : 0));
    }

    private EgyptIDFrontRecognizerSettings(Parcel in) {
        // A new native object is created first because the setters below need a handle to write
        // into.
        mNativeContext = nativeConstruct();
        // Each flag is true only if its byte is exactly 1. writeToParcel writes only 1 or 0, so,
        // for example, a 0 written for a disabled glare check turns glare detection off again.
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationalNumber(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<EgyptIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<EgyptIDFrontRecognizerSettings>() {
        public final EgyptIDFrontRecognizerSettings createFromParcel(Parcel in) {
            return new EgyptIDFrontRecognizerSettings(in);
        }

        public final EgyptIDFrontRecognizerSettings[] newArray(int size) {
            return new EgyptIDFrontRecognizerSettings[size];
        }
    };

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);
    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean docFullImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native long nativeConstruct();
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
    private static native long nativeClone(long nativeContext);
    private static native boolean nativeShouldExtractNationalNumber(long nativeContext);
    private static native void nativeSetExtractNationalNumber(long nativeContext, boolean detectGlare);
}
