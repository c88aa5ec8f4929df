/*
 * Wraps a native recognition result and reads three text fields from it through getParsedResult,
 * each looked up by a pair of names. The two date fields are turned from day.month.four-digit-year
 * text into Date objects on every call. The face, signature and full document images are fetched
 * from the base class under one shared prefix. Parcelling is left entirely to the base class, so
 * this type adds no state of its own beyond that constant.
 */
package com.microblink.recognizers.blinkid.serbia.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.util.Log;

public class SerbianIDFrontSideRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Key handed to the base image getters, and all three image methods below pass it unchanged.
     */
    public static final String prefix = "SerbianIDFront";

    @Keep
    public SerbianIDFrontSideRecognitionResult(long nativeContext, boolean owner, boolean disposed) {
        super(nativeContext, owner, disposed);
    }

    /**
     * Returns null without logging when the field text is absent. When parseFromString returns
     * null because the text does not fit the pattern, it logs an error with the raw string and
     * returns null. Callers therefore get the same null for a missing field and for an unreadable
     * one.
     */
    private Date parseDate(String dateString) {
        if(dateString == null) {
            return null;
        }
        Date d = Date.parseFromString(dateString, "dd.MM.yyyy");
        if (d == null) {
            Log.e(this, "Unable to parse date '{}'", dateString);
        }
        return d;
    }

    @Nullable
    public Date getIssuingDate() {
        // Each getter passes a result key and a second name to getParsedResult. The date getters
        // reparse on every call instead of caching the Date.
        return parseDate(getParsedResult("SrbIDIssuingDate", "IssuingDate"));
    }

    @Nullable
    public Date getValidUntil() {
        return parseDate(getParsedResult("SrbIDValidUntil", "ValidUntil"));
    }

    @Nullable
    public String getDocumentNumber() {
        return getParsedResult("SrbIDDocumentNumber", "DocumentNumber");
    }


    /********* Parcelable implementation **********/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SerbianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDFrontSideRecognitionResult>() {
        @Override
        public SerbianIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new SerbianIDFrontSideRecognitionResult(in);
        }

        @Override
        public SerbianIDFrontSideRecognitionResult[] newArray(int size) {
            return new SerbianIDFrontSideRecognitionResult[size];
        }
    };

    /**
     * Reads back only what super.writeToParcel wrote, so any field added here would have to be
     * written and read on both sides.
     */
    private SerbianIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }
    /********** end of Parcelable implementation *********/

    @Override
    public String getTitle() {
        return "Serbian ID Front Side";
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage(prefix);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
