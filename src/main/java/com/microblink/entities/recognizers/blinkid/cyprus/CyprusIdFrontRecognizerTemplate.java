/*
 * Holds a Result whose toString returns the same label as the front recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

class CyprusIdFrontRecognizerTemplate
{
    static class Result {
        @Override
        public String toString() {
            return "Cyprus Id Front Recognizer";
        }
    }
}
