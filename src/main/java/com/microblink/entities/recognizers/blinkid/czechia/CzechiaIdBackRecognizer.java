/*
 * Wraps the legacy Czech ID back-side recognizer behind BaseLegacyRecognizerWrapper. It offers
 * full-document-image and glare options, plus flags for permanent stay, personal number and
 * authority. Construction follows one chain: settings, then a native handle from nativeConstruct
 * on the settings' native context, then a Result bound to nativeGetNativeResultContext of that
 * handle. Every option method forwards to the settings object. Result exposes the back-side fields
 * and the MRTDResult fields by reading the legacy CzechIDBackSideRecognitionResult, returning null
 * or false when it is absent, and the two Creator classes restore recognizer and result from a
 * Parcel.
 */
package com.microblink.entities.recognizers.blinkid.czechia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.czechia.back.CzechIDBackSideRecognitionResult;
import com.microblink.recognizers.blinkid.czechia.back.CzechIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkid.mrtd.MRTDResult;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

/**
 * Recognizer object that can be used to perform scanning of the Czechian identity cards,
 * back side.
 */
public class CzechiaIdBackRecognizer extends BaseLegacyRecognizerWrapper<CzechIDBackSideRecognizerSettings, CzechiaIdBackRecognizer.Result>
        implements FullDocumentImageOptions,
        GlareDetectorOptions {

    static {
        // Comes before CREATOR in the source, so the native library is loaded at class
        // initialization before CREATOR exists and before any native call in the constructors.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Parcel uses this to restore a recognizer; RecognizerCreator reads the settings first and
     * then builds a fresh native handle.
     */
    public static final Parcelable.Creator<CzechiaIdBackRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Constructs new recognizer with default settings.
     */
    public CzechiaIdBackRecognizer() {
        // Each recognizer built this way gets its own new settings instance.
        this(new CzechIDBackSideRecognizerSettings());
    }

    private CzechiaIdBackRecognizer(CzechIDBackSideRecognizerSettings settings) {
        // The handle must exist before the next constructor runs, because that constructor builds
        // the Result from it.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private CzechiaIdBackRecognizer(CzechIDBackSideRecognizerSettings settings, long recognizerHandle) {
        // The recognizer and its Result share one native handle.
        super(settings, new Result(nativeGetNativeResultContext(recognizerHandle)), recognizerHandle);
    }

    private CzechiaIdBackRecognizer(Parcel in, CzechIDBackSideRecognizerSettings settings, long recognizerHandle) {
        // Same handle-to-Result binding, plus the parcel for the superclass; the parcel has
        // already been read past the settings by RecognizerCreator.
        super(recognizerHandle, settings, new Result(nativeGetNativeResultContext(recognizerHandle)), in);
    }

    @Override
    public CzechiaIdBackRecognizer clone() {
        CzechIDBackSideRecognizerSettings cloneSettings = settings.clone();
        // The copy gets a handle built from the cloned settings' native context, not this
        // recognizer's handle, so its Result is bound to the new handle.
        return new CzechiaIdBackRecognizer(cloneSettings, nativeConstruct(cloneSettings.getNativeContext()));
    }

    public void setExtractPermanentStay(boolean extractPermanentStay) {
        // Stored in settings; the matching Result getter is getPermanentStay, which returns null
        // when no legacy result exists.
        settings.setExtractPermanentStay(extractPermanentStay);
    }

    public boolean shouldExtractPermanentStay() {
        return settings.shouldExtractPermanentStay();
    }

    public void setExtractPersonalNumber(boolean extractPersonalNumber) {
        // Stored in settings; Result exposes the field through getPersonalNumber.
        settings.setExtractPersonalNumber(extractPersonalNumber);
    }

    public boolean shouldExtractPersonalNumber() {
        return settings.shouldExtractPersonalNumber();
    }

    public void setExtractAuthority(boolean extractAuthority) {
        // Stored in settings; Result exposes the field through getAuthority.
        settings.setExtractAuthority(extractAuthority);
    }

    public boolean shouldExtractAuthority() {
        return settings.shouldExtractAuthority();
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Forwarded to settings; Result returns the image through getFullDocumentImage.
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Forwarded to settings like the other options; shouldDetectGlare reads the value back.
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * Read-only view over the legacy back-side result from getLegacyResult(). The back-side fields
     * and the MRTDResult fields share one null guard pattern: null for objects and false for flags
     * when the legacy result is absent.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<CzechIDBackSideRecognitionResult> implements
            FullDocumentImageResult,
            MRTDResult {

        /**
         * Parcel uses this to recreate a Result through the private Parcel constructor.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // The state comes from readFromParcel after the superclass is built with a fixed
            // argument, rather than from a recognizer's native result context.
            super(-1);
            super.readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Wraps a Result on copyNativeContext() through withLegacyResult; callers must cast
            // the base-typed return to reach this class's getters.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        @Nullable
        public final String getAuthority() {
            // Each getter here reads the legacy result first and falls back instead of
            // dereferencing null.
            if (getLegacyResult() != null) {
                return getLegacyResult().getAuthority();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getPermanentStay() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPermanentStay();
            } else {
                return null;
            }
        }

        @Nullable
        public final String getPersonalNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPersonalNumber();
            } else {
                return null;
            }
        }

        /**
         * Returns null when no legacy result exists, like the annotated getters.
         */
        public final String getTitle() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            } else {
                return null;
            }
        }

        @Override
        public final Image getFullDocumentImage() {
            // Image from the legacy result, or null when none exists.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getPrimaryId() {
            // The MRTDResult getters from here on follow the same guard and return null without a
            // legacy result.
            if (getLegacyResult() != null) {
                return getLegacyResult().getPrimaryId();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getSecondaryId() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSecondaryId();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getIssuer() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIssuer();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                // Parsed Date of the library type; the raw text is available separately from
                // getRawDateOfBirth.
                return getLegacyResult().getDateOfBirth();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getRawDateOfBirth() {
            if (getLegacyResult() != null) {
                // Raw text alongside the parsed value from getDateOfBirth; both are null when no
                // legacy result exists.
                return getLegacyResult().getRawDateOfBirth();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getDocumentNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentNumber();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getNationality() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationality();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getDocumentCode() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentCode();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final Date getDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfExpiry();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getRawDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRawDateOfExpiry();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getOpt1() {
            if (getLegacyResult() != null) {
                // Null when no legacy result exists, like getOpt2 below.
                return getLegacyResult().getOpt1();
            }else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getOpt2() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOpt2();
            }else {
                return null;
            }
        }

        @Nullable
        @Override
        public final String getMrzText() {
            // Text of the MRZ from the legacy result, or null when none exists.
            if (getLegacyResult() != null) {
                return getLegacyResult().getMrzText();
            }else {
                return null;
            }
        }

        @Nullable
        public final OcrResult getOcrResult() {
            // Has no @Override, so it is not an MRTDResult method; returns the legacy OcrResult,
            // or null.
            if (getLegacyResult() != null) {
                return getLegacyResult().getOcrResult();
            } else {
                return null;
            }
        }

        @Override
        public final boolean isMrzParsed() {
            if (getLegacyResult() != null) {
                // False covers both a missing legacy result and a legacy result reporting false.
                return getLegacyResult().isMrzParsed();
            } else {
                return false;
            }
        }

        @Override
        public final boolean isMrzVerified() {
            if (getLegacyResult() != null) {
                // The same false fallback as isMrzParsed, so false alone does not show that a
                // result exists.
                return getLegacyResult().isMrzVerified();
            } else {
                return false;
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
            // Uses the constructor that restores state through readFromParcel.
            return new Result(in);
        }

        @Override
        public final Result[] newArray(int size) {
            // Array factory required by Parcelable.Creator; the elements start as null.
            return new Result[size];
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<CzechiaIdBackRecognizer> {

        @Override
        public final CzechiaIdBackRecognizer createFromParcel(Parcel in) {
            // Parcel reads are sequential, so the settings must be read before the remaining
            // parcel is passed to the constructor.
            CzechIDBackSideRecognizerSettings settings = in.readParcelable(CzechIDBackSideRecognizerSettings.class.getClassLoader());
            // A new native handle is built for the restored settings rather than read from the
            // parcel.
            long nativeContext = nativeConstruct(settings.getNativeContext());
            // The private Parcel constructor binds the Result to this new handle.
            return new CzechiaIdBackRecognizer(in, settings, nativeContext);
        }

        @Override
        public final CzechiaIdBackRecognizer[] newArray(int size) {
            // Array factory required by Parcelable.Creator; the elements start as null.
            return new CzechiaIdBackRecognizer[size];
        }
    }
}
