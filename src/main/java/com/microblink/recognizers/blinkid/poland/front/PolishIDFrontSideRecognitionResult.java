package com.microblink.recognizers.blinkid.poland.front;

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
 * Serves
 * as a container of results of
 * {@link PolishIDFrontSideRecognizer} recognition.
 */
public class PolishIDFrontSideRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    /**
     * Android rebuilds results through this creator. It delegates to the private Parcel
     * constructor, which leaves all restoring to the superclass.
     */
    public static final Parcelable.Creator<PolishIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<PolishIDFrontSideRecognitionResult>() {
        @Override
        public PolishIDFrontSideRecognitionResult createFromParcel( Parcel source ) {
            return new PolishIDFrontSideRecognitionResult(source);
        }

        @Override
        public PolishIDFrontSideRecognitionResult[] newArray( int size ) {
            return new PolishIDFrontSideRecognitionResult[ size ];
        }
    };


    /**
     * The image getters use this prefix as their lookup key. Renaming it stops getFaceImage and
     * getFullDocumentImage from finding the images stored under it.
     */
    public static final String prefix = "PolishIDFront";


    /**
     * Create new empty PolishIDFrontSideRecognitionResult. This constructor is reserved for internal
     * use only.
     */
    @Keep()
    public PolishIDFrontSideRecognitionResult(long recognitionResultNativePtr, boolean empty, boolean resultContainerMode) {
        // @Keep stops code shrinkers from removing or renaming this constructor. No shown Java
        // code calls it.
        super(recognitionResultNativePtr, empty, resultContainerMode);
    }

    /**
     * Gets given names from Polish ID front side.
     * @return Given names parsed from Polish ID front side.
     */
    @Nullable
    public String getGivenNames() {
        // The two key strings are lookup names into the stored parsed results, not display text.
        // They must stay byte for byte as they are, or the getter stops finding the value.
        return this.getParsedResult("PolIDGivenNames", "GivenNames");
    }

    /**
     * Gets surname from Polish ID front side.
     * @return Surname parsed from Polish ID front side.
     */
    @Nullable
    public String getSurname() {
        return this.getParsedResult("PolIDSurname", "Surname");
    }

    /**
     * Gets family name from Polish ID front side.
     * @return Family name parsed from Polish ID front side.
     */
    @Nullable
    public String getFamilyName() {
        return this.getParsedResult("PolIDFamilyName", "FamilyName");
    }

    /**
     * Gets given names of document owner's parents from Polish ID front side.
     * @return Given names of document owner's parents parsed from Polish ID front side.
     */
    @Nullable
    public String getParentsGivenNames() {
        return this.getParsedResult("PolIDParentsGivenNames", "ParentsGivenNames");
    }

    /**
     * Gets date of birth from Polish ID front side.
     * @return Date of birth parsed from Polish ID front side.
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the value stored under these keys is a Date. A value of any other type
        // would throw ClassCastException here.
        return (Date) this.getSpecificParsedResult("PolIDDateOfBirth", "DateOfBirth");
    }

    /**
     * Gets sex from Polish ID front side.
     * @return Sex parsed from Polish ID front side.
     */
    @Nullable
    public String getSex() {
        return this.getParsedResult("PolIDSex", "Sex");
    }


    /**
     * @return Human readable title/name of this RecognitionResult.
     */
    @Override
    public String getTitle() {
        return "Polish ID Front Side";
    }

    /**
     * Returns 0 because this object writes no file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // This class adds no fields of its own, so its parcel layout is exactly the superclass
        // layout. The Parcel constructor below must stay symmetric with this.
        super.writeToParcel( dest, flags );
    }

    private PolishIDFrontSideRecognitionResult( Parcel in ) {
        super( in );
    }

    /**
     * Delegates using the class prefix, so the face image is found only under the PolishIDFront
     * key.
     */
    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
