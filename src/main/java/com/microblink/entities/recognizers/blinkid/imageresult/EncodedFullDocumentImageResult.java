package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

/**
 * Result side of the encoded full document image option.
 */
public interface EncodedFullDocumentImageResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult";

    /**
     * Returns the image of the whole document encoded into a byte array.
     *
     * @return the encoded full document image
     */
    @Nullable
    byte[] getEncodedFullDocumentImage();

}
