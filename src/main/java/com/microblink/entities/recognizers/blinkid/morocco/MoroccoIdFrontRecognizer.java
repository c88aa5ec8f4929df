/*
 * Exposes a native document recognizer, and the native result it fills, as Java objects that hold
 * only a native handle. The result carries name, surname, place of birth, sex, document number,
 * birth and expiry dates, and face, signature and full-document images. Every option setter and
 * getter forwards straight to a static native method with the recognizer's handle, so the settings
 * live on the native side. Cloning, serialization and parceling therefore copy them through native
 * calls. The nested Result is bound at construction to the recognizer's result handle and reads
 * each value from that handle on every call.
 */
package com.microblink.entities.recognizers.blinkid.morocco;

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
 * Keeps no option state of its own in Java. Each interface it implements is satisfied by a pair of
 * native setter and getter calls on the handle from getNativeContext().
 */
public final class MoroccoIdFrontRecognizer extends Recognizer<MoroccoIdFrontRecognizer, MoroccoIdFrontRecognizer.Result> implements EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {
    static {
        // Runs when the class is first initialized, ahead of the CREATOR initializer below, so the
        // native library is loaded before any native method here can be called.
        NativeLoader.loadNativeLibrary();
    }
    
    /**
     * Thin view over a native result object. No getter caches anything, so a value read twice can
     * differ if the native side updated the result in between.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        /**
         * Rebuilds a Result from a Parcel by creating a new native result and then filling it from
         * the parcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(final Parcel parcel) {
                // The native result must exist before readFromParcel runs, because deserialize
                // writes into the object behind getNativeContext().
                final Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }
            
            @Override
            public final Result[] newArray(final int n) {
                return new Result[n];
            }
        };
        
        /**
         * Wraps a handle that already exists and does not create one. Callers are either CREATOR
         * or clone, which make a new native object first, or the recognizer, which supplies its
         * own result handle.
         */
        protected Result(final long nativeContext) {
            super(nativeContext);
        }
        
        @Nullable
        @Override
        protected final byte[] serialize() {
            // Produces the byte form of the native result; together with deserialize it carries a
            // result across a parcel.
            return nativeSerialize(this.getNativeContext());
        }
        
        @Override
        protected final void deserialize(@NonNull final byte[] data) {
            // Overwrites the state of the native result this object already points to, instead of
            // allocating a new one.
            nativeDeserialize(this.getNativeContext(), data);
        }
        
        @Override
        public final Result clone() {
            // nativeCopy yields a separate native result, so the clone has its own handle and
            // outlives or changes apart from the original.
            return new Result(nativeCopy(this.getNativeContext()));
        }
        
        @Override
        protected final void destruct(final long nativeContext) {
            // Receives the handle to release from the superclass rather than reading it from this
            // object.
            nativeDestruct(nativeContext);
        }
        
        @NonNull
        public final DateResult getDateOfBirth() {
            // Read from the native result on each call. The @NonNull annotation promises a
            // DateResult object even when no date was read.
            return dateOfBirthNativeGet(this.getNativeContext());
        }
        
        @NonNull
        @Override
        public final byte[] getEncodedFaceImage() {
            // Encoded image bytes are a separate native field from the Image returned by
            // getFaceImage. The annotation promises a non-null array.
            return encodedFaceImageNativeGet(this.getNativeContext());
        }
        
        @NonNull
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }
        
        @NonNull
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(this.getNativeContext());
        }
        
        @NonNull
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(this.getNativeContext());
        }
        
        @Nullable
        @Override
        public final Image getFaceImage() {
            // The native side reports the face image as a handle. A value of 0L means there is
            // none, and the method then returns null instead of wrapping it.
            final long faceImageContext = faceImageNativeGet(this.getNativeContext());
            if (faceImageContext != 0L) {
                // Builds the Java Image around the native handle and passes this result along to
                // the builder.
                return ImageBuilder.buildImageFromNativeContext(faceImageContext, true, this);
            }
            return null;
        }
        
        @Nullable
        @Override
        public final Image getFullDocumentImage() {
            // Same pattern as the face image: a zero handle yields null, and any other handle is
            // wrapped together with this result.
            final long fullDocumentImageContext = fullDocumentImageNativeGet(this.getNativeContext());
            if (fullDocumentImageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageContext, true, this);
            }
            return null;
        }
        
        @NonNull
        public final String getName() {
            // Text fields come back as Java strings from the native side. The annotation promises
            // non-null, so an unread field is expected as a string rather than null.
            return nameNativeGet(this.getNativeContext());
        }
        
        @NonNull
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(this.getNativeContext());
        }
        
        @Nullable
        @Override
        public final Image getSignatureImage() {
            // Same zero-handle check as the other image getters, so null is the only sign that no
            // signature image is present.
            final long signatureImageContext = signatureImageNativeGet(this.getNativeContext());
            if (signatureImageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageContext, true, this);
            }
            return null;
        }
        
        @NonNull
        public final String getDocumentNumber() {
            return documentNumberNativeGet(this.getNativeContext());
        }
        
        @NonNull
        public final String getSex() {
            return sexNativeGet(this.getNativeContext());
        }
        
        @NonNull
        public final String getSurname() {
            return surnameNativeGet(this.getNativeContext());
        }
        
        /**
         * Every native accessor is static and takes the result handle as its first argument; no
         * Java state is involved.
         */
        private static native DateResult dateOfBirthNativeGet(final long p0);
        
        private static native DateResult dateOfExpiryNativeGet(final long p0);
        
        private static native String documentNumberNativeGet(final long p0);
        
        private static native byte[] encodedFaceImageNativeGet(final long p0);
        
        private static native byte[] encodedFullDocumentImageNativeGet(final long p0);
        
        private static native byte[] encodedSignatureImageNativeGet(final long p0);
        
        private static native long faceImageNativeGet(final long p0);
        
        private static native long fullDocumentImageNativeGet(final long p0);
        
        private static native String nameNativeGet(final long p0);
        
        /**
         * Allocates a new empty native result and returns its handle; only CREATOR calls it in the
         * shown code.
         */
        private static native long nativeConstruct();
        
        private static native long nativeCopy(final long p0);
        
        private static native void nativeDeserialize(final long p0, final byte[] p1);
        
        private static native void nativeDestruct(final long p0);
        
        private static native byte[] nativeSerialize(final long p0);
        
        private static native String placeOfBirthNativeGet(final long p0);
        
        private static native String sexNativeGet(final long p0);
        
        private static native long signatureImageNativeGet(final long p0);
        
        private static native String surnameNativeGet(final long p0);
        
        @Override
        public final String toString() {
            // Gives the same fixed label for every instance, whatever values the result holds.
            return "Morocco Id Front Recognizer";
        }
    }
    
    /**
     * Parcel factory for whole recognizers. It is assigned in a static block placed after the
     * native-library loader, so the library is loaded first.
     */
    public static final Parcelable.Creator<MoroccoIdFrontRecognizer> CREATOR;
    
    static {
        CREATOR = new Parcelable.Creator<MoroccoIdFrontRecognizer>() {
            @Override
            public final MoroccoIdFrontRecognizer createFromParcel(final Parcel parcel) {
                // A fresh native recognizer is created first and the parcel is then handed to the
                // superclass constructor along with it.
                return new MoroccoIdFrontRecognizer(parcel, nativeConstruct());
            }
            
            @Override
            public final MoroccoIdFrontRecognizer[] newArray(final int n) {
                return new MoroccoIdFrontRecognizer[n];
            }
        };
    }
    
    public MoroccoIdFrontRecognizer() {
        // Each public instance owns a newly constructed native recognizer.
        this(nativeConstruct());
    }
    
    private MoroccoIdFrontRecognizer(final long nativeContext) {
        // The Result is wrapped around the result handle of this same native recognizer, so
        // getResult() views whatever the native side writes there. It is not a copy.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }
    
    private MoroccoIdFrontRecognizer(final Parcel parcel, final long nativeContext) {
        // Same binding as the plain constructor, with the parcel passed on to the superclass as
        // well.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }
    
    private static native long nativeConstruct();
    
    private static native long nativeCopy(final long p0);
    
    /**
     * Takes this recognizer's handle and the other recognizer's result handle, not the other
     * recognizer's own handle.
     */
    private static native void nativeConsumeResult(final long p0, final long p1);
    
    private static native byte[] nativeSerialize(final long p0);
    
    private static native void nativeDeserialize(final long p0, final byte[] p1);
    
    private static native void nativeDestruct(final long p0);
    
    @Override
    protected final void destruct(final long nativeContext) {
        // Releases the native recognizer for the handle the superclass passes in.
        nativeDestruct(nativeContext);
    }
    
    @Nullable
    @Override
    protected final byte[] serialize() {
        // The byte form covers the native recognizer state, including the option flags and DPI
        // values set through this class.
        return nativeSerialize(this.getNativeContext());
    }
    
    @Override
    protected final void deserialize(@NonNull final byte[] data) {
        nativeDeserialize(this.getNativeContext(), data);
    }
    
    @Override
    public final MoroccoIdFrontRecognizer clone() {
        // nativeCopy duplicates the native recognizer, options included. The private constructor
        // then binds a new Result to the copy's own result handle.
        return new MoroccoIdFrontRecognizer(nativeCopy(this.getNativeContext()));
    }
    
    @Override
    public final void consumeResultFrom(@NonNull final MoroccoIdFrontRecognizer recognizer) {
        // When a recognizer is passed itself, nothing happens, so no native call receives the same
        // object as both source and target.
        if (this != recognizer) {
            // Moves or merges the other recognizer's result into this one on the native side,
            // using the other's result handle.
            nativeConsumeResult(this.getNativeContext(), recognizer.getResult().getNativeContext());
        }
    }
    
    private static native void returnFaceImageNativeSet(final long p0, final boolean p1);
    
    private static native boolean returnFaceImageNativeGet(final long p0);
    
    private static native void encodeFaceImageNativeSet(final long p0, final boolean p1);
    
    private static native boolean encodeFaceImageNativeGet(final long p0);
    
    private static native void faceImageDpiNativeSet(final long p0, final int p1);
    
    private static native int faceImageDpiNativeGet(final long p0);
    
    @Override
    public final void setReturnFaceImage(final boolean returnFaceImage) {
        // Only stores the flag natively. The image getters on Result simply return null when no
        // native image handle is present.
        returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }
    
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }
    
    @Override
    public final void setEncodeFaceImage(final boolean encodeFaceImage) {
        // Controls the native encoded face bytes, which are separate from the Image returned by
        // getFaceImage.
        encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
    }
    
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }
    
    public final int getFaceImageDpi() {
        // Returns whatever DPI is stored natively; no range check is made on reading.
        return faceImageDpiNativeGet(this.getNativeContext());
    }
    
    public final void setFaceImageDpi(@IntRange(from = 100L, to = 400L) final int faceImageDpi) {
        // The value is checked by DpiOptionsUtils.checkDpiRange before it is written. The
        // annotation declares the range as 100 to 400.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(this.getNativeContext(), faceImageDpi);
    }
    
    private static native void returnFullDocumentImageNativeSet(final long p0, final boolean p1);
    
    private static native boolean returnFullDocumentImageNativeGet(final long p0);
    
    private static native void encodeFullDocumentImageNativeSet(final long p0, final boolean p1);
    
    private static native boolean encodeFullDocumentImageNativeGet(final long p0);
    
    private static native void fullDocumentImageDpiNativeSet(final long p0, final int p1);
    
    private static native int fullDocumentImageDpiNativeGet(final long p0);
    
    @Override
    public final void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        // Full-document image options follow the same three settings as the face image: return,
        // encode, and DPI.
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }
    
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }
    
    @Override
    public final void setEncodeFullDocumentImage(final boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }
    
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }
    
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }
    
    public final void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) final int fullDocumentImageDpi) {
        // Same range check as the face DPI, done before the native write, so the setter's
        // behaviour on a bad value comes from DpiOptionsUtils.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), fullDocumentImageDpi);
    }
    
    private static native void returnSignatureImageNativeSet(final long p0, final boolean p1);
    
    private static native boolean returnSignatureImageNativeGet(final long p0);
    
    private static native void encodeSignatureImageNativeSet(final long p0, final boolean p1);
    
    private static native boolean encodeSignatureImageNativeGet(final long p0);
    
    private static native void signatureImageDpiNativeSet(final long p0, final int p1);
    
    private static native int signatureImageDpiNativeGet(final long p0);
    
    @Override
    public final void setReturnSignatureImage(final boolean returnSignatureImage) {
        // Signature image options again mirror the face and full-document settings, each backed by
        // its own native flag.
        returnSignatureImageNativeSet(this.getNativeContext(), returnSignatureImage);
    }
    
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(this.getNativeContext());
    }
    
    @Override
    public final void setEncodeSignatureImage(final boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(this.getNativeContext(), encodeSignatureImage);
    }
    
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(this.getNativeContext());
    }
    
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(this.getNativeContext());
    }
    
    public final void setSignatureImageDpi(@IntRange(from = 100L, to = 400L) final int signatureImageDpi) {
        // Checked by the same DpiOptionsUtils.checkDpiRange call as the other two DPI setters
        // before being stored.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(this.getNativeContext(), signatureImageDpi);
    }
    
    private static native boolean detectGlareNativeGet(final long p0);
    
    private static native void detectGlareNativeSet(final long p0, final boolean p1);
    
    @Override
    public final boolean shouldDetectGlare() {
        // Reads the glare-detection flag held by the native recognizer.
        return detectGlareNativeGet(this.getNativeContext());
    }
    
    @Override
    public final void setDetectGlare(final boolean detectGlare) {
        // Only writes the flag; what glare detection changes during recognition is decided
        // natively.
        detectGlareNativeSet(this.getNativeContext(), detectGlare);
    }
    
    private static native void extractNameNativeSet(final long p0, final boolean p1);
    
    private static native boolean extractNameNativeGet(final long p0);
    
    private static native void extractPlaceOfBirthNativeSet(final long p0, final boolean p1);
    
    private static native boolean extractPlaceOfBirthNativeGet(final long p0);
    
    private static native void extractSurnameNativeSet(final long p0, final boolean p1);
    
    private static native boolean extractSurnameNativeGet(final long p0);
    
    private static native void extractSexNativeSet(final long p0, final boolean p1);
    
    private static native boolean extractSexNativeGet(final long p0);
    
    private static native void extractDateOfBirthNativeSet(final long p0, final boolean p1);
    
    private static native boolean extractDateOfBirthNativeGet(final long p0);
    
    private static native void extractDateOfExpiryNativeSet(final long p0, final boolean p1);
    
    private static native boolean extractDateOfExpiryNativeGet(final long p0);
    
    public final void setExtractDateOfBirth(final boolean extractDateOfBirth) {
        // Each extract toggle writes one native boolean. Turning one off does not change the
        // Result getters, which still read the native field.
        extractDateOfBirthNativeSet(this.getNativeContext(), extractDateOfBirth);
    }
    
    public final boolean shouldExtractDateOfBirth() {
        // Reports the native flag as currently stored, including any value carried over by clone
        // or deserialize.
        return extractDateOfBirthNativeGet(this.getNativeContext());
    }
    
    public final void setExtractDateOfExpiry(final boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(this.getNativeContext(), extractDateOfExpiry);
    }
    
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(this.getNativeContext());
    }
    
    public final void setExtractName(final boolean extractName) {
        // Independent of the surname flag below; each field has its own native setting.
        extractNameNativeSet(this.getNativeContext(), extractName);
    }
    
    public final boolean shouldExtractName() {
        return extractNameNativeGet(this.getNativeContext());
    }
    
    public final void setExtractPlaceOfBirth(final boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(this.getNativeContext(), extractPlaceOfBirth);
    }
    
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(this.getNativeContext());
    }
    
    public final void setExtractSurname(final boolean extractSurname) {
        // Sets only the surname flag; the name and place-of-birth flags are left unchanged.
        extractSurnameNativeSet(this.getNativeContext(), extractSurname);
    }
    
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(this.getNativeContext());
    }
    
    public final void setExtractSex(final boolean extractSex) {
        extractSexNativeSet(this.getNativeContext(), extractSex);
    }
    
    public final boolean shouldExtractSex() {
        // Last of the extraction getters; like the others it reads the native value on each call.
        return extractSexNativeGet(this.getNativeContext());
    }
}
