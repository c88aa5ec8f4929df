package com.microblink.recognizers.blinkid.czechia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Result of reading the back side of a Czech ID. It adds address, personal number and authority
 * fields on top of the MRTD result data held by the parent class.
 */
public class CzechIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    @Keep
    public CzechIDBackSideRecognitionResult(long nativeContext, boolean resultEmpty, boolean synthResult) {
        super(nativeContext, resultEmpty, synthResult);
    }

    /**
     * Key prefix used to look up the full document image that belongs to this result.
     */
    public static final String prefix = "CzIDBack";

    @Override
    public String getTitle() {
        return "Czech ID Back Side";
    }

    /**
     * Returns permanent address from Czechia document (if present)
     *
     * @return permanent address from Czechia document or null
     * if permanent address is not present
     */
    @Nullable
    public String getPermanentStay() {
        // The field is read under the "CzIDAddress" key. The method's name and the extract option
        // say "permanent stay", but both refer to the same address value.
        return getParsedResult("CzIDAddress", "Address");
    }


    /**
     * Returns personal number from Czechia document (if present)
     *
     * @return personal number from Czechia document or null
     * if personal number is not present
     */
    @Nullable
    public String getPersonalNumber() {
        return getParsedResult("CzIDPersonalNumber", "PersonalNumber");
    }


    /**
     * Returns authority which issued Czechia document (if present)
     *
     * @return authority which issued Czechia document or null
     * if authority is not present
     */
    @Nullable
    public String getAuthority() {
        return getParsedResult("CzIDAuthority", "Authority");
    }

    /**
     * Returns full image
     *
     * @return full document image or null, if not available
     */
    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }


    /* Parcelable implementation */

    public static final Parcelable.Creator<CzechIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDBackSideRecognitionResult>() {
        @Override
        public CzechIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new CzechIDBackSideRecognitionResult(in);
        }

        @Override
        public CzechIDBackSideRecognitionResult[] newArray(int size) {
            return new CzechIDBackSideRecognitionResult[size];
        }
    };

    /**
     * Restoring from a Parcel is left entirely to the parent class; this class has no state of its
     * own to read.
     */
    private CzechIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing beyond the parent's data, so the layout stays symmetric with the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
