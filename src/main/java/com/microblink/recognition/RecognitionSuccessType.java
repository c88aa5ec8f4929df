package com.microblink.recognition;

/**
 * How a scan ended.
 */
public enum RecognitionSuccessType {
    /** every recognizer that took part has a valid result */
    SUCCESSFUL,
    /** nothing was recognized */
    UNSUCCESSFUL,
    /** some results are valid, or only part of a result is */
    PARTIAL
}
