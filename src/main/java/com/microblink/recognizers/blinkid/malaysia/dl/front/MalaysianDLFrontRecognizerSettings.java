/*
 * Holds Malaysian driving licence front recognizer options in a native object whose handle is kept
 * in the inherited mNativeContext. Each public option method forwards that handle to a static
 * native call, so Java keeps no copy of any option. Cloning wraps a handle copied on the native
 * side. Parcelling writes nine boolean flags and one int DPI in a fixed order, and the private
 * Parcel constructor reads them back into a freshly built native object in that same order. Adding
 * an option means changing writeToParcel, the Parcel constructor and the native declarations
 * together.
 */
package com.microblink.recognizers.blinkid.malaysia.dl.front;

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
 * Four option interfaces are met by forwarding to native flags, plus extra extraction switches
 * that belong to this class alone.
 */
public class MalaysianDLFrontRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, FaceImageOptions, GlareDetectorOptions, FullDocumentImageDpiOptions {

    /**
     * Construct the settings for Malaysian DL front side recognition.
     */
    public MalaysianDLFrontRecognizerSettings() {
        // Every settings object built this way creates and owns its own native settings object.
        mNativeContext = nativeConstruct();
    }

    /**
     * Stores the handle as given, creating nothing natively; clone uses this to wrap the copy
     * returned by nativeClone.
     */
    public MalaysianDLFrontRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * Get clone of these settings.
     *
     * @return clone of these settings
     */
    @Override
    public MalaysianDLFrontRecognizerSettings clone() {
        // The current handle goes to nativeClone, and the new handle returned is wrapped in a
        // separate settings object.
        return new MalaysianDLFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    @Override
    public void setReturnFullDocumentImage(boolean showFullDocument) {
        // The interface option "return full document image" maps onto the native "show full
        // document" flag; the face image option below follows the same pattern.
        nativeSetShowFullDocument(mNativeContext, showFullDocument);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeIsShowingFullDocument(mNativeContext);
    }

    @Override
    public void setReturnFaceImage(boolean showFaceImage) {
        nativeSetShowFaceImage(mNativeContext, showFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeIsShowingFaceImage(mNativeContext);
    }

    /**
     * @return true if name will be extracted, false otherwise
     */
    public boolean shouldExtractName() {
        // Reads the flag from the native object on every call, so the result always reflects the
        // last native setter call.
        return nativeShouldExtractName(mNativeContext);
    }

    /**
     * Method for enabling/disabling name extraction
     *
     * @param extract should name be extracted
     */
    public void setExtractName(boolean extract) {
        nativeSetExtractName(mNativeContext, extract);
    }

    /**
     * @return true if address will be extracted, false otherwise
     */
    public boolean shouldExtractFullAddress() {
        // Only one native flag exists for the address, and no separate switches are shown for its
        // parts.
        return nativeShouldExtractFullAddress(mNativeContext);
    }

    /**
     * Method for enabling/disabling address extraction
     *
     * @param extract should address be extracted
     */
    public void setExtractFullAddress(boolean extract) {
        nativeSetExtractFullAddress(mNativeContext, extract);
    }

    /**
     * @return true if nationality will be extracted, false otherwise
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    /**
     * Method for enabling/disabling nationality extraction
     *
     * @param extract should nationality be extracted
     */
    public void setExtractNationality(boolean extract) {
        nativeSetExtractNationality(mNativeContext, extract);
    }

    /**
     * @return true if class will be extracted, false otherwise
     */
    public boolean shouldExtractDlClass() {
        // Java spells this "DlClass" while the native pair uses "DLClass"; both refer to the same
        // flag.
        return nativeShouldExtractDLClass(mNativeContext);
    }

    /**
     * Method for enabling/disabling class extraction
     *
     * @param extract should class be extracted
     */
    public void setExtractDlClass(boolean extract) {
        nativeSetExtractDLClass(mNativeContext, extract);
    }

    /**
     * @return true if valid from will be extracted, false otherwise
     */
    public boolean shouldExtractValidFrom() {
        return nativeShouldExtractValidFrom(mNativeContext);
    }

    /**
     * Method for enabling/disabling valid from date extraction
     *
     * @param extract should valid from date be extracted
     */
    public void setExtractValidFrom(boolean extract) {
        nativeSetExtractValidFrom(mNativeContext, extract);
    }

    /**
     * @return true if valid until will be extracted, false otherwise
     */
    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(mNativeContext);
    }

    /**
     * Method for enabling/disabling valid until date extraction
     *
     * @param extract should valid until date be extracted
     */
    public void setExtractValidUntil(boolean extract) {
        nativeSetExtractValidUntil(mNativeContext, extract);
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
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The check runs before the native setter. If checkDpiRange throws for a value such as 50,
        // the stored DPI stays unchanged. @IntRange(100 to 400) only guides lint and has no
        // runtime effect.
        DpiOptionsUtils.checkDpiRange(dpi);
        nativeSetFullDocumentDPI(mNativeContext, dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    // Parcelable code

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is full document image, DPI, face image, glare, address, nationality,
        // name, class, valid from, valid until. This differs from the order of the Jordan settings
        // and must match the Parcel constructor here exactly.
        dest.writeByte(nativeIsShowingFullDocument(mNativeContext) ? (byte) 1 : 0);
        // A four-byte int written between one-byte flags; reading it at any other position would
        // misalign every field that follows.
        dest.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        dest.writeByte(nativeIsShowingFaceImage(mNativeContext) ? (byte) 1 : 0);
        // true is written as byte 1 and false as 0. Readers compare with == 1, so any other byte
        // value reads back as false.
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractFullAddress(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractName(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDLClass(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractValidFrom(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractValidUntil(mNativeContext) ? (byte) 1 : 0);
    }

    public static final Parcelable.Creator<MalaysianDLFrontRecognizerSettings> CREATOR = new Parcelable.Creator<MalaysianDLFrontRecognizerSettings>() {
        public MalaysianDLFrontRecognizerSettings createFromParcel(Parcel source) {
            return new MalaysianDLFrontRecognizerSettings(source);
        }

        @Override
        public MalaysianDLFrontRecognizerSettings[] newArray(int size) {
            return new MalaysianDLFrontRecognizerSettings[size];
        }
    };

    private MalaysianDLFrontRecognizerSettings(Parcel in) {
        // A new native object supplies defaults, and each is then overwritten from the parcel.
        // Nothing from the sending side's handle is reused, because a raw handle is meaningless in
        // another object.
        mNativeContext = nativeConstruct();
        // only primitive data members needed
        nativeSetShowFullDocument(mNativeContext, in.readByte() == 1);
        // The DPI is passed straight to the native setter without calling checkDpiRange, unlike
        // setFullDocumentImageDpi.
        nativeSetFullDocumentDPI(mNativeContext, in.readInt());
        nativeSetShowFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        nativeSetExtractFullAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractDLClass(mNativeContext, in.readByte() == 1);
        nativeSetExtractValidFrom(mNativeContext, in.readByte() == 1);
        // This is the last of the ten reads, and it pairs with the final writeByte in
        // writeToParcel.
        nativeSetExtractValidUntil(mNativeContext, in.readByte() == 1);
    }

    /**
     * Native methods section
     */
    private static native long nativeConstruct();

    /**
     * Returns the handle of a new native settings object that copies the one passed in.
     */
    private static native long nativeClone(long nativeContext);

    /**
     * Backs setReturnFullDocumentImage and shouldReturnFullDocumentImage under the "show" naming.
     */
    private static native void nativeSetShowFullDocument(long nativeContext, boolean showFullDocument);

    private static native boolean nativeIsShowingFullDocument(long nativeContext);

    private static native void nativeSetShowFaceImage(long nativeContext, boolean showFaceImage);

    private static native boolean nativeIsShowingFaceImage(long nativeContext);

    private static native void nativeSetExtractFullAddress(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractFullAddress(long nativeContext);

    private static native void nativeSetExtractNationality(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    private static native void nativeSetExtractName(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractName(long nativeContext);

    private static native void nativeSetExtractDLClass(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractDLClass(long nativeContext);

    private static native void nativeSetExtractValidFrom(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractValidFrom(long nativeContext);

    private static native void nativeSetExtractValidUntil(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractValidUntil(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Does no range check itself; only the public setter validates the value first.
     */
    private static native void nativeSetFullDocumentDPI(long nativeContext, int dpi);

    private static native int nativeGetFullDocumentDPI(long nativeContext);

}
