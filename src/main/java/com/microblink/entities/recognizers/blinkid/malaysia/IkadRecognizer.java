package com.microblink.entities.recognizers.blinkid.malaysia;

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
import com.microblink.recognizers.blinkid.malaysia.ikad.IKadRecognitionResult;
import com.microblink.recognizers.blinkid.malaysia.ikad.IKadRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Wraps the IKAD recognizer settings and its native recognizer. Every extraction and image option
 * is forwarded straight to the settings object, so this class keeps no option state of its own.
 */
public class IkadRecognizer extends BaseLegacyRecognizerWrapper<IKadRecognizerSettings, IkadRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions, FullDocumentImageDpiOptions {

    /**
     * Builds the native recognizer from the settings' native context, so the settings must exist
     * before the native side is created.
     */
    private IkadRecognizer(IKadRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Starts from a fresh settings object with its own defaults, then builds a native recognizer
     * bound to it.
     */
    public IkadRecognizer() {
        this(new IKadRecognizerSettings());
    }

    /**
     * The result is bound to the native result context of this same native recognizer, so the
     * recognizer and its result always share one native instance.
     */
    private IkadRecognizer(IKadRecognizerSettings settings, long nativeContext) {
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    @Override
    public IkadRecognizer clone() {
        // The settings are cloned first and a new native recognizer is built from the clone. The
        // copy never shares settings or native state with the original, so changing options on one
        // does not affect the other.
        IKadRecognizerSettings clonedSettings = settings.clone();
        return new IkadRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * Typed view of the legacy IKAD recognition result. Every getter returns null while no legacy
     * result is present, for example before any scan has finished.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<IKadRecognitionResult> implements FaceImageResult, FullDocumentImageResult{

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // -1L marks that no native result context is attached yet; the state is then restored
            // from the parcel.
            super(-1L);
            readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the native result, so the clone stays valid when this result is later
            // overwritten or released.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * Get's person's name
         *
         * @return person's name
         */
        @Nullable
        public final String getName() {
            // The same null guard is used by every getter below, so reading a field before a
            // result exists yields null instead of throwing.
            if (getLegacyResult() != null) {
                return getLegacyResult().getName();
            }
            return null;
        }

        /**
         * Get's person's passport number
         *
         * @return person's passport number
         */
        @Nullable
        public final String getPassportNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPassportNumber();
            }
            return null;
        }

        /**
         * Get's person's nationality
         *
         * @return person's nationality
         */
        @Nullable
        public final String getNationality() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationality();
            }
            return null;
        }

        /**
         * Get's person's date of birth
         *
         * @return person's date of birth
         */
        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            }
            return null;
        }

        /**
         * Get's person's sex
         *
         * @return person's sex
         */
        @Nullable
        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            }
            return null;
        }

        /**
         * Get's person's sector
         *
         * @return person's sector
         */
        @Nullable
        public final String getSector() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSector();
            }
            return null;
        }

        /**
         * Get's person's employer
         *
         * @return person's employer
         */
        @Nullable
        public final String getEmployer() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getEmployer();
            }
            return null;
        }

        /**
         * Get's person's address
         *
         * @return person's address
         */
        @Nullable
        public final String getAddress() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getAddress();
            }
            return null;
        }

        /**
         * Get's person's faculty address
         *
         * @return person's faculty address
         */
        @Nullable
        public final String getFacultyAddress() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFacultyAddress();
            }
            return null;
        }

        /**
         * Get's document expiry date
         *
         * @return document expiry date
         */
        @Nullable
        public final Date getExpiryDate() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getExpiryDate();
            }
            return null;
        }

        /**
         * Get's person's title
         *
         * @return person's title
         */
        public final String getTitle() {
            // Unlike the other text getters this one carries no @Nullable, yet it still returns
            // null when no legacy result is present.
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            }
            return null;
        }

        @Override
        public final Image getFaceImage() {
            // The image is only present when face image return was enabled before scanning;
            // otherwise expect null.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            }
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            // The image is only present when full document image return was enabled before
            // scanning.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            }
            return null;
        }
    }

    /**
     * Set if sector should be extracted from IKAD
     *
     * @param extractSector if sector info should be extracted
     */
    public void setExtractSector(final boolean extractSector) {
        // Extraction flags only take effect if they are set before recognition starts, because
        // they are stored in the settings that the native side reads.
        settings.setExtractSector(extractSector);
    }

    /**
     * If sector should be extracted from IKAD
     *
     * @return if sector info should be extracted
     */
    public boolean shouldExtractSector() {
        return settings.shouldExtractSector();
    }

    /**
     * Set if employer should be extracted from IKAD
     *
     * @param extractEmployer if employer info should be extracted
     */
    public void setExtractEmployer(final boolean extractEmployer) {
        settings.setExtractEmployer(extractEmployer);
    }

    /**
     * If employer should be extracted from IKAD
     *
     * @return if employer info should be extracted
     */
    public boolean shouldExtractEmployer() {
        return settings.shouldExtractEmployer();
    }

    /**
     * Set if address should be extracted from IKAD
     *
     * @param extractAddress if address info should be extracted
     */
    public void setExtractAddress(final boolean extractAddress) {
        settings.setExtractAddress(extractAddress);
    }

    /**
     * If address should be extracted from IKAD
     *
     * @return if address info should be extracted
     */
    public boolean shouldExtractAddress() {
        return settings.shouldExtractAddress();
    }

    /**
     * Set if faculty address should be extracted from IKAD
     *
     * @param extractFacultyAddress if faculty address info should be extracted
     */
    public void setExtractFacultyAddress(final boolean extractFacultyAddress) {
        settings.setExtractFacultyAddress(extractFacultyAddress);
    }

    /**
     * If faculty address should be extracted from IKAD
     *
     * @return if faculty address info should be extracted
     */
    public boolean shouldExtractFacultyAddress() {
        return settings.shouldExtractFacultyAddress();
    }

    /**
     * Set if sex should be extracted from IKAD
     *
     * @param extractSex if sex info should be extracted
     */
    public void setExtractSex(final boolean extractSex) {
        settings.setExtractSex(extractSex);
    }

    /**
     * If sex should be extracted from IKAD
     *
     * @return if sex info should be extracted
     */
    public boolean shouldExtractSex() {
        return settings.shouldExtractSex();
    }

    /**
     * Set if nationality should be extracted from IKAD
     *
     * @param extractNationality if nationality info should be extracted
     */
    public void setExtractNationality(final boolean extractNationality) {
        settings.setExtractNationality(extractNationality);
    }

    /**
     * If nationality should be extracted from IKAD
     *
     * @return if nationality info should be extracted
     */
    public boolean shouldExtractNationality() {
        return settings.shouldExtractNationality();
    }

    /**
     * Set if expiry date should be extracted from IKAD
     *
     * @param extractExpiryDate if expiry date info should be extracted
     */
    public void setExtractExpiryDate(final boolean extractExpiryDate) {
        settings.setExtractExpiryDate(extractExpiryDate);
    }

    /**
     * If expiry date should be extracted from IKAD
     *
     * @return if expiry date info should be extracted
     */
    public boolean shouldExtractExpiryDate() {
        return settings.shouldExtractExpiryDate();
    }

    /**
     * Set if passport number should be extracted from IKAD
     *
     * @param extractPassportNumber if passport number info should be extracted
     */
    public void setExtractPassportNumber(final boolean extractPassportNumber) {
        settings.setExtractPassportNumber(extractPassportNumber);
    }

    /**
     * If passport number should be extracted from IKAD
     *
     * @return if passport number info should be extracted
     */
    public boolean shouldExtractPassportNumber() {
        return settings.shouldExtractPassportNumber();
    }

    /**
     * Set if IKAD face image should be returned from scan.
     * Enable this setting if card face image is needed.
     *
     * @param faceImage if face image should be returned
     */
    @Override
    public void setReturnFaceImage(final boolean faceImage) {
        settings.setReturnFaceImage(faceImage);
    }

    /**
     * If IKAD face image should be returned from scan.
     *
     * @return if face image should be returned from scan
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    /**
     * Set if full document image should be returned from scan.
     * Enable this setting if full document image is needed.
     *
     * @param fullDocumentImage if full document image should be returned
     */
    @Override
    public void setReturnFullDocumentImage(final boolean fullDocumentImage) {
        settings.setReturnFullDocumentImage(fullDocumentImage);
    }

    /**
     * Get info if full document image should be returned from scan.
     *
     * @return if full document image should be returned from scan
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    /**
     * Set if glare detection should be performed on the IKAD image.
     *
     * @param detectGlare if glare detection should be performed
     */
    @Override
    public void setDetectGlare(final boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    /**
     * If glare detection should be performed on the IKAD image.
     *
     * @return if glare detection should be performed
     */
    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * Recreates the recognizer from a parcel through RecognizerCreator, which reads the settings
     * first.
     */
    public static final Parcelable.Creator<IkadRecognizer> CREATOR = new RecognizerCreator();

    static {
        // Loads the native library when the class is initialised, before any native construct call
        // can run.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Reserved for unparcelling. The parcel is passed to the base class after the settings have
     * already been read from it, so the remaining data is read in the order it was written.
     */
    private IkadRecognizer(Parcel parcel, IKadRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        settings.setFullDocumentImageDpi(dpi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFullDocumentImageDpi() {
        return settings.getFullDocumentImageDpi();
    }

    /**
     * Parcel creator for Result alone, used when a result is passed between components without its
     * recognizer.
     */
    private static final class ResultCreator implements Parcelable.Creator<Result> {

        @Override
        public final Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<IkadRecognizer> {

        @Override
        public final IkadRecognizer createFromParcel(Parcel in) {
            // The settings must be read before anything else, because the native recognizer is
            // built from their native context. If the settings are read in a different order than
            // they were written, the parcel is decoded wrongly.
            IKadRecognizerSettings settings = in.readParcelable(IKadRecognizerSettings.class.getClassLoader());
            return new IkadRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final IkadRecognizer[] newArray(int size) {
            return new IkadRecognizer[size];
        }
    }
}
