/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package com.microblink.entities.recognizers.blinkid.germany;

class GermanyPassportRecognizerTemplate {}
