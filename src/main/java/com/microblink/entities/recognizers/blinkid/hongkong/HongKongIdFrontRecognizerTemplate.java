/*
 * Declares a nested Result type whose toString gives a fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.hongkong;

class HongKongIdFrontRecognizerTemplate {
    static class Result {
        @Override
            public String toString() {
                // Matches the label that HongKongIdFrontRecognizer.Result.toString returns.
                return "Hong Kong Id Front Recognizer";
            }
    }
}
