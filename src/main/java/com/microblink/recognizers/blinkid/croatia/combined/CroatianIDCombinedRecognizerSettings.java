/*
 * Holds the options of a combined Croatian ID recognizer in a native settings object reached
 * through the inherited mNativeContext handle, so every setter and getter is a direct native call
 * and no option value is kept in a Java field. Eight boolean options cover returning and encoding
 * the face, signature and full document images, signing the result and glare detection. Parcel
 * support writes these eight flags as bytes and rebuilds a fresh native object from them, while
 * clone asks the native side for a copy of the whole object.
 */
package com.microblink.recognizers.blinkid.croatia.combined;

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

public class CroatianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {
    /**
     * Creates a native settings object with its default options and returns its handle; both the
     * public no-argument constructor and the parcel constructor rely on it.
     */
    private static native long nativeConstruct();

    /**
     * Returns the handle of a native copy made from the given handle; clone wraps that handle in a
     * new Java object.
     */
    private static native long nativeClone(long nativeContext);

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeDocumentFaceImage);

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean returnSignatureImage);

    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSignatureImage);

    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    private static native void nativeSetSignData(long nativeContext, boolean signData);

    private static native boolean nativeShouldSignData(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * The native object is created after super() returns, so mNativeContext holds a usable handle
     * before any setter or getter can be called.
     */
    public CroatianIDCombinedRecognizerSettings() {
        super();
        this.mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native handle without allocating a new one; clone uses this to adopt the
     * handle returned by nativeClone. The handle has to be valid, since every accessor passes it
     * straight to native code.
     */
    public CroatianIDCombinedRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * Copies at the native level instead of field by field, because all option values live in
     * native memory; the returned object wraps the copied handle, not the original one.
     */
    @Override
    public CroatianIDCombinedRecognizerSettings clone() {
        return new CroatianIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    @Override
    public void setEncodeFaceImage(boolean encodeDocumentFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeDocumentFaceImage);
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

    /**
     * The Java methods speak of signing the result while the native calls speak of sign data; both
     * name the same single flag, which the parcel code writes seventh.
     */
    @Override
    public void setSignResult(boolean signData) {
        nativeSetSignData(mNativeContext, signData);
    }

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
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

    public static final Parcelable.Creator<CroatianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<CroatianIDCombinedRecognizerSettings>() {
        // Android calls this to rebuild settings from a Parcel; it hands the Parcel to the private
        // constructor, which reads the flags back.
        @Override
        public CroatianIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new CroatianIDCombinedRecognizerSettings(in);
        }

        @Override
        public CroatianIDCombinedRecognizerSettings[] newArray(int size) {
            return new CroatianIDCombinedRecognizerSettings[size];
        }
    };

    /**
     * Reads eight flag bytes in exactly the order writeToParcel writes them: return face,
     * signature and full document image, then the three encode flags, then sign data and glare
     * detection. Reordering either side shifts every later flag into the wrong option. A byte
     * counts as true only when it equals 1, so 0 or any other value becomes false.
     */
    private CroatianIDCombinedRecognizerSettings(Parcel in) {
        super();
        // A new native object is made because the parcel carries only the flag bytes and no native
        // handle.
        mNativeContext = nativeConstruct();
        nativeSetReturnFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnSignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeSignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetSignData(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    /**
     * Serializes only the eight flags, each read from native code and written as one byte, 1 for
     * true and 0 for false; with only face return on, the bytes are 1,0,0,0,0,0,0,0.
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
    }

}
