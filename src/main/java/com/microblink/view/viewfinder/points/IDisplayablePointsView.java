package com.microblink.view.viewfinder.points;

import android.support.annotation.NonNull;

import com.microblink.metadata.detection.points.DisplayablePointsDetection;

/**
 * A view that can show detected points.
 */
public interface IDisplayablePointsView {

    /**
     * Shows the given points alongside those already shown.
     */
    void addDisplayablePointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection);
}
