/*
 * Declares an empty package-private class with no members, visible only inside this package.
 */
package com.microblink.entities.recognizers.blinkid.serbia;

class SerbiaIdBackRecognizerTemplate {}
