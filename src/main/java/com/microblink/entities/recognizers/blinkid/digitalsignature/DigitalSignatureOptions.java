package com.microblink.entities.recognizers.blinkid.digitalsignature;

/**
 * Option for a recognizer that can digitally sign its result.
 */
public interface DigitalSignatureOptions {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions";

    /**
     * If set to true, the result is digitally signed; the signature is read from the result.
     *
     * @param signResult enable or disable this option.
     */
    void setSignResult(boolean signResult);

    /**
     * Returns true if the result is digitally signed.
     *
     * @return true if the option is enabled, false otherwise.
     */
    boolean shouldSignResult();

}
