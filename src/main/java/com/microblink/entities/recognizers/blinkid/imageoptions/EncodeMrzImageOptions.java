package com.microblink.entities.recognizers.blinkid.imageoptions;

/**
 * Option for a recognizer that can put the MRZ image into the result in encoded form.
 */
public interface EncodeMrzImageOptions {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.EncodeMrzImageOptions";

    /**
     * If set to true, BlinkID will encode image of MRZ into the result.
     *
     * @param encodeMrzImage enable or disable mrz image encoding.
     */
    void setEncodeMrzImage(boolean encodeMrzImage);

    /**
     * Returns true if mrz image should be encoded into the result.
     *
     * @return true if mrz image should be encoded into the result, false otherwise.
     */
    boolean shouldEncodeMrzImage();

}
