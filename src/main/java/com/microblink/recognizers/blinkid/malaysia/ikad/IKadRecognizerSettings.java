package com.microblink.recognizers.blinkid.malaysia.ikad;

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
 * Settings object for the Malaysian iKad recognizer.
 */
public class IKadRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions, FullDocumentImageDpiOptions {
    /**
     * Creates settings backed by a new native context.
     */
    public IKadRecognizerSettings() {
        super();

        // Every instance owns a native context from the moment it is built; all getters and
        // setters below only forward to it.
        mNativeContext = nativeConstruct();
    }

    /**
     * Constructor used for cloning.
     * @param context - native context of the settings
     */
    public IKadRecognizerSettings(long context) {
        super();

        // The context is taken as given and not copied; this is how clone() hands over the context
        // from nativeClone.
        mNativeContext = context;
    }

    /**
     * Clones the settings.
     * @return new instance that represents the same settings
     */
    @Override()
    public IKadRecognizerSettings clone() {
        // The native side makes the copy, so the clone and the original change independently
        // afterwards.
        return new IKadRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Sets whether Sector of employment field should be extracted from document
     *
     * @param extract the extractSector to set
     */
    public void setExtractSector(boolean extract) {
        nativeSetExtractSector(mNativeContext, extract);
    }

    /**
     * @return {@code true} if Sector of employment field will be extracted, {@code false} otherwise
     */
    public boolean shouldExtractSector() {
        return nativeShouldExtractSector(mNativeContext);
    }

    /**
     * Sets whether employer field should be extracted
     *
     * @param extract the extractEmployer to set
     */
    public void setExtractEmployer(boolean extract) {
        nativeSetExtractEmployer(mNativeContext, extract);
    }

    /**
     * @return {@code true} if employer field will be extracted, {@code false} otherwise
     */
    public boolean shouldExtractEmployer() {
        return nativeShouldExtractEmployer(mNativeContext);
    }

    /**
     * Sets whether Address field should be extracted from document
     *
     * @param extract the extractAddress to set
     */
    public void setExtractAddress(boolean extract) {
        nativeSetExtractAddress(mNativeContext, extract);
    }

    /**
     * @return {@code true} if Address field will be extracted, {@code false} otherwise
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    /**
     * Sets whether Faculty Address field should be extracted from document
     *
     * @param extract the extractFacultyAddress to set
     */
    public void setExtractFacultyAddress(boolean extract) {
        nativeSetExtractFacultyAddress(mNativeContext, extract);
    }

    /**
     * @return {@code true} if Faculty Address field will be extracted, {@code false} otherwise
     */
    public boolean shouldExtractFacultyAddress() {
        return nativeShouldExtractFacultyAddress(mNativeContext);
    }

    /**
     * Sets whether sex of document holder should be extracted
     *
     * @param extract the extractSex to set
     */
    public void setExtractSex(boolean extract) {
        nativeSetExtractSex(mNativeContext, extract);
    }

    /**
     * @return {@code true} if sex of document holder will be extracted, {@code false} otherwise
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * Sets whether nationality of document holder should be extracted
     *
     * @param extract the extractNationality to set
     */
    public void setExtractNationality(boolean extract) {
        nativeSetExtractNationality(mNativeContext, extract);
    }

    /**
     * @return {@code true} if nationality of document holder will be extracted, {@code false} otherwise
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    /**
     * Sets whether expiry date should be extracted
     *
     * @param extract the extractExpiryDate to set
     */
    public void setExtractExpiryDate(boolean extract) {
        nativeSetExtractExpiryDate(mNativeContext, extract);
    }

    /**
     * @return {@code true} if expiry date will be extracted, {@code false} otherwise
     */
    public boolean shouldExtractExpiryDate() {
        return nativeShouldExtractExpiryDate(mNativeContext);
    }

    /**
     * Sets whether passport number should be extracted
     *
     * @param extract the extractPassportNumber to set
     */
    public void setExtractPassportNumber(boolean extract) {
        nativeSetExtractPassportNumber(mNativeContext, extract);
    }

    /**
     * @return {@code true} if passport number will be extracted, {@code false} otherwise
     */
    public boolean shouldExtractPassportNumber() {
        return nativeShouldExtractPassportNumber(mNativeContext);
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
        return nativeShouldShowFaceImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetShowFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldShowFullDocumentImage(mNativeContext);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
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
        // Checked before the native call, so a value outside 100 to 400 never reaches the native
        // context.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor byte for byte:
        // sector, employer, address, faculty address, face image, full document image, DPI as an
        // int, glare, expiry date, nationality, passport number, sex. Reordering either side shifts
        // every later field.
        dest.writeByte(nativeShouldExtractSector(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeByte(nativeShouldExtractEmployer(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeByte(nativeShouldExtractAddress(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeByte(nativeShouldExtractFacultyAddress(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeByte(nativeShouldShowFaceImage(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeByte(nativeShouldShowFullDocumentImage(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        // DPI is the only int in the stream; the other eleven entries are single bytes holding 0 or
        // 1.
        dest.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeByte(nativeShouldExtractExpiryDate(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeByte(nativeShouldExtractPassportNumber(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 0x1 : (byte) 0x0);
    }

    public static final Parcelable.Creator<IKadRecognizerSettings> CREATOR = new Parcelable.Creator<IKadRecognizerSettings>() {

        @Override()
        public IKadRecognizerSettings createFromParcel(Parcel source) {
            return new IKadRecognizerSettings(source);
        }

        @Override()
        public IKadRecognizerSettings[] newArray(int size) {
            return new IKadRecognizerSettings[size];
        }

    };

    private IKadRecognizerSettings(Parcel source) {
        super();

        // A fresh native context is built with its own defaults, and then the values from the
        // parcel overwrite them in the order they were written.
        mNativeContext = nativeConstruct();
        // Only a byte equal to 1 counts as true; any other value reads as false.
        nativeSetExtractSector(mNativeContext, source.readByte() == 0x1);
        nativeSetExtractEmployer(mNativeContext, source.readByte() == 0x1);
        nativeSetExtractAddress(mNativeContext, source.readByte() == 0x1);
        nativeSetExtractFacultyAddress(mNativeContext, source.readByte() == 0x1);
        nativeSetShowFaceImage(mNativeContext, source.readByte() == 0x1);
        nativeSetShowFullDocumentImage(mNativeContext, source.readByte() == 0x1);
        // The DPI range check is skipped here, so the int goes straight to the native context as
        // it was written.
        nativeSetFullDocumentDPI(mNativeContext, source.readInt());
        nativeSetDetectGlare(mNativeContext, source.readByte() == 0x1);
        nativeSetExtractExpiryDate(mNativeContext, source.readByte() == 0x1);
        nativeSetExtractNationality(mNativeContext, source.readByte() == 0x1);
        nativeSetExtractPassportNumber(mNativeContext, source.readByte() == 0x1);
        nativeSetExtractSex(mNativeContext, source.readByte() == 0x1);
    }

    /**
     * Each native call takes the context handle returned by nativeConstruct or nativeClone.
     */
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);

    private static native void nativeSetExtractSector(long nativeContext, boolean extractSector);
    private static native boolean nativeShouldExtractSector(long nativeContext);
    private static native void nativeSetExtractEmployer(long nativeContext, boolean extractEmployer);
    private static native boolean nativeShouldExtractEmployer(long nativeContext);
    private static native void nativeSetExtractAddress(long nativeContext, boolean extractAddress);
    private static native boolean nativeShouldExtractAddress(long nativeContext);
    private static native void nativeSetExtractFacultyAddress(long nativeContext, boolean extractFacultyAddress);
    private static native boolean nativeShouldExtractFacultyAddress(long nativeContext);
    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);
    private static native boolean nativeShouldExtractSex(long nativeContext);
    private static native void nativeSetExtractNationality(long nativeContext, boolean extractNationality);
    private static native boolean nativeShouldExtractNationality(long nativeContext);
    private static native void nativeSetExtractExpiryDate(long nativeContext, boolean extractExpiryDate);
    private static native boolean nativeShouldExtractExpiryDate(long nativeContext);
    private static native void nativeSetExtractPassportNumber(long nativeContext, boolean extractPassportNumber);
    private static native boolean nativeShouldExtractPassportNumber(long nativeContext);
    private static native void nativeSetShowFaceImage(long nativeContext, boolean showFaceImage);
    private static native boolean nativeShouldShowFaceImage(long nativeContext);
    private static native void nativeSetShowFullDocumentImage(long nativeContext, boolean showFullDocumentImage);
    private static native boolean nativeShouldShowFullDocumentImage(long nativeContext);
    private static native void nativeSetFullDocumentDPI(long nativeContext, int fullDocumentDPI);
    private static native int nativeGetFullDocumentDPI(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
