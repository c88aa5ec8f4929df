package com.microblink.entities.recognizers.blinkid.germany;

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
import com.microblink.entities.settings.image.FullDocumentImageExtensionOptions;
import com.microblink.entities.settings.image.ImageExtensionFactors;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.germany.front.GermanIDFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.germany.front.GermanIDFrontSideRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer for the front side of German ID documents, wrapping the legacy
 * {@link GermanIDFrontSideRecognizerSettings} based recognizer.
 */

public class GermanyIdFrontRecognizer extends BaseLegacyRecognizerWrapper<GermanIDFrontSideRecognizerSettings, GermanyIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions, FullDocumentImageExtensionOptions {
    static {
        // Runs once at class initialization, so the native libraries are loaded before any native
        // call such as nativeConstruct or nativeGetNativeResultContext.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Used only when restoring from a parcel. The settings have already been read from the parcel
     * and given to nativeConstruct, so the superclass continues reading from the position just
     * after them.
     */
    private GermanyIdFrontRecognizer(Parcel parcel, GermanIDFrontSideRecognizerSettings settings, long ctx) {
        // The result wraps the native result context of this recognizer's native instance, so the
        // result and recognizer stay tied to the same ctx.
        super(ctx, settings, new GermanyIdFrontRecognizer.Result( nativeGetNativeResultContext(ctx)), parcel);
    }


    /**
     * Produces an independent recognizer rather than one that shares state with this one.
     */
    @Override
    public GermanyIdFrontRecognizer clone() {
        // Settings are cloned first because the new native recognizer is built from the cloned
        // settings' native context. Changing settings on the clone then leaves this instance
        // untouched.
        GermanIDFrontSideRecognizerSettings clonedSettings = this.settings.clone();
        // Needs the cloned settings' native context, so it must come after the clone above.
        long ctx = nativeConstruct(clonedSettings.getNativeContext());
        return new GermanyIdFrontRecognizer(clonedSettings, ctx);
    }

    /***
     * Sets whether place of birth should be extracted.<br>
     */
    public void setExtractPlaceOfBirth(boolean extract) {
        // Every setter writes straight into the shared settings object, so the last value set is
        // the one the native recognizer is built or read with.
        this.settings.setExtractPlaceOfBirth(extract);
    }

    /***
     * Checks whether place of birth is to be extracted.<br>
     * 
     * @return true if place of birth should be extracted, otherwise false
     */
    public boolean shouldExtractPlaceOfBirth() {
        return settings.shouldExtractPlaceOfBirth();
    }

    /***
     * Sets whether document number should be extracted.<br>
     */
    public void setExtractDocumentNumber(boolean extract) {
        this.settings.setExtractDocumentNumber(extract);
    }

    /***
     * Checks whether document number is to be extracted.<br>
     * 
     * @return true if document number should be extracted, otherwise false
     */
    public boolean shouldExtractDocumentNumber() {
        return settings.shouldExtractDocumentNumber();
    }

    /***
     * Sets whether surname should be extracted.<br>
     */
    public void setExtractSurname(boolean extract) {
        this.settings.setExtractSurname(extract);
    }

    /***
     * Checks whether surname is to be extracted.<br>
     * 
     * @return true if surname should be extracted, otherwise false
     */
    public boolean shouldExtractSurname() {
        return settings.shouldExtractSurname();
    }

    /***
     * Sets whether given names should be extracted.<br>
     */
    public void setExtractGivenNames(boolean extract) {
        this.settings.setExtractGivenNames(extract);
    }

    /***
     * Checks whether given names is to be extracted.<br>
     * 
     * @return true if given name should be extracted, otherwise false
     */
    public boolean shouldExtractGivenNames() {
        return settings.shouldExtractGivenNames();
    }

    /***
     * Sets whether nationality should be extracted.<br>
     */
    public void setExtractNationality(boolean extract) {
        this.settings.setExtractNationality(extract);
    }

    /***
     * Checks whether nationality is to be extracted.<br>
     * 
     * @return true if nationality should be extracted, otherwise false
     */
    public boolean shouldExtractNationality() {
        return settings.shouldExtractNationality();
    }

    /***
     * Sets whether date of expiry is to be extracted.<br>
     */
    public void setExtractDateOfExpiry(boolean extract) {
        this.settings.setExtractDateOfExpiry(extract);
    }

    /***
     * Checks whether date of expiry is to be extracted.<br>
     * 
     * @return true if date of expiry should be extracted, otherwise false
     */
    public boolean shouldExtractDateOfExpiry() {
        return settings.shouldExtractDateOfExpiry();
    }

    /***
     * Sets whether CAN number should be extracted.<br>
     */
    public void setExtractCanNumber(boolean extract) {
        this.settings.setExtractCanNumber(extract);
    }

    /***
     * Checks whether CAN number is to be extracted.<br>
     * 
     * @return true if CAN number should be extracted, otherwise false
     */
    public boolean shouldExtractCanNumber() {
        return settings.shouldExtractCanNumber();
    }

    /***
     * Sets whether a face image of document owner should be returned if available.<br>
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        this.settings.setReturnFaceImage(returnFaceImage);
    }

    /***
     * Checks whether face image of document owner should be returned.<br>
     * 
     * @return true if face image should be returned, otherwise false
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    /***
     * Sets whether signature image of document owner should be returned if available.<br>
     */
    @Override
    public void setReturnSignatureImage( boolean returnSignatureImage ) {
        settings.setReturnSignatureImage(returnSignatureImage);
    }

    /***
     * Checks whether signature image should be returned.<br>
     * 
     * @return true if signature image should be returned, otherwise false
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return settings.shouldReturnSignatureImage();
    }

    /***
     * Sets whether a full document image should be returned.<br>
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        this.settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    /***
     * Checks whether a full document should be returned.<br>
     * 
     * @return true if full document image should be returned, otherwise false
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    /***
     * Sets whether you want to enable glare detection algorithm.<br>
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        this.settings.setDetectGlare(detectGlare);
    }

    /***
     * Checks whether you want to enable glare detection algorithm.<br>
     * 
     * @return true if glare detection algorithm should be enabled, otherwise false
     */
    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /***
     * Sets the extension factors applied to the full document image.
     * @param factors extension factors for each side of the image.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors object is handed to the settings as given.
        this.settings.setFullDocumentImageExtensionFactors(factors);
    }

    /***
     * Returns the extension factors applied to the full document image.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Read back from the settings rather than kept in this class, so it always matches what
        // was last set.
        return this.settings.getFullDocumentImageExtensionFactors();
    }

    /**
     * The result is created from nativeRecognizer, so its native result context comes from the
     * same native instance the superclass receives.
     */
    private GermanyIdFrontRecognizer(GermanIDFrontSideRecognizerSettings settings, long nativeRecognizer) {
        super(settings, new GermanyIdFrontRecognizer.Result( nativeGetNativeResultContext(nativeRecognizer)), nativeRecognizer);
    }

    /**
     * Builds a fresh native recognizer from the settings' native context and passes both to the
     * main constructor.
     */
    private GermanyIdFrontRecognizer(GermanIDFrontSideRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Starts from a new default settings object. Nothing is extracted or returned beyond those
     * defaults until a setter is called.
     */
    public GermanyIdFrontRecognizer() {
        this(new GermanIDFrontSideRecognizerSettings());
    }

    /**
     * Reading order must match writing order: the settings parcelable comes first, then the state
     * the superclass reads in the parcel constructor.
     */
    public static final class RecognizerCreator implements
            android.os.Parcelable.Creator<GermanyIdFrontRecognizer> {
        /**
         * A new native recognizer is created for every unparcelled instance, so it never shares a
         * native context with the instance that was written.
         */
        @Override
        public final GermanyIdFrontRecognizer createFromParcel(Parcel parcel) {
            // read settings
            final GermanIDFrontSideRecognizerSettings settings = parcel.readParcelable(GermanIDFrontSideRecognizerSettings.class.getClassLoader());

            // create recognizer with loaded settings
            long nativeRecognizer = nativeConstruct(settings.getNativeContext());
            return new GermanyIdFrontRecognizer(parcel, settings, nativeRecognizer);
        }

        /**
         * Returns an array of nulls of the requested length, as Parcelable.Creator requires.
         */
        @Override
        public final GermanyIdFrontRecognizer[] newArray(final int size) {
            return new GermanyIdFrontRecognizer[size];
        }
    }

    /**
     * Creates {@link GermanyIdFrontRecognizer.Result} objects from a parcel.
     */
    private static final class ResultCreator implements
            android.os.Parcelable.Creator<GermanyIdFrontRecognizer.Result> {
        /**
         * Result parcels carry no native context, so results are rebuilt from parcel data alone.
         */
        @Override
        public final GermanyIdFrontRecognizer.Result createFromParcel(Parcel parcel) {
            return new GermanyIdFrontRecognizer.Result(parcel);
        }

        @Override
        public final GermanyIdFrontRecognizer.Result[] newArray(final int size) {
            return new GermanyIdFrontRecognizer.Result[size];
        }
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so the name
     * must not change.
     */
    public static final Parcelable.Creator<GermanyIdFrontRecognizer> CREATOR = new GermanyIdFrontRecognizer.RecognizerCreator();


    /***
     * Class used for getting data from {@link GermanyIdFrontRecognizer}.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<GermanIDFrontSideRecognitionResult> implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        /**
         * Creates a result object of {@link GermanyIdFrontRecognizer}
         *
         * @param nativeContext native context pointer referencing native bundle object
         */
        protected Result(final long nativeContext) {
            // The native context belongs to the recognizer that created this result, or to a copy
            // made by clone.
            super(nativeContext);
        }

        /**
         * Used only by ResultCreator.
         */
        private Result(final android.os.Parcel parcel) {
            // Passes -1 instead of a native context, because this result's data comes only from
            // the parcel read next.
            super(-1);
            readFromParcel(parcel);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the native result so the clone has its own context and does not depend on
            // this object's context.
            long nativeResultCopy = copyNativeContext();
            return withLegacyResult(new GermanyIdFrontRecognizer.Result(nativeResultCopy));
        }

        /**
         * Returns the first (given) name of document owner.
         *
         * @return Document owner's first (given) name or null if it is not known
         */
        @Nullable
        public final String getFirstName() {
            // getLegacyResult is called twice. The null check protects the second call only if
            // both calls return the same object.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFirstName();
            }
            return null;
        }

        /**
         * Returns the last (family) name of document owner.
         *
         * @return Document owner's last (family) name or null if it is not known
         */
        @Nullable
        public final String getLastName() {
            // Follows the same null check as the other getters; the last name comes from the
            // legacy result unchanged.
            if (getLegacyResult() != null) {
                return getLegacyResult().getLastName();
            }
            return null;
        }

        /**
         * Gets document number of document owner.
         *
         * @return document number or null if it is not known.
         */
        @Nullable
        public final String getDocumentNumber() {
            // Returns null when no legacy result is available, even if document number extraction
            // was enabled.
            if (getLegacyResult() != null) {
                return getLegacyResult().getDocumentNumber();
            }
            return null;
        }

        /**
         * Returns the nationality of document owner.
         *
         * @return Document owner's nationality or null if it is not known
         */
        @Nullable
        public final String getNationality() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationality();
            }
            return null;
        }

        /**
         * Returns the document owner's date of birth.
         *
         * @return Date containing document owner's date of birth or null, if it is not known
         */
        @Nullable
        public final Date getDateOfBirth() {
            // Returns null when no legacy result is available. The Date object comes from the
            // legacy result.
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            }
            return null;
        }

        /**
         * Returns the document expiry date.
         *
         * @return Document expiry date or <code>null</code> if it is not known.
         */
        @Nullable
        public final Date getDateOfExpiry() {
            // Returns null when no legacy result is available. The Date object comes from the
            // legacy result.
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfExpiry();
            }
            return null;
        }

        /**
         * Returns the Place of birth.
         *
         * @return the Place of birth of document owner or null if it is not known
         */
        @Nullable
        public final String getPlaceOfBirth() {
            // Returns null when no legacy result is available, even if place of birth extraction
            // was enabled.
            if (getLegacyResult() != null) {
                return getLegacyResult().getPlaceOfBirth();
            }
            return null;
        }

        /**
         * Returns the CAN number
         *
         * @return the CAN number of document owner or null if it is not known
         */
        @Nullable
        public final String getCanNumber() {
            // Returns null when no legacy result is available, even if CAN number extraction was
            // enabled.
            if (getLegacyResult() != null) {
                return getLegacyResult().getCanNumber();
            }
            return null;
        }

        /**
         * Returns the Title
         *
         * @return the Title of document owner or null if it is not known
         */
        public final String getTitle() {
            // This can return null like the other getters, although it is not marked @Nullable.
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            }
            return null;
        }

        /**
         * Returns the face image of document owner if it is extracted.
         *
         * @return Image containing the face image of document owner or null if it is not returned
         */
        @Override
        public final Image getFaceImage() {
            // Returns null when no legacy result is available, even if face image return was
            // enabled in the settings.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            }
            return null;
        }

        /**
         * Gets document signature image.
         *
         * @return signature image or null if it is not returned
         */
        @Override
        public final Image getSignatureImage() {
            // Returns null when no legacy result is available, even if signature image return was
            // enabled in the settings.
            if (getLegacyResult() != null) {
                return getLegacyResult().getSignatureImage();
            }
            return null;
        }

        /**
         * Returns the image of the whole document if full document image extraction is enabled.
         *
         * @return Image containing the full document image
         */
        @Override
        public final Image getFullDocumentImage() {
            // Returns null when no legacy result is available, even if full document image return
            // was enabled.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            }
            return null;
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling results, so the name must
         * not change.
         */
        public static final Parcelable.Creator<GermanyIdFrontRecognizer.Result> CREATOR = new GermanyIdFrontRecognizer.ResultCreator();
    }
}
