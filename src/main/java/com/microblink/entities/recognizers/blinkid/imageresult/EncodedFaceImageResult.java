package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

/**
 * Result side of the encoded face image option.
 */
public interface EncodedFaceImageResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult";

    /**
     * Returns the face image encoded into a byte array, if one was extracted during scanning.
     *
     * @return the encoded face image
     */
    @Nullable
    byte[] getEncodedFaceImage();

}
