package com.microblink.entities.recognizers.blinkid;

/**
 * Result of a recognizer that scans both sides of a document.
 */
public interface CombinedResult {

    /**
     * Must stay equal to the fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.CombinedResult";

    /**
     * Returns true if the data read from the front side matches the data read from the back side.
     *
     * @return true if the data of both sides match
     */
    boolean isDocumentDataMatch();

    /**
     * Returns true once the first side of the document has been scanned, so that the user can be
     * asked to turn the document over.
     *
     * @return true if the first side has been scanned
     */
    boolean isScanningFirstSideDone();

}
