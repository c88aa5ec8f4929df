package com.microblink.view.recognition;

import android.support.annotation.NonNull;

import com.microblink.recognition.RecognitionSuccessType;

/**
 * Listener told by {@link RecognizerRunnerView} that its recognizers are done.
 */
public interface ScanResultListener {

    /**
     * Called on the UI thread when scanning is done; the results are in the recognizers of the
     * view's {@code RecognizerBundle}. Scanning goes on with the next frame unless it is paused
     * here.
     *
     * @param recognitionSuccessType whether all, some or none of the recognizers have a result
     */
    void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType);
}
