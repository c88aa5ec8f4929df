package com.microblink.entities.recognizers.blinkid.jordan;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.jordan.back.JordanIDBackRecognitionResult;
import com.microblink.recognizers.blinkid.jordan.back.JordanIDBackRecognizerSettings;
import com.microblink.recognizers.blinkid.mrtd.MRTDResult;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

/**
 * <p>
 * Recognizer that can recognize the back side of a Jordanian ID card.
 * </p>
 * <p>
 * To control which information from the document you want to get in the Result object, see the setter
 * methods inside this class.
 * </p>
 */
public class JordanIdBackRecognizer extends BaseLegacyRecognizerWrapper<JordanIDBackRecognizerSettings, JordanIdBackRecognizer.Result>
        implements FullDocumentImageOptions, GlareDetectorOptions {

    static {
        // Native methods are used by every constructor, so the native library is loaded when the
        // class initializes.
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
    JordanIdBackRecognizer(Parcel parcel, JordanIDBackRecognizerSettings settings, long recPtr, byte dud) {
        // The ignored byte parameter separates this package-visible constructor from the private
        // parcel constructor so the creator can call it.
        this(parcel, settings, recPtr);
    }

    /**
     * Create new instance of JordanIdBackRecognizer with default settings.
     */
    public JordanIdBackRecognizer() {
        this(new JordanIDBackRecognizerSettings());
    }

    private JordanIdBackRecognizer(JordanIDBackRecognizerSettings settings) {
        // A new native recognizer is constructed from the settings and owned by this instance.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private JordanIdBackRecognizer(JordanIDBackRecognizerSettings settings, long recPtr) {
        // The result must use the native result context of this same recognizer pointer.
        super(settings, new Result(JordanIdBackRecognizer.nativeGetNativeResultContext(recPtr)), recPtr);
    }

    /**
     * Parcel constructor: the parent reads the remaining parcel data after the settings have
     * already been consumed by the creator.
     */
    private JordanIdBackRecognizer(Parcel parcel, JordanIDBackRecognizerSettings settings, long recPtr) {
        // constructor used for parceling
        super(recPtr, settings, new Result(JordanIdBackRecognizer.nativeGetNativeResultContext(recPtr)), parcel);
    }

    @Override
    public JordanIdBackRecognizer clone() {
        // Cloned settings keep the copy from sharing configuration with this recognizer.
        JordanIDBackRecognizerSettings settingsClone = settings.clone();
        // The clone gets a separate native recognizer and does not share the native pointer.
        return new JordanIdBackRecognizer(settingsClone, nativeConstruct(settingsClone.getNativeContext()));
    }

    /**
     * Result implementation of {@link JordanIdBackRecognizer}.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<JordanIDBackRecognitionResult> implements FullDocumentImageResult, MRTDResult {

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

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
            // Results restored from a parcel start with -1 as native context and take their values
            // only from the parcel.
            super(-1L);
            readFromParcel(parcel);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Cloning copies the native result, so the clone does not depend on this result's
            // context.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * card's title, if recognized
         */
        public final String getTitle() {
            // Every getter returns null, or false for flags, when no legacy result is present.
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            } else {
                return null;
            }
        }

        /**
         * Returns the full document image, if returning it is enabled in the settings.
         *
         * @return full document image, or null if not available
         */
        @Override
        public final Image getFullDocumentImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getPrimaryId() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPrimaryId();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getSecondaryId() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSecondaryId();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getIssuer() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIssuer();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getRawDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRawDateOfBirth();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getDocumentNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentNumber();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getNationality() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationality();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getDocumentCode() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentCode();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final Date getDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfExpiry();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getRawDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRawDateOfExpiry();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getOpt1() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOpt1();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getOpt2() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOpt2();
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public final String getMrzText() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getMrzText();
            } else {
                return null;
            }
        }

        /**
         * returns the objects which holds the actual OCR result.
         *
         * @return OCR result
         */
        @Nullable
        public final OcrResult getOcrResult() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOcrResult();
            } else {
                return null;
            }
        }

        /**
         * checks if MRZ has been parsed
         *
         * @return true if parsing was successful, false otherwise
         */
        @Override
        public final boolean isMrzParsed() {
            // No legacy result is reported as unparsed MRZ.
            if (getLegacyResult() != null) {
                return getLegacyResult().isMrzParsed();
            } else {
                return false;
            }
        }

        /**
         * checks if MRZ data has been verified
         *
         * @return true if MRZ has been verified, false otherwise
         */
        @Override
        public final boolean isMrzVerified() {
            if (getLegacyResult() != null) {
                return getLegacyResult().isMrzVerified();
            } else {
                return false;
            }
        }
    }

    /**
     * If full document image should be returned in the result.
     *
     * @param shouldReturnFullDocumentImage flag signalizing full document settings.
     */
    @Override
    public void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
        settings.setReturnFullDocumentImage(shouldReturnFullDocumentImage);
    }

    /**
     * Check if full document image should be returned in the result.
     *
     * @return true if full document image should be returned, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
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
     * Parcelable creator. Reads the settings from the parcel, constructs a new native recognizer
     * for them and lets the recognizer read the rest of the parcel.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<JordanIdBackRecognizer> {
        public final JordanIdBackRecognizer createFromParcel(Parcel parcel) {
            // deserialize settings and pass them to parent's unmarshaller
            JordanIDBackRecognizerSettings settings = parcel.readParcelable(JordanIDBackRecognizerSettings.class.getClassLoader());
            // Settings must be read from the parcel before constructing, since the native
            // recognizer is created from them.
            long recPtr = nativeConstruct(settings.getNativeContext());
            // The byte value is unused and only picks the package-visible constructor.
            return new JordanIdBackRecognizer(parcel, settings, recPtr, (byte) 0);
        }

        public final JordanIdBackRecognizer[] newArray(int size) {
            return new JordanIdBackRecognizer[size];
        }
    }

    /**
     * Parcelable CREATOR field as required by {@link Parcelable}.
     */
    public static final Parcelable.Creator<JordanIdBackRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Parcelable creator for the {@link Result} class.
     */
    private static final class ResultCreator implements Parcelable.Creator<JordanIdBackRecognizer.Result> {
        public final JordanIdBackRecognizer.Result createFromParcel(Parcel p) {
            return new JordanIdBackRecognizer.Result(p);
        }

        public final JordanIdBackRecognizer.Result[] newArray(int i) {
            return new JordanIdBackRecognizer.Result[i];
        }
    }
}
