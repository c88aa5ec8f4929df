package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

/**
 * Result side of the encoded signature option; the bytes may be null when no signature was
 * extracted.
 */
public interface EncodedSignatureImageResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult";

    /**
     * Returns signature image if one was extracted during scanning.
     * This image is encoded into byte array.
     *
     * @return Encoded signature image field as byte array.
     */
    @Nullable
    byte[] getEncodedSignatureImage();

}
