/*
 * An interface for settings that hold an optional CurrentImageListener, which receives the camera
 * frames being recognized.
 */
package com.microblink.uisettings.options;

import android.support.annotation.Nullable;

import com.microblink.image.CurrentImageListener;

/**
 * Options holding the listener given the camera frames being recognized, or null for none.
 */
public interface CurrentImageListenerUIOptions {

    /**
     * Sets the listener.
     *
     * @param listener the listener, or null for none
     */
    void setCurrentImageListener(@Nullable CurrentImageListener listener);

    @Nullable
    CurrentImageListener getCurrentImageListener();
}
