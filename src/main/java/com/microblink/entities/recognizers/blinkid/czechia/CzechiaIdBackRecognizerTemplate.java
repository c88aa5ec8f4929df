/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.microblink.entities.recognizers.blinkid.czechia;

class CzechiaIdBackRecognizerTemplate {

}
