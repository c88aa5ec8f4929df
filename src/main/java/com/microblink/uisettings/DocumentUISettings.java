/*
 * Settings for the document scanning screen. They add one boolean, read by getShowMrzDetection
 * from the settings bundle, and they name DocumentScanActivity as the screen to start. Both
 * constructors hand over to the base class; the Intent one reads values written by saveToIntent.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.microblink.activity.DocumentScanActivity;
import com.microblink.entities.recognizers.RecognizerBundle;

/**
 * Settings for {@link DocumentScanActivity}, which scans one side of a document with the OCR result view and shows
 * the machine readable zone it detects.
 */
public class DocumentUISettings extends BaseOcrUISettings {

    /**
     * The key is built by buildKey, so the flag is stored in the same bundle as the other settings
     * and travels with them in the Intent.
     */
    private static final String SHOW_MRZ_DETECTION_KEY = buildKey("DocumentOverlay", "showMrzDetection");

    /**
     * @param recognizerBundle {@link RecognizerBundle} with configured Recognizer objects
     */
    public DocumentUISettings(@NonNull RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    /**
     * @param intent {@link Intent} filled by {@link #saveToIntent(Intent)}
     */
    public DocumentUISettings(@NonNull Intent intent) {
        super(intent);
    }

    /**
     * Returns defaultValue when the flag was never set.
     */
    public boolean getShowMrzDetection(boolean defaultValue) {
        return getBoolean(SHOW_MRZ_DETECTION_KEY, defaultValue);
    }

    @Override
    public Class<?> getTargetActivity() {
        return DocumentScanActivity.class;
    }
}
