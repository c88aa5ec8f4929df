/*
 * Scans the front of a Serbian ID card by wrapping a legacy settings object and a legacy result
 * behind the recognizer API. Every option setter and getter reads or writes the inherited settings
 * field rather than native code. Building a recognizer takes three steps in order: get the
 * settings' native context, pass it to nativeConstruct to get a recognizer context, then get the
 * result context from that with nativeGetNativeResultContext. Result getters read from
 * getLegacyResult() and return null when no legacy result is attached. The static block loads the
 * native library when the class is initialised, before any of these native calls can run.
 */
package com.microblink.entities.recognizers.blinkid.serbia;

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
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.serbia.front.SerbianIDFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.serbia.front.SerbianIDFrontSideRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer capable of scanning front side of Serbian ID card.
 */
public class SerbiaIdFrontRecognizer
        extends BaseLegacyRecognizerWrapper<SerbianIDFrontSideRecognizerSettings, SerbiaIdFrontRecognizer.Result>
        implements FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        GlareDetectorOptions {

    /**
     * Parcelable entry point that Android uses to rebuild a recognizer from a parcel.
     */
    public static final Parcelable.Creator<SerbiaIdFrontRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Public so that it can be named as the type of CREATOR.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<SerbiaIdFrontRecognizer> {
        @Override
        public final SerbiaIdFrontRecognizer createFromParcel(Parcel source) {
            // The settings are read before anything else, so they must come first in the parcel;
            // the rest of the parcel is then passed to the base constructor.
            SerbianIDFrontSideRecognizerSettings settings = (SerbianIDFrontSideRecognizerSettings) source.readParcelable(SerbianIDFrontSideRecognizerSettings.class.getClassLoader());
            // A new native recognizer is built from the restored settings' context, so the rebuilt
            // object does not share native state with the one that was written.
            return new SerbiaIdFrontRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final SerbiaIdFrontRecognizer[] newArray(int size) {
            return new SerbiaIdFrontRecognizer[size];
        }
    }

    /**
     * Exposes the extracted fields and images from the legacy result, with null as the answer
     * whenever no legacy result is present.
     */
    public static final class Result
            extends BaseLegacyRecognizerWrapper.Result<SerbianIDFrontSideRecognitionResult>
            implements FaceImageResult,
                    FullDocumentImageResult,
                    SignatureImageResult {

        public static final Parcelable.Creator<SerbiaIdFrontRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * Wraps an existing native result context, such as the one taken from a recognizer or one
         * made by copyNativeContext in clone.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel parcel) {
            // Built with -1 as its native context and then filled entirely from the parcel by
            // readFromParcel.
            super(-1);
            readFromParcel(parcel);
        }

        @Override
        public BaseLegacyRecognizerWrapper.Result clone() {
            // Works on a copy of the native context, so later changes to this result do not reach
            // the clone; the legacy result is attached through withLegacyResult before the clone
            // is returned.
            return withLegacyResult(new SerbiaIdFrontRecognizer.Result(copyNativeContext()));
        }

        /**
         * Returns the issuing date of the document.
         *
         * @return the issuing date of the document, or <code>null</code> if no result is available.
         */
        @Nullable
        public Date getIssuingDate() {
            // getLegacyResult() is called a second time on the non-null path; both calls must
            // return the same object for the null check to protect the dereference.
            if (getLegacyResult() != null) {
                return getLegacyResult().getIssuingDate();
            } else {
                return null;
            }
        }

        /**
         * Returns the valid until date of the document.
         *
         * @return the valid until date of the document, or <code>null</code> if no result is available.
         */
        @Nullable
        public Date getValidUntil() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getValidUntil();
            } else {
                return null;
            }
        }

        /**
         * Returns the document number as it appears on the document.
         *
         * @return the document number, or <code>null</code> if no result is available.
         */
        @Nullable
        public String getDocumentNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentNumber();
            } else {
                return null;
            }
        }

        /**
         * Returns the title as it appears on the document.
         *
         * @return the title, or <code>null</code> if no result is available.
         */
        public String getTitle() {
            // Returns null when no legacy result is attached, like the other getters.
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            } else {
                return null;
            }
        }

        /**
         * Image getters follow the same pattern: they delegate to the legacy result, or return
         * null when there isn't one.
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public Image getSignatureImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSignatureImage();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            } else {
                return null;
            }
        }
    }

    /**
     * Starts from a freshly created settings object with its default options.
     */
    public SerbiaIdFrontRecognizer() {
        this(new SerbianIDFrontSideRecognizerSettings());
    }

    private SerbiaIdFrontRecognizer(SerbianIDFrontSideRecognizerSettings settings) {
        // The recognizer's native context comes from the settings' native context, so the settings
        // must exist before nativeConstruct runs.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SerbiaIdFrontRecognizer(SerbianIDFrontSideRecognizerSettings settings, long recognizerContext) {
        // The result is bound to the native result context of this recognizer context.
        super(settings, new SerbiaIdFrontRecognizer.Result(nativeGetNativeResultContext(recognizerContext)), recognizerContext);
    }

    private SerbiaIdFrontRecognizer(Parcel parcel, SerbianIDFrontSideRecognizerSettings settings, long recognizerContext) {
        // Used only by RecognizerCreator; the base constructor receives the parcel after the
        // settings have been read from it.
        super(recognizerContext, settings, new SerbiaIdFrontRecognizer.Result(nativeGetNativeResultContext(recognizerContext)), parcel);
    }

    @Override
    public SerbiaIdFrontRecognizer clone() {
        // The settings are cloned first so that the new native recognizer is built from the
        // clone's context; setters on the clone then change settingsClone, not this recognizer's
        // settings.
        SerbianIDFrontSideRecognizerSettings settingsClone = settings.clone();
        // The clone gets its own native recognizer context and does not share this one.
        long recognizerContext = nativeConstruct(settingsClone.getNativeContext());
        return new SerbiaIdFrontRecognizer(settingsClone, recognizerContext);
    }

    /**
     * All option setters and getters below only delegate to the settings field, so any change
     * applies to whatever is built from those settings.
     */
    public void setExtractIssuingDate(boolean extractIssuingDate) {
        settings.setExtractIssuingDate(extractIssuingDate);
    }

    public boolean shouldExtractIssuingDate() {
        return settings.shouldExtractIssuingDate();
    }

    public void setExtractValidUntil(boolean extractValidUntil) {
        settings.setExtractValidUntil(extractValidUntil);
    }

    public boolean shouldExtractValidUntil() {
        return settings.shouldExtractValidUntil();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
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
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    /**
     * Glare detection is stored in the same settings object as the image options.
     */
    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        settings.setDetectGlare(shouldDetectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * Rebuilds a Result only through its private parcel constructor.
     */
    private static final class ResultCreator implements Parcelable.Creator<SerbiaIdFrontRecognizer.Result> {
        @Override
        public final SerbiaIdFrontRecognizer.Result createFromParcel(final Parcel source) {
            return new SerbiaIdFrontRecognizer.Result(source);
        }

        @Override
        public final SerbiaIdFrontRecognizer.Result[] newArray(final int size) {
            return new SerbiaIdFrontRecognizer.Result[size];
        }
    }

    static {
        // Runs once when the class is initialised, before the creators or constructors reach any
        // native call.
        NativeLoader.loadNativeLibrary();
    }
}
