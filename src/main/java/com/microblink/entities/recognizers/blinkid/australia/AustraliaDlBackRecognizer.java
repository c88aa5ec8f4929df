package com.microblink.entities.recognizers.blinkid.australia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.australia.driversLicense.back.AustralianDLBackSideRecognitionResult;
import com.microblink.recognizers.blinkid.australia.driversLicense.back.AustralianDLBackSideRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * AustraliaDlBackRecognizer is the class used to perform recognition of the
 * back side of the Australian Driver's License documents. This class offers the
 * ability to return an image of the full document as well as to extract the
 * dateOfExpiry, address and last name fields from the Australian
 * Driver's License back side.
 * <p>
 * The recognition results are returned in the
 * {@link AustraliaDlBackRecognizer.Result} object.
 */
public class AustraliaDlBackRecognizer extends BaseLegacyRecognizerWrapper<AustralianDLBackSideRecognizerSettings, AustraliaDlBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions {

    /**
     * Parcelable lookup field; Android finds it by this exact name when unparcelling a recognizer.
     */
    public static final Parcelable.Creator<AustraliaDlBackRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Creator class that implements the {@link Parcelable.Creator} interface.
     * This creator is used for instantiating the recognizer from a parcel.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<AustraliaDlBackRecognizer> {
        @Override
        public final AustraliaDlBackRecognizer createFromParcel(Parcel source) {
            // Settings are read first because the native recognizer is built from their native
            // context; the remaining parcel data is passed on to the base class.
            AustralianDLBackSideRecognizerSettings s = source.readParcelable(AustralianDLBackSideRecognizerSettings.class.getClassLoader());
            // A fresh native recognizer is constructed here instead of reusing one, so each
            // unparcelled instance owns its own native context.
            return new AustraliaDlBackRecognizer(source, s, nativeConstruct(s.getNativeContext()));
        }

        @Override
        public final AustraliaDlBackRecognizer[] newArray(int size) {
            return new AustraliaDlBackRecognizer[size];
        }
    }

    private static final class ResultCreator implements Parcelable.Creator<AustraliaDlBackRecognizer.Result> {
        @Override
        public final AustraliaDlBackRecognizer.Result createFromParcel(Parcel source) {
            return new AustraliaDlBackRecognizer.Result(source);
        }

        @Override
        public final AustraliaDlBackRecognizer.Result[] newArray(int size) {
            return new AustraliaDlBackRecognizer.Result[size];
        }
    }

    /**
     * Result of the AustraliaDlBackRecognizer. Getters return null when no
     * recognition result is available.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<AustralianDLBackSideRecognitionResult> implements FullDocumentImageResult {

        public static final Parcelable.Creator<AustraliaDlBackRecognizer.Result> CREATOR = new ResultCreator();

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
            return withLegacyResult(new AustraliaDlBackRecognizer.Result(nativeNewResultContext));
        }

        /**
         * Get the licence number of the scanned document
         *
         * @return licence number or null if no recognition result is available
         */
        @Nullable
        public final String getLicenceNumber() {
            // Each getter returns null while no legacy result exists, instead of throwing.
            if (getLegacyResult() != null) return getLegacyResult().getLicenceNumber();
            return null;
        }

        /**
         * Get last name of the document
         * @return last name or null if no recognition result is available
         */
        @Nullable
        public final String getLastName() {
            if (getLegacyResult() != null) return getLegacyResult().getLastName();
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
        public final Image getFullDocumentImage() {
            if (getLegacyResult() != null) return getLegacyResult().getFullDocumentImage();
            return null;
        }
    }

    /**
     * Create new instance of AustraliaDlBackRecognizer.
     */
    public AustraliaDlBackRecognizer() {
        this(new AustralianDLBackSideRecognizerSettings());
    }

    /**
     * The settings' native context is used to build the native recognizer, so settings must exist
     * before the recognizer does.
     */
    private AustraliaDlBackRecognizer(AustralianDLBackSideRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private AustraliaDlBackRecognizer(AustralianDLBackSideRecognizerSettings settings, long nativeContext) {
        // The result wraps the native result context owned by this recognizer's native context.
        super(settings, new AustraliaDlBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private AustraliaDlBackRecognizer(Parcel p, AustralianDLBackSideRecognizerSettings settings, long nativeContext) {
        // Parcel variant: the base class reads the rest of its state from p after the settings
        // were read by the creator.
        super(nativeContext, settings, new AustraliaDlBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), p);
    }

    @Override
    public AustraliaDlBackRecognizer clone() {
        // Settings are cloned first and a new native recognizer is built from the copy, so changes
        // to the clone's settings do not reach this instance.
        AustralianDLBackSideRecognizerSettings settings = this.settings.clone();
        return new AustraliaDlBackRecognizer(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Set whether to extract date of expiry from the document
     *
     * @param extractDateOfExpiry true if date of expiry should be extracted, false otherwise
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        // Setters only change the settings object; they take effect when the settings are applied
        // to recognition.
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
     * Set whether to extract last name from the document
     *
     * @param extractLastName true if last name should be extracted or false otherwise
     */
    public void setExtractLastName(boolean extractLastName) {
        settings.setExtractLastName(extractLastName);
    }

    /**
     * Check whether the last name will be extracted from the document
     *
     * @return true if last name will be extracted or false otherwise
     */
    public boolean shouldExtractLastName() {
        return settings.shouldExtractLastName();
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
