/*
 * Wraps a legacy Slovenian ID combined recognizer and its settings behind the newer recognizer and
 * result interfaces. Callers configure face, signature, full-document, glare and signing options
 * and read the scanned fields through one object. Every option setter and getter forwards to the
 * wrapped settings object, and every result getter forwards to the legacy result when one is
 * present, answering null, false or 0 otherwise. Native state is built in a fixed order: settings
 * first, then nativeConstruct on the settings' native context, then a Result over
 * nativeGetNativeResultContext of that recognizer context. Parceling follows the same order.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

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
import com.microblink.recognizers.blinkid.slovenia.combined.SlovenianIDCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.slovenia.combined.SlovenianIDCombinedRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * The option interfaces are implemented purely by delegation: apart from CREATOR this class
 * declares no fields, so all option state lives in the inherited settings object.
 */
public class SloveniaCombinedRecognizer extends BaseLegacyRecognizerWrapper<SlovenianIDCombinedRecognizerSettings, SloveniaCombinedRecognizer.Result>
        implements CombinedRecognizer,
                    EncodeFaceImageOptions,
                    DigitalSignatureOptions,
                    EncodeFullDocumentImagesOptions,
                    EncodeSignatureImageOptions,
                    FaceImageOptions,
                    FullDocumentImageOptions,
                    SignatureImageOptions,
                    GlareDetectorOptions {

    /**
     * Static initializers run in textual order, so this runs before the native library load below;
     * that is harmless because building the creator calls no native code, which is only reached
     * later in createFromParcel.
     */
    public static final Parcelable.Creator<SloveniaCombinedRecognizer> CREATOR = new RecognizerCreator();

    // make sure the native library is loaded
    static {
        NativeLoader.loadNativeLibrary();
    }

    /**
     * A read-only view over the legacy combined result. Each accessor calls getLegacyResult() and
     * checks it for null on every call instead of caching, so values follow whatever legacy result
     * the base currently holds.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SlovenianIDCombinedRecognitionResult>
            implements Parcelable,
                       CombinedResult,
                       EncodedFaceImageResult,
                       FaceImageResult,
                       SignatureImageResult,
                       EncodedSignatureImageResult,
                       CombinedFullDocumentImageResult,
                       EncodedCombinedFullDocumentImageResult,
                       DigitalSignatureResult {

        public static final Creator<Result> CREATOR = new ResultCreator();

        /**
         * Binds the result to a native result context taken from a recognizer's native context;
         * the recognizer constructors below and clone are its callers in this file.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The copy wraps a copy of this result's native context rather than the same one, and
            // is then passed through withLegacyResult before being returned.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        @Nullable
        public String getFirstName() {
            // A null return does not distinguish a field the legacy result lacks from the case
            // where no legacy result is attached yet; the other nullable getters behave the same
            // way.
            return getLegacyResult() != null ? getLegacyResult().getFirstName() : null;
        }

        @Nullable
        public String getLastName() {
            return getLegacyResult() != null ? getLegacyResult().getLastName() : null;
        }

        @Nullable
        public String getIdentityCardNumber() {
            return getLegacyResult() != null ? getLegacyResult().getIdentityCardNumber() : null;
        }

        @Nullable
        public String getSex() {
            return getLegacyResult() != null ? getLegacyResult().getSex() : null;
        }

        @Nullable
        public String getCitizenship() {
            return getLegacyResult() != null ? getLegacyResult().getCitizenship() : null;
        }

        @Nullable
        public Date getDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfBirth() : null;
        }

        @Nullable
        public Date getDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfExpiry() : null;
        }

        @Nullable
        public String getAddress() {
            return getLegacyResult() != null ? getLegacyResult().getAddress() : null;
        }

        @Nullable
        public String getIssuingAuthority() {
            return getLegacyResult() != null ? getLegacyResult().getIssuingAuthority() : null;
        }

        @Nullable
        public Date getDateOfIssue() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfIssue() : null;
        }

        @Nullable
        public String getPersonalIdentificationNumber() {
            return getLegacyResult() != null ? getLegacyResult().getPersonalIdentificationNumber() : null;
        }

        public boolean isMrzVerified() {
            // Falls back to false when there is no legacy result, so false alone cannot tell an
            // unverified zone from a missing result.
            return getLegacyResult() != null ? getLegacyResult().isMrzVerified() : false;
        }

        /**
         * Used only by ResultCreator: the result is built with -1 as its context and its state is
         * then filled from the parcel by readFromParcel.
         */
        private Result(Parcel parcel) {
            super(-1);
            readFromParcel(parcel);
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return getLegacyResult() != null ? getLegacyResult().getEncodedFaceImage() : null;
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return getLegacyResult() != null ? getLegacyResult().getEncodedSignatureImage() : null;
        }

        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            return getLegacyResult() != null ? getLegacyResult().getEncodedFrontFullDocumentImage() : null;
        }

        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return getLegacyResult() != null ? getLegacyResult().getEncodedBackFullDocumentImage() : null;
        }

        @Override
        public boolean isDocumentDataMatch() {
            // False is returned both when the legacy result reports false and when no legacy
            // result is attached.
            return getLegacyResult() != null ? getLegacyResult().isDocumentDataMatch() : false;
        }

        @Override
        public boolean isScanningFirstSideDone() {
            // Same false fallback as above, so callers polling this before any result exists see
            // false.
            return getLegacyResult() != null ? getLegacyResult().isScanningFirstSideDone() : false;
        }

        public String getTitle() {
            return getLegacyResult() != null ? getLegacyResult().getTitle() : null;
        }

        @Override
        public Image getFaceImage() {
            // Image getters return null without a legacy result, in the same way as the byte-array
            // getters above.
            return getLegacyResult() != null ? getLegacyResult().getFaceImage() : null;
        }

        @Override
        public Image getSignatureImage() {
            return getLegacyResult() != null ? getLegacyResult().getSignatureImage() : null;
        }

        @Override
        public Image getFullDocumentFrontImage() {
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentFrontImage() : null;
        }

        @Override
        public Image getFullDocumentBackImage() {
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentBackImage() : null;
        }

        @Nullable
        @Override
        public byte[] getDigitalSignature() {
            return getLegacyResult() != null ? getLegacyResult().getDigitalSignature() : null;
        }

        @Nullable
        @Override
        public int getDigitalSignatureVersion() {
            // Falls back to 0 when no legacy result is attached, since an int cannot carry null.
            return getLegacyResult() != null ? getLegacyResult().getDigitalSignatureVersion() : 0;
        }

        /**
         * Reached only through Result.CREATOR; it delegates to the private parcel constructor.
         */
        private static final class ResultCreator implements Creator<SloveniaCombinedRecognizer.Result> {

            @Override
            public SloveniaCombinedRecognizer.Result createFromParcel(Parcel in) {
                return new SloveniaCombinedRecognizer.Result(in);
            }

            @Override
            public SloveniaCombinedRecognizer.Result[] newArray(int size) {
                return new SloveniaCombinedRecognizer.Result[size];
            }
        }
    }

    /**
     * Called by RecognizerCreator after it has already read the settings from the same parcel, so
     * the base constructor continues reading where the settings ended.
     */
    SloveniaCombinedRecognizer(Parcel in, final SlovenianIDCombinedRecognizerSettings settings, final long sharedSettingsInstance) {
        super(sharedSettingsInstance, settings, new Result(nativeGetNativeResultContext(sharedSettingsInstance)), in);
    }

    /**
     * Chains through the two private constructors: new default settings, then a native recognizer
     * built from them, then the result bound to that recognizer.
     */
    public SloveniaCombinedRecognizer() {
        this(new SlovenianIDCombinedRecognizerSettings());
    }

    private SloveniaCombinedRecognizer(final SlovenianIDCombinedRecognizerSettings settings) {
        // nativeConstruct needs the settings' native context, which is why the settings object
        // must exist before the recognizer's native object.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SloveniaCombinedRecognizer(SlovenianIDCombinedRecognizerSettings settings, long nativeContext) {
        // The result's native context comes from this recognizer's own native context, so the
        // result is tied to the recognizer constructed here.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    @Override
    public SloveniaCombinedRecognizer clone() {
        // The clone is built on settings.clone() rather than on this recognizer's settings object,
        // and a separate native recognizer is constructed from the new settings' context.
        final SlovenianIDCombinedRecognizerSettings newSettings = settings.clone();
        return new SloveniaCombinedRecognizer(newSettings, nativeConstruct(newSettings.getNativeContext()));
    }

    @Override
    public CombinedResult getCombinedResult() {
        // Exposes the recognizer's result through the CombinedResult interface without any
        // conversion.
        return getResult();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Writes straight through to the settings object, so the matching should* getter reflects
        // the change immediately.
        settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        settings.setEncodeFaceImage(encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return settings.shouldEncodeFaceImage();
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        settings.setReturnSignatureImage(returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return settings.shouldReturnSignatureImage();
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        settings.setEncodeSignatureImage(encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return settings.shouldEncodeSignatureImage();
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
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        settings.setEncodeFullDocumentImage(encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return settings.shouldEncodeFullDocumentImage();
    }

    /**
     * Glare detection is held only in the settings object, like the image options above.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * The signing flag is forwarded like the others; this class adds no logic of its own to it.
     */
    @Override
    public void setSignResult(boolean signResult) {
        settings.setSignResult(signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return settings.shouldSignResult();
    }

    /**
     * Rebuilds a recognizer from a parcel in the same order as the public constructors use.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<SloveniaCombinedRecognizer> {

        @Override
        public final SloveniaCombinedRecognizer createFromParcel(Parcel in) {
            // The settings must be read first: they are the first item in the parcel, and the
            // native recognizer cannot be constructed without their native context.
            final SlovenianIDCombinedRecognizerSettings settings = in.readParcelable(SlovenianIDCombinedRecognizerSettings.class.getClassLoader());
            // The same parcel is handed on so the base class can read the remaining state after
            // the settings.
            return new SloveniaCombinedRecognizer(in, settings, SloveniaCombinedRecognizer.nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final SloveniaCombinedRecognizer[] newArray(int size) {
            return new SloveniaCombinedRecognizer[size];
        }
    }
}
