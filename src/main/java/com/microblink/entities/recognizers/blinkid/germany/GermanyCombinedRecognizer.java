/*
 * Configures a document recognizer whose options live in a settings object and whose work is done
 * by a native object created from that settings' native context. Every option setter and getter on
 * the outer class forwards to the inherited settings field. The outer class keeps no state of its
 * own, so the settings and the native context given to the base constructor carry everything. The
 * nested Result wraps a native result context and reads each field from the object returned by
 * getLegacyResult. When that object is null, each getter returns null, false or 0 instead. Both
 * classes can be rebuilt from a Parcel through their CREATOR fields, and the static block loads
 * the native library when the class is initialized.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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
import com.microblink.entities.settings.image.FullDocumentImageExtensionOptions;
import com.microblink.entities.settings.image.ImageExtensionFactors;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.germany.combined.GermanIDCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.germany.combined.GermanIDCombinedRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Implements each option interface by forwarding to the settings object held by the base class,
 * and each result interface through the nested Result.
 */
public class GermanyCombinedRecognizer extends BaseLegacyRecognizerWrapper<GermanIDCombinedRecognizerSettings, GermanyCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions, FullDocumentImageExtensionOptions {
    /**
     * Static fields and the static block initialize in textual order, so this creator exists
     * before the native library is loaded; constructing it makes no native call.
     */
    public static final Parcelable.Creator<GermanyCombinedRecognizer> CREATOR = new RecognizerCreator();

    @Override
    public GermanyCombinedRecognizer clone() {
        // Passes settings.clone() rather than this.settings, and builds a new native object from
        // that settings' native context instead of reusing this recognizer's context.
        GermanIDCombinedRecognizerSettings settingsCopy = this.settings.clone();
        return new GermanyCombinedRecognizer(settingsCopy, nativeConstruct(settingsCopy.getNativeContext()));
    }

    public GermanyCombinedRecognizer() {
        // Starts from default settings; the constructor chain then creates the native recognizer
        // and its result wrapper.
        this(new GermanIDCombinedRecognizerSettings());
    }

    private GermanyCombinedRecognizer(GermanIDCombinedRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private GermanyCombinedRecognizer(GermanIDCombinedRecognizerSettings settings, long nativeContext) {
        // Gets the result context from the freshly created native context and wraps it in a
        // Result, so the result belongs to this recognizer's native object from construction on.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private GermanyCombinedRecognizer(Parcel parcel, GermanIDCombinedRecognizerSettings settings, long nativeContext) {
        // Used only by the parcel creator: the settings were already read from the parcel, and the
        // base constructor receives the parcel to restore the remaining state. Its argument order
        // differs from the other base constructor.
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    static {
        // Runs once at class initialization, so the library is loaded before any constructor in
        // this class runs and calls nativeConstruct or nativeGetNativeResultContext.
        NativeLoader.loadNativeLibrary();
    }

    @Override
    public CombinedResult getCombinedResult() {
        // Returns the Result held by the base class, typed as a CombinedResult; no copy is made
        // here.
        return getResult();
    }

    public void setExtractAddress(boolean extractAddress) {
        // Like every setter below, this only writes to the settings object and does no validation
        // of its own.
        this.settings.setExtractAddress(extractAddress);
    }

    public boolean shouldExtractAddress() {
        return this.settings.shouldExtractAddress();
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Paired with setEncodeFaceImage; Result exposes the image through getFaceImage and the
        // encoded bytes through getEncodedFaceImage.
        this.settings.setReturnFaceImage(returnFaceImage);
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions
    public boolean shouldReturnFaceImage() {
        return this.settings.shouldReturnFaceImage();
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        this.settings.setEncodeFaceImage(encodeFaceImage);
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions
    public boolean shouldEncodeFaceImage() {
        return this.settings.shouldEncodeFaceImage();
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // Paired with setEncodeSignatureImage; Result exposes getSignatureImage and
        // getEncodedSignatureImage.
        this.settings.setReturnSignatureImage(returnSignatureImage);
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions
    public boolean shouldReturnSignatureImage() {
        return this.settings.shouldReturnSignatureImage();
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.EncodeSignatureImageOptions
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        this.settings.setEncodeSignatureImage(encodeSignatureImage);
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.EncodeSignatureImageOptions
    public boolean shouldEncodeSignatureImage() {
        return this.settings.shouldEncodeSignatureImage();
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Covers both sides: Result exposes getFullDocumentFrontImage and
        // getFullDocumentBackImage.
        this.settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions
    public boolean shouldReturnFullDocumentImage() {
        return this.settings.shouldReturnFullDocumentImage();
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Result reads the encoded bytes for each side through getEncodedFrontFullDocumentImage
        // and getEncodedBackFullDocumentImage.
        this.settings.setEncodeFullDocumentImage(encodeFullDocumentImage);
    }

    @Override // com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions
    public boolean shouldEncodeFullDocumentImage() {
        return this.settings.shouldEncodeFullDocumentImage();
    }

    @Override // com.microblink.entities.settings.GlareDetectorOptions
    public void setDetectGlare(boolean detectGlare) {
        this.settings.setDetectGlare(detectGlare);
    }

    @Override // com.microblink.entities.settings.GlareDetectorOptions
    public boolean shouldDetectGlare() {
        return this.settings.shouldDetectGlare();
    }

    @Override // com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions
    public void setSignResult(boolean signResult) {
        // Result exposes the signature bytes through getDigitalSignature and the version through
        // getDigitalSignatureVersion.
        this.settings.setSignResult(signResult);
    }

    @Override // com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions
    public boolean shouldSignResult() {
        return this.settings.shouldSignResult();
    }

    @Override // com.microblink.entities.settings.image.FullDocumentImageExtensionOptions
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors object is passed as given; null is not checked here.
        this.settings.setFullDocumentImageExtensionFactors(imageExtensionFactors);
    }

    @Override // com.microblink.entities.settings.image.FullDocumentImageExtensionOptions
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return this.settings.getFullDocumentImageExtensionFactors();
    }

    /**
     * Reads the settings Parcelable first and builds a new native recognizer from it, then lets
     * the base constructor read the rest of the parcel. The settings must therefore come first in
     * the parcel.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<GermanyCombinedRecognizer> {
        @Override // android.os.Parcelable.Creator
        public final GermanyCombinedRecognizer createFromParcel(Parcel in) {
            // The cast throws ClassCastException if a different Parcelable sits at this position;
            // if readParcelable returns null, getNativeContext on the next line throws.
            GermanIDCombinedRecognizerSettings settings = (GermanIDCombinedRecognizerSettings) in.readParcelable(GermanIDCombinedRecognizerSettings.class.getClassLoader());
            return new GermanyCombinedRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override // android.os.Parcelable.Creator
        public final GermanyCombinedRecognizer[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, as the Creator contract
            // expects.
            return new GermanyCombinedRecognizer[size];
        }
    }

    /**
     * Every getter reads from getLegacyResult() and falls back to null, false or 0 when it returns
     * null, so a Result without a legacy result gives empty values rather than throwing.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<GermanIDCombinedRecognitionResult> implements Parcelable, CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        /**
         * Protected in a final class, so only code in this package, including the enclosing
         * recognizer, can create one from a native result context.
         */
        protected Result(long nativeResultCtx) {
            super(nativeResultCtx);
        }

        @Override // com.microblink.recognizers.BaseLegacyRecognizerWrapper.Result
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Builds a new Result around copyNativeContext() instead of this object's context,
            // then returns it through withLegacyResult.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        private Result(Parcel in) {
            // Passes -1 as the native context, then restores state from the parcel with
            // readFromParcel. The base constructor must run first, which is why readFromParcel
            // comes after it.
            super(-1);
            readFromParcel(in);
        }

        private static final class ResultCreator implements Parcelable.Creator<Result> {
            /**
             * Private, so only the CREATOR field of Result creates instances.
             */
            private ResultCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public final Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override // android.os.Parcelable.Creator
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        }

        @Nullable
        public final String getFirstName() {
            // Returns null when there is no legacy result; each string and date getter below
            // follows the same pattern.
            return getLegacyResult() != null ? getLegacyResult().getFirstName() : null;
        }

        @Nullable
        public final String getLastName() {
            return getLegacyResult() != null ? getLegacyResult().getLastName() : null;
        }

        @Nullable
        public final String getIdentityCardNumber() {
            return getLegacyResult() != null ? getLegacyResult().getIdentityCardNumber() : null;
        }

        @Nullable
        public final String getSex() {
            return getLegacyResult() != null ? getLegacyResult().getSex() : null;
        }

        @Nullable
        public final String getNationality() {
            return getLegacyResult() != null ? getLegacyResult().getNationality() : null;
        }

        @Nullable
        public final Date getDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfBirth() : null;
        }

        @Nullable
        public final Date getDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfExpiry() : null;
        }

        @Nullable
        public final String getAddress() {
            return getLegacyResult() != null ? getLegacyResult().getAddress() : null;
        }

        @Nullable
        public final String getIssuingAuthority() {
            return getLegacyResult() != null ? getLegacyResult().getIssuingAuthority() : null;
        }

        @Nullable
        public final Date getDateOfIssue() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfIssue() : null;
        }

        @Nullable
        public final String getPlaceOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getPlaceOfBirth() : null;
        }

        @Nullable
        public final String getHeight() {
            return getLegacyResult() != null ? getLegacyResult().getHeight() : null;
        }

        @Nullable
        public final String getEyeColor() {
            return getLegacyResult() != null ? getLegacyResult().getEyeColor() : null;
        }

        public final boolean isMrzVerified() {
            // Reports false, not null, without a legacy result, so false does not by itself show
            // that a result exists.
            return getLegacyResult() != null ? getLegacyResult().isMrzVerified() : false;
        }

        @Nullable
        public final String getCanNumber() {
            // Returns null without a legacy result, like the other string getters.
            return getLegacyResult() != null ? getLegacyResult().getCanNumber() : null;
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns null, not an empty array, when there is no legacy result; otherwise it
            // returns the array supplied by the legacy result.
            if (getLegacyResult() != null) {
                return getLegacyResult().getEncodedFaceImage();
            }
            return null;
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            // Same null fallback as getEncodedFaceImage.
            if (getLegacyResult() != null) {
                return getLegacyResult().getEncodedSignatureImage();
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFrontFullDocumentImage() {
            // Front-side bytes; null without a legacy result.
            if (getLegacyResult() != null) {
                return getLegacyResult().getEncodedFrontFullDocumentImage();
            }
            return null;
        }

        @Override
        public final byte[] getEncodedBackFullDocumentImage() {
            // Back-side bytes; null without a legacy result.
            if (getLegacyResult() != null) {
                return getLegacyResult().getEncodedBackFullDocumentImage();
            }
            return null;
        }

        @Override
        public final boolean isDocumentDataMatch() {
            // False without a legacy result, so callers cannot tell that case from a false value
            // reported by the legacy result.
            return getLegacyResult() != null ? getLegacyResult().isDocumentDataMatch() : false;
        }

        @Override
        public final boolean isScanningFirstSideDone() {
            // Same false fallback as isDocumentDataMatch, so a missing result reads as the first
            // side not being done.
            return getLegacyResult() != null ? getLegacyResult().isScanningFirstSideDone() : false;
        }

        public final String getTitle() {
            // Unlike the other string getters, it is not marked @Nullable, yet it returns null in
            // the same case.
            return getLegacyResult() != null ? getLegacyResult().getTitle() : null;
        }

        @Override // com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult
        public final Image getFaceImage() {
            // Returns null without a legacy result; the Image comes directly from the legacy
            // result.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            }
            return null;
        }

        @Override // com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult
        public final Image getSignatureImage() {
            // Same null fallback as getFaceImage.
            if (getLegacyResult() != null) {
                return getLegacyResult().getSignatureImage();
            }
            return null;
        }

        @Override // com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult
        public final Image getFullDocumentFrontImage() {
            // Front side; null without a legacy result.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentFrontImage();
            }
            return null;
        }

        @Override // com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult
        public final Image getFullDocumentBackImage() {
            // Back side; null without a legacy result.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentBackImage();
            }
            return null;
        }

        @Override // com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult
        @Nullable
        public final byte[] getDigitalSignature() {
            // Null without a legacy result, matching its @Nullable mark.
            if (getLegacyResult() != null) {
                return getLegacyResult().getDigitalSignature();
            }
            return null;
        }

        @Override // com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult
        @Nullable
        public final int getDigitalSignatureVersion() {
            // Returns 0 without a legacy result, since an int return cannot be null.
            if (getLegacyResult() != null) {
                return getLegacyResult().getDigitalSignatureVersion();
            }
            return 0;
        }
    }
}
