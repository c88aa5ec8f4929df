/*
 * Pairs a parser's output text with its typed value. Both may be null and are stored as given.
 * getNativeResult returns Object, so callers cast to whatever the parser produces, such as Date.
 */
package com.microblink.results;

import android.support.annotation.Nullable;

/**
 * A value produced by a parser: its text and the typed value parsed from it (for a date parser, a
 * {@link com.microblink.results.date.Date}).
 */
public class Result {

    @Nullable
    private final String mStringResult;
    @Nullable
    private final Object mNativeResult;

    public Result(@Nullable String stringResult, @Nullable Object nativeResult) {
        mStringResult = stringResult;
        mNativeResult = nativeResult;
    }

    /**
     * @return the parsed value as text
     */
    @Nullable
    public String getStringResult() {
        return mStringResult;
    }

    /**
     * @return the parsed value in its own type
     */
    @Nullable
    public Object getNativeResult() {
        return mNativeResult;
    }
}
