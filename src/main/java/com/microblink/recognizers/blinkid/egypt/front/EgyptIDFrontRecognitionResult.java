/*
 * Gives access to the document number, the national number, and the face and full-document images
 * of an Egypt identity card front, all read through lookups inherited from
 * DetectorRecognitionResult.
 */
package com.microblink.recognizers.blinkid.egypt.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.detector.DetectorRecognitionResult;

public class EgyptIDFrontRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    @Keep
    public EgyptIDFrontRecognitionResult(long nativeContext, boolean isFaceDisplayable, boolean isFaceMirroed) {
        super(nativeContext, isFaceDisplayable, isFaceMirroed);
    }

    /**
     * Both image getters below pass this key to the inherited lookups, so they return images
     * stored under it.
     */
    private static final String prefix = "EgyptIDFront";

    /**
     * Each getter passes a group key, then an element key; unlike the national number, the
     * document number's element key carries the EgyptID prefix.
     */
    public String getDocumentNumber() {
        return getParsedResult("EgyptIDDocumentNumberGroup", "EgyptIDDocumentNumber");
    }
    public String getNationalNumber() {
        return getParsedResult("EgyptIDNationalNumberGroup", "NationalNumber");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing of this class is written; the private Parcel constructor mirrors this by only
     * calling super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<EgyptIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<EgyptIDFrontRecognitionResult>() {
        public final EgyptIDFrontRecognitionResult createFromParcel(Parcel in) {
            return new EgyptIDFrontRecognitionResult(in);
        }

        public final EgyptIDFrontRecognitionResult[] newArray(int size) {
            return new EgyptIDFrontRecognitionResult[size];
        }
    };

    private EgyptIDFrontRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }

    @Override
    public String getTitle() {
        return "Egypt ID Front result";
    }
}
