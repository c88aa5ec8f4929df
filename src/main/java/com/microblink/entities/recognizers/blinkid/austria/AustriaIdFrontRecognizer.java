/*
 * Exposes a natively implemented recognizer for the front of Austrian ID cards to Java, and keeps
 * no settings state on the Java side. Every option getter and setter passes the handle from
 * getNativeContext to a static native method, so the values live only in the native object. Each
 * recognizer is built around a native context and wraps a Result whose handle is derived from that
 * context, and recognition output is read back through the Result's own native getters. Cloning,
 * parcelling and serialization each go through native copy, construct or serialize calls, and the
 * static initializer loads the native library before any of them can run.
 */
package com.microblink.entities.recognizers.blinkid.austria;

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
 * <p> This recognizer performs scanning of the front side of the Austrian Id cards.
 * </p>
 * For more information, see {@link AustriaIdFrontRecognizerTemplate}.
 */
public final class AustriaIdFrontRecognizer
        extends Recognizer<AustriaIdFrontRecognizer, AustriaIdFrontRecognizer.Result>
        implements EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        EncodeSignatureImageOptions,
        FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        GlareDetectorOptions {

    static {
        // Runs once when the class is initialized, before any constructor, so the native methods
        // declared below are linked before the first nativeConstruct call.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Like every option accessor here, this writes no Java field; the flag goes straight into the
     * native context, and shouldReturnFaceImage reads the same value back from there.
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Toggles surname extraction in the native context; shouldExtractSurname reads the flag back
     * from the same place rather than from any Java copy.
     */
    public final void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * The parameter name differs from the one in the native declaration, but the boolean is passed
     * through unchanged.
     */
    public final void setExtractDateOfBirth(boolean extractDOBFlag) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDOBFlag);
    }

    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Encoding and returning the full document image are separate flags, each forwarded on its
     * own; the encoded bytes are read later through getEncodedFullDocumentImage on the Result.
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    public final void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public final void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(getNativeContext(), extractGivenName);
    }

    public final boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(getNativeContext());
    }

    /**
     * Read from the native context, so it reflects the last value accepted by setFaceImageDpi, or
     * whatever the native context started with if none was set.
     */
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    public final void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range check runs before the native setter, so a value outside the annotated 100 to
        // 400 bounds is screened on the Java side first; the IntRange annotation alone only guides
        // static analysis and does not stop such a call at runtime.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    public final void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Same check-then-set order as setFaceImageDpi, applied to the full document image
        // resolution.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    public final void setSignatureImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Creates new instance of the recognizer
     */
    public AustriaIdFrontRecognizer() {
        // nativeConstruct allocates the native recognizer and returns its handle, which the
        // private constructor wraps together with a Result for that handle.
        this(nativeConstruct());
    }

    /**
     * Wraps the given native recognizer context
     */
    private AustriaIdFrontRecognizer(long nativeContext) {
        // The Result is not allocated on its own: its handle is derived from this recognizer's
        // native context, so recognition output is read through a handle tied to the same context
        // that holds the settings. The Result argument is built before the base constructor runs.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Takes the handle as an argument rather than reading getNativeContext, so the base class
        // decides which context is released.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected final byte[] serialize() {
        // May return null, as annotated; otherwise the bytes are the native encoding of this
        // recognizer's state, which is the form that deserialize accepts.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(@NonNull byte[] bytes) {
        // Loads bytes produced by serialize back into the current native context.
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * nativeCopy produces a second native context from this one, and the private constructor gives
     * the copy its own Result bound to that context's result handle instead of sharing this
     * recognizer's Result object.
     */
    @Override
    public final AustriaIdFrontRecognizer clone() {
        return new AustriaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(@NonNull AustriaIdFrontRecognizer other) {
        // Consuming from itself would pass the same context to nativeConsumeResult as both source
        // and target, so that case returns early and leaves the result unchanged. Otherwise the
        // other recognizer's Result handle, not its recognizer handle, is what gets passed.
        if (this == other) {
            return;
        }

        // get other recognizers' result and set a copy to this recognizer
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    /*
     * NATIVE METHODS
     */

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractGivenNameNativeGet(long nativeContext);

    private static native void extractGivenNameNativeSet(long nativeContext, boolean extractGivenName);

    /**
     * Returns the handle of a newly allocated native recognizer; both the public constructor and
     * the parcel CREATOR call it.
     */
    private static native long nativeConstruct();

    /**
     * The second argument is a result context, because consumeResultFrom passes
     * other.getResult().getNativeContext().
     */
    private static native void nativeConsumeResult(long nativeContext, long otherContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnImages);

    /**
     * Returns the dpi as a plain int; the Java getters add no range check on reads.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /**
     * The result object
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result>
            implements EncodedFaceImageResult,
            EncodedFullDocumentImageResult,
            EncodedSignatureImageResult,
            FaceImageResult,
            FullDocumentImageResult,
            SignatureImageResult {

        /**
         * Describes how should {@link Result} be parcelled
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A fresh native result is allocated first so that readFromParcel has a native
                // context to fill. Here nativeConstruct resolves to Result's own method, so the
                // handle does not come from any recognizer.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Every caller in this file passes a handle that already exists: one derived from a
         * recognizer, one from Result's nativeConstruct, or one from nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Nullable
        @Override
        protected final byte[] serialize() {
            // Result has its own serialize and deserialize natives, separate from the
            // recognizer's, so result data and recognizer state are encoded independently.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(@NonNull byte[] bytes) {
            // Restores the native result data from bytes produced by serialize.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final Result clone() {
            // The copied native result is wrapped directly in a new Result, and no recognizer is
            // created alongside it.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Calls Result's own nativeDestruct, which is a different method from the recognizer's
            // nativeDestruct of the same name.
            nativeDestruct(nativeContext);
        }

        /**
         * Returns the the face image from Austria ID card
         *
         * @return the captured face image instance or null, if no image is available.
         */
        @Nullable
        @Override
        public final Image getFaceImage() {
            // A handle of zero means no face image is held, and the method returns null; any other
            // handle is wrapped into an Image by ImageBuilder, with this Result passed along.
            long imgCtx = faceImageNativeGet(getNativeContext());
            return imgCtx != 0 ? ImageBuilder.buildImageFromNativeContext(imgCtx, true, this) : null;
        }

        /**
         * Returns the face image from Austria ID as encoded image
         *
         * @return the encoded face image array
         */
        @NonNull
        @Override
        public final byte[] getEncodedFaceImage() {
            // Unlike the Image getters, this has no null branch; the annotation promises a
            // non-null array, and its content comes wholly from the native side.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Returns the signature image from Austria ID
         *
         * @return the signature image, or null if no image is available.
         */
        @Nullable
        @Override
        public final Image getSignatureImage() {
            // Same zero-handle rule as getFaceImage, applied to the signature image handle.
            long imgCtx = signatureImageNativeGet(getNativeContext());
            return imgCtx != 0 ? ImageBuilder.buildImageFromNativeContext(imgCtx, true, this) : null;
        }

        /**
         * Returns the signature image from Austria ID as encoded image
         *
         * @return the encoded signature image array
         */
        @NonNull
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Returns the Surname from Austria ID card.
         *
         * @return the surname
         */
        @NonNull
        public final String getSurname() {
            // The text is fetched from native memory on every call and nothing is cached in Java,
            // so each repeated call crosses into native code again.
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Returns the Given name from Austria ID card.
         *
         * @return the givenName
         */
        @NonNull
        public final String getGivenName() {
            return givenNameNativeGet(getNativeContext());
        }

        /**
         * Returns the Sex from Austria ID card.
         *
         * @return the sex
         */
        @NonNull
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Returns the Document number from Austria Id card.
         *
         * @return the document number
         */
        @NonNull
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the Date of birth from Austria Id card.
         *
         * @return the date of birth
         */
        @NonNull
        public final DateResult getDateOfBirth() {
            // The date comes back as a DateResult object built by native code, not as a string.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns the whole document image from Austria ID card.
         *
         * @return the captured whole document image or null, if no image is available.
         */
        @Nullable
        @Override
        public final Image getFullDocumentImage() {
            // A zero handle yields null, so callers must handle a missing full document image
            // before using the result.
            long imgCtx = fullDocumentImageNativeGet(getNativeContext());
            return imgCtx != 0 ? ImageBuilder.buildImageFromNativeContext(imgCtx, true, this) : null;
        }

        /**
         * Returns the whole document image from Austria ID card as encoded image
         *
         * @return the captured whole document image encoded array
         */
        @NonNull
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Returns a fixed label and ignores the extracted fields, so logging a Result shows
            // none of the scanned data.
            return "Austria Id Front Recognizer";
        }

        /**
         * Allocates a standalone native result. In this file only the Result parcel CREATOR uses
         * it, while recognizer-owned results get their handle from nativeGetNativeResultContext.
         */
        private static native long nativeConstruct();

        private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        /*getters*/
        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Image handles are returned as raw longs, with zero meaning absent, which is the value
         * the Image getters test for.
         */
        private static native long signatureImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Encoded images come back as byte arrays rather than as handles, so they need no
         * ImageBuilder step.
         */
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String givenNameNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);
    }

    /**
     * Describes how should {@link AustriaIdFrontRecognizer} be parcelled
     */
    public static final Parcelable.Creator<AustriaIdFrontRecognizer> CREATOR = new Parcelable.Creator<AustriaIdFrontRecognizer>() {
        // Allocates a new native recognizer and passes it together with the parcel to the
        // parcel-reading constructor. At this scope nativeConstruct is the recognizer's method,
        // not Result's.
        @Override
        public AustriaIdFrontRecognizer createFromParcel(Parcel source) {
            // Construct recognizer
            return new AustriaIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public AustriaIdFrontRecognizer[] newArray(int size) {
            // Only sizes the array; its slots stay null until filled.
            return new AustriaIdFrontRecognizer[size];
        }
    };

    /**
     * Constructor used when restoring the recognizer from a parcel
     */
    private AustriaIdFrontRecognizer(Parcel source, long nativeContext) {
        // Mirrors the private handle constructor but also passes the parcel to the base class. The
        // Result for the fresh context is created as an argument, so it exists before the base
        // constructor receives the parcel.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }
}
