/*
 * Holds Jordan ID front recognizer options in a native object whose handle is kept in the
 * inherited mNativeContext. Every setter and getter forwards that handle to a static native call,
 * so no option is cached in Java. Cloning asks the native side for a copy and wraps the handle it
 * returns. Parcelling writes six flags as bytes and the DPI as an int in a fixed order. The Parcel
 * constructor builds a fresh native object and reads the values back in that same order, so the
 * two methods must change together.
 */
package com.microblink.recognizers.blinkid.jordan.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

public class JordanIDFrontRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions, FullDocumentImageDpiOptions {

    /**
     * Construct the settings for Jordan ID front side recognition.
     */
    public JordanIDFrontRecognizerSettings() {
        // Each instance made this way owns a freshly created native settings object.
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps the given handle as is, without creating a native object; clone relies on this to wrap
     * the handle returned by nativeClone.
     */
    public JordanIDFrontRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * Get clone of these settings.
     *
     * @return clone of these settings
     */
    @Override
    public JordanIDFrontRecognizerSettings clone() {
        // nativeClone receives the current handle, and the new handle it returns is wrapped here
        // in a separate settings object.
        return new JordanIDFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Method for enabling/disabling name data extraction
     *
     * @param shouldExtractName
     *         should name data be extracted
     */
    public void setExtractName(boolean shouldExtractName) {
        nativeSetExtractName(mNativeContext, shouldExtractName);
    }

    /**
     * @return true if name will be extracted, false otherwise
     */
    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }

    /**
     * Method for enabling/disabling sex data extraction
     *
     * @param shouldExtractSex
     *         should sex data be extracted
     */
    public void setExtractSex(boolean shouldExtractSex) {
        nativeSetExtractSex(mNativeContext, shouldExtractSex);
    }

    /**
     * @return true if sex will be extracted, false otherwise
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * Method for enabling/disabling date of birth data extraction
     *
     * @param shouldExtractDateOfBirth
     *         should date of birth data be extracted
     */
    public void setExtractDateOfBirth(boolean shouldExtractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, shouldExtractDateOfBirth);
    }

    /**
     * @return true if date of birth will be extracted, false otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    @Override
    public void setReturnFaceImage(boolean displayFaceImage) {
        // The public "return face image" option maps onto the native "display face image" flag,
        // and the full-document option does the same.
        nativeSetDisplayFaceImage(mNativeContext, displayFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, displayFullDocumentImage);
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
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range check runs before the native call. If checkDpiRange rejects the value by
        // throwing, the native DPI is left as it was. The @IntRange bounds of 100 to 400 are only
        // a lint hint and are not enforced at runtime.
        DpiOptionsUtils.checkDpiRange(dpi);
        nativeSetFullDocumentDPI(mNativeContext, dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    public static final Parcelable.Creator<JordanIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<JordanIDFrontRecognizerSettings>() {
        public JordanIDFrontRecognizerSettings createFromParcel(Parcel source) {
            return new JordanIDFrontRecognizerSettings(source);
        }

        @Override
        public JordanIDFrontRecognizerSettings[] newArray(int size) {
            return new JordanIDFrontRecognizerSettings[size];
        }
    };

    private JordanIDFrontRecognizerSettings(Parcel in) {
        // Starts from a new native object with its own defaults, then overwrites each option in
        // the order writeToParcel wrote them: name, sex, date of birth, full document image, DPI,
        // face image, glare.
        mNativeContext = nativeConstruct();
        // only primitive data members needed
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        // This is the only four-byte value among the one-byte flags. Reading it at a different
        // position would shift every later field; for example, glare would be read from a
        // face-image byte.
        nativeSetFullDocumentDPI(mNativeContext, in.readInt());
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte, 1 for true and 0 for false. The reader tests for == 1, so
        // any other byte value reads back as false.
        dest.writeByte(nativeShouldExtractName(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
    }

    /*
     * Native methods section
     */

    private static native long nativeConstruct();

    /**
     * Returns the handle of a new native settings object that copies the one at nativeContext.
     */
    private static native long nativeClone(long nativeContext);

    private static native void nativeSetExtractName(long nativeContext, boolean extractName);

    private static native boolean nativeShouldExtractName(long nativeContext);

    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);

    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    /**
     * Backs setReturnFaceImage and shouldReturnFaceImage under the "display" naming.
     */
    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean showFaceImage);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean showFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Has no range check of its own: setFullDocumentImageDpi checks first, but the Parcel
     * constructor calls this directly with the value it read.
     */
    private static native void nativeSetFullDocumentDPI(long nativeContext, int dpi);

    private static native int nativeGetFullDocumentDPI(long nativeContext);

}
