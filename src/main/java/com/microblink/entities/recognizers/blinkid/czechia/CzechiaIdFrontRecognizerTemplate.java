/*
 * Declares an empty, package-private class that has no members at all.
 */
package com.microblink.entities.recognizers.blinkid.czechia;

class CzechiaIdFrontRecognizerTemplate {
}
