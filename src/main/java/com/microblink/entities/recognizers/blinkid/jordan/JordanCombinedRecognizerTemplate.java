/*
 * Declares an empty package-private class in the Jordan recognizer package, holding no members.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

class JordanCombinedRecognizerTemplate {}
