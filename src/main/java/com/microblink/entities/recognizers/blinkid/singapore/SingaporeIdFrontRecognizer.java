/*
 * Exposes a document recognizer whose settings and extracted results live in a native object
 * addressed by a long context value; every getter and setter forwards that value to a static
 * native method and keeps no Java-side copy. The static block loads the native library before any
 * of these methods can run. Each constructor first obtains a native recognizer context, then wraps
 * the result context derived from it in a Result, so both objects address native state created
 * together. Parceling, cloning and result transfer all go through native calls that take these
 * contexts. Result reads fields and images from its own context, and a zero image pointer means no
 * image.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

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
import com.microblink.results.date.DateResult;

/**
 * Recognizer for front side of Singapore IDs.
 */
public final class SingaporeIdFrontRecognizer extends Recognizer<SingaporeIdFrontRecognizer, SingaporeIdFrontRecognizer.Result> implements EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    static {
        // Runs once when the class is initialised, so the library is present before CREATOR, a
        // constructor or Result can reach any native method, including the static nativeConstruct.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Restores a recognizer from a parcel by first constructing a fresh native object and then
     * handing both its context and the parcel to the superclass constructor, so the parceled state
     * is applied to a valid native context.
     */
    public static final Parcelable.Creator<SingaporeIdFrontRecognizer> CREATOR = new Parcelable.Creator<SingaporeIdFrontRecognizer>() {
        @Override
        public SingaporeIdFrontRecognizer createFromParcel(Parcel parcel) {
            // nativeConstruct here resolves to the recognizer's own native method, not Result's,
            // because this creator is declared in the outer class.
            return new SingaporeIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public SingaporeIdFrontRecognizer[] newArray(int i) {
            return new SingaporeIdFrontRecognizer[i];
        }
    };

    /**
     * Result class for {@link SingaporeIdFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {
        /**
         * Builds a standalone Result from a parcel; unlike a recognizer's result, its context
         * comes from Result's own nativeConstruct rather than from a recognizer context.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                Result result = new Result(nativeConstruct());
                // readFromParcel is called only after the native context exists, because it works
                // against that context.
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        /**
         * Only wraps an existing native context; it allocates nothing itself, and destruct later
         * hands the context back to native code for release.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // May return null, as the annotation allows; deserialize writes the given bytes back
            // into the same native context.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // The clone wraps the context returned by nativeCopy rather than this object's
            // context, so the two results are destructed separately.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // Returns the same fixed label as the template class's Result.
            return "Singapore Id Front Recognizer";
        }

        /**
         * Get the raw date of birth result.
         *
         * @return the raw date of birth result
         */
        @NonNull
        public DateResult getDateOfBirth() {
            // Queried from native state on each call with no caching, so repeated calls reflect
            // whatever the native result holds at that moment.
            return dateOfBirthNativeGet(getNativeContext());
        }

        @NonNull
        public String getRace() {
            return raceNativeGet(getNativeContext());
        }

        @NonNull
        public String getCountryOfBirth() {
            return countryOfBirthNativeGet(getNativeContext());
        }

        @NonNull
        public String getIdentityCardNumber() {
            return identityCardNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @NonNull
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Get the image of full document.
         * <p>
         * Before calling this method, make sure you have enabled the returnFullDocumentImage property.
         *
         * @return the full document image, or null if there is none
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero pointer is treated as no image, for example when returning the full document
            // image was not enabled on the recognizer.
            long ptr = fullDocumentImageNativeGet(getNativeContext());
            if (ptr != 0) {
                // The image is built from the native pointer with this result passed along, so the
                // image is tied to the result it came from.
                return ImageBuilder.buildImageFromNativeContext(ptr, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            // Declared non-null, so callers can use the returned array directly; whether it holds
            // data depends on the encode-face-image setting.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Like the face variant, returned straight from native code and declared non-null.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the image of person.
         * <p>
         * Before calling this method, make sure you have enabled the returnFaceImage property.
         *
         * @return the face image, or null if there is none
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            // Same zero-pointer rule as the full document image; depends on the returnFaceImage
            // setting.
            long ptr = faceImageNativeGet(getNativeContext());
            if (ptr != 0) {
                return ImageBuilder.buildImageFromNativeContext(ptr, true, this);
            }
            return null;
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the native result context handed in by the caller.
            nativeDestruct(nativeContext);
        }

        /**
         * Each native getter reads one extracted value from the result context passed in; none of
         * them reach the recognizer's settings.
         */
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String raceNativeGet(long nativeContext);

        private static native String countryOfBirthNativeGet(long nativeContext);

        private static native String identityCardNumberNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        /**
         * Returns a raw pointer, with zero meaning no image, which the Java getters above check
         * before wrapping it.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Lifecycle and serialization entry points for a standalone result context;
         * nativeConstruct is used only by the parcel creator.
         */
        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);
    }

    /**
     * Create a new recognizer for front side of Singapore ID.
     */
    public SingaporeIdFrontRecognizer() {
        // Allocates a new native recognizer and delegates to the private constructor, which
        // attaches the matching result.
        this(nativeConstruct());
    }

    private SingaporeIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context taken from this recognizer's native object, not one
        // created by Result.nativeConstruct, so the result reflects the recognizer's native state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private SingaporeIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the private constructor above, with the parcel passed so the superclass
        // can restore the parceled state onto the new native object.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Configure the recognizer to return the face image.
     *
     * @param returnFaceImage whether the face image will be returned
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The setting is written straight into the native recognizer; the matching getter reads it
        // back from there.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Get the status of face image return.
     *
     * @return whether the face image is returned
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Check if recognizer was configured to extract the name from the document.
     * See {@link #setExtractName(boolean)} for more information.
     *
     * @return whether name is extracted from the document
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Configure the recognizer to extract the name from the document.
     *
     * @param extractName whether the name will be extracted from the document.
     */
    public void setExtractName(boolean extractName) {
        // Each boolean setter below follows the same pattern of writing one flag into the native
        // recognizer, with a matching should-method that reads it back.
        extractNameNativeSet(getNativeContext(), extractName);
    }

    @Override
    public void setDetectGlare(boolean enabled) {
        // Part of the glare detector options interface; stored natively like the other flags.
        detectGlareNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public void setExtractCountryOfBirth(boolean enabled) {
        extractCountryOfBirthNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractCountryOfBirth() {
        return extractCountryOfBirthNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean enabled) {
        extractDateOfBirthNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean enabled) {
        // When disabled, Result.getFullDocumentImage receives a zero pointer and returns null.
        returnFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean enabled) {
        // Controls whether Result.getEncodedFullDocumentImage has encoded bytes to return.
        encodeFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractRace(boolean enabled) {
        extractRaceNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractRace() {
        return extractRaceNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean enabled) {
        // Controls whether Result.getEncodedFaceImage has encoded bytes to return.
        encodeFaceImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean enabled) {
        extractSexNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Returns the DPI used for encoding of the face image.
     *
     * @return face image DPI.
     */
    public int getFaceImageDpi() {
        // Read back from native state; set by setFaceImageDpi.
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI used for encoding of the face image.
     *
     * @param dpi Face image DPI
     */
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The value is checked before it reaches native code; the annotation documents the
        // accepted range of 100 to 400, so a value such as 72 is meant to be refused here and
        // never stored.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Returns the DPI used for encoding of the full document image.
     *
     * @return full document image DPI.
     */
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI used for encoding of the full document image.
     *
     * @param dpi Full document image DPI
     */
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Same range check as for the face image DPI, applied before the native write.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the recognizer's native context; the Result created in the constructor has a
        // destruct of its own for its context.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // May return null, as annotated; deserialize feeds such bytes back into the same native
        // context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] array) {
        nativeDeserialize(getNativeContext(), array);
    }

    @Override
    public SingaporeIdFrontRecognizer clone() {
        // The clone goes through the private constructor, so it gets a new native context from
        // nativeCopy together with a fresh Result wrapping that context's result.
        return new SingaporeIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull SingaporeIdFrontRecognizer recognizer) {
        // The guard skips the native call when the source is this same recognizer, so a recognizer
        // is never given its own result context to consume.
        if (this != recognizer) {
            // Passes the source recognizer's result context, not its recognizer context, so data
            // flows from the other result into this recognizer's native state.
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
        }
    }

    /**
     * Native accessors for the recognizer settings, each addressing the recognizer context passed
     * in.
     */
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean extractNameNativeGet(long nativeContext);
    private static native void extractNameNativeSet(long nativeContext, boolean extractName);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void extractCountryOfBirthNativeSet(long nativeContext, boolean extractCountryOfBirth);
    private static native boolean extractCountryOfBirthNativeGet(long nativeContext);
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void extractRaceNativeSet(long nativeContext, boolean extractRace);
    private static native boolean extractRaceNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);
    private static native boolean extractSexNativeGet(long nativeContext);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int faceImageDpi);

    /**
     * Lifecycle, copying, serialization and result-transfer calls on the recognizer's native
     * context.
     */
    private native static void nativeDestruct(long nativeContext);
    private native static long nativeConstruct();
    private native static long nativeCopy(long nativeContext);
    private native static byte[] nativeSerialize(long nativeContext);
    private native static void nativeDeserialize(long nativeContext, byte[] data);
    /**
     * Takes this recognizer's context and another recognizer's result context, as used by
     * consumeResultFrom.
     */
    private native static void nativeConsumeResult(long nativeContext, long resultNativeContext);
}
