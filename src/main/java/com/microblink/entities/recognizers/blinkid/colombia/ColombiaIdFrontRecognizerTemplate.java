package com.microblink.entities.recognizers.blinkid.colombia;

/**
 * Template for the front side ColombiaId recognizer.
 */
class ColombiaIdFrontRecognizerTemplate {

    /**
     * Class representing the result of {@link ColombiaIdFrontRecognizer}.
     */
    static class Result {
        @Override
        public String toString() {
            // Must match the string returned by ColombiaIdFrontRecognizer.Result.toString.
            return "Colombian ID front side";
        }
    }
}
