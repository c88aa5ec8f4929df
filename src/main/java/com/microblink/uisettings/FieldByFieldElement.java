/*
 * One field of field-by-field scanning: a parser plus two string resource IDs. It is Parcelable so
 * that FieldByFieldBundle can pass it in an Intent. The parser is written as a nested Parcelable
 * and the two IDs as ints. CREATOR reads them back in the same order.
 */
package com.microblink.uisettings;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.microblink.entities.parsers.Parser;

/**
 * One field of field-by-field scanning: the parser that reads it, and the title and message shown
 * while it is scanned.
 */
public final class FieldByFieldElement implements Parcelable {

    /**
     * This parser is where the field's result ends up. After a round trip through a Parcel it is a
     * new parser object, which FieldByFieldBundle.loadFromIntent uses as a source of results.
     */
    private final Parser mParser;
    @StringRes
    private final int mTitle;
    @StringRes
    private final int mMessage;

    /**
     * @param parser  the parser that reads the field; it receives the result
     * @param title   string resource of the field's title
     * @param message string resource of the message shown while the field is scanned
     */
    public FieldByFieldElement(@NonNull Parser parser, @StringRes int title, @StringRes int message) {
        mParser = parser;
        mTitle = title;
        mMessage = message;
    }

    @NonNull
    public Parser getParser() {
        return mParser;
    }

    @StringRes
    public int getTitle() {
        return mTitle;
    }

    @StringRes
    public int getMessage() {
        return mMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (parser, title, message) must match the read order in createFromParcel,
        // or the title and message would come back swapped.
        dest.writeParcelable(mParser, flags);
        dest.writeInt(mTitle);
        dest.writeInt(mMessage);
    }

    public static final Creator<FieldByFieldElement> CREATOR = new Creator<FieldByFieldElement>() {
        @Override
        public FieldByFieldElement createFromParcel(Parcel in) {
            Parser parser = in.readParcelable(FieldByFieldElement.class.getClassLoader());
            // Java evaluates arguments left to right, so the first readInt gives the title and the
            // second gives the message, matching writeToParcel.
            return new FieldByFieldElement(parser, in.readInt(), in.readInt());
        }

        @Override
        public FieldByFieldElement[] newArray(int size) {
            return new FieldByFieldElement[size];
        }
    };
}
