/*
 * Gives typed access to values and images that a native recognizer stored for the front of a
 * Jordan ID, by passing fixed lookup keys to lookups inherited from DetectorRecognitionResult.
 * Each text getter passes a group key and a field key, and the date getter casts the stored object
 * to Date. Both image getters use the shared prefix as their key. Parcel support hands everything
 * to the superclass, because this class keeps no state of its own.
 */
package com.microblink.recognizers.blinkid.jordan.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

public class JordanIDFrontRecognitionResult extends DetectorRecognitionResult implements FullDocumentImageResult, FaceImageResult {

    /**
     * Both getFullDocumentImage and getFaceImage use this key, so changing it changes which stored
     * images are found.
     */
    public static final String prefix = "JordanIDFront";

    @Keep
    public JordanIDFrontRecognitionResult(long nativeContext, boolean sensorFryingBug, boolean valid) {
        super(nativeContext, sensorFryingBug, valid);
    }

    /**
     * @return National number of the scanned document.
     */
    @Nullable
    public String getNationalNumber() {
        return getParsedResult("JordanIDNationalNumber", "NationalNumber");
    }

    /**
     * @return name extracted from the document
     */
    @Nullable
    public String getName() {
        return getParsedResult("JordanIDName", "Name");
    }

    /**
     * @return sex extracted from the document
     */
    @Nullable
    public String getSex() {
        return getParsedResult("JordanIDSex", "Sex");
    }

    /**
     * @return date of birth extracted from the document
     */
    @Nullable
    public Date getDateOfBirth() {
        // The generic lookup returns an Object, so the cast assumes a Date is stored under these
        // keys; a null result passes through the cast unchanged.
        return (Date) getSpecificParsedResult("JordanIDDateOfBirth", "DateOfBirth");
    }

    public static final Parcelable.Creator<JordanIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<JordanIDFrontRecognitionResult>() {
        public JordanIDFrontRecognitionResult createFromParcel(Parcel source) {
            return new JordanIDFrontRecognitionResult(source);
        }

        @Override
        public JordanIDFrontRecognitionResult[] newArray(int size) {
            return new JordanIDFrontRecognitionResult[size];
        }
    };

    /**
     * Restores state through the superclass only, which matches writeToParcel writing nothing
     * beyond super.
     */
    private JordanIDFrontRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents carry no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public String getTitle() {
        return "Jordan ID front result";
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

}
