/*
 * Configures an MRTD combined recognizer through a native settings object referenced by the long
 * handle mNativeContext. Each setter and getter forwards its flag to a static native method with
 * that handle, so the Java object holds no flag values of its own. A handle comes from
 * nativeConstruct, from nativeClone in clone(), or from a caller of the handle constructor. For
 * Parcel transport, writeToParcel reads the seven flags back from the native side and writes them
 * as bytes. The Parcel constructor builds a fresh native object and applies those bytes in the
 * same order.
 */
package com.microblink.recognizers.blinkid.mrtd.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeMrzImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.MrzImageOptions;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

/**
 * Customizable settings for an {@link MRTDCombinedRecognizer}.
 * Resulting {@link MRTDCombinedRecognitionResult} is filled with
 * data that can be extracted from Machine Readable Zone (MRZ) of an MRTD.
 * If you want to display face, full document or MRZ images,
 * don't forget to turn on proper settings.
 * If you want an encoded image inside
 * {@link MRTDCombinedRecognitionResult}, you must turn on proper settings.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class MRTDCombinedRecognizerSettings extends CombinedRecognizerSettings
        implements DigitalSignatureOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeMrzImageOptions,
                   FaceImageOptions, FullDocumentImageOptions, MrzImageOptions {

    // Wraps an existing native settings handle without constructing a new native object; clone()
    // uses this to wrap the handle returned by nativeClone.
    public MRTDCombinedRecognizerSettings(final long nativeContext) {
        mNativeContext = nativeContext;
    }

    // Allocates a new native settings object and keeps its handle, so every flag starts from the
    // native defaults.
    public MRTDCombinedRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    // Returns a new settings object backed by the handle that nativeClone returns for the current
    // native context.
    @Override
    public MRTDCombinedRecognizerSettings clone() {
        return new MRTDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    // The Java method names use Mrz while the native ones use MRZ; both refer to the same MRZ
    // image flag.
    @Override
    public void setReturnMrzImage(boolean returnMRZImage) {
        nativeSetReturnMRZImage(mNativeContext, returnMRZImage);
    }

    @Override
    public boolean shouldReturnMrzImage() {
        return nativeShouldReturnMRZImage(mNativeContext);
    }

    @Override
    public void setEncodeMrzImage(boolean encodeMRZImage) {
        nativeSetEncodeMRZImage(mNativeContext, encodeMRZImage);
    }

    @Override
    public boolean shouldEncodeMrzImage() {
        return nativeShouldEncodeMRZImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    // Signing is stored natively as the sign-data flag. setSignResult and shouldSignResult both
    // use it, and it travels as the seventh byte in the Parcel form.
    @Override
    public void setSignResult(boolean signResult) {
        nativeSetSignData(mNativeContext, signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    // Private stuff needed by native layer


    private static native long nativeConstruct();

    private static native long nativeClone(long nativeContext);

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    private static native void nativeSetReturnMRZImage(long nativeContext, boolean returnMRZImage);

    private static native boolean nativeShouldReturnMRZImage(long nativeContext);

    private static native void nativeSetEncodeMRZImage(long nativeContext, boolean encodeMRZImage);

    private static native boolean nativeShouldEncodeMRZImage(long nativeContext);

    private static native void nativeSetSignData(long ctx, boolean v);

    private static native boolean nativeShouldSignData(long ctx);


    /**
     * This constructs settings object from the data in given Parcel.
     *
     * @param parcel
     *            the parcel that contains data of settings object that will be reconstructed
     */
    private MRTDCombinedRecognizerSettings(final Parcel parcel) {
        // A new native object is created before any byte is read, and the incoming bytes then
        // overwrite its seven flags.
        mNativeContext = nativeConstruct();

        // Bytes must be read in exactly the order writeToParcel writes them: return face, return
        // full document, return MRZ, encode face, encode full document, encode MRZ, sign. Any byte
        // other than 1 reads as false, so reordering either side would silently swap flags.
        nativeSetReturnFaceImage(mNativeContext, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetReturnMRZImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeMRZImage(mNativeContext, parcel.readByte() == 1);
        nativeSetSignData(mNativeContext, parcel.readByte() == 1);


    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false. For example, with only face
        // return and signing turned on, the bytes written are 1,0,0,0,0,0,1.
        out.writeByte(nativeShouldReturnFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldReturnFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldReturnMRZImage(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldEncodeFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldEncodeFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldEncodeMRZImage(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldSignData(mNativeContext) ? (byte) 1 : (byte) 0);

    }

    // Lets Android rebuild the settings from a Parcel through the private Parcel constructor,
    // which allocates its own native object rather than reusing the sender's handle.
    public static final Parcelable.Creator<MRTDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<MRTDCombinedRecognizerSettings>() {
        @Override
        public MRTDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new MRTDCombinedRecognizerSettings(in);
        }

        @Override
        public MRTDCombinedRecognizerSettings[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new MRTDCombinedRecognizerSettings[size];
        }
    };


}
