/*
 * Declares a package-private class in the Romania recognizer package with no fields or methods.
 */
package com.microblink.entities.recognizers.blinkid.romania;

class RomaniaIdFrontRecognizerTemplate {}
