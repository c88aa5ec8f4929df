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
import com.microblink.results.date.DateResult;

/**
 * Recognizer that extracts data from the front side of payment cards, such as Credit Cards
 * or Debit Cards: card number, owner and "valid thru" date.
 */
public final class PaymentCardFrontRecognizer extends Recognizer<PaymentCardFrontRecognizer, PaymentCardFrontRecognizer.Result> implements
        EncodeFullDocumentImagesOptions,
        FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Enable or disable glare detection during recognition.
     * @param detectGlare new detect glare option.
     */
    @Override
    public final void setDetectGlare(final boolean detectGlare) {
        // The setting is stored only in the native context; this object keeps no Java-side copy.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns value indicating whether glare detection is enabled or not during recognition.
     * @return value indicating whether glare detection is enabled or not
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Enable or disable returning cropped and deskewed document image. This feature is available
     * for following document: Payment Card.
     * @param returnFullDocumentImage new return full document image
     */
    @Override
    public final void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        // Turning this off leaves getFullDocumentImage returning null.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Returns value indicating whether cropped and deskewed document image will be returned or not. This
     * feature is available for following document: Payment Card.
     * @return value indicating whether cropped and deskewed document image will be returned or not
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Enable or disable encoding of full document image into corresponding result.
     * This feature is available for following documents: Payment Card.
     * @param encodeFullDocumentImage true to enable encoding of full document image, false otherwise
     */
    @Override
    public final void setEncodeFullDocumentImage(final boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Returns value which indicates whether encoding of full document image into corresponding result
     * will be performed or not. This feature is available for following documents: Payment Card.
     *
     * @return true if encoding of full document image will be performed, false otherwise
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Enable or disable owner extraction.
     * @param extractOwner value which indicates should owner be extracted or not
     */
    public final void setExtractOwner(final boolean extractOwner) {
        // When this is false, getOwner on the result has no owner to return.
        extractOwnerNativeSet(getNativeContext(), extractOwner);
    }

    /**
     * Value which indicates whether to extract owner or not.
     * @return value honoring setting
     */
    public final boolean shouldExtractOwner() {
        return extractOwnerNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extraction of "valid thru" date from card.
     *
     * @param extractValidThru true to enable extraction of "valid thru" date, false to disable
     */
    public final void setExtractValidThru(final boolean extractValidThru) {
        // When this is false, getValidThru on the result has no date to return.
        extractValidThruNativeSet(getNativeContext(), extractValidThru);
    }

    /**
     * Value which indicates whether to extract "valid thru" date or not.
     *
     * @return value honoring setting
     */
    public final boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    /**
     * Returns target DPI of the output full document image.
     * @return target DPI of the full document image
     */
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets target DPI of the output full document image.
     * Maximum allowed DPI is 400, while minimal allowed DPI is 100.
     * @param fullDocumentImageDpi target DPI of the full document image (min allowed is 100, max allowed is 400)
     */
    public final void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) final int fullDocumentImageDpi) {
        // The range check runs before the native setter, so an out-of-range value never reaches
        // the native context.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Creates a new PaymentCardFrontRecognizer.
     */
    public PaymentCardFrontRecognizer() {
        // The native object is created first and then wrapped; every getter and setter works on
        // that context from then on.
        this(nativeConstruct());
    }

    // wraps an existing native context
    private PaymentCardFrontRecognizer(final long nativeContext) {
        // The result wraps the result context owned by this native context, so the recognizer and
        // its result share one native lifetime.
        super(nativeContext, new PaymentCardFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Frees the recognizer's native context; the handle must not be used after this.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected final byte[] serialize() {
        // The byte array holds the native settings and is what deserialize takes back in.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(@NonNull final byte[] serializedState) {
        // This overwrites the settings already held by the current native context.
        nativeDeserialize(getNativeContext(), serializedState);
    }

    @Override
    public final PaymentCardFrontRecognizer clone() {
        // The clone gets its own native copy, so changing the clone's settings leaves this
        // recognizer untouched.
        return new PaymentCardFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Only the native result is merged from the other recognizer; its settings are left as they
     * are.
     */
    @Override
    public final void consumeResultFrom(@NonNull final PaymentCardFrontRecognizer other) {
        // do native result consume only if references are not same
        if (this != other) {
            // Skipping self-consumption matters because the result context read here belongs to
            // the same native object that would receive it.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Payment Card Recognizer result.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFullDocumentImageResult,
            FullDocumentImageResult {


        /**
         * Returns name of the owner on the payment card.
         * @return owner name
         */
        @NonNull
        public final String getOwner() {
            return ownerNativeGet(getNativeContext());
        }

        /**
         * Returns expiry date of the card.
         * @return expiry date of the card
         */
        @NonNull
        public final DateResult getValidThru() {
            return validThruNativeGet(getNativeContext());
        }

        /**
         * Returns cropped and deskewed card image.
         *
         * <p>
         * NOTE: Returns null if no image is available.
         * @return Image containing cropped and deskewed payment card
         */
        @Override
        @Nullable
        public final Image getFullDocumentImage() {
            // This is a native handle, not a Java object; it is only valid while this result is
            // alive.
            long imageCtx = fullDocumentImageNativeGet(getNativeContext());
            // Zero means the native result holds no image, so null is returned instead of wrapping
            // an empty context.
            if (imageCtx != 0) {
                // this result owns the image's native context, so it must be passed to the builder
                return ImageBuilder.buildImageFromNativeContext(imageCtx, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns encoded cropped and deskewed card image.
         *
         * @return encoded image containing the payment card
         */
        @Override
        @NonNull
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns payment card number.
         *
         * @return card number
         */
        @NonNull
        public final String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Frees only this result's native context.
            nativeDestruct(nativeContext);
        }

        @Override
        @Nullable
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(@NonNull byte[] serializedState) {
            nativeDeserialize(getNativeContext(), serializedState);
        }

        @Override
        public final Result clone() {
            // The copy is a separate native context, so destroying one result does not free the
            // other.
            return new Result(nativeCopy(getNativeContext()));
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final String toString() {
            // The same fixed label is used for every instance, whatever data was recognized.
            return "Payment Card Front Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A fresh native result is created first, because readFromParcel needs a context
                // to deserialize the parcelled state into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] array);
        private static native long nativeCopy(long nativeContext);

        private static native String ownerNativeGet(long nativeResultContext);
        private static native DateResult validThruNativeGet(long nativeResultContext);
        private static native long fullDocumentImageNativeGet(long nativeResultContext);
        private static native String cardNumberNativeGet(long nativeResultContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeResultContext);
    }

    public static final Parcelable.Creator<PaymentCardFrontRecognizer> CREATOR = new Parcelable.Creator<PaymentCardFrontRecognizer>() {
        @Override
        public PaymentCardFrontRecognizer createFromParcel(Parcel parcel) {
            // A new native context is created before the superclass reads the parcel, so the
            // parcelled state has somewhere to be restored.
            return new PaymentCardFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public PaymentCardFrontRecognizer[] newArray(int i) {
            return new PaymentCardFrontRecognizer[i];
        }
    };

    static {
        // The native library must be loaded before any of the native methods below are called,
        // including nativeConstruct in the constructor.
        NativeLoader.loadNativeLibrary();
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native void extractOwnerNativeSet(long nativeContext, boolean extractOwner);

    private static native boolean extractOwnerNativeGet(long nativeContext);

    private static native void extractValidThruNativeSet(long nativeContext, boolean extractValidThru);

    private static native boolean extractValidThruNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] array);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    // used from parcel
    private PaymentCardFrontRecognizer(Parcel parcel, long nativeContext) {
        // This mirrors the native-context constructor, but also passes the parcel so the
        // superclass can restore state from it.
        super(nativeContext, new PaymentCardFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }
}
