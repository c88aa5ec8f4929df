package com.microblink.recognizers.blinkid.poland.combined;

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
 * Settings for the Polish ID combined recognizer. Every option is a boolean held in the native
 * context that mNativeContext points to, and no Java field mirrors it.
 */
public class PolishIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    public static final Parcelable.Creator<PolishIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<PolishIDCombinedRecognizerSettings>() {
        public PolishIDCombinedRecognizerSettings createFromParcel(Parcel source) {
            return new PolishIDCombinedRecognizerSettings(source);
        }

        public PolishIDCombinedRecognizerSettings[] newArray(int size) {
            return new PolishIDCombinedRecognizerSettings[size];
        }
    };

    /**
     * Each option has a native setter and getter pair. All of them take the context from
     * nativeConstruct or nativeClone.
     */
    private static native long nativeConstruct();
    private static native long nativeClone(long context);
    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);
    private static native boolean nativeShouldExtractSex(long nativeContext);
    private static native void nativeSetExtractFamilyName(long nativeContext, boolean extractFamilyName);
    private static native boolean nativeShouldExtractFamilyName(long nativeContext);
    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);
    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);
    private static native void nativeSetExtractParentsName(long nativeContext, boolean extractParentsName);
    private static native boolean nativeShouldExtractParentsName(long nativeContext);
    private static native void nativeSetExtractLastName(long nativeContext, boolean extractLastName);
    private static native boolean nativeShouldExtractLastName(long nativeContext);
    private static native void nativeSetExtractFirstName(long nativeContext, boolean extractFirstName);
    private static native boolean nativeShouldExtractFirstName(long nativeContext);
    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
    private static native void nativeSetSignData(long nativeContext, boolean signData);
    private static native boolean nativeShouldSignData(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Every setter and getter below needs a live native context, and this constructor supplies a
     * new one.
     */
    public PolishIDCombinedRecognizerSettings() {
        this.mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native context without copying it. clone() uses this to adopt the context
     * returned by nativeClone.
     */
    public PolishIDCombinedRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    @Override
    public PolishIDCombinedRecognizerSettings clone() {
        // The copy gets its own native context from nativeClone. Later setters on the copy and on
        // the original then do not affect each other.
        return new PolishIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Set parse surname
     *
     * @param extract if true, surname will be parsed
     */
    public void setExtractSurname(boolean extract) {
        // Surname is stored under the native last-name flag. There is no separate surname flag.
        nativeSetExtractLastName(mNativeContext, extract);
    }

    /**
     * Should parse surname
     *
     * @return true if surname will be parsed
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractLastName(mNativeContext);
    }

    /**
     * Set parse given names
     *
     * @param extract if true, given names will be parsed
     */
    public void setExtractGivenNames(boolean extract) {
        // Given names are stored under the native first-name flag.
        nativeSetExtractFirstName(mNativeContext, extract);
    }

    /**
     * Should parse given names
     *
     * @return true if given names will be parsed
     */
    public boolean shouldExtractGivenNames() {
        return nativeShouldExtractFirstName(mNativeContext);
    }

    /**
     * Set parse family name
     *
     * @param extract if true family name will be parsed
     */
    public void setExtractFamilyName(boolean extract) {
        nativeSetExtractFamilyName(mNativeContext, extract);
    }

    /**
     * Should parse family name
     *
     * @return true if family name will be parsed
     */
    public boolean shouldExtractFamilyName() {
        return nativeShouldExtractFamilyName(mNativeContext);
    }

    /**
     * Set parse parents given names
     *
     * @param extract if true parents given names will be parsed
     */
    public void setExtractParentsGivenNames(boolean extract) {
        // The public name says parents' given names, but the native flag is the parents-name flag.
        nativeSetExtractParentsName(mNativeContext, extract);
    }

    /**
     * Should parse parents given names
     *
     * @return true if parents given names will be parsed
     */
    public boolean shouldExtractParentsGivenNames() {
        return nativeShouldExtractParentsName(mNativeContext);
    }

    /**
     * Set parse date of birth
     *
     * @param extract if true date of birth will be parsed
     */
    public void setExtractDateOfBirth(boolean extract) {
        nativeSetExtractDateOfBirth(mNativeContext, extract);
    }

    /**
     * Should parse date of birth
     *
     * @return true if date of birth will be parsed
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    /**
     * Set parse sex
     *
     * @param extract if true sex will be parsed
     */
    public void setExtractSex(boolean extract) {
        nativeSetExtractSex(mNativeContext, extract);
    }

    /**
     * Should parse sex
     *
     * @return true if sex will be parsed
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * Choose whether to return a cropped image of the person face from the document.
     *
     * @param returnFaceImage {@code true} if face image should be returned
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }

    /**
     * Should the user's face image be returned.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    /**
     * Choose whether to return an encoded face image.
     *
     * @param encodeFaceImage {@code true} if face image should be encoded
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    /**
     * Should an encoded face image be returned
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    /**
     * Choose whether to return a full image of the document (front side or back side).
     *
     * @param returnFullDocumentImage {@code true} if image of the document should be returned
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    /**
     * Should a full document image be returned
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    /**
     * Choose whether to return an encoded image of document (front side or back side).
     *
     * @param encodeFullDocumentImage
     *            {@code true} if document image should be encoded
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    /**
     * Should an image of document be encoded
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    /**
     * Set detecting the glare
     *
     * @param detectGlare set true, to enable detecting the glare
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    /**
     * Should detect the glare
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * Choose whether or not to sign recognition results object.
     *
     * @param sign if true, sign data
     */
    @Override
    public void setSignResult(boolean sign) {
        nativeSetSignData(mNativeContext, sign);
    }

    /**
     * Should recognition results object be signed.
     */
    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    /**
     * Rebuilds the settings from a parcel by making a fresh native context and replaying twelve
     * boolean flags onto it. The source's native context is never shared.
     */
    private PolishIDCombinedRecognizerSettings(Parcel src) {
        this.mNativeContext = nativeConstruct();
        // Bytes are read in exactly the order writeToParcel writes them, sex first and glare last.
        // Adding, removing or reordering a flag must change both methods together, or every later
        // flag lands in the wrong setting.
        nativeSetExtractSex(mNativeContext, src.readByte() == 1);
        nativeSetExtractFamilyName(mNativeContext, src.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, src.readByte() == 1);
        nativeSetExtractParentsName(mNativeContext, src.readByte() == 1);
        // The fifth byte feeds the native last-name flag, which setExtractSurname also drives. The
        // sixth byte, the first-name flag, backs setExtractGivenNames.
        nativeSetExtractLastName(mNativeContext, src.readByte() == 1);
        nativeSetExtractFirstName(mNativeContext, src.readByte() == 1);
        nativeSetReturnFaceImage(mNativeContext, src.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, src.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, src.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, src.readByte() == 1);
        nativeSetSignData(mNativeContext, src.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, src.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as one byte: 1 for true, 0 for false. The parcel constructor treats
        // only 1 as true, so any other byte turns the flag off.
        dest.writeByte((byte) (nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractFamilyName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractParentsName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractLastName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractFirstName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldSignData(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }
}
