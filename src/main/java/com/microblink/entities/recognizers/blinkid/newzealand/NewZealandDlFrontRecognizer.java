/*
 * Exposes a native document recognizer to Java through a long handle: the outer class holds the
 * recognition settings, and the nested Result holds what was read from a document front, such as
 * names, dates, address, licence number, a donor flag and face, signature and full-document
 * images. Neither class keeps field state in Java; every getter and setter passes
 * getNativeContext() to a static native method, so the value returned is whatever the native side
 * currently holds. Construction, cloning and parcel reading each obtain a native handle first and
 * only then wrap it. The recognizer's Result is bound to the result handle derived from the
 * recognizer's own handle.
 */
package com.microblink.entities.recognizers.blinkid.newzealand;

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
 * The option interfaces are implemented by forwarding to native setters, so the object can be
 * configured through any of them; the second type argument makes the nested Result this
 * recognizer's result type.
 */
public final class NewZealandDlFrontRecognizer extends Recognizer<NewZealandDlFrontRecognizer, NewZealandDlFrontRecognizer.Result> implements EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {
    // Native code must be available before any native method is called.
    static {
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Rebuilding from a parcel constructs a fresh native object first, and the parcel is then
     * handed to the base constructor together with that new handle.
     */
    public static final Parcelable.Creator<NewZealandDlFrontRecognizer> CREATOR = new Parcelable.Creator<NewZealandDlFrontRecognizer>() {
        @Override
        public final NewZealandDlFrontRecognizer createFromParcel(Parcel parcel) {
            return new NewZealandDlFrontRecognizer(parcel, nativeConstruct(), (byte)0);
        }

        @Override
        public final NewZealandDlFrontRecognizer[] newArray(int size) {
            // The array elements start as null, as for any new Java object array.
            return new NewZealandDlFrontRecognizer[size];
        }
    };

    // Lets the parcel creator reach the private parcel constructor.
    NewZealandDlFrontRecognizer(Parcel parcel, long nativeContext, byte ignored) {
        this(parcel, nativeContext);
    }

    /**
     * Each boolean option writes or reads one flag in native settings with nothing cached in Java,
     * so the matching should... getter reports what the native side holds.
     */
    @Override
    public final void setReturnFaceImage(boolean value) {
        returnFaceImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    public final void setExtractSurname(boolean value) {
        extractSurnameNativeSet(this.getNativeContext(), value);
    }

    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(this.getNativeContext());
    }

    public final void setExtractDateOfIssue(boolean value) {
        extractDateOfIssueNativeSet(this.getNativeContext(), value);
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(this.getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean value) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean value) {
        encodeFaceImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    public final void setExtractDonorIndicator(boolean value) {
        extractDonorIndicatorNativeSet(this.getNativeContext(), value);
    }

    public final boolean shouldExtractDonorIndicator() {
        return extractDonorIndicatorNativeGet(this.getNativeContext());
    }

    public final void setExtractFirstNames(boolean value) {
        extractFirstNamesNativeSet(this.getNativeContext(), value);
    }

    public final boolean shouldExtractFirstNames() {
        return extractFirstNamesNativeGet(this.getNativeContext());
    }

    @Override
    public final void setReturnSignatureImage(boolean value) {
        returnSignatureImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(this.getNativeContext());
    }

    public final void setExtractDateOfExpiry(boolean value) {
        extractDateOfExpiryNativeSet(this.getNativeContext(), value);
    }

    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(this.getNativeContext());
    }

    @Override
    public final void setEncodeSignatureImage(boolean value) {
        encodeSignatureImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(this.getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean value) {
        detectGlareNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    public final void setExtractDateOfBirth(boolean value) {
        extractDateOfBirthNativeSet(this.getNativeContext(), value);
    }

    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(this.getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean value) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    public final void setExtractAddress(boolean value) {
        extractAddressNativeSet(this.getNativeContext(), value);
    }

    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(this.getNativeContext());
    }

    /**
     * DPI getters return the native value as an int with no range check on the way out.
     */
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    public final void setFaceImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    public final void setFullDocumentImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int dpi) {
        // Same order as setFaceImageDpi: the range check runs first, then the native write.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(this.getNativeContext());
    }

    public final void setSignatureImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int dpi) {
        // Same check-then-write order as the other two DPI setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    /**
     * Each public construction allocates its own native object through nativeConstruct.
     */
    public NewZealandDlFrontRecognizer() {
        this(nativeConstruct());
    }

    private NewZealandDlFrontRecognizer(long nativeContext) {
        // The result handle is looked up from the recognizer's handle, so the Result wrapper reads
        // output belonging to this native recognizer.
        super(nativeContext, new NewZealandDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected final void destruct(long nativeContext) {
        // The handle argument, not getNativeContext(), is freed, so whoever calls destruct decides
        // which handle is released.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected final byte[] serialize() {
        // May return null, as the annotation allows; the bytes are whatever the native side
        // produces for this recognizer.
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    protected final void deserialize(@NonNull byte[] data) {
        // The bytes are expected to come from serialize of a recognizer of this same type.
        nativeDeserialize(this.getNativeContext(), data);
    }

    @Override
    public final NewZealandDlFrontRecognizer clone() {
        // nativeCopy yields a separate handle, and the private constructor wraps it with a Result
        // derived from that handle, so the clone holds its own handle and its own Result wrapper.
        return new NewZealandDlFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(@NonNull NewZealandDlFrontRecognizer recognizer) {
        // Consuming from itself is skipped, so passing this returns without any native call.
        if (this != recognizer) {
            // The native call receives the other recognizer's result handle, not its recognizer
            // handle, with this recognizer's handle as the target.
            nativeConsumeResult(this.getNativeContext(), recognizer.getResult().getNativeContext());
        }
    }

    private NewZealandDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the handle-only constructor, plus the parcel, which the base constructor
        // receives after the native object already exists.
        super(nativeContext, new NewZealandDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * The native entry points are static and take the raw handle, so they hold no reference to the
     * Java object; each Java method above supplies the handle itself.
     */
    private static native long nativeConstruct();

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean value);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractDonorIndicatorNativeSet(long nativeContext, boolean value);

    private static native boolean extractDonorIndicatorNativeGet(long nativeContext);

    private static native void extractFirstNamesNativeSet(long nativeContext, boolean value);

    private static native boolean extractFirstNamesNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean value);

    private static native boolean extractAddressNativeGet(long nativeContext);

    /**
     * The Java setters run their range check before calling the DPI natives.
     */
    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    /**
     * Like the recognizer, the result stores no field values in Java, so each getter call goes
     * back to native code.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<NewZealandDlFrontRecognizer.Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        public static final Parcelable.Creator<NewZealandDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<NewZealandDlFrontRecognizer.Result>() {
            @Override
            public final NewZealandDlFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // The native result is created first so readFromParcel has a native object to work
                // on.
                NewZealandDlFrontRecognizer.Result result = new NewZealandDlFrontRecognizer.Result(NewZealandDlFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public final NewZealandDlFrontRecognizer.Result[] newArray(int size) {
                return new NewZealandDlFrontRecognizer.Result[size];
            }
        };

        @NonNull
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(this.getNativeContext());
        }

        @NonNull
        public final String getAddress() {
            return addressNativeGet(this.getNativeContext());
        }

        @Override
        @NonNull
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public final String getCardVersion() {
            return cardVersionNativeGet(this.getNativeContext());
        }

        @Override
        @NonNull
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(this.getNativeContext());
        }

        @NonNull
        public final String getFirstNames() {
            return firstNamesNativeGet(this.getNativeContext());
        }

        @NonNull
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(this.getNativeContext());
        }

        // A zero native context means no image is available.
        @Override
        @Nullable
        public final Image getFaceImage() {
            long imageContext = faceImageNativeGet(this.getNativeContext());
            // The builder receives the handle, the flag true and this result; with a nonzero
            // handle, each call invokes the builder again rather than reusing an earlier Image.
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        /**
         * A primitive boolean, so it carries no null annotation and returns the native value
         * directly.
         */
        public final boolean isDonorIndicator() {
            return donorIndicatorNativeGet(this.getNativeContext());
        }

        @Override
        @NonNull
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(this.getNativeContext());
        }

        @Override
        @Nullable
        public final Image getFullDocumentImage() {
            // Same zero check as getFaceImage: a handle of 0 gives null, and any other value is
            // wrapped.
            long imageContext = fullDocumentImageNativeGet(this.getNativeContext());
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @NonNull
        public final String getSurname() {
            return surnameNativeGet(this.getNativeContext());
        }

        @Override
        @Nullable
        public final Image getSignatureImage() {
            long imageContext = signatureImageNativeGet(this.getNativeContext());
            // Same zero-to-null rule as the other two Image getters.
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @NonNull
        public final String getLicenseNumber() {
            return licenseNumberNativeGet(this.getNativeContext());
        }

        /**
         * Only wraps an existing native result handle; each creation path in this file obtains
         * that handle first, from nativeGetNativeResultContext, nativeConstruct or nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        protected final byte[] serialize() {
            // Uses the Result's own native serialize, which is a different method from the
            // recognizer's nativeSerialize.
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        protected final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(this.getNativeContext(), data);
        }

        @Override
        public final NewZealandDlFrontRecognizer.Result clone() {
            // The copy is wrapped around the handle nativeCopy returns, not around this object's
            // handle.
            return new NewZealandDlFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Frees exactly the handle passed in, in the same way as the recognizer's destruct.
            nativeDestruct(nativeContext);
        }

        @Override
        public final String toString() {
            // The label is fixed and ignores every extracted field, so printing a Result never
            // shows document data.
            return "New Zealand Dl Front Recognizer";
        }

        /**
         * These natives share names with the recognizer's, but as members of the nested class they
         * are separate methods.
         */
        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Image natives return a handle, with 0 meaning no image; the Java getters turn that into
         * null.
         */
        private static native long signatureImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native String licenseNumberNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String firstNamesNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String cardVersionNativeGet(long nativeContext);

        private static native boolean donorIndicatorNativeGet(long nativeContext);
    }
}
