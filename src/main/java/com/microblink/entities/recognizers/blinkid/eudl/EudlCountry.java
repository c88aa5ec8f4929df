/*
 * The ordinals give the native values: UNITED_KINGDOM is 0, GERMANY is 1 and AUSTRIA is 2.
 */
package com.microblink.entities.recognizers.blinkid.eudl;

/**
 * Country of a European driver's licence. It crosses to native code as its ordinal, so the order
 * of the constants must not change.
 */
public enum EudlCountry {
    UNITED_KINGDOM,
    GERMANY,
    AUSTRIA
}
