/*
 * Nested Result class whose toString returns the same fixed label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.newzealand;

class NewZealandDlFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "New Zealand Dl Front Recognizer";
        }
    }
}
