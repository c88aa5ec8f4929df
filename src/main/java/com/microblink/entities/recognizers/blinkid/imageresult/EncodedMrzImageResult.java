package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

/**
 * Result side of the encoded MRZ option; the bytes may be null when no MRZ image was extracted.
 */
public interface EncodedMrzImageResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.EncodedMrzImageResult";

    /**
     * Returns image of MRZ region if one was extracted during scanning.
     * This image is encoded into a byte array.
     *
     * @return Encoded image of MRZ field.
     */
    @Nullable
    byte[] getEncodedMrzImage();

}
