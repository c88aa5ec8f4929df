/*
 * Outlines a Quadrilateral as a white rounded rectangle. The quad is first mapped through the
 * injected IQuadTransformer and its corners are sorted. Only the upper-left and lower-right
 * corners define the rectangle, so a skewed quad is drawn as the axis-aligned box between those
 * two points.
 */
package com.microblink.secured;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.quadTransform.IQuadTransformer;

public final class QuadCornerRenderer implements QuadOverlay {
    private IQuadTransformer quadTransformer;
    private Paint mPaint;

    public QuadCornerRenderer(IQuadTransformer transformer, Context context) {
        quadTransformer = transformer;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setColor(Color.WHITE);

        float density = context.getResources().getDisplayMetrics().densityDpi;

        // Rounds densityDpi / 50 up, as in CornerBracketRenderer: 320 dpi gives 369 / 50 = 7.
        mPaint.setStrokeWidth((int) (density + 49) / 50);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public final IQuadTransformer getQuadTransformer() {
        return quadTransformer;
    }

    @Override
    public final void draw(Quadrilateral quad, Canvas canvas) {
        Quadrilateral transformQuad = quadTransformer.transformQuad(quad).getSortedQuad();

        RectF rect = new RectF(transformQuad.getUpperLeft().getX(), transformQuad.getUpperLeft().getY(), transformQuad.getLowerRight().getX(), transformQuad.getLowerRight().getY());
        // Uses a 30-pixel radius on both axes. The STROKE style draws the outline only.
        canvas.drawRoundRect(rect, 30, 30, mPaint);
    }

    @Override
    public final Paint getPaint() {
        return mPaint;
    }
}
