package com.microblink.recognition.callback;

import android.support.annotation.NonNull;

import com.microblink.metadata.MetadataCallbacks;
import com.microblink.util.HandlerPoster;

/**
 * What recognition finds on a frame besides results, handed from the recognizing thread to the
 * {@link MetadataCallbacks} on the UI thread.
 */
public final class RecognitionProcessCallback {

    private final HandlerPoster mHandlerPoster;
    private MetadataCallbacks mMetadataCallbacks;

    public RecognitionProcessCallback(@NonNull MetadataCallbacks metadataCallbacks, @NonNull HandlerPoster handlerPoster) {
        mMetadataCallbacks = metadataCallbacks;
        mHandlerPoster = handlerPoster;
    }

    public void setMetadataCallbacks(@NonNull MetadataCallbacks metadataCallbacks) {
        mMetadataCallbacks = metadataCallbacks;
    }

    @NonNull
    public MetadataCallbacks getMetadataCallbacks() {
        return mMetadataCallbacks;
    }

    /**
     * Tells the {@link com.microblink.metadata.recognition.FirstSideRecognitionCallback} on the UI
     * thread that a combined recognizer is done with the first side.
     */
    public void onFirstSideRecognitionFinished() {
        mHandlerPoster.post(new Runnable() {
            @Override
            public void run() {
                if (mMetadataCallbacks.getFirstSideRecognitionCallback() != null) {
                    mMetadataCallbacks.getFirstSideRecognitionCallback().onFirstSideRecognitionFinished();
                }
            }
        });
    }
}
