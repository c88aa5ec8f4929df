/*
 * Holds the options for the Indonesian ID front recognizer in a native object whose handle is in
 * mNativeContext, and this class keeps no option values in Java fields of its own. Each public
 * setter and getter forwards straight to a static native method with that handle, so a change
 * reaches the native object at once. The class is Parcelable: it writes its 18 option flags as
 * single bytes in a fixed order. On the other side it builds a fresh native object and sets those
 * flags back in the same order. clone wraps a second handle obtained from nativeClone.
 */
package com.microblink.recognizers.blinkid.indonesia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * The three image option interfaces and GlareDetectorOptions are met by forwarding to native
 * display and glare flags. The fourteen extraction options, such as city or religion, have their
 * own setter and getter pairs declared only on this class.
 */
public class IndonesianIDFrontRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {
    public IndonesianIDFrontRecognizerSettings() {
        // Allocates a new native settings object; its starting flag values are whatever
        // nativeConstruct sets.
        mNativeContext = nativeConstruct();
    }

    public IndonesianIDFrontRecognizerSettings(long nativeContext) {
        // Wraps an existing native handle as it is, without allocating; clone uses this to adopt
        // the handle returned by nativeClone.
        mNativeContext = nativeContext;
    }

    @Override
    public IndonesianIDFrontRecognizerSettings clone() {
        // Calls nativeClone on this object's handle and wraps whatever handle it returns through
        // the long constructor, without reading any flag in Java.
        return new IndonesianIDFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Specifies whether the city will be extracted
     * @param extractCity if true, city will be extracted
     */
    public void setExtractCity(boolean extractCity) {
        nativeSetExtractCity(mNativeContext, extractCity);
    }

    public boolean shouldExtractCity() {
        // Reads the flag back from the native object on every call, so it reflects the latest
        // setter call made through this handle.
        return nativeShouldExtractCity(mNativeContext);
    }

    /**
     * Specifies whether the name will be extracted
     * @param extractName if true, name will be extracted
     */
    public void setExtractName(boolean extractName) {
        nativeSetExtractName(mNativeContext, extractName);
    }

    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }

    /**
     * Specifies whether the place of birth will be extracted
     * @param extractPlaceOfBirth if true, place of birth will be extracted
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(mNativeContext, extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    /**
     * Specifies whether the blood type will be extracted
     * @param extractBloodType if true, blood type will be extracted
     */
    public void setExtractBloodType(boolean extractBloodType) {
        nativeSetExtractBloodType(mNativeContext, extractBloodType);
    }

    public boolean shouldExtractBloodType() {
        return nativeShouldExtractBloodType(mNativeContext);
    }

    /**
     * Specifies whether the address will be extracted
     * @param extractAddress if true, address will be extracted
     */
    public void setExtractAddress(boolean extractAddress) {
        nativeSetExtractAddress(mNativeContext, extractAddress);
    }

    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    /**
     * Specifies whether the rt will be extracted
     * @param extractRt if true, rt will be extracted
     */
    public void setExtractRt(boolean extractRt) {
        // The public names use Rt and Rw while the native methods use RT and RW; both name the
        // same flags.
        nativeSetExtractRT(mNativeContext, extractRt);
    }

    public boolean shouldExtractRt() {
        return nativeShouldExtractRT(mNativeContext);
    }

    /**
     * Specifies whether the rw will be extracted
     * @param extractRw if true, rw will be extracted
     */
    public void setExtractRw(boolean extractRw) {
        nativeSetExtractRW(mNativeContext, extractRw);
    }

    public boolean shouldExtractRw() {
        return nativeShouldExtractRW(mNativeContext);
    }

    /**
     * Specifies whether the keldesa will be extracted
     * @param extractKelDesa if true, keldesa will be extracted
     */
    public void setExtractKelDesa(boolean extractKelDesa) {
        nativeSetExtractKelDesa(mNativeContext, extractKelDesa);
    }

    public boolean shouldExtractKelDesa() {
        return nativeShouldExtractKelDesa(mNativeContext);
    }

    /**
     * Specifies whether the district will be extracted
     * @param extractDistrict if true, district will be extracted
     */
    public void setExtractDistrict(boolean extractDistrict) {
        nativeSetExtractDistrict(mNativeContext, extractDistrict);
    }

    public boolean shouldExtractDistrict() {
        return nativeShouldExtractDistrict(mNativeContext);
    }

    /**
     * Specifies whether the religion will be extracted
     * @param extractReligion if true, religion will be extracted
     */
    public void setExtractReligion(boolean extractReligion) {
        nativeSetExtractReligion(mNativeContext, extractReligion);
    }

    public boolean shouldExtractReligion() {
        return nativeShouldExtractReligion(mNativeContext);
    }

    /**
     * Specifies whether the marital status will be extracted
     * @param extractMaritalStatus if true, marital status will be extracted
     */
    public void setExtractMaritalStatus(boolean extractMaritalStatus) {
        nativeSetExtractMaritalStatus(mNativeContext, extractMaritalStatus);
    }

    public boolean shouldExtractMaritalStatus() {
        return nativeShouldExtractMaritalStatus(mNativeContext);
    }

    /**
     * Specifies whether the occupation will be extracted
     * @param extractOccupation if true, occupation will be extracted
     */
    public void setExtractOccupation(boolean extractOccupation) {
        nativeSetExtractOccupation(mNativeContext, extractOccupation);
    }

    public boolean shouldExtractOccupation() {
        return nativeShouldExtractOccupation(mNativeContext);
    }

    /**
     * Specifies whether the citizenship will be extracted
     * @param extractCitizenship if true, citizenship will be extracted
     */
    public void setExtractCitizenship(boolean extractCitizenship) {
        nativeSetExtractCitizenship(mNativeContext, extractCitizenship);
    }

    public boolean shouldExtractCitizenship() {
        return nativeShouldExtractCitizenship(mNativeContext);
    }

    /**
     * Specifies whether the valid until date will be extracted
     * @param extractValidUntil if true, valid until will be extracted
     */
    public void setExtractValidUntil(boolean extractValidUntil) {
        nativeSetExtractValidUntil(mNativeContext, extractValidUntil);
    }

    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(mNativeContext);
    }

    /**
     * Specifies whether the face image from Indonesian ID specified in personal data will be returned in {@link IndonesianIDFrontRecognitionResult}.
     *
     * @param returnFaceImage whether face image from Indonesian ID will be extracted
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The public API speaks of returning the face image while the native flag is named
        // display; setReturnFaceImage and shouldReturnFaceImage write and read that one flag.
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnDocumentImage) {
        // Same return-to-display mapping as the face image, here for the full document image.
        nativeSetDisplayFullDocumentImage(mNativeContext, returnDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // Same mapping again, for the signature image flag.
        nativeSetDisplaySignatureImage(mNativeContext, returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is the only option that comes from GlareDetectorOptions, and like the
        // others it is held only in the native object.
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * Rebuilds settings from a parcel. A new native object is allocated first, then every flag is
     * overwritten from the parcel, so no default from nativeConstruct survives.
     */
    private IndonesianIDFrontRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();

        // Bytes are read in exactly the order writeToParcel writes them, and reordering, adding or
        // dropping a line here without the matching change there shifts every later flag. Only a
        // byte equal to 1 reads as true and any other value gives false; for example, a parcel
        // starting 1, 0 turns city on and name off.
        nativeSetExtractCity(mNativeContext, in.readByte() == 1);
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractBloodType(mNativeContext, in.readByte() == 1);
        nativeSetExtractAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractRT(mNativeContext, in.readByte() == 1);
        nativeSetExtractRW(mNativeContext, in.readByte() == 1);
        nativeSetExtractKelDesa(mNativeContext, in.readByte() == 1);
        nativeSetExtractDistrict(mNativeContext, in.readByte() == 1);
        nativeSetExtractReligion(mNativeContext, in.readByte() == 1);
        nativeSetExtractMaritalStatus(mNativeContext, in.readByte() == 1);
        nativeSetExtractOccupation(mNativeContext, in.readByte() == 1);
        nativeSetExtractCitizenship(mNativeContext, in.readByte() == 1);
        nativeSetExtractValidUntil(mNativeContext, in.readByte() == 1);
        // The last four bytes carry the face, full document and signature image flags and then the
        // glare flag, after the fourteen extraction flags.
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 18 bytes, one per option, each 1 for true and 0 for false, taking each value live
        // from the native object at the time of writing.
        dest.writeByte(nativeShouldExtractCity(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractBloodType(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractAddress(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractRT(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractRW(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractKelDesa(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDistrict(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractReligion(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractMaritalStatus(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractOccupation(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractCitizenship(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractValidUntil(mNativeContext) ? (byte) 1 : (byte) 0);
        // The image and glare flags are written last, after the fourteen extraction flags,
        // mirroring the read order in the Parcel constructor.
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses this CREATOR to rebuild settings from a parcel; it goes through the private
     * Parcel constructor, so every rebuilt instance gets a newly allocated native object.
     */
    public static final Parcelable.Creator<IndonesianIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<IndonesianIDFrontRecognizerSettings>() {
        public IndonesianIDFrontRecognizerSettings createFromParcel(Parcel in) {
            return new IndonesianIDFrontRecognizerSettings(in);
        }

        // Only allocates an array of nulls of the requested size for the Parcelable framework.
        public IndonesianIDFrontRecognizerSettings[] newArray(int size) {
            return new IndonesianIDFrontRecognizerSettings[size];
        }
    };

    /**
     * Returns a handle to a newly allocated native settings object, which the default and Parcel
     * constructors store in mNativeContext.
     */
    private static native long nativeConstruct();

    /**
     * Takes an existing handle and returns the handle for the copy, which clone() then wraps.
     */
    private static native long nativeClone(long nativeContext);

    // city
    private static native void nativeSetExtractCity(long nativeContext, boolean extractCity);

    /**
     * Every native method is static and takes the handle as its first argument, and the Java code
     * here always passes mNativeContext.
     */
    private static native boolean nativeShouldExtractCity(long nativeContext);

    // name
    private static native void nativeSetExtractName(long nativeContext, boolean extractName);

    private static native boolean nativeShouldExtractName(long nativeContext);

    // placeOfBirth
    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    // bloodType
    private static native void nativeSetExtractBloodType(long nativeContext, boolean extractBloodType);

    private static native boolean nativeShouldExtractBloodType(long nativeContext);

    // address
    private static native void nativeSetExtractAddress(long nativeContext, boolean extractAddress);

    private static native boolean nativeShouldExtractAddress(long nativeContext);

    // RT
    private static native void nativeSetExtractRT(long nativeContext, boolean extractRt);

    private static native boolean nativeShouldExtractRT(long nativeContext);

    // RW
    private static native void nativeSetExtractRW(long nativeContext, boolean extractRw);

    private static native boolean nativeShouldExtractRW(long nativeContext);

    // kelDesa
    private static native void nativeSetExtractKelDesa(long nativeContext, boolean extractKelDesa);

    private static native boolean nativeShouldExtractKelDesa(long nativeContext);

    // district
    private static native void nativeSetExtractDistrict(long nativeContext, boolean extractDistrict);

    private static native boolean nativeShouldExtractDistrict(long nativeContext);

    // religion
    private static native void nativeSetExtractReligion(long nativeContext, boolean extractReligion);

    private static native boolean nativeShouldExtractReligion(long nativeContext);

    // marital status
    private static native void nativeSetExtractMaritalStatus(long nativeContext, boolean extractMaritalStatus);

    private static native boolean nativeShouldExtractMaritalStatus(long nativeContext);

    // occupation
    private static native void nativeSetExtractOccupation(long nativeContext, boolean extractOccupation);

    private static native boolean nativeShouldExtractOccupation(long nativeContext);

    // citizenship
    private static native void nativeSetExtractCitizenship(long nativeContext, boolean extractCitizenship);

    private static native boolean nativeShouldExtractCitizenship(long nativeContext);

    // valid until
    private static native void nativeSetExtractValidUntil(long nativeContext, boolean extractValidUntil);

    private static native boolean nativeShouldExtractValidUntil(long nativeContext);

    // face image
    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    /**
     * These full document and signature image natives back setReturnFullDocumentImage,
     * setReturnSignatureImage and their getters.
     */
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    // glare
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * Glare flag getter, read by shouldDetectGlare and by writeToParcel for the final byte.
     */
    private static native boolean nativeShouldDetectGlare(long nativeContext);

}
