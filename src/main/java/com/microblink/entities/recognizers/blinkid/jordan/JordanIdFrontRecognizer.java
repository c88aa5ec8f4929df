/*
 * Wraps a legacy Jordan ID front settings object and its legacy result behind the newer recognizer
 * and image option interfaces. Every option setter and getter forwards to the held settings
 * object, so the recognizer keeps no option state of its own. Each construction path builds a
 * native object from the settings' native context with nativeConstruct. It then creates the
 * matching Result from that object's result context. Result getters read from the attached legacy
 * result and return null when none is attached.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.jordan.front.JordanIDFrontRecognitionResult;
import com.microblink.recognizers.blinkid.jordan.front.JordanIDFrontRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer for the front side of Jordan ID card.
 */
public class JordanIdFrontRecognizer extends BaseLegacyRecognizerWrapper<JordanIDFrontRecognizerSettings, JordanIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions, FullDocumentImageDpiOptions {

    /**
     * Android uses this to rebuild a recognizer from a Parcel; the work is done in
     * RecognizerCreator.
     */
    public static final Creator<JordanIdFrontRecognizer> CREATOR = new RecognizerCreator();

    static {
        // Runs once when the class initializes, so the native library is loaded before any
        // constructor calls nativeConstruct or nativeGetNativeResultContext.
        NativeLoader.loadNativeLibrary();
    }

    // construct native object and result
    private JordanIdFrontRecognizer(Parcel parcel, JordanIDFrontRecognizerSettings settings, long nativeContext) {
        // Used only when restoring from a Parcel: the parcel goes to the superclass with the
        // native context and a Result bound to that context's result.
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // construct native object and result
    public JordanIdFrontRecognizer() {
        // Starts from a freshly created default settings object, so every option begins at its
        // settings default.
        this(new JordanIDFrontRecognizerSettings());
    }

    // create recognizer with settings
    private JordanIdFrontRecognizer(JordanIDFrontRecognizerSettings jordanIDFrontRecognizerSettings) {
        // The native object must exist before the two-argument constructor runs, because that
        // constructor needs its context to find the result context.
        this(jordanIDFrontRecognizerSettings, nativeConstruct(jordanIDFrontRecognizerSettings.getNativeContext()));
    }

    private JordanIdFrontRecognizer(JordanIDFrontRecognizerSettings settings, long nativeContext) {
        // The Result is built from the result context of the same native object, which binds
        // recognizer and result to one native instance.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    @Override
    public JordanIdFrontRecognizer clone() {
        // Settings are cloned first so the new recognizer does not share a settings object with
        // this one; a new native object is then built from the clone's context.
        JordanIDFrontRecognizerSettings clonedSettings = settings.clone();
        return new JordanIdFrontRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * Each extraction flag is stored only in the settings object; the getter below reads it back
     * from the same place.
     */
    public void setExtractName(boolean value) {
        settings.setExtractName(value);
    }

    public boolean shouldExtractName() {
        return settings.shouldExtractName();
    }

    public void setExtractSex(boolean value) {
        settings.setExtractSex(value);
    }

    public boolean shouldExtractSex() {
        return settings.shouldExtractSex();
    }

    public void setExtractDateOfBirth(boolean value) {
        settings.setExtractDateOfBirth(value);
    }

    public boolean shouldExtractDateOfBirth() {
        return settings.shouldExtractDateOfBirth();
    }

    @Override
    public void setReturnFaceImage(boolean b) {
        settings.setReturnFaceImage(b);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    @Override
    public void setReturnFullDocumentImage(boolean b) {
        settings.setReturnFullDocumentImage(b);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setDetectGlare(boolean b) {
        settings.setDetectGlare(b);
    }


    @Override
    public void setFullDocumentImageDpi(int i) {
        // The DPI value is forwarded to the settings unchanged.
        settings.setFullDocumentImageDpi(i);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return settings.getFullDocumentImageDpi();
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * {@link android.os.Parcelable.Creator} for creating {@link JordanIdFrontRecognizer} from {@link Parcel}
     */
    public static final class RecognizerCreator implements Parcelable.Creator<JordanIdFrontRecognizer> {
        @Override
        public JordanIdFrontRecognizer createFromParcel(Parcel parcel) {
            // Settings are read before anything else because nativeConstruct needs their native
            // context; the rest of the parcel is then handed to the parcel constructor.
            JordanIDFrontRecognizerSettings settings = parcel.readParcelable(JordanIDFrontRecognizerSettings.class.getClassLoader());
            return new JordanIdFrontRecognizer(parcel, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public JordanIdFrontRecognizer[] newArray(int i) {
            // Returns an array of i null slots, as the Creator contract expects.
            return new JordanIdFrontRecognizer[i];
        }
    }

    /**
     * Result of {@link JordanIdFrontRecognizer}
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<JordanIDFrontRecognitionResult> implements FaceImageResult, FullDocumentImageResult {

        /**
         * Android uses this to rebuild a Result from a Parcel through ResultCreator.
         */
        public static final Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public BaseLegacyRecognizerWrapper.Result clone() {
            // The native context is copied, and the new Result is passed through withLegacyResult,
            // whose return value is what clone gives back.
            long nativeCopy = copyNativeContext();
            return withLegacyResult(new Result(nativeCopy));
        }

        /**
         * Get Jordan ID national number
         *
         * @return Jordan ID national number
         */
        @Nullable
        public String getNationalNumber() {
            // When no legacy result is attached, this returns null instead of calling through to
            // it.
            if(getLegacyResult() != null) {
                return getLegacyResult().getNationalNumber();
            } else {
                return null;
            }
        }

        /**
         * Get Jordan ID Name
         *
         * @return Jordan ID Name
         */
        @Nullable
        public String getName() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getName();
            } else {
                return null;
            }
        }

        /**
         * Get Jordan ID Sex
         *
         * @return Jordan ID Sex
         */
        @Nullable
        public String getSex() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getSex();
            } else {
                return null;
            }
        }

        /**
         * Get Jordan ID Date of birth
         *
         * @return Jordan ID date of birth
         */
        @Nullable
        public Date getDateOfBirth() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            } else {
                return null;
            }
        }

        /**
         * Get Jordan ID Title
         *
         * @return Jordan ID Title
         */
        public String getTitle() {
            // Like the other getters, this returns null when no legacy result is attached.
            if(getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            } else {
                return null;
            }
        }

        @Override
        public Image getFaceImage() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            } else {
                return null;
            }
        }

        @Override
        public Image getFullDocumentImage() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            } else {
                return null;
            }
        }

        /**
         * {@link android.os.Parcelable.Creator} for creating {@link Result} from {@link Parcel}.
         */
        private static final class ResultCreator implements Parcelable.Creator<Result> {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Delegates to the private parcel constructor, which reads the state itself.
                return new Result(parcel);
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        }

        private Result(Parcel parcel) {
            // Starts from a native context of -1, then readFromParcel fills in the result's state
            // from the parcel.
            super(-1);
            readFromParcel(parcel);
        }
    }
}
