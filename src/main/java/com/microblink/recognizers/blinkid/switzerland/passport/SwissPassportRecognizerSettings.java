/*
 * Holds the Swiss passport recognizer options in a native object reached through the inherited
 * mNativeContext handle, with no Java-side copy of any flag. Every setter and getter passes that
 * handle to a static native method, so a value read back is whatever the native side holds at that
 * moment. Instances come from a fresh native construction, an existing handle, a native clone or a
 * Parcel. The Parcel constructor and writeToParcel move thirteen flags as one byte each, in a
 * fixed order that both must share.
 */
package com.microblink.recognizers.blinkid.switzerland.passport;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

public class SwissPassportRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Parcelable needs this static CREATOR: it rebuilds settings through the private Parcel
     * constructor and sizes arrays for typed unmarshalling.
     */
    public static final Parcelable.Creator<SwissPassportRecognizerSettings> CREATOR = new Parcelable.Creator<SwissPassportRecognizerSettings>() {
        @Override
        public SwissPassportRecognizerSettings createFromParcel(Parcel in) {
            return new SwissPassportRecognizerSettings(in);
        }

        @Override
        public SwissPassportRecognizerSettings[] newArray(int size) {
            return new SwissPassportRecognizerSettings[size];
        }
    };

    /**
     * Allocates a new native settings object, so the starting value of every option is whatever
     * nativeConstruct sets.
     */
    public SwissPassportRecognizerSettings() {
        super();
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps a handle that already exists without constructing anything; clone uses this to adopt
     * the handle returned by nativeClone.
     */
    public SwissPassportRecognizerSettings(long nativeContext) {
        super();
        mNativeContext = nativeContext;
    }

    @Override
    public SwissPassportRecognizerSettings clone() {
        // The new object wraps whatever handle nativeClone returns for the current one, through
        // the handle-adopting constructor above.
        long nativeContext = nativeClone(getNativeContext());
        return new SwissPassportRecognizerSettings(nativeContext);
    }

    /**
     * Setters keep no Java copy, so a change shows only through the matching should method or in
     * the bytes written by writeToParcel.
     */
    public void setExtractSurname(boolean extractSurname) {
        nativeSetExtractSurname(mNativeContext, extractSurname);
    }

    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(mNativeContext);
    }

    /**
     * The given-name option is stored through the native Name flag, matching the Name keys that
     * the result class reads for the given name.
     */
    public void setExtractGivenName(boolean extractGivenName) {
        nativeSetExtractName(mNativeContext, extractGivenName);
    }

    public boolean shouldExtractGivenName() {
        return nativeShouldExtractName(mNativeContext);
    }

    /**
     * Place of birth maps to the native place-of-origin flag, matching the PlaceOfOrigin keys that
     * the result's getPlaceOfBirth reads.
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        nativeSetExtractPlaceOfOrigin(mNativeContext, extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfOrigin(mNativeContext);
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(mNativeContext, extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(mNativeContext, extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    public void setExtractAuthority(boolean extractAuthority) {
        nativeSetExtractAuthority(mNativeContext, extractAuthority);
    }

    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(mNativeContext);
    }

    public void setExtractPassportNumber(boolean extractPassportNumber) {
        nativeSetExtractPassportNumber(mNativeContext, extractPassportNumber);
    }

    public boolean shouldExtractPassportNumber() {
        return nativeShouldExtractPassportNumber(mNativeContext);
    }

    /**
     * Height and sex are the ninth and tenth bytes in the Parcel order, after passport number and
     * before the three image and glare flags.
     */
    public void setExtractHeight(boolean extractHeight) {
        nativeSetExtractHeight(mNativeContext, extractHeight);
    }

    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(mNativeContext);
    }

    public void setExtractSex(boolean extractSex) {
        nativeSetExtractSex(mNativeContext, extractSex);
    }

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * The Return options of the image interfaces map onto native Display flags of the same image
     * kind.
     */
    @Override
    public void setReturnFaceImage(boolean displayFaceImage) {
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
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * Each native method is static and takes the handle explicitly, so the handle passed, not any
     * Java field, decides which native object is read or changed.
     */
    private static native void nativeSetExtractSurname(long nativeContext, boolean extractSurname);

    private static native boolean nativeShouldExtractSurname(long nativeContext);

    private static native void nativeSetExtractName(long nativeContext, boolean extractName);

    private static native boolean nativeShouldExtractName(long nativeContext);

    private static native void nativeSetExtractPlaceOfOrigin(long nativeContext, boolean extractPlaceOfOrigin);

    private static native boolean nativeShouldExtractPlaceOfOrigin(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    private static native void nativeSetExtractAuthority(long nativeContext, boolean extractAuthority);

    private static native boolean nativeShouldExtractAuthority(long nativeContext);

    private static native void nativeSetExtractPassportNumber(long nativeContext, boolean extractPassportNumber);

    private static native boolean nativeShouldExtractPassportNumber(long nativeContext);

    private static native void nativeSetExtractHeight(long nativeContext, boolean extractHeight);

    private static native boolean nativeShouldExtractHeight(long nativeContext);

    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);

    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Returns the handle of a newly made native settings object, used by the no-argument
     * constructor and the Parcel constructor.
     */
    private static native long nativeConstruct();

    private static native long nativeClone(long nativeContext);

    /**
     * Takes no handle from the Parcel: it builds a new native object, then overwrites all thirteen
     * flags from the bytes in the order that writeToParcel writes them, so nativeConstruct's
     * defaults never survive.
     */
    private SwissPassportRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();

        // Only a byte of exactly 1 turns a flag on; any other value, including one read from a
        // misaligned position, gives false.
        nativeSetExtractSurname(mNativeContext, in.readByte() == 1);
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfOrigin(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(mNativeContext, in.readByte() == 1);
        nativeSetExtractPassportNumber(mNativeContext, in.readByte() == 1);
        nativeSetExtractHeight(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        // The last three bytes carry face image, full document image and glare, after the ten
        // field flags.
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one byte per flag, 1 for true and 0 for false, reading each live value from
        // native; with only surname and glare on, the thirteen bytes are 1, then eleven 0s, then a
        // final 1.
        dest.writeByte((byte)(nativeShouldExtractSurname(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractPlaceOfOrigin(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractDateOfIssue(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractDateOfExpiry(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractAuthority(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractPassportNumber(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractHeight(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        // A new option needs its byte at the same position here and in the Parcel constructor;
        // otherwise every later flag shifts by one on read.
        dest.writeByte((byte)(nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }
}
