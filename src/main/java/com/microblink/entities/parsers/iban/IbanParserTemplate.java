package com.microblink.entities.parsers.iban;

import android.support.annotation.NonNull;

class IbanParserTemplate {
    /**
     * Object containing IBAN parser result.
     */
    class Result {
        /**
         * Never set here; toString returns null despite the NonNull annotation until assigned.
         */
        String ibanText;

        /**
         * Accesses parser result.
         */
        @NonNull
        @Override
        public String toString() {
            return ibanText;
        }
    }
}
