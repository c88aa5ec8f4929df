/*
 * Keeps a recognizer's option flags inside a native settings object whose handle is
 * mNativeContext: two field-extraction flags, three image-return flags and glare detection. Every
 * setter and getter forwards straight to a static native call with that handle, so no flag is
 * cached on the Java side. Parcelling turns the six flags into six bytes in a fixed order and
 * applies them to a freshly constructed native object. clone wraps the handle that nativeClone
 * returns.
 */
package com.microblink.recognizers.blinkid.serbia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

public class SerbianIDFrontSideRecognizerSettings extends RecognizerSettings implements
        FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        GlareDetectorOptions {

    /**
     * Creates a new native settings object and keeps its handle; every later call works on that
     * object.
     */
    public SerbianIDFrontSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native settings context.
     * @param nativeContext nativeContext to wrap
     */
    public SerbianIDFrontSideRecognizerSettings(long nativeContext) {
        // Stores the handle as given, so this instance and whoever supplied the handle address the
        // same native object.
        mNativeContext = nativeContext;
    }

    @Override
    public SerbianIDFrontSideRecognizerSettings clone() {
        // Wraps the handle that nativeClone returns for the current context instead of sharing
        // this instance's handle.
        return new SerbianIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    public void setExtractIssuingDate(boolean extractIssuingDate) {
        nativeSetExtractIssuingDate(mNativeContext, extractIssuingDate);
    }

    public boolean shouldExtractIssuingDate() {
        return nativeShouldExtractIssuingDate(mNativeContext);
    }

    public void setExtractValidUntil(boolean extractValidUntil) {
        nativeSetExtractValidUntil(mNativeContext, extractValidUntil);
    }

    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(mNativeContext);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The interface methods named with Image map onto native calls named with Photo; each pair
        // reads and writes the same native flag.
        nativeSetReturnFacePhoto(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFacePhoto(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignaturePhoto(mNativeContext, returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignaturePhoto(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocImage) {
        nativeSetReturnFullDocumentPhoto(mNativeContext, returnFullDocImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentPhoto(mNativeContext);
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

    private static native void nativeSetExtractIssuingDate(long csInstanceHandle, boolean set);

    private static native boolean nativeShouldExtractIssuingDate(long csInstanceHandle);

    private static native void nativeSetExtractValidUntil(long csInstanceHandle, boolean set);

    private static native boolean nativeShouldExtractValidUntil(long csInstanceHandle);

    private static native void nativeSetReturnFacePhoto(long csInstanceHandle, boolean returnFacePhoto);

    private static native boolean nativeShouldReturnFacePhoto(long csInstanceHandle);

    private static native void nativeSetReturnSignaturePhoto(long csInstanceHandle, boolean returnSignaturePhoto);

    private static native boolean nativeShouldReturnSignaturePhoto(long csInstanceHandle);

    private static native void nativeSetReturnFullDocumentPhoto(long csInstanceHandle, boolean returnFullDocumentPhoto);

    private static native boolean nativeShouldReturnFullDocumentPhoto(long csInstanceHandle);

    private static native void nativeSetDetectGlare(long csInstanceHandle, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long csInstanceHandle);


    /********** Parcelable implementation **********/

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes one byte per flag, 1 for true and 0 for false, in this fixed order. The Parcel
        // constructor reads them back in the same order, so reordering or adding a flag here needs
        // the matching change there. With only the face image and glare detection on, the bytes
        // are 0, 0, 1, 0, 0, 1.
        out.writeByte(nativeShouldExtractIssuingDate(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldExtractValidUntil(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldReturnFacePhoto(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldReturnSignaturePhoto(mNativeContext) ? (byte)1 : 0);
        out.writeByte(nativeShouldReturnFullDocumentPhoto(mNativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
    }

    public static final Parcelable.Creator<SerbianIDFrontSideRecognizerSettings> CREATOR  = new Parcelable.Creator<SerbianIDFrontSideRecognizerSettings>() {

        @Override
        public SerbianIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new SerbianIDFrontSideRecognizerSettings(in);
        }

        @Override
        public SerbianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SerbianIDFrontSideRecognizerSettings[size];
        }
    };

    private SerbianIDFrontSideRecognizerSettings(Parcel in) {
        // No handle is written to the parcel, so a new native object is built and each flag is
        // then set from its byte.
        mNativeContext = nativeConstruct();

        // A flag comes back true only if its byte equals 1; any other byte value reads as false.
        nativeSetExtractIssuingDate(mNativeContext, in.readByte() == 1);
        nativeSetExtractValidUntil(mNativeContext, in.readByte() == 1);
        nativeSetReturnFacePhoto(mNativeContext, in.readByte() == 1);
        nativeSetReturnSignaturePhoto(mNativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentPhoto(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    /********** end of Parcelable implementation ********/
}
