/*
 * Keeps the date text and the parsed Date together; the text is never null, while the date may be.
 * toString and the Parcel form both handle a null date.
 */
package com.microblink.results.date;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A date field of a result: the text as it appears on the document and the date read from it. The
 * date can be null even when the text is set, if the text could not be read as a date.
 */
public final class DateResult implements Parcelable {

    @Nullable
    private final Date mDate;
    @NonNull
    private final String mOriginalDateString;

    /**
     * An empty date field: nothing was read.
     */
    public DateResult() {
        // Empty text and no date.
        this(null, "");
    }

    public DateResult(@Nullable Date date, @NonNull String originalDateString) {
        mDate = date;
        mOriginalDateString = originalDateString;
    }

    /**
     * @return the date, or null if there is none
     */
    @Nullable
    public Date getDate() {
        return mDate;
    }

    /**
     * @return the date text exactly as it appears on the document; empty if nothing was read
     */
    @NonNull
    public String getOriginalDateString() {
        return mOriginalDateString;
    }

    @Override
    public String toString() {
        // The normalised date wins. Text "1.3.15" with Date(1, 3, 2015) prints "01.03.2015", and
        // with no date the raw text is returned.
        return mDate != null ? mDate.toString() : mOriginalDateString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker when there is no date, and readParcelable turns it
        // back into null.
        dest.writeParcelable(mDate, flags);
        dest.writeString(mOriginalDateString);
    }

    public static final Parcelable.Creator<DateResult> CREATOR = new Parcelable.Creator<DateResult>() {
        @Override
        public DateResult createFromParcel(Parcel in) {
            // Date's class loader lets its CREATOR be found. The read order, date then text,
            // matches the write order.
            Date date = in.readParcelable(Date.class.getClassLoader());
            return new DateResult(date, in.readString());
        }

        @Override
        public DateResult[] newArray(int size) {
            return new DateResult[size];
        }
    };
}
