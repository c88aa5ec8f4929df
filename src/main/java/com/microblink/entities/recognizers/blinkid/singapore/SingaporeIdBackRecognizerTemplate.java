package com.microblink.entities.recognizers.blinkid.singapore;

/**
 * Recognizer template for {@link SingaporeIdBackRecognizer}.
 */
class SingaporeIdBackRecognizerTemplate {

    /**
     * Result of SingaporeIdBackRecognizer.
     */
    static class Result {

        /**
         * @return Singapore Id Back Recognizer
         */
        @Override
        public String toString() {
            return "Singapore Id Back Recognizer";
        }
    }

}
