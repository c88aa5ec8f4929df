package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Result side of the full document image option; callers must handle a null image.
 */
public interface FullDocumentImageResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult";

    /**
     * Returns the image of the whole document if one was returned during scanning.
     *
     * @return the full document image, or null
     */
    @Nullable
    Image getFullDocumentImage();

}
