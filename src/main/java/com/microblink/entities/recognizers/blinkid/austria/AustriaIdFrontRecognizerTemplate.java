package com.microblink.entities.recognizers.blinkid.austria;

/**
 * The <code>AustriaIdFrontRecognizer</code> performs scanning of the front side of Austria ID cards.
 */
class AustriaIdFrontRecognizerTemplate {

    /**
     * <p>State object that holds the data when scan is done.
     * </p>
     */
    static class Result {

        @Override
        public String toString() {
            // Fixed label, matching the one in the public Result class.
            return "Austria Id Front Recognizer";
        }
    }
}
