package com.microblink.entities.recognizers.blinkid.digitalsignature;

import android.support.annotation.Nullable;

/**
 * Common result interface for all recognizers that recognize digital signature image.
 */
public interface DigitalSignatureResult {
    /**
     * The fully qualified name is kept as a constant so the interface can be referred to by name
     * as a string.
     */
    public static final String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult";

    /**
     * Returns version of digital signature in document.
     *
     * @return version of digital signature in document
     */
    public int getDigitalSignatureVersion();

    /**
     * Returns digital signature data, if detected.
     *
     * @return digital signature data, or null
     */
    @Nullable
    public byte[] getDigitalSignature();
}
