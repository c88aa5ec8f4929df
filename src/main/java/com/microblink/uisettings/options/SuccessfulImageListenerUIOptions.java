package com.microblink.uisettings.options;

import android.support.annotation.Nullable;

import com.microblink.image.SuccessfulImage;

/**
 * Options holding the listener called for each successfully captured image, or null for none.
 */
public interface SuccessfulImageListenerUIOptions {

    /**
     * Defines the listener that is called for every successfully captured image.
     *
     * @param successfulImageListener the image listener
     */
    void setSuccessfulImageListener(@Nullable SuccessfulImage successfulImageListener);

    @Nullable
    SuccessfulImage getSuccessfulImageListener();
}
