/*
 * Creates the QuadView with its renderer stack, attaches it to the RecognizerRunnerView and wraps
 * it in a QuadViewManager, whose constructor sets the first, default quad.
 */
package com.microblink.view.viewfinder.quadview;

import android.content.Context;
import android.support.annotation.NonNull;

import com.microblink.secured.CornerBracketRenderer;
import com.microblink.secured.OutsideShadeRenderer;
import com.microblink.secured.QuadCornerRenderer;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Builds a {@link QuadView} for a {@link QuadViewPreset}, puts it into the camera view and returns its manager.
 */
public final class QuadViewManagerFactory {

    private QuadViewManagerFactory() {
    }

    @NonNull
    public static QuadViewManager createQuadViewFromPreset(@NonNull RecognizerRunnerView recognizerRunnerView, @NonNull QuadViewPreset preset) {
        Context context = recognizerRunnerView.getContext();
        // The shade and the corner brackets get the pixel-mapped quad and are drawn in this order,
        // so the shade lies underneath.
        QuadView quadView = new QuadView(context, new OutsideShadeRenderer(), new CornerBracketRenderer(context));
        // the quad view is its own transformer: the outline renderer maps the normalised quad with it
        quadView.addTransformingRenderer(new QuadCornerRenderer(quadView, context));
        // the quad follows the camera frame, so it does not rotate with the buttons
        recognizerRunnerView.addChildView(quadView, false);
        // The manager's constructor puts the default quad into the view right away.
        return new QuadViewManager(quadView, preset);
    }
}
