/*
 * Lets callers configure scanning of the front side of a Swedish driver licence and read the
 * fields it yields, by wrapping a settings object and a native recognizer handle. The constructors
 * chain in a fixed order: the settings come first, then the handle that nativeConstruct builds
 * from the settings' native context, then a Result bound to that handle's result context. Every
 * option setter and getter forwards to the shared settings object, and every Result getter
 * forwards to the attached legacy result. The two creators rebuild both types from a Parcel, and
 * the static block loads the native library when the class is initialized.
 */
package com.microblink.entities.recognizers.blinkid.sweden.dl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.sweden.dl.SwedenDlFrontRecognitionResult;
import com.microblink.recognizers.blinkid.sweden.dl.SwedenDlFrontRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer used for scanning the front side of Swedish driver licence.
 */
public class SwedenDlFrontRecognizer extends BaseLegacyRecognizerWrapper<SwedenDlFrontRecognizerSettings, SwedenDlFrontRecognizer.Result> implements FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        GlareDetectorOptions,
        FullDocumentImageDpiOptions {
    /**
     * Starts from freshly built default settings and then follows the same chain as the other
     * constructors.
     */
    public SwedenDlFrontRecognizer() {
        this(new SwedenDlFrontRecognizerSettings());
    }

    /**
     * The settings must exist before the native handle, because nativeConstruct is given the
     * settings' own native context.
     */
    private SwedenDlFrontRecognizer(SwedenDlFrontRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * The Result is built from the result context taken from this same handle, so the recognizer
     * and its result refer to one native object.
     */
    private SwedenDlFrontRecognizer(SwedenDlFrontRecognizerSettings settings, long nativeContext) {
        super(settings, new SwedenDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    /**
     * Used only when restoring from a Parcel: the superclass gets the parcel to read back the rest
     * of the state, and its arguments come in a different order from the other super call.
     */
    private SwedenDlFrontRecognizer(Parcel parcel, SwedenDlFrontRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new SwedenDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public SwedenDlFrontRecognizer clone() {
        // Builds the copy from cloned settings and a new native handle, so the clone gets its own
        // Result instead of this instance's result.
        SwedenDlFrontRecognizerSettings settings = this.settings.clone();
        return new SwedenDlFrontRecognizer(settings, SwedenDlFrontRecognizer.nativeConstruct(settings.getNativeContext()));
    }

    /**
     * These extraction toggles keep no state here; each one reads or writes the settings object
     * held by the superclass.
     */
    public void setExtractSurname(boolean extract) {
        this.settings.setExtractSurname(extract);
    }


    public boolean shouldExtractSurname() {
        return this.settings.shouldExtractSurname();
    }


    public void setExtractName(boolean extract) {
        this.settings.setExtractName(extract);
    }


    public boolean shouldExtractName() {
        return this.settings.shouldExtractName();
    }


    public void setExtractDateOfBirth(boolean extract) {
        this.settings.setExtractDateOfBirth(extract);
    }


    public boolean shouldExtractDateOfBirth() {
        return this.settings.shouldExtractDateOfBirth();
    }


    public void setExtractDateOfIssue(boolean extract) {
        this.settings.setExtractDateOfIssue(extract);
    }


    public boolean shouldExtractDateOfIssue() {
        return this.settings.shouldExtractDateOfIssue();
    }


    public void setExtractDateOfExpiry(boolean extract) {
        this.settings.setExtractDateOfExpiry(extract);
    }


    public boolean shouldExtractDateOfExpiry() {
        return this.settings.shouldExtractDateOfExpiry();
    }


    public void setExtractIssuingAgency(boolean extract) {
        this.settings.setExtractIssuingAgency(extract);
    }


    public boolean shouldExtractIssuingAgency() {
        return this.settings.shouldExtractIssuingAgency();
    }


    public void setExtractReferenceNumber(boolean extract) {
        this.settings.setExtractReferenceNumber(extract);
    }


    public boolean shouldExtractReferenceNumber() {
        return this.settings.shouldExtractReferenceNumber();
    }


    public void setExtractLicenceCategories(boolean extract) {
        this.settings.setExtractLicenceCategories(extract);
    }


    public boolean shouldExtractLicenceCategories() {
        return this.settings.shouldExtractLicenceCategories();
    }

    /**
     * The image and glare options below forward to the settings in the same way as the extraction
     * toggles.
     */
    @Override
    public void setReturnFaceImage(boolean returnImage) {
        this.settings.setReturnFaceImage(returnImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return this.settings.shouldReturnFaceImage();
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnImage) {
        this.settings.setReturnFullDocumentImage(returnImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return this.settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setReturnSignatureImage(boolean returnImage) {
        this.settings.setReturnSignatureImage(returnImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return this.settings.shouldReturnSignatureImage();
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        this.settings.setDetectGlare(detectGlare);
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The value goes to the settings with no range check in this class.
        this.settings.setFullDocumentImageDpi(dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return this.settings.getFullDocumentImageDpi();
    }

    @Override
    public boolean shouldDetectGlare() {
        return this.settings.shouldDetectGlare();
    }

    /**
     * Android requires this field to rebuild the recognizer from a Parcel; it is assigned in the
     * static block below.
     */
    public static final Parcelable.Creator<SwedenDlFrontRecognizer> CREATOR;

    static {
        CREATOR = new RecognizerCreator();
        // Because class initialization runs before any constructor, the library is loaded before
        // the first nativeConstruct call.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Each getter returns null while no legacy result is attached, so callers must check for null
     * before using a field.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SwedenDlFrontRecognitionResult> implements FaceImageResult,
            FullDocumentImageResult,
            SignatureImageResult {
        public static final Parcelable.Creator<Result> CREATOR;

        static {
            CREATOR = new ResultCreator();
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel parcel) {
            // Starts with a native context of -1 and then takes all of its state from the parcel.
            super(-1L);
            this.readFromParcel(parcel);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the native context into a new Result, and withLegacyResult attaches the
            // legacy result to that copy.
            return withLegacyResult(new SwedenDlFrontRecognizer.Result(copyNativeContext()));
        }

        @Nullable
        public final String getLicenceNumber() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getLicenceNumber();
            }
            return null;
        }

        @Nullable
        public final String getSurname() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getSurname();
            }
            return null;
        }


        @Nullable
        public final String getName() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getName();
            }
            return null;
        }


        @Nullable
        public final Date getDateOfBirth() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getDateOfBirth();
            }
            return null;
        }


        @Nullable
        public final Date getDateOfIssue() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getDateOfIssue();
            }
            return null;
        }


        @Nullable
        public final Date getDateOfExpiry() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getDateOfExpiry();
            }
            return null;
        }


        @Nullable
        public final String getIssuingAgency() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getIssuingAgency();
            }
            return null;
        }


        @Nullable
        public final String getReferenceNumber() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getReferenceNumber();
            }
            return null;
        }


        @Nullable
        public final String getLicenceCategories() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getLicenceCategories();
            }
            return null;
        }

        public final String getTitle() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getTitle();
            }
            return null;
        }

        @Override
        @Nullable
        public final Image getFaceImage() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getFaceImage();
            }
            return null;
        }


        @Override
        @Nullable
        public final Image getFullDocumentImage() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getFullDocumentImage();
            }
            return null;
        }


        @Override
        @Nullable
        public final Image getSignatureImage() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getSignatureImage();
            }
            return null;
        }

    }

    /**
     * Private and reached only through Result.CREATOR; Android calls it to rebuild results from a
     * Parcel.
     */
    private static final class ResultCreator implements Parcelable.Creator<Result> {
        @Override
        public final Result createFromParcel(Parcel parcel) {
            return new Result(parcel);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<SwedenDlFrontRecognizer> {
        @Override
        public final SwedenDlFrontRecognizer createFromParcel(Parcel parcel) {
            // The settings are read first because the native handle needs their native context;
            // the superclass constructor then reads the rest of the parcel in the order it was
            // written.
            SwedenDlFrontRecognizerSettings settings = parcel.readParcelable(SwedenDlFrontRecognizerSettings.class.getClassLoader());
            return new SwedenDlFrontRecognizer(parcel, settings, SwedenDlFrontRecognizer.nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final SwedenDlFrontRecognizer[] newArray(int size) {
            return new SwedenDlFrontRecognizer[size];
        }
    }
}
