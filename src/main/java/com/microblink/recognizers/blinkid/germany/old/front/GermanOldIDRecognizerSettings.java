package com.microblink.recognizers.blinkid.germany.old.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageExtensionOptions;
import com.microblink.entities.settings.image.ImageExtensionFactors;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for the German old ID recognizer.
 */
public class GermanOldIDRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions, FullDocumentImageExtensionOptions {

    /** Constructs new settings object with default settings */
    public GermanOldIDRecognizerSettings() {
        super();
        // Allocates a fresh native settings object with its default values; every setter and
        // getter below acts on this handle.
        this.mNativeContext = nativeConstruct();
    }

    /** Used internally to provide cloning functionality */
    public GermanOldIDRecognizerSettings(long nativeContext) {
        // Takes over an existing native handle as is; clone() passes it a freshly cloned handle.
        super();
        this.mNativeContext = nativeContext;
    }

    /** Clones this settings object */
    @Override
    public GermanOldIDRecognizerSettings clone() {
        // Clones the native settings, so changes to the copy do not reach this object.
        return new GermanOldIDRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Set whether place of birth should be extracted from OCR result or not.
     * @param extractPlaceOfBirth if true, place of birth will be extracted
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(mNativeContext, extractPlaceOfBirth);
    }

    /**
     * @return true if place of birth will be extracted from OCR result, false otherwise
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    /**
     * Defines whether face image from the document will be extracted and returned or not.
     * @param returnFaceImage if true face image will be extracted, otherwise it will not be extracted
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    /**
     * Defines whether signature image from the document will be extracted and returned or not.
     * @param returnSignatureImage if true signature image will be extracted, otherwise it will not be extracted
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetDisplaySignatureImage(mNativeContext, returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    /**
     * Defines whether full document image will be returned.
     * @param returnFullDocumentImage if true full document image will be extracted, otherwise it will not be extracted
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * Defines whether glare (i.e. reflection) artifact on the document will be detected (true) or not
     * (false).
     * @param detectGlare if true glare will be detected, otherwise it won't
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * Sets the document image extension factors.
     *
     * @see ImageExtensionFactors
     *
     * @param factors new image extension factors
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are serialized to a float array for native code; a null argument throws
        // before any native call is made.
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new object from the native array each time, so changing the returned value does
        // not alter these settings until it is passed to the setter.
        return ImageExtensionFactors.createFromArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    /**************************************
                    Parcelable
    ***************************************/

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order (face, signature, full document, glare, place of birth, then factors)
        // must match the read order in the Parcel constructor exactly; a change to one side
        // without the other shifts every later field.
        parcel.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplaySignatureImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractPlaceOfBirth(mNativeContext) ? 1 : 0));
        // The factor array comes from native code; the reader expects exactly four floats.
        parcel.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    private GermanOldIDRecognizerSettings(Parcel in) {
        // Builds a new native object with defaults, then overwrites each option in the same order
        // writeToParcel wrote them.
        mNativeContext = nativeConstruct();
        // A byte counts as true only when it equals 1; any other value reads as false.
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        // Four floats is the length read back. If the parcel holds an array of another length,
        // Parcel.readFloatArray throws instead of filling this buffer.
        float[] factors = new float[4];
        in.readFloatArray(factors);
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors);
    }

    private static native long nativeConstruct();
    private static native long nativeClone(long mNativeContext);
    private static native void nativeSetFullDocumentImageExtensionFactors(long mNativeContext, float[] factors);
    private static native float[] nativeGetFullDocumentImageExtensionFactors(long mNativeContext);
    private static native void nativeSetDisplayFaceImage(long mNativeContext, boolean displayFaceImage);
    private static native boolean nativeShouldDisplayFaceImage(long mNativeContext);
    private static native void nativeSetDisplaySignatureImage(long mNativeContext, boolean displaySignatureImage);
    private static native boolean nativeShouldDisplaySignatureImage(long mNativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long mNativeContext, boolean displayFullDocumentImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long mNativeContext);
    private static native void nativeSetDetectGlare(long mNativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long mNativeContext);
    private static native void nativeSetExtractPlaceOfBirth(long mNativeContext, boolean extractPlaceOfBirth);
    private static native boolean nativeShouldExtractPlaceOfBirth(long mNativeContext);

    public static final Parcelable.Creator<GermanOldIDRecognizerSettings> CREATOR = new Parcelable.Creator<GermanOldIDRecognizerSettings>() {
        @Override
        public GermanOldIDRecognizerSettings createFromParcel(Parcel parcel) {
            return new GermanOldIDRecognizerSettings(parcel);
        }

        @Override
        public GermanOldIDRecognizerSettings[] newArray(int i) {
            return new GermanOldIDRecognizerSettings[i];
        }
    };
}
