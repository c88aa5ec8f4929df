package com.microblink.recognizers.blinkid.switzerland.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for Swiss ID back side recognition.
 */
public class SwissIDBackSideRecognizerSettings extends RecognizerSettings implements
        FullDocumentImageOptions, GlareDetectorOptions {

    public SwissIDBackSideRecognizerSettings() {
        // Each instance owns a fresh native settings object created with defaults.
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native context.
     * @param nativeContext native context to wrap
     */
    public SwissIDBackSideRecognizerSettings(long nativeContext) {
        // Takes the given native context as it is, with no copy, so changes through this object
        // affect that native object.
        mNativeContext = nativeContext;
    }

    @Override
    public SwissIDBackSideRecognizerSettings clone() {
        // Clones at the native level, so the clone's setters do not change this instance.
        return new SwissIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Sets should Swiss ID back side recognizer extract place of origin
     * @param enabled <code>true</code> if recognizer should extract place of origin, else <code>false</code>.
     */
    public void setExtractPlaceOfOrigin(boolean enabled) {
        nativeSetExtractPlaceOfOrigin(mNativeContext, enabled);
    }

    /**
     * If place of origin will be extracted
     * @return <code>true</code> if recognizer will extract place of origin, else <code>false</code> otherwise.
     */
    public boolean shouldExtractPlaceOfOrigin() {
        return nativeShouldExtractPlaceOfOrigin(mNativeContext);
    }

    /**
     * Sets should Swiss ID back side recognizer extract date of issue
     * @param enabled true if recognizer should extract date of issue, else <code>false</code>.
     */
    public void setExtractDateOfIssue(boolean enabled) {
        nativeSetExtractDateOfIssue(mNativeContext, enabled);
    }

    /**
     * If date of issue of document will be extracted
     * @return <code>true</code> if recognizer will extract date of issue of document, else <code>false</code> otherwise.
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    /**
     * Sets should Swiss ID back side recognizer extract date of expiry
     * @param enabled true if recognizer should extract date of expiry, else <code>false</code>.
     */
    public void setExtractDateOfExpiry(boolean enabled) {
        nativeSetExtractDateOfExpiry(mNativeContext, enabled);
    }

    /**
     * If date of expiry of document will be extracted
     * @return <code>true</code> if recognizer will extract date of expiry of document, else <code>false</code> otherwise.
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    /**
     * Sets should Swiss ID back side recognizer extract authority
     * @param enabled <code>true</code> if recognizer should extract authority, else <code>false</code>.
     */
    public void setExtractAuthority(boolean enabled) {
        nativeSetExtractAuthority(mNativeContext, enabled);
    }

    /**
     * If authority will be extracted
     * @return <code>true</code> if recognizer will extract authority, else <code>false</code> otherwise.
     */
    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(mNativeContext);
    }

    /**
     * Sets should Swiss ID back side recognizer extract height
     * @param enabled <code>true</code> if recognizer should extract height, else <code>false</code>.
     */
    public void setExtractHeight(boolean enabled) {
        nativeSetExtractHeight(mNativeContext, enabled);
    }

    /**
     * If height will be extracted
     * @return <code>true</code> if recognizer will extract height, else <code>false</code> otherwise.
     */
    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(mNativeContext);
    }

    /**
     * Sets should Swiss ID back side recognizer extract sex
     * @param enabled <code>true</code> if recognizer should extract sex, else <code>false</code>.
     */
    public void setExtractSex(boolean enabled) {
        nativeSetExtractSex(mNativeContext, enabled);
    }

    /**
     * If sex will be extracted
     * @return <code>true</code> if recognizer will extract sex, else <code>false</code> otherwise.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * Sets should Swiss ID back side recognizer return image of whole document
     * @param enabled <code>true</code> if recognizer should return image of whole document, else <code>false</code>.
     */
    @Override
    public void setReturnFullDocumentImage(boolean enabled) {
        // The "return image" option maps to the native "display" flag.
        nativeSetDisplayFullDocumentImage(mNativeContext, enabled);
    }

    /**
     * If recognizer will return image of whole document.
     * @return <code>true</code> if recognizer will extract image of whole document, else <code>false</code>  otherwise.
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

    private native static void nativeSetExtractPlaceOfOrigin(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldExtractPlaceOfOrigin(long nativeContext);

    private native static void nativeSetExtractDateOfIssue(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldExtractDateOfIssue(long nativeContext);

    private native static void nativeSetExtractDateOfExpiry(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    private native static void nativeSetExtractAuthority(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldExtractAuthority(long nativeContext);

    private native static void nativeSetExtractHeight(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldExtractHeight(long nativeContext);

    private native static void nativeSetExtractSex(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldExtractSex(long nativeContext);

    private native static void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayImage);
    private native static boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private native static void nativeSetDetectGlare(long nativeContext, boolean enabled);
    private native static boolean nativeShouldDetectGlare(long nativeContext);

    /******************************************************
     *                    Parcelable                      *
     ******************************************************/

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte per option, written as 1 or 0. The Parcel constructor reads these bytes back by
        // position, so both methods must keep the same sequence and count.
        dest.writeByte(nativeShouldExtractPlaceOfOrigin(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldExtractAuthority(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldExtractHeight(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte)1 : 0);
    }

    private SwissIDBackSideRecognizerSettings(Parcel in) {
        // A new native object with defaults is created first; each option written is restored below.
        mNativeContext = nativeConstruct();
        // Only a byte equal to 1 reads as true; any other value turns the option off. The order
        // must match writeToParcel exactly.
        nativeSetExtractPlaceOfOrigin(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(mNativeContext, in.readByte() == 1);
        nativeSetExtractHeight(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<SwissIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SwissIDBackSideRecognizerSettings>() {
        @Override
        public final SwissIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new SwissIDBackSideRecognizerSettings(in);
        }

        @Override
        public final SwissIDBackSideRecognizerSettings[] newArray(int size) {
            return new SwissIDBackSideRecognizerSettings[size];
        }
    };
}
