package com.microblink.metadata;

import android.support.annotation.Nullable;

import com.microblink.metadata.ocr.OcrCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;

/**
 * The callbacks through which {@code RecognizerRunnerView} reports what recognition finds on the
 * frames besides results (OCR results, detections); each is null when nobody listens.
 */
public class MetadataCallbacks {

    @Nullable
    private OcrCallback mOcrCallback;

    @Nullable
    private FirstSideRecognitionCallback mFirstSideRecognitionCallback;

    /**
     * @param ocrCallback callback given the OCR results of frames, or null
     */
    public void setOcrCallback(@Nullable OcrCallback ocrCallback) {
        mOcrCallback = ocrCallback;
    }

    @Nullable
    public OcrCallback getOcrCallback() {
        return mOcrCallback;
    }

    /**
     * @param firstSideRecognitionCallback callback told when a combined recognizer is done with
     *                                     the first side of a document, or null
     */
    public void setFirstSideRecognitionCallback(@Nullable FirstSideRecognitionCallback firstSideRecognitionCallback) {
        mFirstSideRecognitionCallback = firstSideRecognitionCallback;
    }

    @Nullable
    public FirstSideRecognitionCallback getFirstSideRecognitionCallback() {
        return mFirstSideRecognitionCallback;
    }
}
