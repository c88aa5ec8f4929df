/*
 * Holds only a nested Result whose toString returns the recognizer's display label.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

class SingaporeIdFrontRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            return "Singapore Id Front Recognizer";
        }
    }
}
