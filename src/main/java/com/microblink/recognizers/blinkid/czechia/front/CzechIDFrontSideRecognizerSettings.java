package com.microblink.recognizers.blinkid.czechia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Wraps a native settings object held by mNativeContext; every getter and setter reads or writes
 * that object directly, so no value is cached in Java.
 */
public class CzechIDFrontSideRecognizerSettings extends RecognizerSettings implements
        FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    public CzechIDFrontSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    @Override
    public CzechIDFrontSideRecognizerSettings clone() {
        // The copy gets its own native object from nativeClone, so changing the clone leaves this
        // instance unchanged.
        return new CzechIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Adopts an existing native handle without copying it; clone relies on this to wrap the handle
     * returned by nativeClone.
     */
    public CzechIDFrontSideRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * Choose whether to scan surname data elements from document
     * @param scan is surname scanning enabled
     */
    public void setExtractSurname(boolean scan) {
        nativeSetExtractSurname(mNativeContext, scan);
    }

    /**
     * Get setting for surname data elements scanning
     * @return Is surname scanning enabled
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(mNativeContext);
    }

    /**
     * Choose whether to scan given names data elements from document
     * @param scan will given names be scanned
     */
    public void setExtractGivenNames(boolean scan) {
        nativeSetExtractGivenNames(mNativeContext, scan);
    }

    /**
     * Get setting for given names data elements scanning
     * @return Is given names scanning enabled
     */
    public boolean shouldExtractGivenNames() {
        return nativeShouldExtractGivenNames(mNativeContext);
    }

    /**
     * Choose whether to scan date of birth data elements from document
     * @param scan is date of birth scanning enabled
     */
    public void setExtractDateOfBirth(boolean scan) {
        nativeSetExtractDateOfBirth(mNativeContext, scan);
    }

    /**
     * Get setting for date of birth data elements scanning
     * @return Is date of birth scanning enabled
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    /**
     * Choose whether to scan sex data elements from document
     * @param scan is sex scanning enabled
     */
    public void setExtractSex(boolean scan) {
        nativeSetExtractSex(mNativeContext, scan);
    }

    /**
     * Get setting for sex data elements scanning
     * @return Is sex scanning enabled
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }


    /**
     * Choose whether to scan place of birth data elements from document
     * @param scan is place of birth scanning enabled
     */
    public void setExtractPlaceOfBirth(boolean scan) {
        nativeSetExtractPlaceOfBirth(mNativeContext, scan);
    }

    /**
     * Get setting for place of birth data elements scanning
     * @return Is place of birth scanning enabled
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    /**
     * Choose whether to scan date of issue data elements from document
     * @param scan is date of issue scanning enabled
     */
    public void setExtractDateOfIssue(boolean scan) {
        nativeSetExtractDateOfIssue(mNativeContext, scan);
    }

    /**
     * Get setting for date of issue data elements scanning
     * @return Is date of issue scanning enabled
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    /**
     * Choose whether to scan date of expiry data elements from document
     * @param scan is date of expiry scanning enabled
     */
    public void setExtractDateOfExpiry(boolean scan) {
        nativeSetExtractDateOfExpiry(mNativeContext, scan);
    }

    /**
     * Get setting for date of expiry data elements scanning
     * @return Is date of expiry scanning enabled
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    @Override
    public void setReturnFaceImage(boolean displayFace) {
        nativeSetDisplayFaceImage(mNativeContext, displayFace);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean displaySignature) {
        nativeSetDisplaySignatureImage(mNativeContext, displaySignature);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean documentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, documentImage);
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is eleven bytes in fixed order: four image and glare flags, then seven
        // extract flags in alphabetical order. The parcel constructor must read them back in
        // exactly this order, so any added or moved flag has to change both places together.
        dest.writeByte((byte)(nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldDisplaySignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        
        // The extract flags are written in a different order from the setters declared above; the
        // order that counts is the one the parcel constructor reads.
        dest.writeByte((byte)(nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractDateOfExpiry(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractDateOfIssue(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractGivenNames(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractPlaceOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractSurname(mNativeContext) ? 1 : 0));
    }

    /**
     * Builds a fresh native object with defaults and then overwrites each flag from the parcel. A
     * byte is taken as true only when it equals 1, so any other value reads back as false.
     */
    private CzechIDFrontSideRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        // Reads follow the write order exactly. For example, the fourth byte is always the glare
        // flag and the fifth is date of birth.
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);

        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetExtractGivenNames(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractSurname(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<CzechIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDFrontSideRecognizerSettings>() {
        public final CzechIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new CzechIDFrontSideRecognizerSettings(in);
        }

        public final CzechIDFrontSideRecognizerSettings[] newArray(int size) {
            return new CzechIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Every native call takes the handle as its first argument; passing a handle that is not valid
     * is not checked on the Java side.
     */
    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);
    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);
    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);
    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean docFullImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native long nativeConstruct();
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
    private static native long nativeClone(long nativeContext);
    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);
    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);
    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);
    private static native boolean nativeShouldExtractGivenNames(long nativeContext);
    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);
    private static native boolean nativeShouldExtractSex(long nativeContext);
    private static native boolean nativeShouldExtractSurname(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extract);
    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extract);
    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extract);
    private static native void nativeSetExtractGivenNames(long nativeContext, boolean extract);
    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean extract);
    private static native void nativeSetExtractSex(long nativeContext, boolean extract);
    private static native void nativeSetExtractSurname(long nativeContext, boolean extract);
}
