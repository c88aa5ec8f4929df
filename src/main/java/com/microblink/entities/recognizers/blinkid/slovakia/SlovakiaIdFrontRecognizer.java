/*
 * Wraps a native front-side Slovak ID recognizer behind the base legacy wrapper type. Construction
 * builds settings, has native code create a recognizer from the settings' native context, and
 * wraps its native result context in the nested Result. Result hands back names, dates, numbers
 * and the face, signature and full-document images by forwarding to the object from
 * getLegacyResult(), and returns null when none is attached. Extraction and image options are
 * stored only in the shared settings object, and parceling goes through the CREATOR fields, which
 * restore settings before the native recognizer.
 */
package com.microblink.entities.recognizers.blinkid.slovakia;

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
import com.microblink.recognizers.blinkid.slovakia.front.SlovakIDFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.slovakia.front.SlovakIDFrontSideRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Four option interfaces, face, full-document, signature and glare, are each met by forwarding to
 * settings.
 */
public class SlovakiaIdFrontRecognizer extends BaseLegacyRecognizerWrapper<SlovakIDFrontSideRecognizerSettings, SlovakiaIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    /**
     * Front-side result view; unlike the back side it has no MRZ fields, and only its three image
     * getters implement interface methods.
     */
    public final static class Result extends BaseLegacyRecognizerWrapper.Result<SlovakIDFrontSideRecognitionResult> implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        /**
         * Receives a native result context from the recognizer's constructors or from clone.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Only ResultCreator calls this; -1 goes to the base instead of a native context, and
         * readFromParcel then restores the contents.
         */
        private Result(Parcel parcel) {
            super(-1);
            readFromParcel(parcel);
        }

        /**
         * Looked up by name by Android when it unparcels a front-side Result.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        /**
         * The native context is copied before the new Result is made, and withLegacyResult
         * attaches the legacy result to it before it is returned.
         */
        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            long nativeClonedResultContext = copyNativeContext();

            return withLegacyResult(new Result(nativeClonedResultContext));
        }

        /**
         * Every getter in this class checks getLegacyResult() for null and then calls it again to
         * read, so an unattached result yields null for each field.
         */
        @Nullable
        public final String getFirstName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFirstName();
            }
            return null;
        }

        @Nullable
        public final String getLastName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getLastName();
            }
            return null;
        }

        @Nullable
        public final String getDocumentNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentNumber();
            }
            return null;
        }

        @Nullable
        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            }
            return null;
        }

        @Nullable
        public final String getNationality() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationality();
            }
            return null;
        }

        @Nullable
        public final String getIssuedBy() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIssuedBy();
            }
            return null;
        }

        @Nullable
        public final String getPersonalNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPersonalNumber();
            }
            return null;
        }

        /**
         * Dates come back as the Date type from the legacy result, not as strings.
         */
        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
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
        public final Date getDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfExpiry();
            }
            return null;
        }

        public final String getTitle() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            }
            return null;
        }

        /**
         * The image getters meet FaceImageResult, SignatureImageResult and
         * FullDocumentImageResult.
         */
        @Override
        public final Image getFaceImage() {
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

    }

    /**
     * Backs Result.CREATOR: createFromParcel goes through the private parcel constructor, and
     * newArray allocates an empty array.
     */
    private static final class ResultCreator implements Parcelable.Creator<SlovakiaIdFrontRecognizer.Result> {
        @Override
        public final Result createFromParcel(Parcel parcel) {
            return new Result(parcel);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }



    static {
        // Loads the native library once, at class initialization, before any constructor calls
        // native code.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Starts the chain of settings, then a native recognizer built from their context, then a
     * Result over that recognizer's result context.
     */
    public SlovakiaIdFrontRecognizer() {
        this(new SlovakIDFrontSideRecognizerSettings());
    }

    /**
     * The pointer returned by nativeConstruct is passed on both to the base and to the Result's
     * context lookup.
     */
    private SlovakiaIdFrontRecognizer(SlovakIDFrontSideRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * The Result and the base share the one resultPointer, so they refer to the same native
     * recognizer.
     */
    private SlovakiaIdFrontRecognizer(SlovakIDFrontSideRecognizerSettings settings, long resultPointer) {
        super(settings, new Result(nativeGetNativeResultContext(resultPointer)), resultPointer);
    }

    /**
     * Reached only from RecognizerCreator, after the settings have already been read from the
     * parcel.
     */
    private SlovakiaIdFrontRecognizer(Parcel parcel, SlovakIDFrontSideRecognizerSettings settings, long resultPointer) {
        super(resultPointer, settings, new Result(nativeGetNativeResultContext(resultPointer)), parcel);
    }

    /**
     * The settings are cloned first because nativeConstruct needs the clone's native context; the
     * copy then gets a new native recognizer instead of this one's pointer.
     */
    @Override
    public SlovakiaIdFrontRecognizer clone() {
        SlovakIDFrontSideRecognizerSettings settingsClone = settings.clone();
        long clonedResultPointer = nativeConstruct(settingsClone.getNativeContext());

        return new SlovakiaIdFrontRecognizer(settingsClone, clonedResultPointer);
    }

    /**
     * Each extraction flag is stored only in the settings object, and the matching should method
     * reads it back from there.
     */
    public void setExtractSex(boolean enabled) {
        settings.setExtractSex(enabled);
    }

    public boolean shouldExtractSex() {
        return settings.shouldExtractSex();
    }

    public void setExtractNationality(boolean enabled) {
        settings.setExtractNationality(enabled);
    }

    public boolean shouldExtractNationality() {
        return settings.shouldExtractNationality();
    }

    public void setExtractDateOfBirth(boolean enabled) {
        settings.setExtractDateOfBirth(enabled);
    }

    public boolean shouldExtractDateOfBirth() {
        return settings.shouldExtractDateOfBirth();
    }

    public void setExtractDateOfExpiry(boolean enabled) {
        settings.setExtractDateOfExpiry(enabled);
    }

    public boolean shouldExtractDateOfExpiry() {
        return settings.shouldExtractDateOfExpiry();
    }

    public void setExtractDateOfIssue(boolean enabled) {
        settings.setExtractDateOfIssue(enabled);
    }

    public boolean shouldExtractDateOfIssue() {
        return settings.shouldExtractDateOfIssue();
    }

    public void setExtractIssuedBy(boolean enabled) {
        settings.setExtractIssuedBy(enabled);
    }

    public boolean shouldExtractIssuedBy() {
        return settings.shouldExtractIssuedBy();
    }

    public void setExtractDocumentNumber(boolean enabled) {
        settings.setExtractDocumentNumber(enabled);
    }

    public boolean shouldExtractDocumentNumber() {
        return settings.shouldExtractDocumentNumber();
    }

    /**
     * The face, signature and full-document image flags and the glare flag satisfy their option
     * interfaces through the same settings forwarding.
     */
    @Override
    public void setReturnFaceImage(boolean enabled) {
        settings.setReturnFaceImage(enabled);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    @Override
    public void setReturnSignatureImage(boolean enabled) {
        settings.setReturnSignatureImage(enabled);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return settings.shouldReturnSignatureImage();
    }

    @Override
    public void setReturnFullDocumentImage(boolean enabled) {
        settings.setReturnFullDocumentImage(enabled);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setDetectGlare(boolean enabled) {
        settings.setDetectGlare(enabled);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }


    /**
     * Android finds this field by name when it unparcels a SlovakiaIdFrontRecognizer.
     */
    public static final Parcelable.Creator<SlovakiaIdFrontRecognizer> CREATOR = new SlovakiaIdFrontRecognizer.RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<SlovakiaIdFrontRecognizer> {
        @Override
        public final SlovakiaIdFrontRecognizer createFromParcel(Parcel parcel) {
            // The settings come off the parcel first; the parcel then continues to the base
            // constructor with what follows them, so the read order must match the write order.
            SlovakIDFrontSideRecognizerSettings settings =
                    parcel.readParcelable(SlovakIDFrontSideRecognizerSettings.class.getClassLoader());

            // The native recognizer is rebuilt from the restored settings' native context before
            // the wrapper is constructed.
            long resultPointer = nativeConstruct(settings.getNativeContext());

            return new SlovakiaIdFrontRecognizer(parcel, settings, resultPointer);
        }

        @Override
        public final SlovakiaIdFrontRecognizer[] newArray(int size) {
            return new SlovakiaIdFrontRecognizer[size];
        }
    }

}
