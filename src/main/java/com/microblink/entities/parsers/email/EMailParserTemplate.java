package com.microblink.entities.parsers.email;

import android.support.annotation.NonNull;

class EMailParserTemplate {
    /**
     * Object containing e-mail parser result.
     */
    class Result {
        /**
         * Never set in this class and has no default, so it stays null until assigned.
         */
        String emailText;

        /**
         * Accesses parser result.
         */
        @NonNull
        @Override
        public String toString() {
            return emailText;
        }
    }
}
