package com.microblink.recognizers.blinkid.switzerland.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for Swiss ID front side recognition.
 */
public class SwissIDFrontSideRecognizerSettings extends RecognizerSettings implements
        FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    public SwissIDFrontSideRecognizerSettings() {
        // Each instance owns a new native settings object with default values.
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native context.
     * @param nativeContext native context to wrap
     */
    public SwissIDFrontSideRecognizerSettings(long nativeContext) {
        // Wraps the given context without copying it, so both handles refer to the same native
        // settings.
        mNativeContext = nativeContext;
    }

    @Override
    public SwissIDFrontSideRecognizerSettings clone() {
        // The copy is made on the native side, so the two objects can be configured independently.
        return new SwissIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Sets should Swiss ID front side recognizer extract surname
     * @param enabled true if recognizer should extract surname, else false.
     */
    public void setExtractSurname(boolean enabled) {
        // The public names use surname and given name; the native side uses LastName and
        // FirstName.
        nativeSetExtractLastName(mNativeContext, enabled);
    }

    /**
     * If surname will be extracted
     * @return true if recognizer will extract surname, else false otherwise.
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractLastName(mNativeContext);
    }

    /**
     * Sets should Swiss ID front side recognizer extract given name
     * @param enabled true if recognizer should extract given name, else false.
     */
    public void setExtractGivenName(boolean enabled) {
        nativeSetExtractFirstName(mNativeContext, enabled);
    }

    /**
     * If given name will be extracted
     * @return true if recognizer will extract given name, else false otherwise.
     */
    public boolean shouldExtractGivenName() {
        return nativeShouldExtractFirstName(mNativeContext);
    }

    /**
     * Sets should Swiss ID front side recognizer return image of face
     * @param enabled true if recognizer should return image of face, else false.
     */
    @Override
    public void setReturnFaceImage(boolean enabled) {
        // "Return" options are stored in the native "display" flags.
        nativeSetDisplayFaceImage(mNativeContext, enabled);
    }

    /**
     * If recognizer will return image of face.
     * @return true if recognizer will extract image of face, else false otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    /**
     * Sets should Swiss ID front side recognizer return image of signature
     * @param enabled true if recognizer should return image of signature, else false.
     */
    @Override
    public void setReturnSignatureImage(boolean enabled) {
        nativeSetDisplaySignatureImage(mNativeContext, enabled);
    }

    /**
     * If recognizer will return image of signature.
     * @return true if recognizer will extract image of signature, else false otherwise.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    /**
     * Sets should Swiss ID front side recognizer return image of whole document
     * @param enabled true if recognizer should return image of whole document, else false.
     */
    @Override
    public void setReturnFullDocumentImage(boolean enabled) {
        nativeSetDisplayFullDocumentImage(mNativeContext, enabled);
    }

    /**
     * If recognizer will return image of whole document.
     * @return true if recognizer will extract image of whole document, else false  otherwise.
     */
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

    private native static long nativeConstruct();
    private native static long nativeClone(long nativeContext);

    private native static void nativeSetExtractLastName(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldExtractLastName(long nativeContext);

    private native static void nativeSetExtractFirstName(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldExtractFirstName(long nativeContext);

    private native static void nativeSetDisplayFaceImage(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldDisplayFaceImage(long nativeContext);

    private native static void nativeSetDisplaySignatureImage(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldDisplaySignatureImage(long nativeContext);

    private native static void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private native static void nativeSetDetectGlare(long nativeContext, boolean enabled);
    private native static boolean nativeShouldDetectGlare(long nativeContext);

    /******************************************************
     *                    Parcelable                      *
     ******************************************************/

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six bytes written in a fixed order: last name, first name, face, signature, full
        // document, glare. The Parcel constructor reads them back by position.
        dest.writeByte(nativeShouldExtractLastName(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldExtractFirstName(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte)1 : 0);
    }

    private SwissIDFrontSideRecognizerSettings(Parcel in) {
        // Starts from native defaults and then applies the bytes in the same order they were
        // written.
        mNativeContext = nativeConstruct();
        // A byte counts as true only when it equals 1.
        nativeSetExtractLastName(mNativeContext, in.readByte() == 1);
        nativeSetExtractFirstName(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<SwissIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SwissIDFrontSideRecognizerSettings>() {
        @Override
        public final SwissIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new SwissIDFrontSideRecognizerSettings(in);
        }

        @Override
        public final SwissIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SwissIDFrontSideRecognizerSettings[size];
        }
    };
}
