package com.microblink.recognizers.blinkid.jordan.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Result of Jordan ID Back Side scanning
 */
public class JordanIDBackRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    /**
     * Key prefix under which this side's values live in the shared result data; the combined
     * result reads the back image with the same "JordanIDBack" literal, so the two must stay
     * equal.
     */
    public static final String prefix = "JordanIDBack";

    /**
     * NOTE: internal use only!
     */
    @Keep
    public JordanIDBackRecognitionResult (long nativeContext, boolean shouldDeleteNativeContext,
                                          boolean createdByNative) {
        super(nativeContext, shouldDeleteNativeContext, createdByNative);
    }

    /**
     * Creator used for creating the JordanIDBackRecognitionResult from Parcel.
     */
    public static final Parcelable.Creator<JordanIDBackRecognitionResult> CREATOR = new Parcelable.Creator<JordanIDBackRecognitionResult>() {
        // Used by Android to rebuild the result when it is passed between components in a Parcel.
        public final JordanIDBackRecognitionResult createFromParcel(Parcel in) {
            return new JordanIDBackRecognitionResult(in);
        }

        public final JordanIDBackRecognitionResult[] newArray(int size) {
            return new JordanIDBackRecognitionResult[size];
        }
    };

    /**
     * Returns 0, as the parcel contains no special objects.
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // call writeToParcel method of super class so that its values get written too
        super.writeToParcel(dest, flags);
    }

    /**
     * Only the superclass state is restored, matching writeToParcel, which adds nothing of its
     * own.
     */
    private JordanIDBackRecognitionResult(Parcel in) {
        // call constructor of super class
        super(in);
    }

    @Override
    public Image getFullDocumentImage() {
        // Looks up the image stored under this recognizer's prefix; a different prefix would
        // return another recognizer's image or null.
        return super.getFullDocumentImage(prefix);
    }

    @Override
    public String getTitle() {
        return "Jordan ID Back Side";
    }
}
