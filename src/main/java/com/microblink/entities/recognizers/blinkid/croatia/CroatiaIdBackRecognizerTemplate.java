package com.microblink.entities.recognizers.blinkid.croatia;

/**
 * Template for croatia back id recognizer
 */
class CroatiaIdBackRecognizerTemplate {
    static class Result {

        @Override
        public String toString() {
            // Fixed label used as this result's text form.
            return "Croatia Id Back Recognizer";
        }
    }

}
