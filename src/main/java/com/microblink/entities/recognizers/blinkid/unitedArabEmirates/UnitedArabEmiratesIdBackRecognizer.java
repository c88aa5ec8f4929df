/*
 * Wraps a native recognizer for the back of an identity document. Each Java object holds a pointer
 * to a native context, and each setter, getter, copy, serialize and destroy call passes that
 * pointer to a static native method. The recognizer and its nested Result each have their own
 * native context. When a recognizer is built, its result context is taken from the recognizer's
 * context, and both are handed to the base class together. Glare detection, full document image
 * return, image encoding and image DPI are stored in native state rather than Java fields. The
 * Result getters build MRZ and image wrappers on demand from native pointers and return null when
 * a pointer is zero.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLoader;

/**
 * Single side recognizer for United Arab Emirates ID back side.
 */
public final class UnitedArabEmiratesIdBackRecognizer extends Recognizer<UnitedArabEmiratesIdBackRecognizer, UnitedArabEmiratesIdBackRecognizer.Result> implements EncodeFullDocumentImagesOptions, FullDocumentImageOptions, GlareDetectorOptions {

    // load native libraries
    static {
        // The static initializer loads the native library before any native method of this class
        // is invoked; otherwise the native declarations below would have nothing to link to when
        // first called.
        NativeLoader.loadNativeLibrary();
    }

    /**
     * Creator needed for Parcelable support.
     */
    public static final Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer>() {
        @Override
        public UnitedArabEmiratesIdBackRecognizer createFromParcel(final Parcel in) {
            // A fresh native context is allocated first, then the base-class parcel constructor
            // receives both that context and the parcel.
            return new UnitedArabEmiratesIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public UnitedArabEmiratesIdBackRecognizer[] newArray(final int size) {
            return new UnitedArabEmiratesIdBackRecognizer[size];
        }
    };

    /**
     * parcel constructor
     */
    private UnitedArabEmiratesIdBackRecognizer(final Parcel in, final long nativePointer) {
        // The Result is built from the result context that the new native recognizer exposes, so
        // the recognizer and its result refer to linked native state.
        super(nativePointer, new Result(nativeGetNativeResultContext(nativePointer)), in);
    }

    public UnitedArabEmiratesIdBackRecognizer() {
        // Each public instance owns a newly allocated native context that is released through
        // destruct.
        this(nativeConstruct());
    }

    /**
     * Shared by the public constructor and by clone; it takes an already allocated native context
     * rather than allocating one.
     */
    private UnitedArabEmiratesIdBackRecognizer(final long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void destruct(final long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] state) {
        nativeDeserialize(getNativeContext(), state);
    }

    @Override
    public UnitedArabEmiratesIdBackRecognizer clone() {
        // nativeCopy duplicates the native state, so the clone gets its own context carrying the
        // same option values, and later setter calls on either object do not touch the other.
        return new UnitedArabEmiratesIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull final UnitedArabEmiratesIdBackRecognizer other) {
        // The identity check keeps a recognizer from handing its own result context back into its
        // own native context.
        if (this == other) {
            // do not consume from self
            return;
        }
        // Only the other recognizer's result context is passed, not its recognizer context, so its
        // recognition result is handed to native code while its settings are not.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    /**
     * Native methods
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long context);

    private static native void nativeDestruct(long context);

    private static native void nativeConsumeResult(long nativeContext, long otherResultNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    @Override
    public void setDetectGlare(final boolean detectGlare) {
        // The glare flag lives only in the native context; shouldDetectGlare reads it back from
        // there instead of from a Java field.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(final boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encode);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public int getFullDocumentImageDpi() {
        // The DPI is read from native state on each call and is not cached in Java.
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) final int fullDocumentImageDpi) {
        // The value is passed to DpiOptionsUtils before it reaches native state; the annotation
        // declares 100 to 400, so 300 is in range while 50 is not.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * Result of {@link UnitedArabEmiratesIdBackRecognizer}.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        /**
         * Creator needed for Parcelable support.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel in) {
                // A result restored from a parcel gets a standalone native result context, unlike
                // the one built in the recognizer's constructor, and readFromParcel then fills
                // that context from the parcel.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Native methods
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long context);

        private static native void nativeDestruct(long context);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] state) {
            nativeDeserialize(getNativeContext(), state);
        }

        @Override
        public Result clone() {
            // The copied native context gives the cloned result its own native state, separate
            // from this result's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Return MRZ result object with information from the document's MRZ
         * @return MRZ result object
         */
        @Nullable
        public MrzResult getMrzResult() {
            // The native call returns a pointer to MRZ data inside this result's context, which is
            // wrapped together with this result.
            long nativePointer = mrzResultNativeGet(getNativeContext());
            // A zero pointer means there is no MRZ data, and null is returned, as the Nullable
            // annotation allows.
            if (nativePointer != 0) {
                return new MrzResult(nativePointer, this);
            } else {
                return null;
            }
        }
        private static native long mrzResultNativeGet(long nativeContext);

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The bytes come straight from native code with no zero or null check, unlike the
            // image getter below; the method is declared NonNull.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // As with the MRZ getter, a zero pointer becomes null, and any other value is wrapped
            // with this result as the image's owner.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());

            if (nativeImage != 0) {
                // parent for the image is this result class. If result gets disposed, image will also
                // become unusable
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }
        private static native long fullDocumentImageNativeGet(long nativeContext);

        @Override
        public final String toString() {
            // This fixed label matches the text returned by the template's Result.toString.
            return "United Arab Emirates ID back side";
        }
    }
}
