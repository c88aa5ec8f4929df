package com.microblink.entities.recognizers.blinkid.malaysia;

/**
 * Do not reference this class.
 *
 * Use:
 *{@link com.microblink.entities.recognizers.blinkid.malaysia.MalaysiaDlFrontRecognizer}
 * to recognize Malaysian Driving License.
 */
class MalaysiaDlFrontRecognizerTemplate {
}
