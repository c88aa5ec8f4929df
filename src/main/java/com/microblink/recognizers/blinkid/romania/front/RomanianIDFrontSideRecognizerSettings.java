package com.microblink.recognizers.blinkid.romania.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object that contains settings for {@link RomanianIDFrontSideRecognizer}.
 */
public class RomanianIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Android rebuilds settings through this creator. It calls the private Parcel constructor,
     * which creates a fresh native context and fills it from the parcel.
     */
    public static final Parcelable.Creator<RomanianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<RomanianIDFrontSideRecognizerSettings>() {
        @Override
        public RomanianIDFrontSideRecognizerSettings createFromParcel( Parcel source ) {
            return new RomanianIDFrontSideRecognizerSettings(source);
        }

        @Override
        public RomanianIDFrontSideRecognizerSettings[] newArray( int size ) {
            return new RomanianIDFrontSideRecognizerSettings[size];
        }
    };


    // native methods
    private static native long nativeConstruct();

    /**
     * Returns a handle to a new, independent native context. Ownership passes to the object built
     * by the clone constructor.
     */
    private static native long nativeClone(long nativeContext);

    private static native void nativeSetExtractLastName(long nativeContext, boolean extractLastName);

    private static native boolean nativeShouldExtractLastName(long nativeContext);

    private static native void nativeSetExtractFirstName(long nativeContext, boolean extracFirstName);

    private static native boolean nativeShouldExtractFirstName(long nativeContext);

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    private static native void nativeSetExtractAddress(long nativeContext, boolean extractAddress);

    private static native boolean nativeShouldExtractAddress(long nativeContext);

    private static native void nativeSetExtractIssuedBy(long nativeContext, boolean extractIssuedBy);

    private static native boolean nativeShouldExtractIssuedBy(long nativeContext);

    private static native void nativeSetExtractValidFrom(long nativeContext, boolean extractValidFrom);

    private static native boolean nativeShouldExtractValidFrom(long nativeContext);

    private static native void nativeSetExtractValidUntil(long nativeContext, boolean extractValidUntil);

    private static native boolean nativeShouldExtractValidUntil(long nativeContext);

    private static native void nativeSetExtractNonMRZSex(long nativeContext, boolean extractNonMRZSex);

    private static native boolean nativeShouldExtractNonMRZSex(long nativeContext);

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean extracFaceImage);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage( long nativeContext, boolean extractFullDocumentImage );

    private static native boolean nativeShouldDisplayFullDocumentImage( long nativeContext );

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Create new RomanianIDFrontSideRecognizerSettings with default parameters.
     */
    public RomanianIDFrontSideRecognizerSettings() {
        super();
        // Each instance owns the native context created here. All options live in that context,
        // and no option is held in a Java field.
        mNativeContext = nativeConstruct();
    }

    // constructor used for cloning
    public RomanianIDFrontSideRecognizerSettings(long nativeContext) {
        // Adopts the handle without copying it. Giving the same handle to two objects makes them
        // share one native state.
        mNativeContext = nativeContext;
    }

    /**
     * Clones the current RomanianIDFrontSideRecognizerSettings
     *
     * @return the copy of the current state of RomanianIDFrontSideRecognizerSettings.
     */
    @Override
    public RomanianIDFrontSideRecognizerSettings clone() {
        // Copies the native state before wrapping it. This keeps the clone independent of the
        // original.
        long nativeContext = nativeClone(getNativeContext());
        return new RomanianIDFrontSideRecognizerSettings(nativeContext);
    }

    /**
     * Sets extraction of last name.
     *
     * @param extractLastName new state of the extract last name setting
     */
    public void setExtractLastName(boolean extractLastName) {
        nativeSetExtractLastName(mNativeContext, extractLastName);
    }

    /**
     * Checks if the extraction of last name is enabled.
     *
     * @return true if extraction of last name is enabled, false otherwise
     */
    public boolean shouldExtractLastName() {
        return nativeShouldExtractLastName(mNativeContext);
    }

    /**
     * Sets extraction of first name.
     *
     * @param extractFirstName new state of the extract first name setting
     */
    public void setExtractFirstName(boolean extractFirstName) {
        nativeSetExtractFirstName(mNativeContext, extractFirstName);
    }

    /**
     * Checks if the extraction of first name is enabled.
     *
     * @return true if extraction of first name is enabled, false otherwise
     */
    public boolean shouldExtractFirstName() {
        return nativeShouldExtractFirstName(mNativeContext);
    }

    /**
     * Sets extraction of place of birth from document.
     *
     * @param extractPlaceOfBirth new state of the extract place of birth setting
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(mNativeContext, extractPlaceOfBirth);
    }

    /**
     * Checks if the extraction of place of birth from document is enabled.
     *
     * @return true if extraction of place of birth is enabled, false otherwise
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    /**
     * Sets extraction of address from document.
     *
     * @param extractAddress new state of the extract address setting
     */
    public void setExtractAddress(boolean extractAddress) {
        nativeSetExtractAddress(mNativeContext, extractAddress);
    }

    /**
     * Checks if the extraction of address from document is enabled.
     *
     * @return true if extraction of address is enabled, false otherwise
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    /**
     * Sets extraction of issuer from document.
     *
     * @param extractIssuedBy new state of the extract issuer setting
     */
    public void setExtractIssuedBy(boolean extractIssuedBy) {
        nativeSetExtractIssuedBy(mNativeContext, extractIssuedBy);
    }

    /**
     * Checks if the extraction of issuer from document is enabled.
     *
     * @return true if extraction of issuer is enabled, false otherwise
     */
    public boolean shouldExtractIssuedBy() {
        return nativeShouldExtractIssuedBy(mNativeContext);
    }

    /**
     * Sets extraction of document issuance date from document.
     *
     * @param extractValidFrom new state of the extract document issuance date setting
     */
    public void setExtractValidFrom(boolean extractValidFrom) {
        nativeSetExtractValidFrom(mNativeContext, extractValidFrom);
    }

    /**
     * Checks if the extraction of document issuance date from document is enabled.
     *
     * @return true if extraction of document issuance date is enabled, false otherwise
     */
    public boolean shouldExtractValidFrom() {
        return nativeShouldExtractValidFrom(mNativeContext);
    }

    /**
     * Sets extraction of valid until date from document.
     *
     * @param extractValidUntil new state of the extract valid until date setting
     */
    public void setExtractValidUntil(boolean extractValidUntil) {
        nativeSetExtractValidUntil(mNativeContext, extractValidUntil);
    }

    /**
     * Checks if the extraction of valid until date from document is enabled.
     *
     * @return true if extraction of valid until date is enabled, false otherwise
     */
    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(mNativeContext);
    }

    /**
     * Sets extraction of sex from document.
     *
     * @param extractNonMRZSex new state of the extract sex setting
     */
    public void setExtractNonMRZSex(boolean extractNonMRZSex) {
        // The Java NonMRZSex option maps to the native setting of the same name. It is separate
        // from any sex value read from the MRZ.
        nativeSetExtractNonMRZSex(mNativeContext, extractNonMRZSex);
    }

    /**
     * Checks if the extraction of sex from document is enabled.
     *
     * @return true if extraction of sex is enabled, false otherwise
     */
    public boolean shouldExtractNonMRZSex() {
        return nativeShouldExtractNonMRZSex(mNativeContext);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Returning the face image maps to the native DisplayFaceImage flag.
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these bytes defines the parcel format. There are eleven one-byte flags,
        // read back in the same order by the Parcel constructor. Adding, removing or moving a flag
        // here without matching the constructor shifts every later flag.
        dest.writeByte(nativeShouldExtractLastName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractFirstName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractAddress(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractIssuedBy(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractValidFrom(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractValidUntil(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractNonMRZSex(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    private RomanianIDFrontSideRecognizerSettings(Parcel in) {
        // Starts from default native settings and then overwrites each flag in write order.
        // Anything that is not parceled keeps its default value.
        mNativeContext = nativeConstruct();

        // Only a byte equal to 1 gives true. Any other value gives false.
        nativeSetExtractLastName(mNativeContext, in.readByte() == 1);
        nativeSetExtractFirstName(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractIssuedBy(mNativeContext, in.readByte() == 1);
        nativeSetExtractValidFrom(mNativeContext, in.readByte() == 1);
        nativeSetExtractValidUntil(mNativeContext, in.readByte() == 1);
        nativeSetExtractNonMRZSex(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }
}
