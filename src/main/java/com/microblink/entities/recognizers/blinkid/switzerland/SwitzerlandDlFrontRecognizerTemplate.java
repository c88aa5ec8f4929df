package com.microblink.entities.recognizers.blinkid.switzerland;

/**
 * Recognizer for the front side of the Swiss driver's licence.
 */
class SwitzerlandDlFrontRecognizerTemplate {
    /**
     * Results container for <code>SwitzerlandDlFrontRecognizer</code>.
     */
    static class Result {
        /**
         * Gives the same label as the result's toString in the recognizer.
         */
        @Override
        public String toString() {return "Switzerland Dl Front Recognizer";}
    }
}
