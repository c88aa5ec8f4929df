package com.microblink.recognizers.blinkid.mrtd;

import com.microblink.entities.settings.image.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Generic settings for all recognizers, which implement MRTD recognition logic.
 */
@Deprecated
public abstract class MRTDRecognizerSettings extends RecognizerSettings implements FullDocumentImageDpiOptions {
    /** Name of the default decoding info set.
     */
    public static final String kDefaultDecodingInfoSet = "defaultDecodingInfoSet";

}
