package com.microblink.entities.recognizers.blinkid.imageoptions;

/**
 * Option for a recognizer that can hand back the signature image as encoded bytes rather than as
 * an Image object.
 */
public interface EncodeSignatureImageOptions {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.EncodeSignatureImageOptions";

    /**
     * If set to true, BlinkID will encode signature image into the result and return byte array instead an image.
     *
     * @param encodeSignatureImage enable or disable signature image encoding.
     */
    void setEncodeSignatureImage(boolean encodeSignatureImage);

    /**
     * Returns true if signature image should be encoded into the result.
     *
     * @return true if signature image should be encoded into the result, false otherwise.
     */
    boolean shouldEncodeSignatureImage();

}
