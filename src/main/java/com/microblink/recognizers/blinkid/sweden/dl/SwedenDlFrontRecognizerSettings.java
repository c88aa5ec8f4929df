package com.microblink.recognizers.blinkid.sweden.dl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the Sweden DL recognizer
 */
public class SwedenDlFrontRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions, FullDocumentImageDpiOptions {

    /**
     * Construct the recognizer settings object with default settings.
     */
    public SwedenDlFrontRecognizerSettings() {
        // The native object is created before any accessor can run. Every accessor passes
        // mNativeContext straight to native code.
        mNativeContext = nativeConstruct();
    }

    /**
     * Creates the Java layer counterpart from native pointer to SwedenDlFrontRecognizerSettings
     *
     * @param nativeContext pointer to native SwedenDlFrontRecognizerSettings object
     */
    public SwedenDlFrontRecognizerSettings(long nativeContext) {
        // This wraps an existing native pointer without copying it. clone() uses it with the
        // pointer from nativeClone.
        mNativeContext = nativeContext;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SwedenDlFrontRecognizerSettings clone() {
        // The clone gets its own native copy, so later changes to either object stay independent.
        return new SwedenDlFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Sets should Surname field be extracted or not
     *
     * @param value should Surname field be extracted or not
     */
    public void setExtractSurname(boolean value) {
        nativeSetExtractSurname(mNativeContext, value);
    }

    /**
     * Gets should Surname field be extracted or not.
     *
     * @return should Surname field be extracted or not
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(mNativeContext);
    }

    /**
     * Sets should Name field be extracted or not
     *
     * @param value should Name field be extracted or not
     */
    public void setExtractName(boolean value) {
        nativeSetExtractName(mNativeContext, value);
    }

    /**
     * Gets should Name field be extracted or not.
     *
     * @return should Name field be extracted or not
     */
    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }

    /**
     * Sets should Date of Birth field be extracted or not
     *
     * @param value should Date of Birth field be extracted or not
     */
    public void setExtractDateOfBirth(boolean value) {
        nativeSetExtractDateOfBirth(mNativeContext, value);
    }

    /**
     * Gets should ID Date of Birth field be extracted or not.
     *
     * @return should ID Date of Birth field be extracted or not
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    /**
     * Sets should Date of Issue field be extracted or not
     *
     * @param value should Date of Issue field be extracted or not
     */
    public void setExtractDateOfIssue(boolean value) {
        nativeSetExtractDateOfIssue(mNativeContext, value);
    }

    /**
     * Gets should ID Date of Issue field be extracted or not.
     *
     * @return should ID Date of Issue field be extracted or not
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    /**
     * Sets should Date of Expiry field be extracted or not
     *
     * @param value should Date of Expiry field be extracted or not
     */
    public void setExtractDateOfExpiry(boolean value) {
        nativeSetExtractDateOfExpiry(mNativeContext, value);
    }

    /**
     * Gets should ID Date of Expiry field be extracted or not.
     *
     * @return should ID Date of Expiry field be extracted or not
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    /**
     * Sets should Issuing Agency field be extracted or not
     *
     * @param value should Issuing Agency field be extracted or not
     */
    public void setExtractIssuingAgency(boolean value) {
        nativeSetExtractIssuingAgency(mNativeContext, value);
    }

    /**
     * Gets should ID Issuing Agency field be extracted or not.
     *
     * @return should ID Issuing Agency field be extracted or not
     */
    public boolean shouldExtractIssuingAgency() {
        return nativeShouldExtractIssuingAgency(mNativeContext);
    }

    /**
     * Sets should Reference Number field be extracted or not
     *
     * @param value should Reference Number field be extracted or not
     */
    public void setExtractReferenceNumber(boolean value) {
        nativeSetExtractReferenceNumber(mNativeContext, value);
    }

    /**
     * Gets should ID Reference Number field be extracted or not.
     *
     * @return should ID Reference Number field be extracted or not
     */
    public boolean shouldExtractReferenceNumber() {
        return nativeShouldExtractReferenceNumber(mNativeContext);
    }

    /**
     * Sets should Licence Categories field be extracted or not
     *
     * @param value should Licence Categories field be extracted or not
     */
    public void setExtractLicenceCategories(boolean value) {
        nativeSetExtractLicenceCategories(mNativeContext, value);
    }

    /**
     * Gets should ID Licence Categories field be extracted or not.
     *
     * @return should ID Licence Categories field be extracted or not
     */
    public boolean shouldExtractLicenceCategories() {
        return nativeShouldExtractLicenceCategories(mNativeContext);
    }

    /**
     * Turn on/off returning the image of the owner's face, as it is displayed
     * on the document. If turned on, image of the face will be available in the
     * recognition results of this recognizer.
     * @param shouldReturnFaceImage
     *            true if you want to get the face image, false otherwise
     */
    @Override
    public void setReturnFaceImage(boolean shouldReturnFaceImage) {
        // The public "Return" option maps onto the native "Display" setter. The getter reads it
        // through the matching native call.
        nativeSetDisplayFaceImage(mNativeContext, shouldReturnFaceImage);
    }

    /**
     * Get whether return of the image of the owner's face, as it is displayed
     * on the document, is turned on/off.
     *
     * @return true if face image should be returned. false otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    /**
     * Turn on/off returning the image of the whole document. If turned on, image of the document will be
     * available in the recognition results of this recognizer.
     * @param shouldReturnFullDocumentImage
     *            true if you want to get the document image, false otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, shouldReturnFullDocumentImage);
    }

    /**
     * Get whether return of the image of the whole document is turned on/off.
     *
     * @return true if document image should be returned. false otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * Turn on/off returning the image of the owner's signature, as it is
     * present on the document. If turned on, image of the signature will be
     * available in the recognition results of this recognizer.
     * @param shouldReturnSignatureImage
     *            true if you want to get the signature image, false otherwise
     */
    @Override
    public void setReturnSignatureImage(boolean shouldReturnSignatureImage) {
        nativeSetDisplaySignatureImage(mNativeContext, shouldReturnSignatureImage);
    }

    /**
     * Get whether return of the image of the owner's signature, as it is
     * present on the document, is turned on/off.
     *
     * @return true if signature image should be returned. false otherwise.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        nativeSetDetectGlare(mNativeContext, shouldDetectGlare);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // The DPI is range checked before it reaches native code. The annotation allows 100 to
        // 400, for example 250. Values outside that range are stopped by DpiOptionsUtils before
        // native code sees them.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        nativeSetFullDocumentDPI(mNativeContext, fullDocumentImageDpi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFullDocumentImageDpi() {
        // Returns the value currently held natively, not a Java side copy.
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * Starts from native defaults and then overwrites every option from the parcel. The read order
     * must match writeToParcel exactly: name, surname, the three dates, agency, reference,
     * categories, full document flag, DPI as an int, face, signature, glare. Name comes before
     * surname here, unlike the accessor order, and both methods must keep that.
     */
    private SwedenDlFrontRecognizerSettings(Parcel source) {
        mNativeContext = nativeConstruct();

        // One byte per flag. Only 1 counts as true.
        nativeSetExtractName(mNativeContext, source.readByte() == 1);
        nativeSetExtractSurname(mNativeContext, source.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, source.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, source.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, source.readByte() == 1);
        nativeSetExtractIssuingAgency(mNativeContext, source.readByte() == 1);
        nativeSetExtractReferenceNumber(mNativeContext, source.readByte() == 1);
        nativeSetExtractLicenceCategories(mNativeContext, source.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, source.readByte() == 1);
        // The DPI is the only four-byte int in the layout. Reading it as a byte, or moving it,
        // shifts every field that follows.
        nativeSetFullDocumentDPI(mNativeContext, source.readInt());
        nativeSetDisplayFaceImage(mNativeContext, source.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, source.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, source.readByte() == 1);
    }


    /**
     * Writes twelve flag bytes and one int, in the order the Parcel constructor reads them. Any
     * new option must go into both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldExtractName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractSurname(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractIssuingAgency(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractReferenceNumber(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractLicenceCategories(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        // Written as an int between the full document flag and the face flag, matching the readInt
        // position in the Parcel constructor.
        dest.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * Android requires this public static CREATOR to unparcel the settings. It delegates to the
     * private Parcel constructor.
     */
    public static final Parcelable.Creator<SwedenDlFrontRecognizerSettings> CREATOR = new Parcelable.Creator<SwedenDlFrontRecognizerSettings>() {
        @Override
        public SwedenDlFrontRecognizerSettings createFromParcel(Parcel source) {
            return new SwedenDlFrontRecognizerSettings(source);
        }

        @Override
        public SwedenDlFrontRecognizerSettings[] newArray(int size) {
            return new SwedenDlFrontRecognizerSettings[size];
        }
    };


    /*******************************************************
     *                                                     *
     *                    Native methods                   *
     *                                                     *
     *******************************************************/

    private native static long nativeConstruct();
    /**
     * Native set and get pairs per option. Both the public accessors and the parcel code use them,
     * so the two paths share one native state.
     */
    private native static void nativeSetExtractName(long nativeContext, boolean extractName);
    private native static boolean nativeShouldExtractName(long nativeContext);
    private native static void nativeSetExtractSurname(long nativeContext, boolean extractSurname);
    private native static boolean nativeShouldExtractSurname(long nativeContext);
    private native static void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);
    private native static boolean nativeShouldExtractDateOfBirth(long nativeContext);
    private native static void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);
    private native static boolean nativeShouldExtractDateOfIssue(long nativeContext);
    private native static void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);
    private native static boolean nativeShouldExtractDateOfExpiry(long nativeContext);
    private native static void nativeSetExtractIssuingAgency(long nativeContext, boolean extractIssuingAgency);
    private native static boolean nativeShouldExtractIssuingAgency(long nativeContext);
    private native static void nativeSetExtractReferenceNumber(long nativeContext, boolean extractReferenceNumber);
    private native static boolean nativeShouldExtractReferenceNumber(long nativeContext);
    private native static void nativeSetExtractLicenceCategories(long nativeContext, boolean extractLicenceCategories);
    private native static boolean nativeShouldExtractLicenceCategories(long nativeContext);
    private native static void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);
    private native static boolean nativeShouldDisplayFaceImage(long nativeContext);
    private native static void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);
    private native static boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    /**
     * The native DPI setter does no range check of its own on this side. The public setter checks
     * the value first.
     */
    private native static void nativeSetFullDocumentDPI(long nativeContext, int dpi);
    private native static int nativeGetFullDocumentDPI(long nativeContext);
    private native static void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);
    private native static boolean nativeShouldDisplaySignatureImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
    /**
     * Returns a pointer to a new native settings copy, which clone() wraps.
     */
    private native static long nativeClone(long nativeContext);
}
