/*
 * Wraps a native Egyptian ID front-side recognizer in the same way as the other recognizer
 * wrappers: settings are created, a native recognizer is built from their native context, and the
 * recognizer's native result context is wrapped in the nested Result. Result getters return the
 * legacy result's values or null when none is attached. Face image, full document image, glare
 * detection and national number extraction are set through the settings object held by the base
 * class. The parcel creator restores settings first, then builds a new native recognizer and
 * result.
 */
package com.microblink.entities.recognizers.blinkid.egypt;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.egypt.front.EgyptIDFrontRecognitionResult;
import com.microblink.recognizers.blinkid.egypt.front.EgyptIDFrontRecognizerSettings;

/**
 * Recognizer for the Egyptian identity card.
 */
public class EgyptIdFrontRecognizer extends BaseLegacyRecognizerWrapper<EgyptIDFrontRecognizerSettings, EgyptIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {
    static {
        // Runs when the class is initialized, so the native library is loaded before any
        // constructor or creator here makes a native call.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Exposes recognized text fields plus face and full-document images; it does not implement a
     * signature image interface.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<EgyptIDFrontRecognitionResult> implements FaceImageResult, FullDocumentImageResult {
        /**
         * Android unparcels a Result through this public static CREATOR field.
         */
        public static final Parcelable.Creator<EgyptIdFrontRecognizer.Result> CREATOR = new EgyptIdFrontRecognizer.Result.ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // -1 fills the parent constructor's native context because super must run first;
            // readFromParcel then restores the actual state.
            super(-1);
            readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Wraps the context from copyNativeContext in a new Result and returns what
            // withLegacyResult produces for it.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * Get the document number.
         *
         * @return document number
         */
        public final String getDocumentNumber() {
            // Each getter in this Result returns null when no legacy result is attached and
            // otherwise delegates to it.
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentNumber();
            }
            return null;
        }
        /**
         * Get the national number.
         *
         * @return national number
         */
        public final String getNationalNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationalNumber();
            }
            return null;
        }
        /**
         * Get the title.
         *
         * @return title
         */
        public final String getTitle() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            }
            return null;
        }

        /**
         * Get the face image.
         *
         * @return face image
         */
        @Override
        public final Image getFaceImage() {
            // Also reachable through the FaceImageResult interface.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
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

        /**
         * createFromParcel always goes through the private Parcel constructor.
         */
        private static final class ResultCreator implements Parcelable.Creator<EgyptIdFrontRecognizer.Result> {
            @Override
            public EgyptIdFrontRecognizer.Result createFromParcel(Parcel in) {
                return new EgyptIdFrontRecognizer.Result(in);
            }

            @Override
            public EgyptIdFrontRecognizer.Result[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                return new EgyptIdFrontRecognizer.Result[size];
            }
        }
    }

    /**
     * Creates a new instance of the recognizer.
     */
    public EgyptIdFrontRecognizer() {
        // Begins with default settings that the setters can change afterward.
        this(new EgyptIDFrontRecognizerSettings());
    }

    private EgyptIdFrontRecognizer(EgyptIDFrontRecognizerSettings settings) {
        // The native recognizer must exist before its result context can be requested in the next
        // constructor.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private EgyptIdFrontRecognizer(EgyptIDFrontRecognizerSettings settings, long nativeContext) {
        // Takes the result context from this recognizer's native context so the Result matches it.
        super(settings, new EgyptIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private EgyptIdFrontRecognizer(Parcel parcel, EgyptIDFrontRecognizerSettings settings, long nativeContext) {
        // The parcel is passed to the base class after the creator has already read the settings
        // from it.
        super(nativeContext, settings, new EgyptIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public EgyptIdFrontRecognizer clone() {
        // Clones the settings so the copy does not share this settings object.
        EgyptIDFrontRecognizerSettings clonedSettings = this.settings.clone();
        // Builds a new native recognizer for the copy instead of reusing this instance's native
        // context.
        return new EgyptIdFrontRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Like every option method here, it forwards to the settings object and stores nothing in
        // the recognizer.
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    /**
     * National number extraction has no options interface, so these two methods are declared only
     * on this class.
     */
    public boolean shouldExtractNationalNumber() {
        return settings.shouldExtractNationalNumber();
    }

    public void setExtractNationalNumber(boolean shouldExtractNationalNumber) {
        settings.setExtractNationalNumber(shouldExtractNationalNumber);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    public static final class RecognizerCreator implements Parcelable.Creator<EgyptIdFrontRecognizer> {

        @Override
        public final EgyptIdFrontRecognizer createFromParcel(Parcel source) {
            // Settings come first in the parcel and must be non-null, since getNativeContext is
            // called on them directly.
            EgyptIDFrontRecognizerSettings settings = source.readParcelable(EgyptIDFrontRecognizerSettings.class.getClassLoader());

            // Builds a fresh native recognizer from the restored settings and hands the parcel to
            // the parcel constructor.
            return new EgyptIdFrontRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final EgyptIdFrontRecognizer[] newArray(int size) {
            // Allocates an array of null entries of the given size.
            return new EgyptIdFrontRecognizer[size];
        }
    }

    /**
     * Creator used for unparceling this recognizer.
     */
    public static final Parcelable.Creator<EgyptIdFrontRecognizer> CREATOR = new EgyptIdFrontRecognizer.RecognizerCreator();
}
