/*
 * Keeps the two options of the Jordan ID back-side recognizer (return the full document image,
 * detect glare) in a native settings object reached through the inherited mNativeContext handle.
 * Each getter and setter forwards that handle to a static native method, so the Java object holds
 * no option values itself. Instances come from nativeConstruct for defaults, from an existing
 * handle, from nativeClone when copied, or from a Parcel carrying one byte per option.
 */
package com.microblink.recognizers.blinkid.jordan.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for Jordan ID Back Side Document.
 */
public class JordanIDBackRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Every option lives on the native side; these functions take the handle and read or change
     * one flag, while nativeConstruct and nativeClone return new handles.
     */
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * NOTE: internal use only!
     */
    public JordanIDBackRecognizerSettings(long nativeContext) {
        // Wraps a handle made elsewhere without constructing a new native object; clone relies on
        // this to adopt the handle from nativeClone.
        this.mNativeContext = nativeContext;
    }

    /**
     * Creates default settings object.
     */
    public JordanIDBackRecognizerSettings() {
        // Starts from whatever defaults nativeConstruct gives the new native object.
        mNativeContext = nativeConstruct();
    }

    /**
     * Makes a copy of this JordanIDBackRecognizerSettings object.
     */
    @Override
    public JordanIDBackRecognizerSettings clone() {
        // The copy wraps the handle returned by nativeClone, so later setter calls on the copy go
        // through a handle other than this object's.
        return new JordanIDBackRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // The full-document-image option is stored through the native function named for
        // "display", which is also the one writeToParcel reads.
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * {@inheritDoc}}
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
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
     * Rebuilds settings from the two bytes written by writeToParcel, through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<JordanIDBackRecognizerSettings> CREATOR = new Parcelable.Creator<JordanIDBackRecognizerSettings>() {
        public final JordanIDBackRecognizerSettings createFromParcel(Parcel in) {
            return new JordanIDBackRecognizerSettings(in);
        }

        public final JordanIDBackRecognizerSettings[] newArray(int size) {
            return new JordanIDBackRecognizerSettings[size];
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte order is a contract with the Parcel constructor: full-document image first, glare
        // second, each 1 for true and 0 for false.
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }

    private JordanIDBackRecognizerSettings(Parcel in) {
        // A fresh native object is made first, and its defaults are then overwritten by the
        // parceled values; a byte other than 1 reads as false.
        mNativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }


}
