package com.microblink.entities.recognizers.blinkid.hongkong;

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
 * <p>
 * Recognizer for processing data from Hong Kong ID front side.
 * </p>
 *
 * <p>
 * To optimize the recognition performance, you have to specify which data you want to be
 * extracted from the document.
 * </p>
 *
 * <p>
 * Luckily, each bundle of information has a separate Get/Set toggle that tells the SDK whether
 * certain information is important to you or not. If you don't intend to use certain, you should
 * turn it off so the SDK does not spend its time looking for it. Because of the large number of
 * elements in the document, there are a lot of properties and that's why they are summed up into
 * the bundles. Bundles are as follows:
 *
 * <ul>
 *     <li>
 *      dateOfIssue - <b>{@link #shouldExtractDateOfIssue()}</b> gets or <b>{@link #setExtractDateOfIssue(boolean)}</b> sets
 *      whether the SDK will extract Date of Issue
 *     </li>
 *     <li>
 *      dateOfBirth - <b>{@link #shouldExtractDateOfBirth()}</b> gets or
 *      <b>{@link #setExtractDateOfBirth(boolean)}</b> sets whether the SDK will extract Date of Birth
 *     </li>
 *     <li>
 *      commercialCode - <b>{@link #shouldExtractCommercialCode()}</b> gets or
 *     <b>{@link #setExtractCommercialCode(boolean)}</b> sets whether the SDK will extract Commercial Code
 *     </li>
 *     <li>
 *      fullName - <b>{@link #shouldExtractFullName()}</b> gets or
 *     <b>{@link #setExtractFullName(boolean)}</b> sets whether the SDK will extract Full Name
 *     </li>
 *     <li>
 *      residentialStatus - <b>{@link #shouldExtractResidentialStatus()}</b> gets or
 *     <b>{@link #setExtractResidentialStatus(boolean)}</b> sets whether the SDK will extract residential status
 *     </li>
 *     <li>
 *      sex - <b>{@link #shouldExtractSex()}</b> gets or
 *     <b>{@link #setExtractSex(boolean)}</b> sets whether the SDK will extract Sex
 *     </li>
 * </ul>
 * </p>
 *
 * <p>
 *     If you require the face image to be returned, use {@link #setReturnFaceImage(boolean)}
 *     to request it. The returned image is independent of the
 *     document image requests and can be separately activated or deactivated.
 * </p>
 *
 * <p>
 *     If you require the whole document image to be returned, use {@link #setReturnFullDocumentImage(boolean)}
 *     to request it. The returned image is independent of the
 *     Face image requests and can be separately activated or deactivated. Only the front document image
 *     will be returned.
 * </p>
 */
public final class HongKongIdFrontRecognizer extends Recognizer<HongKongIdFrontRecognizer, HongKongIdFrontRecognizer.Result> implements EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        FaceImageOptions,
        FullDocumentImageOptions,
        GlareDetectorOptions {

    static {
        // Loads the native library before any native method below can run, since every getter,
        // setter and constructor here calls into native code.
        NativeLoader.loadNativeLibrary();
    }

    public static final Parcelable.Creator<HongKongIdFrontRecognizer> CREATOR = new Parcelable.Creator<HongKongIdFrontRecognizer>() {
        @Override
        public final HongKongIdFrontRecognizer createFromParcel(Parcel parcel) {
            // A fresh native recognizer is built first and the superclass then restores settings
            // from the parcel into it, so parcelling never shares a native context with the
            // sender.
            return new HongKongIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public final HongKongIdFrontRecognizer[] newArray(int size) {
            return new HongKongIdFrontRecognizer[size];
        }
    };

    /**
     * Create instance of {@link HongKongIdFrontRecognizer}
     */
    public HongKongIdFrontRecognizer() {
        // The public constructor always allocates its own native context; its Result wraps the
        // result context owned by that same native recognizer.
        this(nativeConstruct());
    }

    /**
     * Both constructors derive the Result from the recognizer's native context, so the Result
     * stays tied to this recognizer and is not separately allocated here.
     */
    private HongKongIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();

    /**
     * Sets whether face image from the document should be returned.
     * @param returnFaceImage set true to return face image
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Checks whether face image from the document will be returned.
     * @return true if face image will be returned, otherwise false
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Enables detection of possible glare presence in image.
     * Keep in mind that additional processing might have negative effect on the overall speed.
     * @param detectGlare set if true processing will occur otherwise not
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Checks if detection of glare is enabled.
     * @return true if glare detection is active, otherwise false
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);
    /**
     * Enable extracting Date of Issue.
     * @param extractDateOfIssue set if true processing will occur otherwise not
     */
    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Returns whether Date Of Issue will be extracted during processing.
     * @return true if Date of Issue will be extracted otherwise false
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);
    /**
     * Enable extracting Date of Birth.
     * @param extractDateOfBirth set if true processing will occur otherwise not
     */
    public final void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Returns whether Date Of Birth will be extracted during processing.
     * @return true if Date of Birth will be extracted otherwise false
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);


    /**
     * Enable extracting Commercial Code field, a part of full Hong Kong ID number.
     * @param extractCommercialCode set if true processing will occur otherwise not
     */
    public final void setExtractCommercialCode(final boolean extractCommercialCode) {
        extractCommercialCodeNativeSet(getNativeContext(), extractCommercialCode);
    }

    /**
     * It returns whether the Commercial Code will be extracted during processing.
     * @return true if Commercial Code  will be extracted otherwise false
     */
    public final boolean shouldExtractCommercialCode() {
        return extractCommercialCodeNativeGet(getNativeContext());
    }

    private static native void extractCommercialCodeNativeSet(long nativeContext, boolean extractCommercialCode);

    private static native boolean extractCommercialCodeNativeGet(long nativeContext);

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Enable extracting Full Name of the owner from front side of Hong Kong ID.
     * @param extractFullName set if true processing will occur otherwise not
     */
    public final void setExtractFullName(final boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    /**
     * It returns whether the Full Name will be extracted during processing.
     * @return true if Full Name  will be extracted otherwise false
     */
    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    private static native void extractFullNameNativeSet(long nativeContext, boolean extractFullName);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    /**
     * Enable extracting Residential Status from front side of Hong Kong ID.
     * @param extractResidentialStatus set if true processing will occur otherwise not
     */
    public final void setExtractResidentialStatus(final boolean extractResidentialStatus) {
        extractResidentialStatusNativeSet(getNativeContext(), extractResidentialStatus);
    }

    /**
     * It returns whether the Residential Status will be extracted during processing.
     * @return true if Residential Status  will be extracted otherwise false
     */
    public final boolean shouldExtractResidentialStatus() {
        return extractResidentialStatusNativeGet(getNativeContext());
    }

    private static native void extractResidentialStatusNativeSet(long nativeContext, boolean extractResidentialStatus);

    private static native boolean extractResidentialStatusNativeGet(long nativeContext);

    /**
     * Enable extracting Sex from front side of Hong Kong ID.
     * @param extractSex set if true processing will occur otherwise not
     */
    public final void setExtractSex(final boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * It returns whether the Sex will be extracted during processing.
     * @return true if Sex  will be extracted otherwise false
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractSexNativeGet(long nativeContext);

    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    public final void setFaceImageDpi(@IntRange(from = 100, to = 400) final int faceImageDpi) {
        // Rejects values outside the range in the annotation, 100 to 400, before they reach native
        // code; the annotation alone only warns at lint time. For example, 72 is refused while 300
        // is stored.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    public final void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) final int fullDocumentImageDpi) {
        // Same range rule as the face image DPI: the check runs before the native set, so an
        // out-of-range value never changes the stored setting.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    @Override
    protected final void destruct(long nativeContext) {
        // Frees the native recognizer for the given context; called by the superclass, so this
        // class never calls it directly.
        nativeDestruct(nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);


    @Override
    @Nullable
    protected final byte[] serialize() {
        // May return null, matching the annotation; the superclass writes these bytes into the
        // parcel and the parcel constructor reads them back through deserialize.
        return nativeSerialize(getNativeContext());
    }

    private static native byte[] nativeSerialize(long nativeContext);

    @Override
    protected final void deserialize(@NonNull byte[] recognizerContext) {
        // Overwrites the settings of the already-constructed native context with the parcelled
        // bytes, so it has to run after nativeConstruct.
        nativeDeserialize(getNativeContext(), recognizerContext);
    }

    private static native void nativeDeserialize(long nativeContext, byte[] recognizerContext);

    private static native long nativeCopy(long nativeContext);

    @Override
    public final HongKongIdFrontRecognizer clone() {
        // The clone gets a new native context copied from this one, so changing settings on the
        // clone does not affect the original and each must be destructed separately.
        return new HongKongIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    @Override
    public final void consumeResultFrom(@NonNull HongKongIdFrontRecognizer source) {
        // Consuming from itself returns at once, because passing the same native context as both
        // target and source would make the native call read and write the same result.
        if (this == source) {
            return;
        }
        // unwrap other
        long sourceNativeContext = source.getResult().getNativeContext();
        // consume result from other
        nativeConsumeResult(getNativeContext(), sourceNativeContext);
    }


    private HongKongIdFrontRecognizer(final Parcel parcel, final long nativeContext) {
        // Used only by CREATOR; the superclass reads the parcel after the native context and
        // Result exist, so deserialize has a target.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }
    /**
     * {@link Recognizer.Result} that contains the result of Hong Kong ID front side recognition.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<HongKongIdFrontRecognizer.Result>
            implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        /**
         * Wraps an existing native result context; whether the Result owns it depends on how it
         * was created, as with nativeConstruct in CREATOR or the recognizer-derived context above.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Get encoded Full Document Image from the front side of document.
         * @return encoded full document image bytes
         */
        @NonNull
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // Getters read current native state on every call, so their values change after a
            // later recognition or consumeResultFrom.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Get Full Document Image from the front side of document.
         * @return document image as Image entity
         */
        @Nullable
        @Override
        public final Image getFullDocumentImage() {
            // A zero handle means no image was produced, for instance when returning the full
            // document image is switched off, so null is returned instead of an Image.
            long nativeFDI = fullDocumentImageNativeGet(getNativeContext());
            if (nativeFDI != 0) {
                // The Image is built with this Result passed as its owner, so it refers to native
                // memory that belongs to this Result rather than to a copy.
                return ImageBuilder.buildImageFromNativeContext(nativeFDI, true, this);
            }
            return null;
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Get encoded Face Image from the front side of document.
         * @return encoded face image bytes
         */
        @NonNull
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Get Face Image from the front side of document.
         * @return face image as Image entity
         */
        @Nullable
        @Override
        public final Image getFaceImage() {
            // Same zero-handle rule as the full document image: zero means there is no face image,
            // and null is returned.
            long nativeFI = faceImageNativeGet(getNativeContext());
            if (nativeFI != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeFI, true, this);
            }
            return null;
        }

        private static native long faceImageNativeGet(long nativeContext);


        /**
         * Returns Commercial Code (if present).
         * @return String that contains Commercial Code
         */
        @NonNull
        public final String getCommercialCode() {
            return commercialCodeNativeGet(getNativeContext());
        }

        private static native String commercialCodeNativeGet(long nativeContext);

        /**
         * Get Full Name of the holder of the Document.
         * @return a string containing full name of the holder of the Document
         */
        @NonNull
        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        private native static String fullNameNativeGet(long nativeContext);

        /**
         * Get Document Number.
         * @return a string containing the document number
         */
        @NonNull
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }


        @Override
        protected final void destruct(long nativeContext) {
            // Releases the native result context; called by the superclass, not by code in this
            // file.
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        @Override
        public final String toString() {
            // Returns a fixed label, not the recognized data, so logging a Result never prints
            // personal fields.
            return "Hong Kong Id Front Recognizer";
        }

        @Override
        @Nullable
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        protected final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        @Override
        public final Result clone() {
            // The copy has its own native context, so it stays usable after the original result is
            // destructed or overwritten.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // Unlike results obtained from a recognizer, a parcelled Result gets its own
                // standalone native context, which readFromParcel then fills with data.
                long constructedResultNativeContext = nativeConstruct();
                Result result = new Result(constructedResultNativeContext);
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native String documentNumberNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String residentialStatusNativeGet(long nativeContext);

        @NonNull
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @NonNull
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        @NonNull
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        @NonNull
        public final String getResidentialStatus() {
            return residentialStatusNativeGet(getNativeContext());
        }
    }
}
