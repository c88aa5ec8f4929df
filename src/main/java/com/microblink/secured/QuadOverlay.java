/*
 * Implementations draw a given Quadrilateral onto a Canvas and expose the Paint they draw with.
 */
package com.microblink.secured;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.microblink.geometry.Quadrilateral;

/**
 * One way of drawing a detected quadrilateral on the quad view's canvas.
 */
public interface QuadOverlay {

    void draw(Quadrilateral quad, Canvas canvas);

    /**
     * @return the paint this overlay draws with
     */
    Paint getPaint();
}
