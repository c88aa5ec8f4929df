/*
 * Declares an empty package-private class with no members beyond its implicit default constructor.
 */
package com.microblink.entities.recognizers.blinkid.australia;

class AustraliaDlBackRecognizerTemplate {}
