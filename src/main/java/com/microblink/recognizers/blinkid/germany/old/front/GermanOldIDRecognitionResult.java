package com.microblink.recognizers.blinkid.germany.old.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Result of the German old ID recognizer.
 */
public class GermanOldIDRecognitionResult extends MRTDRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Key prefix passed to the inherited image getters, so they look up this recognizer's face,
     * signature and full-document images.
     */
    public static final String prefix = "GermanOldID";

    /** Constructor used to construct recognition result from native code */
    @Keep
    public GermanOldIDRecognitionResult(long _nativeContext, boolean isUncertain, boolean isEmpty) {
        super(_nativeContext, isUncertain, isEmpty);
    }

    @Override
    public String getTitle() {
        return "German Old ID";
    }

    @Nullable
    public String getPlaceOfBirth() {
        // Looks the value up by this recognizer's result key and the generic name; returns null
        // when no value is present.
        return getParsedResult("DeIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    /**
     * Restores state only through the superclass, matching writeToParcel, which adds no fields of
     * its own.
     */
    private GermanOldIDRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GermanOldIDRecognitionResult> CREATOR = new Parcelable.Creator<GermanOldIDRecognitionResult>() {
        @Override
        public GermanOldIDRecognitionResult createFromParcel(Parcel parcel) {
            return new GermanOldIDRecognitionResult(parcel);
        }

        @Override
        public GermanOldIDRecognitionResult[] newArray(int i) {
            return new GermanOldIDRecognitionResult[i];
        }
    };

    /**
     * Gets the full-document image of the scanned document.
     *
     * @return image of the scanned document.
     */
    @Nullable
    @Override
    public Image getFullDocumentImage() {
        // Uses this class's prefix so the image comes from this recognizer's result entries.
        return getFullDocumentImage(prefix);
    };

    /**
     * Gets the signature image from the scanned document.
     *
     * @return signature image from the scanned document.
     */
    @Nullable
    @Override
    public Image getSignatureImage() {
        return getSignatureImage(prefix);
    };

    /**
     * Gets the face image from the scanned document.
     *
     * @return face image from the scanned document.
     */
    @Nullable
    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    };
}
