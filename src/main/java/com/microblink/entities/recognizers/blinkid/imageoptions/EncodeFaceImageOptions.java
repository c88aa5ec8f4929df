package com.microblink.entities.recognizers.blinkid.imageoptions;

/**
 * Option for a recognizer that can hand back the face image as encoded bytes rather than as an
 * Image object.
 */
public interface EncodeFaceImageOptions {

    /**
     * Fully qualified name of this interface, kept as a string so it matches the package and type
     * name exactly.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.EncodeFaceImageOptions";

    /**
     * If set to true, BlinkID will encode face image into the result and return byte array instead an image.
     *
     * @param encodeFaceImage enable or disable face image encoding.
     */
    void setEncodeFaceImage(boolean encodeFaceImage);

    /**
     * Returns true if face image should be encoded into the result.
     *
     * @return true if face image should be encoded into the result, false otherwise.
     */
    boolean shouldEncodeFaceImage();

}
