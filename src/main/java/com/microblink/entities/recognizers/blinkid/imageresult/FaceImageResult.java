package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Result side of the face image option; callers must handle a null image.
 */
public interface FaceImageResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult";

    /**
     * Returns the face image if one was extracted during scanning.
     *
     * @return the face image, or null
     */
    @Nullable
    Image getFaceImage();

}
