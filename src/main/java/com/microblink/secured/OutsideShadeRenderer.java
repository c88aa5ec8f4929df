/*
 * Darkens everything outside a Quadrilateral by filling four paths, each joining one quad edge to
 * the matching canvas edge, with a translucent paint. The four regions meet at the canvas corners,
 * so together they cover the band between the quad and the canvas border without covering the quad
 * itself.
 */
package com.microblink.secured;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.microblink.geometry.Quadrilateral;

public final class OutsideShadeRenderer implements QuadOverlay {
    private Paint mPaint;

    public OutsideShadeRenderer() {
        mPaint = null;
        mPaint = new Paint();
        // A new Paint is black and fills, so this gives black at 100 of 255 alpha.
        mPaint.setAlpha(100);
    }

    @Override
    public final void draw(Quadrilateral quad, Canvas canvas) {
        Paint paint = this.mPaint;
        // The top band runs upper-left, then canvas top-left, then canvas top-right, then
        // upper-right. A filled path is closed implicitly back to upper-left.
        Path part = new Path();
        part.moveTo(quad.getUpperLeft().getX(), quad.getUpperLeft().getY());
        part.lineTo(0.0F, 0.0F);
        part.lineTo(canvas.getWidth(), 0.0F);
        part.lineTo(quad.getUpperRight().getX(), quad.getUpperRight().getY());
        canvas.drawPath(part, paint);
        // The right, bottom and left bands repeat this pattern clockwise, each starting where the
        // previous quad edge ended.
        part = new Path();
        part.moveTo(quad.getUpperRight().getX(), quad.getUpperRight().getY());
        part.lineTo(canvas.getWidth(), 0.0F);
        part.lineTo(canvas.getWidth(), canvas.getHeight());
        part.lineTo(quad.getLowerRight().getX(), quad.getLowerRight().getY());
        canvas.drawPath(part, paint);
        part = new Path();
        part.moveTo(quad.getLowerRight().getX(), quad.getLowerRight().getY());
        part.lineTo(canvas.getWidth(), canvas.getHeight());
        part.lineTo(0.0F, canvas.getHeight());
        part.lineTo(quad.getLowerLeft().getX(), quad.getLowerLeft().getY());
        canvas.drawPath(part, paint);
        part = new Path();
        part.moveTo(quad.getLowerLeft().getX(), quad.getLowerLeft().getY());
        part.lineTo(0.0F, canvas.getHeight());
        part.lineTo(0.0F, 0.0F);
        part.lineTo(quad.getUpperLeft().getX(), quad.getUpperLeft().getY());
        canvas.drawPath(part, paint);
    }

    @Override
    public final Paint getPaint() {
        return this.mPaint;
    }
}
