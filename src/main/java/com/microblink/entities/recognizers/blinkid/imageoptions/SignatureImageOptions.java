package com.microblink.entities.recognizers.blinkid.imageoptions;

/**
 * Option for a recognizer that can return the signature image from the document.
 */
public interface SignatureImageOptions {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions";

    /**
     * If set to true, the signature image from the document is returned in the result.
     *
     * @param returnSignatureImage enable or disable this option.
     */
    void setReturnSignatureImage(boolean returnSignatureImage);

    /**
     * Returns true if the signature image should be returned.
     *
     * @return true if the option is enabled, false otherwise.
     */
    boolean shouldReturnSignatureImage();

}
