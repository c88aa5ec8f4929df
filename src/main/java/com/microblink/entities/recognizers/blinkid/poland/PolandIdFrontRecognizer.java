package com.microblink.entities.recognizers.blinkid.poland;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.poland.front.PolishIDFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.poland.front.PolishIDFrontSideRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer for Polish front side of identity cards. It enables reading the
 * personal information on the front side of Polish identity cards
 *
 * It enables acquisition of the following data:
 * <ul>
 * <li>Given names</li>
 * <li>Surname</li>
 * <li>Family name</li>
 * <li>Parents' given names</li>
 * <li>Date of birth</li>
 * <li>Sex</li>
 * <li>Face image</li>
 * <li>Full document image</li>
 * </ul>
 *
 * To enable reading of back side information, see {@link PolandIdBackRecognizer}.
 */
public class PolandIdFrontRecognizer extends BaseLegacyRecognizerWrapper<PolishIDFrontSideRecognizerSettings, PolandIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    static {
        // The native library has to be loaded before any native method of this class runs, which
        // is why the static block comes before construction.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Result of {@link PolandIdFrontRecognizer}. Result is
     * aggregate class that accumulates results of all internal recognition steps that
     * were performed on the input image.
     */
    public static final class Result extends
            BaseLegacyRecognizerWrapper.Result<PolishIDFrontSideRecognitionResult> implements FaceImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        private Result(Parcel src) {
            // -1 marks a Result with no native object yet; readFromParcel then fills in the state
            // that was carried in the parcel.
            super(-1);
            readFromParcel(src);
        }

        /**
         * Creates new instance of Result class. Applications should not use this
         * constructor.
         *
         * @param nativeContext pointer to native result object
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Creates a clone of this result.
         *
         * @return a clone of this result.
         */
        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The clone is built over a native copy of the result, so it stays valid and
            // independent of later changes to the original result.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * Returns the holder's given names (if successful), otherwise null.
         *
         * @return the holder's given names (if successful), otherwise null.
         */
        @Nullable
        public final String getGivenNames() {
            // Each getter returns null when no legacy result exists, which matches the "otherwise
            // null" described in its comment.
            if (getLegacyResult() != null) {
                return getLegacyResult().getGivenNames();
            } else {
                return null;
            }
        }

        /**
         * Returns the holder's surname (if successful), otherwise null.
         *
         * @return the holder's surname (if successful), otherwise null.
         */
        @Nullable
        public final String getSurname() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSurname();
            } else {
                return null;
            }
        }

        /**
         * Returns the holder's family name (if successful), otherwise null.
         *
         * @return the holder's family name (if successful), otherwise null.
         */
        @Nullable
        public final String getFamilyName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFamilyName();
            } else {
                return null;
            }
        }

        /**
         * Returns the holder's parent's given names (if successful), otherwise null.
         *
         * @return the holder's parent's given names (if successful), otherwise null.
         */
        @Nullable
        public final String getParentsGivenNames() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getParentsGivenNames();
            } else {
                return null;
            }
        }

        /**
         * Returns the holder's date of birth (if successful), otherwise null.
         *
         * @return the holder's date of birth (if successful), otherwise null.
         */
        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            } else {
                return null;
            }
        }

        /**
         * Returns the holder's sex (if successful), otherwise null.
         *
         * @return the holder's sex (if successful), otherwise null.
         */
        @Nullable
        public final String getSex() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSex();
            } else {
                return null;
            }
        }

        /**
         * Returns the document title.
         *
         * @return the document title.
         */
        public final String getTitle() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            } else {
                return null;
            }
        }

        /**
         * Returns the face image from identity document (if available and recognizer was configured
         * to return it), otherwise null.
         *
         * @return the face image from identity document (if available and recognizer was configured
         * to return it), otherwise null.
         */
        @Override
        public final Image getFaceImage() {
            // The face image is null unless a legacy result exists and the recognizer was set to
            // return it through setReturnFaceImage.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            } else {
                return null;
            }
        }

        /**
         * Returns the full document image from identity document (if available and recognizer was configured
         * to return it), otherwise null.
         *
         * @return the full image from identity document (if available and recognizer was configured
         * to return it), otherwise null.
         */
        @Override
        public final Image getFullDocumentImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            } else {
                return null;
            }
        }
    }

    /**
     * This creator enables {@link Result} objects to be unparcelled.
     */
    private static final class ResultCreator implements Parcelable.Creator<Result> {
        @Override
        public final Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    /**
     * This creator enables {@link PolandIdFrontRecognizer} to be unparceled.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<PolandIdFrontRecognizer> {
        @Override
        public final PolandIdFrontRecognizer createFromParcel(Parcel source) {
            // The settings must be read before the base-class state because that is the order in
            // which they sit in the parcel.
            PolishIDFrontSideRecognizerSettings settings = source.readParcelable(PolishIDFrontSideRecognizerSettings.class.getClassLoader());
            // A new native recognizer is built from the restored settings before the rest of the
            // parcel is applied to it.
            return new PolandIdFrontRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final PolandIdFrontRecognizer[] newArray(int size) {
            return new PolandIdFrontRecognizer[size];
        }
    }

    public static final Parcelable.Creator<PolandIdFrontRecognizer> CREATOR = new RecognizerCreator();

    public PolandIdFrontRecognizer() {
        this(new PolishIDFrontSideRecognizerSettings());
    }

    private PolandIdFrontRecognizer(PolishIDFrontSideRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, which ties this
        // instance to the settings it was given.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private PolandIdFrontRecognizer(PolishIDFrontSideRecognizerSettings settings, long nativeContext) {
        // The Result is bound to the native result of this recognizer's context, so the result
        // fields fill in as this recognizer runs.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private PolandIdFrontRecognizer(Parcel source, PolishIDFrontSideRecognizerSettings settings, long nativeContext) {
        // The parcel goes to the base constructor so that it can restore its remaining state once
        // the native recognizer exists.
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }

    @Override
    public PolandIdFrontRecognizer clone() {
        // Cloning the settings first keeps the clone's extraction flags separate from this
        // instance's, and each instance gets its own native recognizer.
        PolishIDFrontSideRecognizerSettings clonedSettings = settings.clone();
        return new PolandIdFrontRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * Sets whether surname will be extracted.
     *
     * @param extractSurname set to false if you don't want to extract surname
     */
    public void setExtractSurname(boolean extractSurname) {
        // Like the other setters here, this only changes the settings, and the native recognizer
        // reads its options from those settings.
        settings.setExtractSurname(extractSurname);
    }

    /**
     * Returns if surname will be extracted.
     *
     * @return true if surname will be extracted, false otherwise
     */
    public boolean shouldExtractSurname() {
        return settings.shouldExtractSurname();
    }

    /**
     * Sets whether given names will be extracted.
     *
     * @param extractGivenNames set to false if you don't want to extract the given names
     */
    public void setExtractGivenNames(boolean extractGivenNames) {
        settings.setExtractGivenNames(extractGivenNames);
    }

    /**
     * Returns if the given names will be extracted.
     *
     * @return true if the given names will be extracted, false otherwise
     */
    public boolean shouldExtractGivenNames() {
        return settings.shouldExtractGivenNames();
    }

    /**
     * Sets whether family name will be extracted.
     *
     * @param extractFamilyName set to false if you don't want to extract family name
     */
    public void setExtractFamilyName(boolean extractFamilyName) {
        settings.setExtractFamilyName(extractFamilyName);
    }

    /**
     * Returns if the family name will be extracted.
     *
     * @return true if family name will be extracted, false otherwise
     */
    public boolean shouldExtractFamilyName() {
        return settings.shouldExtractFamilyName();
    }

    /**
     * Sets whether parent's names will be extracted.
     *
     * @param extractParentsGivenNames set to false if you don't want to extract parent's names
     */
    public void setExtractParentsGivenNames(boolean extractParentsGivenNames) {
        settings.setExtractParentsGivenNames(extractParentsGivenNames);
    }

    /**
     * Returns if parent's names will be extracted.
     *
     * @return true if parent's names will be extracted, false otherwise
     */
    public boolean shouldExtractParentsGivenNames() {
        return settings.shouldExtractParentsGivenNames();
    }

    /**
     * Sets whether date of birth will be extracted.
     *
     * @param extractDateOfBirth set to false if you don't want to extract date of birth
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        settings.setExtractDateOfBirth(extractDateOfBirth);
    }

    /**
     * Returns if date of birth will be extracted.
     *
     * @return true if date of birth will be extracted, false otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return settings.shouldExtractDateOfBirth();
    }

    /**
     * Sets whether sex will be extracted.
     *
     * @param extractSex set to false if you don't want to extract sex
     */
    public void setExtractSex(boolean extractSex) {
        settings.setExtractSex(extractSex);
    }

    /**
     * Returns if sex will be extracted.
     *
     * @return true if sex will be extracted, false otherwise
     */
    public boolean shouldExtractSex() {
        return settings.shouldExtractSex();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // When this is false, getFaceImage on the result returns null even after a successful
        // scan.
        settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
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
}
