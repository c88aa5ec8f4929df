package com.microblink.entities.recognizers.blinkid.serbia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.serbia.combined.SerbianIDCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.serbia.combined.SerbianIDCombinedRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer for Serbian ID that combines the data from the front and the back side of the document.
 */
public class SerbiaCombinedRecognizer extends BaseLegacyRecognizerWrapper<SerbianIDCombinedRecognizerSettings,
        SerbiaCombinedRecognizer.Result> implements CombinedRecognizer,
        DigitalSignatureOptions,
        EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        EncodeSignatureImageOptions,
        FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        GlareDetectorOptions {

    static {
        // The static block loads the native library before any native method of this class can be
        // called, including the nativeConstruct calls made by the constructors and the parcel
        // creator.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Result of SerbiaCombinedRecognizer
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SerbianIDCombinedRecognitionResult>
            implements Parcelable, CombinedResult, DigitalSignatureResult,
                    CombinedFullDocumentImageResult,
                    EncodedCombinedFullDocumentImageResult,
                    EncodedFaceImageResult,
                    EncodedSignatureImageResult,
                    FaceImageResult,
                    SignatureImageResult {

        public static final Parcelable.Creator<SerbiaCombinedRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * Wraps a native result handle owned by the recognizer; the getters below read through it
         * rather than holding copies of the fields.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel parcel) {
            // A value of -1 stands for "no native handle yet"; readFromParcel then fills the state
            // from the parcel instead.
            super(-1);
            readFromParcel(parcel);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Cloning asks the native side for a copy of the result, so the clone has its own
            // handle and does not share state with this result.
            return withLegacyResult(new SerbiaCombinedRecognizer.Result(copyNativeContext()));
        }

        /**
         * Get the identity card number
         * @return
         *          Identity card number
         */
        @Nullable
        public final String getIdentityCardNumber() {
            // Every getter guards against a missing legacy result and then returns null, false or
            // 0, so callers must handle those defaults before any scan has produced data.
            return (getLegacyResult() != null) ? getLegacyResult().getIdentityCardNumber() : null;
        }

        /**
         * Returns date of expiry
         *
         * @return
         *          date of expiry, unless scanned data includes invalid date
         */
        @Nullable
        public final Date getDateOfExpiry() {
            return (getLegacyResult() != null) ? getLegacyResult().getDateOfExpiry() : null;
        }

        /**
         * Returns date of issue
         *
         * @return
         *          date of issue, unless scanned data includes invalid date
         */
        @Nullable
        public final Date getDateOfIssue() {
            return (getLegacyResult() != null) ? getLegacyResult().getDateOfIssue() : null;
        }

        /**
         * Returns date of birth
         *
         * @return
         *          date of birth, unless scanned data includes invalid date
         */
        @Nullable
        public final Date getDateOfBirth() {
            return (getLegacyResult() != null) ? getLegacyResult().getDateOfBirth() : null;
        }

        /**
         * Get the JMBG number
         * @return
         *          JMBG number
         */
        @Nullable
        public final String getJmbg() {
            return (getLegacyResult() != null) ? getLegacyResult().getJmbg() : null;
        }

        /**
         * Get the first name of the holder of the ID
         * @return
         *          first name
         */
        @Nullable
        public final String getFirstName() {
            return (getLegacyResult() != null) ? getLegacyResult().getFirstName() : null;
        }

        /**
         * Get the last name of the holder of the ID
         * @return
         *          last name
         */
        @Nullable
        public final String getLastName() {
            return (getLegacyResult() != null) ? getLegacyResult().getLastName() : null;
        }

        /**
         * Get the nationality of the holder of the ID
         * @return
         *          nationality
         */
        @Nullable
        public final String getNationality() {
            return (getLegacyResult() != null) ? getLegacyResult().getNationality() : null;
        }

        /**
         * Get the issuer of the ID card
         * @return
         *          issuer
         */
        @Nullable
        public final String getIssuer() {
            return (getLegacyResult() != null) ? getLegacyResult().getIssuer() : null;
        }

        /**
         * Get the sex of the holder of the ID
         * @return
         *          sex of the holder of the ID
         */
        @Nullable
        public final String getSex() {
            return (getLegacyResult() != null) ? getLegacyResult().getSex() : null;
        }

        /**
         * Get if the MRZ is verified
         * @return
         *          true if MRZ is verified, else false
         */
        public final boolean isMrzVerified() {
            // With no legacy result this reports false, which cannot be told apart from a scanned
            // MRZ that failed verification.
            return (getLegacyResult() != null) ? getLegacyResult().isMrzVerified() : false;
        }

        /**
         * @return
         *          encoded face image or null if no face image is present on the document
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return (getLegacyResult() != null) ? getLegacyResult().getEncodedFaceImage() : null;
        }

        /**
         * @return
         *          encoded signature image or null, if no signature image is present on the document
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return (getLegacyResult() != null) ? getLegacyResult().getEncodedSignatureImage() : null;
        }

        /**
         * Returns encoded image of the front side of the document.
         *
         * @return
         *          encoded image of the front side of the document
         */
        @Override
        public final byte[] getEncodedFrontFullDocumentImage() {
            return (getLegacyResult() != null) ? getLegacyResult().getEncodedFrontFullDocumentImage() : null;
        }

        /**
         * Returns encoded image of the back side of the document.
         *
         * @return
         *          encoded image of the back side of the document
         */
        @Override
        public final byte[] getEncodedBackFullDocumentImage() {
            return (getLegacyResult() != null) ? getLegacyResult().getEncodedBackFullDocumentImage() : null;
        }

        @Override
        public final boolean isDocumentDataMatch() {
            // False is returned when there is no legacy result, as well as when the data from the
            // two sides does not match.
            return (getLegacyResult() != null) ? getLegacyResult().isDocumentDataMatch() : false;
        }

        /**
         * Returns <code>true</code> if scanning of the first side has finished successfully.
         *
         * @return <code>true</code> if the first side has been scanned, <code>false</code> otherwise.
         */
        @Override
        public final boolean isScanningFirstSideDone() {
            // Callers can poll this to know when to prompt for the second side; it stays false
            // until the legacy result exists.
            return (getLegacyResult() != null) ? getLegacyResult().isScanningFirstSideDone() : false;
        }


        /**
         * Get translated version of document type i.e. title that can be used for displaying in UI.
         *
         * @return Title based on document code.
         */
        public final String getTitle() {
            return (getLegacyResult() != null) ? getLegacyResult().getTitle() : null;
        }

        /**
         * @return face image if present on the document or null, if no face image is present on the document
         */
        @Override
        public final Image getFaceImage() {
            return (getLegacyResult() != null) ? getLegacyResult().getFaceImage() : null;
        }

        /**
         * @return signature image if present on the document or null, if no signature image is present on the document
         */
        @Override
        public final Image getSignatureImage() {
            return (getLegacyResult() != null) ? getLegacyResult().getSignatureImage() : null;
        }


        /**
         * @return given data image of the front side of the scanned document.
         */
        @Override
        public final Image getFullDocumentFrontImage() {
            return (getLegacyResult() != null) ? getLegacyResult().getFullDocumentFrontImage() : null;
        }

        /**
         * @return given data image of the back side of the scanned document.
         */
        @Override
        public final Image getFullDocumentBackImage() {
            return (getLegacyResult() != null) ? getLegacyResult().getFullDocumentBackImage() : null;
        }

        /**
         * @return digital signature of the result, or null if there is none.
         */
        @Override
        @Nullable
        public final byte[] getDigitalSignature() {
            return (getLegacyResult() != null) ? getLegacyResult().getDigitalSignature() : null;
        }

        @Override
        @Nullable
        public final int getDigitalSignatureVersion() {
            // Zero is returned when there is no legacy result, so zero does not name a real
            // signature version here.
            return (getLegacyResult() != null) ? getLegacyResult().getDigitalSignatureVersion() : 0;
        }
    }

    private static final class ResultCreator implements Parcelable.Creator<SerbiaCombinedRecognizer.Result> {

        @Override
        public final SerbiaCombinedRecognizer.Result createFromParcel(Parcel source) {
            return new SerbiaCombinedRecognizer.Result(source);
        }

        @Override
        public final SerbiaCombinedRecognizer.Result[] newArray(int size) {
            return new SerbiaCombinedRecognizer.Result[size];
        }
    }

    /**
     * Recreates the recognizer on the receiving side of a parcel; the settings are read first
     * because the native recognizer is built from them.
     */
    public static final Parcelable.Creator<SerbiaCombinedRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<SerbiaCombinedRecognizer> {

        @Override
        public final SerbiaCombinedRecognizer createFromParcel(Parcel source) {
            // The settings must come first in the parcel, because the base class reads its own
            // state from the rest of the same parcel afterwards.
            SerbianIDCombinedRecognizerSettings settings = source.readParcelable(SerbianIDCombinedRecognizerSettings.class.getClassLoader());
            // A fresh native recognizer is built from the unparcelled settings rather than being
            // restored from a handle.
            long nativeContext = nativeConstruct(settings.getNativeContext());
            return new SerbiaCombinedRecognizer(source, settings, nativeContext);
        }

        @Override
        public final SerbiaCombinedRecognizer[] newArray(int size) {
            return new SerbiaCombinedRecognizer[size];
        }
    }


    public SerbiaCombinedRecognizer() {
        this(new SerbianIDCombinedRecognizerSettings());
    }

    /**
     * Builds the native recognizer from the settings' own native context, so those settings stay
     * tied to this recognizer.
     */
    private SerbiaCombinedRecognizer(SerbianIDCombinedRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SerbiaCombinedRecognizer(SerbianIDCombinedRecognizerSettings settings, long nativeContext) {
        // The result wraps the native result context of this recognizer, so it reflects whatever
        // the recognizer last produced.
        super(settings, new SerbiaCombinedRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private SerbiaCombinedRecognizer(Parcel parcel,
                                              SerbianIDCombinedRecognizerSettings settings,
                                              long nativeContext) {
        // Unlike the public path, this constructor passes the parcel so the base class can restore
        // the state that was parcelled.
        super(nativeContext, settings, new SerbiaCombinedRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public SerbiaCombinedRecognizer clone() {
        // The settings are cloned first so the new native recognizer does not share a settings
        // context with this one; the scan result is not carried over.
        SerbianIDCombinedRecognizerSettings clonedSettings = settings.clone();
        return new SerbiaCombinedRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * Returns the result contained within this recognizer.
     */
    @Override
    public CombinedResult getCombinedResult() {
        // Returns the same Result object as getResult, typed for the CombinedRecognizer interface.
        return getResult();
    }

    /**
     * Sets whether to return face image in recognition result.
     *
     * @param returnFaceImage
     *          If set to true, face image will be returned
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // All option setters write straight into the settings object, so they affect a native
        // recognizer built from those settings.
        settings.setReturnFaceImage(returnFaceImage);
    }

    /**
     * Returns whether face image should be returned in recognition result.
     *
     * @return
     *          true if face image should be returned, else false.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    /**
     * Set to true if the face image should be encoded to the result.
     *
     * @param encodeFaceImage
     *          If set to true, face image will be encoded.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        settings.setEncodeFaceImage(encodeFaceImage);
    }

    /**
     * Returns whether face image should be encoded
     *
     * @return
     *          true if face image should be encoded, else false.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return settings.shouldEncodeFaceImage();
    }

    /**
     * Sets whether to return signature image in recognition result.
     *
     * @param returnSignatureImage
     *          If set to true, signature image will be returned
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        settings.setReturnSignatureImage(returnSignatureImage);
    }

    /**
     * Returns whether signature image should be returned in recognition result.
     *
     * @return
     *          true if signature image should be returned, else false.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return settings.shouldReturnSignatureImage();
    }

    /**
     * Set to true if the signature image should be encoded to the result.
     *
     * @param encodeSignatureImage
     *          If set to true, signature image will be encoded.
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        settings.setEncodeSignatureImage(encodeSignatureImage);
    }

    /**
     * Returns whether signature image should be encoded
     *
     * @return
     *          true if signature image should be encoded, else false.
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return settings.shouldEncodeSignatureImage();
    }

    /**
     * Sets whether to return the full document image in recognition result.
     *
     * @param returnFullDocumentImage
     *          If set to true, full document image will be returned in the result
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    /**
     * Returns whether the full document image should be returned in the result.
     *
     * @return
     *          true if full document image should be returned in the result, else false.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    /**
     * Set to true if the full document image should be encoded to the result.
     *
     * @param encodeFullDocumentImage
     *          If set to true, full document image will be encoded.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        settings.setEncodeFullDocumentImage(encodeFullDocumentImage);
    }

    /**
     * Returns whether full document image should be encoded
     *
     * @return
     *          true if full document image should be encoded, else false.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return settings.shouldEncodeFullDocumentImage();
    }

    /**
     * Sets if the recognizer should detect if there is a glare on the
     * document image.
     * @param detectGlare
     *          true if detection should be performed, else false
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    /**
     * @return
     *          true if glare detection should be performed
     */
    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /**
     * Sets if result should be signed or not.
     *
     * @param signResult
     *          true if result should be signed, else false
     */
    @Override
    public void setSignResult(boolean signResult) {
        settings.setSignResult(signResult);
    }

    /**
     * @return
     *          true if the result should be signed, else false
     */
    @Override
    public boolean shouldSignResult() {
        // Reads the flag from the settings, so it matches whatever setSignResult last stored.
        return settings.shouldSignResult();
    }
}
