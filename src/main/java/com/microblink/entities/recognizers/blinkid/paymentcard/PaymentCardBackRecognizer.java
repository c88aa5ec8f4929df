/*
 * Wraps a native payment-card back recognizer and its nested Result as Java objects that hold only
 * native context handles. Every setting and every result value lives on the native side, so each
 * setter, getter and accessor is a thin call that passes a handle to a static native method.
 * Constructing a recognizer first creates its native context and then wraps the result context
 * obtained from that same handle in a Result. Cloning, parcelling and consuming another
 * recognizer's result all work by passing native handles between these calls.
 */
package com.microblink.entities.recognizers.blinkid.paymentcard;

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

public final class PaymentCardBackRecognizer extends Recognizer<PaymentCardBackRecognizer, PaymentCardBackRecognizer.Result> implements EncodeFullDocumentImagesOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Holds no Java fields, so each accessor queries the native result context on every call and
     * nothing is cached on the Java side.
     */
    public static final class Result extends Recognizer.Result<PaymentCardBackRecognizer.Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR;

        static {
            CREATOR = new Parcelable.Creator<Result>() {
                @Override
                public Result createFromParcel(Parcel in) {
                    // A new native result context is created first so that readFromParcel has a
                    // native object to restore the parcelled state into.
                    Result result = new Result(nativeConstruct());
                    result.readFromParcel(in);
                    return result;
                }

                @Override
                public Result[] newArray(int size) {
                    return new Result[size];
                }
            };
        }

        /**
         * Wraps an existing native result context: in this file it gets a freshly constructed one,
         * a copy from clone, or the result context tied to a recognizer.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getCvv() {
            return cvvNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A handle of 0 means there is no image and yields null; any other handle is wrapped
            // by ImageBuilder, with this Result passed along to it.
            long nativeImageCtx = fullDocumentImageNativeGet(getNativeContext());
            return nativeImageCtx != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageCtx, true, this) : null;
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Unlike getFullDocumentImage there is no null check here; the bytes are returned
            // exactly as the native getter gives them.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // The native state is returned as bytes, which deserialize later feeds back to the
            // native side.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] serializedState) {
            // Applies the bytes to the current native context; the handle held by this Result is
            // not replaced.
            nativeDeserialize(getNativeContext(), serializedState);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the context passed in as the parameter, not the one from getNativeContext,
            // by forwarding it to nativeDestruct.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The copy owns a separate native context, released on its own through
            // destruct.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // A fixed label, the same for every instance, with no scanned values in it.
            return "Payment Card Back Recognizer";
        }

        /**
         * Native lifecycle calls; each instance method above passes its own handle from
         * getNativeContext as the first argument.
         */
        private static native long nativeConstruct();
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serializedData);
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeCopy(long nativeContext);

        /**
         * Field readers; each takes the result's native handle and returns one extracted value.
         */
        private static native String inventoryNumberNativeGet(long nativeContext);
        private static native String cvvNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
    }

    public static final Parcelable.Creator<PaymentCardBackRecognizer> CREATOR;

    static {
        // The library is loaded in static initialization, before CREATOR is built, so it is in
        // place before any of this class's static native methods is first called.
        NativeLoader.loadNativeLibrary();
        CREATOR = new Parcelable.Creator<PaymentCardBackRecognizer>() {
            @Override
            public PaymentCardBackRecognizer createFromParcel(Parcel in) {
                // A fresh native recognizer is built first; the private constructor then wraps its
                // result context and hands the parcel to the base constructor to restore the rest.
                long nativeConstructionResult = nativeConstruct();
                return new PaymentCardBackRecognizer(in, nativeConstructionResult);
            }

            @Override
            public PaymentCardBackRecognizer[] newArray(int size) {
                return new PaymentCardBackRecognizer[size];
            }
        };
    }

    /**
     * Creates a new native recognizer and delegates to the private constructor, which wraps the
     * result context belonging to that same native object.
     */
    public PaymentCardBackRecognizer() {
        this(nativeConstruct());
    }

    private PaymentCardBackRecognizer(long nativeConstructionResult) {
        // The Result is built from the result context of the same handle, so this recognizer's
        // Result always refers to its own native recognizer's output and not to a separate
        // context.
        super(nativeConstructionResult, new Result(nativeGetNativeResultContext(nativeConstructionResult)));
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Covers only the recognizer's native state; the Result serializes its own state through
        // its own serialize method.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] serializedState) {
        nativeDeserialize(getNativeContext(), serializedState);
    }

    @Override
    public PaymentCardBackRecognizer clone() {
        // The copy gets its own native recognizer from nativeCopy, and the private constructor
        // wraps that copy's result context in a new Result, so the clone and this instance never
        // share a Result object.
        return new PaymentCardBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull PaymentCardBackRecognizer other) {
        // Consuming from itself is skipped. For another instance, the native call receives this
        // recognizer's context and the other's result context, not the other's recognizer context.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    private PaymentCardBackRecognizer(Parcel parcel, long nativeConstructionResult) {
        super(nativeConstructionResult, new Result(nativeGetNativeResultContext(nativeConstructionResult)), parcel);
    }

    private static native long nativeConstruct();
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);
    private static native void nativeDestruct(long nativeContext);

    /**
     * The settings below have no Java field: each setter writes to the native context and each
     * matching getter reads it back from there.
     */
    public void setExtractInventoryNumber(boolean extract) {
        extractInventoryNumberNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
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
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * DpiOptionsUtils checks the value before it is passed on; the annotation marks 100 to 400 as
     * the range, so 300 goes through to the native setter while 50 lies outside it.
     */
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean extract);
    private static native boolean extractInventoryNumberNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean fullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

}
