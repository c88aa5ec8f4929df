package com.microblink.view.ocrResult;

import android.support.annotation.NonNull;
import android.view.View;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.ocr.DisplayableOcrResult;

/**
 * A view that shows the characters OCR reads on the frames.
 */
public interface IOcrResultView {

    /**
     * @return the view to put over the camera preview
     */
    @NonNull
    View getView();

    /**
     * Sets the orientation of the host screen, to which the positions (normalised to the camera frame) are turned.
     */
    void setHostActivityOrientation(@NonNull Orientation hostOrientation);

    /**
     * Removes everything shown.
     */
    void clearDisplayedContent();

    /**
     * Shows the OCR result of a frame.
     */
    void addOcrResult(@NonNull DisplayableOcrResult displayableOcrResult);
}
