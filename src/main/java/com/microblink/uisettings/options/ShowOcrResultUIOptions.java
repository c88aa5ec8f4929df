package com.microblink.uisettings.options;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ShowOcrResultUIOptions {

    /**
     * Sets whether OCR result should be displayed to user during scanning of document.
     * {@link #setShowOcrResultMode(ShowOcrResultMode mode)} can be used to
     * further configure OCR text display.
     * @param show whether OCR result should be shown
     */
    void setShowOcrResult(boolean show);

    /**
     * The value passed in is returned when nothing has been set.
     */
    boolean getShowOcrResult(boolean defaultValue);

    /**
     * Sets the OCR result view mode (<i>animated dots</i> or <i>static characters</i>)
     * @param mode mode to be set
     */
    void setShowOcrResultMode(@NonNull ShowOcrResultMode mode);

    /**
     * Gets the current selected OCR result view mode
     * @return currently set mode
     */
    @Nullable
    ShowOcrResultMode getShowOcrResultMode();
}
