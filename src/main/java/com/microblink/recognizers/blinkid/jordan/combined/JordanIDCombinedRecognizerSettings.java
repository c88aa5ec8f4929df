/*
 * Keeps the Jordan ID combined recognizer's options in a native settings object reached through
 * the inherited mNativeContext handle: name, sex and date-of-birth extraction, face and
 * full-document images and their encoding, result signing and glare detection. Each getter and
 * setter passes that handle to a static native function. Objects come from nativeConstruct, an
 * existing handle, nativeClone, or a Parcel. writeToParcel and the Parcel constructor move the
 * nine flags as nine bytes in one fixed order, so the two methods must change together.
 */
package com.microblink.recognizers.blinkid.jordan.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

/**
 * Settings for Jordan ID Document.
 */
public class JordanIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * nativeConstruct makes a native settings object with its default values, and nativeClone
     * makes one from an existing handle; both return the handle stored in mNativeContext.
     */
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);

    /**
     * Each option has a setter and a query function taking the handle; writeToParcel and the
     * Parcel constructor call them directly rather than going through the public methods.
     */
    private static native void nativeSetExtractName(long nativeContext, boolean extractName);
    private static native boolean nativeShouldExtractName(long nativeContext);
    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);
    private static native boolean nativeShouldExtractSex(long nativeContext);
    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);
    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);
    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean fullDocumentImage);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocument);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
    private static native void nativeSetSignData(long nativeContext, boolean signData);
    private static native boolean nativeShouldSignData(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * NOTE: internal use only!
     */
    public JordanIDCombinedRecognizerSettings(long nativeContext) {
        // Adopts a handle created elsewhere, with no native construction; clone depends on this
        // constructor.
        this.mNativeContext = nativeContext;
    }

    /**
     * Creates default settings object.
     */
    public JordanIDCombinedRecognizerSettings() {
        // Option values here are whatever the native defaults are until a setter is called.
        mNativeContext = nativeConstruct();
    }

    /**
     * Makes a copy of this JordanIDCombinedRecognizerSettings object.
     */
    @Override
    public JordanIDCombinedRecognizerSettings clone() {
        // The new object wraps the handle from nativeClone, so changes to the copy go through its
        // own handle, not this object's.
        return new JordanIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Specifies whether name field should be extracted.
     * @param extractName true to enable name extraction, false to disable
     */
    public void setExtractName(boolean extractName) {
        // Recorded at once in the native object; the Java side keeps no copy, so shouldExtractName
        // reads the value back from there.
        nativeSetExtractName(mNativeContext, extractName);
    }

    /**
     * Checks whether name field will be extracted.
     * @return true if name field extraction is enabled, false otherwise
     */
    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }

    /**
     * Specifies whether sex field should be extracted.
     * @param extractSex true to enable sex extraction, false to disable
     */
    public void setExtractSex(boolean extractSex) {
        nativeSetExtractSex(mNativeContext, extractSex);
    }

    /**
     * Checks whether Sex field will be extracted.
     * @return true if sex field extraction is enabled, false otherwise
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * Specifies whether date of birth field should be extracted.
     * @param extractDateOfBirth true to enable date of birth extraction, false to disable
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, extractDateOfBirth);
    }

    /**
     * Checks whether DateOfBirth field will be extracted.
     * @return true if date of birth extraction is enabled, false otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSignResult(boolean signResult) {
        // The public name speaks of signing the result, while the native flag is called sign data;
        // writeToParcel stores this same flag as its eighth byte.
        nativeSetSignData(mNativeContext, signResult);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    /**
     * {@inheritDoc}}
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is the last of the nine flags, so it is the final byte in the parcel.
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    /**
     * {@inheritDoc}}
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * Used when settings are unparceled; it builds the object through the private Parcel
     * constructor, which reads the nine bytes written by writeToParcel.
     */
    public static final Parcelable.Creator<JordanIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<JordanIDCombinedRecognizerSettings>() {
        public final JordanIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new JordanIDCombinedRecognizerSettings(in);
        }

        public final JordanIDCombinedRecognizerSettings[] newArray(int size) {
            return new JordanIDCombinedRecognizerSettings[size];
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine bytes follow, each 1 for true or 0 for false. The order is name, sex, date of
        // birth, return face, return full document, encode face, encode full document, sign,
        // glare. Note that both return flags come before both encode flags, unlike the order of
        // the setters.
        dest.writeByte((byte) (nativeShouldExtractName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFaceImage(mNativeContext) ? 1 : 0));
        // The return-full-document byte sits between the two face flags. For example, with only
        // encodeFaceImage on, the bytes are 0,0,0,0,0,1,0,0,0, and the sixth byte brings it back
        // as the face-encoding flag.
        dest.writeByte((byte) (nativeShouldReturnFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldSignData(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }

    private JordanIDCombinedRecognizerSettings(Parcel in) {
        // A default native object is built first, and each parceled flag then overwrites one of
        // its options, so every option ends up with the sender's value.
        mNativeContext = nativeConstruct();
        // Each readByte call takes the next byte, so these lines must stay in the order used by
        // writeToParcel. Only the value 1 counts as true, and any other byte sets the option to
        // false.
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetReturnFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetSignData(mNativeContext, in.readByte() == 1);
        // The ninth and final byte restores glare detection, matching the last write in
        // writeToParcel.
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }
}
