package com.microblink.entities.recognizers.blinkid.malaysia;

/**
 * Do not reference this class.
 * Use instead:
 * {@link com.microblink.entities.recognizers.blinkid.malaysia.IkadRecognizer}
 * if you want to recognize the IKAD card.
 */
class IkadRecognizerTemplate {
}
