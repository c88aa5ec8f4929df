/*
 * Declares a package-private class whose nested Result supplies only a fixed label through
 * toString.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

class UnitedArabEmiratesIdFrontRecognizerTemplate {

    static class Result {
        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            // Constant text, the same label that UnitedArabEmiratesIdFrontRecognizer.Result
            // returns.
            return "United Arab Emirates ID front side";
        }
    }

}
