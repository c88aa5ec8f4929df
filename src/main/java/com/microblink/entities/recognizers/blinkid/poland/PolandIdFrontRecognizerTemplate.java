/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.microblink.entities.recognizers.blinkid.poland;

class PolandIdFrontRecognizerTemplate {
}
