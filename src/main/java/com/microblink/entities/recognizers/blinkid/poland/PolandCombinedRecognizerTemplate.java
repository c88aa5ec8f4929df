package com.microblink.entities.recognizers.blinkid.poland;

/**
 * Template class for PolandCombinedRecognizer.
 */
class PolandCombinedRecognizerTemplate {
}
