package com.microblink.entities.recognizers.blinkid.switzerland;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer for the front side of the Swiss driver's licence.
 * <p>
 *     <b>Extracted fields:</b>
 *     <ul>
 *         <li>first name</li>
 *         <li>last name</li>
 *         <li>date of birth</li>
 *         <li>place of birth</li>
 *         <li>license number</li>
 *         <li>issuing authority</li>
 *         <li>vehicle categories</li>
 *         <li>date of issue</li>
 *         <li>date of expiry</li>
 *     </ul>
 * </p>
 */
public final class SwitzerlandDlFrontRecognizer extends Recognizer<SwitzerlandDlFrontRecognizer,
        SwitzerlandDlFrontRecognizer.Result> implements
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions,
        EncodeSignatureImageOptions, FaceImageOptions,
        FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    /**
     * Results container for <code>SwitzerlandDlFrontRecognizer</code>.
     */
    public static final class Result extends Recognizer.Result<Result> implements
            EncodedFaceImageResult, EncodedFullDocumentImageResult,
            EncodedSignatureImageResult, FaceImageResult,
            FullDocumentImageResult, SignatureImageResult {

        /**
         * Every native call takes the handle owned by this result; a handle of zero or one already
         * destroyed must never reach them.
         */
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native long nativeCopy(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native String firstNameNativeGet(long nativeContext);
        private static native String lastNameNativeGet(long nativeContext);
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        private static native boolean expiryDatePermanentNativeGet(long nativeContext);
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);
        private static native String placeOfBirthNativeGet(long nativeContext);
        private static native String issuingAuthorityNativeGet(long nativeContext);
        private static native String licenseNumberNativeGet(long nativeContext);
        private static native String vehicleCategoriesNativeGet(long nativeContext);

        /**
         * Takes ownership of the native handle, which destruct releases, so the same handle must
         * not be wrapped by two results.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Frees only this result's own native object, since clone and createFromParcel each give a
         * result its own handle.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * The bytes come wholly from native state, and deserialize below must accept exactly what
         * this returns.
         */
        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Overwrites the native state in place; the handle itself stays the same, so ownership is
         * unchanged.
         */
        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Clone this object.
         *
         * @return new <code>Result</code> object that is identical to this one.
         */
        @Override
        public Result clone() {
            // The native copy yields a fresh handle, so the clone and this result are freed
            // separately and later changes to one do not reach the other.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Gets the extracted face image that can be accessed as a {@link Image} object.
         *
         * @return extracted face image or <code>null</code>
         * if image cannot be returned.
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            // A handle of zero means no face image is held, so null is returned rather than an
            // image around an empty handle.
            final long nativeImageResultContext = faceImageNativeGet(getNativeContext());
            // This result is passed as owner of the image, so the image depends on this result
            // staying alive.
            return nativeImageResultContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageResultContext, true, this) : null;
        }

        /**
         * Gets the extracted document image that can be accessed as a {@link Image} object.
         *
         * @return extracted document image or <code>null</code>
         * if image cannot be returned.
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // Zero means no document image, matching the null described in the Javadoc.
            final long nativeImageResultContext = fullDocumentImageNativeGet(getNativeContext());
            return nativeImageResultContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageResultContext, true, this) : null;
        }

        /**
         * Get unencoded signature image.
         *
         * @return extracted unencoded signature image or <code>null</code>
         * if image cannot be returned.
         */
        @Nullable
        @Override
        public Image getSignatureImage() {
            // Zero means no signature image; the check is kept the same as for the other two
            // images.
            final long nativeImageResultContext = signatureImageNativeGet(getNativeContext());
            return nativeImageResultContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageResultContext, true, this) : null;
        }

        /**
         * Get face image encoded in JPEG format.
         *
         * @return JPEG image encoded in a byte array.
         */
        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            // Marked non-null, so callers get an array from native code even when no image was
            // encoded.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Get full document image encoded in JPEG format.
         *
         * @return JPEG image encoded in a byte array.
         */
        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get signature image encoded in JPEG format.
         *
         * @return JPEG image encoded in a byte array.
         */
        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Get first name.
         *
         * @return extracted first name.
         */
        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Get last name.
         *
         * @return extracted last name.
         */
        @NonNull
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Get date of birth.
         *
         * @return extracted date of birth.
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Get date of issue.
         *
         * @return extracted date of issue.
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Get whether date of expiry is permanent.
         *
         * @return true if date of expiry is permanent.
         */
        public boolean isExpiryDatePermanent() {
            // Read apart from getDateOfExpiry, so a permanent expiry can be told from a date that
            // was simply not read.
            return expiryDatePermanentNativeGet(getNativeContext());
        }

        /**
         * Get date of expiry.
         *
         * @return extracted date of expiry.
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Get place of birth.
         *
         * @return extracted place of birth.
         */
        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Get issuing authority.
         *
         * @return extracted issuing authority.
         */
        @NonNull
        public String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        /**
         * Get license number.
         *
         * @return extracted license number.
         */
        @NonNull
        public String getLicenseNumber() {
            return licenseNumberNativeGet(getNativeContext());
        }

        /**
         * Get vehicle categories.
         *
         * @return extracted vehicle categories.
         */
        @NonNull
        public String getVehicleCategories() {
            return vehicleCategoriesNativeGet(getNativeContext());
        }

        /**
         * Returns a fixed label, the same for every result, so it tells nothing about the
         * extracted fields.
         */
        @Override
        public String toString() {
            return "Switzerland Dl Front Recognizer";
        }

        /**
         * Recreates a result from a parcel: a fresh native object is built first, because
         * readFromParcel writes into the native state of an existing handle.
         */
        public static final Parcelable.Creator<Result> CREATOR
                = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Built before readFromParcel so the parcel data has a native object to land in.
                long context = nativeConstruct();
                Result result = new Result(context);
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
     * These natives act on the recognizer's own handle, held apart from the handle of its result.
     */
    private static native long nativeConstruct();
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    private static native boolean returnSignatureImageNativeGet(long nativeContext);
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native boolean extractFirstNameNativeGet(long nativeContext);
    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);
    private static native boolean extractLastNameNativeGet(long nativeContext);
    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    private static native boolean extractDateOfIssueNativeGet(long nativeContext);
    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);
    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);
    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);
    private static native boolean extractIssuingAuthorityNativeGet(long nativeContext);
    private static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean extractIssuingAuthority);
    private static native boolean extractVehicleCategoriesNativeGet(long nativeContext);
    private static native void extractVehicleCategoriesNativeSet(long nativeContext, boolean extractVehicleCategories);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int signatureImageDpiNativeGet(long nativeContext);
    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * The result wraps the handle returned by nativeGetNativeResultContext, so the recognizer and
     * its result share one native backing for their lifetime.
     */
    private SwitzerlandDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Creates a new <code>SwitzerlandDlFrontRecognizer</code> instance.
     */
    public SwitzerlandDlFrontRecognizer() {
        // Each public instance starts from a fresh native object holding its default settings.
        this(nativeConstruct());
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Clone this recognizer.
     *
     * @return new <code>SwitzerlandDlFrontRecognizer</code> object that is identical to this
     * <code>SwitzerlandDlFrontRecognizer</code> instance.
     */
    @Override
    public SwitzerlandDlFrontRecognizer clone() {
        // Copies settings and state natively into a new handle, so the clone is configured like
        // this one but owned apart from it.
        return new SwitzerlandDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Pulls the native result of another recognizer of the same type into this one's result.
     */
    @Override
    public void consumeResultFrom(
            @NonNull SwitzerlandDlFrontRecognizer sourceRecognizer) {
        // Consuming from itself is skipped, so the native call never gets one object as both
        // source and target.
        if (this != sourceRecognizer) {
            nativeConsumeResult(getNativeContext(), sourceRecognizer.getResult().getNativeContext());
        }
    }

    /**
     * Set whether to return face image.
     * If set to <code>true</code>, {@link FaceImageResult#getFaceImage()}
     * can be used later to access the image.
     *
     * @param returnFaceImage pass <code>true</code> to return face image,
     *                        <code>false</code> otherwise.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Get whether to return face image.
     * If set to <code>true</code>, {@link FaceImageResult#getFaceImage()}
     * can be used later to access the image.
     *
     * @return whether face image should be returned.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set whether to encode extracted face image as JPEG and store it as byte array
     * in the result.
     *
     * @param encodeFaceImage pass <code>true</code> to encode face image,
     *                        <code>false</code> otherwise.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Get whether to encode extracted face image as JPEG and store it as byte array
     * in the result.
     *
     * @return whether extracted face image should be encoded or not.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set whether to return signature image.
     * If set to <code>true</code>, {@link SignatureImageResult#getSignatureImage()}
     * can be used later to access the image.
     *
     * @param returnSignatureImage pass <code>true</code> to return signature image,
     *                             <code>false</code> otherwise.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Get whether to return signature image.
     * If set to <code>true</code>, {@link SignatureImageResult#getSignatureImage()}
     * can be used later to access the image.
     *
     * @return whether signature image should be returned.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Set whether to encode extracted signature image as JPEG and store it as byte array
     * in the result.
     *
     * @param encodeSignatureImage pass <code>true</code> to encode signature image,
     *                             <code>false</code> otherwise.
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Get whether to encode extracted signature image as JPEG and store it as byte array
     * in the result.
     *
     * @return whether extracted signature image should be encoded or not.
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Set whether to return full document image.
     * If set to <code>true</code>, {@link FullDocumentImageResult#getFullDocumentImage()} can
     * be used later to access the image.
     *
     * @param returnFullDocumentImage pass <code>true</code> to return document image,
     *                                <code>false</code> otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Get whether to return full document image.
     * If set to <code>true</code>, {@link FullDocumentImageResult#getFullDocumentImage()} can
     * be used later to access the image.
     *
     * @return whether document image should be returned.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set whether to encode full document image as JPEG and store it as byte array
     * in the result.
     *
     * @param encodeFullDocumentImage pass <code>true</code> to enable encoding document image,
     *                                <code>false</code> otherwise.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Get whether to encode full document image as JPEG and store it as byte array
     * in the result.
     *
     * @return whether extracted document image should be encoded or not.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract first name.
     *
     * @param extractFirstName pass <code>true</code> to enable extraction of first name,
     *                          <code>false</code> otherwise.
     */
    public void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    /**
     * Get whether to extract first name.
     *
     * @return whether first name should be extracted.
     */
    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract last name.
     *
     * @param extractLastName pass <code>true</code> to enable extraction of last name,
     *                          <code>false</code> otherwise.
     */
    public void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    /**
     * Get whether to extract last name.
     *
     * @return whether last name should be extracted.
     */
    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract date of birth.
     *
     * @param extractDateOfBirth pass <code>true</code> to enable extraction of date of birth,
     *                          <code>false</code> otherwise.
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Get whether to extract date of birth.
     *
     * @return whether date of birth should be extracted.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract date of issue.
     *
     * @param extractDateOfIssue pass <code>true</code> to enable extraction of date of issue,
     *                          <code>false</code> otherwise.
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Get whether to extract date of issue.
     *
     * @return whether date of issue should be extracted.
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract date of expiry.
     *
     * @param extractDateOfExpiry pass <code>true</code> to enable extraction of date of expiry,
     *                          <code>false</code> otherwise.
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Get whether to extract date of expiry.
     *
     * @return whether date of expiry should be extracted.
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract place of birth.
     *
     * @param extractPlaceOfBirth pass <code>true</code> to enable extraction of place of birth,
     *                          <code>false</code> otherwise.
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * Get whether to extract place of birth.
     *
     * @return whether place of birth should be extracted.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract issuing authority.
     *
     * @param extractIssuingAuthority pass <code>true</code> to enable extraction of issuing
     *                                authority, <code>false</code> otherwise.
     */
    public void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        extractIssuingAuthorityNativeSet(getNativeContext(), extractIssuingAuthority);
    }

    /**
     * Get whether to extract issuing authority.
     *
     * @return whether issuing authority should be extracted.
     */
    public boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract vehicle categories.
     *
     * @param extractVehicleCategories pass <code>true</code> to enable extraction of
     *                                vehicle categories, <code>false</code> otherwise.
     */
    public void setExtractVehicleCategories(boolean extractVehicleCategories) {
        extractVehicleCategoriesNativeSet(getNativeContext(), extractVehicleCategories);
    }

    /**
     * Get whether to extract vehicle categories.
     *
     * @return whether vehicle categories should be extracted.
     */
    public boolean shouldExtractVehicleCategories() {
        return extractVehicleCategoriesNativeGet(getNativeContext());
    }

    /**
     * Get DPI which is used when extracting face image.
     *
     * @return Face image dpi used by the recognizer.
     */
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set dpi to use when extracting face image.
     *
     * @param faceImageDpi dpi value to be used by the recognizer (range: [100, 400]).
     */
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // Range is checked before the native call, so a value outside 100 to 400 never reaches
        // native state.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * Get DPI which is used when extracting full document image.
     *
     * @return Full document dpi used by the recognizer.
     */
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set dpi to use when extracting full document image.
     *
     * @param fullDocumentImageDpi dpi value to be used by the recognizer (range: [100, 400]).
     */
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // Same 100 to 400 check as for the face image, done before anything is set.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Get DPI which is used when extracting signature image.
     *
     * @return Signature image dpi used by the recognizer.
     */
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set dpi to use when extracting signature image.
     *
     * @param signatureImageDpi dpi value to be used by the recognizer (range: [100, 400]).
     */
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int signatureImageDpi) {
        // Validated first, so a bad value leaves the earlier signature DPI unchanged.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    /**
     * Sets whether glare should be detected.
     *
     * @param detectGlare set whether glare should be detected.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns whether glare should be detected.
     *
     * @return whether glare should be detected.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Builds the native object and its result first, then lets the superclass restore state from
     * the parcel.
     */
    private SwitzerlandDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * The parcel is read into a newly built native recognizer, not into one that already exists.
     */
    public static final Parcelable.Creator<SwitzerlandDlFrontRecognizer> CREATOR
            = new Parcelable.Creator<SwitzerlandDlFrontRecognizer>() {
        @Override
        public SwitzerlandDlFrontRecognizer createFromParcel(Parcel in) {
            // The native object is built before the constructor runs, since the superclass needs
            // the handle to read the parcel.
            return new SwitzerlandDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public SwitzerlandDlFrontRecognizer[] newArray(int size) {
            return new SwitzerlandDlFrontRecognizer[size];
        }
    };

    static {
        // Loaded when the class loads, before any instance can call a native method.
        NativeLoader.loadNativeLibrary();
    }
}
