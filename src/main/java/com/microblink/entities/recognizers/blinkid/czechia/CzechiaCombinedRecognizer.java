/*
 * Wraps a legacy Czech ID combined recognizer, which reads the front and back of an identity card,
 * behind the newer recognizer interfaces. Each constructor path ends with a native handle from
 * nativeConstruct, built on the settings' native context, and a Result bound to
 * nativeGetNativeResultContext of that same handle. The settings object, the Result and the handle
 * are all passed to BaseLegacyRecognizerWrapper. Every option setter and getter forwards to the
 * shared settings object. Result forwards each field read to the legacy recognition result, giving
 * null, false or 0 whenever that result is absent, and the two Creator classes rebuild recognizer
 * and result from a Parcel.
 */
package com.microblink.entities.recognizers.blinkid.czechia;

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
import com.microblink.recognizers.blinkid.czechia.combined.CzechIDCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.czechia.combined.CzechIDCombinedRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Combined recognizer that can perform scanning of Czechian identity cards,
 * both front and back side
 */
public class CzechiaCombinedRecognizer extends BaseLegacyRecognizerWrapper<CzechIDCombinedRecognizerSettings, CzechiaCombinedRecognizer.Result>
        implements CombinedRecognizer,
        DigitalSignatureOptions,
        EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        EncodeSignatureImageOptions,
        FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        GlareDetectorOptions {

    static {
        // Runs once at class initialization, and it comes before the CREATOR field in the source.
        // So the native library is loaded before CREATOR is built and before any constructor can
        // reach nativeConstruct or nativeGetNativeResultContext.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Parcel uses this to restore a recognizer; RecognizerCreator reads the settings first and
     * then builds a new native handle for them.
     */
    public static final Parcelable.Creator<CzechiaCombinedRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Constructs new recognizer with default settings.
     */
    public CzechiaCombinedRecognizer() {
        // Starts the constructor chain with a fresh settings instance, so each recognizer built
        // this way gets its own settings object.
        this(new CzechIDCombinedRecognizerSettings());
    }

    private CzechiaCombinedRecognizer(CzechIDCombinedRecognizerSettings settings) {
        // Gets the native handle from the settings' native context before delegating, because the
        // next constructor needs that handle to build its Result.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private CzechiaCombinedRecognizer(CzechIDCombinedRecognizerSettings settings, long recognizerHandle) {
        // The Result is created from the same handle that goes to the superclass, so the
        // recognizer and its result refer to one native recognizer.
        super(settings, new Result(nativeGetNativeResultContext(recognizerHandle)), recognizerHandle);
    }

    private CzechiaCombinedRecognizer(Parcel in, CzechIDCombinedRecognizerSettings settings, long recognizerHandle) {
        // Binds the handle to the Result in the same way as the other constructor, but also hands
        // the superclass the parcel, which has already been read past the settings by
        // RecognizerCreator; the superclass arguments come in a different order here.
        super(recognizerHandle, settings, new Result(nativeGetNativeResultContext(recognizerHandle)), in);
    }

    @Override
    public CzechiaCombinedRecognizer clone() {
        // The copy gets the cloned settings and a handle built from the clone's native context,
        // not this recognizer's handle, so its Result is bound to that new handle.
        CzechIDCombinedRecognizerSettings cloneSettings = settings.clone();
        return new CzechiaCombinedRecognizer(cloneSettings, nativeConstruct(cloneSettings.getNativeContext()));
    }

    @Override
    public CombinedResult getCombinedResult() {
        // getResult() yields this class's Result, which implements CombinedResult, so it is
        // returned directly as the combined result.
        return getResult();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Like each option setter in this class, the body is a single call on the settings object;
        // the matching should-getter reads the value back from the same object.
        settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Held in settings apart from the return-face-image flag; shouldEncodeFaceImage reads back
        // only this value.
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
        // Held in settings apart from the return-signature-image flag set above.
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
        // Held in settings apart from the return-full-document-image flag set above.
        settings.setEncodeFullDocumentImage(encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return settings.shouldEncodeFullDocumentImage();
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Forwarded like the image flags; shouldDetectGlare reports the stored value.
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    @Override
    public void setSignResult(boolean signResult) {
        // Stored in settings like the other flags; shouldSignResult reads it back.
        settings.setSignResult(signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return settings.shouldSignResult();
    }

    /**
     * Read-only view over the legacy CzechIDCombinedRecognitionResult from getLegacyResult().
     * Every getter checks that result for null first, so before any legacy result exists callers
     * get null for object fields, false for boolean flags and 0 for the signature version.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<CzechIDCombinedRecognitionResult> implements
            Parcelable,
            CombinedResult,
            DigitalSignatureResult,
            CombinedFullDocumentImageResult,
            EncodedCombinedFullDocumentImageResult,
            EncodedFaceImageResult,
            EncodedSignatureImageResult,
            FaceImageResult,
            SignatureImageResult {

        /**
         * Parcel uses this to recreate a Result through the private Parcel constructor.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        /**
         * Binds the result to a native result context; the recognizer constructors pass the
         * context of their own handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // Unlike the native-context constructor, this one takes its state from readFromParcel,
            // called right after the superclass is built with a fixed argument.
            super(-1);
            super.readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Builds a new Result on copyNativeContext() and passes it to withLegacyResult. The
            // declared return type is the base Result, so a caller who needs this class's getters
            // must cast.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        @Nullable
        public final String getFirstName() {
            // Each getter repeats this guard: it reads the legacy result and returns a fallback
            // when it is absent, rather than dereferencing null.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFirstName();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getLastName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getLastName();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getPlaceOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPlaceOfBirth();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getIdentityCardNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIdentityCardNumber();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getNationality() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationality();
            } else {
                return null;
            }
        }

        @Nullable
        public final Date getDateOfBirth() {
            // Returns the library's own Date type, not java.util.Date, or null when no legacy
            // result exists.
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            } else {
                return null;
            }
        }

        @Nullable
        public final Date getDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfExpiry();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getAddress() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getAddress();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getIssuingAuthority() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIssuingAuthority();
            } else {
                return null;
            }
        }

        @Nullable
        public final Date getDateOfIssue() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfIssue();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getPersonalIdentificationNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPersonalIdentificationNumber();
            } else {
                return null;
            }
        }

        /**
         * A false return covers both an absent legacy result and a false value from it, so this
         * value alone cannot tell the two apart.
         */
        public final boolean isMrzVerified() {
            if (getLegacyResult() != null) {
                return getLegacyResult().isMrzVerified();
            } else {
                return false;
            }
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getEncodedFaceImage();
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getEncodedSignatureImage();
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedFrontFullDocumentImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getEncodedFrontFullDocumentImage();
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedBackFullDocumentImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getEncodedBackFullDocumentImage();
            } else {
                return null;
            }
        }

        @Override
        public final boolean isDocumentDataMatch() {
            if (getLegacyResult() != null) {
                return getLegacyResult().isDocumentDataMatch();
            } else {
                return false;
            }
        }

        @Override
        public final boolean isScanningFirstSideDone() {
            // Before any legacy result exists this reports false, the same as when the legacy
            // result says the first side is not done.
            if (getLegacyResult() != null) {
                return getLegacyResult().isScanningFirstSideDone();
            } else {
                return false;
            }
        }

        /**
         * Returns null when no legacy result exists, like the annotated getters around it.
         */
        public final String getTitle() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            } else {
                return null;
            }
        }

        @Override
        public final Image getFaceImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            } else {
                return null;
            }
        }

        @Override
        public final Image getSignatureImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSignatureImage();
            } else {
                return null;
            }
        }

        @Override
        public final Image getFullDocumentFrontImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentFrontImage();
            } else {
                return null;
            }
        }

        @Override
        public final Image getFullDocumentBackImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentBackImage();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final byte[] getDigitalSignature() {
            // Raw signature bytes, or null when no legacy result exists.
            if (getLegacyResult() != null) {
                return getLegacyResult().getDigitalSignature();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final int getDigitalSignatureVersion() {
            // The return type is a primitive int, so the absent case returns 0 instead of null; a
            // 0 alone therefore does not show that a legacy result exists.
            if (getLegacyResult() != null) {
                return getLegacyResult().getDigitalSignatureVersion();
            } else {
                return 0;
            }
        }
    }

    /**
     * Private creator, referenced only by Result.CREATOR; it sends parcel data to Result's private
     * Parcel constructor.
     */
    private final static class ResultCreator implements Parcelable.Creator<Result> {

        @Override
        public final Result createFromParcel(Parcel in) {
            // The private constructor restores the state through readFromParcel and does not use a
            // native result context from a recognizer.
            return new Result(in);
        }

        @Override
        public final Result[] newArray(int size) {
            // Array factory required by Parcelable.Creator; the elements start as null.
            return new Result[size];
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<CzechiaCombinedRecognizer> {

        @Override
        public final CzechiaCombinedRecognizer createFromParcel(Parcel in) {
            // Parcel reads are sequential, so the settings must be read before the constructor
            // call that passes the rest of the parcel on; the read order has to match the order
            // the data was written.
            CzechIDCombinedRecognizerSettings settings = in.readParcelable(CzechIDCombinedRecognizerSettings.class.getClassLoader());
            // A new native handle is built for the restored settings; no handle is read from the
            // parcel.
            long nativeContext = nativeConstruct(settings.getNativeContext());
            // The private Parcel constructor builds the Result from this new handle.
            return new CzechiaCombinedRecognizer(in, settings, nativeContext);
        }

        @Override
        public final CzechiaCombinedRecognizer[] newArray(int size) {
            // Array factory required by Parcelable.Creator; the elements start as null.
            return new CzechiaCombinedRecognizer[size];
        }
    }
}
