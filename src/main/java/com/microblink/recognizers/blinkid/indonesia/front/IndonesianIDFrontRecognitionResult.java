/*
 * Exposes the fields read from the front of an Indonesian ID card as typed getters over the base
 * detector result. Each text getter passes a parser group name and a field name to the inherited
 * lookup. The two dates go through the specific-result lookup and are cast to Date, and the three
 * image getters pass one shared name. Parcelling is left entirely to the base class, and CREATOR
 * rebuilds instances through the private Parcel constructor.
 */
package com.microblink.recognizers.blinkid.indonesia.front;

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

public class IndonesianIDFrontRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {
    /**
     * Keep stops code shrinking from removing or renaming this constructor, so it stays available
     * even though no code in this document calls it; the three arguments go unchanged to the base
     * class.
     */
    @Keep
    public IndonesianIDFrontRecognitionResult(long nativeContext, boolean owner, boolean disposed) {
        super(nativeContext, owner, disposed);
    }

    public String getProvince() {
        return getParsedResult("IdnIDProvince", "Province");
    }

    @Nullable
    public String getCity() {
        return getParsedResult("IdnIDCity", "City");
    }

    @Nullable
    public String getDocumentNumber() { return getParsedResult("IdnIDDocumentNumber", "DocumentNumber"); }

    @Nullable
    public String getName() {
        return getParsedResult("IdnIDName", "Name");
    }

    @Nullable
    public String getPlaceOfBirth() {
        // Place and date of birth come from one parser group, IdnIDPlaceOfBirthAndDateOfBirth, and
        // each getter picks its own field from it.
        return getParsedResult("IdnIDPlaceOfBirthAndDateOfBirth", "PlaceOfBirth");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the value stored under this key is a Date; any other type would throw
        // ClassCastException.
        return (Date) getSpecificParsedResult("IdnIDPlaceOfBirthAndDateOfBirth", "DateOfBirth");
    }

    public String getSex() {
        return getParsedResult("IdnIDSex", "Sex");
    }

    @Nullable
    public String getBloodType() {
        return getParsedResult("IdnIDBloodType", "BloodType");
    }

    @Nullable
    public String getAddress() {
        return getParsedResult("IdnIDAddress", "Address");
    }

    @Nullable
    public String getRt() {
        // RT and RW share the IdnIDRTRW parser group, and only the field name differs between the
        // two getters.
        return getParsedResult("IdnIDRTRW", "RT");
    }

    @Nullable
    public String getRw() {
        return getParsedResult("IdnIDRTRW", "RW");
    }

    @Nullable
    public String getKelDesa() {
        return getParsedResult("IdnIDKelDesa", "KelDesa");
    }

    @Nullable
    public String getDistrict() {
        return getParsedResult("IdnIDDistrict", "District");
    }

    @Nullable
    public String getReligion() {
        return getParsedResult("IdnIDReligion", "Religion");
    }

    @Nullable
    public String getMaritalStatus() {
        return getParsedResult("IdnIDMaritalStatus", "MaritalStatus");
    }

    @Nullable
    public String getOccupation() {
        return getParsedResult("IdnIDOccupation", "Occupation");
    }

    @Nullable
    public String getCitizenship() {
        return getParsedResult("IdnIDCitizenship", "Citizenship");
    }

    @Nullable
    public Date getValidUntil() {
        return (Date) getSpecificParsedResult("IdnIDValidUntil", "ValidUntil");
    }

    @Nullable
    public boolean getValidUntilPermanent() {
        // Unlike the other getters, this builds the key with getParserKey and reads it as a
        // boolean element, in the same IdnIDValidUntil group that getValidUntil reads its date
        // from.
        return getBooleanElement(getParserKey("IdnIDValidUntil", "ValidUntilPermanent"));
    }

    @Nullable
    public String getDocumentClassifier() {
        return getParsedResult("IdnIDDocumentClassifier", "DocumentClassifier");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing beyond the base state is written, which matches the private Parcel constructor
        // that only calls super(in).
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<IndonesianIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<IndonesianIDFrontRecognitionResult>() {
        public IndonesianIDFrontRecognitionResult createFromParcel(Parcel in) {
            return new IndonesianIDFrontRecognitionResult(in);
        }

        public IndonesianIDFrontRecognitionResult[] newArray(int size) {
            return new IndonesianIDFrontRecognitionResult[size];
        }
    };

    private IndonesianIDFrontRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFaceImage() {
        // All three image getters pass the same IndonesianIDFront name to the inherited lookup, so
        // face, signature and full document images are all selected under this recognizer's name.
        return getFaceImage("IndonesianIDFront");
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage("IndonesianIDFront");
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("IndonesianIDFront");
    }
}
