/*
 * The four kinds of travel document, kept in the order that native code uses.
 */
package com.microblink.entities.recognizers.blinkid.mrtd;

/**
 * Kind of machine readable travel document. Native code gives the ordinal, so the order of the
 * constants must not change.
 */
public enum MrtdDocumentType {
    IDENTITY_CARD,
    PASSPORT,
    VISA,
    GREEN_CARD
}
