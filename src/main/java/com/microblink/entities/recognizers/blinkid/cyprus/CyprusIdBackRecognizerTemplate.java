/*
 * Holds a Result whose toString returns the same label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

class CyprusIdBackRecognizerTemplate
{
    static class Result {
        @Override
        public String toString() {
            return "Cyprus Id Back Recognizer";
        }
    }
}
