package com.microblink.recognizers.blinkid.romania.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Serves
 * as a container of results of
 * {@link RomanianIDFrontSideRecognizer} recognition.
 */
public class RomanianIDFrontSideRecognitionResult extends MRTDRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    /**
     * Android rebuilds results through this creator. It delegates to the private Parcel
     * constructor, so restoring is handled by MRTDRecognitionResult.
     */
    public static final Parcelable.Creator<RomanianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<RomanianIDFrontSideRecognitionResult>() {
        @Override
        public RomanianIDFrontSideRecognitionResult createFromParcel( Parcel source ) {
            return new RomanianIDFrontSideRecognitionResult(source);
        }

        @Override
        public RomanianIDFrontSideRecognitionResult[] newArray( int size ) {
            return new RomanianIDFrontSideRecognitionResult[ size ];
        }
    };


    /**
     * Create new empty RomanianIDFrontSideRecognitionResult. This constructor is reserved for internal
     * use only.
     */
    @Keep()
    public RomanianIDFrontSideRecognitionResult(long recognitionResultNativePtr, boolean empty, boolean resultContainerMode) {
        // @Keep stops code shrinkers from removing or renaming this constructor. No shown Java
        // code calls it.
        super(recognitionResultNativePtr, empty, resultContainerMode);
    }

    /**
     * Gets first name from Romanian ID front side.
     * @return First name parsed from Romanian ID front.
     */
    @Nullable
    public String getFirstName() {
        // The key pair is a lookup into the stored parsed results. Both strings must match
        // exactly, or the getter finds nothing.
        return this.getParsedResult("RomanianIDFirstName", "FirstName");
    }

    /**
     * Gets last name from Romanian ID front side.
     * @return Last name parsed from Romanian ID front.
     */
    @Nullable
    public String getLastName() {
        return this.getParsedResult("RomanianIDLastName", "LastName");
    }

    /**
     * Gets card number from Romanian ID front side.
     * @return Card number parsed from Romanian ID front.
     */
    @Nullable
    public String getCardNumber() {
        return this.getParsedResult("RomanianIDCardNumber", "CardNumber");
    }

    /**
     * Gets document series from Romanian ID front side.
     * @return Document series parsed from Romanian ID front.
     */
    @Nullable
    public String getIdSeries() {
        return this.getParsedResult("RomanianIDSeries", "Series");
    }

    /**
     * Gets CNP (personal identification number) from Romanian ID front side.
     * @return CNP parsed from Romanian ID front.
     */
    @Nullable
    public String getCnp() {
        return this.getParsedResult("RomanianIDCNP", "CNP");
    }

    /**
     * Gets name of owners parents from Romanian ID front side.
     * @return Name of owners parents parsed from Romanian ID front.
     */
    @Nullable
    public String getParentNames() {
        // Parent names and nationality share the first key, RomanianIDParentNameNationality, and
        // differ only in the second key. Changing that shared key affects both getters.
        return this.getParsedResult("RomanianIDParentNameNationality", "ParentName");
    }

    /**
     * Gets nationality from Romanian ID front side.
     *
     * @return Nationality parsed from Romanian ID front.
     */
    @Nullable
    public String getNonMRZNationality() {
        // Uses the same first key as getParentNames, with Nationality as the second key.
        return this.getParsedResult("RomanianIDParentNameNationality", "Nationality");
    }

    /**
     * Gets place of birth from Romanian ID front side.
     * @return Place of birth parsed from Romanian ID front.
     */
    @Nullable
    public String getPlaceOfBirth() {
        return this.getParsedResult("RomanianIDPlaceOfBirth", "PlaceOfBirth");
    }

    /**
     * Gets address from Romanian ID front side.
     * @return Address parsed from Romanian ID front.
     */
    @Nullable
    public String getAddress() {
        return this.getParsedResult("RomanianIDAddress", "Address");
    }

    /**
     * Gets issuer of the document from Romanian ID front side.
     * @return Issuer of the document parsed from Romanian ID front.
     */
    @Nullable
    public String getIssuedBy() {
        return this.getParsedResult("RomanianIDIssuedBy", "IssuedBy");
    }

    /**
     * Gets document issuance date from Romanian ID front side.
     * @return Issuance date of the document parsed from Romanian ID front side.
     */
    @Nullable
    public Date getValidFrom() {
        // The cast assumes the stored value is a Date. Any other type would throw
        // ClassCastException.
        return (Date) getSpecificParsedResult("RomanianIDValidFrom", "ValidFrom");
    }

    /**
     * Gets document validity date from Romanian ID front side.
     * @return Valid until date of the document parsed from Romanian ID front side.
     */
    @Nullable
    public Date getValidUntil() {
        // This getter has the same Date cast assumption as getValidFrom.
        return (Date) getSpecificParsedResult("RomanianIDValidUntil", "ValidUntil");
    }

    /**
     * Gets sex from Romanian ID front side.
     * @return Sex parsed from Romanian ID front side.
     */
    @Nullable
    public String getNonMRZSex() {
        return this.getParsedResult("RomanianIDSex", "Sex");
    }

    /**
     * @return Human readable title/name of this RecognitionResult.
     */
    @Override
    public String getTitle() {
        return "Romanian ID Front";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Adds no fields of its own, so the parcel layout is the MRTDRecognitionResult layout. It
        // must stay symmetric with the Parcel constructor.
        super.writeToParcel( dest, flags );
    }

    private RomanianIDFrontSideRecognitionResult( Parcel in ) {
        super( in );
    }

    @Override
    public Image getFaceImage() {
        // The image key is the literal RomanianIdFront, which is written in different case from
        // the RomanianID parsed-result keys. Lookups must match this exact spelling.
        return getFaceImage("RomanianIdFront");
    }

    @Override
    public Image getFullDocumentImage() {
        // Uses the same RomanianIdFront key as getFaceImage. The two getters must change together.
        return getFullDocumentImage("RomanianIdFront");
    }
}
