/*
 * Wraps a front-side Swiss ID recognizer. A SwissIDFrontSideRecognizerSettings object holds the
 * options, and a native recognizer context is built from the settings' native context.
 * Construction runs settings, then nativeConstruct, then a Result bound to
 * nativeGetNativeResultContext, so the result's context always comes from the recognizer's. The
 * nested Result forwards each getter to a legacy SwissIDFrontSideRecognitionResult and returns
 * null when there is none. The Parcelable creators restore the settings from the parcel first and
 * only then build a native context from them.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.recognizers.blinkid.switzerland.front.SwissIDFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.switzerland.front.SwissIDFrontSideRecognizerSettings;
import com.microblink.results.date.Date;

public class SwitzerlandIdFrontRecognizer
        extends BaseLegacyRecognizerWrapper<SwissIDFrontSideRecognizerSettings, SwitzerlandIdFrontRecognizer.Result>
        implements
        FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        GlareDetectorOptions {

    static {
        // Loads the native library when the class initializes, before any constructor reaches a
        // native call.
        NativeLoader.loadNativeLibrary();
    }

    public static final Parcelable.Creator<SwitzerlandIdFrontRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Reached only from RecognizerCreator; the settings and nativeContext already exist, and the
     * remaining parcel is handed to the base class.
     */
    private SwitzerlandIdFrontRecognizer(Parcel in, SwissIDFrontSideRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    public SwitzerlandIdFrontRecognizer() {
        this(new SwissIDFrontSideRecognizerSettings());
    }

    private SwitzerlandIdFrontRecognizer(SwissIDFrontSideRecognizerSettings settings) {
        // The settings' native context is the input to nativeConstruct, so the settings must be
        // built first.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SwitzerlandIdFrontRecognizer(SwissIDFrontSideRecognizerSettings settings, long nativeContext) {
        // The Result is tied to the result context that nativeGetNativeResultContext derives from
        // nativeContext.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    @Override
    public SwitzerlandIdFrontRecognizer clone() {
        // The clone gets cloned settings and a new native context built from them, so later option
        // changes on the original do not reach the copy.
        SwissIDFrontSideRecognizerSettings newRecognizerSettings = settings.clone();
        return new SwitzerlandIdFrontRecognizer(newRecognizerSettings, nativeConstruct(newRecognizerSettings.getNativeContext()));
    }


    /**
     * Setting this to false might give better performance, but surname will not be available.
     *
     * @param extractSurname whether should parse surname
     */
    public void setExtractSurname(boolean extractSurname) {
        // Every setter writes only to the settings object, so its getter reads the value back from
        // there and clone copies it through settings.clone().
        settings.setExtractSurname(extractSurname);
    }

    /**
     * @return whether surname should be parsed
     */
    public boolean shouldExtractSurname() {
        return settings.shouldExtractSurname();
    }

    /**
     * Setting this to false might give better performance, but given name will not be available.
     *
     * @param extractGivenName whether should parse given name
     */
    public void setExtractGivenName(boolean extractGivenName) {
        settings.setExtractGivenName(extractGivenName);
    }

    /**
     * @return whether given name should be parsed
     */
    public boolean shouldExtractGivenName() {
        return settings.shouldExtractGivenName();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The face, signature, full-document image and glare options from the implemented
        // interfaces are stored on the same settings object.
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

    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    public static final class Result
            extends BaseLegacyRecognizerWrapper.Result<SwissIDFrontSideRecognitionResult>
            implements FaceImageResult,
            FullDocumentImageResult,
            SignatureImageResult {

        /**
         * Parcel reconstruction runs through ResultCreator into the private Result(Parcel)
         * constructor.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The clone is built on a copied native context and is returned through
            // withLegacyResult.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        @Nullable
        public final String getGivenName() {
            // Each getter returns null when getLegacyResult() is null; otherwise it returns the
            // legacy result's value.
            if (getLegacyResult() != null) {
                return getLegacyResult().getGivenName();
            }
            return null;
        }

        @Nullable
        public final String getSurname() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSurname();
            }
            return null;
        }

        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            }
            return null;
        }

        public final String getTitle() {
            // This getter is not annotated @Nullable, but it still returns null when no legacy
            // result exists.
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            }
            return null;
        }

        @Override
        public final Image getFaceImage() {
            // The image getters follow the same rule and return null without a legacy result.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            }
            return null;
        }

        @Override
        public final Image getSignatureImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSignatureImage();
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
         * Private constructor used in parcelable creator
         *
         * @param in parcel from which result will be read
         */
        private Result(Parcel in) {
            // Passes -1L instead of a native context, then restores the state from the parcel with
            // readFromParcel.
            super(-1L);
            readFromParcel(in);
        }
    }

    private static final class ResultCreator implements Parcelable.Creator<Result> {

        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            // Returns an array of the given size with every element null, as Parcelable.Creator
            // requires.
            return new Result[size];
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<SwitzerlandIdFrontRecognizer> {

        @Override
        public SwitzerlandIdFrontRecognizer createFromParcel(Parcel in) {
            // The settings are read first; a null here would make getNativeContext on the next
            // line throw NullPointerException.
            SwissIDFrontSideRecognizerSettings settings = in.readParcelable(SwissIDFrontSideRecognizerSettings.class.getClassLoader());
            // A fresh native context is built from the restored settings, and the parcel, now past
            // the settings, goes to the constructor.
            return new SwitzerlandIdFrontRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public SwitzerlandIdFrontRecognizer[] newArray(int size) {
            return new SwitzerlandIdFrontRecognizer[size];
        }
    }
}
