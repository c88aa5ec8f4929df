package com.microblink.recognition;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.recognition.callback.RecognitionProcessCallback;
import com.microblink.secured.SecuredSettings;

/**
 * Base interface for accessing recognizer state.
 */
public interface RecognizerAccess {
    /**
     * @return wrapped recognizer bundle
     */
    RecognizerBundle getRecognizerBundle();

    /**
     * @return current native recognizer state
     */
    NativeRecognizerWrapper.NativeState getNativeState();

    /**
     * @return underlying native recognizer
     */
    NativeRecognizerWrapper.NativeRecognizer getNativeRecognizer();

    /**
     * @return recognizer process callback
     */
    RecognitionProcessCallback getProcessCallback();

    /**
     * @return SecuredSettings object tied to this recognizer
     */
    SecuredSettings getSecuredSettings();
}
