package com.microblink.entities.recognizers.blinkid.imageoptions;

/**
 * Option for a recognizer that can hand back the full document image as encoded bytes rather than
 * as an Image object.
 */
public interface EncodeFullDocumentImagesOptions {

    /**
     * Must stay equal to the fully qualified name of this interface if the type is moved or
     * renamed.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFullDocumentImagesOptions";

    /**
     * If set to true, BlinkID will encode full document image into result and return byte array instead an image.
     *
     * @param encodeFullDocumentImage enabled or disable full document image encoding.
     */
    void setEncodeFullDocumentImage(boolean encodeFullDocumentImage);

    /**
     * Returns true if full document image should be encoded into the result.
     *
     * @return true if full document image should be encoded into the result, false otherwise.
     */
    boolean shouldEncodeFullDocumentImage();

}
