package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

/**
 * Result of a combined recognizer that returns the encoded full document image of each side.
 */
public interface EncodedCombinedFullDocumentImageResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult";

    /**
     * Returns the image of the front side of the document encoded into a byte array.
     *
     * @return the encoded front side image
     */
    @Nullable
    byte[] getEncodedFrontFullDocumentImage();

    /**
     * Returns the image of the back side of the document encoded into a byte array.
     *
     * @return the encoded back side image
     */
    @Nullable
    byte[] getEncodedBackFullDocumentImage();

}
