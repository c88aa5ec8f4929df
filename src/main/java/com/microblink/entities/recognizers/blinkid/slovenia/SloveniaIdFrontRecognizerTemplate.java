/*
 * Declares an empty package-private class with no members, fields or methods.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

class SloveniaIdFrontRecognizerTemplate {}
