package com.microblink.entities.recognizers.blinkid.croatia;

/**
 * Template for croatian combo recognizer
 */
class CroatiaCombinedRecognizerTemplate {}
