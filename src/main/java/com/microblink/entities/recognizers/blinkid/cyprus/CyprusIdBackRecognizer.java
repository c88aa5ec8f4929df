/*
 * Wraps a native recognizer for the back of a Cypriot ID card, and keeps almost no state in Java:
 * every option and result field is read or written through static native calls keyed by a long
 * context handle held by the Recognizer base class. The public constructor creates a native
 * context, and the private one pairs it with a Result built over the result context obtained from
 * that same handle, so the result getters see what recognition wrote there. Setters cover glare
 * detection, full-document image return and encoding, sex extraction and image DPI. Clone and
 * Parcel paths each obtain a fresh native context first and only then fill it.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer that performs scanning of back side of Cypriot ID card.
 */
public final class CyprusIdBackRecognizer extends Recognizer<CyprusIdBackRecognizer, CyprusIdBackRecognizer.Result> implements FullDocumentImageOptions, EncodeFullDocumentImagesOptions, GlareDetectorOptions {

    static {
        // Runs once, when the class is first used, so the native library is linked before any of
        // the native methods below can be called.
        NativeLoader.loadNativeLibrary();
    }

    public CyprusIdBackRecognizer() {
        // Allocates a new native recognizer context; the instance owns it from here and releases
        // it through destruct.
        this(nativeConstruct());
    }

    private CyprusIdBackRecognizer(final long nativeContext) {
        // The Result is created over the result context obtained from this recognizer's own
        // handle, so the recognizer and its result stay tied to one native object.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native context passed in; that handle must not be used by any native call
        // afterwards.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Returns the native settings as bytes, which may be null as annotated; deserialize is the
        // matching reader.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        // Writes the bytes into the context that already exists, so a native context must have
        // been constructed before this is called.
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Read-only view of the back-side results: each getter asks native code for one field of the
     * result context on every call, with nothing cached in Java.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        @Override
        @Nullable
        public final Image getFullDocumentImage() {
            // A handle of 0 means the native side holds no image, for example when full-document
            // image return is off or nothing was recognized yet, and that case becomes null
            // instead of an Image.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // The Result itself is passed along with the handle, so the built Image is linked
                // to the result it came from.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public final String getSex() {
            // Declared non-null, so callers get a String even when the sex field was not read;
            // whether it is read is set by setExtractSex on the recognizer.
            return sexNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // Declared non-null; the bytes come back from native code as they are, with no
            // handling on the Java side.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public final DateResult getDateOfBirth() {
            // The DateResult object is built on the native side and returned without any Java
            // conversion.
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Fixed label, the same text as in the template's Result.
            return "Cyprus Id Back Recognizer";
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
            // The clone wraps the handle returned by nativeCopy, so it has its own context and
            // frees it independently through its own destruct.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Used only by CREATOR, which needs an empty native result to read a parcel into.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeCopy(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public final Result createFromParcel(Parcel parcel) {
                // A native context must exist before readFromParcel can fill it from the parcel.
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

    public final void setExtractSex(boolean shouldExtractSex) {
        extractSexNativeSet(getNativeContext(), shouldExtractSex);
    }

    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    public final void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // The DPI goes through DpiOptionsUtils.checkDpiRange before it is stored, with the range
        // 100 to 400 given by the annotation; 300 falls inside it, 50 does not.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @NonNull
    @Override
    public CyprusIdBackRecognizer clone() {
        // Builds a new recognizer over the handle from nativeCopy, and with it a new Result tied
        // to that copied context.
        return new CyprusIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull CyprusIdBackRecognizer recognizer) {
        // Guards against consuming its own result, which would pass one native context as both
        // source and destination.
        if (this != recognizer) {
            // Source is the other recognizer's result context, and destination is this
            // recognizer's own context.
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
        }
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean dst);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean dst);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean dst);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dst);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean dst);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeCtxDst, long nativeCtxSrc);

    private CyprusIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the plain constructor, but the parcel is also handed to the base
        // constructor to restore state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final Parcelable.Creator<CyprusIdBackRecognizer> CREATOR = new Parcelable.Creator<CyprusIdBackRecognizer>() {

        @Override
        public final CyprusIdBackRecognizer createFromParcel(Parcel parcel) {
            // A fresh native context is created first, so the parcel data has a live context to go
            // into.
            return new CyprusIdBackRecognizer(parcel, CyprusIdBackRecognizer.nativeConstruct());
        }

        @Override
        public final CyprusIdBackRecognizer[] newArray(int size) {
            return new CyprusIdBackRecognizer[size];
        }
    };
}
