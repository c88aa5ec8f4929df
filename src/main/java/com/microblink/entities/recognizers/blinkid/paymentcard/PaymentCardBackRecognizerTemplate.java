/*
 * Holds only a nested Result whose toString gives the same label as the back recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.paymentcard;

class PaymentCardBackRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Payment Card Back Recognizer";
        }

    }

}
