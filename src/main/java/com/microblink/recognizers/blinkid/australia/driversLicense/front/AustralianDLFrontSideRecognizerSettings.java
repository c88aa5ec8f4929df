/*
 * Holds the options for reading the front side of an Australian driver's licence, with every value
 * stored in a native object referenced by the inherited handle mNativeContext rather than in Java
 * fields. Each public setter and getter forwards directly to a matching static native method that
 * takes that handle. clone asks the native side for a copy and wraps the new handle. Parceling
 * copies the seven flags and the DPI out of the native object and into a freshly constructed one,
 * in a fixed order.
 */
package com.microblink.recognizers.blinkid.australia.driversLicense.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

public class AustralianDLFrontSideRecognizerSettings extends RecognizerSettings
        implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FullDocumentImageDpiOptions {
    /**
     * nativeConstruct returns a handle for a new native settings object and nativeClone returns
     * one for the object behind the given handle; every other native method here reads or writes
     * one option through such a handle.
     */
    private static native long nativeConstruct();
    private static native long nativeClone(long context);

    private static native void nativeSetExtractDateOfBirth(long context, boolean extractDateOfBirth);
    private static native boolean nativeShouldExtractDateOfBirth(long context);

    private static native void nativeSetExtractDateOfExpiry(long context, boolean extractDateOfExpiry);
    private static native boolean nativeShouldExtractDateOfExpiry(long context);

    private static native void nativeSetExtractAddress(long context, boolean extractAddress);
    private static native boolean nativeShouldExtractAddress(long context);

    private static native void nativeSetExtractLicenceNumber(long context, boolean extractLicenceNumber);
    private static native boolean nativeShouldExtractLicenceNumber(long context);

    private static native boolean nativeShouldDisplayFaceImage(long context);

    private static native boolean nativeShouldDisplaySignatureImage(long context);

    private static native void nativeSetFullDocumentDPI(long mNativeContext, int dpi);
    private static native int nativeGetFullDocumentDPI(long mNativeContext);

    private static native boolean nativeShouldDisplayFullDocumentImage(long context);

    private static native void nativeSetDisplayFaceImage(long context, boolean displayFaceImage);

    private static native void nativeSetDisplaySignatureImage(long context, boolean displaySignatureImage);

    private static native void nativeSetDisplayFullDocumentImage(long context, boolean displayFullDocumentImage);

    public AustralianDLFrontSideRecognizerSettings() {
        // Allocates a new native settings object, so its starting option values are whatever the
        // native side assigns.
        mNativeContext = nativeConstruct();
    }

    /**
     * Adopts an existing native handle instead of allocating one, which is how clone wraps the
     * handle it gets from nativeClone.
     */
    public AustralianDLFrontSideRecognizerSettings(long context) {
        mNativeContext = context;
    }

    @Override
    public AustralianDLFrontSideRecognizerSettings clone() {
        // Wraps the handle returned by nativeClone in a new settings object rather than sharing
        // this instance's handle.
        return new AustralianDLFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(mNativeContext, extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    public void setExtractAddress(boolean extractAddress) {
        nativeSetExtractAddress(mNativeContext, extractAddress);
    }

    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    public void setExtractLicenceNumber(boolean extractLicenceNumber) {
        nativeSetExtractLicenceNumber(mNativeContext, extractLicenceNumber);
    }

    public boolean shouldExtractLicenceNumber() {
        return nativeShouldExtractLicenceNumber(mNativeContext);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetDisplaySignatureImage(mNativeContext, returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        nativeSetFullDocumentDPI(mNativeContext, fullDocumentImageDpi);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /****************************************************
     *                    Parcelable                    *
     ****************************************************/
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven booleans as one byte each, 1 for true and 0 for false, and then the DPI as
        // an int, reading every value straight from the native object; the Parcel constructor must
        // read them in exactly this order, address first and DPI last.
        dest.writeByte((byte) (nativeShouldExtractAddress(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfExpiry(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractLicenceNumber(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeInt(nativeGetFullDocumentDPI(mNativeContext));
    }

    private AustralianDLFrontSideRecognizerSettings(Parcel in) {
        // Builds a fresh native object, then overwrites each option from the parcel in the order
        // writeToParcel used. For example, bytes 1,0,1,1,0,0,1 followed by 300 turn on address,
        // date of expiry, licence number and full document image, turn off date of birth, face and
        // signature, and set the DPI to 300. Any byte other than 1 reads as false.
        mNativeContext = nativeConstruct();
        nativeSetExtractAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        nativeSetExtractLicenceNumber(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetFullDocumentDPI(mNativeContext, in.readInt());
    }

    public static final Parcelable.Creator<AustralianDLFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustralianDLFrontSideRecognizerSettings>() {
        @Override
        public AustralianDLFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new AustralianDLFrontSideRecognizerSettings(in);
        }

        @Override
        public AustralianDLFrontSideRecognizerSettings[] newArray(int size) {
            return new AustralianDLFrontSideRecognizerSettings[size];
        }
    };
}
