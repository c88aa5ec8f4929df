package com.microblink.metadata.detection.points;

/**
 * What detected points stand for.
 */
public enum PointsType {
    /** points of characters read by OCR */
    OCR_RESULT,
    /** points of a detected machine readable zone */
    MRTD_DETECTION
}
