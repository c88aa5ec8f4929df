package com.microblink.entities.recognizers.blinkid.colombia;

/**
 * Template for the back side ColombiaId recognizer.
 */
class ColombiaIdBackRecognizerTemplate {

    /**
     * Class representing the result of {@link ColombiaIdBackRecognizer}.
     */
    static class Result {
        @Override
        public String toString() {
            // Must match the string returned by ColombiaIdBackRecognizer.Result.toString.
            return "Colombian ID back side";
        }
    }
}
