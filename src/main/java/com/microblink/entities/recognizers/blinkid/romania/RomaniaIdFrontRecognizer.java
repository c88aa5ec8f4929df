package com.microblink.entities.recognizers.blinkid.romania;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.mrtd.MRTDResult;
import com.microblink.recognizers.blinkid.romania.front.RomanianIDFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.romania.front.RomanianIDFrontSideRecognizerSettings;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

/**
 * Recognizer for Romanian ID front side.
 */
public class RomaniaIdFrontRecognizer extends BaseLegacyRecognizerWrapper<RomanianIDFrontSideRecognizerSettings, RomaniaIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Construct new Romanian ID front side recognizer.
     */
    public RomaniaIdFrontRecognizer() {
        // Starts from default settings. A native object is created for them right away through the
        // private constructor.
        this(new RomanianIDFrontSideRecognizerSettings());
    }

    @Override
    public RomaniaIdFrontRecognizer clone() {
        // The settings are cloned first and the new native object is built from the clone's
        // context. The copy therefore never shares a settings object with this recognizer, and
        // changing one does not reach the other.
        RomanianIDFrontSideRecognizerSettings settingsClone = settings.clone();
        // Building a fresh native object, not reusing this one's context, gives the clone its own
        // native state and its own result.
        return new RomaniaIdFrontRecognizer(settingsClone, nativeConstruct(settingsClone.getNativeContext()));
    }

    /**
     * Private, so callers go through the public no-argument constructor or clone, which both
     * supply settings whose native context already exists.
     */
    private RomaniaIdFrontRecognizer(RomanianIDFrontSideRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private RomaniaIdFrontRecognizer(RomanianIDFrontSideRecognizerSettings settings, long nativeContext) {
        // The result wraps the result context taken from this same native object, so it reflects
        // what this recognizer produced and not another instance's.
        super(settings, new RomaniaIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    /**
     * Used only when restoring from a Parcel. The settings have already been read off the parcel.
     * The remaining parcel data is handed to the superclass, which reads its own state from where
     * the settings left off.
     */
    private RomaniaIdFrontRecognizer(Parcel parcel, RomanianIDFrontSideRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new RomaniaIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Determine whether recognizer should extract last name.
     *
     * @param shouldExtract {@code true} if recognizer should extract last name, {@code false} otherwise
     */
    public void setExtractLastName(boolean shouldExtract) {
        // Each extraction setter writes straight into the settings object this recognizer holds. A
        // clone made earlier keeps its own copy and is not affected.
        settings.setExtractLastName(shouldExtract);
    }

    /**
     * Get whether recognizer should extract last name when scanning this kind of document.
     *
     * @return true if recognizer should extract last name when scanning this kind of document, false otherwise.
     */
    public boolean shouldExtractLastName() {
        return settings.shouldExtractLastName();
    }

    /**
     * Determine whether recognizer should extract first name.
     *
     * @param shouldExtract {@code true} if recognizer should extract first name, {@code false} otherwise
     */
    public void setExtractFirstName(boolean shouldExtract) {
        settings.setExtractFirstName(shouldExtract);
    }

    /**
     * Get whether recognizer should extract first name when scanning this kind of document.
     *
     * @return true if recognizer should extract first name when scanning this kind of document, false otherwise.
     */
    public boolean shouldExtractFirstName() {
        return settings.shouldExtractFirstName();
    }

    /**
     * Determine whether recognizer should extract place of birth.
     *
     * @param shouldExtract {@code true} if recognizer should extract place of birth, {@code false} otherwise
     */
    public void setExtractPlaceOfBirth(boolean shouldExtract) {
        settings.setExtractPlaceOfBirth(shouldExtract);
    }

    /**
     * Get whether recognizer should extract place of birth when scanning this kind of document.
     *
     * @return true if recognizer should extract place of birth when scanning this kind of document, false otherwise.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return settings.shouldExtractPlaceOfBirth();
    }

    /**
     * Determine whether recognizer should extract address.
     *
     * @param shouldExtract {@code true} if recognizer should extract address, {@code false} otherwise
     */
    public void setExtractAddress(boolean shouldExtract) {
        settings.setExtractAddress(shouldExtract);
    }

    /**
     * Get whether recognizer should extract address when scanning this kind of document.
     *
     * @return true if recognizer should extract address when scanning this kind of document, false otherwise.
     */
    public boolean shouldExtractAddress() {
        return settings.shouldExtractAddress();
    }

    /**
     * Determine whether recognizer should extract issued by.
     *
     * @param shouldExtract {@code true} if recognizer should extract issued by, {@code false} otherwise
     */
    public void setExtractIssuedBy(boolean shouldExtract) {
        settings.setExtractIssuedBy(shouldExtract);
    }

    /**
     * Get whether recognizer should extract issued by when scanning this kind of document.
     *
     * @return true if recognizer should extract issued by when scanning this kind of document, false otherwise.
     */
    public boolean shouldExtractIssuedBy() {
        return settings.shouldExtractIssuedBy();
    }

    /**
     * Determine whether recognizer should extract valid from.
     *
     * @param shouldExtract {@code true} if recognizer should extract valid from, {@code false} otherwise
     */
    public void setExtractValidFrom(boolean shouldExtract) {
        settings.setExtractValidFrom(shouldExtract);
    }

    /**
     * Get whether recognizer should extract valid from when scanning this kind of document.
     *
     * @return true if recognizer should extract valid from when scanning this kind of document, false otherwise.
     */
    public boolean shouldExtractValidFrom() {
        return settings.shouldExtractValidFrom();
    }

    /**
     * Determine whether recognizer should extract valid until.
     *
     * @param shouldExtract {@code true} if recognizer should extract valid until, {@code false} otherwise
     */
    public void setExtractValidUntil(boolean shouldExtract) {
        settings.setExtractValidUntil(shouldExtract);
    }

    /**
     * Get whether recognizer should extract valid until when scanning this kind of document.
     *
     * @return true if recognizer should extract valid until when scanning this kind of document, false otherwise.
     */
    public boolean shouldExtractValidUntil() {
        return settings.shouldExtractValidUntil();
    }

    /**
     * Determine whether recognizer should extract non MRZ sex.
     *
     * @param shouldExtract {@code true} if recognizer should extract non MRZ sex, {@code false} otherwise
     */
    public void setExtractNonMRZSex(boolean shouldExtract) {
        settings.setExtractNonMRZSex(shouldExtract);
    }

    /**
     * Get whether recognizer should extract non MRZ sex when scanning this kind of document.
     *
     * @return true if recognizer should extract non MRZ sex when scanning this kind of document, false otherwise.
     */
    public boolean shouldExtractNonMRZSex() {
        return settings.shouldExtractNonMRZSex();
    }

    /**
     * Face image, full document image and glare flags are stored in the same settings object as
     * the extraction flags.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * Result of {@link RomaniaIdFrontRecognizer}.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<RomanianIDFrontSideRecognitionResult>
            implements FaceImageResult, FullDocumentImageResult, MRTDResult {

        /**
         * Android requires this public static CREATOR field to rebuild a Result from a Parcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long resultNativePtr) {
            super(resultNativePtr);
        }

        private Result(Parcel parcel) {
            // There is no native result while unparcelling, so -1L stands in until readFromParcel
            // fills in the state from the parcel.
            super(-1L);
            readFromParcel(parcel);
        }

        @Override
        public BaseLegacyRecognizerWrapper.Result clone() {
            // nativeCopy gives the clone its own native result, separate from this one's, so later
            // recognition on the original does not change the copy.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * @return first name or {@code null} if not available.
         */
        @Nullable
        public String getFirstName() {
            // Each getter returns null while no legacy result is available, so callers must handle
            // null for every field even when extraction was enabled.
            return getLegacyResult() != null ? getLegacyResult().getFirstName() : null;
        }

        /**
         * @return last name or {@code null} if not available.
         */
        @Nullable
        public String getLastName() {
            return getLegacyResult() != null ? getLegacyResult().getLastName() : null;
        }

        /**
         * @return card number or {@code null} if not available.
         */
        @Nullable
        public String getCardNumber() {
            return getLegacyResult() != null ? getLegacyResult().getCardNumber() : null;
        }

        /**
         * @return ID series or {@code null} if not available.
         */
        @Nullable
        public String getIdSeries() {
            return getLegacyResult() != null ? getLegacyResult().getIdSeries() : null;
        }

        /**
         * @return CNP or {@code null} if not available.
         */
        @Nullable
        public String getCnp() {
            return getLegacyResult() != null ? getLegacyResult().getCnp() : null;
        }

        /**
         * @return names of parent(s) or {@code null} if not available.
         */
        @Nullable
        public String getParentNames() {
            return getLegacyResult() != null ? getLegacyResult().getParentNames() : null;
        }

        /**
         * @return non-MRZ nationality or {@code null} if not available.
         */
        @Nullable
        public String getNonMRZNationality() {
            return getLegacyResult() != null ? getLegacyResult().getNonMRZNationality() : null;
        }

        /**
         * @return place of birth or {@code null} if not available.
         */
        @Nullable
        public String getPlaceOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getPlaceOfBirth() : null;
        }

        /**
         * @return address or {@code null} if not available.
         */
        @Nullable
        public String getAddress() {
            return getLegacyResult() != null ? getLegacyResult().getAddress() : null;
        }

        /**
         * @return issuer or {@code null} if not available.
         */
        @Nullable
        public String getIssuedBy() {
            return getLegacyResult() != null ? getLegacyResult().getIssuedBy() : null;
        }

        /**
         * @return valid from date or {@code null} if not available.
         */
        @Nullable
        public Date getValidFrom() {
            return getLegacyResult() != null ? getLegacyResult().getValidFrom() : null;
        }

        /**
         * @return valid until date or {@code null} if not available.
         */
        @Nullable
        public Date getValidUntil() {
            return getLegacyResult() != null ? getLegacyResult().getValidUntil() : null;
        }

        /**
         * @return non-MRZ sex or {@code null} if not available.
         */
        @Nullable
        public String getNonMRZSex() {
            return getLegacyResult() != null ? getLegacyResult().getNonMRZSex() : null;
        }

        /**
         * @return title or {@code null} if not available.
         */
        public String getTitle() {
            // Like the other getters, this returns null when there is no legacy result.
            return getLegacyResult() != null ? getLegacyResult().getTitle() : null;
        }

        /**
         * Get document face image.
         *
         * @return face image or null if not set
         */
        @Override
        public Image getFaceImage() {
            // Returns null when there is no legacy result, as well as when the legacy result holds
            // no face image.
            return getLegacyResult() != null ? getLegacyResult().getFaceImage() : null;
        }

        /**
         * Get image of full document.
         *
         * @return full document image or null if not set
         */
        @Override
        public Image getFullDocumentImage() {
            // Returns null when there is no legacy result, as well as when the legacy result holds
            // no full document image.
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentImage() : null;
        }

        @Override
        @Nullable
        public String getPrimaryId() {
            // The MRTD getters below follow the same rule: null whenever there is no legacy
            // result.
            return getLegacyResult() != null ? getLegacyResult().getPrimaryId() : null;
        }

        @Override
        @Nullable
        public String getSecondaryId() {
            return getLegacyResult() != null ? getLegacyResult().getSecondaryId() : null;
        }

        @Override
        @Nullable
        public String getIssuer() {
            return getLegacyResult() != null ? getLegacyResult().getIssuer() : null;
        }

        @Override
        @Nullable
        public Date getDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfBirth() : null;
        }

        @Override
        @Nullable
        public String getRawDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getRawDateOfBirth() : null;
        }

        @Override
        @Nullable
        public String getDocumentNumber() {
            return getLegacyResult() != null ? getLegacyResult().getDocumentNumber() : null;
        }

        @Override
        @Nullable
        public String getNationality() {
            return getLegacyResult() != null ? getLegacyResult().getNationality() : null;
        }

        @Override
        @Nullable
        public String getSex() {
            return getLegacyResult() != null ? getLegacyResult().getSex() : null;
        }

        @Override
        @Nullable
        public String getDocumentCode() {
            return getLegacyResult() != null ? getLegacyResult().getDocumentCode() : null;
        }

        @Override
        @Nullable
        public Date getDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfExpiry() : null;
        }

        @Override
        @Nullable
        public String getRawDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getRawDateOfExpiry() : null;
        }

        @Override
        @Nullable
        public String getOpt1() {
            return getLegacyResult() != null ? getLegacyResult().getOpt1() : null;
        }

        @Override
        @Nullable
        public String getOpt2() {
            return getLegacyResult() != null ? getLegacyResult().getOpt2() : null;
        }

        @Override
        @Nullable
        public String getMrzText() {
            return getLegacyResult() != null ? getLegacyResult().getMrzText() : null;
        }

        /**
         * Get the result of OCR.
         *
         * @return OcrResult object.
         */
        @Nullable
        public OcrResult getOcrResult() {
            // Returns null when there is no legacy result.
            return getLegacyResult() != null ? getLegacyResult().getOcrResult() : null;
        }

        /**
         * Reports false, not an error, when there is no legacy result.
         */
        @Override
        public boolean isMrzParsed() {
            // The short-circuit means the legacy result is dereferenced only when it is present.
            return getLegacyResult() != null && getLegacyResult().isMrzParsed();
        }

        @Override
        public boolean isMrzVerified() {
            // Also reports false when there is no legacy result, so false does not tell a failed
            // check apart from a missing result.
            return getLegacyResult() != null && getLegacyResult().isMrzVerified();
        }
    }

    private static final class ResultCreator implements Parcelable.Creator<Result> {
        /**
         * Private, so the only instance is the one held in Result.CREATOR.
         */
        private ResultCreator() {}

        @Override
        public Result createFromParcel(Parcel source) {
            // Goes through the private parcel constructor, which starts with no native pointer and
            // then reads its state from the parcel.
            return new Result(source);
        }

        @Override
        public Result[] newArray(int size) {
            // Android calls this to allocate arrays of Results. The array elements start out null.
            return new Result[size];
        }
    }

    /**
     * Android requires this public static CREATOR field to rebuild a parcelled recognizer.
     */
    public static final Parcelable.Creator<RomaniaIdFrontRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<RomaniaIdFrontRecognizer> {
        @Override
        public RomaniaIdFrontRecognizer createFromParcel(Parcel source) {
            // The settings class's own class loader is used, so readParcelable can find that
            // Parcelable type.
            ClassLoader loader = RomanianIDFrontSideRecognizerSettings.class.getClassLoader();
            // The settings must come first in the parcel, because they are read before the
            // remaining data is passed to the constructor. Changing this order breaks restoring.
            RomanianIDFrontSideRecognizerSettings settings = source.readParcelable(loader);

            // A new native object is made from the restored settings' context, so the restored
            // recognizer never shares native state with the one that was parcelled.
            return new RomaniaIdFrontRecognizer(source, settings,
                    nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public RomaniaIdFrontRecognizer[] newArray(int size) {
            // Android calls this to allocate arrays of recognizers. The array elements start out
            // null.
            return new RomaniaIdFrontRecognizer[size];
        }
    }

    static {
        // Runs when the class loads, so the native library is in place before any native method
        // below, including nativeConstruct in the constructors and creators, is called.
        NativeLoader.loadNativeLibrary();
    }
}
