/*
 * Keeps the MyKad front side recognizer settings in a native object, whose handle is stored in
 * mNativeContext. Each getter and setter passes that handle to a static native method, so the Java
 * object holds only the handle and not the values. An instance gets its handle in one of three
 * ways: a new native object, a handle passed in directly, or a Parcel. Writing to a Parcel reads
 * the current native values, and the Parcel constructor feeds them into a new native object in the
 * same order.
 */
package com.microblink.recognizers.blinkid.malaysia.mykad.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for the MyKad front side recognizer.
 */
public class MyKadFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions {
    /**
     * Creates settings backed by a new native context.
     */
    public MyKadFrontSideRecognizerSettings() {
        super();

        // nativeConstruct creates the native settings object, and every later call on this
        // instance uses the handle stored here.
        mNativeContext = nativeConstruct();
    }

    /**
     * Constructor used for cloning.
     * @param context native context of the settings
     */
    public MyKadFrontSideRecognizerSettings(long context) {
        super();

        // No native object is created here; the given handle is stored as is, and clone relies on
        // this to wrap the handle from nativeClone.
        mNativeContext = context;
    }

    /**
     * Clones the settings.
     * @return new instance that represents the same settings
     */
    @Override()
    public MyKadFrontSideRecognizerSettings clone() {
        // The new instance wraps the handle that nativeClone returns for this instance's handle;
        // the handle is the only value carried over.
        return new MyKadFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocument) {
        nativeSetShowFullDocument(mNativeContext, returnFullDocument);
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeIsShowingFullDocument(mNativeContext);
    }

    /**
     * @inheritDoc
     */
    @Override()
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetShowFaceImage(mNativeContext, returnFaceImage);
    }

    /**
     * @inheritDoc
     */
    @Override()
    public boolean shouldReturnFaceImage() {
        return nativeIsShowingFaceImage(mNativeContext);
    }

    /**
     * @return {@code true} if army number will be extracted, {@code false} otherwise
     */
    public boolean shouldExtractArmyNumber() {
        return nativeShouldExtractArmyNumber(mNativeContext);
    }

    /**
     * Sets whether army number should be extracted
     * @param extractArmyNumber {@code true} if army number will be extracted, {@code false} otherwise
     */
    public void setExtractArmyNumber(boolean extractArmyNumber) {
        nativeSetExtractArmyNumber(mNativeContext, extractArmyNumber);
    }

    /**
     * <p>
     *     Sets the desired resolution of the extracted document image. Must be between
     *     100 and 400.
     * </p>
     * @param dpi desired resolution of the image
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The dpi is checked by DpiOptionsUtils before the native setter is called, so the check
        // runs on every value this method stores.
        DpiOptionsUtils.checkDpiRange(dpi);
        nativeSetFullDocumentDPI(mNativeContext, dpi);
    }

    /**
     * @inheritDoc
     */
    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    @Override()
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: full document flag
        // byte, DPI int, face image byte, army number byte. For example, full document on, DPI
        // 250, face image off and army number on writes 1, then 250 as an int, then 0, then 1.
        dest.writeByte(nativeIsShowingFullDocument(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        dest.writeByte(nativeIsShowingFaceImage(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeByte(nativeShouldExtractArmyNumber(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
    }

    public static final Parcelable.Creator<MyKadFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<MyKadFrontSideRecognizerSettings>() {

        @Override()
        public MyKadFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new MyKadFrontSideRecognizerSettings(source);
        }

        @Override()
        public MyKadFrontSideRecognizerSettings[] newArray(int size) {
            return new MyKadFrontSideRecognizerSettings[size];
        }

    };

    private MyKadFrontSideRecognizerSettings(Parcel source) {
        super();

        // A new native object is made, and the parceled values are replayed into it one setter at
        // a time.
        mNativeContext = nativeConstruct();
        // Only a byte equal to 1 reads as true, so 0 and any other byte turn the option off.
        nativeSetShowFullDocument(mNativeContext, source.readByte() == 0x1);
        // This DPI goes to nativeSetFullDocumentDPI directly and does not pass through the range
        // check in setFullDocumentImageDpi.
        nativeSetFullDocumentDPI(mNativeContext, source.readInt());
        nativeSetShowFaceImage(mNativeContext, source.readByte() == 0x1);
        nativeSetExtractArmyNumber(mNativeContext, source.readByte() == 0x1);
    }

    /**
     * Each native method below takes the handle from nativeConstruct or nativeClone as its first
     * argument.
     */
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);
    private static native boolean nativeShouldExtractArmyNumber(long nativeContext);
    private static native void nativeSetExtractArmyNumber(long nativeContext, boolean extractArmyNumber);
    private static native boolean nativeIsShowingFullDocument(long nativeContext);
    private static native void nativeSetShowFullDocument(long nativeContext, boolean showFullDocument);
    private static native int nativeGetFullDocumentDPI(long nativeContext);
    private static native void nativeSetFullDocumentDPI(long nativeContext, int fullDocumentDPI);
    private static native boolean nativeIsShowingFaceImage(long nativeContext);
    private static native void nativeSetShowFaceImage(long nativeContext, boolean showFaceImage);
}
