/*
 * Keeps combined-recognizer options in a native object referenced by mNativeContext. Each setter
 * and getter passes that handle to a static native function, so no option is cached on the Java
 * side. There are eight boolean options: returning and encoding the face, signature and full
 * document images, signing the result, and glare detection. Parcelling writes one byte per option,
 * and the parcel constructor replays them in the same order onto a freshly constructed native
 * object, so the two lists must always change together.
 */
package com.microblink.recognizers.blinkid.serbia.combined;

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
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

/**
 * Settings for combined serbian ID recognizer.
 */
public class SerbianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements FaceImageOptions,
        FullDocumentImageOptions, SignatureImageOptions, EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, DigitalSignatureOptions,
        GlareDetectorOptions {

    /**
     * Construct new settings object.
     */
    public SerbianIDCombinedRecognizerSettings() {
        // Allocates a new native settings object; its initial option values come from the native
        // side.
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps a given handle without constructing anything; clone uses this to wrap the handle that
     * nativeClone returns.
     */
    public SerbianIDCombinedRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    @Override
    public SerbianIDCombinedRecognizerSettings clone() {
        // The copy receives the handle returned by nativeClone instead of sharing this object's
        // mNativeContext.
        return new SerbianIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * The return flag and the encode flag for each image are separate native settings, and setting
     * one here does not touch the other.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignatureImage(mNativeContext, returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(mNativeContext);
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(mNativeContext, encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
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
     * Result signing is stored in the native SignData flag, which is also the seventh byte in the
     * parcel layout.
     */
    @Override
    public void setSignResult(boolean shouldSign) { nativeSetSignData(mNativeContext, shouldSign); }

    @Override
    public boolean shouldSignResult() { return nativeShouldSignData(mNativeContext); }

    /**
     * Reads eight bytes in a fixed order: face, signature and full-document return flags, then the
     * three encode flags, then signing, then glare, where only the value 1 counts as true. For
     * example, bytes 1,0,1,0,0,0,1,0 enable the face image, the full document image and signing,
     * and leave every other option off.
     */
    private SerbianIDCombinedRecognizerSettings(Parcel parcel) {
        mNativeContext = nativeConstruct();
        nativeSetReturnFaceImage(mNativeContext, parcel.readByte() == 1);
        nativeSetReturnSignatureImage(mNativeContext, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeSignatureImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetSignData(mNativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, parcel.readByte() == 1);
    }

    // Parcelable methods below.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each option is written as 1 or 0, and this sequence must stay identical to the reads in
        // the parcel constructor, or a restored object would apply flags to the wrong options.
        dest.writeByte((byte) (nativeShouldReturnFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnSignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeSignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldSignData(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }

    // native methods
    private static native long nativeConstruct();
    /**
     * Each bridge function from here down takes the settings handle as its first argument and
     * reads or writes one option on that native object.
     */
    private static native long nativeClone(long nativeContext);
    private static native void nativeSetReturnFaceImage(long nativeContext, boolean faceImage);
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);
    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean signatureImage);
    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean fullDocumentImage);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean useQuotedPrintable);
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);
    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean useQuotedPrintable);
    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean useQuotedPrintable);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
    private static native void nativeSetSignData(long nativeContext, boolean shouldSign);
    private static native boolean nativeShouldSignData(long nativeContext);
    // Parcelable methods below.
    public static final Parcelable.Creator<SerbianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SerbianIDCombinedRecognizerSettings>() {
        @Override
        public SerbianIDCombinedRecognizerSettings createFromParcel(Parcel source) {
            return new SerbianIDCombinedRecognizerSettings(source);
        }

        @Override
        public SerbianIDCombinedRecognizerSettings[] newArray(int size) {
            return new SerbianIDCombinedRecognizerSettings[size];
        }
    };
}
