package com.microblink.entities.recognizers.blinkid.paymentcard;

/**
 * Template class for PaymentCardFrontRecognizer.
 */
class PaymentCardFrontRecognizerTemplate {

    /**
     * Payment Card Recognizer result.
     */
    static class Result {
        @Override
        public String toString() {
            // This matches the label returned by PaymentCardFrontRecognizer.Result.toString.
            return "Payment Card Front Recognizer";
        }
    }
}
