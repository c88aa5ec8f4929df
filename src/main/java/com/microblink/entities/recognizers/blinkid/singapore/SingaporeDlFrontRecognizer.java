/*
 * Wraps a native recognizer for the front of a Singapore driving licence. Every setting getter and
 * setter forwards to a static native method keyed by the long handle from getNativeContext(), so
 * the Java object keeps no settings fields of its own. Construction first creates the native
 * recognizer and then builds the nested Result around a result handle derived from it. Cloning,
 * serialization, parcelling and result consumption all go through these handles. Result reads
 * text, dates and images the same way, wrapping an image handle into an Image only when that
 * handle is non-zero.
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
 * Recognizer that is able to process the front side of Singapore driving licence documents.
 */
public final class SingaporeDlFrontRecognizer extends Recognizer<SingaporeDlFrontRecognizer, SingaporeDlFrontRecognizer.Result>
        implements EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    @Override
    public final void setReturnFaceImage(boolean shouldReturnFaceImage) {
        // The flag is stored only in the native settings, and shouldReturnFaceImage reads it back
        // from there, so there is no Java-side copy that could disagree with it.
        returnFaceImageNativeSet(getNativeContext(), shouldReturnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean shouldDetectGlare) {
        // Glare detection is a native setting like the others, and shouldDetectGlare reads the
        // same native value back.
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set whether the date of issue should be extracted from the document.
     *
     * @param extractIssueDate true if the date of issue should be extracted, false otherwise
     */
    public final void setExtractIssueDate(boolean extractIssueDate) {
        // Issue date extraction is switched in the native settings, and Result.getIssueDate
        // exposes the extracted value.
        extractIssueDateNativeSet(getNativeContext(), extractIssueDate);
    }

    /**
     * Check whether the date of issue will be extracted from the document.
     *
     * @return true if the date of issue will be extracted, false otherwise
     */
    public final boolean shouldExtractIssueDate() {
        return extractIssueDateNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean shouldReturnImage) {
        // The face image and the full document image each have their own return, encode and DPI
        // settings, all kept natively.
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturnImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set whether the date of birth should be extracted from the document.
     *
     * @param extractBirthDate true if the date of birth should be extracted, false otherwise
     */
    public final void setExtractBirthDate(boolean extractBirthDate) {
        // Birth date extraction is switched in the native settings, and Result.getBirthDate
        // exposes the extracted value.
        extractBirthDateNativeSet(getNativeContext(), extractBirthDate);
    }

    /**
     * Check whether the date of birth will be extracted from the document.
     *
     * @return true if the date of birth will be extracted, false otherwise
     */
    public final boolean shouldExtractBirthDate() {
        return extractBirthDateNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // The encode flag is separate from the return flag, and Result.getEncodedFullDocumentImage
        // exposes the encoded bytes.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set whether the valid till date should be extracted from the document.
     *
     * @param extractValidTill true if the valid till date should be extracted, false otherwise
     */
    public final void setExtractValidTill(boolean extractValidTill) {
        // Valid-till extraction is switched in the native settings, and Result.getValidTill
        // exposes the extracted value.
        extractValidTillNativeSet(getNativeContext(), extractValidTill);
    }

    /**
     * Check whether the valid till date will be extracted from the document.
     *
     * @return true if the valid till date will be extracted, false otherwise
     */
    public final boolean shouldExtractValidTill() {
        return extractValidTillNativeGet(getNativeContext());
    }

    /**
     * Switches name extraction in the native settings, and Result.getName exposes the extracted
     * name.
     */
    public final void setExtractName(final boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * The returned value comes from the native settings, so it reflects any state restored by
     * deserialize or copied by clone.
     */
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    public final void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);

        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Applies the same check-then-write order as setFaceImageDpi, here for the full document image
     * DPI.
     */
    public final void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);

        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Creates a new SingaporeDlFront RecognizerEntity.
     */
    public SingaporeDlFrontRecognizer() {
        // nativeConstruct allocates the native recognizer, and its handle goes to the private
        // constructor. That constructor also builds the Result.
        this(nativeConstruct());
    }

    private SingaporeDlFrontRecognizer(long nativeContext) {
        // The Result handle is obtained from this recognizer's own handle, so Result getters read
        // the results of this recognizer.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected final void destruct(final long nativeContext) {
        // Frees only the recognizer handle it is given. The nested Result frees its own handle
        // through its own destruct.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected final byte[] serialize() {
        // Returns the native state as bytes, which may be null per the annotation. deserialize
        // takes the same bytes back.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(@NonNull byte[] stateBytes) {
        // Writes previously serialized bytes into the existing native context instead of creating
        // a new one.
        nativeDeserialize(getNativeContext(), stateBytes);
    }

    @Override
    public final SingaporeDlFrontRecognizer clone() {
        // nativeCopy returns a new handle. Routing it through the private constructor gives the
        // copy its own Result, wrapped around the copy's result handle.
        return new SingaporeDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(@NonNull SingaporeDlFrontRecognizer other) {
        // The identity check keeps a recognizer from consuming its own result.
        if (this != other) {
            // Passes the other recognizer's result handle, not its recognizer handle, together
            // with this recognizer's handle.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Result of SingaporeDlFrontRecognizer.
     */
    public static final class Result extends Recognizer.Result<Result>
            implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        /**
         * {@link android.os.Parcelable.Creator} used to create a batch of {@link Result} objects.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A parcelled Result gets a fresh native result of its own, which is not tied to
                // any recognizer, and readFromParcel then fills it.
                final Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Returns the name on the document.
         *
         * @return name
         */
        @NonNull
        public final String getName() {
            // The value comes straight from the native result on each call. Nothing is cached on
            // the Java side.
            return nameNativeGet(getNativeContext());
        }


        /**
         * Returns the date of issue DateResult.
         *
         * @return the date of issue DateResult
         */
        @NonNull
        public final DateResult getIssueDate() {
            return issueDateNativeGet(getNativeContext());
        }

        /**
         * Returns the date of birth DateResult.
         *
         * @return the date of birth DateResult
         */
        @NonNull
        public final DateResult getBirthDate() {
            return birthDateNativeGet(getNativeContext());
        }

        /**
         * Returns the valid till date DateResult.
         *
         * @return the valid till date DateResult
         */
        @NonNull
        public final DateResult getValidTill() {
            return validTillNativeGet(getNativeContext());
        }

        /**
         * Returns the licence number.
         *
         * @return the licence number
         */
        @NonNull
        public final String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public final Image getFaceImage() {
            // A native handle of 0 means no face image is present, and the method maps that to
            // null instead of building an Image.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // The Image is built over the native image handle, with this result passed along
                // to the builder.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public final Image getFullDocumentImage() {
            // Uses the same zero-handle-to-null rule as getFaceImage, here for the full document
            // image.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        @NonNull
        public final byte[] getEncodedFullDocumentImage() {
            // Declared @NonNull, so callers receive an array rather than null, even when the image
            // was not encoded.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Shared by the recognizer constructors, CREATOR.createFromParcel and clone. Each of them
         * supplies an already allocated native result handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final String toString() {
            // Returns a fixed label identical to the one in
            // SingaporeDlFrontRecognizerTemplate.Result.
            return "Singapore Dl Front Recognizer";
        }

        @Nullable
        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(@NonNull byte[] stateBytes) {
            nativeDeserialize(getNativeContext(), stateBytes);
        }

        @Override
        public final Result clone() {
            // Copies the native result, so the clone holds its own handle and can be destroyed
            // independently.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final void destruct(final long nativeContext) {
            // Frees the Result's native handle, which is separate from the recognizer handle freed
            // by the outer destruct.
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native DateResult issueDateNativeGet(long nativeContext);

        private static native DateResult validTillNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

    }

    static {
        // The static initializer runs when the class is initialized, which is before any of its
        // native methods can be called.
        NativeLoader.loadNativeLibrary();
    }

    public static final Parcelable.Creator<SingaporeDlFrontRecognizer> CREATOR = new Parcelable.Creator<SingaporeDlFrontRecognizer>() {
        @Override
        public SingaporeDlFrontRecognizer createFromParcel(Parcel parcel) {
            // A new native recognizer is allocated first. The parcel is then handed to the base
            // constructor through the private parcel constructor.
            return new SingaporeDlFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public SingaporeDlFrontRecognizer[] newArray(int size) {
            return new SingaporeDlFrontRecognizer[size];
        }
    };

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    /**
     * Takes two handles: the receiving recognizer's handle and the source recognizer's result
     * handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean shouldReturnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Face image DPI is read back as a plain int, with no range check on the way out.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractIssueDateNativeSet(long nativeContext, boolean extractIssueDate);

    private static native boolean extractIssueDateNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldReturnImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void extractBirthDateNativeSet(long nativeContext, boolean extractBirthDate);

    private static native boolean extractBirthDateNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractValidTillNativeSet(long nativeContext, boolean extractValidTill);

    private static native boolean extractValidTillNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private SingaporeDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // Mirrors the handle-only constructor, but also passes the parcel to the base class so
        // that parcelled state is applied to the new native context.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

}
