package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.recognizers.blinkid.switzerland.passport.SwissPassportRecognitionResult;
import com.microblink.recognizers.blinkid.switzerland.passport.SwissPassportRecognizerSettings;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

/**
 * Recognizer for Swiss passports that wraps the legacy SwissPassportRecognizerSettings and exposes
 * its options through the face image, full document image and glare detection interfaces. Every
 * setter and getter here delegates straight to the settings object, so the settings remain the
 * single source of configuration.
 */
public class SwitzerlandPassportRecognizer extends
        BaseLegacyRecognizerWrapper<SwissPassportRecognizerSettings, SwitzerlandPassportRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Android unmarshals recognizers through this creator, so it must stay public, static and
     * named CREATOR for Parcel to find it.
     */
    public static final Parcelable.Creator<SwitzerlandPassportRecognizer> CREATOR = new RecognizerCreator();
    static {
        // Native libraries are loaded in the static initializer, so they are in place before any
        // nativeConstruct or nativeGetNativeResultContext call in the constructors below.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * The unused byte marker only gives this package-visible constructor a signature distinct from
     * the private one it forwards to, letting RecognizerCreator reach it without widening access
     * to the private constructor.
     */
    SwitzerlandPassportRecognizer(final Parcel in, SwissPassportRecognizerSettings settings, long nativeContext, byte marker) {
        this(in, settings, nativeContext);
    }

    public SwitzerlandPassportRecognizer() {
        this(new SwissPassportRecognizerSettings());
    }

    private SwitzerlandPassportRecognizer(SwissPassportRecognizerSettings settings) {
        // A fresh native recognizer context is built from the settings' native context, so the
        // settings must be fully created before this call.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SwitzerlandPassportRecognizer(SwissPassportRecognizerSettings settings, long newNativeContext) {
        // The result is bound to the native result context obtained from the new recognizer
        // context, so the recognizer and its result share one native state.
        super(settings, new Result(nativeGetNativeResultContext(newNativeContext)), newNativeContext);
    }

    private SwitzerlandPassportRecognizer(final Parcel in, SwissPassportRecognizerSettings settings, long nativeContext) {
        // Used when restoring from a Parcel: the base class receives the parcel to read its
        // remaining state after the settings have already been read out of it.
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public SwitzerlandPassportRecognizer clone() {
        // Settings are cloned first and a new native context is built from the clone, so the copy
        // never shares settings or native state with the original.
        SwissPassportRecognizerSettings clonedSettings = settings.clone();
        return new SwitzerlandPassportRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * Enables extraction of the surname field
     * @param enable flag which toggles extraction of the surname field
     */
    public void setExtractSurname(boolean enable) {
        settings.setExtractSurname(enable);
    }
    /**
     * Checks whether extraction of the surname field is enabled
     * @return true if extraction of the surname is enabled, false otherwise
     */
    public boolean shouldExtractSurname() {
        return settings.shouldExtractSurname();
    }

    /**
     * Enables extraction of the given name field
     * @param enable flag which toggles extraction of the given name field
     */
    public void setExtractGivenName(boolean enable) {
        settings.setExtractGivenName(enable);
    }
    /**
     * Checks whether extraction of the given name field is enabled
     * @return true if extraction of the given name is enabled, false otherwise
     */
    public boolean shouldExtractGivenName() {
        return settings.shouldExtractGivenName();
    }

    /**
     * Enables extraction of the place of birth field
     * @param enable flag which toggles extraction of the place of birth field
     */
    public void setExtractPlaceOfBirth(boolean enable) {
        settings.setExtractPlaceOfBirth(enable);
    }
    /**
     * Checks whether extraction of the place of birth field is enabled
     * @return true if extraction of the place of birth is enabled, false otherwise
     */
    public boolean shouldExtractPlaceOfBirth() {
        return settings.shouldExtractPlaceOfBirth();
    }

    /**
     * Enables the extraction of the date of birth field
     * @param enable flag which toggles the extraction of the date of birth field
     */
    public void setExtractDateOfBirth(boolean enable) {
        settings.setExtractDateOfBirth(enable);
    }
    /**
     * Checks whether the extraction of the date of birth field is enabled
     * @return true if the extraction of the date of birth is enabled, false otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return settings.shouldExtractDateOfBirth();
    }

    /**
     * Enables the extraction of the date of issue field
     * @param enable flag which toggles the extraction of the date of issue field
     */
    public void setExtractDateOfIssue(boolean enable) {
        settings.setExtractDateOfIssue(enable);
    }
    /**
     * Checks whether the extraction of the date of issue field is enabled
     * @return true if the extraction of the date of issue is enabled, false otherwise
     */
    public boolean shouldExtractDateOfIssue() {
        return settings.shouldExtractDateOfIssue();
    }

    /**
     * Enables the extraction of the date of expiry field
     * @param enable flag which toggles the extraction of the date of expiry field
     */
    public void setExtractDateOfExpiry(boolean enable) {
        settings.setExtractDateOfExpiry(enable);
    }
    /**
     * Checks whether the extraction of the date of expiry field is enabled
     * @return true if the extraction of the date of expiry is enabled, false otherwise
     */
    public boolean shouldExtractDateOfExpiry() {
        return settings.shouldExtractDateOfExpiry();
    }

    /**
     * Enables the extraction of the authority field
     * @param enable flag which toggles the extraction of the authority field
     */
    public void setExtractAuthority(boolean enable) {
        settings.setExtractAuthority(enable);
    }
    /**
     * Checks whether the extraction of the authority field is enabled
     * @return true if the extraction of the authority is enabled, false otherwise
     */
    public boolean shouldExtractAuthority() {
        return settings.shouldExtractAuthority();
    }

    /**
     * Enables the extraction of the passport number field
     * @param enable flag which toggles the extraction of the passport number field
     */
    public void setExtractPassportNumber(boolean enable) {
        settings.setExtractPassportNumber(enable);
    }
    /**
     * Checks whether the extraction of the passport number field is enabled
     * @return true if the extraction of the passport number is enabled, false otherwise
     */
    public boolean shouldExtractPassportNumber() {
        return settings.shouldExtractPassportNumber();
    }

    /**
     * Enables the extraction of the height field
     * @param enable flag which toggles the extraction of the height field
     */
    public void setExtractHeight(boolean enable) {
        settings.setExtractHeight(enable);
    }
    /**
     * Checks whether the extraction of the height field is enabled
     * @return true if the extraction of the height is enabled, false otherwise
     */
    public boolean shouldExtractHeight() {
        return settings.shouldExtractHeight();
    }

    /**
     * Enables the extraction of the sex field
     * @param enable flag which toggles the extraction of the sex field
     */
    public void setExtractSex(boolean enable) {
        settings.setExtractSex(enable);
    }
    /**
     * Checks whether the extraction of the sex field is enabled
     * @return true if the extraction of the sex is enabled, false otherwise
     */
    public boolean shouldExtractSex() {
        return settings.shouldExtractSex();
    }

    /**
     * Defines should face image be returned. The face image will be contained in the
     * {@link SwitzerlandPassportRecognizer.Result}, accessible via
     * {@link Result#getFaceImage()} method.
     *
     * @param returnFaceImage Set if face image should be returned.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }
    /**
     * Check will face image be returned.
     *
     * @return True if face image will be returned.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    /**
     * Defines should full document image be returned. the full document image will be contained in the
     * {@link SwitzerlandPassportRecognizer.Result}, accessible via
     * {@link Result#getFullDocumentImage()} method.
     *
     * @param returnFullDocumentImage Set if full document image should be returned
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }
    /**
     * Check will full document image be returned.
     *
     * @return True if full document image will be returned.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    /**
     * Defines whether glare on the document should be detected.
     *
     * @param detectGlare True if glare on the document will be detected.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }
    /**
     * Check is document glare detection enabled?
     *
     * @return True if glare detection is enabled.
     */
    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * Parcelable Creator implementation
     */
    public static final class RecognizerCreator implements Parcelable.Creator<SwitzerlandPassportRecognizer> {
        /**
         * Reads the settings first and then hands the same parcel on, so the order of reads must
         * match the order in which the recognizer was written.
         */
        @Override
        public final SwitzerlandPassportRecognizer createFromParcel(Parcel in) {
            SwissPassportRecognizerSettings settings = in.readParcelable(SwissPassportRecognizerSettings.class.getClassLoader());
            // The byte value is only a marker that selects the package-visible constructor; its
            // value is ignored.
            return new SwitzerlandPassportRecognizer(in, settings, nativeConstruct(settings.getNativeContext()), (byte) 0);
        }

        @Override
        public final SwitzerlandPassportRecognizer[] newArray(int size) {
            return new SwitzerlandPassportRecognizer[size];
        }
    }

    /**
     * Result view over the legacy SwissPassportRecognitionResult. Every getter returns null, or
     * false for the boolean checks, while no legacy result is present, instead of throwing.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SwissPassportRecognitionResult>
            implements FaceImageResult, FullDocumentImageResult, MRTDResult {

        /**
         * The creator is private, so this CREATOR field is the only way to obtain one outside this
         * file.
         */
        public static final Parcelable.Creator<SwitzerlandPassportRecognizer.Result> CREATOR = new ResultCreator((byte) 0);

        /**
         * The byte marker only gives this package-visible constructor a signature distinct from
         * the private parcel constructor; its value is ignored.
         */
        Result(Parcel in, byte marker) {
            this(in);
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // A result restored from a parcel starts with -1 as its native context and takes its
            // content from readFromParcel instead of from a native result.
            super(-1);
            readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The clone wraps a native copy of the current context, so changes to one result do
            // not reach the other.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * Gets the surname extracted from the document.
         *
         * @return surname field on the document.
         */
        @Nullable
        public final String getSurname() {
            return getLegacyResult() != null ? getLegacyResult().getSurname() : null;
        }

        /**
         * Gets the given name extracted from the document.
         *
         * @return given name field on the document.
         */
        @Nullable
        public final String getGivenName() {
            return getLegacyResult() != null ? getLegacyResult().getGivenName() : null;
        }

        /**
         * Gets the place of birth field extracted from the document.
         *
         * @return place of birth field on the document.
         */
        @Nullable
        public final String getPlaceOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getPlaceOfBirth() : null;
        }

        /**
         * Gets the sex field extracted from the document.
         *
         * @return sex field on the document.
         */
        @Nullable
        public final String getNonMrzSex() {
            // This value comes from the printed part of the document; getSex returns the MRZ value
            // and the two can differ.
            return getLegacyResult() != null ? getLegacyResult().getNonMrzSex() : null;
        }

        /**
         * Gets the height field extracted from the document.
         *
         * @return height field on the document.
         */
        @Nullable
        public final String getHeight() {
            return getLegacyResult() != null ? getLegacyResult().getHeight() : null;
        }

        /**
         * Gets the authority field extracted from the document.
         *
         * @return authority field on the document.
         */
        @Nullable
        public final String getAuthority() {
            return getLegacyResult() != null ? getLegacyResult().getAuthority() : null;
        }

        /**
         * Gets the passport number field extracted from the document.
         *
         * @return passport number field on the document.
         */
        @Nullable
        public final String getPassportNumber() {
            return getLegacyResult() != null ? getLegacyResult().getPassportNumber() : null;
        }

        /**
         * Gets the date of birth field extracted from the document.
         *
         * @return date of birth on the document as an object.
         */
        @Nullable
        public final Date getNonMrzDateOfBirth() {
            // This value comes from the printed part of the document; getDateOfBirth returns the
            // MRZ value.
            return getLegacyResult() != null ? getLegacyResult().getNonMrzDateOfBirth() : null;
        }

        /**
         * Gets the date of issue field extracted from the document.
         *
         * @return date of issue on the document as an object.
         */
        @Nullable
        public final Date getDateOfIssue() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfIssue() : null;
        }

        /**
         * Gets the date of expiry field extracted from the document.
         *
         * @return date of expiry on the document as an object.
         */
        @Nullable
        public final Date getNonMrzDateOfExpiry() {
            // This value comes from the printed part of the document; getDateOfExpiry returns the
            // MRZ value.
            return getLegacyResult() != null ? getLegacyResult().getNonMrzDateOfExpiry() : null;
        }

        /**
         * Gets the title field extracted from the document.
         *
         * @return title field on the document.
         */
        public final String getTitle() {
            return getLegacyResult() != null ? getLegacyResult().getTitle() : null;
        }

        /**
         * Gets the face {@link Image} associated with the document.
         *
         * @return the face image for the document.
         *
         * @see Image
         */
        @Override
        public final Image getFaceImage() {
            return getLegacyResult() != null ? getLegacyResult().getFaceImage() : null;
        }

        /**
         * Gets the {@link Image} of the full document image.
         *
         * @return the full document Image of the document.
         *
         * @see Image
         */
        @Override
        public final Image getFullDocumentImage() {
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentImage() : null;
        }

        /**
         * Gets primary identifier of the document.
         *
         * @return primary identifier, if it exists on the document.
         */
        @Nullable
        @Override
        public final String getPrimaryId() {
            return getLegacyResult() != null ? getLegacyResult().getPrimaryId() : null;
        }

        /**
         * Gets secondary identifier of the document.
         *
         * @return secondary identifier, if it exists on the document.
         */
        @Nullable
        @Override
        public final String getSecondaryId() {
            return getLegacyResult() != null ? getLegacyResult().getSecondaryId() : null;
        }

        /**
         * Gets issuer of the document.
         *
         * @return issuer, if it exists on the document.
         */
        @Nullable
        @Override
        public final String getIssuer() {
            return getLegacyResult() != null ? getLegacyResult().getIssuer() : null;
        }

        /**
         * Gets date of birth object from the document
         *
         * @return a date of birth object
         */
        @Nullable
        @Override
        public final Date getDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfBirth() : null;
        }

        /**
         * Gets raw date of birth string.
         *
         * @return document raw date of birth string if present on the document, null otherwise.
         */
        @Override
        @Nullable
        public final String getRawDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getRawDateOfBirth() : null;
        }

        /**
         * Gets document number of the document.
         *
         * @return document number, if it exists on the document.
         */
        @Nullable
        @Override
        public final String getDocumentNumber() {
            return getLegacyResult() != null ? getLegacyResult().getDocumentNumber() : null;
        }

        /**
         * Gets nationality of the document.
         *
         * @return string containing nationality of the document, if it exists on the document, null otherwise.
         */
        @Nullable
        @Override
        public final String getNationality() {
            return getLegacyResult() != null ? getLegacyResult().getNationality() : null;
        }

        /**
         * Gets owner's sex information of the document.
         *
         * @return owner's sex, if it exists on the document.
         */
        @Nullable
        @Override
        public final String getSex() {
            return getLegacyResult() != null ? getLegacyResult().getSex() : null;
        }

        /**
         * Gets the document code of the document.
         *
         * @return document code, if it exists on the document.
         */
        @Nullable
        @Override
        public final String getDocumentCode() {
            return getLegacyResult() != null ? getLegacyResult().getDocumentCode() : null;
        }

        /**
         * Gets date of expiry object from the document.
         *
         * @return a date of expiry object if present on the document, null otherwise.
         */
        @Nullable
        @Override
        public final Date getDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfExpiry() : null;
        }

        /**
         * Gets raw date of expiry object from the document.
         *
         * @return document raw date of expiry string if present on the document, null otherwise.
         */
        @Override
        @Nullable
        public final String getRawDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getRawDateOfExpiry() : null;
        }

        /**
         * Gets the optional data from the MRZ.
         *
         * @return optional data from the MRZ, if present on the document, null otherwise.
         */
        @Override
        @Nullable
        public final String getOpt1() {
            return getLegacyResult() != null ? getLegacyResult().getOpt1() : null;
        }

        /**
         * Gets the optional data 2 from the MRZ.
         *
         * @return optional data 2 from the MRZ, if present on the document, null otherwise.
         */
        @Override
        @Nullable
        public final String getOpt2() {
            return getLegacyResult() != null ? getLegacyResult().getOpt2() : null;
        }

        /**
         * Gets the full MRZ text that was read from the MRTD
         *
         * @return full MRZ text, if data is present, null otherwise.
         */
        @Nullable
        @Override
        public final String getMrzText() {
            return getLegacyResult() != null ? getLegacyResult().getMrzText() : null;
        }

        /**
         * Returns the OCR result.
         *
         * @return the OCR result.
         */
        @Nullable
        public final OcrResult getOcrResult() {
            return getLegacyResult() != null ? getLegacyResult().getOcrResult() : null;
        }

        /**
         * Checks whether MRZ (Machine Readable Zone) was parsed
         * @return true if MRZ was successfully parsed, false otherwise
         */
        @Override
        public final boolean isMrzParsed() {
            // Short-circuit evaluation keeps the call off a missing legacy result, which then
            // yields false.
            return getLegacyResult() != null && getLegacyResult().isMrzParsed();
        }

        /**
         * Checks whether MRZ (Machine Readable Zone) was verified
         * @return true if MRZ was successfully verified, false otherwise
         */
        @Override
        public final boolean isMrzVerified() {
            // Short-circuit evaluation keeps the call off a missing legacy result, which then
            // yields false.
            return getLegacyResult() != null && getLegacyResult().isMrzVerified();
        }

    }

    /**
     * Parcelable Creator implementation
     */
    private static final class ResultCreator implements Parcelable.Creator<SwitzerlandPassportRecognizer.Result> {
        /**
         * Private so that instances are created only through the package-visible constructor
         * taking a marker.
         */
        private ResultCreator() {}

        ResultCreator(byte marker) {
            this();
        }

        @Override
        public final SwitzerlandPassportRecognizer.Result createFromParcel(Parcel in) {
            // The byte value only selects the package-visible Result constructor that reads from
            // the parcel.
            return new SwitzerlandPassportRecognizer.Result(in, (byte) 0);
        }

        @Override
        public final SwitzerlandPassportRecognizer.Result[] newArray(int size) {
            return new SwitzerlandPassportRecognizer.Result[size];
        }
    }
}
