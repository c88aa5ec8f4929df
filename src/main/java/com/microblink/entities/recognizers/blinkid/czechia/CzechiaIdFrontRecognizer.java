/*
 * Wraps a native Czech ID front-side recognizer so it can be configured, cloned and sent through
 * Android parcels. Construction always runs in one order: a settings object is made first, a
 * native recognizer is built from the settings' native context, and the native result context
 * taken from that recognizer is wrapped in the nested Result. Result getters read from the legacy
 * result and fall back to null when none is attached. All configuration methods read or write the
 * settings object kept by the base class. The parcel creator rebuilds settings, native recognizer
 * and result in that same order before passing the parcel on.
 */
package com.microblink.entities.recognizers.blinkid.czechia;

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
import com.microblink.recognizers.blinkid.czechia.front.CzechIDFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.czechia.front.CzechIDFrontSideRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer for the Czech identity card front side.
 */
public class CzechiaIdFrontRecognizer extends BaseLegacyRecognizerWrapper<CzechIDFrontSideRecognizerSettings, CzechiaIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {
    static {
        // Runs once when the class is initialized, so the native library is loaded before any
        // constructor or creator of this class calls into native code.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Holds a native result context and exposes the recognized fields; implementing the face,
     * full-document and signature image result interfaces lets callers read images through those
     * types without knowing this class.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<CzechIDFrontSideRecognitionResult> implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        /**
         * Android unparcels a Result through this public static CREATOR field.
         */
        public static final Parcelable.Creator<CzechiaIdFrontRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * Used by the recognizer's constructors and by clone, each of which passes a native result
         * context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // Passes -1 as the native context because the parent constructor must run first; the
            // real state is then restored from the parcel by readFromParcel.
            super(-1);
            readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Builds a new Result around the context returned by copyNativeContext rather than
            // this instance's own, and returns what withLegacyResult gives back for it.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * Get the first name.
         *
         * @return first name
         */
        @Nullable
        public final String getFirstName() {
            // Every getter in Result follows this pattern: null when no legacy result is attached,
            // otherwise the legacy result's value for that field.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFirstName();
            }
            return null;
        }

        /**
         * Get the last name.
         *
         * @return last name
         */
        @Nullable
        public final String getLastName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getLastName();
            }
            return null;
        }

        /**
         * Get the identity card number.
         *
         * @return identity card number
         */
        @Nullable
        public final String getIdentityCardNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIdentityCardNumber();
            }
            return null;
        }

        /**
         * Get the sex.
         *
         * @return sex
         */
        @Nullable
        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            }
            return null;
        }

        /**
         * Get the date of birth.
         *
         * @return date of birth
         */
        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            }
            return null;
        }

        /**
         * Get the date of issue.
         *
         * @return date of issue
         */
        @Nullable
        public final Date getDateOfIssue() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfIssue();
            }
            return null;
        }

        /**
         * Get the date of expiry
         *
         * @return date of expiry
         */
        @Nullable
        public final Date getDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfExpiry();
            }
            return null;
        }

        /**
         * Get the place of birth
         *
         * @return place of birth
         */
        @Nullable
        public final String getPlaceOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPlaceOfBirth();
            }
            return null;
        }

        /**
         * Get the title.
         *
         * @return title
         */
        public final String getTitle() {
            // Unlike the getters above it has no @Nullable annotation, yet it still returns null
            // when no legacy result is attached.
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
            // Reached by callers holding this object as a FaceImageResult as well as by direct
            // calls.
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
         * Parcel factory for Result; createFromParcel goes through the private Parcel constructor,
         * so the -1 context is always replaced by the parcel's state.
         */
        private static final class ResultCreator implements Parcelable.Creator<CzechiaIdFrontRecognizer.Result> {
            @Override
            public CzechiaIdFrontRecognizer.Result createFromParcel(Parcel in) {
                return new CzechiaIdFrontRecognizer.Result(in);
            }

            @Override
            public CzechiaIdFrontRecognizer.Result[] newArray(int size) {
                // Only allocates an array of the requested size with null entries, as the
                // Parcelable.Creator contract expects.
                return new CzechiaIdFrontRecognizer.Result[size];
            }
        }
    }

    /**
     * Creates a new instance of the recognizer.
     */
    public CzechiaIdFrontRecognizer() {
        // Starts from a settings object with its default values, which later setter calls can
        // change.
        this(new CzechIDFrontSideRecognizerSettings());
    }

    private CzechiaIdFrontRecognizer(CzechIDFrontSideRecognizerSettings settings) {
        // The native recognizer must be built from the settings' native context here, before the
        // next constructor can ask it for a result context.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private CzechiaIdFrontRecognizer(CzechIDFrontSideRecognizerSettings settings, long nativeContext) {
        // The result context is derived from the recognizer's native context, so the Result handed
        // to the base class is tied to this exact native recognizer.
        super(settings, new CzechiaIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private CzechiaIdFrontRecognizer(Parcel parcel, CzechIDFrontSideRecognizerSettings settings, long nativeContext) {
        // Same result setup as the settings constructor, but the parcel is also passed to the base
        // class, which receives it after the settings were read from it.
        super(nativeContext, settings, new CzechiaIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public CzechiaIdFrontRecognizer clone() {
        // Clones the settings first so the copy has its own settings object instead of sharing
        // this one.
        CzechIDFrontSideRecognizerSettings clonedSettings = this.settings.clone();
        // A new native recognizer is built from the cloned settings rather than reusing this
        // instance's native context.
        return new CzechiaIdFrontRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    public void setExtractSurname(boolean shouldExtractSurname) {
        // Forwards to the shared settings object; the recognizer keeps no flag of its own, so
        // getters always reflect the latest setter call.
        settings.setExtractSurname(shouldExtractSurname);
    }

    public boolean shouldExtractSurname() {
        return settings.shouldExtractSurname();
    }

    public void setExtractGivenNames(boolean shouldExtractGivenNames) {
        settings.setExtractGivenNames(shouldExtractGivenNames);
    }

    public boolean shouldExtractGivenNames() {
        return settings.shouldExtractGivenNames();
    }

    public void setExtractDateOfBirth(boolean shouldExtractDateOfBirth) {
        settings.setExtractDateOfBirth(shouldExtractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return settings.shouldExtractDateOfBirth();
    }

    public void setExtractSex(boolean shouldExtractSex) {
        settings.setExtractSex(shouldExtractSex);
    }

    public boolean shouldExtractSex() {
        return settings.shouldExtractSex();
    }

    public void setExtractPlaceOfBirth(boolean shouldExtractPlaceOfBirth) {
        settings.setExtractPlaceOfBirth(shouldExtractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return settings.shouldExtractPlaceOfBirth();
    }

    public void setExtractDateOfIssue(boolean shouldExtractDateOfIssue) {
        settings.setExtractDateOfIssue(shouldExtractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return settings.shouldExtractDateOfIssue();
    }

    public void setExtractDateOfExpiry(boolean shouldExtractDateOfExpiry) {
        settings.setExtractDateOfExpiry(shouldExtractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return settings.shouldExtractDateOfExpiry();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The image and glare methods below implement the options interfaces and, like the
        // extraction flags, only forward to the settings object.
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
        // Toggles glare detection through the GlareDetectorOptions interface.
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * Rebuilds a recognizer from a parcel in the same settings, native recognizer, result order
     * used by the public constructor.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<CzechiaIdFrontRecognizer> {

        @Override
        public final CzechiaIdFrontRecognizer createFromParcel(Parcel source) {
            // Settings are read first so the parcel is positioned after them; they must be
            // non-null, since getNativeContext is called on them directly.
            CzechIDFrontSideRecognizerSettings settings = source.readParcelable(CzechIDFrontSideRecognizerSettings.class.getClassLoader());

            // A new native recognizer is constructed from the unparceled settings, and the parcel
            // goes to the parcel constructor.
            return new CzechiaIdFrontRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final CzechiaIdFrontRecognizer[] newArray(int size) {
            // Allocates an array of null entries of the requested size, as required by
            // Parcelable.Creator.
            return new CzechiaIdFrontRecognizer[size];
        }
    }

    /**
     * Creator used for unparceling this recognizer.
     */
    public static final Parcelable.Creator<CzechiaIdFrontRecognizer> CREATOR = new RecognizerCreator();
}
