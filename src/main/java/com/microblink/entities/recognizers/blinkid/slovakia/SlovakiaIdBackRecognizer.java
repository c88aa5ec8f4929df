/*
 * Wraps a native back-side Slovak ID recognizer behind the base legacy wrapper type. Construction
 * creates a settings object, asks native code to build a recognizer from the settings' native
 * context, and wraps that recognizer's native result context in the nested Result. Result forwards
 * each field query, including the MRTDResult fields, to the object from getLegacyResult(), and
 * falls back to null or false when none is attached. Option setters write straight into the shared
 * settings object, and both the recognizer and its Result can be rebuilt from a Parcel through
 * their CREATOR fields.
 */
package com.microblink.entities.recognizers.blinkid.slovakia;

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
import com.microblink.recognizers.blinkid.slovakia.back.SlovakIDBackSideRecognitionResult;
import com.microblink.recognizers.blinkid.slovakia.back.SlovakIDBackSideRecognizerSettings;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

/**
 * The type parameters bind the base wrapper to the Slovak back-side settings and the nested
 * Result, and each implemented option interface is met by forwarding to settings.
 */
public class SlovakiaIdBackRecognizer extends BaseLegacyRecognizerWrapper<SlovakIDBackSideRecognizerSettings, SlovakiaIdBackRecognizer.Result> implements FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Read-only view over a legacy back-side recognition result, meeting the full-document image
     * and MRTD result interfaces by delegation alone.
     */
    public final static class Result extends BaseLegacyRecognizerWrapper.Result<SlovakIDBackSideRecognitionResult> implements FullDocumentImageResult, MRTDResult {

        /**
         * Receives the native result context that the recognizer's constructors or clone obtain.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Used only by ResultCreator; it passes -1 to the base in place of a native context, then
         * fills itself from the parcel with readFromParcel.
         */
        private Result(Parcel parcel) {
            super(-1);
            readFromParcel(parcel);
        }

        /**
         * Android looks this static field up by name when it unparcels a Result.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        /**
         * Copies the native context first so the new Result is built on a copy rather than on this
         * one's context, then attaches the legacy result through withLegacyResult and returns
         * whatever that call yields.
         */
        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            long nativeClonedResultContext = copyNativeContext();

            return withLegacyResult(new Result(nativeClonedResultContext));
        }

        /**
         * Like every getter here, this calls getLegacyResult() twice, once for the null check and
         * once to read, and returns null when no legacy result is attached.
         */
        @Nullable
        public final String getAddress() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getAddress();
            }
            return null;
        }

        @Nullable
        public final String getPlaceOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPlaceOfBirth();
            }
            return null;
        }

        @Nullable
        public final String getSurnameAtBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSurnameAtBirth();
            }
            return null;
        }

        @Nullable
        public final String getSpecialRemarks() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSpecialRemarks();
            }
            return null;
        }

        /**
         * Returns null without a legacy result, just as the annotated getters do.
         */
        public final String getTitle() {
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

        /**
         * The getters from here through isMrzVerified implement MRTDResult, with the same null
         * fallback.
         */
        @Override
        @Nullable
        public final String getPrimaryId() {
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

        /**
         * String counterpart of getDateOfBirth, with the same null fallback.
         */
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
            if (getLegacyResult() != null) {
                return getLegacyResult().getOcrResult();
            }

            return null;
        }

        /**
         * Without a legacy result the MRZ counts as neither parsed nor verified, so both flags
         * default to false.
         */
        @Override
        public final boolean isMrzParsed() {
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
    }

    /**
     * Rebuilds Results from parcels for Result.CREATOR; newArray only allocates an empty typed
     * array of the requested size.
     */
    private static final class ResultCreator implements Parcelable.Creator<SlovakiaIdBackRecognizer.Result> {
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
        // Runs once when the class is initialized, so the native library is loaded before any
        // constructor reaches nativeConstruct.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Default settings feed the private chain below: settings first, then a native recognizer
     * built from their context, then a Result wrapping that recognizer's result context.
     */
    public SlovakiaIdBackRecognizer() {
        this(new SlovakIDBackSideRecognizerSettings());
    }

    /**
     * nativeConstruct takes the settings' native context and returns the pointer that the next
     * constructor both wraps and hands to the base.
     */
    private SlovakiaIdBackRecognizer(SlovakIDBackSideRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * The Result's context comes from nativeGetNativeResultContext on the same pointer the base
     * receives, so the two stay tied to one native recognizer.
     */
    private SlovakiaIdBackRecognizer(SlovakIDBackSideRecognizerSettings settings, long resultPointer) {
        super(settings, new Result(nativeGetNativeResultContext(resultPointer)), resultPointer);
    }

    /**
     * Parcel variant: the base receives the parcel after RecognizerCreator has already read the
     * settings out of it.
     */
    private SlovakiaIdBackRecognizer(Parcel parcel, SlovakIDBackSideRecognizerSettings settings, long resultPointer) {
        super(resultPointer, settings, new Result(nativeGetNativeResultContext(resultPointer)), parcel);
    }

    /**
     * Clones the settings and builds a new native recognizer from the clone's context, so the copy
     * gets its own settings object and does not reuse this instance's pointer.
     */
    @Override
    public SlovakiaIdBackRecognizer clone() {
        SlovakIDBackSideRecognizerSettings settingsClone = settings.clone();
        long clonedResultPointer = nativeConstruct(settingsClone.getNativeContext());

        return new SlovakiaIdBackRecognizer(settingsClone, clonedResultPointer);
    }

    /**
     * Each option setter writes into the settings object this recognizer was built with, and its
     * paired should method reads that value back.
     */
    public void setExtractSurnameAtBirth(boolean enabled) {
        settings.setExtractSurnameAtBirth(enabled);
    }

    public boolean shouldExtractSurnameAtBirth() {
        return settings.shouldExtractSurnameAtBirth();
    }

    public void setExtractPlaceOfBirth(boolean enabled) {
        settings.setExtractPlaceOfBirth(enabled);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return settings.shouldExtractPlaceOfBirth();
    }

    public void setExtractSpecialRemarks(boolean enabled) {
        settings.setExtractSpecialRemarks(enabled);
    }

    public boolean shouldExtractSpecialRemarks() {
        return settings.shouldExtractSpecialRemarks();
    }

    /**
     * The image and glare options meet FullDocumentImageOptions and GlareDetectorOptions by the
     * same forwarding to settings.
     */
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
     * Android finds this field by name when it unparcels a SlovakiaIdBackRecognizer.
     */
    public static final Parcelable.Creator<SlovakiaIdBackRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<SlovakiaIdBackRecognizer> {
        @Override
        public final SlovakiaIdBackRecognizer createFromParcel(Parcel parcel) {
            // The settings are read first, so the rest of the parcel reaches the base constructor
            // after them; this read order has to match the write order.
            SlovakIDBackSideRecognizerSettings settings =
                    parcel.readParcelable(SlovakIDBackSideRecognizerSettings.class.getClassLoader());

            // A fresh native recognizer is built from the unparceled settings before the wrapper
            // exists, just as in the public constructor.
            long resultPointer = nativeConstruct(settings.getNativeContext());

            return new SlovakiaIdBackRecognizer(parcel, settings, resultPointer);
        }

        @Override
        public final SlovakiaIdBackRecognizer[] newArray(int size) {
            return new SlovakiaIdBackRecognizer[size];
        }
    }

}
