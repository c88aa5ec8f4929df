/*
 * Holds the options for the combined Slovenian ID recognizer as a handle to a native object kept
 * in mNativeContext. Each public setter and getter forwards to a static native method with that
 * handle, so no option value is kept on the Java side. Parceling reads the eight flags back from
 * native code and writes them as bytes. The Parcel constructor builds a new native object and
 * applies the flags in the same order.
 */
package com.microblink.recognizers.blinkid.slovenia.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

public class SlovenianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FaceImageOptions,
        FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

	/**
	 * Creates a new native settings object and keeps its handle; every later call on this instance
	 * passes that handle.
	 */
	public SlovenianIDCombinedRecognizerSettings() {
		mNativeContext = nativeConstruct();
	}
	
	/**
	 * Wraps an existing handle without creating a native object; clone uses this to adopt the
	 * handle that nativeClone returns.
	 */
	public SlovenianIDCombinedRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
	}
	
	private static native long nativeConstruct();

    @Override
    public SlovenianIDCombinedRecognizerSettings clone() {
        // Builds the copy through nativeClone on the current handle, then wraps the returned
        // handle with the long constructor.
        return new SlovenianIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

	/**
	 * Face, signature and full-document options each have a return flag and a separate encode
	 * flag, each with its own native setter and getter.
	 */
	@Override
	public void setReturnFaceImage(boolean shouldReturnFaceImage) {
		nativeSetReturnFaceImage(mNativeContext, shouldReturnFaceImage);
	}

	private static native void nativeSetReturnFaceImage(long nativeContext, boolean shouldReturnFaceImage);

	@Override
	public boolean shouldReturnFaceImage() {
		return nativeShouldReturnFaceImage(mNativeContext);
	}

	private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);

    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignatureImage(mNativeContext, returnSignatureImage);
    }

    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean returnSignatureImage);

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(mNativeContext, encodeSignatureImage);
    }

    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSignatureImage);

    @Override
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocument) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocument);
    }

    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocument);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * The public name says sign result while the native pair says sign data; both address the same
     * flag, which is written seventh in the parcel.
     */
    @Override
    public void setSignResult(boolean signResult) {
        nativeSetSignData(mNativeContext, signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    private static native void nativeSetSignData(long nativeContext, boolean signResult);

    private static native boolean nativeShouldSignData(long nativeContext);
	
	////////////////// PARCELABLE IMPLEMENTATION //////////////////
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Byte order here is the parcel format: return face, return signature, return full
		// document, encode face, encode signature, encode full document, sign, glare. The Parcel
		// constructor reads in exactly this order, so any change must be made on both sides.
		parcel.writeByte((byte) (nativeShouldReturnFaceImage(mNativeContext) ? 1 : 0));
		parcel.writeByte((byte) (nativeShouldReturnSignatureImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldReturnFullDocumentImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldEncodeFaceImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldEncodeSignatureImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldEncodeFullDocumentImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldSignData(mNativeContext) ? 1 : 0));
        // Glare is written last; a flag added after it must also be read after the glare read.
        parcel.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
	}
	
	private SlovenianIDCombinedRecognizerSettings(Parcel parcel) {
		// A fresh native object is created first, because each flag read below is applied to it
		// through a native setter.
		mNativeContext = nativeConstruct();


		// Only a byte equal to 1 counts as true; 0 or any other value gives false. For example,
		// the bytes 1,0,1,0,0,0,0,1 enable only returning the face and full-document images and
		// glare detection.
		boolean returnFaceImage = parcel.readByte() == 1;
		nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
		boolean returnSignatureImage = parcel.readByte() == 1;
		nativeSetReturnSignatureImage(mNativeContext, returnSignatureImage);
		boolean returnFullDocumentImage = parcel.readByte() == 1;
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
        boolean encodeFaceImage = parcel.readByte() == 1;
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
		boolean mEncodeSignatureImage = parcel.readByte() == 1;
		nativeSetEncodeSignatureImage(mNativeContext, mEncodeSignatureImage);
        boolean mEncodeFullDocumentImage = parcel.readByte() == 1;
        nativeSetEncodeFullDocumentImage(mNativeContext, mEncodeFullDocumentImage);
        // The seventh byte sets signing through nativeSetSignData, matching the
        // nativeShouldSignData value written seventh.
        boolean signData = parcel.readByte() == 1;
        nativeSetSignData(mNativeContext, signData);
        boolean detectGlare = parcel.readByte() == 1;
        nativeSetDetectGlare(mNativeContext, detectGlare);
	}
	
	public static final Parcelable.Creator<SlovenianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SlovenianIDCombinedRecognizerSettings>() {
		@Override
		public SlovenianIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
			// Restoring goes through the private constructor, not the long constructor, so a
			// restored instance gets its handle from nativeConstruct rather than from the parcel.
			return new SlovenianIDCombinedRecognizerSettings(parcel);
		}
		
		@Override
		public SlovenianIDCombinedRecognizerSettings[] newArray(int size) {
			// Allocates an array of the requested size whose slots start as null.
			return new SlovenianIDCombinedRecognizerSettings[size];
		}
	};
}
