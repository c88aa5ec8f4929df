/*
 * Moves per-frame events from the recognizing thread to the UI thread. Each on... method wraps its
 * arguments in a Runnable and posts it through the HandlerPoster. The target callback is looked up
 * in the current MetadataCallbacks only when the Runnable runs. As a result, a set swapped in by
 * setMetadataCallbacks before then receives the event, and an event whose callback is null is
 * dropped.
 */
package com.microblink.recognition.callback;

import android.support.annotation.NonNull;

import com.microblink.geometry.Quadrilateral;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.util.HandlerPoster;

/**
 * What recognition finds on a frame besides results, handed from the recognizing thread to the
 * {@link MetadataCallbacks} on the UI thread.
 */
public final class RecognitionProcessCallback {

    /**
     * All events are posted through this poster, which is supplied by whoever creates the object;
     * NativeRecognizerWrapper passes a DefaultHandlerPoster.
     */
    private final HandlerPoster mHandlerPoster;
    /**
     * Not final: setMetadataCallbacks replaces it, and posted runnables read it when they run.
     */
    private MetadataCallbacks mMetadataCallbacks;

    public RecognitionProcessCallback(@NonNull MetadataCallbacks metadataCallbacks, @NonNull HandlerPoster handlerPoster) {
        mMetadataCallbacks = metadataCallbacks;
        mHandlerPoster = handlerPoster;
    }

    public void setMetadataCallbacks(@NonNull MetadataCallbacks metadataCallbacks) {
        // Events already posted but not yet run go to this new set.
        mMetadataCallbacks = metadataCallbacks;
    }

    /**
     * Tells the {@link com.microblink.metadata.recognition.FirstSideRecognitionCallback} on the UI
     * thread that a combined recognizer is done with the first side.
     */
    public void onFirstSideRecognitionFinished() {
        mHandlerPoster.post(new Runnable() {
            @Override
            public void run() {
                // If no first-side callback is set, the event is ignored.
                if (mMetadataCallbacks.getFirstSideRecognitionCallback() != null) {
                    mMetadataCallbacks.getFirstSideRecognitionCallback().onFirstSideRecognitionFinished();
                }
            }
        });
    }

    /**
     * Tells the glare callback on the UI thread whether the frame has glare on the document.
     */
    public void onGlare(final boolean hasGlare) {
        // hasGlare is final so the Runnable can capture it. The callback gets this frame's value
        // even if later frames differ.
        mHandlerPoster.post(new Runnable() {
            @Override
            public void run() {
                if (mMetadataCallbacks.getGlareCallback() != null) {
                    mMetadataCallbacks.getGlareCallback().onGlare(hasGlare);
                }
            }
        });
    }

    /**
     * Gives the points detected on a frame to the points detection callback on the UI thread.
     */
    public void onPointsDetection(@NonNull final DisplayablePointsDetection displayablePointsDetection) {
        // The detection object is handed on unchanged, so the callback sees the same instance the
        // recognizing thread built.
        mHandlerPoster.post(new Runnable() {
            @Override
            public void run() {
                if (mMetadataCallbacks.getPointsDetectionCallback() != null) {
                    mMetadataCallbacks.getPointsDetectionCallback().onPointsDetection(displayablePointsDetection);
                }
            }
        });
    }

    /**
     * Gives the corners of a document detected on a frame to the quad detection callback on the UI thread.
     */
    public void onQuadDetection(@NonNull final Quadrilateral quad) {
        mHandlerPoster.post(new Runnable() {
            @Override
            public void run() {
                // The getter is read on the UI thread at run time, not when the event was posted.
                if (mMetadataCallbacks.getQuadDetectionCallback() != null) {
                    mMetadataCallbacks.getQuadDetectionCallback().onQuadDetection(quad);
                }
            }
        });
    }

    /**
     * Tells the failed detection callback on the UI thread that nothing was detected on a frame.
     */
    public void onDetectionFailed() {
        mHandlerPoster.post(new Runnable() {
            @Override
            public void run() {
                // As in the other events, a missing callback means the event is dropped silently.
                if (mMetadataCallbacks.getFailedDetectionCallback() != null) {
                    mMetadataCallbacks.getFailedDetectionCallback().onDetectionFailed();
                }
            }
        });
    }

    /**
     * Gives the OCR result of a frame to the OCR callback on the UI thread.
     */
    public void onOcrResult(@NonNull final DisplayableOcrResult displayableOcrResult) {
        mHandlerPoster.post(new Runnable() {
            @Override
            public void run() {
                // The OCR result reaches the callback as the same instance that was posted.
                if (mMetadataCallbacks.getOcrCallback() != null) {
                    mMetadataCallbacks.getOcrCallback().onOcrResult(displayableOcrResult);
                }
            }
        });
    }
}
