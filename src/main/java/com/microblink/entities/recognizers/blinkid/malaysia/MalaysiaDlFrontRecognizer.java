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
import com.microblink.recognizers.blinkid.malaysia.dl.front.MalaysianDLFrontRecognitionResult;
import com.microblink.recognizers.blinkid.malaysia.dl.front.MalaysianDLFrontRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer for scanning front side of Malaysia Driving License.
 */
public class MalaysiaDlFrontRecognizer extends BaseLegacyRecognizerWrapper<MalaysianDLFrontRecognizerSettings, MalaysiaDlFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions, FullDocumentImageDpiOptions {


   /**
    * Builds the native recognizer from the settings' native context, so the settings must exist
    * before the native side is created.
    */
   private MalaysiaDlFrontRecognizer(MalaysianDLFrontRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Starts from a fresh settings object with its own defaults.
     */
    public MalaysiaDlFrontRecognizer() {
        this(new MalaysianDLFrontRecognizerSettings());
    }

    /**
     * The result is bound to the native result context of this same native recognizer.
     */
    private MalaysiaDlFrontRecognizer(MalaysianDLFrontRecognizerSettings settings, long nativeContext) {
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    @Override
    public MalaysiaDlFrontRecognizer clone() {
        // The settings are cloned first and a new native recognizer is built from the clone, so
        // the two recognizers never share options or native state.
        MalaysianDLFrontRecognizerSettings clonedSettings = settings.clone();
        return new MalaysiaDlFrontRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * Typed view of the legacy front side driving licence result. Every getter returns null while
     * no legacy result is present.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<MalaysianDLFrontRecognitionResult> implements FaceImageResult, FullDocumentImageResult{

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // -1L marks that no native result context is attached; the state comes entirely from
            // the parcel.
            super(-1L);
            readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the native result, so the clone stays usable independently of this result.
            return withLegacyResult(new Result(copyNativeContext()));
        }

        /**
         * Get's person's identity number
         *
         * @return person's identity number
         */
        public final String getIdentityNumber() {
            // This getter and several others below lack @Nullable, but all of them return null
            // when no legacy result is present.
            if (getLegacyResult() != null) {
                return getLegacyResult().getIdentityNumber();
            }
            return null;
        }

        /**
         * Get's person's name
         *
         * @return person's name
         */
        public final String getName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getName();
            }
            return null;
        }

        /**
         * Get's person's nationality
         *
         * @return person's nationality
         */
        public final String getNationality() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getNationality();
            }
            return null;
        }

        /**
         * Get's DL class
         *
         * @return DL class
         */
        public final String getDlClass() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDlClass();
            }
            return null;
        }

        /**
         * Get's the date from which the license is valid
         *
         * @return date from which the license is valid
         */
        @Nullable
        public final Date getValidFrom() {
            // Returns null both when no result exists and, as far as the legacy result allows,
            // when the field was not extracted.
            if (getLegacyResult() != null) {
                return getLegacyResult().getValidFrom();
            }
            return null;
        }

        /**
         * Get's the date until which the license is valid
         *
         * @return date until which the license is valid
         */
        @Nullable
        public final Date getValidUntil() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getValidUntil();
            }
            return null;
        }

        /**
         * Get's person's full address
         *
         * @return person's full address
         */
        @Nullable
        public final String getFullAddress() {
            // The zip code, street, city and state getters below are separate parts of the
            // address. They can only hold values when full address extraction is enabled.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullAddress();
            }
            return null;
        }

        /**
         * Get's person's full address zip code
         *
         * @return person's full address zip code
         */
        @Nullable
        public final String getZipCode() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getZipCode();
            }
            return null;
        }

        /**
         * Get's person's full address street
         *
         * @return person's full address street
         */
        @Nullable
        public final String getStreet() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getStreet();
            }
            return null;
        }

        /**
         * Get's person's full address city
         *
         * @return person's full address city
         */
        @Nullable
        public final String getCity() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getCity();
            }
            return null;
        }

        /**
         * Get's person's full address state
         *
         * @return person's full address state
         */
        @Nullable
        public final String getState() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getState();
            }
            return null;
        }

        /**
         * Get's person's title
         *
         * @return person's title
         */
        public final String getTitle() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            }
            return null;
        }

        @Override
        public final Image getFaceImage() {
            // Only present when face image return was enabled before scanning.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            }
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            // Only present when full document image return was enabled before scanning.
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            }
            return null;
        }
    }

    /**
     * Set if MALAYSIAN DL Face image should be returned from scan.
     * Enable this setting if card face image is needed.
     *
     * @param faceImage if face image should be returned
     */
    @Override
    public void setReturnFaceImage(final boolean faceImage){
        settings.setReturnFaceImage(faceImage);
    }

    /**
     * If MALAYSIAN DL Face image should be returned from scan.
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
     * If Name should be extracted
     *
     * @return if name info should be extracted
     */
    public boolean shouldExtractName(){
        return settings.shouldExtractName();
    }

    /**
     * Set if Name should be extracted
     *
     * @param extractName if name info should be extracted
     */
    public void setExtractName(final boolean extractName){
        // Like all the options here, this only affects scans started after it is set, because it
        // is written into the settings the native side reads.
        settings.setExtractName(extractName);
    }


    /**
     * If Full Address should be extracted
     *
     * @return if Full Address info should be extracted
     */
    public boolean shouldExtractFullAddress(){
        return settings.shouldExtractFullAddress();
    }

    /**
     * Set if Full Address should be extracted
     *
     * @param extractFullAddress if Full Address info should be extracted
     */
    public void setExtractFullAddress(final boolean extractFullAddress){
        settings.setExtractFullAddress(extractFullAddress);
    }

    /**
     * If nationality should be extracted
     *
     * @return if nationality info should be extracted
     */
    public boolean shouldExtractNationality(){
        return settings.shouldExtractNationality();
    }

    /**
     * Set if Nationality should be extracted
     *
     * @param extractNationality if nationality info should be extracted
     */
    public void setExtractNationality(final boolean extractNationality){
        settings.setExtractNationality(extractNationality);
    }

    /**
     * If DL Class should be extracted
     *
     * @return if DL Class info should be extracted
     */
    public boolean shouldExtractDlClass(){
        return settings.shouldExtractDlClass();
    }

    /**
     * Set if DL Class should be extracted
     *
     * @param extractDlClass if DL Class info should be extracted
     */
    public void setExtractDlClass(final boolean extractDlClass){
        settings.setExtractDlClass(extractDlClass);
    }

    /**
     * If Valid from should be extracted
     *
     * @return if Valid From info should be extracted
     */
    public boolean shouldExtractValidFrom(){
        return settings.shouldExtractValidFrom();
    }

    /**
     * Set if valid from should be extracted
     *
     * @param extractValidFrom if Valid From info should be extracted
     */
    public void setExtractValidFrom(final boolean extractValidFrom){
        settings.setExtractValidFrom(extractValidFrom);
    }


    /**
     * If Valid until should be extracted
     *
     * @return if Valid Until info should be extracted
     */
    public boolean shouldExtractValidUntil(){
        return settings.shouldExtractValidUntil();
    }

    /**
     * Set if valid until should be extracted
     *
     * @param extractValidUntil if Valid Until info should be extracted
     */
    public void setExtractValidUntil(final boolean extractValidUntil){
        settings.setExtractValidUntil(extractValidUntil);
    }


    /**
     * Set if glare detection should be performed on the Malaysian DL front image.
     *
     * @param detectGlare if glare detection should be performed
     */
    @Override
    public void setDetectGlare(final boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    /**
     * If glare detection should be performed on the Malaysian DL front image.
     *
     * @return if glare detection should be performed
     */
    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * Recreates the recognizer from a parcel through RecognizerCreator.
     */
    public static final Parcelable.Creator<MalaysiaDlFrontRecognizer> CREATOR = new RecognizerCreator();

    static {
        // Loads the native library when the class is initialised, so the native calls in the
        // constructors can be resolved.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Reserved for unparcelling. The settings have already been read from the parcel, and the base
     * class reads the rest in the order it was written.
     */
    private MalaysiaDlFrontRecognizer(Parcel parcel, MalaysianDLFrontRecognizerSettings settings, long nativeContext) {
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

    public static final class RecognizerCreator implements Parcelable.Creator<MalaysiaDlFrontRecognizer> {

        @Override
        public final MalaysiaDlFrontRecognizer createFromParcel(Parcel in) {
            // The settings must come off the parcel first, because the native recognizer is
            // created from their native context.
            MalaysianDLFrontRecognizerSettings settings = in.readParcelable(MalaysianDLFrontRecognizerSettings.class.getClassLoader());
            return new MalaysiaDlFrontRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final MalaysiaDlFrontRecognizer[] newArray(int size) {
            return new MalaysiaDlFrontRecognizer[size];
        }
    }
}
