package com.microblink.recognizers.blinkid.poland.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * All data Polish ID Back Side recognizer can extract from the document.
 *
 * <ul>
 *     <li>
 *          {@link #getFullDocumentImage()} - image of the document
 *     </li>
 *     <li>
 *          Glare detection results
 *          <ul>
 *              <li>Is glare detected? {@link #isGlareDetected()}</li>
 *              <li>Percentage as indicator of image quality: {@link #getGlarePercentage()}</li>
 *          </ul>
 *     </li>
 * </ul>
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PolishIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    // This prefix selects this recognizer's entries in the inherited result holder, and it must
    // match the key names the native side writes.
    public static final String prefix = "PolishIDBack";

    // constructs result from parcel
    private PolishIDBackSideRecognitionResult(Parcel parcel) {
        // All state lives in the superclass holder, so restoring from the parcel is left entirely
        // to it.
        super(parcel);
    }

    // constructs result from its native part
    @Keep
    public PolishIDBackSideRecognitionResult(long nativeContext, boolean adopted, boolean frontSide) {
        // The native layer creates results through this constructor, which is why it is kept under
        // @Keep.
        super(nativeContext, adopted, frontSide);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is added beyond the superclass state, so the parcel layout is the same as the
        // parent's.
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Image getFullDocumentImage() {
        // The full document image is looked up under the "PolishIDBack" prefix. It is null or
        // absent unless the settings enable returning it.
        return getFullDocumentImage(prefix);
    }

    public static final Parcelable.Creator<PolishIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<PolishIDBackSideRecognitionResult>() {
        @Override
        public final PolishIDBackSideRecognitionResult createFromParcel(final Parcel in) {
            return new PolishIDBackSideRecognitionResult(in);
        }

        @Override
        public final PolishIDBackSideRecognitionResult[] newArray(final int size) {
            return new PolishIDBackSideRecognitionResult[size];
        }
    };

    @Override
    public String getTitle() {
        return "Polish ID Back Side";
    }
}
