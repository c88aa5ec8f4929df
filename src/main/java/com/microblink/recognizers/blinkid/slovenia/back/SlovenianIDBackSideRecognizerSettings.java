package com.microblink.recognizers.blinkid.slovenia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Recognizer settings for the Slovenian ID back side recognizer.
 */

public class SlovenianIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

	public SlovenianIDBackSideRecognizerSettings() {
		// Creates a new native settings object; every setter and getter below acts on this handle.
		mNativeContext = nativeConstruct();
	}
	
	/**
	 * Wraps an existing native handle as given, used by clone to adopt the native copy.
	 */
	public SlovenianIDBackSideRecognizerSettings(long nativeContext) {
		mNativeContext = nativeContext;
	}
	
	private static native long nativeConstruct();

    @Override
    public SlovenianIDBackSideRecognizerSettings clone() {
        // Clones on the native side so the copy gets its own handle; changes to the clone do not
        // touch this object.
        return new SlovenianIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    /**
     * Specifies whether recognition of "Authority" field should be done.
     * Enabling or disabling extraction of this field will affect what information gets returned in
     * the result.
     *
     * @param extractAuthority true if extraction of "Authority" should be done, false otherwise
     */
	public void setExtractAuthority(boolean extractAuthority) {
		nativeSetExtractAuthority(mNativeContext, extractAuthority);
	}
	
	private static native void nativeSetExtractAuthority(long nativeContext, boolean extractAuthority);

	/**
     * Returns whether recognition of "Authority" field should be done.
     * Enabling or disabling extraction of this field will affect what information gets returned in
     * the result.
	 *
	 * @return true if extraction of "Authority" is enabled, false otherwise.
	 */
	public boolean shouldExtractAuthority() {
		return nativeShouldExtractAuthority(mNativeContext);
	}
	
	private static native boolean nativeShouldExtractAuthority(long nativeContext);

	/**
	 * Specifies whether recognition of "Date of issue" field should be done.
     * Enabling or disabling extraction of this field will affect what information gets returned in
     * the result.
	 *
	 * @param extractDateOfIssue true if extraction of "Date of issue" should be done, false otherwise
	 */
	public void setExtractDateOfIssue(boolean extractDateOfIssue) {
		nativeSetExtractDateOfIssue(mNativeContext, extractDateOfIssue);
	}
	
	private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);

    /**
     * Returns whether recognition of "Date of issue" field should be done.
     * Enabling or disabling extraction of this field will affect what information gets returned in
     * the result.
     *
     * @return true if extraction of "Date of issue" should be done, false otherwise.
     */
	public boolean shouldExtractDateOfIssue() {
		return nativeShouldExtractDateOfIssue(mNativeContext);
	}
	
	private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    /**
     * Sets whether this recognizer should return you
     * the image of the whole document.
     * 
     * @param displayFullDocument
     *            Whether the cropped image of the whole document should be obtained.
     */
    @Override
    public void setReturnFullDocumentImage(boolean displayFullDocument) {
    	nativeSetDisplayFullDocumentImage(mNativeContext, displayFullDocument);
    }
    
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocument);
    
    /**
     * Returns whether this recognizer should return you
     * the image of the whole document.
     * 
     * @return true if this recognizer will return you 
     * the image of the whole document, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
    	return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }
    
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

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

	////////////////// PARCELABLE IMPLEMENTATION //////////////////
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes one byte per flag in a fixed order: authority, date of issue, full document
		// image, glare. The Parcel constructor reads them back in exactly this order, so both must
		// change together.
		parcel.writeByte((byte) (nativeShouldExtractAuthority(mNativeContext) ? 1 : 0));
		parcel.writeByte((byte) (nativeShouldExtractDateOfIssue(mNativeContext) ? 1 : 0));
		parcel.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
	}
	
	private SlovenianIDBackSideRecognizerSettings(Parcel parcel) {
		// Starts from a fresh native object with default values, then applies each flag read from
		// the parcel.
		mNativeContext = nativeConstruct();

		// Only a byte of exactly 1 counts as true; any other value reads as false.
		boolean extractAuthority = parcel.readByte() == 1;
		nativeSetExtractAuthority(mNativeContext, extractAuthority);
		boolean extractDateOfIssue = parcel.readByte() == 1;
		nativeSetExtractDateOfIssue(mNativeContext, extractDateOfIssue);
		// Third byte, matching the full document image flag written third.
		boolean displayFullDocumentImage = parcel.readByte() == 1;
        nativeSetDisplayFullDocumentImage(mNativeContext, displayFullDocumentImage);
		// The glare flag comes last, so a parcel written before this flag existed would be read
		// past its end.
		boolean detectGlare = parcel.readByte() == 1;
		nativeSetDetectGlare(mNativeContext, detectGlare);
	}
	
	public static final Parcelable.Creator<SlovenianIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovenianIDBackSideRecognizerSettings>() {
		@Override
		public SlovenianIDBackSideRecognizerSettings createFromParcel(Parcel parcel) {
			return new SlovenianIDBackSideRecognizerSettings(parcel);
		}
		
		@Override
		public SlovenianIDBackSideRecognizerSettings[] newArray(int size) {
			return new SlovenianIDBackSideRecognizerSettings[size];
		}
	};
}
