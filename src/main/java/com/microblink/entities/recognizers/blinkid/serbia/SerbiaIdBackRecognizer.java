package com.microblink.entities.recognizers.blinkid.serbia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.mrtd.MRTDResult;
import com.microblink.recognizers.blinkid.serbia.back.SerbianIDBackSideRecognitionResult;
import com.microblink.recognizers.blinkid.serbia.back.SerbianIDBackSideRecognizerSettings;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

/**
 * Recognizer for the back side of Serbian ID.
 */
public class SerbiaIdBackRecognizer extends BaseLegacyRecognizerWrapper<SerbianIDBackSideRecognizerSettings,
        SerbiaIdBackRecognizer.Result> implements FullDocumentImageOptions,
        GlareDetectorOptions {

    static {
        // The static block loads the native library before the constructors call nativeConstruct.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Result of SerbiaIdBackRecognizer
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SerbianIDBackSideRecognitionResult>
            implements FullDocumentImageResult, MRTDResult {

        public static final Parcelable.Creator<SerbiaIdBackRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * Wraps a native result handle; the getters read live through the legacy result.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel parcel) {
            // A value of -1 marks that there is no native handle; the state comes from the parcel
            // that readFromParcel reads.
            super(-1);
            readFromParcel(parcel);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The native copy gives the clone an independent handle.
            return withLegacyResult(new SerbiaIdBackRecognizer.Result(copyNativeContext()));
        }

        /**
         * Get translated version of document type i.e. title that can be used for displaying in UI.
         *
         * @return Title based on document code.
         */
        public final String getTitle() {
            // Each getter returns null or false while no legacy result exists, so check for that
            // before relying on any value.
            return (getLegacyResult() != null) ? getLegacyResult().getTitle() : null;
        }

        /**
         * Returns image of the full document.
         *
         * @return image of the full document
         */
        @Override
        public final Image getFullDocumentImage() {
            return (getLegacyResult() != null) ? getLegacyResult().getFullDocumentImage() : null;
        }

        /**
         * Primary identifier of this document. In most cases it is surname.
         *
         * @return Primary identifier
         */
        @Nullable
        @Override
        public final String getPrimaryId() {
            return (getLegacyResult() != null) ? getLegacyResult().getPrimaryId() : null;
        }

        /**
         * Secondary identifier of this document. In most cases it is given name.
         *
         * @return Secondary identifier
         */
        @Nullable
        @Override
        public final String getSecondaryId() {
            return (getLegacyResult() != null) ? getLegacyResult().getSecondaryId() : null;
        }

        /**
         * Issuer of this document.
         *
         * @return Issuer
         */
        @Nullable
        @Override
        public final String getIssuer() {
            return (getLegacyResult() != null) ? getLegacyResult().getIssuer() : null;
        }

        /**
         * Date of birth
         *
         * @return Date of birth of the document holder, unless scanned data includes invalid date
         */
        @Nullable
        @Override
        public final Date getDateOfBirth() {
            return (getLegacyResult() != null) ? getLegacyResult().getDateOfBirth() : null;
        }

        /**
         * The raw string from the scanned data representing the date of birth.
         *
         * @return raw date of birth string representation
         */
        @Nullable
        @Override
        public final String getRawDateOfBirth() {
            return (getLegacyResult() != null) ? getLegacyResult().getRawDateOfBirth() : null;
        }

        /**
         * Document number
         *
         * @return document number
         */
        @Nullable
        @Override
        public final String getDocumentNumber() {
            return (getLegacyResult() != null) ? getLegacyResult().getDocumentNumber() : null;
        }

        /**
         * Nationality of the document holder
         *
         * @return Nationality
         */
        @Nullable
        @Override
        public final String getNationality() {
            return (getLegacyResult() != null) ? getLegacyResult().getNationality() : null;
        }

        /**
         * The sex of the document holder
         *
         * @return Sex of the document holder
         */
        @Nullable
        @Override
        public final String getSex() {
            return (getLegacyResult() != null) ? getLegacyResult().getSex() : null;
        }

        /**
         * Returns document code
         *
         * @return Document code
         */
        @Nullable
        @Override
        public final String getDocumentCode() {
            return (getLegacyResult() != null) ? getLegacyResult().getDocumentCode() : null;
        }

        /**
         * Returns date of expiry
         *
         * @return
         *          date of expiry, unless scanned data includes invalid date
         */
        @Nullable
        @Override
        public final Date getDateOfExpiry() {
            return (getLegacyResult() != null) ? getLegacyResult().getDateOfExpiry() : null;
        }

        /**
         * The raw string from the scanned data representing the date of expiry.
         *
         * @return raw date of expiry string representation
         */
        @Nullable
        @Override
        public final String getRawDateOfExpiry() {
            return (getLegacyResult() != null) ? getLegacyResult().getRawDateOfExpiry() : null;
        }

        /**
         * Optional Data element #1 from first data group of document
         *
         * @return
         *          Optional Data element #1
         */
        @Nullable
        @Override
        public final String getOpt1() {
            return (getLegacyResult() != null) ? getLegacyResult().getOpt1() : null;
        }

        /**
         * Optional Data element #2 from first data group of document
         *
         * @return
         *          Optional Data element #2
         */
        @Nullable
        @Override
        public final String getOpt2() {
            return (getLegacyResult() != null) ? getLegacyResult().getOpt2() : null;
        }

        /**
         * Get the raw MRZ text
         *
         * @return MRZ text
         */
        @Nullable
        @Override
        public final String getMrzText() {
            return (getLegacyResult() != null) ? getLegacyResult().getMrzText() : null;
        }

        /**
         * Returns OcrResult that was scanned from MRZ.
         *
         * @return
         *          OcrResult or null, if result is of invalid state
         */
        @Nullable
        public final OcrResult getOcrResult() {
            // Returns the raw OCR of the MRZ for callers that need more than the parsed fields; it
            // is null with no legacy result.
            return (getLegacyResult() != null) ? getLegacyResult().getOcrResult() : null;
        }

        /**
         * @return true if the machine readable zone is able to be parsed from the document
         */
        @Override
        public final boolean isMrzParsed() {
            return (getLegacyResult() != null) ? getLegacyResult().isMrzParsed() : false;
        }

        /**
         * @return Returns true if MRZ is parsed and valid
         */
        @Override
        public final boolean isMrzVerified() {
            // Verification implies parsing, so a true value here means isMrzParsed is also true
            // for a valid legacy result.
            return (getLegacyResult() != null) ? getLegacyResult().isMrzVerified() : false;
        }
    }

    private static final class ResultCreator implements Parcelable.Creator<SerbiaIdBackRecognizer.Result> {

        @Override
        public final SerbiaIdBackRecognizer.Result createFromParcel(Parcel source) {
            return new SerbiaIdBackRecognizer.Result(source);
        }

        @Override
        public final SerbiaIdBackRecognizer.Result[] newArray(int size) {
            return new SerbiaIdBackRecognizer.Result[size];
        }
    }

    public static final Parcelable.Creator<SerbiaIdBackRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<SerbiaIdBackRecognizer> {

        @Override
        public final SerbiaIdBackRecognizer createFromParcel(Parcel source) {
            // The settings must be first in the parcel; the base class reads the remaining state
            // after them.
            SerbianIDBackSideRecognizerSettings settings = source.readParcelable(SerbianIDBackSideRecognizerSettings.class.getClassLoader());
            // A new native recognizer is built from the unparcelled settings.
            long nativeContext = nativeConstruct(settings.getNativeContext());
            return new SerbiaIdBackRecognizer(source, settings, nativeContext);
        }

        @Override
        public final SerbiaIdBackRecognizer[] newArray(int size) {
            return new SerbiaIdBackRecognizer[size];
        }
    }


    public SerbiaIdBackRecognizer() {
        this(new SerbianIDBackSideRecognizerSettings());
    }

    private SerbiaIdBackRecognizer(SerbianIDBackSideRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SerbiaIdBackRecognizer(SerbianIDBackSideRecognizerSettings settings, long nativeContext) {
        // The result is bound to this recognizer's native result context.
        super(settings, new SerbiaIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private SerbiaIdBackRecognizer(Parcel parcel,
                                              SerbianIDBackSideRecognizerSettings settings,
                                              long nativeContext) {
        super(nativeContext, settings, new SerbiaIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public SerbiaIdBackRecognizer clone() {
        // The cloned settings get their own native recognizer; the current result is not copied.
        SerbianIDBackSideRecognizerSettings clonedSettings = settings.clone();
        return new SerbiaIdBackRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * Sets whether to return the full document image in recognition result.
     *
     * @param returnFullDocumentImage
     *          If set to true, full document image will be returned in the result
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Stores the option in the settings that back the native recognizer.
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    /**
     * Returns whether the full document image should be returned in the result.
     *
     * @return
     *          true if full document image should be returned in the result, else false.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    /**
     * Sets if the recognizer should detect if there is a glare on the
     * document image.
     * @param detectGlare
     *          true if detection should be performed, else false
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    /**
     * @return
     *          true if glare detection should be performed
     */
    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }
}
