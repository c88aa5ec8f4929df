package com.microblink.entities.recognizers.blinkid.jordan;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.jordan.combined.JordanIDCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.jordan.combined.JordanIDCombinedRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer that can recognize both front and back side of a Jordanian ID card.
 */
public class JordanCombinedRecognizer extends BaseLegacyRecognizerWrapper<JordanIDCombinedRecognizerSettings, JordanCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    static {
        // Every constructor and creator below calls native methods, so the native library has to
        // be loaded before the class is first used.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Constructor for internal use by the parcel creator.
     *
     * @param parcel   Parcel
     * @param settings Recognizer settings to be passed to parent class
     * @param recPtr   pointer to native recognizer
     * @param dud      unused
     */
    JordanCombinedRecognizer(Parcel parcel, JordanIDCombinedRecognizerSettings settings, long recPtr, byte dud) {
        // The unused byte parameter gives this constructor a signature distinct from the private
        // parcel constructor, so the creator in this package can reach it.
        this(parcel, settings, recPtr);
    }

    /**
     * Create new instance of JordanCombinedRecognizer with default settings.
     */
    public JordanCombinedRecognizer() {
        this(new JordanIDCombinedRecognizerSettings());
    }

    /**
     * Constructs JordanCombinedRecognizer using provided settings, creating a new native recognizer
     * for them.
     *
     * @param settings recognizer settings
     */
    private JordanCombinedRecognizer(JordanIDCombinedRecognizerSettings settings) {
        // Each recognizer built from settings owns a freshly constructed native recognizer; the
        // pointer passed on is that new instance, never one shared with another object.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private JordanCombinedRecognizer(JordanIDCombinedRecognizerSettings settings, long recPtr) {
        // The result is bound to the native result context of this same recognizer pointer, so
        // result and recognizer must come from one nativeConstruct call.
        super(settings, new Result(JordanCombinedRecognizer.nativeGetNativeResultContext(recPtr)), recPtr);
    }

    /**
     * Construct the recognizer from parcel.
     *
     * @param parcel   Parcel to read from.
     * @param settings Recognizer settings which will be passed to parent class.
     * @param recPtr   pointer to native recognizer implementation
     */
    private JordanCombinedRecognizer(Parcel parcel, JordanIDCombinedRecognizerSettings settings, long recPtr) {
        // constructor used for parceling
        super(recPtr, settings, new Result(JordanCombinedRecognizer.nativeGetNativeResultContext(recPtr)), parcel);
    }

    @Override
    public JordanCombinedRecognizer clone() {
        // Settings are cloned before constructing, so the clone and this recognizer never share a
        // settings object and changes to one do not reach the other.
        JordanIDCombinedRecognizerSettings settingsClone = settings.clone();
        // The clone gets its own native recognizer rather than a copy of this one's pointer; any
        // recognition state held natively is not carried over.
        return new JordanCombinedRecognizer(settingsClone, nativeConstruct(settingsClone.getNativeContext()));
    }

    @Override
    public CombinedResult getCombinedResult() {
        // The combined result is the same object as the regular result, not a separate copy.
        return getResult();
    }

    /**
     * Sets whether this recognizer should extract name
     *
     * @param extractName <code>true</code> if extract name, <code>false</code> otherwise
     */
    public void setExtractName(boolean extractName) {
        // Setters only change the settings object; whether a change reaches an already constructed
        // native recognizer depends on the parent wrapper.
        settings.setExtractName(extractName);
    }

    /**
     * Gets whether this recognizer is set to extract name
     *
     * @return <code>true</code> if it is set to extract name, <code>false</code> otherwise
     */
    public boolean shouldExtractName() {
        return settings.shouldExtractName();
    }

    /**
     * Sets whether this recognizer should extract sex
     *
     * @param extractSex <code>true</code> if extract sex, <code>false</code> otherwise
     */
    public void setExtractSex(boolean extractSex) {
        settings.setExtractSex(extractSex);
    }

    /**
     * Gets whether this recognizer is set to extract sex
     *
     * @return <code>true</code> if it is set to extract sex, <code>false</code> otherwise
     */
    public boolean shouldExtractSex() {
        return settings.shouldExtractSex();
    }

    /**
     * Sets whether this recognizer should extract date of birth
     *
     * @param extractDateOfBirth <code>true</code> if extract date of birth, <code>false</code> otherwise
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        settings.setExtractDateOfBirth(extractDateOfBirth);
    }

    /**
     * Gets whether this recognizer is set to extract date of birth
     *
     * @return <code>true</code> if it is set to extract date of birth, <code>false</code> otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return settings.shouldExtractDateOfBirth();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    // implementation of EncodeFaceImageOptions

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        settings.setEncodeFaceImage(encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return settings.shouldEncodeFaceImage();
    }

    // implementation of FullDocumentImageOptions

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    // implementation of EncodeFullDocumentImagesOptions

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        settings.setEncodeFullDocumentImage(encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return settings.shouldEncodeFullDocumentImage();
    }

    // implementation of DigitalSignatureOptions

    @Override
    public void setSignResult(boolean signResult) {
        settings.setSignResult(signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return settings.shouldSignResult();
    }

    // implementation of GlareDetectorOptions

    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * Result implementation of {@link JordanCombinedRecognizer}.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<JordanIDCombinedRecognitionResult> implements Parcelable, CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, FaceImageResult {

        /**
         * Optional.
         * card's title, if recognized
         */
        public final String getTitle() {
            // Each getter falls back to null when no legacy result is present, so callers must
            // handle null even for fields the settings ask to extract.
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            } else {
                return null;
            }
        }

        /**
         * Constructs the Result object from native result pointer.
         *
         * @param nativeResultCtx pointer to native result implementation
         */
        protected Result(long nativeResultCtx) {
            super(nativeResultCtx);
        }

        /**
         * Constructs the Result object from parcel.
         *
         * @param parcel parcel
         */
        private Result(Parcel parcel) {
            // A parceled result starts with -1 as its native context and is then filled only from
            // the parcel.
            super(-1L);
            // Reading must consume the parcel in the same order the parent class writes it.
            readFromParcel(parcel);
        }

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The clone wraps a native copy of the context, so it stays valid independently of
            // this result's native context.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * Get parsed national id number
         *
         * @return national id number
         */
        @Nullable
        public final String getNationalNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationalNumber();
            } else {
                return null;
            }
        }

        /**
         * Get parsed name.
         *
         * @return name, or null if not available
         */
        @Nullable
        public final String getName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getName();
            } else {
                return null;
            }
        }

        /**
         * Get parsed sex.
         *
         * @return sex, or null if not available
         */
        @Nullable
        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            } else {
                return null;
            }
        }

        /**
         * Get parsed date of birth.
         *
         * @return date of birth, or null if not available
         */
        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            } else {
                return null;
            }
        }

        /**
         * Get parsed date of expiry.
         *
         * @return date of expiry, or null if not available
         */
        @Nullable
        public final Date getDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfExpiry();
            } else {
                return null;
            }
        }

        /**
         * Get parsed nationality.
         *
         * @return nationality, or null if not available
         */
        @Nullable
        public final String getNationality() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationality();
            } else {
                return null;
            }
        }

        /**
         * Get parsed issuer.
         *
         * @return issuer, or null if not available
         */
        @Nullable
        public final String getIssuer() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIssuer();
            } else {
                return null;
            }
        }

        /**
         * Get parsed document number.
         *
         * @return document number, or null if not available
         */
        @Nullable
        public final String getDocumentNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentNumber();
            } else {
                return null;
            }
        }

        /**
         * Checks whether MRZ data has been verified.
         *
         * @return true if MRZ has been verified, false otherwise
         */
        public final boolean isMrzVerified() {
            if (getLegacyResult() != null) {
                // Without a legacy result the check reports false, the same as unverified data.
                return getLegacyResult().isMrzVerified();
            } else {
                return false;
            }
        }

        // implementation of EncodedFaceImageResult

        @Override
        public final byte[] getEncodedFaceImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getEncodedFaceImage();
            } else {
                return null;
            }
        }

        // implementation of EncodedCombinedFullDocumentImageResult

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

        // implementation of FaceImageResult

        @Override
        public final Image getFaceImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            } else {
                return null;
            }
        }

        // implementation of CombinedFullDocumentImageResult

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

        @Override
        public final boolean isDocumentDataMatch() {
            if (getLegacyResult() != null) {
                return getLegacyResult().isDocumentDataMatch();
            } else {
                // With no legacy result both sides are treated as not matching.
                return false;
            }
        }

        @Override
        public final boolean isScanningFirstSideDone() {
            if (getLegacyResult() != null) {
                return getLegacyResult().isScanningFirstSideDone();
            } else {
                // Reports false until a legacy result exists, so a fresh result never looks like
                // the first side is done.
                return false;
            }
        }

        // implementation of DigitalSignatureResult

        @Override
        @Nullable
        public final byte[] getDigitalSignature() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDigitalSignature();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final int getDigitalSignatureVersion() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDigitalSignatureVersion();
            } else {
                // Version 0 is returned when no legacy result exists; callers should not read it
                // as a real signature version.
                return 0;
            }
        }

    }

    /**
     * Parcelable creator. Reads the settings from the parcel, constructs a new native recognizer
     * for them and lets the recognizer read the rest of the parcel.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<JordanCombinedRecognizer> {
        public final JordanCombinedRecognizer createFromParcel(Parcel parcel) {
            // deserialize settings and pass them to parent's unmarshaller
            JordanIDCombinedRecognizerSettings settings = parcel.readParcelable(JordanIDCombinedRecognizerSettings.class.getClassLoader());
            // Settings are read first because the native recognizer is built from them; the rest
            // of the parcel is read afterwards by the recognizer's parent constructor.
            long recPtr = nativeConstruct(settings.getNativeContext());
            // The byte argument only selects the package-visible constructor and its value is
            // ignored.
            return new JordanCombinedRecognizer(parcel, settings, recPtr, (byte) 0);
        }

        public final JordanCombinedRecognizer[] newArray(int size) {
            return new JordanCombinedRecognizer[size];
        }
    }

    /**
     * Parcelable CREATOR field as required by {@link Parcelable}.
     */
    public static final Parcelable.Creator<JordanCombinedRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Parcelable creator for the {@link Result} class.
     */
    private static final class ResultCreator implements Parcelable.Creator<JordanCombinedRecognizer.Result> {
        public final JordanCombinedRecognizer.Result createFromParcel(Parcel p) {
            return new JordanCombinedRecognizer.Result(p);
        }

        public final JordanCombinedRecognizer.Result[] newArray(int i) {
            return new JordanCombinedRecognizer.Result[i];
        }
    }

}
