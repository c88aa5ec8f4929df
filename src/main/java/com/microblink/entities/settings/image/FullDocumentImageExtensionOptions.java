package com.microblink.entities.settings.image;

/**
 * Options that control the extension factors of the full document image.
 */
public interface FullDocumentImageExtensionOptions {

    /**
     * Sets the full document image extension factors.
     *
     * @param extensionFactors new full document image extension factors
     */
    void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors);

    /**
     * Gets current image extension factors.
     *
     * @return full document image extension factors currently used
     */
    ImageExtensionFactors getFullDocumentImageExtensionFactors();
}
