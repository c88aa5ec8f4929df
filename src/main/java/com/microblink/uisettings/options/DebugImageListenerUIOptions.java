/*
 * An interface for settings that hold an optional DebugImageListener, which receives the debug
 * images that recognition produces.
 */
package com.microblink.uisettings.options;

import android.support.annotation.Nullable;

import com.microblink.image.DebugImageListener;

/**
 * Options holding the listener given the debug images recognition makes, or null for none.
 */
public interface DebugImageListenerUIOptions {

    /**
     * Sets the listener.
     *
     * @param listener the listener, or null for none
     */
    void setDebugImageListener(@Nullable DebugImageListener listener);

    @Nullable
    DebugImageListener getDebugImageListener();
}
