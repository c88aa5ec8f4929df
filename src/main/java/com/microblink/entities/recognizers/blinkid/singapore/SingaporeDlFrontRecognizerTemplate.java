package com.microblink.entities.recognizers.blinkid.singapore;

/**
 * Recognizer template for {@link SingaporeDlFrontRecognizer}.
 */
class SingaporeDlFrontRecognizerTemplate {

    /**
     * Result of SingaporeDlFrontRecognizer.
     */
    static class Result {

        /**
         * @return Singapore Dl Front Recognizer
         */
        @Override
        public String toString() {
            return "Singapore Dl Front Recognizer";
        }

    }
}
