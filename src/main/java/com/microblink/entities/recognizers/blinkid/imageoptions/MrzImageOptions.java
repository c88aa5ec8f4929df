package com.microblink.entities.recognizers.blinkid.imageoptions;

/**
 * Option for a recognizer that can return the MRZ region as an Image.
 */
public interface MrzImageOptions {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.MrzImageOptions";

    /**
     * If set to true, BlinkID will return image of MRZ.
     *
     * @param returnMrzImage enable or disable return of mrz image.
     */
    void setReturnMrzImage(boolean returnMrzImage);

    /**
     * Returns true if mrz image should be returned.
     *
     * @return true if mrz image should be returned, false otherwise.
     */
    boolean shouldReturnMrzImage();

}
