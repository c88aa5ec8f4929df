package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Result side of the signature image option; callers must handle a null image.
 */
public interface SignatureImageResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult";

    /**
     * Returns signature image if one was extracted during scanning.
     *
     * @return Signature image field.
     */
    @Nullable
    Image getSignatureImage();

}
