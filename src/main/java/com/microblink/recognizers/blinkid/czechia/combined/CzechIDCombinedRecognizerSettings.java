package com.microblink.recognizers.blinkid.czechia.combined;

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
 * Settings for the {@link CzechIDCombinedRecognizer}.
 */
public class CzechIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    /** Constructs new instance of {@link CzechIDCombinedRecognizerSettings} with
     * default settings set.
     */
    public CzechIDCombinedRecognizerSettings() {
        super();
        // The native object must exist before any setter runs, because every option is stored in
        // it rather than in Java fields.
        mNativeContext = nativeConstruct();
    }

    /**
     * Creates new instance of {@link CzechIDCombinedRecognizerSettings} from given native
     * context pointer.
     *
     * @param nativeContext non-zero value of pointer to native object
     */
    public CzechIDCombinedRecognizerSettings(long nativeContext) {
        // Wraps an existing native object instead of constructing one, so the caller must pass a
        // pointer that is already valid; clone relies on this to adopt the copy made by
        // nativeClone.
        mNativeContext = nativeContext;
    }

    @Override
    public CzechIDCombinedRecognizerSettings clone() {
        // The copy is made on the native side, so the clone gets its own native object and later
        // setters on either instance do not affect the other.
        return new CzechIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Set this to <code>true</code> if you want face image of the document owner
     * to be returned in {@link CzechIDCombinedRecognitionResult#getFaceImage()}.
     *
     * @param returnFaceImage new value of return face image option
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Each setter forwards straight to the native object at mNativeContext; nothing is cached
        // in Java, so getters always reflect the native state.
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }

    /**
     * Returns <code>true</code> if returning document face image is enabled.
     *
     * @return true if returning document face image is enabled, false otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    /**
     * Set this to <code>true</code> if you want encoded face image
     * of the document owner to be returned in
     * {@link CzechIDCombinedRecognitionResult#getEncodedFaceImage()}.
     *
     * @param encodeFaceImage new value of encode face image option
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    /**
     * Returns <code>true</code> if encoding document face image is enabled.
     *
     * @return true if encoding document face image is enabled, false otherwise
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    /**
     * Set this to <code>true</code> if you want signature image of the document owner
     * to be returned in {@link CzechIDCombinedRecognitionResult#getSignatureImage()}.
     *
     * @param returnSignatureImage new value of return signature image option.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignatureImage(mNativeContext, returnSignatureImage);
    }

    /**
     * Returns <code>true</code> if returning document signature image is enabled.
     *
     * @return true if returning document signature image is enabled, false otherwise
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(mNativeContext);
    }

    /**
     * Set this to <code>true</code> if you want encoded signature image
     * of the document owner to be returned in
     * {@link CzechIDCombinedRecognitionResult#getEncodedSignatureImage()}.
     *
     * @param encodeSignatureImage new value of encode signature image option
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(mNativeContext, encodeSignatureImage);
    }

    /**
     * Returns <code>true</code> if encoding document signature image is enabled.
     *
     * @return true if encoding document signature image is enabled, false otherwise
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }

    /**
     * Set this to <code>true</code> if you want image of the entire document
     * to be returned in {@link CzechIDCombinedRecognitionResult#getFullDocumentFrontImage()} and
     * {@link CzechIDCombinedRecognitionResult#getFullDocumentBackImage()}.
     *
     * @param returnFullDocumentImage new value of return full document image option
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    /**
     * Returns <code>true</code> if returning full document image is enabled.
     *
     * @return true if returning full document image is enabled, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    /**
     * Set this to <code>true</code> if you want encoded image of the entire
     * document to be returned in
     * {@link CzechIDCombinedRecognitionResult#getEncodedFrontFullDocumentImage()} and
     * {@link CzechIDCombinedRecognitionResult#getEncodedBackFullDocumentImage()}.
     *
     * @param encodeFullDocumentImage new value of encode full document image option
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    /**
     * Returns <code>true</code> if encoding full document image is enabled.
     *
     * @return true if encoding full document image is enabled, false otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is kept as a native option and is included in parceling like the image
        // options.
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    @Override
    public void setSignResult(boolean signResult) {
        // Signing the result is stored under the native sign-data option, so shouldSignResult
        // reads back the same flag.
        nativeSetSignData(mNativeContext, signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    private CzechIDCombinedRecognizerSettings(Parcel in) {
        super();
        // A fresh native object is created with defaults and then overwritten from the parcel, so
        // only the eight flags below survive parceling; any other native setting reverts to its
        // default.
        mNativeContext = nativeConstruct();

        // Fields are read back in exactly the order writeToParcel writes them, one byte per flag;
        // any change to either method must be mirrored in the other or every later flag will be
        // restored into the wrong option.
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
     * Writes the eight option flags as single bytes, 1 for true and 0 for false, in a fixed order
     * that the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldReturnFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnSignatureImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeSignatureImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldSignData(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds settings through the private Parcel constructor, which allocates a new native
     * object rather than sharing the sender's.
     */
    public static final Parcelable.Creator<CzechIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDCombinedRecognizerSettings>() {
        @Override
        public CzechIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new CzechIDCombinedRecognizerSettings(in);
        }

        @Override
        public CzechIDCombinedRecognizerSettings[] newArray(int size) {
            return new CzechIDCombinedRecognizerSettings[size];
        }
    };

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);
    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean returnSignatureImage);
    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);
    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSignatureImage);
    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
    private static native void nativeSetSignData(long nativeContext, boolean signResult);
    private static native boolean nativeShouldSignData(long nativeContext);

    /**
     * Returns the pointer to a newly allocated native settings object with default options.
     */
    private static native long nativeConstruct();
    /**
     * Returns the pointer to a new native object copied from the one at the given pointer.
     */
    private static native long nativeClone(long nativeContext);
}
