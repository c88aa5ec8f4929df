package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

/**
 * Template holding only the result's text form; it declares no fields or recognition behaviour.
 */
class UnitedArabEmiratesDlFrontRecognizerTemplate {

    static class Result {


        /**
         * Return string representation of result
         *
         * @return String representation of result
         */
        @Override
        public String toString() {
            return "United Arab Emirates Dl Front Recognizer";
        }
    }
}
