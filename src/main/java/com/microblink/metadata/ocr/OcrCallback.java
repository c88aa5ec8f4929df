package com.microblink.metadata.ocr;

import android.support.annotation.NonNull;

/**
 * Callback given the OCR result of a frame, so that an overlay can show the characters read.
 */
public interface OcrCallback {

    /**
     * Called on the UI thread with the OCR result of a frame.
     *
     * @param displayableOcrResult the OCR result, with the transformation to the view
     */
    void onOcrResult(@NonNull DisplayableOcrResult displayableOcrResult);
}
