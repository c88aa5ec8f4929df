/*
 * Bare class whose nested Result returns the same fixed label as the real result.
 */
package com.microblink.entities.recognizers.blinkid.morocco;

class MoroccoIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Morocco Id Front Recognizer";
        }
    }
}
