package com.microblink.entities.recognizers.blinkid.colombia;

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
 * Class that enables user to perform scanning of the back side of
 * ColombiaId.
 */
public final class ColombiaIdBackRecognizer extends Recognizer<ColombiaIdBackRecognizer, ColombiaIdBackRecognizer.Result> implements EncodeFullDocumentImagesOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Class representing the result of {@link ColombiaIdBackRecognizer}. Result contains many information fields describing the document that was scanned.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Wraps an existing native result context; the recognizer passes the context owned by its
         * native recognizer, while CREATOR and clone pass a freshly constructed or copied one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns colombianID first name
         *
         * @return colombianID first name
         */
        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Returns colombianID last name
         *
         * @return colombianID last name
         */
        @NonNull
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Returns colombianID birth date
         *
         * @return colombianID birth date
         */
        @NonNull
        public DateResult getBirthDate() {
            return birthDateNativeGet(getNativeContext());
        }

        /**
         * Returns colombianID blood group
         *
         * @return colombianID blood group
         */
        @NonNull
        public String getBloodGroup() {
            return bloodGroupNativeGet(getNativeContext());
        }

        /**
         * Returns colombianID document number
         *
         * @return colombianID document number
         */
        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Returns colombianID sex
         *
         * @return colombianID sex
         */
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Returns colombianID fingerprint
         *
         * @return colombianID fingerprint
         */
        @NonNull
        public byte[] getFingerprint() {
            return fingerprintNativeGet(getNativeContext());
        }

        /**
         * Returns {@link Image} that represents the full document image if the
         * {@link ColombiaIdBackRecognizer} was set to return it, otherwise returns null.
         *
         * @return {@link Image} representing the full document image.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A native context of 0 means no full document image was produced, which is the case
            // unless returning the full document image was enabled before scanning.
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                // The image is built with this result passed in, so the image is tied to this
                // result's native memory instead of being an independent copy.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns encoded {@link Result#getFullDocumentImage()} result.
         *
         * @return encoded {@link Result#getFullDocumentImage()} bytes.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Used only by CREATOR to allocate an empty native result before reading the parcel into
         * it.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * Returns a new native context, so the clone owns memory separate from this result.
         */
        private static native long nativeCopy(long thisNativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] array);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native String bloodGroupNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] fingerprintNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        @NonNull
        @Override
        public String toString() {
            // Must stay identical to the string in ColombiaIdBackRecognizerTemplate.Result.
            return "Colombian ID back side";
        }

        @NonNull
        @Override
        public Result clone() {
            // Wraps a native copy, so later changes to this result do not affect the clone and
            // each object destroys its own context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // May return null, matching the Nullable contract of the base class.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] array) {
            nativeDeserialize(getNativeContext(), array);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Receives the context as an argument instead of reading getNativeContext(), so the
            // base class decides when the native memory is released.
            nativeDestruct(nativeContext);
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native result has to exist before readFromParcel, because deserialize writes
                // into the current native context.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }


    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long thisNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] array);

    private static native void nativeConsumeResult(long thisNativeContext, long otherNativeContext);

    private static native void scanUncertainNativeSet(long nativeContext, boolean scanUncertain);

    private static native boolean scanUncertainNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void nullQuietZoneAllowedNativeSet(long nativeContext, boolean nullQuietZoneAllowed);

    private static native boolean nullQuietZoneAllowedNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Creates a new instance of the ColombiaIdBackRecognizer.
     */
    public ColombiaIdBackRecognizer() {
        // The native recognizer is created first so its result context can be handed to the Result
        // in the private constructor.
        this(nativeConstruct());
    }

    private ColombiaIdBackRecognizer(long nativeContext) {
        // The Result wraps the result context owned by this native recognizer, so it reflects
        // whatever the recognizer last produced.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private ColombiaIdBackRecognizer(Parcel parcel, long nativeConstruct) {
        // Used only when unparcelling; the base constructor receives the parcel to restore the
        // recognizer state into the newly constructed native context.
        super(nativeConstruct, new Result(nativeGetNativeResultContext(nativeConstruct)), parcel);
    }

    /**
     * Enable or disable glare detection, in case image was captured in conditions that glare is present
     * on the document image.
     *
     * @param detectGlare true if glare should be detected, false otherwise
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns whether glare will be detected.
     *
     * @return true if glare will be detected, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Sets whether document scanner can offer uncertainties in recognized scanned document.
     *
     * @param ScanUch true of document scanner can offer uncertainties in recognized scanned document; false otherwise
     */
    public void setScanUncertain(boolean ScanUch) {
        // The setting is stored only on the native side; this Java object keeps no copy.
        scanUncertainNativeSet(getNativeContext(), ScanUch);

    }

    /**
     * Returns whether document scanner can offer uncertainties in recognized scanned document
     *
     * @return true if document scanner can offer uncertainties in recognized scanned document, false otherwise
     */
    public boolean isScanUncertain() {
        return scanUncertainNativeGet(getNativeContext());

    }

    /**
     * Enable or disable returning the image of a full document.
     *
     * @param returnFullDocumentImage true if it should try to reconstruct the document image, false otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Returns whether the recognizer will try to reconstruct the image of the document.
     *
     * @return true if it should try, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Enable or disable encoding the image of a full document.
     *
     * @param encodeFullDocumentImage true if it should try to encode the image, false otherwise
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Returns whether the recognizer will try to encode the reconstructed image of the document.
     *
     * @return true if it should try, false otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets if quiet zone for barcode is allowed to be 0 (null) or not.
     *
     * @param nullQuietZoneAllowed true if null quiet zone is allowed, false otherwise
     */
    public void setNullQuietZoneAllowed(boolean nullQuietZoneAllowed) {
        nullQuietZoneAllowedNativeSet(getNativeContext(), nullQuietZoneAllowed);
    }

    /**
     * Returns whether the null quiet zone is allowed.
     *
     * @return true if null quiet zone is allowed, false otherwise
     * @see ColombiaIdBackRecognizer#setNullQuietZoneAllowed(boolean)
     */
    public boolean isNullQuietZoneAllowed() {
        return nullQuietZoneAllowedNativeGet(getNativeContext());
    }

    /**
     * Gets the DPI of the returned full document image.
     *
     * @return the {@link FullDocumentImageResult} image DPI
     */
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the image extraction DPI for the full document image.
     *
     * @param fullDocumentDpi The DPI for the full document image.
     */
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentDpi) {
        // The range is checked in Java before the native call, so an out-of-range value never
        // reaches native settings; 100 to 400 is the annotated range.
        DpiOptionsUtils.checkDpiRange(fullDocumentDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentDpi);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the recognizer's native context; the base class supplies the context to
        // release.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] array) {
        nativeDeserialize(getNativeContext(), array);
    }

    @Override
    @NonNull
    public ColombiaIdBackRecognizer clone() {
        // The copy gets its own native context and a new Result bound to that copy, so the two
        // recognizers share no state.
        return new ColombiaIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull ColombiaIdBackRecognizer other) {
        // Consuming from itself is skipped, because the native call would read from and write to
        // the same result.
        if (this != other) {
            // Only the other recognizer's result context is passed, so its settings are left
            // untouched and only the result data is taken over.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    public static final Parcelable.Creator<ColombiaIdBackRecognizer> CREATOR;

    static {
        // The native library must be loaded before CREATOR can call nativeConstruct, so this has
        // to run first in the static block.
        NativeLoader.loadNativeLibrary();
        CREATOR = new Parcelable.Creator<ColombiaIdBackRecognizer>() {
            @Override
            public ColombiaIdBackRecognizer createFromParcel(Parcel parcel) {
                // nativeConstruct is evaluated before the constructor runs, so the parcel is
                // restored into a fresh native recognizer.
                return new ColombiaIdBackRecognizer(parcel, nativeConstruct());
            }

            @Override
            public ColombiaIdBackRecognizer[] newArray(int size) {
                return new ColombiaIdBackRecognizer[size];
            }
        };
    }
}
