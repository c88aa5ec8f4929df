/*
 * Declares an empty package-private class with no members at all.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

class JordanIdFrontRecognizerTemplate {
}
