/*
 * Declares a result type whose text form is a fixed label for the card's back side.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

class MyKadBackRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "MyKad back side";
        }
    }
}
