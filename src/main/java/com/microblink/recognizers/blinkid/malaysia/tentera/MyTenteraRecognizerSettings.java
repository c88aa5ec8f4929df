/*
 * Configures a document recognizer by holding a handle, mNativeContext, to a settings object in
 * native memory. Every getter and setter here forwards to a static native function that takes that
 * handle, so the Java object keeps no copies of the values. The options cover returning the full
 * document and face images, the full document image DPI, glare detection, and extraction of the
 * full name with address and of religion. Parceling writes the six native values in a fixed order,
 * and the private Parcel constructor builds a fresh native object and replays them in that same
 * order.
 */
package com.microblink.recognizers.blinkid.malaysia.tentera;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * A settings object used to configure the MalaysianMyTenteraRecognizer.
 */
public class MyTenteraRecognizerSettings extends RecognizerSettings implements FaceImageOptions,
        FullDocumentImageOptions,
        GlareDetectorOptions,
        FullDocumentImageDpiOptions {

    /**
     * Reads in exactly the order writeToParcel writes: byte, int, byte, byte, byte, byte. Changing
     * the order or adding a field in one method but not the other would make every later value
     * come from the wrong slot.
     */
    private MyTenteraRecognizerSettings(Parcel in) {
        // The native object is created first so that the setters below have a handle to write
        // into.
        mNativeContext = nativeConstruct();
        nativeSetShowFullDocument(mNativeContext, in.readByte() == 1);
        // Unlike setFullDocumentImageDpi, this path does not call DpiOptionsUtils.checkDpiRange;
        // the int is whatever writeToParcel read from native state.
        nativeSetFullDocumentDPI(mNativeContext, in.readInt());
        nativeSetShowFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        nativeSetExtractFullNameAndAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractReligion(mNativeContext, in.readByte() == 1);
    }

    public MyTenteraRecognizerSettings() {
        // Starts from whatever defaults the native constructor sets; no Java-side defaults are
        // applied.
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native handle as is; clone uses it to adopt the handle returned by
     * nativeClone.
     */
    public MyTenteraRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    @Override
    public MyTenteraRecognizerSettings clone() {
        // The clone wraps the handle that nativeClone returns rather than sharing this object's
        // mNativeContext.
        return new MyTenteraRecognizerSettings(nativeClone(getNativeContext()));
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetShowFullDocument(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeIsShowingFullDocument(mNativeContext);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetShowFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeIsShowingFaceImage(mNativeContext);
    }

    /**
     * Returns if recognizer should extract full name and address field from the document.
     * @return if recognizer should extract full name and address field from the document.
     */
    public boolean shouldExtractFullNameAndAddress() {
        return nativeShouldExtractFullNameAndAddress(mNativeContext);
    }

    /**
     * Sets recognizer to extract full name and address field from the document.
     * @param extractFullNameAndAddress if recognizer should extract full name and address
     */
    public void setExtractFullNameAndAddress(boolean extractFullNameAndAddress) {
        nativeSetExtractFullNameAndAddress(mNativeContext, extractFullNameAndAddress);
    }

    /**
     * Returns if recognizer should extract religion from the document.
     * @return if recognizer should extract religion field from the document.
     */
    public boolean shouldExtractReligion() {
        return nativeShouldExtractReligion(mNativeContext);
    }

    /**
     * Sets recognizer to extract religion field from the document.
     * @param extractReligion if recognizer should extract religion
     */
    public void setExtractReligion(boolean extractReligion) {
        nativeSetExtractReligion(mNativeContext, extractReligion);
    }

    @Override
    public void setDetectGlare(boolean value) {
        nativeSetDetectGlare(mNativeContext, value);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // The range check runs before the native call. @IntRange marks 100 to 400 as the accepted
        // range, so a value such as 300 goes on to nativeSetFullDocumentDPI.
        DpiOptionsUtils.checkDpiRange(dpi);
        nativeSetFullDocumentDPI(mNativeContext, dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte, 1 for true and 0 for false, and the constructor reads it
        // back by comparing it with 1; only the DPI is written as an int.
        dest.writeByte(nativeIsShowingFullDocument(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        dest.writeByte(nativeIsShowingFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractFullNameAndAddress(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractReligion(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * createFromParcel goes through the private constructor, so each unparceled instance gets a
     * newly constructed native object rather than the sender's handle.
     */
    public static final Parcelable.Creator<MyTenteraRecognizerSettings> CREATOR = new Parcelable.Creator<MyTenteraRecognizerSettings>() {
        @Override
        public MyTenteraRecognizerSettings createFromParcel(Parcel source) {
            return new MyTenteraRecognizerSettings(source);
        }

        @Override
        public MyTenteraRecognizerSettings[] newArray(int size) {
            return new MyTenteraRecognizerSettings[size];
        }
    };

    /**
     * Returns a handle to a new native settings object; every other native method here takes such
     * a handle as its first argument.
     */
    private static native long nativeConstruct();

    private static native long nativeClone(long nativeContext);

    private static native boolean nativeIsShowingFullDocument(long nativeContext);

    private static native boolean nativeIsShowingFaceImage(long nativeContext);

    private static native boolean nativeShouldExtractFullNameAndAddress(long nativeContext);

    private static native boolean nativeShouldExtractReligion(long nativeContext);

    private static native void nativeSetShowFullDocument(long nativeContext, boolean value);

    private static native int nativeGetFullDocumentDPI(long nativeContext);

    private static native void nativeSetFullDocumentDPI(long nativeContext, int dpi);

    private static native void nativeSetShowFaceImage(long nativeContext, boolean value);

    private static native void nativeSetExtractFullNameAndAddress(long nativeContext, boolean value);

    private static native void nativeSetExtractReligion(long nativeContext, boolean value);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean value);
}
