/*
 * Adds a RecognizerBundle to UISettings and carries it through an Intent. saveToIntent writes the
 * base settings and then the bundle. The Intent constructor reads both back into a new bundle.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.microblink.entities.recognizers.RecognizerBundle;

/**
 * Super-class of UISettings for screens that scan with the recognizers of a
 * {@link RecognizerBundle}. The bundle travels in the same Intent as the settings.
 */
public abstract class BaseScanUISettings extends UISettings {

    private final RecognizerBundle recognizerBundle;

    /**
     * @param recognizerBundle {@link RecognizerBundle} with configured Recognizer objects
     */
    protected BaseScanUISettings(@NonNull RecognizerBundle recognizerBundle) {
        // The bundle is stored as given, not copied.
        this.recognizerBundle = recognizerBundle;
    }

    /**
     * @param intent {@link Intent} filled by {@link #saveToIntent(Intent)}
     */
    protected BaseScanUISettings(@NonNull Intent intent) {
        super(intent);
        // A new bundle is filled from the Intent, so it is a different object from the one that
        // was saved.
        recognizerBundle = new RecognizerBundle();
        recognizerBundle.loadFromIntent(intent);
    }

    /**
     * @return the {@link RecognizerBundle} whose recognizers the screen scans with and which
     * receives their results
     */
    @NonNull
    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    @Override
    @CallSuper
    public void saveToIntent(@NonNull Intent intent) {
        // The base settings go first, then the bundle; both write into the same Intent.
        super.saveToIntent(intent);
        recognizerBundle.saveToIntent(intent);
    }
}
