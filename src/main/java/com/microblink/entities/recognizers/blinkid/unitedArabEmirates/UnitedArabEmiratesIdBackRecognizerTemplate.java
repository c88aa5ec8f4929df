package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

/**
 * Single side recognizer for United Arab Emirates ID back side.
 */
class UnitedArabEmiratesIdBackRecognizerTemplate {

    /**
     * Result of {@link UnitedArabEmiratesIdBackRecognizer}.
     */
    static class Result {


        /**
         * Return string representation of result
         *
         * @return String representation of result
         */
        @Override
        public String toString() {
            // Kept the same as the recognizer's result so both describe the result identically.
            return "United Arab Emirates ID back side";
        }
    }
}
