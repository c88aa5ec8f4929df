package com.microblink.entities.recognizers.blinkid;

/**
 * Recognizer that scans both sides of a document, one after the other.
 */
public interface CombinedRecognizer {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.CombinedRecognizer";

    /**
     * @return the result of this recognizer, seen as the result of a combined scan
     */
    CombinedResult getCombinedResult();

}
