package com.microblink.recognizers.blinkid.slovakia.combined;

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
 * Settings for the combined Slovak ID recognizer. No field lives in Java; each option is stored in
 * and read from the native object behind mNativeContext.
 */
public class SlovakIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements
        DigitalSignatureOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions,
        FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    /**
     * Wraps an existing native context rather than creating one. The caller supplies the handle
     * and the native side holds all state.
     */
    public SlovakIDCombinedRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    @Override
    public SlovakIDCombinedRecognizerSettings clone() {
        // The copy gets its own native context from nativeClone, so later setter calls on either
        // object do not affect the other.
        return new SlovakIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Creates a new native settings object. Every getter and setter below passes its handle
     * through to native code.
     */
    public SlovakIDCombinedRecognizerSettings() {mNativeContext = nativeConstruct();}

    /**
     * Whether sex field should be scanned.
     *
     * @param shouldExtractSex whether sex field should be scanned.
     */
    public void setExtractSex(boolean shouldExtractSex) {
        // Writes straight through to native state. Nothing is cached in Java, so the matching
        // getter always reflects the native value.
        nativeSetExtractSex(mNativeContext, shouldExtractSex);
    }

    /**
     * Returns whether sex field should be scanned.
     *
     * @return whether sex field should be scanned.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * Whether nationality field should be scanned.
     *
     * @param shouldExtractNationality whether nationality field should be scanned.
     */
    public void setExtractNationality(boolean shouldExtractNationality) {
        nativeSetExtractNationality(mNativeContext, shouldExtractNationality);
    }

    /**
     * Returns whether nationality field should be scanned.
     *
     * @return whether nationality field should be scanned.
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    /**
     * Whether date of birth field should be scanned.
     *
     * @param shouldExtractDateOfBirth whether date of birth field should be scanned.
     */
    public void setExtractDateOfBirth(boolean shouldExtractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, shouldExtractDateOfBirth);
    }

    /**
     * Returns whether date of birth field should be scanned.
     *
     * @return whether date of birth field should be scanned.
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    /**
     * Whether date of expiry field should be scanned.
     *
     * @param shouldExtractDateOfExpiry whether date of expiry field should be scanned.
     */
    public void setExtractDateOfExpiry(boolean shouldExtractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(mNativeContext, shouldExtractDateOfExpiry);
    }

    /**
     * Returns whether date of expiry field should be scanned.
     *
     * @return whether date of expiry field should be scanned.
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    /**
     * Whether Date of Issue field should be scanned.
     *
     * @param shouldExtractDateOfIssue whether Date of Issue field should be scanned.
     */
    public void setExtractDateOfIssue(boolean shouldExtractDateOfIssue) {
        nativeSetExtractDateOfIssue(mNativeContext, shouldExtractDateOfIssue);
    }

    /**
     * Returns whether Date of Issue field should be scanned.
     *
     * @return whether Date of Issue field should be scanned.
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    /**
     * Whether Issued By field should be scanned.
     *
     * @param shouldExtractIssuedBy whether Issued By field should be scanned.
     */
    public void setExtractIssuedBy(boolean shouldExtractIssuedBy) {
        nativeSetExtractIssuedBy(mNativeContext, shouldExtractIssuedBy);
    }

    /**
     * Returns whether Issued By field should be scanned.
     *
     * @return whether Issued By field should be scanned.
     */
    public boolean shouldExtractIssuedBy() {
        return nativeShouldExtractIssuedBy(mNativeContext);
    }

    /**
     * Whether document number field should be scanned.
     *
     * @param shouldExtractDocumentNumber whether document number field should be scanned.
     */
    public void setExtractDocumentNumber(boolean shouldExtractDocumentNumber) {
        nativeSetExtractDocumentNumber(mNativeContext, shouldExtractDocumentNumber);
    }

    /**
     * Returns whether document number field should be scanned.
     *
     * @return whether document number field should be scanned.
     */
    public boolean shouldExtractDocumentNumber() {
        return nativeShouldExtractDocumentNumber(mNativeContext);
    }

    /**
     * Whether surname at birth field should be scanned.
     *
     * @param shouldExtractSurnameAtBirth whether surname at birth field should be scanned.
     */
    public void setExtractSurnameAtBirth(boolean shouldExtractSurnameAtBirth) {
        nativeSetExtractSurnameAtBirth(mNativeContext, shouldExtractSurnameAtBirth);
    }

    /**
     * Returns whether surname at birth field should be scanned.
     *
     * @return whether surname at birth field should be scanned.
     */
    public boolean shouldExtractSurnameAtBirth() {
        return nativeShouldExtractSurnameAtBirth(mNativeContext);
    }

    /**
     * Whether Place of Birth field should be scanned.
     *
     * @param shouldExtractPlaceOfBirth whether Place of Birth field should be scanned.
     */
    public void setExtractPlaceOfBirth(boolean shouldExtractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(mNativeContext, shouldExtractPlaceOfBirth);
    }

    /**
     * Returns whether Place of Birth field should be scanned.
     *
     * @return whether Place of Birth field should be scanned.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    /**
     * Whether Special Remarks field should be scanned.
     *
     * @param shouldExtractSpecialRemarks whether Special Remarks field should be scanned.
     */
    public void setExtractSpecialRemarks(boolean shouldExtractSpecialRemarks) {
        nativeSetExtractSpecialRemarks(mNativeContext, shouldExtractSpecialRemarks);
    }

    /**
     * Returns whether Special Remarks field should be scanned.
     *
     * @return whether Special Remarks field should be scanned.
     */
    public boolean shouldExtractSpecialRemarks() {
        return nativeShouldExtractSpecialRemarks(mNativeContext);
    }

    /**
     * Configure whether recognizer should return image of the face.
     *
     * @param shouldReturnFaceImage <code>true</code> if face image should be returned, <code>false</code> otherwise.
     */
    @Override
    public void setReturnFaceImage(boolean shouldReturnFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, shouldReturnFaceImage);
    }

    /**
     * Returns if recognizer is configured to return an image of the face.
     *
     * @return <code>true</code> if the recognizer will return face image, <code>false</code> otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    /**
     * Configure whether recognizer should return encoded byte array of the face image.
     *
     * @param encodeImage <code>true</code> if face image should be encoded, <code>false</code> otherwise.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeImage);
    }

    /**
     * Return whether recognizer is configured to encode face image.
     *
     * @return <code>true</code> if recognizer is configured to encode face image,
     * <code>false</code> otherwise.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    /**
     * Configure whether recognizer should return image of signature.
     *
     * @param shouldReturnSignatureImage <code>true</code> if signature image should be returned, <code>false</code> otherwise.
     */
    @Override
    public void setReturnSignatureImage(boolean shouldReturnSignatureImage) {
        nativeSetReturnSignatureImage(mNativeContext, shouldReturnSignatureImage);
    }

    /**
     * Returns if recognizer is configured to return an image of the document owner Signature.
     *
     * @return <code>true</code> if the recognizer will return signature image, <code>false</code> otherwise.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(mNativeContext);
    }

    /**
     * Configure whether recognizer should return encoded byte array of the Signature image.
     *
     * @param encodeImage <code>true</code> if document owner signature image should be encoded, <code>false</code> otherwise.
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeImage) {
        nativeSetEncodeSignatureImage(mNativeContext, encodeImage);
    }

    /**
     * Return whether recognizer is configured to encode document owner signature image.
     *
     * @return <code>true</code> if recognizer is configured to encode signature image,
     * <code>false</code> otherwise.
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }

    /**
     * Configure whether recognizer should return image of the full document.
     *
     * @param shouldReturnFullDocumentImage <code>true</code> if full document image should be returned, <code>false</code> otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, shouldReturnFullDocumentImage);
    }

    /**
     * Returns if recognizer is configured to return the full image of the document.
     *
     * @return <code>true</code> if the recognizer will return full document image, <code>false</code> otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    /**
     * Configure whether recognizer should return encoded byte array of the full document image.
     *
     * @param encodeImage <code>true</code> if full document image should be encoded, <code>false</code> otherwise.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeImage);
    }

    /**
     * Return whether recognizer is configured to encode full document image.
     *
     * @return <code>true</code> if recognizer is configured to encode full document image,
     * <code>false</code> otherwise.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    /**
     * Sets whether recognizer should detect glare on the document image.
     *
     * @param detectGlare <code>true</code> if glare should be detected on the document image, <code>false</code> otherwise.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    /**
     * Returns whether recognizer is configured to detect glare on the document image.
     *
     * @return <code>true</code> if glare will be detected on the document image, <code>false</code> otherwise.
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * Configure whether recognizer should return digitally signed recognition result.
     *
     * @param signResult whether this recognition should be returned in signed format.
     */
    @Override
    public void setSignResult(boolean signResult) {
        // The Java name speaks of the result, while the native call is named for sign data; both
        // refer to the same flag.
        nativeSetSignData(mNativeContext, signResult);
    }

    /**
     * Returns if recognizer is configured to run recognition in signed manner.
     *
     * @return true if recognition should be done in signed manner.
     */
    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    /**
     * Static natives take the context handle explicitly, so every call depends on mNativeContext
     * having been set by a constructor first.
     */
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);

    private static native void nativeSetExtractSex(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetExtractNationality(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractNationality(long nativeContext);
    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);
    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);
    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);
    private static native void nativeSetExtractIssuedBy(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractIssuedBy(long nativeContext);
    private static native void nativeSetExtractDocumentNumber(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractDocumentNumber(long nativeContext);
    private static native void nativeSetExtractSurnameAtBirth(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractSurnameAtBirth(long nativeContext);
    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);
    private static native void nativeSetExtractSpecialRemarks(long nativeContext, boolean value);
    private static native boolean nativeShouldExtractSpecialRemarks(long nativeContext);
    private static native void nativeSetReturnFaceImage(long nativeContext, boolean value);
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean value);
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);
    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean value);
    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);
    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean value);
    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean value);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean value);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean value);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
    private static native void nativeSetSignData(long nativeContext, boolean value);
    private static native boolean nativeShouldSignData(long nativeContext);



    /**
     * Only the flags are written, never the native context pointer, because a pointer would mean
     * nothing in another process or after the sender frees it.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {

        // The parcel layout is 18 bytes, one per flag, in exactly this order. The Parcel
        // constructor reads them back by position only, with no tags or count. Adding, removing or
        // reordering a write without the matching read shifts every later flag onto the wrong
        // setting.
        out.writeByte((byte) (nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractNationality(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractDateOfExpiry(mNativeContext) ? 1 : 0));
        // Issued-by is written before date of issue here, unlike the order of the setters and
        // natives. The Parcel constructor mirrors this order, so both sides must change together.
        out.writeByte((byte) (nativeShouldExtractIssuedBy(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractDateOfIssue(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractDocumentNumber(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractSurnameAtBirth(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractPlaceOfBirth(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractSpecialRemarks(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldReturnFaceImage(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldReturnSignatureImage(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldReturnFullDocumentImage(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldEncodeFaceImage(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldEncodeSignatureImage(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldEncodeFullDocumentImage(mNativeContext) ? 1 : 0));
        // Sign-data comes before detect-glare here, and the reading side expects the same order.
        out.writeByte((byte) (nativeShouldSignData(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }

    /**
     * Rebuilds settings from the 18 flag bytes written by writeToParcel, in the same order.
     */
    private SlovakIDCombinedRecognizerSettings(Parcel in) {
        // A fresh native context is built first, so every flag begins at the native defaults and
        // is then overwritten from the parcel. No native state is shared with the instance that
        // was written.
        mNativeContext = nativeConstruct();

        // Each byte counts as true only when it equals 1, so any other value, including a
        // corrupted one, turns the flag off instead of failing.
        nativeSetExtractSex(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetExtractNationality(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == (byte) 0x01);
        // This read must stay the fifth, like the write of the issued-by flag, even though the
        // setters elsewhere list date of issue first.
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetExtractIssuedBy(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetExtractDocumentNumber(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetExtractSurnameAtBirth(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetExtractSpecialRemarks(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetReturnFaceImage(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetReturnSignatureImage(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetReturnFullDocumentImage(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetEncodeFaceImage(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetEncodeSignatureImage(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetEncodeFullDocumentImage(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetSignData(mNativeContext, in.readByte() == (byte) 0x01);
        nativeSetDetectGlare(mNativeContext, in.readByte() == (byte) 0x01);
    }


    /**
     * Recreates settings from a parcel with a new native context, through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<SlovakIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDCombinedRecognizerSettings>() {
        @Override
        public SlovakIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new SlovakIDCombinedRecognizerSettings(in);
        }

        @Override
        public SlovakIDCombinedRecognizerSettings[] newArray(int size) {
            return new SlovakIDCombinedRecognizerSettings[size];
        }
    };
}
