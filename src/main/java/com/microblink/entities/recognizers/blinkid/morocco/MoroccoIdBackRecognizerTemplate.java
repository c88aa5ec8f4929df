/*
 * Holds a nested Result whose only behavior is returning a fixed label from toString.
 */
package com.microblink.entities.recognizers.blinkid.morocco;

class MoroccoIdBackRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            String stringTemp = "Morocco Id Back Recognizer";
            return stringTemp;
        }

    }
}
