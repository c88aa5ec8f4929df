package com.microblink.entities.recognizers.blinkid.imageoptions;

/**
 * Option for a recognizer that can return the face image from the document.
 */
public interface FaceImageOptions {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions";

    /**
     * If set to true, the face image from the document is returned in the result.
     *
     * @param returnFaceImage enable or disable this option.
     */
    void setReturnFaceImage(boolean returnFaceImage);

    /**
     * Returns true if the face image should be returned.
     *
     * @return true if the option is enabled, false otherwise.
     */
    boolean shouldReturnFaceImage();

}
