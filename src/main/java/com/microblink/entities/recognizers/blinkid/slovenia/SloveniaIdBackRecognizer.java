/*
 * Wraps the legacy back-side Slovenian ID recognizer and its settings. It exposes authority and
 * date-of-issue extraction, full-document image and glare options, and a result that reads both
 * these fields and the machine-readable zone values through MRTDResult. Options forward to the
 * wrapped settings object, and result getters forward to the legacy result, returning null or
 * false when none is attached. Construction and parceling follow a fixed order: settings first,
 * then nativeConstruct on the settings' native context, then a Result over the matching native
 * result context.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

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
import com.microblink.recognizers.blinkid.slovenia.back.SlovenianIDBackSideRecognitionResult;
import com.microblink.recognizers.blinkid.slovenia.back.SlovenianIDBackSideRecognizerSettings;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

public class SloveniaIdBackRecognizer extends BaseLegacyRecognizerWrapper<SlovenianIDBackSideRecognizerSettings, SloveniaIdBackRecognizer.Result>
        implements FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Assigned before the static block runs; constructing the creator calls no native code, so the
     * library load order does not matter here.
     */
    public static final Parcelable.Creator<SloveniaIdBackRecognizer> CREATOR = new RecognizerCreator();

    // make sure the native library is loaded
    static {
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Result fields are read on each call from getLegacyResult() with a null check, never cached,
     * so they track whatever legacy result the base holds.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SlovenianIDBackSideRecognitionResult> implements
                        MRTDResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The copy gets its own copy of the native context and is then passed through
            // withLegacyResult.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        @Nullable
        public String getAuthority() {
            // Null here covers both a missing field and the absence of a legacy result; the other
            // nullable getters follow the same rule.
            return getLegacyResult() != null ? getLegacyResult().getAuthority() : null;
        }

        @Nullable
        public String getAddress() {
            return getLegacyResult() != null ? getLegacyResult().getAddress() : null;
        }

        @Nullable
        public Date getDateOfIssue() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfIssue() : null;
        }

        public String getTitle() {
            return getLegacyResult() != null ? getLegacyResult().getTitle() : null;
        }

        @Override
        public Image getFullDocumentImage() {
            // Returns null when no legacy result is attached, regardless of the
            // setReturnFullDocumentImage option.
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentImage() : null;
        }

        @Nullable
        @Override
        public String getPrimaryId() {
            return getLegacyResult() != null ? getLegacyResult().getPrimaryId() : null;
        }

        @Nullable
        @Override
        public String getSecondaryId() {
            return getLegacyResult() != null ? getLegacyResult().getSecondaryId() : null;
        }

        @Nullable
        @Override
        public String getIssuer() {
            return getLegacyResult() != null ? getLegacyResult().getIssuer() : null;
        }

        @Nullable
        @Override
        public Date getDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfBirth() : null;
        }

        @Nullable
        @Override
        public String getRawDateOfBirth() {
            // Forwards the raw date string separately from the parsed Date returned by
            // getDateOfBirth; both fall back to null.
            return getLegacyResult() != null ? getLegacyResult().getRawDateOfBirth() : null;
        }

        @Nullable
        @Override
        public String getDocumentNumber() {
            return getLegacyResult() != null ? getLegacyResult().getDocumentNumber() : null;
        }

        @Nullable
        @Override
        public String getNationality() {
            return getLegacyResult() != null ? getLegacyResult().getNationality() : null;
        }

        @Nullable
        @Override
        public String getSex() {
            return getLegacyResult() != null ? getLegacyResult().getSex() : null;
        }

        @Nullable
        @Override
        public String getDocumentCode() {
            return getLegacyResult() != null ? getLegacyResult().getDocumentCode() : null;
        }

        @Nullable
        @Override
        public Date getDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfExpiry() : null;
        }

        @Nullable
        @Override
        public String getRawDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getRawDateOfExpiry() : null;
        }

        @Nullable
        @Override
        public String getOpt1() {
            return getLegacyResult() != null ? getLegacyResult().getOpt1() : null;
        }

        @Nullable
        @Override
        public String getOpt2() {
            return getLegacyResult() != null ? getLegacyResult().getOpt2() : null;
        }

        @Nullable
        @Override
        public String getMrzText() {
            return getLegacyResult() != null ? getLegacyResult().getMrzText() : null;
        }

        @Nullable
        public OcrResult getOcrResult() {
            // Not part of the implemented interfaces; it exposes the legacy result's OcrResult
            // with the same null fallback.
            return getLegacyResult() != null ? getLegacyResult().getOcrResult() : null;
        }

        @Override
        public boolean isMrzParsed() {
            // Returns false when no legacy result is attached, so false alone does not show that
            // parsing was attempted.
            return getLegacyResult() != null ? getLegacyResult().isMrzParsed() : false;
        }

        @Override
        public boolean isMrzVerified() {
            return getLegacyResult() != null ? getLegacyResult().isMrzVerified() : false;
        }

        /**
         * Used only by ResultCreator: the result starts with -1 as its context and its state is
         * then read from the parcel.
         */
        private Result(Parcel parcel) {
            super(-1);
            readFromParcel(parcel);
        }

        private static final class ResultCreator implements Parcelable.Creator<Result> {

            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        }
    }

    SloveniaIdBackRecognizer(Parcel in, final SlovenianIDBackSideRecognizerSettings settings, final long sharedSettingsInstance) {
        // Called by RecognizerCreator once the settings have been read from this parcel, so the
        // base constructor reads the rest from that point.
        super(sharedSettingsInstance, settings, new Result(nativeGetNativeResultContext(sharedSettingsInstance)), in);
    }

    public SloveniaIdBackRecognizer() {
        // Default settings are created first, because the native recognizer is built from their
        // native context.
        this(new SlovenianIDBackSideRecognizerSettings());
    }

    private SloveniaIdBackRecognizer(final SlovenianIDBackSideRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SloveniaIdBackRecognizer(SlovenianIDBackSideRecognizerSettings settings, long nativeContext) {
        // Binds the result to the native result context of the recognizer constructed here.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    @Override
    public SloveniaIdBackRecognizer clone() {
        // Clones the settings and constructs a fresh native recognizer from the clone's context
        // instead of reusing this recognizer's settings object.
        final SlovenianIDBackSideRecognizerSettings newSettings = settings.clone();
        return new SloveniaIdBackRecognizer(newSettings, nativeConstruct(newSettings.getNativeContext()));
    }

    public void setExtractAuthority(boolean extractAuthority) {
        // Stored only in the settings object; shouldExtractAuthority reads the same value back.
        settings.setExtractAuthority(extractAuthority);
    }

    public boolean shouldExtractAuthority() {
        return settings.shouldExtractAuthority();
    }

    public void setExtractDateOfIssue(boolean extractIssueDate) {
        // The parameter name differs from the method's, but the value is forwarded unchanged to
        // setExtractDateOfIssue.
        settings.setExtractDateOfIssue(extractIssueDate);
    }

    public boolean shouldExtractDateOfIssue() {
        return settings.shouldExtractDateOfIssue();
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Full-document image and glare options are likewise held only in the settings object.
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

    public static final class RecognizerCreator implements Parcelable.Creator<SloveniaIdBackRecognizer> {

        @Override
        public final SloveniaIdBackRecognizer createFromParcel(Parcel in) {
            // Settings come first in the parcel and are needed by nativeConstruct before the
            // recognizer can be built.
            final SlovenianIDBackSideRecognizerSettings settings = in.readParcelable(SlovenianIDBackSideRecognizerSettings.class.getClassLoader());
            return new SloveniaIdBackRecognizer(in, settings, SloveniaIdBackRecognizer.nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final SloveniaIdBackRecognizer[] newArray(int size) {
            return new SloveniaIdBackRecognizer[size];
        }
    }
}
