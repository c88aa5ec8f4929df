package com.microblink.entities.recognizers.blinkid.imageoptions;

/**
 * Option for a recognizer that can return the image of the whole document.
 */
public interface FullDocumentImageOptions {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions";

    /**
     * If set to true, the image of the whole document is returned in the result.
     *
     * @param returnFullDocumentImage enable or disable this option.
     */
    void setReturnFullDocumentImage(boolean returnFullDocumentImage);

    /**
     * Returns true if the full document image should be returned.
     *
     * @return true if the option is enabled, false otherwise.
     */
    boolean shouldReturnFullDocumentImage();

}
