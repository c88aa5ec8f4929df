package com.microblink.recognizers.blinkid.slovakia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object used to configure the recognizer
 */

public class SlovakIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {
    /**
     * Every option lives only in the native object addressed by mNativeContext. No Java field
     * mirrors it, so each getter and setter crosses into native code and the native object is the
     * single source of truth.
     */
    private static native long nativeClone(long nativeContext);
    private static native long nativeConstruct();
    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);
    private static native boolean nativeShouldExtractSex(long nativeContext);
    private static native void nativeSetExtractNationality(long nativeContext, boolean extractNationality);
    private static native boolean nativeShouldExtractNationality(long nativeContext);
    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);
    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);
    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);
    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);
    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);
    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);
    private static native void nativeSetExtractIssuedBy(long nativeContext, boolean extractIssuedBy);
    private static native boolean nativeShouldExtractIssuedBy(long nativeContext);
    private static native void nativeSetExtractDocumentNumber(long nativeContext, boolean extractDocumentNumber);
    private static native boolean nativeShouldExtractDocumentNumber(long nativeContext);
    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean extractFaceImage);
    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);
    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean extractSignatureImage);
    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean extractSignatureImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Creates new default settings
     */
    public SlovakIDFrontSideRecognizerSettings() {
        // Allocates a fresh native settings object with its default option values.
        mNativeContext = nativeConstruct();
    }

    /**
     * Construct settings from native context. To be used only internally.
     *
     * @param nativeContext pointer to native settings object
     * @see #getNativeContext()
     */
    public SlovakIDFrontSideRecognizerSettings(long nativeContext) {
        // Wraps the given native pointer as is, without copying it. Two Java objects built from
        // the same pointer share and change the same options.
        mNativeContext = nativeContext;
    }

    /**
     * Clones current settings
     */
    @Override
    public SlovakIDFrontSideRecognizerSettings clone() {
        // Duplicates the native object first, then wraps the copy. Changing the clone therefore
        // leaves this instance unchanged.
        return new SlovakIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Set to true if sex should be extracted, false otherwise.
     *
     * @param extractSex whether or not to extract sex
     */

    public void setExtractSex(boolean extractSex) {
        // Writes straight through to the native object. The new value is seen at once by anything
        // sharing this native context.
        nativeSetExtractSex(mNativeContext, extractSex);
    }

    /**
     * Gets whether sex should be extracted
     *
     * @return true if sex should be extracted, false otherwise
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * Set to true if nationality should be extracted, false otherwise.
     *
     * @param extractNationality whether or not to extract nationality
     */
    public void setExtractNationality(boolean extractNationality) {
        nativeSetExtractNationality(mNativeContext, extractNationality);
    }

    /**
     * Gets whether nationality should be extracted
     *
     * @return true if nationality should be extracted, false otherwise
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    /**
     * Set to true if date of birth should be extracted, false otherwise.
     *
     * @param extractDateOfBirth whether or not to extract date of birth
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, extractDateOfBirth);
    }

    /**
     * Gets whether date of birth should be extracted
     *
     * @return true if date of birth should be extracted, false otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    /**
     * Set to true if date of expiry should be extracted, false otherwise.
     *
     * @param extractDateOfExpiry whether or not to extract date of expiry
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(mNativeContext, extractDateOfExpiry);
    }

    /**
     * Gets whether date of expiry should be extracted
     *
     * @return true if date of expiry should be extracted, false otherwise
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    /**
     * Set to true if date of issue should be extracted, false otherwise.
     *
     * @param extractDateOfIssue whether or not to extract date of issue
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(mNativeContext, extractDateOfIssue);
    }

    /**
     * Gets whether date of issue should be extracted
     *
     * @return true if date of issue should be extracted, false otherwise
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    /**
     * Set to true if issued by should be extracted, false otherwise.
     *
     * @param extractIssuedBy whether or not to extract issued by
     */
    public void setExtractIssuedBy(boolean extractIssuedBy) {
        nativeSetExtractIssuedBy(mNativeContext, extractIssuedBy);
    }

    /**
     * Gets whether issued by should be extracted
     *
     * @return true if issued by should be extracted, false otherwise
     */
    public boolean shouldExtractIssuedBy() {
        return nativeShouldExtractIssuedBy(mNativeContext);
    }

    /**
     * Set to true if document number should be extracted, false otherwise.
     *
     * @param extractDocumentNumber whether or not to extract document number
     */
    public void setExtractDocumentNumber(boolean extractDocumentNumber) {
        nativeSetExtractDocumentNumber(mNativeContext, extractDocumentNumber);
    }

    /**
     * Gets whether document number should be extracted
     *
     * @return true if document number should be extracted, false otherwise
     */
    public boolean shouldExtractDocumentNumber() {
        return nativeShouldExtractDocumentNumber(mNativeContext);
    }

    /**
     * The Java names use "Return" while the native calls use "Display". Both refer to the same
     * native flag.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetDisplaySignatureImage(mNativeContext, returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * Glare detection is stored and parcelled like the other flags. It is the last byte in the
     * parcel layout.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The parcel layout is eleven bytes in this fixed order: sex, nationality, date of birth,
        // expiry, issue, issuer, document number, face, signature, full document, glare. The
        // parcel constructor reads them back by position alone, so the two lists must change
        // together and in the same order.
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractIssuedBy(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDocumentNumber(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte)1 : (byte)0);
        // No native pointer is written, only the flag values. The receiving side rebuilds its own
        // native object from these values.
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte)1 : (byte)0);
    }

    public static final Parcelable.Creator<SlovakIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDFrontSideRecognizerSettings>() {
        @Override
        public SlovakIDFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new SlovakIDFrontSideRecognizerSettings(source);
        }

        @Override
        public SlovakIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SlovakIDFrontSideRecognizerSettings[size];
        }
    };

    private SlovakIDFrontSideRecognizerSettings(Parcel source) {
        // Builds a new native object with default values and then overwrites every flag. A flag
        // left out of the reads below would silently keep its default.
        mNativeContext = nativeConstruct();
        // Only a byte equal to 1 counts as true. The writer emits only 0 or 1, so any other value
        // would be read as false.
        nativeSetExtractSex(mNativeContext, source.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, source.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, source.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, source.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, source.readByte() == 1);
        nativeSetExtractIssuedBy(mNativeContext, source.readByte() == 1);
        nativeSetExtractDocumentNumber(mNativeContext, source.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, source.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, source.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, source.readByte() == 1);
        // This is the eleventh and last read. A reader that consumes fewer or more bytes than
        // writeToParcel wrote would shift every later value in the parcel.
        nativeSetDetectGlare(mNativeContext, source.readByte() == 1);
    }
}
