package com.microblink.recognizers.blinkid.mrtd;

import android.support.annotation.Nullable;

import com.microblink.results.date.Date;

/**
 * This interface represents the majority of result of MRTD document details.
 */
public interface MRTDResult {

    /**
     * Primary or all identifiers from the document. May return null if not detected or not scanned.
     */
    @Nullable
    String getPrimaryId();

    /**
     * Secondary identifier part from the document (only if document contains more than one identifier).
     * May return null if not detected, not scanned or document contains only one identifier.
     */
    @Nullable
    String getSecondaryId();

    /**
     * Document issuing country or organization. May return null if not detected,
     * not scanned or not provided.
     */
    @Nullable
    String getIssuer();

    /**
     * Date of birth field. May return null if not detected or not scanned.
     */
    @Nullable
    Date getDateOfBirth();

    /**
     * Raw date of birth field which is exactly as it appears on the document.
     * May return null if not detected or not scanned.
     */
    @Nullable
    String getRawDateOfBirth();

    /**
     * Document number. May return null if not detected or not scanned.
     */
    @Nullable
    String getDocumentNumber();

    /**
     * Nationality field. May return null if not detected or not scanned.
     */
    @Nullable
    String getNationality();

    /**
     * Document holder's sex field. May return null if not detected or not scanned.
     */
    @Nullable
    String getSex();

    /**
     * Document code field which identifies document type and issuer.
     * It may return null if not detected or not scanned.
     */
    @Nullable
    String getDocumentCode();

    /**
     * Date of expiry field. May return null if not detected or not scanned.
     */
    @Nullable
    Date getDateOfExpiry();

    /**
     * Raw date of expiry field which is exactly as it appears on the document.
     * May return null if not detected or not scanned.
     */
    @Nullable
    String getRawDateOfExpiry();

    /**
     * Optional feature #1 data. May return null if not detected or not scanned.
     */
    @Nullable
    String getOpt1();

    /**
     * Optional feature #2 data. May return null if not detected or not scanned.
     */
    @Nullable
    String getOpt2();

    /**
     * Exact text read and recognized via OCR engine. May return null if not detected or not scanned.
     */
    @Nullable
    String getMrzText();

    /**
     * Check if the MRTD document has parsable format.
     *
     * @return true if the MRTD document format could be parsed, false otherwise
     */
    boolean isMrzParsed();

    /**
     * Check if the MRTD document has verified fields.
     *
     * @return true if the MRTD document has verified fields, false otherwise
     */
    boolean isMrzVerified();

}
