/*
 * Wraps the scan result for the back side of a Slovenian identity card. It builds on the inherited
 * MRTD result and adds authority, address, issue-date and full-document-image lookups. Parceling
 * and rebuilding from a parcel are left entirely to the superclass.
 */
package com.microblink.recognizers.blinkid.slovenia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

public class SlovenianIDBackSideRecognitionResult extends MRTDRecognitionResult implements
        FullDocumentImageResult {

    /**
     * Key used to fetch the back-side full-document image; the combined result reads its back
     * image under this same literal string, so the two must stay equal.
     */
    public static final String prefix = "SlovenianIDBack";

    @Keep
	public SlovenianIDBackSideRecognitionResult(long ptr, boolean scanningDone, boolean dataMatch) {
        super(ptr, scanningDone, dataMatch);
    }
	
	@Nullable
	public String getAuthority() {
		return getParsedResult("SlovenianIDAuthority", "Authority");
	}
	
	@Nullable
	public String getAddress() {
		return getParsedResult("SlovenianIDAddress", "Address");
	}
	
	@Nullable
	public Date getDateOfIssue() {
		// The inherited lookup returns an untyped object, which is cast here, so any non-Date
		// value stored under these keys would throw ClassCastException.
		return (Date) getSpecificParsedResult("SlovenianIDDateOfIssue", "DateOfIssue");
	}
	
	////////////////// PARCELABLE IMPLEMENTATION //////////////////
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
    	// Nothing extra is written, so the private Parcel constructor below must read nothing
    	// beyond what the superclass reads.
    	super.writeToParcel(dest, flags);
    }
    
    private SlovenianIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }
    
    @Override
    public int describeContents() {
    	// Zero flags no special objects, such as file descriptors, in the parcelled content.
    	return 0;
    }
 
    public static final Parcelable.Creator<SlovenianIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovenianIDBackSideRecognitionResult>() {
    	@Override
    	public SlovenianIDBackSideRecognitionResult createFromParcel(Parcel in) {
    		return new SlovenianIDBackSideRecognitionResult(in);
    	}

    	@Override
    	public SlovenianIDBackSideRecognitionResult[] newArray(int size) {
    		return new SlovenianIDBackSideRecognitionResult[size];
    	}
    };

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }

    @Override
    public String getTitle() {
        return "Slovenian ID Back Side";
    }
}
