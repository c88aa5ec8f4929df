/*
 * Package-private class whose nested Result only returns a fixed label from toString.
 */
package com.microblink.entities.recognizers.blinkid.kuwait;

class KuwaitIdBackRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Kuwait Id Back Recognizer";
        }
    }
}
