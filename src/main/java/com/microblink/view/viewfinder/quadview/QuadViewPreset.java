/*
 * Each constant carries the four values QuadViewManager reads: the margin and height-to-width
 * ratio of the default quad, and the colours of the quad at rest and on a detection.
 */
package com.microblink.view.viewfinder.quadview;

import android.graphics.Color;
import android.support.annotation.ColorInt;

/**
 * Ready-made looks of the quad view: how big the quad stands when nothing is detected, and its colours.
 */
public enum QuadViewPreset {
    /**
     * A card-shaped quad in the middle of the view, white while searching and green on a detected document, with the
     * outside shaded, corner brackets and a rounded outline.
     */
    DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY(0.1f, 0.63f, Color.WHITE, Color.rgb(0x4C, 0xAF, 0x50));

    /** horizontal margin of the default quad, as a part of the view width */
    final float defaultMargin;
    /** height to width of the default quad */
    final float defaultAspect;
    /**
     * Colour of the quad in its default place, set by createDefaultQuad.
     */
    @ColorInt
    final int defaultColor;
    /**
     * Colour given to the quad when it moves onto a detection.
     */
    @ColorInt
    final int detectionColor;

    QuadViewPreset(float defaultMargin, float defaultAspect, @ColorInt int defaultColor, @ColorInt int detectionColor) {
        this.defaultMargin = defaultMargin;
        this.defaultAspect = defaultAspect;
        this.defaultColor = defaultColor;
        this.detectionColor = detectionColor;
    }
}
