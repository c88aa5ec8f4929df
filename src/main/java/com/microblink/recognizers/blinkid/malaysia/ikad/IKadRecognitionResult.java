package com.microblink.recognizers.blinkid.malaysia.ikad;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Malaysian iKad Recognition result class.
 */
public class IKadRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult {
    /**
     * Internal constructor to be called from native code
     */
    @Keep
    public IKadRecognitionResult(long wrapState, boolean resultHolder, boolean embedded) {
        super(wrapState, resultHolder, embedded);
    }

    @Override()
    public String getTitle() {
        return "Malaysian iKad";
    }

    /**
     * @return Name of the iKad document holder
     */
    @Nullable
    public String getName() {
        // The "Name" key is the same for both lookups; only the first id differs, so a value under
        // "iKadName" always wins over the IMM_55 one.
        String name = getParsedResult("iKadName", "Name");
        if (name == null) {
            // try IMM extension field as well
            name = getParsedResult("iKadNameIMM_55", "Name");
        }

        return name;
    }

    /**
     * @return Passport number of the iKad document holder
     */
    @Nullable
    public String getPassportNumber() {
        // Returns null only when neither the plain nor the IMM_55 entry holds a passport number.
        String passportNumer = getParsedResult("iKadPassportNumber", "PassportNumber");
        if (passportNumer == null) {
            // try IMM extension field as well
            passportNumer = getParsedResult("iKadPassportNumberIMM_55", "PassportNumber");
        }

        return passportNumer;
    }

    /**
     * @return Nationality of the holder
     */
    @Nullable
    public String getNationality() {
        // The plain entry is read first and the IMM_55 entry only when it yields null, so changing
        // this order changes which value callers see.
        String nationality = getParsedResult("iKadNationality", "Nationality");
        if (nationality == null) {
            // try IMM extension field as well
            nationality = getParsedResult("iKadNationalityIMM_55", "Nationality");
        }

        return nationality;
    }

    /**
     * @return Date of birth of iKad holder
     */
    @Nullable
    public Date getDateOfBirth() {
        // Three entries are tried in a fixed order: IMM_9, then IMM_13, then IMM_55. The first
        // non-null one is returned. The cast assumes each entry holds a Date or null.
        Date dateOfBirth = (Date) getSpecificParsedResult("iKadDateOfBirthIMM_9", "DateOfBirth");
        if (dateOfBirth == null) {
            // try another kind of IMM extension field
            dateOfBirth = (Date) getSpecificParsedResult("iKadDateOfBirthIMM_13", "DateOfBirth");
        }
        // Reached with null only if the IMM_9 and IMM_13 lookups both gave nothing.
        if (dateOfBirth == null) {
            // try IMM extension field as well
            dateOfBirth = (Date) getSpecificParsedResult("iKadDateOfBirthIMM_55", "DateOfBirth");
        }

        return dateOfBirth;
    }

    /**
     * @return Sex of iKad holder
     */
    @Nullable
    public String getSex() {
        // The same fallback pattern as the name getter: the plain entry first, then IMM_55.
        String sex = getParsedResult("iKadSex", "Sex");
        if (sex == null) {
            // try IMM extension field as well
            sex = getParsedResult("iKadSexIMM_55", "Sex");
        }

        return sex;
    }

    /**
     * @return Sector of employment
     */
    @Nullable
    public String getSector() {
        // Sector, employer, address and faculty address have no IMM fallback; null here means the
        // plain entry is absent.
        return getParsedResult("iKadSector", "Sector");
    }

    /**
     * @return Name of the employer where iKad holder is employed
     */
    @Nullable
    public String getEmployer() {
        return getParsedResult("iKadEmployer", "Employer");
    }

    /**
     * @return Registered address of iKad holder
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("iKadAddress", "Address");
    }

    /**
     * @return Address of iKad holder university faculty
     */
    @Nullable
    public String getFacultyAddress() {
        return getParsedResult("iKadFacultyAddress", "FacultyAddress");
    }

    /**
     * @return Expiry date of the document.
     */
    @Nullable
    public Date getExpiryDate() {
        // The cast to Date throws ClassCastException if the entry holds another type; the result
        // is null if the entry is absent.
        return (Date) getSpecificParsedResult("iKadExpiryDate", "ExpiryDate");
    }

    @Override()
    public int describeContents() {
        return 0;
    }

    @Override()
    public void writeToParcel(Parcel dest, int flags) {
        // This class adds no fields of its own, so the parent writes the whole state and the
        // private Parcel constructor reads it back through super.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<IKadRecognitionResult> CREATOR = new Parcelable.Creator<IKadRecognitionResult>() {

        @Override()
        public IKadRecognitionResult createFromParcel(Parcel source) {
            return new IKadRecognitionResult(source);
        }

        @Override()
        public IKadRecognitionResult[] newArray(int size) {
            return new IKadRecognitionResult[size];
        }

    };

    private IKadRecognitionResult(Parcel source) {
        super(source);
    }

    /**
     * Gets recognized user's face image from BlinkID result.
     *
     * @return recognized user's face Image
     */
    @Override
    public Image getFaceImage() {
        // The same key as the full document image below; both image getters read from one
        // "MalaysianiKad" entry name.
        return getFaceImage("MalaysianiKad");
    }

    /**
     * Gets recognized user's document image from BlinkID result.
     *
     * @return document image Image object
     */
    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("MalaysianiKad");
    }
}
