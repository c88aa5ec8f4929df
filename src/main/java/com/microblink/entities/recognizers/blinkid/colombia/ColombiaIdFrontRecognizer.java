package com.microblink.entities.recognizers.blinkid.colombia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLoader;

/**
 * Class that enables user to perform scanning of the front side of
 * ColombiaId.
 */
public final class ColombiaIdFrontRecognizer extends Recognizer<ColombiaIdFrontRecognizer, ColombiaIdFrontRecognizer.Result> implements EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    /**
     * Class representing the result of {@link ColombiaIdFrontRecognizer}. Result contains many information fields describing the document that was scanned.
     */
    public static final class Result extends Recognizer.Result<Result> implements SignatureImageResult, FullDocumentImageResult, FaceImageResult, EncodedFaceImageResult, EncodedSignatureImageResult, EncodedFullDocumentImageResult {

        /**
         * Wraps an existing native result context; it is owned by the recognizer or comes from
         * nativeConstruct or nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns ColombiaId first name
         *
         * @return ColombiaId first name
         */
        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Returns ColombiaId last name
         *
         * @return ColombiaId last name
         */
        @NonNull
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Returns ColombiaId document number
         *
         * @return ColombiaId document number
         */
        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Returns {@link Image} that represents the signature image of the document.
         * Signature image must be enabled in {@link ColombiaIdFrontRecognizer} to be present in the result. If not, this method will return null.
         *
         * @return {@link Image} representing document signature image.
         */
        @Override
        @Nullable
        public Image getSignatureImage() {
            // A context of 0 means there is no signature image, so null is returned; the image
            // must be enabled before scanning to be present.
            long nativeImageContext = signatureImageNativeGet(getNativeContext());
            if (nativeImageContext != 0) {
                // Passing this ties the image to this result's native memory.
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns encoded {@link Result#getSignatureImage()} result.
         *
         * @return encoded {@link Result#getSignatureImage()} bytes.
         */
        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Returns {@link Image} that represents the face image of the document.
         * Face image must be enabled in {@link ColombiaIdFrontRecognizer} to be present in the result. If not, this method will return null.
         *
         * @return {@link Image} representing document face image.
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            // Returns null whenever face image extraction was not enabled, or when no face image
            // was produced.
            long nativeImageContext = faceImageNativeGet(getNativeContext());
            if (nativeImageContext != 0) {
                // The face image is bound to this result, like the other image getters.
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns encoded {@link Result#getFaceImage()} result.
         *
         * @return encoded {@link Result#getFaceImage()} bytes.
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Returns {@link Image} that represents the full document image if the
         * {@link ColombiaIdFrontRecognizer} was set to return it, otherwise returns null.
         *
         * @return {@link Image} representing the full document image.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A context of 0 means there is no full document image, so null is returned instead of
            // an Image.
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns encoded {@link Result#getFullDocumentImage()} result.
         *
         * @return encoded {@link Result#getFullDocumentImage()} bytes.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * Returns a separate native result, so the clone and this result each destroy their own
         * context.
         */
        private static native long nativeCopy(long thisNativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] array);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @NonNull
        @Override
        public String toString() {
            // Must stay identical to the string in ColombiaIdFrontRecognizerTemplate.Result.
            return "Colombian ID front side";
        }

        @NonNull
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] array) {
            nativeDeserialize(getNativeContext(), array);
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native result is constructed before the parcel is read, because
                // readFromParcel deserializes into the existing context.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }


    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long thisNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] array);

    private static native void nativeConsumeResult(long thisNativeContext, long otherNativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    /**
     * Creates a new instance of the ColombiaIdFrontRecognizer.
     */
    public ColombiaIdFrontRecognizer() {
        // Creates the native recognizer first so its result context can be wrapped by the Result.
        this(nativeConstruct());
    }

    private ColombiaIdFrontRecognizer(long nativeContext) {
        // The Result shares the native recognizer's result context instead of owning a separate
        // one.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private ColombiaIdFrontRecognizer(Parcel parcel, long nativeConstruct) {
        // The constructor used when unparcelling; the parcel restores state into the newly
        // constructed native recognizer.
        super(nativeConstruct, new Result(nativeGetNativeResultContext(nativeConstruct)), parcel);
    }

    /**
     * Enable or disable returning the signature image of the document.
     *
     * @param returnSignatureImage true if signature image should be returned, false otherwise
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Returns whether the recognizer will try to extract signature image of the document.
     *
     * @return true if signature image should be extracted, false otherwise
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Enable or disable encoding the signature image of the document.
     *
     * @param encodeSignatureImage true if signature image should be encoded, false otherwise
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Returns whether the recognizer will try to encode signature image of the document.
     *
     * @return true if signature image should be encoded, false otherwise
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Enable or disable returning the image of the document face.
     *
     * @param returnFaceImage true if face image should be returned, false otherwise
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Returns whether the recognizer will try to extract the image of the document face.
     *
     * @return true if face image should be returned, false otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Enable or disable encoding the image of document face.
     *
     * @param encodeFaceImage true if face image should be encoded, false otherwise
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Returns whether the recognizer will try to encode face image of the document.
     *
     * @return true if face image should be encoded, false otherwise
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Enable or disable returning the image of a full document.
     *
     * @param returnFullDocumentImage true if full document image should be returned, false otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Returns whether the recognizer will try to extract the image of a full document.
     *
     * @return true if full document image should be returned, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Enable or disable encoding the image of a full document.
     *
     * @param encodeFullDocumentImage true if full document image should be encoded, false otherwise
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Returns whether the recognizer will try to encode the full document image.
     *
     * @return true if full document image should be encoded, false otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Enable or disable glare detection, in case image was captured in conditions that glare is present
     * on the document image.
     *
     * @param detectGlare true if glare should be detected, false otherwise
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns whether glare will be detected.
     *
     * @return true if glare will be detected, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extracting of the first name from document.
     *
     * @param extractFirstName true if first name should be extracted from document, false otherwise
     */
    public void setExtractFirstName(boolean extractFirstName) {
        // Disabling first name extraction affects what getFirstName returns after scanning.
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    /**
     * Returns whether the first name should be extracted from document.
     *
     * @return true if first name should be extracted from document
     */
    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extracting of the last name from document.
     *
     * @param extractLastName true if last name should be extracted from document, false otherwise
     */
    public void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    /**
     * Returns whether the last name should be extracted from document.
     *
     * @return true if last name should be extracted from document
     */
    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    /**
     * Gets the DPI of the returned full document image.
     *
     * @return the {@link FullDocumentImageResult} image DPI
     */
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the image extraction DPI for the full document image.
     *
     * @param fullDocumentDpi The DPI for the full document image.
     */
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentDpi) {
        // The range is checked before the native setter, so an invalid DPI is never stored; 100 to
        // 400 is the annotated range.
        DpiOptionsUtils.checkDpiRange(fullDocumentDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentDpi);
    }

    /**
     * Gets the DPI of the returned face image.
     *
     * @return the {@link FaceImageResult} image DPI
     */
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the image extraction DPI for face image.
     *
     * @param faceImageDpi The DPI for the face image.
     */
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // The face image DPI uses the same 100 to 400 range check as the full document image.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * Gets the DPI of the returned signature image.
     *
     * @return the {@link SignatureImageResult} image DPI
     */
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the image extraction DPI for signature image.
     *
     * @param signatureImageDpi The DPI for the signature image.
     */
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int signatureImageDpi) {
        // The signature image DPI is checked the same way before being stored natively.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the recognizer's native context when the base class decides to.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] array) {
        nativeDeserialize(getNativeContext(), array);
    }

    @Override
    @NonNull
    public ColombiaIdFrontRecognizer clone() {
        // Creates an independent native recognizer together with its own Result.
        return new ColombiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull ColombiaIdFrontRecognizer other) {
        // Consuming from the same instance is skipped to avoid the native result copying into
        // itself.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    public static final Parcelable.Creator<ColombiaIdFrontRecognizer> CREATOR;

    static {
        // The native library must be loaded before any native method, including the
        // nativeConstruct call made by CREATOR.
        NativeLoader.loadNativeLibrary();
        CREATOR = new Parcelable.Creator<ColombiaIdFrontRecognizer>() {
            @Override
            public ColombiaIdFrontRecognizer createFromParcel(Parcel parcel) {
                return new ColombiaIdFrontRecognizer(parcel, nativeConstruct());
            }

            @Override
            public ColombiaIdFrontRecognizer[] newArray(int size) {
                return new ColombiaIdFrontRecognizer[size];
            }
        };
    }
}
