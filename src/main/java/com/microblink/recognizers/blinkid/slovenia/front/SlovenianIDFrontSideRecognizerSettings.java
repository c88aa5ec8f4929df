package com.microblink.recognizers.blinkid.slovenia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the SlovenianID recognizer
 */
public class SlovenianIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    /**
     * Construct the recognizer settings object with default settings.
     */
    public SlovenianIDFrontSideRecognizerSettings() {
        // Every constructor path sets mNativeContext before any setter or getter can use it. All
        // accessors read it on each call.
        mNativeContext = nativeConstruct();
    }

    /**
     * Creates the Java layer counterpart from native pointer to SlovenianIDFrontSideRecognizerSettings
     *
     * @param nativeContext pointer to native SlovenianIDFrontSideRecognizerSettings object
     */
    public SlovenianIDFrontSideRecognizerSettings(long nativeContext) {
        // This wraps an existing native object and creates no new one, for example the one
        // returned by nativeClone in clone().
        mNativeContext = nativeContext;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SlovenianIDFrontSideRecognizerSettings clone() {
        // A separate native copy is made, so changing the clone does not affect this instance.
        return new SlovenianIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Sets should Sex field be extracted or not
     *
     * @param value should Sex field be extracted or not
     */
    public void setExtractSex(boolean value) {
        nativeSetExtractSex(mNativeContext, value);
    }

    /**
     * Gets should Sex field be extracted or not.
     *
     * @return should Sex field be extracted or not
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * Sets should Nationality field be extracted or not
     *
     * @param value should Nationality field be extracted or not
     */
    public void setExtractNationality(boolean value) {
        nativeSetExtractNationality(mNativeContext, value);
    }

    /**
     * Gets should Nationality field be extracted or not.
     *
     * @return should Nationality field be extracted or not
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    /**
     * Sets should Date of Birth field be extracted or not
     *
     * @param value should Date of Birth field be extracted or not
     */
    public void setExtractDateOfBirth(boolean value) {
        nativeSetExtractDateOfBirth(mNativeContext, value);
    }

    /**
     * Gets should ID Date of Birth field be extracted or not.
     *
     * @return should ID Date of Birth field be extracted or not
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    /**
     * Sets should Date of Expiry field be extracted or not
     *
     * @param value should Date of Expiry field be extracted or not
     */
    public void setExtractDateOfExpiry(boolean value) {
        nativeSetExtractDateOfExpiry(mNativeContext, value);
    }

    /**
     * Gets should ID Date of Expiry field be extracted or not.
     *
     * @return should ID Date of Expiry field be extracted or not
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    /**
     * Turn on/off returning the image of the owner's face, as it is displayed
     * on the document. If turned on, image of the face will be available in the
     * recognition results of this recognizer.
     * @param shouldReturnFaceImage
     *            true if you want to get the face image, false otherwise
     */
    @Override
    public void setReturnFaceImage(boolean shouldReturnFaceImage) {
        // The face image option is stored under the native "Display" name. Settings and getters
        // both go through that same native pair.
        nativeSetDisplayFaceImage(mNativeContext, shouldReturnFaceImage);
    }

    /**
     * Get whether return of the image of the owner's face, as it is displayed
     * on the document, is turned on/off.
     *
     * @return true if face image should be returned. false otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    /**
     * Turn on/off returning the image of the owner's signature, as it is
     * present on the document. If turned on, image of the signature will be
     * available in the recognition results of this recognizer.
     * @param shouldReturnSignatureImage
     *            true if you want to get the signature image, false otherwise
     */
    @Override
    public void setReturnSignatureImage(boolean shouldReturnSignatureImage) {
        nativeSetDisplaySignatureImage(mNativeContext, shouldReturnSignatureImage);
    }

    /**
     * Get whether return of the image of the owner's signature, as it is
     * present on the document, is turned on/off.
     *
     * @return true if signature image should be returned. false otherwise.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    /**
     * Turn on/off returning the image of the whole document. If turned on, image of the document will be
     * available in the recognition results of this recognizer.
     * @param shouldReturnFullDocumentImage
     *            true if you want to get the document image, false otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, shouldReturnFullDocumentImage);
    }

    /**
     * Get whether return of the image of the whole document is turned on/off.
     *
     * @return true if document image should be returned. false otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * Enables or disables glare detection on the document.
     *
     * @param shouldDetectGlare true if you want to perform glare detection, false otherwise
     */
    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        nativeSetDetectGlare(mNativeContext, shouldDetectGlare);
    }

    /**
     * Get whether glare detection is turned on/off.
     *
     * @return true if glare detection should be performed. false otherwise.
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * This starts from native defaults and then overwrites every option from the parcel. Reads
     * must follow exactly the byte order used in writeToParcel: sex, nationality, date of birth,
     * date of expiry, face, signature, full document, glare. A changed order would silently swap
     * flags.
     */
    private SlovenianIDFrontSideRecognizerSettings(Parcel source) {
        mNativeContext = nativeConstruct();

        // Each flag takes one byte. Only the value 1 means true, so any other byte becomes false.
        nativeSetExtractSex(mNativeContext, source.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, source.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, source.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, source.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, source.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, source.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, source.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, source.readByte() == 1);
    }


    /**
     * This writes eight bytes, one per flag, in the same order the Parcel constructor reads them.
     * Add a new option to both methods at the same position, or older parcels will be misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read from the native object, not cached on the Java side, so the parcel
        // reflects the current native state.
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * Android needs this static CREATOR to rebuild the settings. It delegates to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SlovenianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovenianIDFrontSideRecognizerSettings>() {
        @Override
        public SlovenianIDFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new SlovenianIDFrontSideRecognizerSettings(source);
        }

        @Override
        public SlovenianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SlovenianIDFrontSideRecognizerSettings[size];
        }
    };

    /*******************************************************
     *                                                     *
     *                    Native methods                   *
     *                                                     *
     *******************************************************/

    private native static long nativeConstruct();
    /**
     * Each option has a set and get pair on the native side. Both the Java accessors and the
     * parcel code call these directly.
     */
    private native static void nativeSetExtractSex(long nativeContext, boolean extractSex);
    private native static boolean nativeShouldExtractSex(long nativeContext);
    private native static void nativeSetExtractNationality(long nativeContext, boolean extractNationality);
    private native static boolean nativeShouldExtractNationality(long nativeContext);
    private native static void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);
    private native static boolean nativeShouldExtractDateOfBirth(long nativeContext);
    private native static void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);
    private native static boolean nativeShouldExtractDateOfExpiry(long nativeContext);
    private native static void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);
    private native static boolean nativeShouldDisplayFaceImage(long nativeContext);
    private native static void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);
    private native static boolean nativeShouldDisplaySignatureImage(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
    /**
     * Returns a pointer to a new native settings object, which the clone() method wraps.
     */
    private native static long nativeClone(long nativeContext);
}
