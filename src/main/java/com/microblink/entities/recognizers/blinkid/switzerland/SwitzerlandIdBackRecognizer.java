/*
 * Wraps a back-side Swiss ID recognizer: a SwissIDBackSideRecognizerSettings object holds every
 * option, and a native recognizer context is built from the settings' own native context.
 * Construction always runs settings first, then nativeConstruct, then a Result bound to
 * nativeGetNativeResultContext of that context, because the result's native context is derived
 * from the recognizer's. The nested Result exposes the fields of a legacy
 * SwissIDBackSideRecognitionResult. Each of its getters returns null, or false for the two boolean
 * getters, whenever getLegacyResult() is null. The two Parcelable creators rebuild recognizers and
 * results from a Parcel.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.recognizers.blinkid.switzerland.back.SwissIDBackSideRecognitionResult;
import com.microblink.recognizers.blinkid.switzerland.back.SwissIDBackSideRecognizerSettings;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

public class SwitzerlandIdBackRecognizer
        extends BaseLegacyRecognizerWrapper<SwissIDBackSideRecognizerSettings, SwitzerlandIdBackRecognizer.Result>
        implements
        FullDocumentImageOptions,
        GlareDetectorOptions {

    static {
        // Runs once when the class initializes, so the native library is present before any
        // constructor calls nativeConstruct or nativeGetNativeResultContext.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Android uses this field to rebuild recognizers from a Parcel; the work is in
     * RecognizerCreator, which reads the settings before building the native context.
     */
    public static final Parcelable.Creator<SwitzerlandIdBackRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Called only from RecognizerCreator, after the settings have been read from the parcel and
     * nativeContext has been built from them; the same parcel is then passed on to the base class.
     */
    private SwitzerlandIdBackRecognizer(Parcel in, SwissIDBackSideRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Starts from new default settings; the chain below turns them into a native context and then
     * into a Result.
     */
    public SwitzerlandIdBackRecognizer() {
        this(new SwissIDBackSideRecognizerSettings());
    }

    private SwitzerlandIdBackRecognizer(SwissIDBackSideRecognizerSettings settings) {
        // nativeConstruct takes the settings' native context, so the settings object must exist
        // before the native recognizer does.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SwitzerlandIdBackRecognizer(SwissIDBackSideRecognizerSettings settings, long nativeContext) {
        // The Result's native context comes from nativeGetNativeResultContext(nativeContext), so
        // nativeContext has to be built before this line runs.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    @Override
    public SwitzerlandIdBackRecognizer clone() {
        // The clone gets cloned settings and a native context freshly built from them rather than
        // this instance's context, so a setter called on either object afterwards changes only
        // that object's settings.
        SwissIDBackSideRecognizerSettings newRecognizerSettings = settings.clone();
        return new SwitzerlandIdBackRecognizer(newRecognizerSettings, nativeConstruct(newRecognizerSettings.getNativeContext()));
    }


    /**
     * Setting this to false might give better performance, but place of origin will not be available.
     *
     * @param extractPlaceOfOrigin whether should parse place of origin
     */
    public void setExtractPlaceOfOrigin(boolean extractPlaceOfOrigin) {
        // Like every option setter here, this writes only to the settings object; the wrapper
        // keeps no copy, so the matching getter reads the value back from the settings and clone
        // carries it over through settings.clone().
        settings.setExtractPlaceOfOrigin(extractPlaceOfOrigin);
    }

    /**
     * @return whether place of origin should be parsed
     */
    public boolean shouldExtractPlaceOfOrigin() {
        return settings.shouldExtractPlaceOfOrigin();
    }

    /**
     * Setting this to false might give better performance, but date of issue will not be available.
     *
     * @param extractDateOfIssue whether should parse date of issue
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        settings.setExtractDateOfIssue(extractDateOfIssue);
    }

    /**
     * @return whether date of issue should be parsed
     */
    public boolean shouldExtractDateOfIssue() {
        return settings.shouldExtractDateOfIssue();
    }

    /**
     * Setting this to false might give better performance, but date of expiry will not be available.
     *
     * @param extractDateOfExpiry whether should parse date of expiry
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        settings.setExtractDateOfExpiry(extractDateOfExpiry);
    }

    /**
     * @return whether date of expiry should be parsed
     */
    public boolean shouldExtractDateOfExpiry() {
        return settings.shouldExtractDateOfExpiry();
    }

    /**
     * Setting this to false might give better performance, but authority will not be available.
     *
     * @param extractAuthority whether should parse authority
     */
    public void setExtractAuthority(boolean extractAuthority) {
        settings.setExtractAuthority(extractAuthority);
    }

    /**
     * @return whether authority should be parsed
     */
    public boolean shouldExtractAuthority() {
        return settings.shouldExtractAuthority();
    }

    /**
     * Setting this to false might give better performance, but height will not be available.
     *
     * @param extractHeight whether should parse height
     */
    public void setExtractHeight(boolean extractHeight) {
        settings.setExtractHeight(extractHeight);
    }

    /**
     * @return whether height should be parsed
     */
    public boolean shouldExtractHeight() {
        return settings.shouldExtractHeight();
    }

    /**
     * Setting this to false might give better performance, but sex will not be available.
     *
     * @param extractSex whether should parse sex
     */
    public void setExtractSex(boolean extractSex) {
        settings.setExtractSex(extractSex);
    }

    /**
     * @return whether sex should be parsed
     */
    public boolean shouldExtractSex() {
        return settings.shouldExtractSex();
    }


    /**
     * The image and glare options come from FullDocumentImageOptions and GlareDetectorOptions and
     * are stored on the same settings object as the extract flags.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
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

    /**
     * Each getter calls getLegacyResult() twice, once for the null check and once for the read,
     * and returns null when it is absent.
     */
    public static final class Result
            extends BaseLegacyRecognizerWrapper.Result<SwissIDBackSideRecognitionResult>
            implements FullDocumentImageResult,
            MRTDResult {

        /**
         * Parcel reconstruction goes through ResultCreator and then the private Result(Parcel)
         * constructor below.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        /**
         * Used by the recognizer constructors with a context taken from
         * nativeGetNativeResultContext.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The copy is built on copyNativeContext() and then passed through withLegacyResult,
            // whose return value becomes the clone.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        @Nullable
        public final String getPlaceOfOrigin() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPlaceOfOrigin();
            }
            return null;
        }

        @Nullable
        public final String getNonMrzSex() {
            // Read from the legacy getNonMrzSex, a different getter from the legacy getSex used by
            // getSex in the MRTD block.
            if (getLegacyResult() != null) {
                return getLegacyResult().getNonMrzSex();
            }
            return null;
        }

        @Nullable
        public final String getHeight() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getHeight();
            }
            return null;
        }

        @Nullable
        public final String getAuthority() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getAuthority();
            }
            return null;
        }

        @Nullable
        public final Date getDateOfIssue() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfIssue();
            }
            return null;
        }

        @Nullable
        public final Date getNonMrzDateOfExpiry() {
            // Comes from the legacy getNonMrzDateOfExpiry, while getDateOfExpiry below reads the
            // legacy getDateOfExpiry.
            if (getLegacyResult() != null) {
                return getLegacyResult().getNonMrzDateOfExpiry();
            }
            return null;
        }

        public final String getTitle() {
            // This getter has no @Nullable annotation, yet it returns null in the same way as the
            // annotated ones when no legacy result exists.
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            }
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            }
            return null;
        }

        // MRTD INTERFACE IMPLEMENTATION

        @Override
        @Nullable
        public final String getPrimaryId() {
            // The MRTDResult getters from here on forward to the legacy result in the same way,
            // returning null when getLegacyResult() is null.
            if (getLegacyResult() != null) {
                return getLegacyResult().getPrimaryId();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getSecondaryId() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSecondaryId();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getIssuer() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIssuer();
            }
            return null;
        }

        @Override
        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getRawDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRawDateOfBirth();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getDocumentNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentNumber();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getNationality() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationality();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getDocumentCode() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentCode();
            }
            return null;
        }

        @Override
        @Nullable
        public final Date getDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfExpiry();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getRawDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRawDateOfExpiry();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getOpt1() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOpt1();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getOpt2() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOpt2();
            }
            return null;
        }

        @Override
        @Nullable
        public final String getMrzText() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getMrzText();
            }
            return null;
        }

        @Nullable
        public final OcrResult getOcrResult() {
            // This getter is not an MRTDResult override, but it follows the same null rule.
            if (getLegacyResult() != null) {
                return getLegacyResult().getOcrResult();
            }
            return null;
        }

        @Override
        public final boolean isMrzParsed() {
            // The boolean getters cannot return null, so an absent legacy result is reported as
            // false, just as an unparsed MRZ is.
            if (getLegacyResult() != null) {
                return getLegacyResult().isMrzParsed();
            }
            return false;
        }

        @Override
        public final boolean isMrzVerified() {
            if (getLegacyResult() != null) {
                return getLegacyResult().isMrzVerified();
            }
            return false;
        }

        // END OF MRTD INTERFACE IMPLEMENTATION

        /**
         * Private constructor used in parcelable creator
         *
         * @param in parcel from which result will be read
         */
        private Result(Parcel in) {
            // No native context is passed here, only the value -1L; the state is then read from
            // the parcel through readFromParcel.
            super(-1L);
            readFromParcel(in);
        }
    }

    /**
     * Private, so it can be reached only through Result.CREATOR.
     */
    private static final class ResultCreator implements Parcelable.Creator<Result> {

        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            // Per the Parcelable.Creator contract, this returns an array of the requested size in
            // which every element is null.
            return new Result[size];
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<SwitzerlandIdBackRecognizer> {

        @Override
        public SwitzerlandIdBackRecognizer createFromParcel(Parcel in) {
            // The settings must be the first item in the parcel; if readParcelable yields null,
            // the getNativeContext call on the next line throws NullPointerException.
            SwissIDBackSideRecognizerSettings settings = in.readParcelable(SwissIDBackSideRecognizerSettings.class.getClassLoader());
            // Builds a new native context from the restored settings, then hands over the same
            // parcel, now positioned after the settings.
            return new SwitzerlandIdBackRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public SwitzerlandIdBackRecognizer[] newArray(int size) {
            // Per the Parcelable.Creator contract, this returns a null-filled array of the
            // requested size.
            return new SwitzerlandIdBackRecognizer[size];
        }
    }
}
