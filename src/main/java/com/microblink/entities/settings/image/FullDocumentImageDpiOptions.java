package com.microblink.entities.settings.image;

import android.support.annotation.IntRange;

/**
 * Options that control the DPI of the full document image.
 */
public interface FullDocumentImageDpiOptions {

    /**
     * Sets the expected DPI of the full document image.
     *
     * @param dpi - The new DPI of the full document image.
     */
    void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi);

    /**
     * Gets the expected DPI of the full document image.
     *
     * @return The expected DPI of the full document image.
     */
    int getFullDocumentImageDpi();
}
