/*
 * Exposes a combined Croatian identity card recognizer by pairing a legacy settings object with a
 * native recognizer context, and pairs it with a Result type that reads every field from a legacy
 * recognition result. Construction always runs in the same order: settings first, then a native
 * recognizer context built from the settings' native context, then a Result bound to the result
 * context of that recognizer context. Every image, encoding, signing and glare option is forwarded
 * to the shared settings object, so the recognizer keeps no option values of its own. When
 * restoring from a Parcel, the settings are read first and the rest of the parcel is handed to the
 * base wrapper. Result getters fall back to null, false or 0 when no legacy result is attached.
 */
package com.microblink.entities.recognizers.blinkid.croatia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.croatia.combined.CroatianIDCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.croatia.combined.CroatianIDCombinedRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Combined recognizer for Croatian identity cards, wrapping the legacy Croatian ID combined recognizer.
 */

public class CroatiaCombinedRecognizer extends BaseLegacyRecognizerWrapper<CroatianIDCombinedRecognizerSettings, CroatiaCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    /**
     * Android uses this field to rebuild a recognizer from a Parcel; the work is done by
     * RecognizerCreator, which takes the settings out of the parcel before anything else.
     */
    public static final Parcelable.Creator<CroatiaCombinedRecognizer> CREATOR = new RecognizerCreator();

    // make sure the native library is loaded before any native call
    static {
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Starts from a new default settings object; the chained constructor then builds the native
     * recognizer from that object's native context.
     */
    public CroatiaCombinedRecognizer() {
        this(new CroatianIDCombinedRecognizerSettings());
    }

    /**
     * The native recognizer context is built from the settings here, before the main constructor
     * runs, because the Result must be created from that context.
     */
    private CroatiaCombinedRecognizer(CroatianIDCombinedRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * The Result is created from the result context of the given native recognizer context, so
     * recognizer and Result are tied to the same native state; the base class keeps settings,
     * Result and context together.
     */
    private CroatiaCombinedRecognizer(CroatianIDCombinedRecognizerSettings settings, long nativeContext) {
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    /**
     * Used only by the parcel creator: the settings have already been taken out of in. Parcel
     * reads are sequential, so the base constructor then reads whatever follows the settings.
     */
    private CroatiaCombinedRecognizer(Parcel in, CroatianIDCombinedRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Clones the settings and builds a new native recognizer and a new Result from the copy,
     * rather than reusing this instance's native context.
     */
    @Override
    public CroatiaCombinedRecognizer clone() {
        CroatianIDCombinedRecognizerSettings newSettings = this.settings.clone();
        return new CroatiaCombinedRecognizer(newSettings, nativeConstruct(newSettings.getNativeContext()));
    }

    /**
     * The recognizer's own Result object doubles as its combined result.
     */
    @Override
    public CombinedResult getCombinedResult() {
        return this.getResult();
    }

    /**
     * The option setters and getters from here down only forward to the wrapped settings object;
     * this class stores no copy, so the settings hold the single value of each option.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        this.settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return this.settings.shouldReturnFaceImage();
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        this.settings.setEncodeFaceImage(encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return this.settings.shouldEncodeFaceImage();
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        this.settings.setReturnSignatureImage(returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return this.settings.shouldReturnSignatureImage();
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        this.settings.setEncodeSignatureImage(encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return this.settings.shouldEncodeSignatureImage();
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        this.settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return this.settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        this.settings.setEncodeFullDocumentImage(encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return this.settings.shouldEncodeFullDocumentImage();
    }

    /**
     * Turns result signing on or off; the Result exposes the signature bytes and version through
     * getDigitalSignature and getDigitalSignatureVersion.
     */
    @Override
    public void setSignResult(boolean signResult) {
        this.settings.setSignResult(signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return this.settings.shouldSignResult();
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        this.settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return this.settings.shouldDetectGlare();
    }

    /**
     * Creator for parcelable recognizer.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<CroatiaCombinedRecognizer> {

        /**
         * Create from parcel.
         */
        @Override
        public final CroatiaCombinedRecognizer createFromParcel(Parcel in) {
            // The settings are read with their own class loader, and a native recognizer is built
            // from their native context before the remaining parcel data goes to the constructor.
            CroatianIDCombinedRecognizerSettings settings = in.readParcelable(CroatianIDCombinedRecognizerSettings.class.getClassLoader());
            return new CroatiaCombinedRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        /**
         * Get array for recognizer.
         */
        @Override
        public final CroatiaCombinedRecognizer[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CroatiaCombinedRecognizer[size];
        }
    }

    /**
     * Rebuilds Result objects from a Parcel; it is private and reached only through
     * Result.CREATOR.
     */
    private static final class ResultCreator implements Parcelable.Creator<CroatiaCombinedRecognizer.Result> {

        @Override
        public final Result createFromParcel(Parcel parcel) {
            return new Result(parcel);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<CroatianIDCombinedRecognitionResult> implements Parcelable, CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        /**
         * Binds the Result to a native result context that the recognizer constructors obtain from
         * their native recognizer context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Starts from -1 as the native context instead of a recognizer's result context, and then
         * fills its state from the parcel.
         */
        private Result(Parcel parcel) {
            super(-1L);
            this.readFromParcel(parcel);
        }

        /**
         * The clone gets a copy of the native context, and withLegacyResult then attaches the
         * legacy result to the new Result.
         */
        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            return withLegacyResult(new Result(copyNativeContext()));
        }
        @Nullable
        public final String getFirstName() {
            // Like every getter below, this returns a fallback when no legacy result is attached:
            // null for objects and arrays, false for booleans, 0 for the signature version. For
            // example, with no legacy result getFirstName gives null and isMrzVerified gives
            // false.
            return this.getLegacyResult() != null ? this.getLegacyResult().getFirstName() : null;
        }

        @Nullable
        public final String getLastName() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getLastName() : null;
        }

        @Nullable
        public final String getIdentityCardNumber() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getIdentityCardNumber() : null;
        }

        @Nullable
        public final String getSex() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getSex() : null;
        }

        @Nullable
        public final String getCitizenship() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getCitizenship() : null;
        }

        @Nullable
        public final Date getDateOfBirth() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getDateOfBirth() : null;
        }

        @Nullable
        public final Date getDateOfExpiry() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getDateOfExpiry() : null;
        }

        /**
         * False is returned both when there is no legacy result and when the legacy result says
         * false, so callers cannot tell those two cases apart here.
         */
        @Nullable
        public final boolean isDateOfExpiryPermanent() {
            return this.getLegacyResult() != null ? this.getLegacyResult().isDateOfExpiryPermanent() : false;
        }

        @Nullable
        public final String getAddress() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getAddress() : null;
        }

        @Nullable
        public final boolean isNonResident() {
            // Same as above: a missing legacy result reads as false.
            return this.getLegacyResult() != null ? this.getLegacyResult().isNonResident() : false;
        }

        @Nullable
        public final String getIssuingAuthority() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getIssuingAuthority() : null;
        }

        @Nullable
        public final Date getDateOfIssue() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getDateOfIssue() : null;
        }

        @Nullable
        public final String getPersonalIdentificationNumber() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getPersonalIdentificationNumber() : null;
        }

        public final boolean isMrzVerified() {
            // Gives false with no legacy result, which is the same value as an MRZ that did not
            // verify.
            return this.getLegacyResult() != null ? this.getLegacyResult().isMrzVerified() : false;
        }

        @Nullable
        public final boolean isDocumentBilingual() {
            return this.getLegacyResult() != null ? this.getLegacyResult().isDocumentBilingual() : false;
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoded image getters return null with no legacy result, which callers cannot
            // tell apart from a null the legacy result returns.
            return this.getLegacyResult() != null ? this.getLegacyResult().getEncodedFaceImage() : null;
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getEncodedSignatureImage() : null;
        }

        @Override
        public final byte[] getEncodedFrontFullDocumentImage() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getEncodedFrontFullDocumentImage() : null;
        }

        @Override
        public final byte[] getEncodedBackFullDocumentImage() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getEncodedBackFullDocumentImage() : null;
        }

        /**
         * Gives false with no legacy result, so a missing result looks the same as data that does
         * not match.
         */
        @Override
        public final boolean isDocumentDataMatch() {
            return this.getLegacyResult() != null ? this.getLegacyResult().isDocumentDataMatch() : false;
        }

        @Override
        public final boolean isScanningFirstSideDone() {
            // Gives false with no legacy result, so callers see the first side as not yet done.
            return this.getLegacyResult() != null ? this.getLegacyResult().isScanningFirstSideDone() : false;
        }

        public final String getTitle() {
            // Returns null when no legacy result is attached, as the other string getters do.
            return this.getLegacyResult() != null ? this.getLegacyResult().getTitle() : null;
        }

        @Override
        public final Image getFaceImage() {
            // Image getters pass through whatever Image the legacy result returns, or null when
            // there is no legacy result.
            return this.getLegacyResult() != null ? this.getLegacyResult().getFaceImage() : null;
        }

        @Override
        public final Image getSignatureImage() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getSignatureImage() : null;
        }

        @Override
        public final Image getFullDocumentFrontImage() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getFullDocumentFrontImage() : null;
        }

        @Override
        public final Image getFullDocumentBackImage() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getFullDocumentBackImage() : null;
        }

        @Override
        @Nullable
        public final byte[] getDigitalSignature() {
            // Returns the signature bytes from the legacy result, or null with no legacy result.
            return this.getLegacyResult() != null ? this.getLegacyResult().getDigitalSignature() : null;
        }

        @Override
        @Nullable
        public final int getDigitalSignatureVersion() {
            // A version of 0 is returned with no legacy result, the same value a caller would get
            // if the legacy result itself reported version 0.
            return this.getLegacyResult() != null ? this.getLegacyResult().getDigitalSignatureVersion() : 0;
        }
    }
}
