/*
 * Declares an empty package-private class that has no members or behaviour.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

class SwitzerlandIdBackRecognizerTemplate {}
