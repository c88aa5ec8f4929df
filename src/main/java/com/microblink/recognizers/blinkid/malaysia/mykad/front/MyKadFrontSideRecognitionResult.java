package com.microblink.recognizers.blinkid.malaysia.mykad.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * MyKad Recognition result class for the front side of the document.
 * Front part holds Personal data.
 */
public class MyKadFrontSideRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult {
    /**
     * Internal constructor to be called from native code
     */
    @Keep
    public MyKadFrontSideRecognitionResult(long wrapState, boolean resultHolder, boolean embedded) {
        // Fields are not stored in Java; each getter reads its key from the result holder, so a
        // missing key gives null.
        super(wrapState, resultHolder, embedded);
    }

    @Override()
    public String getTitle() {
        return "Malaysian ID front result";
    }

    /**
     * @return NRIC number (also known as MyKad number)
     */
    @Nullable
    public String getNricNumber() {
        // The key strings must match the ones the native side fills in; a mismatch silently yields
        // null rather than an error.
        return getResultHolder().getString("nricNumber");
    }

    /**
     * @return Under what sex document holder is registered
     */
    @Nullable
    public String getOwnerSex() {
        return getResultHolder().getString("ownerSex");
    }

    /**
     * @return Date of birth of document holder.
     */
    @Nullable
    public Date getOwnerBirthDate() {
        // The birth date is held as a DateResult, so one entry backs both the parsed Date and the
        // raw string below.
        DateResult dateResult = (DateResult) getResultHolder().getObject("ownerBirthDate");
        if (dateResult != null) {
            // The Date inside the DateResult may itself be null even when the raw string is
            // present.
            return dateResult.getDate();
        } else {
            return null;
        }
    }

    /**
     * @return Original string as it was written on document
     */
    @Nullable
    public String getRawBirthDate() {
        // Reads the same "ownerBirthDate" entry as getOwnerBirthDate but returns the text as it
        // appears on the document.
        DateResult dateResult = (DateResult) getResultHolder().getObject("ownerBirthDate");
        if (dateResult != null) {
            return dateResult.getOriginalDateString();
        } else {
            return null;
        }
    }

    /**
     * @return Full name of the document holder
     */
    @Nullable
    public String getOwnerFullName() {
        return getResultHolder().getString("ownerFullName");
    }

    /**
     * @return Address of the document holder.
     */
    @Nullable
    public String getOwnerAddress() {
        return getResultHolder().getString("ownerAddress");
    }

    /**
     * @return Address zip code
     */
    @Nullable
    public String getOwnerAddressZipCode() {
        return getResultHolder().getString("ownerAddressZipCode");
    }

    /**
     * @return Address street
     */
    @Nullable
    public String getOwnerAddressStreet() {
        return getResultHolder().getString("ownerAddressStreet");
    }

    /**
     * @return Address city
     */
    @Nullable
    public String getOwnerAddressCity() {
        return getResultHolder().getString("ownerAddressCity");
    }

    /**
     * @return Address state
     */
    @Nullable
    public String getOwnerAddressState() {
        return getResultHolder().getString("ownerAddressState");
    }

    /**
     * @return Religion of document holder
     */
    @Nullable
    public String getOwnerReligion() {
        return getResultHolder().getString("ownerReligion");
    }

    /**
     * @return Army (MIL) number if specified on document
     */
    @Nullable
    public String getArmyNumber() {
        // Filled only when army number extraction is enabled in the settings; otherwise the result
        // is null.
        return getResultHolder().getString("armyNumber");
    }

    @Override()
    public int describeContents() {
        return 0;
    }

    @Override()
    public void writeToParcel(Parcel dest, int flags) {
        // No extra state is written, so the parcel layout is entirely the parent's.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<MyKadFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<MyKadFrontSideRecognitionResult>() {

        @Override()
        public MyKadFrontSideRecognitionResult createFromParcel(Parcel source) {
            return new MyKadFrontSideRecognitionResult(source);
        }

        @Override()
        public MyKadFrontSideRecognitionResult[] newArray(int size) {
            return new MyKadFrontSideRecognitionResult[size];
        }

    };

    private MyKadFrontSideRecognitionResult(Parcel source) {
        super(source);
    }

    /**
     * Gets recognized user's face image from BlinkID result.
     *
     * @return recognized user's face Image
     */
    @Override
    public Image getFaceImage() {
        // Both image getters use the "MyKadFront" name; they differ only in which image type is
        // requested.
        return getFaceImage("MyKadFront");
    }

    /**
     * Gets recognized user's document image from BlinkID result.
     *
     * @return document image Image object
     */
    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("MyKadFront");
    }
}
