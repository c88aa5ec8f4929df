package com.microblink.recognizers.blinkid.poland.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object that contains settings for {@link PolishIDFrontSideRecognizer}.
 */
public class PolishIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Android rebuilds settings through this creator. It calls the private Parcel constructor,
     * which creates a fresh native context and fills it from the parcel.
     */
    public static final Parcelable.Creator<PolishIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<PolishIDFrontSideRecognizerSettings>() {
        @Override
        public PolishIDFrontSideRecognizerSettings createFromParcel( Parcel source ) {
            return new PolishIDFrontSideRecognizerSettings(source);
        }

        @Override
        public PolishIDFrontSideRecognizerSettings[] newArray( int size ) {
            return new PolishIDFrontSideRecognizerSettings[size];
        }
    };


    // native methods
    private static native long nativeConstruct();

    /**
     * Returns a handle to a new, independent native context. The clone constructor takes ownership
     * of that handle.
     */
    private static native long nativeClone(long nativeContext);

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

    private static native void nativeSetExtractFirstName(long nativeContext, boolean extracFirstName);

    private static native boolean nativeShouldExtractFirstName(long nativeContext);

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean extracFaceImage);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage( long nativeContext, boolean extractFullDocumentImage );

    private static native boolean nativeShouldDisplayFullDocumentImage( long nativeContext );

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Create new PolishIDFrontSideRecognizerSettings with default parameters.
     */
    public PolishIDFrontSideRecognizerSettings() {
        super();
        // Each instance owns the native context created here. Every getter and setter reads or
        // writes this context directly, and no option is held in a Java field.
        mNativeContext = nativeConstruct();
    }

    // constructor used for cloning
    public PolishIDFrontSideRecognizerSettings(long nativeContext) {
        // Adopts the given handle as is, without copying it. If two objects are given the same
        // handle they share state, and a change through one shows in the other.
        mNativeContext = nativeContext;
    }

    /**
     * Clones the current PolishIDFrontSideRecognizerSettings
     *
     * @return the copy of the current state of PolishIDFrontSideRecognizerSettings.
     */
    @Override
    public PolishIDFrontSideRecognizerSettings clone() {
        // Copies the native state first, then wraps the copy. Later changes to either object
        // therefore do not reach the other.
        long nativeContext = nativeClone(getNativeContext());
        return new PolishIDFrontSideRecognizerSettings(nativeContext);
    }

    /**
     * Sets extraction of surname.
     *
     * @param extractSurname new state of the extract surname setting
     */
    public void setExtractSurname(boolean extractSurname) {
        // The Java name Surname maps to the native LastName setting. Java and native names differ
        // here, so each setter must stay paired with its matching getter.
        nativeSetExtractLastName(mNativeContext, extractSurname);
    }

    /**
     * Checks if the extraction of surname is enabled.
     *
     * @return true if extraction of surname is enabled, false otherwise
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractLastName(mNativeContext);
    }

    /**
     * Sets extraction of given names.
     *
     * @param extractGivenNames new state of the extract given names setting
     */
    public void setExtractGivenNames(boolean extractGivenNames) {
        // The Java name GivenNames maps to the native FirstName setting.
        nativeSetExtractFirstName(mNativeContext, extractGivenNames);
    }

    /**
     * Checks if the extraction of given names is enabled.
     *
     * @return true if extraction of given names is enabled, false otherwise
     */
    public boolean shouldExtractGivenNames() {
        return nativeShouldExtractFirstName(mNativeContext);
    }

    /**
     * Sets extraction of family name from document.
     *
     * @param extractFamilyName new state of the extract family name setting
     */
    public void setExtractFamilyName(boolean extractFamilyName) {
        nativeSetExtractFamilyName(mNativeContext, extractFamilyName);
    }

    /**
     * Checks if the extraction of family name from document is enabled.
     *
     * @return true if extraction of family name is enabled, false otherwise
     */
    public boolean shouldExtractFamilyName() {
        return nativeShouldExtractFamilyName(mNativeContext);
    }

    /**
     * Sets extraction of parents given names from document.
     *
     * @param extractParentsGivenNames new state of the extract parents given names setting
     */
    public void setExtractParentsGivenNames(boolean extractParentsGivenNames) {
        // The Java name ParentsGivenNames maps to the native ParentsName setting.
        nativeSetExtractParentsName(mNativeContext, extractParentsGivenNames);
    }

    /**
     * Checks if the extraction of parents given names from document is enabled.
     *
     * @return true if extraction of parents given names is enabled, false otherwise
     */
    public boolean shouldExtractParentsGivenNames() {
        return nativeShouldExtractParentsName(mNativeContext);
    }

    /**
     * Sets extraction of date of birth.
     *
     * @param extractDateOfBirth new state of the extract date of birth setting
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, extractDateOfBirth);
    }

    /**
     * Checks if the extraction of date of birth is enabled.
     *
     * @return true if extraction of date of birth is enabled, false otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    /**
     * Sets extraction of sex.
     *
     * @param extractSex new state of the sex setting
     */
    public void setExtractSex(boolean extractSex) {
        nativeSetExtractSex(mNativeContext, extractSex);
    }

    /**
     * Checks if the extraction of sex is enabled.
     *
     * @return true if extraction of sex is enabled, false otherwise
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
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
        // The order of these bytes is the parcel format. The Parcel constructor reads them back in
        // exactly this order, so adding, removing or moving a flag must be done in both places at
        // once. Each flag takes one byte, nine in all.
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractFamilyName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractParentsName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractLastName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractFirstName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    private PolishIDFrontSideRecognizerSettings(Parcel in) {
        // Starts from a default native context and then overwrites every flag in write order. A
        // value that is not read here keeps its native default.
        mNativeContext = nativeConstruct();

        // Only a byte equal to 1 gives true. Any other value, including 0, gives false.
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractFamilyName(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractParentsName(mNativeContext, in.readByte() == 1);
        nativeSetExtractLastName(mNativeContext, in.readByte() == 1);
        nativeSetExtractFirstName(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }
}
