package com.microblink.metadata.ocr;

/**
 * An OCR result of a frame as recognition reports it for display; overlays pass it on to their
 * OCR result views.
 */
public class DisplayableOcrResult {
}
