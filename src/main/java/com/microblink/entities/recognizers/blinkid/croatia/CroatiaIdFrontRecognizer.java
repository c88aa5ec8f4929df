/*
 * Exposes a Croatian ID front-side recognizer whose settings and results live in a native object,
 * with Java acting as a thin wrapper around a long handle. The public constructor allocates a
 * native recognizer, asks native code for the handle of the result it owns, and wraps that handle
 * in a Result passed to the superclass. Most setters and getters forward straight to a static
 * native function keyed by getNativeContext(). Result reads every extracted field and image
 * through its own handle rather than the recognizer's. Clone and parcel paths each build new
 * native state before wrapping it.
 */
package com.microblink.entities.recognizers.blinkid.croatia;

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
 * <p>
 * 将提供参数配置识别Croatian ID的正面。
 * </p>
 */
public final class CroatiaIdFrontRecognizer extends Recognizer<CroatiaIdFrontRecognizer, CroatiaIdFrontRecognizer.Result> implements EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    /**
     * 认可结果保存在这个{@link Recognizer}.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        /**
         * Rebuilds a Result from a Parcel by allocating a fresh native result with nativeConstruct
         * and then calling readFromParcel on the wrapper, so the wrapper already holds a valid
         * handle when it is filled.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                // Returns an array of i null slots, as the Parcelable.Creator contract expects; no
                // native objects are created here.
                return new Result[i];
            }
        };

        /**
         * 返回证件上编码人脸图像
         *
         * @return 人脸图像的编码数组
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            // Each call fetches the bytes from native code again through the result handle;
            // nothing is cached on the Java side.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * 返回完整文档编码图像
         *
         * @return 单据图像的编码数组
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * 返回编码的签名图像
         *
         * @return 签名图像的编码数组
         */
        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * 返回证件上的人脸图像
         *
         * @return Image类的face图像，如果没有人脸图像，则返回空
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            // Native code returns a handle to the face image, where 0 means there is no face image
            // and null is returned. A nonzero handle is wrapped by ImageBuilder, which is passed
            // true and this result.
            long faceImageNativeContext = faceImageNativeGet(getNativeContext());
            if (faceImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * 得到完整的图像
         *
         * @return 表示完整图像的图像，如果没有则返回空
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Same pattern as the face image: a native handle of 0 yields null, and any other
            // value is wrapped into an Image tied to this result.
            long fullDocumentNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * 获取签名图像
         *
         * @return 图像签名 如果没有签名,null 将被收回
         */
        @Override
        @Nullable
        public Image getSignatureImage() {
            // Returns null when the native signature handle is 0; otherwise the handle is wrapped
            // into an Image with this result passed along.
            long signatureNativeContext = signatureImageNativeGet(getNativeContext());
            if (signatureNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * 获取证件持有人的出生日期
         *
         * @return 表示证件持有人出生日期的对象
         */
        @NonNull
        public DateResult getDateOfBirth() {
            // The DateResult object is built on the native side and returned directly; each call
            // crosses into native code again.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * 获取证件到期的日期
         *
         * @return 表示文件到期日期的对象
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * 获取文档号
         *
         * @return 文件号
         */
        @NonNull
        public String getDocumentNumber() {
            // The string comes straight from the native result through the handle, with no
            // Java-side parsing or trimming.
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * 获取证件持有人的公民权
         *
         * @return 证件持有人的公民权
         */
        @NonNull
        public String getCitizenship() {
            return citizenshipNativeGet(getNativeContext());
        }

        /**
         * 获取证件持有人的性别
         *
         * @return 证件持有人的性别
         */
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * 获取证件持有人的姓氏
         *
         * @return 持有人的姓氏
         */
        @NonNull
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }


        /**
         * Gets the first name of the document holder.
         *
         * @return the first name of the holder
         */
        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Gets whether the date of expiry is permanent.
         *
         * @return date of expiry permanent
         */
        public boolean isDateOfExpiryPermanent() {
            // The flag is read fresh from the native result on every call, so it reflects the
            // current native state.
            return dateOfExpiryPermanentNativeGet(getNativeContext());
        }

        /**
         * Gets whether the document is bilingual.
         *
         * @return is document bilingual
         */
        public boolean isDocumentBilingual() {
            // Read from the native result through the same handle as the other fields; the Java
            // side stores no copy.
            return documentBilingualNativeGet(getNativeContext());
        }



        /**
         * Each of these native getters takes the result's own handle, never the recognizer's, so
         * they must be called through getNativeContext() of this Result.
         */
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native String citizenshipNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        private static native boolean documentBilingualNativeGet(long nativeContext);


        /**
         * Allocates an empty native result; in this class it is used only by CREATOR when a Result
         * is rebuilt from a Parcel.
         */
        private static native long nativeConstruct();

        /**
         * Frees the native result for the given handle; the handle must not be used after this
         * call.
         */
        @Override
        protected final void destruct(long context) {
            nativeDestruct(context);
        }

        /**
         * Wraps an existing native handle without allocating anything, so whoever supplies the
         * handle decides its origin, for example nativeConstruct, nativeCopy or the recognizer's
         * embedded result.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable()
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Writes the bytes into the already existing native result, so the handle must be valid
         * before deserialize is called.
         */
        @Override
        protected final void deserialize(@NonNull byte[] byteArray) {
            nativeDeserialize(getNativeContext(), byteArray);
        }

        /**
         * nativeCopy duplicates the native result and the new handle is wrapped, so the clone and
         * the original do not share native state.
         */
        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long context);

        /**
         * Fixed label, identical to the one in the template class; it does not depend on any
         * recognized data.
         */
        @Override
        public final String toString() {
            return "Croatia Id Front Recognizer";
        }
    }

    static {
        // Loads the native library when the class is initialized, before any native method here
        // can run; without it every native call would fail with UnsatisfiedLinkError.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Setting whether faceImage should be returned
     *
     * @param returnFaceImage whether to return faceImage or not
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Writes the flag directly into the native recognizer settings; shouldReturnFaceImage
        // reads the same setting back.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Get whether faceImage should be returned
     *
     * @return should return faceImage
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Setting whether fullDocumentImage should be encoded and set to the recognizer result
     *
     * @param encodeFullDocumentImage whether should encode full document image
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Stores the encode flag natively; shouldEncodeFullDocumentImage reads back the same
        // stored value.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Get whether fullDocumentImage should be encoded
     *
     * @return should encode full document image
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Setting whether faceImage should be encoded and set to the recognizer result
     *
     * @param encodeFaceImage whether should encode face image
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Get whether faceImage should be encoded
     *
     * @return should encode face image
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Setting whether signatureImage should be returned
     *
     * @param returnSignatureImage whether should return signatureImage or not
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // Forwards the flag to the native settings; no Java-side field mirrors it.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Get whether signatureImage should be returned
     *
     * @return should return signatureImage
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Setting whether dateOfExpiry should be parsed
     *
     * @param parseDateOfExpiry whether should extractDateOfExpiry
     */
    public void setExtractDateOfExpiry(boolean parseDateOfExpiry) {
        // The parameter is named parseDateOfExpiry, but the value goes to the native
        // extract-date-of-expiry setting, which shouldExtractDateOfExpiry reads back.
        extractDateOfExpiryNativeSet(getNativeContext(), parseDateOfExpiry);
    }

    /**
     * Get whether dateOfExpiry should be parsed
     *
     * @return should extractDateOfExpiry
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }


    /**
     * Setting whether sex should be parsed
     *
     * @param extractSex whether should extract sex
     */
    public void setExtractSex(boolean extractSex) {
        // Each extract setter stores one boolean in the native settings; the matching
        // should-getter reads it back unchanged.
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Get whether sex should be parsed
     *
     * @return should extract sex
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Setting whether lastName should be parsed
     *
     * @param extractLastName whether should extract lastName
     */
    public void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    /**
     * Get whether lastName should be parsed
     *
     * @return should extract lastName
     */
    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }



    /**
     * Setting whether firstName should be parsed
     *
     * @param extractFirstName whether should extract firstName
     */
    public void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    /**
     * Get whether firstName should be parsed
     *
     * @return should extract firstName
     */
    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * Setting whether citizenship should be parsed
     *
     * @param extractCitizenship whether should extract citizenship
     */
    public void setExtractCitizenship(boolean extractCitizenship) {
        extractCitizenshipNativeSet(getNativeContext(), extractCitizenship);
    }

    /**
     * Get whether citizenship should be parsed
     *
     * @return should extract citizenship
     */
    public boolean shouldExtractCitizenship() {
        return extractCitizenshipNativeGet(getNativeContext());
    }

    /**
     * Setting whether signatureImage should be encoded and set to the recognizer result
     *
     * @param encodeSignatureImage whether should encode signature image
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Get whether signatureImage should be encoded
     *
     * @return should encode signature image
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Setting whether glare should be detected
     *
     * @param detectGlare whether should detect glare
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Stores the glare-detection flag natively through the recognizer handle.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Get whether should detect glare
     *
     * @return should detect glare
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Setting whether dateOfBirth should be parsed
     *
     * @param parseDateOfBirth whether should extractDateOfBirth
     */
    public void setExtractDateOfBirth(boolean parseDateOfBirth) {
        // The parameter is named parseDateOfBirth, but the value is written to the native
        // extract-date-of-birth setting.
        extractDateOfBirthNativeSet(getNativeContext(), parseDateOfBirth);
    }

    /**
     * Get whether dateOfBirth should be parsed
     *
     * @return should extractDateOfBirth
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Setting whether fullDocumentImage should be returned
     *
     * @param returnFullDocumentImage whether should return fullDocumentImage
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Get whether fullDocumentImage should be returned
     *
     * @return should return fullDocumentImage
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }


    /**
     * Reads the DPI currently stored in the native settings.
     */
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int faceImageDpi) {
        // The value is checked by DpiOptionsUtils.checkDpiRange before it reaches native code;
        // @IntRange with 100 to 400 is only an annotation hint and enforces nothing at runtime.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }


    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // Same order as the face DPI setter: range check first, then the native write.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }


    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    public void setSignatureImageDpi(@IntRange(from = 100L, to = 400L) int signatureImageDpi) {
        // The DPI check runs before the native call, so nothing is written if checkDpiRange
        // throws.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    /**
     * Native accessors for the recognizer settings, all keyed by the recognizer handle rather than
     * the result handle.
     */
    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /**
     * DPI accessors pass a plain int; the range is enforced only in the public Java setters.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);


    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native boolean extractCitizenshipNativeGet(long nativeContext);

    private static native void extractCitizenshipNativeSet(long nativeContext, boolean extractCitizenship);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    /**
     * 创建新{@link CroatiaIdFrontRecognizer}.
     */
    public CroatiaIdFrontRecognizer() {
        // Allocates a new native recognizer and hands its handle to the private constructor, which
        // wires up the matching Result.
        this(nativeConstruct());
    }

    /**
     * Distinct from Result.nativeConstruct: this one allocates the recognizer itself.
     */
    private static native long nativeConstruct();

    @Override
    protected final void destruct(long context) {
        // Frees the native recognizer for the given handle.
        nativeDestruct(context);
    }

    private CroatiaIdFrontRecognizer(long nativeContext) {
        // Asks native code for the handle of the result owned by this native recognizer and wraps
        // it, so reading the recognizer's Result reads that embedded native state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    @Nullable()
    protected final byte[] serialize() {
        // Serializes the recognizer's native settings through its own handle.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(@NonNull byte[] byteArray) {
        // Loads the bytes into the existing native recognizer, so the handle must already be
        // valid.
        nativeDeserialize(getNativeContext(), byteArray);
    }

    @Override
    public final CroatiaIdFrontRecognizer clone() {
        // Copies the native recognizer and runs the private constructor, so the clone gets its own
        // result handle from the copy instead of sharing the original's Result.
        return new CroatiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private static native void nativeDestruct(long context);

    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    @Override
    public final void consumeResultFrom(@NonNull CroatiaIdFrontRecognizer recognizer) {
        if (this != recognizer) {
            // Passes the source recognizer's result handle to native code, which takes that result
            // into this recognizer. The identity check skips the call when both are the same
            // object, so a recognizer never consumes its own result.
            nativeConsumeResult(this.getNativeContext(), recognizer.getResult().getNativeContext());
        }

    }

    /**
     * Takes this recognizer's handle and the source result's handle, in that order.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeSourceResult);

    private CroatiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // The native recognizer is allocated first and its embedded result wrapped; the parcel
        // then goes to the superclass constructor to restore state into that fresh native object.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }


    public static final Parcelable.Creator<CroatiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<CroatiaIdFrontRecognizer>() {
        @Override
        public CroatiaIdFrontRecognizer createFromParcel(Parcel in) {
            // nativeConstruct runs before the constructor, so the parcel is always read into newly
            // allocated native state.
            return new CroatiaIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public CroatiaIdFrontRecognizer[] newArray(int i) {
            // Returns an array of i null entries; no native recognizer is allocated.
            return new CroatiaIdFrontRecognizer[i];
        }
    };

}
