/*
 * An empty package-private class with no fields or methods.
 */
package com.microblink.entities.recognizers.blinkid.serbia;

class SerbiaIdFrontRecognizerTemplate {
}
