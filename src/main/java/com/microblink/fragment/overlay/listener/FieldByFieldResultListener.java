package com.microblink.fragment.overlay.listener;

import android.support.annotation.NonNull;

import com.microblink.recognition.RecognitionSuccessType;

/**
 * Listener told by the field-by-field overlay that scanning is done; the results are in the
 * parsers of the settings' {@code FieldByFieldBundle}.
 */
public interface FieldByFieldResultListener {

    /**
     * Called on the UI thread when the last field has been scanned.
     *
     * @param recognitionSuccessType how scanning ended
     */
    void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType);
}
