/*
 * Wraps a native payment-card recognizer whose nested Result exposes card number, owner, validity
 * date, inventory number, CVV, separate front and back images and a digital signature. Both
 * classes hold only native handles: every option and every result value is read or written through
 * a static native method that takes such a handle. A recognizer first creates its native context
 * and then wraps the result context from that handle in a Result, which getCombinedResult also
 * hands out through the CombinedRecognizer interface. Cloning, parcelling and consuming another
 * recognizer's result are all done by passing native handles between these calls.
 */
package com.microblink.entities.recognizers.blinkid.paymentcard;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLoader;
import com.microblink.results.date.DateResult;

public final class PaymentCardCombinedRecognizer extends Recognizer<PaymentCardCombinedRecognizer, PaymentCardCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, EncodeFullDocumentImagesOptions, GlareDetectorOptions, FullDocumentImageOptions {

    /**
     * Has no Java fields; every accessor asks the native result context on each call, so values
     * are never snapshots kept in Java.
     */
    public static final class Result extends Recognizer.Result<Result> implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR;

        static {
            CREATOR = new Parcelable.Creator<Result>() {
                @Override
                public Result createFromParcel(Parcel in) {
                    // The native result context must exist before readFromParcel runs, because the
                    // parcelled state is restored into that object.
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
         * Wraps an existing native result context: in this file a freshly built one, a copy from
         * clone, or the result context tied to a recognizer.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getOwner() {
            return ownerNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getValidThru() {
            // The DateResult object is created by the native getter itself; this method does no
            // parsing or conversion in Java.
            return validThruNativeGet(getNativeContext());
        }

        @Override
        public boolean isDocumentDataMatch() {
            // The match flag comes straight from the native result; no comparison of the two sides
            // is done here in Java.
            return documentDataMatchNativeGet(getNativeContext());
        }

        @Override
        public boolean isScanningFirstSideDone() {
            // Read on each call, so a caller gets the native value as it is at that moment rather
            // than one fixed at construction.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @NonNull
        public String getCvv() {
            return cvvNativeGet(getNativeContext());
        }

        @Override
        public int getDigitalSignatureVersion() {
            // Both signature getters read from native only; whether a signature is present depends
            // on the native state, which setSignResult on the recognizer configures.
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentFrontImage() {
            // A front image handle of 0 means no image and yields null; any other handle is
            // wrapped by ImageBuilder with this Result passed along.
            long nativeImageCtx = fullDocumentFrontImageNativeGet(getNativeContext());
            return nativeImageCtx != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageCtx, true, this) : null;
        }

        @Nullable
        @Override
        public Image getFullDocumentBackImage() {
            // Same rule as the front image: a back image handle of 0 gives null, otherwise the
            // handle is wrapped in an Image.
            long nativeImageCtx = fullDocumentBackImageNativeGet(getNativeContext());
            return nativeImageCtx != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageCtx, true, this) : null;
        }

        @NonNull
        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            // The encoded getters have no zero or null check and return the native byte arrays as
            // given.
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] serializedState) {
            // Applies the bytes to the existing native context; the handle this Result holds stays
            // the same.
            nativeDeserialize(getNativeContext(), serializedState);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the context given as the parameter rather than calling getNativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The copy wraps a new native context from nativeCopy, so it does not share a handle
            // with this Result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // A fixed label, identical for every instance and free of scanned data.
            return "Payment Card Combined Recognizer";
        }

        /**
         * Lifecycle natives for the Result; instance methods pass the handle from
         * getNativeContext.
         */
        private static native long nativeConstruct();
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serializedData);
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeCopy(long nativeContext);

        /**
         * One native reader per exposed field, each taking the result's handle.
         */
        private static native String cardNumberNativeGet(long nativeContext);
        private static native String inventoryNumberNativeGet(long nativeContext);
        private static native String ownerNativeGet(long nativeContext);
        private static native DateResult validThruNativeGet(long nativeContext);
        private static native boolean documentDataMatchNativeGet(long nativeContext);
        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);
        private static native String cvvNativeGet(long nativeContext);

        /**
         * Image readers return a handle, with 0 meaning no image; encoded readers return byte
         * arrays directly.
         */
        private static native long fullDocumentFrontImageNativeGet(long nativeContext);
        private static native long fullDocumentBackImageNativeGet(long nativeContext);
        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);
        private static native int digitalSignatureVersionNativeGet(long nativeContext);
        private static native byte[] digitalSignatureNativeGet(long nativeContext);
    }

    public static final Parcelable.Creator<PaymentCardCombinedRecognizer> CREATOR;

    static {
        // The library loads in static initialization, before CREATOR exists and before any of this
        // class's static native methods can be called.
        NativeLoader.loadNativeLibrary();
        CREATOR = new Parcelable.Creator<PaymentCardCombinedRecognizer>() {
            @Override
            public PaymentCardCombinedRecognizer createFromParcel(Parcel in) {
                // A fresh native recognizer is created, then the private constructor wraps its
                // result context and passes the parcel to the base constructor.
                long nativeConstructionResult = nativeConstruct();
                return new PaymentCardCombinedRecognizer(in, nativeConstructionResult);
            }

            @Override
            public PaymentCardCombinedRecognizer[] newArray(int size) {
                return new PaymentCardCombinedRecognizer[size];
            }
        };
    }

    public PaymentCardCombinedRecognizer() {
        // Builds a new native recognizer and delegates to the constructor that wraps its matching
        // result context.
        this(nativeConstruct());
    }

    private PaymentCardCombinedRecognizer(long nativeConstructionResult) {
        // The Result is derived from the same handle, so it always refers to this native
        // recognizer's own output.
        super(nativeConstructionResult, new Result(nativeGetNativeResultContext(nativeConstructionResult)));
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Serializes only the recognizer's native state; the Result has its own serialize.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] serializedState) {
        nativeDeserialize(getNativeContext(), serializedState);
    }

    @Override
    public PaymentCardCombinedRecognizer clone() {
        // nativeCopy gives the clone its own native recognizer, and the private constructor wraps
        // that copy's result context, so no Result object is shared with this instance.
        return new PaymentCardCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull PaymentCardCombinedRecognizer other) {
        // Consuming from itself is skipped; otherwise the native call gets this recognizer's
        // context plus the other recognizer's result context.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    private PaymentCardCombinedRecognizer(Parcel parcel, long nativeConstructionResult) {
        super(nativeConstructionResult, new Result(nativeGetNativeResultContext(nativeConstructionResult)), parcel);
    }

    @Nullable
    @Override
    public CombinedResult getCombinedResult() {
        // Returns the same Result object as getResult, typed as CombinedResult, so both routes
        // expose one and the same result.
        return getResult();
    }

    private static native long nativeConstruct();
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);
    private static native void nativeDestruct(long nativeContext);

    /**
     * Each option below has no Java field; setters write to the native context and getters read
     * the current native value back.
     */
    public void setExtractInventoryNumber(boolean extract) {
        extractInventoryNumberNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
    }

    public void setExtractOwner(boolean extract) {
        extractOwnerNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractOwner() {
        return extractOwnerNativeGet(getNativeContext());
    }

    public void setExtractValidThru(boolean extract) {
        extractValidThruNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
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

    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // DpiOptionsUtils checks the value before it reaches the native setter; the annotation
        // gives 100 to 400, so 200 is within range while 500 is not.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignResult(boolean shouldSign) {
        // Turns on or off, in native state, the signing whose output getDigitalSignature and
        // getDigitalSignatureVersion on the Result later read.
        signResultNativeSet(getNativeContext(), shouldSign);
    }

    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    /**
     * Native option accessors, grouped as setter and getter pairs, each taking the recognizer's
     * handle.
     */
    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean extract);
    private static native boolean extractInventoryNumberNativeGet(long nativeContext);

    private static native void extractOwnerNativeSet(long nativeContext, boolean extract);
    private static native boolean extractOwnerNativeGet(long nativeContext);

    private static native void extractValidThruNativeSet(long nativeContext, boolean extract);
    private static native boolean extractValidThruNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean fullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean sign);
    private static native boolean signResultNativeGet(long nativeContext);
}
