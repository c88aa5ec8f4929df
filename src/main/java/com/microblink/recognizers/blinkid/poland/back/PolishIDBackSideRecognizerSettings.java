/*
 * Configures a Polish ID back side recognizer through a native settings object referenced by
 * mNativeContext. Its two flags, full document image return and glare detection, are kept only on
 * the native side, and each accessor forwards to a static native method with that handle. Parcel
 * transport writes the two flags as bytes, and the Parcel constructor builds a fresh native object
 * and applies them in the same order.
 */
package com.microblink.recognizers.blinkid.poland.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Used to customize settings of Polish ID Back Side Recognizer.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PolishIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

    public PolishIDBackSideRecognizerSettings(final long nativeContext) {
        mNativeContext = nativeContext;
    }

    public PolishIDBackSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    @Override
    public PolishIDBackSideRecognizerSettings clone() {
        return new PolishIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    // The interface calls this returning the full document image, while the native flag it sets is
    // named display full document image.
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


    // Private stuff needed by native layer

    private static native long nativeConstruct();

    private static native long nativeClone(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * This constructs settings object from the data in given Parcel.
     *
     * @param parcel
     *            the parcel that contains data of settings object that will be reconstructed
     */
    private PolishIDBackSideRecognizerSettings(final Parcel parcel) {
        mNativeContext = nativeConstruct();

        // The order must match writeToParcel: the full document image flag first, then glare. A
        // byte other than 1 reads as false.
        nativeSetDisplayFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, parcel.readByte() == 1);

    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Two bytes are written, 1 for true and 0 for false. With glare detection on and image
        // return off, the Parcel holds 0 then 1.
        out.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    // Rebuilds settings from a Parcel through the private constructor, so the receiver gets its
    // own native object.
    public static final Parcelable.Creator<PolishIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<PolishIDBackSideRecognizerSettings>() {
        @Override
        public PolishIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new PolishIDBackSideRecognizerSettings(in);
        }

        @Override
        public PolishIDBackSideRecognizerSettings[] newArray(int size) {
            return new PolishIDBackSideRecognizerSettings[size];
        }
    };
}
