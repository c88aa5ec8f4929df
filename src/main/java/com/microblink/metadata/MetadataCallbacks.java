/*
 * Mutable holder for six optional listeners: each setter stores the given reference as it is,
 * replacing any earlier one, and the matching getter returns it. Every field starts null and
 * nothing is checked, so code reading a getter must treat null as nobody listening. Setting a
 * callback neither calls it nor notifies anyone; this class only stores the references.
 */
package com.microblink.metadata;

import android.support.annotation.Nullable;

import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.quad.QuadDetectionCallback;
import com.microblink.metadata.glare.GlareCallback;
import com.microblink.metadata.ocr.OcrCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;

/**
 * The callbacks through which {@code RecognizerRunnerView} reports what recognition finds on the
 * frames besides results (OCR results, detections); each is null when nobody listens.
 */
public class MetadataCallbacks {

    /**
     * Null until setOcrCallback is given one, and null again after it is given null.
     */
    @Nullable
    private OcrCallback mOcrCallback;

    /**
     * Independent of the OCR callback; either one can be set without the other.
     */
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

    /**
     * Same rules as the fields above: null by default, and replaced whole by its setter.
     */
    @Nullable
    private GlareCallback mGlareCallback;

    @Nullable
    private PointsDetectionCallback mPointsDetectionCallback;

    @Nullable
    private FailedDetectionCallback mFailedDetectionCallback;

    @Nullable
    private QuadDetectionCallback mQuadDetectionCallback;

    /**
     * @param glareCallback callback told whether frames have glare on the document, or null
     */
    public void setGlareCallback(@Nullable GlareCallback glareCallback) {
        // Passing null removes the listener; the previous listener is not told.
        mGlareCallback = glareCallback;
    }

    @Nullable
    public GlareCallback getGlareCallback() {
        return mGlareCallback;
    }

    /**
     * @param pointsDetectionCallback callback given points detected on frames, or null
     */
    public void setPointsDetectionCallback(@Nullable PointsDetectionCallback pointsDetectionCallback) {
        // The listener set here receives flat x, y pairs through DisplayablePointsDetection, not
        // Point objects.
        mPointsDetectionCallback = pointsDetectionCallback;
    }

    @Nullable
    public PointsDetectionCallback getPointsDetectionCallback() {
        return mPointsDetectionCallback;
    }

    /**
     * @param failedDetectionCallback callback told that nothing was detected on a frame, or null
     */
    public void setFailedDetectionCallback(@Nullable FailedDetectionCallback failedDetectionCallback) {
        mFailedDetectionCallback = failedDetectionCallback;
    }

    @Nullable
    public FailedDetectionCallback getFailedDetectionCallback() {
        return mFailedDetectionCallback;
    }

    /**
     * @param quadDetectionCallback callback given the corners of documents detected on frames, or null
     */
    public void setQuadDetectionCallback(@Nullable QuadDetectionCallback quadDetectionCallback) {
        // The listener set here receives quads normalised to the camera frame, from 0 to 1 on each
        // axis.
        mQuadDetectionCallback = quadDetectionCallback;
    }

    @Nullable
    public QuadDetectionCallback getQuadDetectionCallback() {
        return mQuadDetectionCallback;
    }
}
