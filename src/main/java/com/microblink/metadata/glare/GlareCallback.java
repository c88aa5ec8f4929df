package com.microblink.metadata.glare;

/**
 * Callback told whether glare on the document keeps it from being read.
 */
public interface GlareCallback {

    /**
     * Called on the UI thread for each frame checked for glare.
     *
     * @param hasGlare whether the frame has glare on the document
     */
    void onGlare(boolean hasGlare);
}
