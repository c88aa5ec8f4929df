/*
 * Declares an empty package-private class in this package, with no members or behaviour.
 */
package com.microblink.entities.recognizers.blinkid.germany;

class GermanyIdBackRecognizerTemplate {}
