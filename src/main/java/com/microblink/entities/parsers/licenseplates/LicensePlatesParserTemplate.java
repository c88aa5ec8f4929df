package com.microblink.entities.parsers.licenseplates;

import android.support.annotation.NonNull;

/**
 * Template for {@link LicensePlatesParser}.
 */
@SuppressWarnings("unused")
class LicensePlatesParserTemplate {

    /**
     * {@link Result} for {@link LicensePlatesParser}.
     */
    class Result {

        /**
         * license plate as string
         */
        String licensePlateString;

        @NonNull
        @Override
        public String toString() {
            // This mirrors the parser result, whose text form is the license plate string alone.
            return licensePlateString;
        }
    }
}
