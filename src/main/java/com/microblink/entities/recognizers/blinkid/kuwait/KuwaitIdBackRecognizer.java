package com.microblink.entities.recognizers.blinkid.kuwait;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLoader;

/**
 * BlinkID recognizer capable of scanning the back side of Kuwaiti ID card.
 */
public final class KuwaitIdBackRecognizer extends Recognizer<KuwaitIdBackRecognizer, KuwaitIdBackRecognizer.Result> implements EncodeFullDocumentImagesOptions, FullDocumentImageOptions, GlareDetectorOptions {

    static {
        // Loads the native library when the class is first used, before CREATOR or a constructor
        // calls native code.
        NativeLoader.loadNativeLibrary();
    }

    public static final Parcelable.Creator<KuwaitIdBackRecognizer> CREATOR = new Parcelable.Creator<KuwaitIdBackRecognizer>() {
        @Override
        public KuwaitIdBackRecognizer createFromParcel(Parcel parcel) {
            // Builds a new native recognizer first; the constructor then restores the serialized
            // settings from the parcel into it.
            return new KuwaitIdBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public KuwaitIdBackRecognizer[] newArray(int i) {
            return new KuwaitIdBackRecognizer[i];
        }
    };

    /**
     * True if should extract serial number
     *
     * @param extractSerialNo should extract serial number
     */
    public final void setExtractSerialNo(boolean extractSerialNo) {
        // Settings live only in the native object, so each setter and getter goes straight to
        // native code and keeps no Java copy.
        extractSerialNoNativeSet(getNativeContext(), extractSerialNo);
    }

    /**
     * True if serial number will be extracted
     *
     * @return true if extracting serial number
     */
    public final boolean shouldExtractSerialNo() {
        return extractSerialNoNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    public final void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int value) {
        // Checks the value before it reaches native code; the annotation gives the allowed range
        // as 100 to 400 inclusive.
        DpiOptionsUtils.checkDpiRange(value);
        fullDocumentImageDpiNativeSet(getNativeContext(), value);
    }

    /**
     * Creates KuwaitIdBackRecognizer object.
     */
    public KuwaitIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Result of {@link KuwaitIdBackRecognizer}
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native result must exist before readFromParcel, since the serialized state
                // is written into it.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        /**
         * @return full document image, or null if it is not available
         */
        @Override
        @Nullable
        public final Image getFullDocumentImage() {
            long nativeFullDocumentImage = fullDocumentImageNativeGet(getNativeContext());
            // 0 means the native side holds no image, for example when full document image return
            // is off or nothing was scanned.
            if (nativeFullDocumentImage != 0) {
                // Passes this result as owner so the image stays tied to the native memory it
                // points into.
                return ImageBuilder.buildImageFromNativeContext(nativeFullDocumentImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * @return MRZ result of the scanning
         */
        @Nullable
        public final MrzResult getMrzResult() {
            long nativeMrzResult = mrzResultNativeGet(getNativeContext());
            // 0 means there is no MRZ result; null is returned then, as the Nullable mark allows.
            if (nativeMrzResult != 0) {
                return new MrzResult(nativeMrzResult, this);
            } else {
                return null;
            }
        }

        /**
         * @return encoded full document image as byte array
         */
        @Override
        @NonNull
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * @return the serial number of the card
         */
        @NonNull
        public final String getSerialNo() {
            return serialNoNativeGet(getNativeContext());
        }

        /**
         * Protected Result constructor
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        protected final byte[] serialize() {
            // Serialization and cloning work on the native object only, because the Java side
            // holds no fields of its own.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final Result clone() {
            // Makes an independent native copy, so the clone and the original are destroyed
            // separately.
            long nativeCopy = nativeCopy(getNativeContext());
            return new Result(nativeCopy);
        }

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final String toString() {
            return "Kuwait Id Back Recognizer";
        }

        /**
         * Get Encoded full document image
         *
         * @param nativeContext pointer to the native object
         * @return the encoded full document image
         */
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Get the serial number
         *
         * @param nativeContext pointer to native object
         * @return the serial number of the card
         */
        private static native String serialNoNativeGet(long nativeContext);

        /**
         * Returns the full document image
         *
         * @param nativeContext pointer to native object
         * @return pointer to the native full document image, or 0 if there is none
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns the MRZ result
         *
         * @param nativeContext pointer to native object
         * @return pointer to the native MRZ result, or 0 if there is none
         */
        private static native long mrzResultNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);
    }

    /**
     * Creates KuwaitIdBackRecognizer object from native context
     *
     * @param nativeContext native context.
     */
    private KuwaitIdBackRecognizer(long nativeContext) {
        // The result wraps the result context held inside the new native recognizer, not a
        // separate native object.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final KuwaitIdBackRecognizer clone() {
        long nativeCopy = nativeCopy(getNativeContext());
        // A native copy carries every setting, so the clone keeps the same options as the
        // original.
        return new KuwaitIdBackRecognizer(nativeCopy);
    }

    @Override
    public final void consumeResultFrom(@NonNull KuwaitIdBackRecognizer kuwaitIdBackRecognizer) {
        // Consuming from itself is skipped, as source and target would be the same native result.
        if (this == kuwaitIdBackRecognizer) {
            return;
        }
        // Only the other recognizer's result is passed in, so its settings are left unchanged.
        nativeConsumeResult(getNativeContext(), kuwaitIdBackRecognizer.getResult().getNativeContext());
    }

    /**
     * Creates KuwaitIdBackRecognizer object from {@link Parcel} and native context
     */
    private KuwaitIdBackRecognizer(Parcel parcel, long nativeContext) {
        // The parent constructor reads this recognizer's serialized settings from the parcel into
        // the native object.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Check is serial number extraction is enabled
     *
     * @param nativeContext pointer to native object
     * @return true if serial number extraction is enabled
     */
    private static native boolean extractSerialNoNativeGet(long nativeContext);

    /**
     * Set will serial number extraction be enabled
     *
     * @param nativeContext pointer to the native object
     * @param extractSerial if serial number extraction should be enabled
     */
    private static native void extractSerialNoNativeSet(long nativeContext, boolean extractSerial);

    /**
     * Check if should detect glare
     *
     * @param nativeContext pointer to native object
     * @return true if glare detection is enabled
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Set if glare should be detected
     *
     * @param nativeContext pointer to native object
     * @param detectGlare   if glare should be detected
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Should full document image be returned
     *
     * @param nativeContext pointer to native object
     * @return true if full document image should be returned
     */
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Set if full document image should be returned
     *
     * @param nativeContext          pointer to native object
     * @param returnFullDocumentImage if full document image should be returned
     */
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /**
     * Check should full document image be encoded
     *
     * @param nativeContext pointer to native object
     * @return if full document image should be encoded
     */
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Set that full document image should be encoded
     *
     * @param nativeContext            pointer to native object
     * @param encodeFullDocumentImage if full document image should be encoded
     */
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    /**
     * Get full document image DPI
     *
     * @param nativeContext pointer to native object
     * @return full document image DPI
     */
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Set full document image DPI
     *
     * @param nativeContext             pointer to native object
     * @param fullDocumentImageDpi full document image DPI
     */
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * Creates native object of KuwaitIdBackRecognizer and returns pointer to it.
     *
     * @return Pointer to newly created native object.
     */
    private static native long nativeConstruct();

    /**
     * Deletes native object of KuwaitIdBackRecognizer
     *
     * @param nativeContext pointer to native object.
     */
    private static native void nativeDestruct(long nativeContext);

    /**
     * Serializes the object
     *
     * @param nativeContext pointer to native object.
     * @return byte array with serialized object data
     */
    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Deserializes the object
     *
     * @param nativeContext pointer to native object.
     * @param data          byte array with serialized object data
     */
    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Clones the object
     *
     * @param nativeContext pointer to native object.
     * @return pointer to the native object of newly create instance
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Consume state from other result.
     *
     * @param nativeContext           pointer to native object.
     * @param otherRecognizerCtx pointer to other RecognizerResult's native object.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherRecognizerCtx);
}
