package com.microblink.entities.recognizers.blinkid.slovenia;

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
import com.microblink.recognizers.blinkid.slovenia.front.SlovenianIDFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.slovenia.front.SlovenianIDFrontSideRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer for the front side of the Slovenian ID.
 */
public class SloveniaIdFrontRecognizer extends BaseLegacyRecognizerWrapper<SlovenianIDFrontSideRecognizerSettings, SloveniaIdFrontRecognizer.Result> implements
                                                FaceImageOptions,
                                                FullDocumentImageOptions,
                                                SignatureImageOptions,
                                                GlareDetectorOptions {


    /**
     * Creates new SloveniaIdFrontRecognizer with default settings.
     */
    public SloveniaIdFrontRecognizer() {
        this(new SlovenianIDFrontSideRecognizerSettings());
    }

    /**
     * Clones the recognizer instance.
     * @return a clone of the recognizer instance
     */
    @Override
    public SloveniaIdFrontRecognizer clone() {
        // Settings are cloned before the native object is built, so the clone and the original
        // never share a settings instance.
        SlovenianIDFrontSideRecognizerSettings clonedSettings = settings.clone();
        // Building a new native recognizer from the cloned context gives the clone its own native
        // state.
        return new SloveniaIdFrontRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * Specify whether data about Sex should be extracted.
     */
    public void setExtractSex(boolean extractSex) {
        // Extraction and image flags are stored only in the settings; the recognizer keeps no copy
        // of them.
        super.settings.setExtractSex(extractSex);
    }

    /**
     * @return whether data about Sex is extracted.
     */
    public boolean shouldExtractSex() {
        return super.settings.shouldExtractSex();
    }

    /**
     * Specify whether data about Nationality should be extracted.
     */
    public void setExtractNationality(boolean extractNationality) {
        super.settings.setExtractNationality(extractNationality);
    }

    /**
     * @return whether data about Nationality is extracted.
     */
    public boolean shouldExtractNationality() {
        return super.settings.shouldExtractNationality();
    }

    /**
     * Specify whether data about Date Of Birth should be extracted.
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        super.settings.setExtractDateOfBirth(extractDateOfBirth);
    }

    /**
     * @return whether data about Date Of Birth is extracted.
     */
    public boolean shouldExtractDateOfBirth() {
        return super.settings.shouldExtractDateOfBirth();
    }

    /**
     * Specify whether data about Date Of Expiry should be extracted.
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        super.settings.setExtractDateOfExpiry(extractDateOfExpiry);
    }

    /**
     * @return whether data about Date Of Expiry is extracted.
     */
    public boolean shouldExtractDateOfExpiry() {
        return super.settings.shouldExtractDateOfExpiry();
    }


    /**
     * Specify if recognizer shall return image of document's face.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        super.settings.setReturnFaceImage(returnFaceImage);
    }

    /**
     * @return true if recognizer shall return image of document's face, false otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return super.settings.shouldReturnFaceImage();
    }

    /**
     * Specify if recognizer shall return image of document's signature.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        super.settings.setReturnSignatureImage(returnSignatureImage);
    }

    /**
     * @return true if recognizer shall return image of document's signature, false otherwise
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return super.settings.shouldReturnSignatureImage();
    }

    /**
     * Specify if recognizer shall return image of whole document.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        super.settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    /**
     * @return true if recognizer shall return image of whole document, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return super.settings.shouldReturnFullDocumentImage();
    }

    /**
     * Specify whether glare detection should be performed.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        super.settings.setDetectGlare(detectGlare);
    }

    /**
     * @return true if glare detection will be performed, otherwise returns false
     */
    @Override
    public boolean shouldDetectGlare() {
        return super.settings.shouldDetectGlare();
    }

    private SloveniaIdFrontRecognizer(SlovenianIDFrontSideRecognizerSettings params) {
        // Each recognizer owns one native object built from its settings' context.
        this(params, nativeConstruct(params.getNativeContext()));
    }

    private SloveniaIdFrontRecognizer(SlovenianIDFrontSideRecognizerSettings params, long recSharedPtr) {
        // The result wraps the native result context owned by this recognizer, so it is created
        // after the native recognizer exists.
        super(params, new Result(nativeGetNativeResultContext(recSharedPtr)), recSharedPtr);
    }

    private SloveniaIdFrontRecognizer(Parcel in, SlovenianIDFrontSideRecognizerSettings params, long recSharedPtr) {
        // The parcel is passed last so the base class can read recognizer state after settings and
        // result are in place.
        super(recSharedPtr, params, new Result(nativeGetNativeResultContext(recSharedPtr)), in);
    }

    /**
     * Results of SloveniaIdFrontRecognizer recognizer.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<com.microblink.recognizers.blinkid.slovenia.front.SlovenianIDFrontSideRecognitionResult> implements
                                  // types of images returned by Slovenian ID front side recognizer
                                  FaceImageResult,
                                  FullDocumentImageResult,
                                  SignatureImageResult {
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Clones the result instance.
         *
         * @return a clone of the result instance
         */
        @Override
        public BaseLegacyRecognizerWrapper.Result clone() {
            // Copying the native context makes the clone independent; both results then refer to
            // separate native memory.
            long newNativeContext = copyNativeContext();
            return withLegacyResult(new SloveniaIdFrontRecognizer.Result(newNativeContext));
        }


        @Nullable
        public String getFirstName() {
            // Every getter returns null while no legacy result is attached, e.g. before
            // recognition has run.
            return getLegacyResult() != null ? getLegacyResult().getFirstName() : null;
        }


        @Nullable
        public String getLastName() {
            return getLegacyResult() != null ? getLegacyResult().getLastName() : null;
        }


        @Nullable
        public Date getDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfBirth() : null;
        }


        @Nullable
        public Date getDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfExpiry() : null;
        }


        @Nullable
        public String getSex() {
            return getLegacyResult() != null ? getLegacyResult().getSex() : null;
        }


        @Nullable
        public String getNationality() {
            return getLegacyResult() != null ? getLegacyResult().getNationality() : null;
        }


        /**
         * Like the other getters this returns null when no legacy result exists, though it carries
         * no Nullable mark.
         */
        public String getTitle() {
            return getLegacyResult() != null ? getLegacyResult().getTitle() : null;
        }


        @Override
        public Image getFaceImage() {
            return getLegacyResult() != null ? getLegacyResult().getFaceImage() : null;
        }


        @Override
        public Image getSignatureImage() {
            return getLegacyResult() != null ? getLegacyResult().getSignatureImage() : null;
        }


        @Override
        public Image getFullDocumentImage() {
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentImage() : null;
        }


        /**
         * Parcelable requires this public static CREATOR field so results can be rebuilt from a
         * parcel.
         */
        public static final Parcelable.Creator<SloveniaIdFrontRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * Creator class for creating the recognizer results from the parcel
         * holding them.
         */
        private static final class ResultCreator implements Parcelable.Creator<SloveniaIdFrontRecognizer.Result> {
            /**
             * {@inheritDoc}
             */
            @Override
            public final SloveniaIdFrontRecognizer.Result createFromParcel(Parcel source) {
                return new SloveniaIdFrontRecognizer.Result(source);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final SloveniaIdFrontRecognizer.Result[] newArray(int size) {
                return new SloveniaIdFrontRecognizer.Result[size];
            }
        }


        /**
         * Constructs the result object from a parcel.
         *
         * @param source parcel holding recognizer results.
         */
        private Result(Parcel source) {
            // The -1 native context marks a result that is not yet bound to native memory;
            // readFromParcel then restores its state from the parcel.
            super(-1);
            readFromParcel(source);
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<SloveniaIdFrontRecognizer> {
        /**
         * {@inheritDoc}
         */
        @Override
        public final SloveniaIdFrontRecognizer createFromParcel(Parcel source) {
            // The settings must be read first, since they are the first value written for the
            // recognizer and the native object is built from their context.
            SlovenianIDFrontSideRecognizerSettings params = source.readParcelable(SlovenianIDFrontSideRecognizerSettings.class.getClassLoader());
            // A fresh native recognizer is built on every unparcel, so a restored instance never
            // shares native state with the one that was written.
            long recSharedPtr = nativeConstruct(params.getNativeContext());
            // The remaining parcel data, after the settings, is handed to the base class to read.
            return new SloveniaIdFrontRecognizer(source, params, recSharedPtr);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final SloveniaIdFrontRecognizer[] newArray(int size) {
            return new SloveniaIdFrontRecognizer[size];
        }
    }


    /**
     * Parcelable requires this public static CREATOR field for rebuilding the recognizer from a
     * parcel.
     */
    public static final Parcelable.Creator<SloveniaIdFrontRecognizer> CREATOR = new RecognizerCreator();

    static {
        // The native library must be loaded before any native construct or copy call in this
        // class.
        NativeLoader.loadNativeLibrary();
    }
}
