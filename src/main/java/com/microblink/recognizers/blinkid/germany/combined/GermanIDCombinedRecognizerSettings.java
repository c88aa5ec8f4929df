/*
 * Holds the configuration for a combined German ID recognizer as a handle to a native settings
 * object. Every getter and setter forwards straight to a static JNI call on that handle, so no
 * option value is kept on the Java side. The options cover returning and encoding face, signature
 * and full-document images, glare detection, result signing, full-document image extension factors
 * and address extraction. writeToParcel reads each option back from native state, and the private
 * Parcel constructor builds a fresh native object and replays the values in the same order.
 */
package com.microblink.recognizers.blinkid.germany.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageExtensionOptions;
import com.microblink.entities.settings.image.ImageExtensionFactors;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

public class GermanIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements
        DigitalSignatureOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions,
        FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions,
        FullDocumentImageExtensionOptions {

    /**
     * createFromParcel delegates to the private Parcel constructor, so that constructor and
     * writeToParcel must agree on the field order.
     */
    public static final Parcelable.Creator<GermanIDCombinedRecognizerSettings> CREATOR
            = new Parcelable.Creator<GermanIDCombinedRecognizerSettings>() {
        public GermanIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new GermanIDCombinedRecognizerSettings(in);
        }

        public GermanIDCombinedRecognizerSettings[] newArray(int size) {
            return new GermanIDCombinedRecognizerSettings[size];
        }
    };

    /**
     * Each native method is static and takes the handle as its first argument, so every instance
     * method below passes mNativeContext explicitly.
     */
    private static native long nativeClone(long instanceHandle);

    /**
     * Returns the handle of a newly allocated native settings object; the no-argument constructor,
     * and through it the Parcel constructor, start from this.
     */
    private static native long nativeConstruct();

    private static native void nativeSetReturnFaceImage(long instanceHandle, boolean value);

    private static native boolean nativeShouldReturnFaceImage(long instanceHandle);

    private static native void nativeSetEncodeFaceImage(long instanceHandle, boolean value);

    private static native boolean nativeShouldEncodeFaceImage(long instanceHandle);

    private static native void nativeSetReturnSignatureImage(long instanceHandle, boolean value);

    private static native boolean nativeShouldReturnSignatureImage(long instanceHandle);

    private static native void nativeSetEncodeSignatureImage(long instanceHandle, boolean value);

    private static native boolean nativeShouldEncodeSignatureImage(long instanceHandle);

    private static native void nativeSetReturnFullDocumentImage(long instanceHandle, boolean value);

    private static native boolean nativeShouldReturnFullDocumentImage(long instanceHandle);

    private static native void nativeSetEncodeFullDocumentImage(long instanceHandle, boolean value);

    private static native boolean nativeShouldEncodeFullDocumentImage(long instanceHandle);

    private static native void nativeSetDetectGlare(long instanceHandle, boolean value);

    private static native boolean nativeShouldDetectGlare(long instanceHandle);

    private static native void nativeSetSignData(long instanceHandle, boolean value);

    private static native boolean nativeShouldSignData(long instanceHandle);

    /**
     * Extension factors cross into native code as a plain float array rather than as an
     * ImageExtensionFactors object.
     */
    private static native void nativeSetFullDocumentImageExtensionFactors(long instanceHandle, float[] factors);

    private static native float[] nativeGetFullDocumentImageExtensionFactors(long instanceHandle);

    private static native void nativeSetExtractAddress(long instanceHandle, boolean value);

    private static native boolean nativeShouldExtractAddress(long instanceHandle);

    public GermanIDCombinedRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native handle without allocating one; clone uses this to adopt the handle
     * produced by nativeClone.
     */
    public GermanIDCombinedRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * The copy is built around whatever handle nativeClone returns for the current handle, rather
     * than around mNativeContext itself.
     */
    @Override
    public GermanIDCombinedRecognizerSettings clone() {
        return new GermanIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Address extraction belongs to this class alone, not to any implemented options interface,
     * and is the last value in the parcel layout.
     */
    public void setExtractAddress(boolean value) {
        nativeSetExtractAddress(mNativeContext, value);
    }

    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    /**
     * Face, signature and full-document images each have a separate return flag and encode flag,
     * each stored by its own native call.
     */
    @Override
    public void setReturnFaceImage(boolean value) {
        nativeSetReturnFaceImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    @Override
    public void setEncodeFaceImage(boolean value) {
        nativeSetEncodeFaceImage(mNativeContext, value);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean value) {
        nativeSetReturnSignatureImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(mNativeContext);
    }

    @Override
    public void setEncodeSignatureImage(boolean value) {
        nativeSetEncodeSignatureImage(mNativeContext, value);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean value) {
        nativeSetReturnFullDocumentImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean value) {
        nativeSetEncodeFullDocumentImage(mNativeContext, value);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    @Override
    public void setDetectGlare(boolean value) {
        nativeSetDetectGlare(mNativeContext, value);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * The public sign-result option is stored through the native sign-data setter, and
     * writeToParcel writes this flag as the seventh byte.
     */
    @Override
    public void setSignResult(boolean value) {
        nativeSetSignData(mNativeContext, value);
    }

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    /**
     * A null argument throws NullPointerException at serializeToArray, before any native call is
     * made.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors.serializeToArray());
    }

    /**
     * Builds a new ImageExtensionFactors from the array the native getter returns on each call.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    /**
     * this() first allocates a native object so the setters below have a handle to write to. Each
     * flag was written as 1 or 0 and reads as true only for exactly 1, so any other byte becomes
     * false. The reads must match writeToParcel byte for byte, because moving one of them shifts
     * every later value onto the wrong option.
     */
    private GermanIDCombinedRecognizerSettings(Parcel in) {
        this();
        nativeSetReturnFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnSignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeSignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetSignData(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        // Parcel.readFloatArray throws unless the written array length equals this buffer's four
        // entries, so the native getter must return exactly four factors when writing.
        float[] factors = new float[4];
        in.readFloatArray(factors);
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors);
        nativeSetExtractAddress(mNativeContext, in.readByte() == 1);
    }

    /**
     * Writes eight flag bytes (return face, signature, full document; encode face, signature, full
     * document; sign; glare), then the length-prefixed factors array, then the address flag.
     * Example: with only glare detection on, the first eight bytes are 0,0,0,0,0,0,0,1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldReturnFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnSignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeSignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldSignData(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        dest.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
        dest.writeByte((byte) (nativeShouldExtractAddress(mNativeContext) ? 1 : 0));
    }
}
