/*
 * Holds the configuration for a German ID front-side recognizer as a handle to a native settings
 * object. Every accessor forwards directly to a static JNI method, so the Java object keeps no
 * copy of the options. The options cover image return flags, glare detection, full-document image
 * extension factors and seven per-field extraction switches. writeToParcel writes each option,
 * read back from native state, in a fixed order, and the private Parcel constructor allocates a
 * new native object and applies the values in that same order.
 */
package com.microblink.recognizers.blinkid.germany.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageExtensionOptions;
import com.microblink.entities.settings.image.ImageExtensionFactors;
import com.microblink.recognizers.settings.RecognizerSettings;

public class GermanIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions, FullDocumentImageExtensionOptions {

    /**
     * createFromParcel hands off to the private Parcel constructor, which must mirror
     * writeToParcel exactly.
     */
    public static final Parcelable.Creator<GermanIDFrontSideRecognizerSettings> CREATOR
            = new Parcelable.Creator<GermanIDFrontSideRecognizerSettings>() {
        public GermanIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new GermanIDFrontSideRecognizerSettings(in);
        }

        public GermanIDFrontSideRecognizerSettings[] newArray(int size) {
            return new GermanIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Returns the handle of a newly allocated native settings object; both the public no-argument
     * constructor and the Parcel constructor use it.
     */
    private static native long nativeConstruct();

    private static native long nativeClone(long nativeContext);

    /**
     * In native code the image options are display flags; the public return-image methods below
     * map onto them.
     */
    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Extension factors cross into native code as a float array, and the Parcel constructor
     * expects that array to hold four values.
     */
    private static native void nativeSetFullDocumentImageExtensionFactors(long nativeContext, float[] factors);

    private static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeContext);

    private static native void nativeSetExtractGivenNames(long nativeContext, boolean extractGivenNames);

    private static native boolean nativeShouldExtractGivenNames(long nativeContext);

    private static native void nativeSetExtractSurname(long nativeContext, boolean extractSurname);

    private static native boolean nativeShouldExtractSurname(long nativeContext);

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    private static native void nativeSetExtractDocumentNumber(long nativeContext, boolean extractDocumentNumber);

    private static native boolean nativeShouldExtractDocumentNumber(long nativeContext);

    private static native void nativeSetExtractNationality(long nativeContext, boolean extractNationality);

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    private static native void nativeSetExtractCanNumber(long nativeContext, boolean extractCanNumber);

    private static native boolean nativeShouldExtractCanNumber(long nativeContext);

    public GermanIDFrontSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Adopts an existing native handle without allocating one; clone wraps the handle from
     * nativeClone this way.
     */
    public GermanIDFrontSideRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * The new instance is built around the handle that nativeClone returns for this one, not
     * around mNativeContext itself.
     */
    @Override
    public GermanIDFrontSideRecognizerSettings clone() {
        return new GermanIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * The seven extraction switches belong to this class alone, not to any implemented interface,
     * and each one is parcelled after the extension factors.
     */
    public void setExtractPlaceOfBirth(boolean value) {
        nativeSetExtractPlaceOfBirth(mNativeContext, value);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    public void setExtractDocumentNumber(boolean value) {
        nativeSetExtractDocumentNumber(mNativeContext, value);
    }

    public boolean shouldExtractDocumentNumber() {
        return nativeShouldExtractDocumentNumber(mNativeContext);
    }

    public void setExtractSurname(boolean value) {
        nativeSetExtractSurname(mNativeContext, value);
    }

    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(mNativeContext);
    }

    public void setExtractGivenNames(boolean value) {
        nativeSetExtractGivenNames(mNativeContext, value);
    }

    public boolean shouldExtractGivenNames() {
        return nativeShouldExtractGivenNames(mNativeContext);
    }

    public void setExtractNationality(boolean value) {
        nativeSetExtractNationality(mNativeContext, value);
    }

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    public void setExtractDateOfExpiry(boolean value) {
        nativeSetExtractDateOfExpiry(mNativeContext, value);
    }

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    public void setExtractCanNumber(boolean value) {
        nativeSetExtractCanNumber(mNativeContext, value);
    }

    public boolean shouldExtractCanNumber() {
        return nativeShouldExtractCanNumber(mNativeContext);
    }

    /**
     * The interface's return-face option stores the native display-face flag, and
     * shouldReturnFaceImage reads that same flag back.
     */
    @Override
    public void setReturnFaceImage(boolean value) {
        nativeSetDisplayFaceImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean value) {
        nativeSetDisplaySignatureImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean value) {
        nativeSetDisplayFullDocumentImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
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
     * Allocates the native object first so every setter below has a handle to write to. Flags were
     * written as 1 or 0, and only a byte of exactly 1 reads as true.
     */
    private GermanIDFrontSideRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        // Parcel.readFloatArray throws unless the written array length equals this buffer's four
        // entries.
        float[] factors = new float[4];
        in.readFloatArray(factors);
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors);
        // The extraction flags follow in alphabetical order of field (CAN number, date of expiry,
        // document number, given names, nationality, place of birth, surname), matching
        // writeToParcel rather than the order the setters are declared in, so a new field has to
        // go in the same position on both sides.
        nativeSetExtractCanNumber(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        nativeSetExtractDocumentNumber(mNativeContext, in.readByte() == 1);
        nativeSetExtractGivenNames(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractSurname(mNativeContext, in.readByte() == 1);
    }

    /**
     * Layout: four image and glare flag bytes, then the length-prefixed factors array, then seven
     * extraction flag bytes, each 1 for true and 0 for false. Example: with only surname
     * extraction on, the last seven bytes are 0,0,0,0,0,0,1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        dest.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
        dest.writeByte((byte) (nativeShouldExtractCanNumber(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfExpiry(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDocumentNumber(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractGivenNames(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNationality(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPlaceOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractSurname(mNativeContext) ? 1 : 0));
    }

}
