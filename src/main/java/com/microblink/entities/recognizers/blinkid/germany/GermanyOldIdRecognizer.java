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
import com.microblink.recognizers.blinkid.germany.old.front.GermanOldIDRecognitionResult;
import com.microblink.recognizers.blinkid.germany.old.front.GermanOldIDRecognizerSettings;
import com.microblink.recognizers.blinkid.mrtd.MRTDResult;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

/**
 * Recognizer used to scan old German ID card.
 */
public class GermanyOldIdRecognizer extends BaseLegacyRecognizerWrapper<GermanOldIDRecognizerSettings, GermanyOldIdRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions, FullDocumentImageExtensionOptions {
    /** makes sure the native library is loaded */
    static {
        // Runs once when the class is first loaded, so the native library is in place before any
        // nativeConstruct or nativeGetNativeResultContext call below.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Creates a new instance of German ID recognizer.
     */
    public GermanyOldIdRecognizer() {
        // Every public instance starts from fresh default settings; nothing is shared with other
        // recognizers.
        this(new GermanOldIDRecognizerSettings());
    }

    private GermanyOldIdRecognizer(GermanOldIDRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, so the settings must
        // exist before this call and the two stay paired for the recognizer's life.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private GermanyOldIdRecognizer(GermanOldIDRecognizerSettings settings, long nativeContext) {
        // The result wrapper is bound to the result context owned by this native recognizer, so
        // the result is tied to this instance rather than created separately.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    /**
     * Reconstructs recognizer from Parcel.
     * @param in parcel to read from
     * @param settings settings used while constructing the recognizer
     * @param nativeContext native context that should be used
     */
    private GermanyOldIdRecognizer(Parcel in, GermanOldIDRecognizerSettings settings, long nativeContext) {
        // Same pairing as the regular constructor, but the base class also restores the remaining
        // state from the parcel after the settings were already read from it.
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Creates a clone of recognizer.
     *
     * @return independent clone of current recognizer
     */
    @Override
    public GermanyOldIdRecognizer clone() {
        // Settings are cloned first so the clone gets its own native settings context; building
        // the clone from the shared settings would make the two recognizers change together.
        GermanOldIDRecognizerSettings clonedSettings = settings.clone();
        // A new native recognizer is constructed instead of copying this one, so the clone starts
        // with its own empty result.
        return new GermanyOldIdRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * Sets extraction of place of birth.
     * See {@link GermanOldIDRecognizerSettings#setExtractPlaceOfBirth(boolean)} for more details.
     *
     * @param extract if place of birth should be extracted
     */
    public void setExtractPlaceOfBirth(boolean extract) {
        // Every option setter here only forwards to the settings object, so changes made after
        // construction are seen by the native recognizer through the shared settings context.
        settings.setExtractPlaceOfBirth(extract);
    }

    /**
     * @return true if place of birth should be extracted, false otherwise
     */
    public boolean shouldExtractPlaceOfBirth() {
        return settings.shouldExtractPlaceOfBirth();
    }

    /**
     * Set extraction of face image from the document.
     * See {@link GermanOldIDRecognizerSettings#setReturnFaceImage(boolean)} for more details.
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
     * Set extraction of signature image from the document.
     * See {@link GermanOldIDRecognizerSettings#setReturnSignatureImage(boolean)} for more details.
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
     * Set extraction of full document image from the document.
     * See {@link GermanOldIDRecognizerSettings#setReturnFullDocumentImage(boolean)} for more details.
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
     * See {@link GermanOldIDRecognizerSettings#setDetectGlare(boolean)} for more details.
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
    public static final Parcelable.Creator<GermanyOldIdRecognizer> CREATOR = new RecognizerCreator();

    /** Recognizer creator class for implementing Parcelable contract */
    public static final class RecognizerCreator implements Parcelable.Creator<GermanyOldIdRecognizer> {
        @Override
        public final GermanyOldIdRecognizer createFromParcel(Parcel in) {
            // The settings must be the first thing read, because their native context is needed to
            // build the recognizer and the rest of the parcel is read after it.
            GermanOldIDRecognizerSettings settings = in.readParcelable(GermanOldIDRecognizerSettings.class.getClassLoader());
            // A new native recognizer is always created on unparcelling; native pointers are never
            // taken from the parcel.
            return new GermanyOldIdRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final GermanyOldIdRecognizer[] newArray(int i) {
            return new GermanyOldIdRecognizer[i];
        }
    }

    /**
     * Wraps {@link GermanOldIDRecognitionResult}
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<GermanOldIDRecognitionResult> implements FaceImageResult, FullDocumentImageResult, SignatureImageResult, MRTDResult {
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
            // nativeCopy gives the clone its own native copy, so later recognition by the original
            // does not change it.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * @return place of birth extracted from the old ID card.
         */
        @Nullable
        public final String getPlaceOfBirth() {
            // Every getter returns null (false for the MRZ flags) while no legacy result is
            // available, for example before a scan finishes, instead of throwing.
            return getLegacyResult() != null ? getLegacyResult().getPlaceOfBirth() : null;
        }

        /**
         * @return title extracted from the old ID card
         */
        public final String getTitle() {
            // Unlike the other string getters this one has no @Nullable, yet it returns null in
            // the same case.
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
        public final Date getDateOfBirth() {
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
        public final String getNationality() {
            return getLegacyResult() != null ? getLegacyResult().getNationality() : null;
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
        public final Date getDateOfExpiry() {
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
