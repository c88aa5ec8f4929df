/*
 * Holds a date as three ints with no range checks. parseFromString builds one from text. equals,
 * hashCode, toString and the Parcel form all use the same three fields.
 */
package com.microblink.results.date;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A calendar date read from a document: day, month (1 to 12) and year.
 */
public final class Date implements Parcelable {

    private final int mDay;
    private final int mMonth;
    private final int mYear;

    public Date(int day, int month, int year) {
        mDay = day;
        mMonth = month;
        mYear = year;
    }

    /**
     * Parses the whole text with the given {@link SimpleDateFormat} pattern, strictly.
     *
     * @param text the date as written, e.g. "01.03.2015"
     * @param pattern the pattern, e.g. "dd.MM.yyyy"
     * @return the date, or null if the text does not match the pattern
     */
    @Nullable
    public static Date parseFromString(@NonNull String text, @NonNull String pattern) {
        // Locale.US fixes month names and digits, whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Strict parsing means "31.02.2015" with "dd.MM.yyyy" gives null instead of rolling over
        // into March.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        java.util.Date parsed = format.parse(text, position);
        // The whole text must be consumed. For "01.03.2015x" parsing stops at index 10 of 11, so
        // the method returns null.
        if (parsed == null || position.getIndex() != text.length()) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // Calendar.MONTH counts from 0, so March comes back as 2 and is stored as 3.
        return new Date(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof Date)) {
            return false;
        }
        Date other = (Date) o;
        return mDay == other.mDay && mMonth == other.mMonth && mYear == other.mYear;
    }

    @Override
    public int hashCode() {
        // Month is below 13 and day below 32, so distinct valid dates get distinct hashes. For 1
        // March 2015: (2015*13+3)*32+1 = 838337.
        return (mYear * 13 + mMonth) * 32 + mDay;
    }

    @Override
    public String toString() {
        // Date(1, 3, 2015) prints as "01.03.2015".
        return String.format(Locale.US, "%02d.%02d.%04d", mDay, mMonth, mYear);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mDay);
        dest.writeInt(mMonth);
        dest.writeInt(mYear);
    }

    public static final Parcelable.Creator<Date> CREATOR = new Parcelable.Creator<Date>() {
        @Override
        public Date createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so day, month and year are read in the order
            // writeToParcel wrote them.
            return new Date(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public Date[] newArray(int size) {
            return new Date[size];
        }
    };
}
