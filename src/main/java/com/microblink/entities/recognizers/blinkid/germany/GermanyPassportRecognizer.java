package com.microblink.entities.recognizers.blinkid.germany;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageExtensionOptions;
import com.microblink.entities.settings.image.ImageExtensionFactors;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.germany.passport.GermanPassportRecognitionResult;
import com.microblink.recognizers.blinkid.germany.passport.GermanPassportRecognizerSettings;
import com.microblink.recognizers.blinkid.mrtd.MRTDResult;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

/**
 * Recognizer used to scan German passport.
 */
public class GermanyPassportRecognizer extends BaseLegacyRecognizerWrapper<GermanPassportRecognizerSettings, GermanyPassportRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions, FullDocumentImageExtensionOptions {
    /** makes sure the native library is loaded */
    static {
        // Runs once when the class is first loaded, so the native library is in place before any
        // native call below.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Creates a new instance of German passport recognizer.
     */
    public GermanyPassportRecognizer() {
        // Every public instance starts from fresh default settings; nothing is shared with other
        // recognizers.
        this(new GermanPassportRecognizerSettings());
    }

    private GermanyPassportRecognizer(GermanPassportRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, so the settings must
        // exist before this call.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private GermanyPassportRecognizer(GermanPassportRecognizerSettings settings, long nativeContext) {
        // The result wrapper is bound to the result context owned by this native recognizer.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    /**
     * Reconstructs recognizer from Parcel.
     * @param in parcel to read from
     * @param settings settings used while constructing the recognizer
     * @param nativeContext native context that should be used
     */
    private GermanyPassportRecognizer(Parcel in, GermanPassportRecognizerSettings settings, long nativeContext) {
        // Same pairing as the regular constructor; the base class restores the remaining state
        // from the parcel after the settings were read.
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Creates a clone of recognizer.
     *
     * @return independent clone of current recognizer
     */
    @Override
    public GermanyPassportRecognizer clone() {
        // Settings are cloned first so the clone gets its own native settings context and does not
        // share option changes with this recognizer.
        GermanPassportRecognizerSettings clonedSettings = settings.clone();
        // A fresh native recognizer is built instead of copying this one, so the clone starts with
        // its own empty result.
        return new GermanyPassportRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * Sets extraction of surname.
     * See {@link GermanPassportRecognizerSettings#setExtractSurname(boolean)} for more details.
     *
     * @param extract if surname should be extracted
     */
    public void setExtractSurname(boolean extract) {
        // Every option setter here only forwards to the settings object, which the native
        // recognizer reads through its settings context.
        settings.setExtractSurname(extract);
    }

    /**
     * @return true if surname should be extracted, false otherwise
     */
    public boolean shouldExtractSurname() {
        return settings.shouldExtractSurname();
    }

    /**
     * Sets extraction of name.
     * See {@link GermanPassportRecognizerSettings#setExtractName(boolean)} for more details.
     *
     * @param extract if name should be extracted
     */
    public void setExtractName(boolean extract) {
        settings.setExtractName(extract);
    }

    /**
     * @return true if name should be extracted, false otherwise
     */
    public boolean shouldExtractName() {
        return settings.shouldExtractName();
    }

    /**
     * Sets extraction of nationality.
     * See {@link GermanPassportRecognizerSettings#setExtractNationality(boolean)} for more details.
     *
     * @param extract if nationality should be extracted
     */
    public void setExtractNationality(boolean extract) {
        settings.setExtractNationality(extract);
    }

    /**
     * @return true if nationality should be extracted, false otherwise
     */
    public boolean shouldExtractNationality() {
        return settings.shouldExtractNationality();
    }

    /**
     * Sets extraction of place of birth.
     * See {@link GermanPassportRecognizerSettings#setExtractPlaceOfBirth(boolean)} for more details.
     *
     * @param extract if place of birth should be extracted
     */
    public void setExtractPlaceOfBirth(boolean extract) {
        settings.setExtractPlaceOfBirth(extract);
    }

    /**
     * @return true if place of birth should be extracted, false otherwise
     */
    public boolean shouldExtractPlaceOfBirth() {
        return settings.shouldExtractPlaceOfBirth();
    }

    /**
     * Sets extraction of date of issue.
     * See {@link GermanPassportRecognizerSettings#setExtractDateOfIssue(boolean)} for more details.
     *
     * @param extract if date of issue should be extracted
     */
    public void setExtractDateOfIssue(boolean extract) {
        settings.setExtractDateOfIssue(extract);
    }

    /**
     * @return true if date of issue should be extracted, false otherwise
     */
    public boolean shouldExtractDateOfIssue() {
        return settings.shouldExtractDateOfIssue();
    }

    /**
     * Sets extraction of authority.
     * See {@link GermanPassportRecognizerSettings#setExtractAuthority(boolean)} for more details.
     *
     * @param extract if authority should be extracted
     */
    public void setExtractAuthority(boolean extract) {
        settings.setExtractAuthority(extract);
    }

    /**
     * @return true if authority should be extracted, false otherwise
     */
    public boolean shouldExtractAuthority() {
        return settings.shouldExtractAuthority();
    }

    /**
     * Set extraction of signature image from the document.
     * See {@link GermanPassportRecognizerSettings#setReturnSignatureImage(boolean)} for more details.
     * @param returnSignatureImage true to extract, otherwise false.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        settings.setReturnSignatureImage(returnSignatureImage);
    }

    /**
     * @return true if signature image should be extracted from the document, false otherwise
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return settings.shouldReturnSignatureImage();
    }

    /**
     * Set extraction of face image from the document.
     * See {@link GermanPassportRecognizerSettings#setReturnFaceImage(boolean)} for more details.
     * @param returnFaceImage true to extract, otherwise false.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }

    /**
     * @return true if face image should be extracted from the document, false otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    /**
     * Set extraction of full document image from the document.
     * See {@link GermanPassportRecognizerSettings#setReturnFullDocumentImage(boolean)} for more details.
     * @param returnFullDocumentImage true to extract, otherwise false.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    /**
     * @return true if full document image should be extracted from the document, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    /**
     * Specify if result should contain flag if glare is detected on the scanned document.
     * See {@link GermanPassportRecognizerSettings#setDetectGlare(boolean)} for more details.
     * @param detectGlare true if result should contain glare info, otherwise false
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    /**
     * @return true if result will contain flag if glare is detected on the document image.
     */
    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * Sets factors by which the extracted full document image is extended.
     * @param factors factors by which to extend document image
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors object is handed to the settings as given; whether it is copied depends on
        // the settings class.
        settings.setFullDocumentImageExtensionFactors(factors);
    }

    /**
     * @return factors by which the extracted full document image is extended
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return settings.getFullDocumentImageExtensionFactors();
    }

    /**
     * Creator used for (de)serialisation of the recognizer
     */
    public static final Parcelable.Creator<GermanyPassportRecognizer> CREATOR = new RecognizerCreator();

    /** Recognizer creator class for implementing Parcelable contract */
    public static final class RecognizerCreator implements Parcelable.Creator<GermanyPassportRecognizer> {
        @Override
        public final GermanyPassportRecognizer createFromParcel(Parcel in) {
            // The settings must be the first thing read, because their native context is needed to
            // construct the recognizer before the rest of the parcel is consumed.
            GermanPassportRecognizerSettings settings = in.readParcelable(GermanPassportRecognizerSettings.class.getClassLoader());
            // A new native recognizer is always created on unparcelling; native pointers are never
            // taken from the parcel.
            return new GermanyPassportRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final GermanyPassportRecognizer[] newArray(int i) {
            return new GermanyPassportRecognizer[i];
        }
    }

    /**
     * Wraps {@link GermanPassportRecognitionResult}
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<GermanPassportRecognitionResult> implements FaceImageResult, FullDocumentImageResult, SignatureImageResult, MRTDResult {
        /**
         * Creator used for recreating the parcelled object
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        /**
         * Constructs with native context from an acquired recognition result
         *
         * @param nativeContext context of result that was acquired from a recognizer
         */
        protected Result(long nativeContext) {
            // The context comes from the owning recognizer, so this result reads from that
            // recognizer's native state.
            super(nativeContext);
        }

        /**
         * Constructs object from parcel
         *
         * @param in parcel from which the object is read
         */
        private Result(Parcel in) {
            // -1 marks a result with no native context yet; readFromParcel fills in the state
            // afterwards.
            super(-1);
            readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // nativeCopy gives the clone its own native copy, so a later scan by the original does
            // not change it.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * Document's surname field.
         */
        @Nullable
        public final String getSurname() {
            // Every getter returns null (false for the MRZ flags) while no legacy result is
            // available, instead of throwing.
            return getLegacyResult() != null ? getLegacyResult().getSurname() : null;
        }

        /**
         * Document's name field.
         */
        @Nullable
        public final String getName() {
            return getLegacyResult() != null ? getLegacyResult().getName() : null;
        }

        /**
         * Document's nationality field.
         */
        @Nullable
        @Override
        public final String getNationality() {
            return getLegacyResult() != null ? getLegacyResult().getNationality() : null;
        }

        /**
         * Document's place of birth field.
         */
        @Nullable
        public final String getPlaceOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getPlaceOfBirth() : null;
        }

        /**
         * Document's authority field.
         */
        @Nullable
        public final String getAuthority() {
            return getLegacyResult() != null ? getLegacyResult().getAuthority() : null;
        }

        /**
         * Document's date of issue field.
         */
        @Nullable
        public final com.microblink.results.date.Date getDateOfIssue() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfIssue() : null;
        }

        /**
         * @return title extracted from the passport
         */
        public final String getTitle() {
            // Unlike most string getters this one has no @Nullable, yet it returns null in the
            // same case.
            return getLegacyResult() != null ? getLegacyResult().getTitle() : null;
        }

        @Override
        public final Image getFaceImage() {
            return getLegacyResult() != null ? getLegacyResult().getFaceImage() : null;
        }

        @Override
        public final Image getSignatureImage() {
            return getLegacyResult() != null ? getLegacyResult().getSignatureImage() : null;
        }

        @Override
        public final Image getFullDocumentImage() {
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentImage() : null;
        }

        @Nullable
        @Override
        public final String getPrimaryId() {
            return getLegacyResult() != null ? getLegacyResult().getPrimaryId() : null;
        }

        @Nullable
        @Override
        public final String getSecondaryId() {
            return getLegacyResult() != null ? getLegacyResult().getSecondaryId() : null;
        }

        @Nullable
        @Override
        public final String getIssuer() {
            return getLegacyResult() != null ? getLegacyResult().getIssuer() : null;
        }

        @Nullable
        @Override
        public final com.microblink.results.date.Date getDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfBirth() : null;
        }

        @Nullable
        @Override
        public final String getRawDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getRawDateOfBirth() : null;
        }

        @Nullable
        @Override
        public final String getDocumentNumber() {
            return getLegacyResult() != null ? getLegacyResult().getDocumentNumber() : null;
        }

        @Nullable
        @Override
        public final String getSex() {
            return getLegacyResult() != null ? getLegacyResult().getSex() : null;
        }

        @Nullable
        @Override
        public final String getDocumentCode() {
            return getLegacyResult() != null ? getLegacyResult().getDocumentCode() : null;
        }

        @Nullable
        @Override
        public final com.microblink.results.date.Date getDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfExpiry() : null;
        }

        @Nullable
        @Override
        public final String getRawDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getRawDateOfExpiry() : null;
        }

        @Nullable
        @Override
        public final String getOpt1() {
            return getLegacyResult() != null ? getLegacyResult().getOpt1() : null;
        }

        @Nullable
        @Override
        public final String getOpt2() {
            return getLegacyResult() != null ? getLegacyResult().getOpt2() : null;
        }

        @Nullable
        @Override
        public final String getMrzText() {
            return getLegacyResult() != null ? getLegacyResult().getMrzText() : null;
        }

        @Nullable
        public final OcrResult getOcrResult() {
            return getLegacyResult() != null ? getLegacyResult().getOcrResult() : null;
        }

        @Override
        public final boolean isMrzParsed() {
            // Defaults to false when no result is present, so a missing result never looks parsed
            // or verified.
            return getLegacyResult() != null ? getLegacyResult().isMrzParsed() : false;
        }

        @Override
        public final boolean isMrzVerified() {
            return getLegacyResult() != null ? getLegacyResult().isMrzVerified() : false;
        }
    }

    /** Result creator class for implementing Parcelable contract */
    private static final class ResultCreator implements Parcelable.Creator<Result> {
        @Override
        public final Result createFromParcel(Parcel in) {
            // The Result(Parcel) constructor is private, so this creator is the only way to
            // rebuild a result from a parcel.
            return new Result(in);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }
}
