/*
 * Keeps one normalised Quadrilateral and on each draw hands it to two groups of renderers. The
 * constructor's renderers get a copy mapped to pixels by transformQuad and are drawn first, in the
 * given order; the renderers added later get the unmapped quad and are drawn after them.
 * transformQuad also makes this view an IQuadTransformer, which is how those later renderers can
 * reach pixel coordinates themselves.
 */
package com.microblink.view.viewfinder.quadview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.microblink.geometry.Point;
import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.quadTransform.IQuadTransformer;
import com.microblink.secured.QuadOverlay;

/**
 * Draws one quadrilateral, given in coordinates normalised to the view (0 to 1 on each axis), with a stack of
 * {@link QuadOverlay} renderers. The renderers that take view coordinates get the quad through this view's transformer;
 * a renderer holding a transformer of its own gets the normalised quad.
 */
public class QuadView extends View implements IQuadTransformer {

    private final QuadOverlay[] mViewRenderers;
    /**
     * Filled only through addTransformingRenderer; drawn after every view renderer, in the order
     * added.
     */
    private final List<QuadOverlay> mNormalizedRenderers = new ArrayList<>();
    @Nullable
    private Quadrilateral mQuad;

    /**
     * @param viewRenderers renderers drawing quads in view coordinates, bottom first
     */
    public QuadView(Context context, @NonNull QuadOverlay... viewRenderers) {
        super(context);
        mViewRenderers = viewRenderers;
    }

    /**
     * Adds a renderer that maps the normalised quad itself (e.g. through this view as its {@link IQuadTransformer}); it
     * is drawn above the others.
     */
    public void addTransformingRenderer(@NonNull QuadOverlay renderer) {
        mNormalizedRenderers.add(renderer);
    }

    /**
     * Sets the normalised quad to draw; null draws nothing.
     */
    public void setQuad(@Nullable Quadrilateral quad) {
        mQuad = quad;
        invalidate();
    }

    @Nullable
    public Quadrilateral getQuad() {
        return mQuad;
    }

    /**
     * Maps a quad normalised to this view to its pixels.
     */
    @Override
    public Quadrilateral transformQuad(Quadrilateral quad) {
        // Each corner is scaled by the current size: (0.25, 0.5) on an 800x600 view becomes (200,
        // 300). Before layout the size is 0, so every corner maps to the origin.
        Quadrilateral result = new Quadrilateral(toView(quad.getUpperLeft()), toView(quad.getUpperRight()),
                toView(quad.getLowerLeft()), toView(quad.getLowerRight()));
        // Copies the colour so that renderers see the same colour on the mapped quad as on the
        // normalised one.
        result.setColor(quad.getColor());
        return result;
    }

    private Point toView(Point p) {
        return new Point(p.getX() * getWidth(), p.getY() * getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mQuad == null) {
            return;
        }
        Quadrilateral viewQuad = transformQuad(mQuad);
        for (QuadOverlay renderer : mViewRenderers) {
            renderer.draw(viewQuad, canvas);
        }
        for (QuadOverlay renderer : mNormalizedRenderers) {
            renderer.draw(mQuad, canvas);
        }
    }
}
