package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLoader;

/**
 * Recognizer used to recognize front side of United Arab Emirates ID.
 */
public final class UnitedArabEmiratesIdFrontRecognizer extends Recognizer<UnitedArabEmiratesIdFrontRecognizer, UnitedArabEmiratesIdFrontRecognizer.Result> implements EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {
    /**
     * Result of {@link UnitedArabEmiratesIdFrontRecognizer}. Contains all the elements that
     * United Arab Emirates Front recognizer is able to recognize.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<UnitedArabEmiratesIdFrontRecognizer.Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {
        public static final Creator<UnitedArabEmiratesIdFrontRecognizer.Result> CREATOR = new Creator<UnitedArabEmiratesIdFrontRecognizer.Result>() {
            @Override
            public UnitedArabEmiratesIdFrontRecognizer.Result createFromParcel(Parcel source) {
                // The parcel holds only serialized data, so a fresh native result is constructed
                // first and then filled from the parcel by the inherited reader.
                UnitedArabEmiratesIdFrontRecognizer.Result result = new UnitedArabEmiratesIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public UnitedArabEmiratesIdFrontRecognizer.Result[] newArray(int size) {
                // Array factory required by the Parcelable contract; elements start as null.
                return new UnitedArabEmiratesIdFrontRecognizer.Result[size];
            }
        };

        /**
         * Returns the image of the full document.
         *
         * @return full document image, or null if there is none
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // The native getter returns a handle rather than an image; zero means no full document
            // image was produced, for example when returning it is turned off.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            // The image is built around the native handle and tied to this result, so it should
            // not be used after this result's native memory is released.
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /*
         * Returns the nationality from the United Arab Emirates ID.
         *
         * @return nationality from the United Arab Emirates ID.
         */
        @NonNull
        public String getNationality() {
            // Read straight from native memory on every call, so the value changes whenever the
            // recognizer writes a new result into this context.
            return nationalityNativeGet(getNativeContext());
        }

        /*
         * Returns the name of United Arab Emirates ID
         *
         * @return the name of United Arab Emirates ID
         */
        @NonNull
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * @return encoded image of full document image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // Returned in a single native call; whether it holds any bytes depends on the encode
            // full document image setting of the recognizer.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * @return encoded image of face image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /*
         * Returns the id code of UAE ID.
         *
         * @return the id code of UAE ID.
         */
        @NonNull
        public String getIdNumber() {
            return idNumberNativeGet(getNativeContext());
        }

        /**
         * Returns face image- the image of the holder's face.
         *
         * @return face image- the image of the holder's face.
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            // A zero handle means no face image was produced; the same ownership rule as for the
            // full document image applies.
            long nativeContext = faceImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * Wraps an existing native result context; the Java object takes over releasing it through
         * destruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(@NonNull final byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public UnitedArabEmiratesIdFrontRecognizer.Result clone() {
            // The copy gets its own native context, so the clone and the original can be released
            // independently.
            return new UnitedArabEmiratesIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Called by the base class with the context it holds; calling a getter afterwards
            // would read a destroyed context.
            nativeDestruct(nativeContext);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native String idNumberNativeGet(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            return "United Arab Emirates ID front side";
        }
    }

    static {
        // The static block loads the native library before any native method of this class or its
        // result can be called.
        NativeLoader.loadNativeLibrary();
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long sourceResultContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean show);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean enable);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean enable);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public void setReturnFaceImage(boolean shouldReturnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), shouldReturnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }


    /**
     * Set true if the nationality should be extracted
     *
     * @param enable true if the nationality should be extracted, false otherwise
     */
    public void setExtractNationality(boolean enable) {
        extractNationalityNativeSet(getNativeContext(), enable);
    }

    /**
     * Returns the boolean value of extraction of nationality
     *
     * @return true if the nationality is extracted
     */
    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    /**
     * Set true if the name should be extracted
     *
     * @param enable true if the name should be extracted, false otherwise
     */
    public void setExtractName(boolean enable) {
        extractNameNativeSet(getNativeContext(), enable);
    }

    /**
     * Returns the boolean value of extraction of name
     *
     * @return true if the name is extracted
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Returns the dpi value for full document image of recognizer.
     *
     * @return full document image dpi
     */
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the dpi value for full document image of recognizer - how big image is returned as Document image.
     * Higher value = bigger resolution but bigger processing times.
     *
     * @param fullDocumentImageDpi full document image upsample dpi, from 100 to 400
     */
    public final void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // Rejects a value outside 100 to 400 before it reaches native code; the annotation alone
        // is only a lint hint and does not enforce the range at run time.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Returns the dpi value for face image of recognizer.
     *
     * @return face image dpi
     */
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /*
     * Sets the dpi value for face image of recognizer - how big image is returned as Face image.
     * Higher value = bigger resolution but bigger processing times.
     *
     * @param faceImageDpi face image upsample dpi, from 100 to 400
     */
    public final void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int faceImageDpi) {
        // Same range check as for the full document DPI, done before the value is stored natively.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }


    /**
     * Creates a new instance of UnitedArabEmiratesIdFrontRecognizer
     */
    public UnitedArabEmiratesIdFrontRecognizer() {
        // The native recognizer is created first and its handle is passed on, so the result below
        // can be bound to the recognizer's own result context.
        this(nativeConstruct());
    }

    /**
     * Private constructor
     *
     * @param nativeRecognizer Native recognizer
     */
    private UnitedArabEmiratesIdFrontRecognizer(long nativeRecognizer) {
        // The result does not get a context of its own; it shares the one owned by the native
        // recognizer, so settings and recognition write into what getResult returns.
        super(nativeRecognizer, new UnitedArabEmiratesIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeRecognizer)));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    protected final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void deserialize(@NonNull final byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UnitedArabEmiratesIdFrontRecognizer clone() {
        // Copies the native recognizer, settings included; the new instance gets a result bound to
        // the copy's result context, not to this recognizer's.
        return new UnitedArabEmiratesIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void consumeResultFrom(@NonNull UnitedArabEmiratesIdFrontRecognizer source) {
        // Consuming from itself is skipped, because it would make the native side read from and
        // write into the same result context.
        if (this == source) {
            return;
        }

        // Only the source's result is merged into this recognizer's result; the source itself is
        // left unchanged.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
    }

    public static final Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer> CREATOR = new Creator<UnitedArabEmiratesIdFrontRecognizer>() {
        @Override
        public UnitedArabEmiratesIdFrontRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is created first, and the base constructor then restores its
            // state from the parcel into it.
            return new UnitedArabEmiratesIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public UnitedArabEmiratesIdFrontRecognizer[] newArray(int size) {
            return new UnitedArabEmiratesIdFrontRecognizer[size];
        }
    };

    /**
     * Private constructor
     *
     * @param source           Parcel from which deserialization is performed
     * @param nativeRecognizer Native recognizer
     */
    private UnitedArabEmiratesIdFrontRecognizer(Parcel source, long nativeRecognizer) {
        // Same binding as the handle constructor, with the parcel also passed to the base class to
        // restore the serialized state.
        super(nativeRecognizer, new UnitedArabEmiratesIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeRecognizer)), source);
    }

}
