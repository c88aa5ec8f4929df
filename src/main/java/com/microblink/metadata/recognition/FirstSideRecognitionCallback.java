package com.microblink.metadata.recognition;

/**
 * Callback told when a combined recognizer has read the first side of a document and waits for
 * the second.
 */
public interface FirstSideRecognitionCallback {

    /**
     * Called on the UI thread.
     */
    void onFirstSideRecognitionFinished();
}
