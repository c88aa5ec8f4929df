package com.microblink.entities.recognizers.blinkid.poland;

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
import com.microblink.recognizers.blinkid.poland.back.PolishIDBackSideRecognitionResult;
import com.microblink.recognizers.blinkid.poland.back.PolishIDBackSideRecognizerSettings;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

/**
 * Recognizer for Polish back side of identity cards. It enables reading the
 * machine readable information on the back side of Polish identity cards.
 * It enables acquisition of the following data:
 * <ul>
 * <li>Primary identifier (from MRZ)</li>
 * <li>Secondary identifier (from MRZ)</li>
 * <li>Document issuer (from MRZ)</li>
 * <li>Date of birth (from MRZ)</li>
 * <li>Document number (from MRZ)</li>
 * <li>Nationality (from MRZ)</li>
 * <li>Sex (from MRZ)</li>
 * <li>Document code (from MRZ)</li>
 * <li>Optional field 1 (from MRZ)</li>
 * <li>Optional field 2 (from MRZ)</li>
 * <li>Document expiry date (from MRZ)</li>
 * <li>Raw data from machine readable zone of the document</li>
 * <li>Full document image</li>
 * </ul>
 *
 * To enable reading of front side information,see {@link PolandIdFrontRecognizer}.
 */
public class PolandIdBackRecognizer extends BaseLegacyRecognizerWrapper<PolishIDBackSideRecognizerSettings, PolandIdBackRecognizer.Result> implements
        FullDocumentImageOptions, GlareDetectorOptions {

    static {
        // The static block runs before any native method of this class can be called, so the
        // native library is loaded before nativeConstruct or nativeGetNativeResultContext is
        // reached.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Result of <code>PolandIdBackRecognizer</code>. Result is
     * aggregate class that accumulates results of all internal recognition steps that
     * were performed on the input image.
     */
    public static final class Result extends
            BaseLegacyRecognizerWrapper.Result<PolishIDBackSideRecognitionResult> implements FullDocumentImageResult, MRTDResult {

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        private Result(Parcel src) {
            // A Result rebuilt from a parcel starts with -1 as its native context, since it has no
            // native object of its own yet, and readFromParcel then restores its state from the
            // parcel.
            super(-1);
            readFromParcel(src);
        }

        /**
         * Creates new instance of Result class. Applications should not use this
         * constructor.
         *
         * @param nativeContext pointer to native result object
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Creates a clone of this result.
         *
         * @return a clone of this result.
         */
        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The clone wraps a new native copy of this result rather than sharing the same native
            // context, so each Result owns a distinct native object.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * Returns the document title.
         *
         * @return the document title
         */
        public final String getTitle() {
            // Every getter in this class returns null, or false for the boolean ones, when no
            // legacy result is attached, so callers must handle null even after a scan.
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            } else {
                return null;
            }
        }

        @Override
        public final Image getFullDocumentImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            } else {
                return null;
            }
        }

        /**
         * Get the primary identifier.
         *
         * @return primary identifier
         */
        @Nullable
        @Override
        public final String getPrimaryId() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPrimaryId();
            } else {
                return null;
            }
        }

        /**
         * Get the secondary identifier.
         *
         * @return secondary identifier
         */
        @Nullable
        @Override
        public final String getSecondaryId() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSecondaryId();
            } else {
                return null;
            }
        }

        /**
         * Get the document issuer.
         *
         * @return document issuer
         */
        @Nullable
        @Override
        public final String getIssuer() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIssuer();
            } else {
                return null;
            }
        }

        /**
         * Get the date of birth.
         *
         * @return date of birth
         */
        @Nullable
        @Override
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            } else {
                return null;
            }
        }

        /**
         * Get the raw date of birth.
         *
         * @return raw date of birth
         */
        @Nullable
        @Override
        public final String getRawDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRawDateOfBirth();
            } else {
                return null;
            }
        }

        /**
         * Get the document number.
         *
         * @return document number
         */
        @Nullable
        @Override
        public final String getDocumentNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentNumber();
            } else {
                return null;
            }
        }

        /**
         * Get the document nationality.
         *
         * @return document nationality
         */
        @Nullable
        @Override
        public final String getNationality() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationality();
            } else {
                return null;
            }
        }

        /**
         * Get the document owner sex.
         *
         * @return document owner sex
         */
        @Nullable
        @Override
        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            } else {
                return null;
            }
        }

        /**
         * Get the document code.
         *
         * @return document code
         */
        @Nullable
        @Override
        public final String getDocumentCode() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentCode();
            } else {
                return null;
            }
        }

        /**
         * Get the document expiry date.
         *
         * @return document expiry date
         */
        @Nullable
        @Override
        public final Date getDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfExpiry();
            } else {
                return null;
            }
        }

        /**
         * Get the raw expiry date.
         *
         * @return raw expiry date
         */
        @Nullable
        @Override
        public final String getRawDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRawDateOfExpiry();
            } else {
                return null;
            }
        }

        /**
         * Get the optional field 1.
         *
         * @return optional field 1
         */
        @Nullable
        @Override
        public final String getOpt1() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOpt1();
            } else {
                return null;
            }
        }

        /**
         * Get the optional field 2.
         *
         * @return optional field 2
         */
        @Nullable
        @Override
        public final String getOpt2() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOpt2();
            } else {
                return null;
            }
        }

        /**
         * Get the raw MRZ text.
         *
         * @return raw MRZ text
         */
        @Nullable
        @Override
        public final String getMrzText() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getMrzText();
            } else {
                return null;
            }
        }

        /**
         * Returns raw OCR result.
         *
         * @return raw OCR result.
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
         * Returns whether the MRZ was parsed.
         *
         * @return true if the MRZ was parsed, false otherwise
         */
        @Override
        public final boolean isMrzParsed() {
            // This returns false both when the MRZ was not parsed and when no legacy result
            // exists, so false alone does not tell the two cases apart.
            if (getLegacyResult() != null) {
                return getLegacyResult().isMrzParsed();
            } else {
                return false;
            }
        }

        /**
         * Returns whether the MRZ was verified.
         *
         * @return true if the MRZ was verified, false otherwise
         */
        @Override
        public final boolean isMrzVerified() {
            // As with isMrzParsed, false covers both an unverified MRZ and a missing legacy
            // result.
            if (getLegacyResult() != null) {
                return getLegacyResult().isMrzVerified();
            } else {
                return false;
            }
        }
    }

    /**
     * This creator enables {@link Result} objects to be unparcelled.
     */
    private static final class ResultCreator implements Parcelable.Creator<Result> {
        @Override
        public final Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    /**
     * This creator enables {@link PolandIdBackRecognizer} to be unparceled.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<PolandIdBackRecognizer> {
        @Override
        public final PolandIdBackRecognizer createFromParcel(Parcel source) {
            // The settings must be read first because the base class writes them ahead of its own
            // state; reading in any other order would misalign every later field in the parcel.
            PolishIDBackSideRecognizerSettings settings = source.readParcelable(PolishIDBackSideRecognizerSettings.class.getClassLoader());
            // A fresh native recognizer is built from the unparcelled settings, and the remaining
            // parcel data is then passed on to the base constructor.
            return new PolandIdBackRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final PolandIdBackRecognizer[] newArray(int size) {
            return new PolandIdBackRecognizer[size];
        }
    }

    public static final Parcelable.Creator<PolandIdBackRecognizer> CREATOR = new RecognizerCreator();

    public PolandIdBackRecognizer() {
        this(new PolishIDBackSideRecognizerSettings());
    }

    private PolandIdBackRecognizer(PolishIDBackSideRecognizerSettings settings) {
        // The native recognizer is created from the settings' native context, so the settings
        // object must be fully built before this call.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private PolandIdBackRecognizer(PolishIDBackSideRecognizerSettings settings, long nativeContext) {
        // The Result wraps the native result owned by this recognizer's native context, so it
        // reflects what that recognizer produces instead of holding a separate copy.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private PolandIdBackRecognizer(Parcel source, PolishIDBackSideRecognizerSettings settings, long nativeContext) {
        // This constructor serves unparcelling: the base class receives the parcel to restore its
        // remaining state after the native recognizer already exists.
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }

    @Override
    public PolandIdBackRecognizer clone() {
        // The settings are cloned first, so the new recognizer gets its own settings and its own
        // native recognizer; changing one instance then has no effect on the other.
        PolishIDBackSideRecognizerSettings clonedSettings = settings.clone();
        return new PolandIdBackRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // These option methods only forward to the settings object, so the value takes effect
        // through the native recognizer that was built from those settings.
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }
}
