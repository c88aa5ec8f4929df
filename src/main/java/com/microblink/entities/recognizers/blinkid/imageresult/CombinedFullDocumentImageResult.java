package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Result of a combined recognizer that returns the full document image of each side.
 */
public interface CombinedFullDocumentImageResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult";

    /**
     * Returns the image of the front side of the document.
     *
     * @return the front side image, or null
     */
    @Nullable
    Image getFullDocumentFrontImage();

    /**
     * Returns the image of the back side of the document.
     *
     * @return the back side image, or null
     */
    @Nullable
    Image getFullDocumentBackImage();

}
