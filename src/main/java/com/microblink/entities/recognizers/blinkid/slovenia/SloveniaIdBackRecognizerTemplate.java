/*
 * Empty package-private placeholder class with no members.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

class SloveniaIdBackRecognizerTemplate {}
