package com.microblink.recognizers.blinkid;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Abstract base class for combined recognizer settings.
 *
 */
public abstract class CombinedRecognizerSettings extends RecognizerSettings {

}
