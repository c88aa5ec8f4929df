package com.microblink.entities.recognizers.blinkid.australia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.australia.driversLicense.front.AustralianDLFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.australia.driversLicense.front.AustralianDLFrontSideRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * AustraliaDlFrontRecognizer is the class used to perform recognition of the
 * front side documents of the Australian Driver's License. This class offers the
 * ability to return an image of the full document, the person's photo and
 * signature as well as to extract the name, licence type, licence number,
 * dateOfBirth, address and dateOfExpiry fields that are present on the front
 * side of the document.
 * <p>
 * The recognition results are returned in the
 * {@link AustraliaDlFrontRecognizer.Result} object.
 */
public class AustraliaDlFrontRecognizer extends BaseLegacyRecognizerWrapper<AustralianDLFrontSideRecognizerSettings, AustraliaDlFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FullDocumentImageDpiOptions {

    /**
     * Parcelable lookup field; Android finds it by this exact name when unparcelling a recognizer.
     */
    public static final Parcelable.Creator<AustraliaDlFrontRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Creator class that implements the {@link Parcelable.Creator} interface.
     * This creator is used for instantiating the recognizer from a parcel.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<AustraliaDlFrontRecognizer> {
        @Override
        public final AustraliaDlFrontRecognizer createFromParcel(Parcel source) {
            // Settings are read first because the native recognizer is built from their native
            // context; the remaining parcel data is passed on to the base class.
            AustralianDLFrontSideRecognizerSettings s = source.readParcelable(AustralianDLFrontSideRecognizerSettings.class.getClassLoader());
            // A fresh native recognizer is constructed here instead of reusing one, so each
            // unparcelled instance owns its own native context.
            return new AustraliaDlFrontRecognizer(source, s, nativeConstruct(s.getNativeContext()));
        }

        @Override
        public final AustraliaDlFrontRecognizer[] newArray(int size) {
            return new AustraliaDlFrontRecognizer[size];
        }
    }

    private static final class ResultCreator implements Parcelable.Creator<AustraliaDlFrontRecognizer.Result> {
        @Override
        public final AustraliaDlFrontRecognizer.Result createFromParcel(Parcel source) {
            return new AustraliaDlFrontRecognizer.Result(source);
        }

        @Override
        public final AustraliaDlFrontRecognizer.Result[] newArray(int size) {
            return new AustraliaDlFrontRecognizer.Result[size];
        }
    }

    /**
     * Result of the AustraliaDlFrontRecognizer. Getters return null when no
     * recognition result is available.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<AustralianDLFrontSideRecognitionResult> implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        public static final Parcelable.Creator<AustraliaDlFrontRecognizer.Result> CREATOR = new ResultCreator();

        private Result(Parcel p) {
            // -1L marks a result with no native context yet; readFromParcel then fills in its
            // state from the parcel.
            super(-1L);
            readFromParcel(p);
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the native result so the clone and the original do not share one native
            // context.
            long nativeNewResultContext = copyNativeContext();
            return withLegacyResult(new AustraliaDlFrontRecognizer.Result(nativeNewResultContext));
        }

        /**
         * Get the full name of the document holder
         *
         * @return full name or null if no recognition result is available
         */
        @Nullable
        public final String getName() {
            // Each getter returns null while no legacy result exists, instead of throwing.
            if (getLegacyResult() != null) return getLegacyResult().getName();
            return null;
        }

        /**
         * Get licence type of the document
         *
         * @return licence type or null if no recognition result is available
         */
        @Nullable
        public final String getLicenceType() {
            if (getLegacyResult() != null) return getLegacyResult().getLicenceType();
            return null;
        }

        /**
         * Get licence number of the document
         *
         * @return licence number or null if no recognition result is available
         */
        @Nullable
        public final String getLicenceNumber() {
            if (getLegacyResult() != null) return getLegacyResult().getLicenceNumber();
            return null;
        }

        /**
         * Get the address retrieved from the document
         *
         * @return address or null if no recognition result is available
         */
        @Nullable
        public final String getAddress() {
            if (getLegacyResult() != null) return getLegacyResult().getAddress();
            return null;
        }

        /**
         * Get document holder's date of birth extracted from the document
         *
         * @return date of birth or null if no recognition result is available
         */
        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) return getLegacyResult().getDateOfBirth();
            return null;
        }

        /**
         * Get the date of expiry from the document
         *
         * @return date of expiry or null if no recognition result is available
         */
        @Nullable
        public final Date getDateOfExpiry() {
            if (getLegacyResult() != null) return getLegacyResult().getDateOfExpiry();
            return null;
        }

        /**
         * Get the title of the document holder.
         *
         * @return title or null if no recognition result is available
         */
        public final String getTitle() {
            // Unlike the other string getters, this one carries no @Nullable annotation, though it
            // can return null.
            if (getLegacyResult() != null) return getLegacyResult().getTitle();
            return null;
        }

        @Override
        public final Image getFaceImage() {
            // Image getters also return null when there is no legacy result, so callers must check
            // for null even if image return was enabled.
            if (getLegacyResult() != null) return getLegacyResult().getFaceImage();
            return null;
        }

        @Override
        public final Image getSignatureImage() {
            if (getLegacyResult() != null) return getLegacyResult().getSignatureImage();
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            if (getLegacyResult() != null) return getLegacyResult().getFullDocumentImage();
            return null;
        }
    }

    /**
     * Create new instance of AustraliaDlFrontRecognizer.
     */
    public AustraliaDlFrontRecognizer() {
        this(new AustralianDLFrontSideRecognizerSettings());
    }

    /**
     * The settings' native context is used to build the native recognizer, so settings must exist
     * before the recognizer does.
     */
    private AustraliaDlFrontRecognizer(AustralianDLFrontSideRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private AustraliaDlFrontRecognizer(AustralianDLFrontSideRecognizerSettings settings, long nativeContext) {
        // The result wraps the native result context owned by this recognizer's native context.
        super(settings, new AustraliaDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private AustraliaDlFrontRecognizer(Parcel p, AustralianDLFrontSideRecognizerSettings settings, long nativeContext) {
        // Parcel variant: the base class reads the rest of its state from p after the settings
        // were read by the creator.
        super(nativeContext, settings, new AustraliaDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), p);
    }

    @Override
    public AustraliaDlFrontRecognizer clone() {
        // Settings are cloned first and a new native recognizer is built from the copy, so changes
        // to the clone's settings do not reach this instance.
        AustralianDLFrontSideRecognizerSettings settings = this.settings.clone();
        return new AustraliaDlFrontRecognizer(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Set whether to extract date of birth from the document
     *
     * @param extractDateOfBirth true if date of birth should be extracted, false otherwise
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        // Setters only change the settings object; they take effect when the settings are applied
        // to recognition.
        settings.setExtractDateOfBirth(extractDateOfBirth);
    }

    /**
     * Check whether the date of birth will be extracted from the document
     *
     * @return true if date of birth will be extracted, false otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return settings.shouldExtractDateOfBirth();
    }

    /**
     * Set whether to extract date of expiry from the document
     *
     * @param extractDateOfExpiry true if date of expiry should be extracted, false otherwise
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        settings.setExtractDateOfExpiry(extractDateOfExpiry);
    }

    /**
     * Check whether the date of expiry will be extracted from the document
     *
     * @return true if date of expiry will be extracted, false otherwise
     */
    public boolean shouldExtractDateOfExpiry() {
        return settings.shouldExtractDateOfExpiry();
    }

    /**
     * Set whether to extract address from the document
     *
     * @param extractAddress true if address should be extracted, false otherwise
     */
    public void setExtractAddress(boolean extractAddress) {
        settings.setExtractAddress(extractAddress);
    }

    /**
     * Check whether the address will be extracted from the document
     *
     * @return true if address will be extracted, false otherwise
     */
    public boolean shouldExtractAddress() {
        return settings.shouldExtractAddress();
    }


    /**
     * Set whether to extract licence number from the document
     *
     * @param extractLicenceNumber true if licence number should be extracted, false otherwise
     */
    public void setExtractLicenceNumber(boolean extractLicenceNumber) {
        settings.setExtractLicenceNumber(extractLicenceNumber);
    }

    /**
     * Check whether the licence number will be extracted from the document
     *
     * @return true if licence number will be extracted, false otherwise
     */
    public boolean shouldExtractLicenceNumber() {
        return settings.shouldExtractLicenceNumber();
    }

    /**
     * Set whether to return cropped face image of the document owner as seen on the document.
     *
     * @param returnFaceImage true if face image should be cropped and returned, false otherwise
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }

    /**
     * Check whether to return cropped face image of the document owner as seen on the document.
     *
     * @return true if face image will be cropped and returned, false otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    /**
     * Set whether to return cropped image of the signature.
     *
     * @param returnSignatureImage true if signature image should be cropped and returned, false otherwise
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        settings.setReturnSignatureImage(returnSignatureImage);
    }

    /**
     * Check whether to return cropped image of the signature.
     *
     * @return true if signature image should be cropped and returned, false otherwise
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return settings.shouldReturnSignatureImage();
    }

    /**
     * Set whether to return cropped full document image.
     *
     * @param returnFullDocumentImage true if full document image should be returned, false otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return settings.getFullDocumentImageDpi();
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        settings.setFullDocumentImageDpi(dpi);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    static {
        // The native library must be loaded before any native method of this class runs.
        NativeLoader.loadNativeLibrary();
    }
}
