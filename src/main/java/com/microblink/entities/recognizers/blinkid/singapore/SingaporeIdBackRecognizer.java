package com.microblink.entities.recognizers.blinkid.singapore;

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
 * Recognizer that is able to process the back side of Singapore id documents.
 */
public final class SingaporeIdBackRecognizer extends Recognizer<SingaporeIdBackRecognizer, SingaporeIdBackRecognizer.Result>
        implements EncodeFullDocumentImagesOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Every option here is stored only in the native settings object reached through
     * getNativeContext(); this class keeps no Java-side copy.
     */
    @Override
    public final void setDetectGlare(boolean shouldDetectGlare) {
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set whether the blood type should be extracted from the document.
     *
     * @param extractBloodType true if the blood type should be extracted, false otherwise
     */
    public final void setExtractBloodType(boolean extractBloodType) {
        extractBloodTypeNativeSet(getNativeContext(), extractBloodType);
    }

    /**
     * Check whether the blood type will be extracted from the document.
     *
     * @return true if the blood type will be extracted, false otherwise
     */
    public final boolean shouldExtractBloodType() {
        return extractBloodTypeNativeGet(getNativeContext());
    }

    /**
     * Set whether the date of issue should be extracted from the document.
     *
     * @param extractDateOfIssue true if the date of issue should be extracted, false otherwise
     */
    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Check whether the date of issue will be extracted from the document.
     *
     * @return true if the date of issue will be extracted, false otherwise
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean shouldReturnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturnImage);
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

    /**
     * Set whether the address should be extracted from the document.
     *
     * @param extractAddress true if the address should be extracted, false otherwise
     */
    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Check whether the address will be extracted from the document.
     *
     * @return true if the address will be extracted, false otherwise
     */
    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Set whether the address change date should be extracted from the document.
     *
     * @param extractAddressChangeDate true if the address change date should be extracted, false otherwise
     */
    public final void setExtractAddressChangeDate(boolean extractAddressChangeDate) {
        extractAddressChangeDateNativeSet(getNativeContext(), extractAddressChangeDate);
    }

    /**
     * Check whether the address change date will be extracted from the document.
     *
     * @return true if the address change date will be extracted, false otherwise
     */
    public final boolean shouldExtractAddressChangeDate() {
        return extractAddressChangeDateNativeGet(getNativeContext());
    }

    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * The range check runs before the native call, so values outside 100 to 400 never reach the
     * native settings.
     */
    public final void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);

        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Creates a new SingaporeIdBack RecognizerEntity.
     */
    public SingaporeIdBackRecognizer() {
        // Creates a fresh native recognizer and passes its handle to the private constructor that
        // attaches the Result.
        this(nativeConstruct());
    }

    /**
     * The Result wraps the result context owned by this native recognizer, so native recognition
     * output is read through getResult().
     */
    private SingaporeIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected final void destruct(final long nativeContext) {
        nativeDestruct(nativeContext);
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
    public final SingaporeIdBackRecognizer clone() {
        return new SingaporeIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(@NonNull SingaporeIdBackRecognizer other) {
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Result of SingaporeIdBackRecognizer.
     */
    public static final class Result extends Recognizer.Result<Result>
            implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        /**
         * {@link android.os.Parcelable.Creator} used to create a batch of {@link Result} objects.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            // A native result must exist before readFromParcel can restore the parcelled state
            // into it.
            @Override
            public Result createFromParcel(Parcel parcel) {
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
         * Returns the card number.
         *
         * @return the card number
         */
        @NonNull
        public final String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the blood type.
         *
         * @return the blood type
         */
        @NonNull
        public final String getBloodType() {
            return bloodTypeNativeGet(getNativeContext());
        }

        /**
         * Returns the date of issue DateResult.
         *
         * @return the date of issue DateResult
         */
        @NonNull
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Returns the address.
         *
         * @return the address
         */
        @NonNull
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Returns the address change date DateResult.
         *
         * @return the address change date DateResult
         */
        @NonNull
        public final DateResult getAddressChangeDate() {
            return addressChangeDateNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public final Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // The Image is built over the native buffer and tied to this Result, which is
                // passed along.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        @NonNull
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final String toString() {
            return "Singapore Id Back Recognizer";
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
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final void destruct(final long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);

        private static native String bloodTypeNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native DateResult addressChangeDateNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

    }

    static {
        NativeLoader.loadNativeLibrary();
    }

    public static final Parcelable.Creator<SingaporeIdBackRecognizer> CREATOR = new Parcelable.Creator<SingaporeIdBackRecognizer>() {
        @Override
        public SingaporeIdBackRecognizer createFromParcel(Parcel parcel) {
            return new SingaporeIdBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public SingaporeIdBackRecognizer[] newArray(int size) {
            return new SingaporeIdBackRecognizer[size];
        }
    };

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractBloodTypeNativeSet(long nativeContext, boolean extractBloodType);

    private static native boolean extractBloodTypeNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldReturnImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAddressChangeDateNativeSet(long nativeContext, boolean extractAddressChangeDate);

    private static native boolean extractAddressChangeDateNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Used only by CREATOR, to restore a recognizer from a parcel into a newly constructed native
     * handle.
     */
    private SingaporeIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

}
