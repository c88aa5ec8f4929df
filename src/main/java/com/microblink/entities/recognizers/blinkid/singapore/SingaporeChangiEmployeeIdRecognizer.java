/*
 * Scans Singapore Changi employee ID cards, and keeps every option and every extracted value in
 * native memory rather than in Java fields. Each setter and getter passes getNativeContext() to a
 * matching static native method. The recognizer and its Result hold separate native contexts: the
 * result context is taken from the recognizer context through nativeGetNativeResultContext when
 * the recognizer is built. Copying, serialising, deserialising and destroying go through native
 * calls on these contexts. DPI values pass through a range check before they are stored. The
 * static block loads the native library when the class is initialised, so that the native methods
 * are linked before first use.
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
 * Recognizer capable of scanning ID cards for Singapore Changi Employee.
 */
public final class SingaporeChangiEmployeeIdRecognizer
        extends Recognizer<SingaporeChangiEmployeeIdRecognizer, SingaporeChangiEmployeeIdRecognizer.Result>
        implements EncodeFaceImageOptions,
                   EncodeFullDocumentImagesOptions,
                   FaceImageOptions,
                   FullDocumentImageOptions,
                   GlareDetectorOptions {

    /**
     * Rebuilds a recognizer by first creating a new native context and then letting the base
     * constructor restore its state from the parcel.
     */
    public static final Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer> CREATOR = new Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer>() {
        @Override
        public SingaporeChangiEmployeeIdRecognizer createFromParcel(Parcel source) {
            // nativeConstruct here is the recognizer's own method, not Result.nativeConstruct.
            return new SingaporeChangiEmployeeIdRecognizer(source, nativeConstruct());
        }

        @Override
        public SingaporeChangiEmployeeIdRecognizer[] newArray(int size) {
            return new SingaporeChangiEmployeeIdRecognizer[size];
        }
    };

    /**
     * The result is bound to the new recognizer's result context before the base constructor reads
     * the parcel.
     */
    private SingaporeChangiEmployeeIdRecognizer(Parcel parcel, long recognizerContext) {
        super(recognizerContext, new Result(nativeGetNativeResultContext(recognizerContext)), parcel);
    }

    /**
     * Every getter goes to native code on each call, so the values reflect the current native
     * state instead of a Java copy.
     */
    public static final class Result extends Recognizer.Result<SingaporeChangiEmployeeIdRecognizer.Result>
            implements EncodedFaceImageResult,
                       EncodedFullDocumentImageResult,
                       FaceImageResult,
                       FullDocumentImageResult {

        /**
         * Inside Result, nativeConstruct resolves to Result's own private native method, so a
         * standalone native result context is created before readFromParcel fills it.
         */
        public static final Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer.Result> CREATOR = new Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer.Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                Result result = new Result(nativeConstruct());
                // Parcel data must be read after construction, because it is written into the
                // native context that was just made.
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Returns the date of expiry of the document.
         * @return the date of expiry of the document.
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns the document number as it appears on the document.
         * @return The document number.
         */
        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Return Company as it appears on the document.
         * @return The company name.
         */
        @NonNull
        public String getCompanyName() {
            return companyNameNativeGet(getNativeContext());
        }

        /**
         * Returns the name as it appears on the document.
         * @return The name.
         */
        @NonNull
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A native image handle of 0 means there is no image, and null is returned instead of
            // building an Image.
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImageContext != 0) {
                // The Image is built from the native handle together with this result object.
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Unlike the Image getters, the encoded image byte arrays are declared @NonNull and
            // are returned as the native call gives them.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFaceImage() {
            // Follows the same handle-equals-0 rule as getFullDocumentImage.
            long nativeImageContext = faceImageNativeGet(getNativeContext());
            if (nativeImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Takes ownership of a native result context that comes from a recognizer, from
         * nativeConstruct in CREATOR, or from nativeCopy in clone.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // The result's state is turned into bytes by native code; the Java side holds no extra
            // fields that would need saving.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] serialzedState) {
            // Writes the bytes back into the existing native context, so that context must already
            // exist.
            nativeDeserialize(getNativeContext(), serialzedState);
        }

        @NonNull
        @Override
        public Result clone() {
            // nativeCopy makes a separate native context, so the clone and this result can change
            // independently.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // Returns a fixed label and includes none of the extracted values.
            return "Singapore Changi Employee Id Recognizer";
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the given native context through the Result's own nativeDestruct, not the
            // recognizer's.
            nativeDestruct(nativeContext);
        }

        /**
         * The native methods below are private to Result and are distinct from the recognizer's
         * methods with the same names.
         */
        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] state);
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDestruct(long nativeContext);

        /**
         * Field getters each take only the result's native context and return the value that
         * native code has stored for it.
         */
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);
        private static native String documentNumberNativeGet(long nativeContext);
        private static native String companyNameNativeGet(long nativeContext);
        private static native String nameNativeGet(long nativeContext);

        /**
         * Returns a raw native image handle, with 0 meaning there is no image, as checked in the
         * Java getters.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
    }

    /**
     * The public constructor makes a fresh native recognizer with its default options.
     */
    public SingaporeChangiEmployeeIdRecognizer() {
        this(nativeConstruct());
    }

    private SingaporeChangiEmployeeIdRecognizer(long recognizerContext) {
        // Binds the result to the native result context that belongs to the given recognizer
        // context.
        super(recognizerContext, new Result(nativeGetNativeResultContext(recognizerContext)));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the recognizer's native context; the result keeps its own destruct for its own
        // context.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // All options live in native memory, so serialising the native context captures the whole
        // configuration.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] serialzedState) {
        // Restores options into the native context that this recognizer already holds.
        nativeDeserialize(getNativeContext(), serialzedState);
    }

    @NonNull
    @Override
    public SingaporeChangiEmployeeIdRecognizer clone() {
        // The clone gets a copied native context and a new Result bound to that copy's result
        // context.
        return new SingaporeChangiEmployeeIdRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull SingaporeChangiEmployeeIdRecognizer other) {
        // Consuming its own result is skipped, so the native call never gets the same object as
        // both source and target.
        if (this == other) return;
        // Passes this recognizer's context together with the other recognizer's result context, so
        // the data moves from the other's result into this recognizer.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Option setters write straight to native code, and the matching getters read back from
        // native code, not from a Java field.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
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
     * The extraction flags for expiry date, company name and name are stored in native code in the
     * same way as the image options.
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractCompanyName(boolean extractCompanyName) {
        extractCompanyNameNativeSet(getNativeContext(), extractCompanyName);
    }

    public boolean shouldExtractCompanyName() {
        return extractCompanyNameNativeGet(getNativeContext());
    }

    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Returns the value held by native code, which setFaceImageDpi only writes after its range
     * check.
     */
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // The annotation declares the range 100 to 400; the value reaches native code only after
        // checkDpiRange returns.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        // Native storage is updated only after the check above has been passed.
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // The same range check as for the face image is applied before the native store.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * The recognizer's own native constructor, used by the public constructor and by CREATOR.
     */
    private static native long nativeConstruct();

    private native static byte[] nativeSerialize(long nativeContext);
    private native static void nativeDeserialize(long nativeContext, byte[] state);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeDestruct(long nativeContext);
    /**
     * Takes a recognizer context and another recognizer's result context, as passed by
     * consumeResultFrom.
     */
    private native static void nativeConsumeResult(long nativeContext, long otherNativeContext);

    /**
     * Each option has a static native setter and getter pair that is keyed by the recognizer's
     * native context.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean shouldDetectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractCompanyNameNativeSet(long nativeContext, boolean extractCompanyName);
    private static native boolean extractCompanyNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);
    private static native boolean extractNameNativeGet(long nativeContext);

    /**
     * The DPI values cross into native code as plain ints; the range check is done only in the
     * Java setters.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    static {
        // Runs when the class is initialised, before CREATOR or any constructor can call
        // nativeConstruct.
        NativeLoader.loadNativeLibrary();
    }
}
