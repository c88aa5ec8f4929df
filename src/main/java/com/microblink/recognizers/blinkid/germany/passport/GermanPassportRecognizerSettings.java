package com.microblink.recognizers.blinkid.germany.passport;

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
 * Settings object for the German passport recognizer.
 */
public class GermanPassportRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions, FullDocumentImageExtensionOptions {

    /** Constructs new settings object with default settings */
    public GermanPassportRecognizerSettings() {
        super();
        // Allocates fresh native settings with defaults; all accessors read and write through this
        // handle.
        this.mNativeContext = nativeConstruct();
    }

    /** Used internally to provide cloning functionality */
    public GermanPassportRecognizerSettings(long nativeContext) {
        // Takes ownership of an existing native handle; clone() supplies a freshly cloned one.
        super();
        this.mNativeContext = nativeContext;
    }

    /** Clones this settings object */
    @Override
    public GermanPassportRecognizerSettings clone() {
        // Native-level clone, so the copy's settings are independent of this object's.
        return new GermanPassportRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Set whether surname should be extracted from OCR result or not.
     * @param extractSurname if true, surname will be extracted
     */
    public void setExtractSurname(boolean extractSurname) {
        nativeSetExtractSurname(mNativeContext, extractSurname);
    }

    /**
     * @return true if surname will be extracted from OCR result, false otherwise
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(mNativeContext);
    }

    /**
     * Set whether name should be extracted from OCR result or not.
     * @param extractName if true, name will be extracted, otherwise it will not
     */
    public void setExtractName(boolean extractName) {
        nativeSetExtractName(mNativeContext, extractName);
    }

    /**
     * @return true if name will be extracted from OCR result, false otherwise
     */
    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }

    /**
     * Set whether nationality should be extracted from OCR result or not.
     * @param extractNationality if true, nationality will be extracted, otherwise it will not
     */
    public void setExtractNationality(boolean extractNationality) {
        nativeSetExtractNationality(mNativeContext, extractNationality);
    }

    /**
     * @return true if nationality will be extracted from OCR result, false otherwise
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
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
     * Set whether date of issue should be extracted from OCR result or not.
     * @param extractDateOfIssue if true, date of issue will be extracted
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(mNativeContext, extractDateOfIssue);
    }

    /**
     * @return true if date of issue will be extracted from OCR result, false otherwise
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    /**
     * Set whether authority should be extracted from OCR result or not.
     * @param extractAuthority if true, authority will be extracted
     */
    public void setExtractAuthority(boolean extractAuthority) {
        nativeSetExtractAuthority(mNativeContext, extractAuthority);
    }

    /**
     * @return true if authority will be extracted from OCR result, false otherwise
     */
    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(mNativeContext);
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
        // Serialized to a float array for native code; a null factors argument throws before the
        // native call.
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new object built from native values on each call; edits to it take effect only once
        // they are passed back through the setter.
        return ImageExtensionFactors.createFromArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    /**************************************
                    Parcelable
    ***************************************/

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order (six extraction flags, signature, face, full document, glare, then
        // factors) must stay in step with the Parcel constructor; reordering one side swaps
        // options on unparcel.
        parcel.writeByte((byte) (nativeShouldExtractSurname(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractName(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractNationality(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractPlaceOfBirth(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractDateOfIssue(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractAuthority(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplaySignatureImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        // The reader allocates exactly four floats for this array.
        parcel.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    private GermanPassportRecognizerSettings(Parcel in) {
        // Starts from native defaults and applies each parcelled value in the order it was
        // written.
        mNativeContext = nativeConstruct();
        // Only a byte equal to 1 reads as true.
        nativeSetExtractSurname(mNativeContext, in.readByte() == 1);
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        // The array must hold exactly four floats. With any other length, Parcel.readFloatArray
        // throws instead of filling the buffer.
        float[] factors = new float[4];
        in.readFloatArray(factors);
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors);
    }

    private static native long nativeConstruct();
    private static native long nativeClone(long mNativeContext);
    private static native void nativeSetExtractSurname(long mNativeContext, boolean extractSurname);
    private static native boolean nativeShouldExtractSurname(long mNativeContext);
    private static native void nativeSetExtractName(long mNativeContext, boolean extractName);
    private static native boolean nativeShouldExtractName(long mNativeContext);
    private static native void nativeSetExtractNationality(long mNativeContext, boolean extractNationality);
    private static native boolean nativeShouldExtractNationality(long mNativeContext);
    private static native void nativeSetExtractPlaceOfBirth(long mNativeContext, boolean extractPlaceOfBirth);
    private static native boolean nativeShouldExtractPlaceOfBirth(long mNativeContext);
    private static native void nativeSetExtractDateOfIssue(long mNativeContext, boolean extractDateOfIssue);
    private static native boolean nativeShouldExtractDateOfIssue(long mNativeContext);
    private static native void nativeSetExtractAuthority(long mNativeContext, boolean extractAuthority);
    private static native boolean nativeShouldExtractAuthority(long mNativeContext);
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

    public static final Parcelable.Creator<GermanPassportRecognizerSettings> CREATOR = new Parcelable.Creator<GermanPassportRecognizerSettings>() {
        @Override
        public GermanPassportRecognizerSettings createFromParcel(Parcel parcel) {
            return new GermanPassportRecognizerSettings(parcel);
        }

        @Override
        public GermanPassportRecognizerSettings[] newArray(int i) {
            return new GermanPassportRecognizerSettings[i];
        }
    };
}
