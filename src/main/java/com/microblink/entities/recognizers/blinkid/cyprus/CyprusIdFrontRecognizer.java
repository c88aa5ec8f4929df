/*
 * Wraps a native recognizer for the front of a Cypriot ID card, and keeps almost no state in Java:
 * options and result fields all go through static native calls keyed by a long context handle kept
 * in the Recognizer base class. Construction creates or copies a native context and pairs it with
 * a Result built over the result context obtained from that handle. Setters switch native behavior
 * for glare detection, face and full-document image return and encoding, their DPI, and name,
 * surname and document-number extraction. The nested Result reads the text fields and images back.
 * Parcel and clone paths always create a native context before filling it.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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
 * Recognizer that performs scanning of front side of Cypriot ID card.
 */
public final class CyprusIdFrontRecognizer extends Recognizer<CyprusIdFrontRecognizer, CyprusIdFrontRecognizer.Result> implements FullDocumentImageOptions, FaceImageOptions, EncodeFullDocumentImagesOptions, EncodeFaceImageOptions, GlareDetectorOptions {

    static {
        // Runs on first use of the class, so the native methods are linked before any of them is
        // invoked.
        NativeLoader.loadNativeLibrary();
    }

    public CyprusIdFrontRecognizer() {
        // Allocates the native recognizer context; this instance owns it and releases it through
        // destruct.
        this(nativeConstruct());
    }

    private CyprusIdFrontRecognizer(final long nativeContext) {
        // The Result is bound to the result context obtained from this recognizer's handle, so
        // what recognition stores there is what the getters return.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native context passed in; no native call may use that handle afterwards.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // May return null as annotated; the bytes are meant to be fed back through deserialize.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        // Loads the bytes into the existing context, which is why every creation path calls
        // nativeConstruct before deserializing.
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Front-side results, fetched from native code field by field on each call with no Java
     * caching; the matching extract flags on the recognizer decide which text fields are read.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        @NonNull
        public final String getDocumentNumber() {
            // Declared non-null; it is read only when setExtractDocumentNumber is on, and a String
            // is returned either way.
            return documentNumberNativeGet(getNativeContext());
        }

        @NonNull
        public final String getSurname() {
            // Read according to setExtractSurname; declared non-null.
            return surnameNativeGet(getNativeContext());
        }

        @NonNull
        public final String getName() {
            // Read according to setExtractName; declared non-null.
            return nameNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public final Image getFullDocumentImage() {
            // A native handle of 0 stands for no image stored and gives null, for example when
            // setReturnFullDocumentImage is off.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // Passing this Result links the built Image to the result that produced it.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // Declared non-null; the encoded bytes are returned straight from native code.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public final byte[] getEncodedFaceImage() {
            // Declared non-null, like the encoded full-document image; setEncodeFaceImage is the
            // matching option.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @NonNull
        public final String getIdNumber() {
            // Has no extract flag among the recognizer's setters; the string is read straight from
            // the result context.
            return idNumberNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public final Image getFaceImage() {
            // Same zero-handle rule as the full-document image: 0 means no face image and returns
            // null, for example when setReturnFaceImage is off.
            long imageContext = faceImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public String toString() {
            // Fixed label, the same text as in the template's Result.
            return "Cyprus Id Front Recognizer";
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // Wraps the handle from nativeCopy, so the clone owns a separate context and frees it
            // through its own destruct.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Used by CREATOR to get a blank native result before reading a parcel into it.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeCopy(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native String idNumberNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public final Result createFromParcel(Parcel parcel) {
                // A native context must exist before readFromParcel can fill it.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    @Override
    public final void setReturnFaceImage(boolean shouldReturnFaceImage) {
        // Controls whether a face image is kept; getFaceImage returns null when no image handle is
        // stored.
        returnFaceImageNativeSet(getNativeContext(), shouldReturnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    public final void setExtractSurname(boolean shouldExtractSurname) {
        extractSurnameNativeSet(getNativeContext(), shouldExtractSurname);
    }

    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean shouldDetect) {
        detectGlareNativeSet(getNativeContext(), shouldDetect);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean shouldEncodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean shouldEncodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), shouldEncodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    public final void setExtractDocumentNumber(boolean shouldExtractDocumentNumber) {
        extractDocumentNumberNativeSet(getNativeContext(), shouldExtractDocumentNumber);
    }

    public final boolean shouldExtractDocumentNumber() {
        return extractDocumentNumberNativeGet(getNativeContext());
    }

    public final void setExtractName(boolean shouldExtractName) {
        extractNameNativeSet(getNativeContext(), shouldExtractName);
    }

    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    public final void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // Goes through DpiOptionsUtils.checkDpiRange before reaching native code, with the range
        // 100 to 400 given by the annotation; 250 lies inside it, 500 does not.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    public final void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // Same range check as the face image DPI, applied to the full-document image setting.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @NonNull
    @Override
    public CyprusIdFrontRecognizer clone() {
        // The copied handle gets a new recognizer and, through the private constructor, a Result
        // tied to that copy.
        return new CyprusIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull CyprusIdFrontRecognizer recognizer) {
        // Skips self-consumption, which would pass one native context as both destination and
        // source.
        if (this != recognizer) {
            // Destination is this recognizer's context; source is the other recognizer's result
            // context.
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
        }
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean dst);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean dst);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean dst);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean dst);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean dst);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean dst);

    private static native boolean extractDocumentNumberNativeGet(long nativeContext);

    private static native void extractDocumentNumberNativeSet(long nativeContext, boolean dst);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean dst);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dst);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dst);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeCtxDst, long nativeCtxSrc);

    private CyprusIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the plain private constructor, with the parcel passed to the base
        // constructor so it can restore state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final Parcelable.Creator<CyprusIdFrontRecognizer> CREATOR = new Parcelable.Creator<CyprusIdFrontRecognizer>() {

        @Override
        public final CyprusIdFrontRecognizer createFromParcel(Parcel parcel) {
            // The native context is created before the base constructor reads the parcel into it.
            return new CyprusIdFrontRecognizer(parcel, CyprusIdFrontRecognizer.nativeConstruct());
        }

        @Override
        public final CyprusIdFrontRecognizer[] newArray(int size) {
            return new CyprusIdFrontRecognizer[size];
        }
    };
}
