package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Result side of the MRZ image option; callers must handle a null image.
 */
public interface MrzImageResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.MrzImageResult";

    /**
     * Returns image of MRZ region if one was extracted during scanning.
     *
     * @return Image of MRZ field.
     */
    @Nullable
    Image getMrzImage();

}
