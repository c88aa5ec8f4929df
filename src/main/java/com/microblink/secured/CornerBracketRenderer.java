/*
 * Draws L-shaped corner brackets at the four corners of a Quadrilateral on a Canvas, in the quad's
 * own color, as a QuadOverlay. Each bracket is two lines running from a corner along its two
 * adjacent edges. By default their length is a fraction of the edge vectors, capped by the
 * shortest scaled edge and by one eighth of the larger canvas side. After useFixedLength each
 * vector is instead normalized to a fixed length.
 */
package com.microblink.secured;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.microblink.geometry.Point;
import com.microblink.geometry.Quadrilateral;

public final class CornerBracketRenderer implements QuadOverlay {
    private float relativeLength = 0.3F;
    private int fixedLength = -1;
    private Paint mPaint;

    public CornerBracketRenderer(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float density = context.getResources().getDisplayMetrics().densityDpi;
        // Rounds densityDpi / 50 up using integer division, so 480 dpi gives 529 / 50 = 10 and 160
        // dpi gives 209 / 50 = 4.
        mPaint.setStrokeWidth((int)(density + 49) / 50);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final Paint getPaint() {
        return mPaint;
    }

    public final void useFixedLength() {
        // Any positive value switches draw to the normalize branch, so relativeLength then has no
        // effect.
        fixedLength = 54;
    }

    public final void useRelativeLength() {
        // Makes relative brackets shorter than the 0.3 default: a 400-pixel edge now yields 20
        // instead of 120.
        relativeLength = 0.05F;
    }

    @Override
    public final void draw(Quadrilateral quad, Canvas canvas) {
        int minDimension = canvas.getHeight();
        // Integer division on both sides, so a 1080x1920 canvas gives max(135, 240) = 240.
        float limitLength = Math.max(canvas.getWidth() / 8, minDimension / 8);

        // The scaled top, left, bottom and right edges. Each is shared by the two corners on that
        // edge, and the far corner subtracts it.
        Point dxUL = quad.getUpperRight().operatorMinus(quad.getUpperLeft());
        dxUL = dxUL.operatorMultiply(relativeLength);
        Point dyUL = quad.getLowerLeft().operatorMinus(quad.getUpperLeft());
        dyUL = dyUL.operatorMultiply(relativeLength);

        Point dxLL = quad.getLowerRight().operatorMinus(quad.getLowerLeft());
        dxLL = dxLL.operatorMultiply(relativeLength);

        Point dyUR = quad.getLowerRight().operatorMinus(quad.getUpperRight());
        dyUR = dyUR.operatorMultiply(relativeLength);

        Point dxE = dxUL;
        Point dyE = dyUL;
        Point dx2E = dxLL;
        Point dy2E = dyUR;

        // a positive fixed length overrides the relative, clamped bracket length
        if (fixedLength > 0) {
            dxE = dxE.normalize(fixedLength);
            dyE = dyE.normalize(fixedLength);
            dx2E = dx2E.normalize(fixedLength);
            dy2E = dy2E.normalize(fixedLength);
        } else {
            // All four brackets share one bound. For example, with 0.3, edges of 800 and 500 and a
            // limit of 240, the scaled norms are 240 and 150, so maxAllowed is 150.
            float maxAllowed = Math.min(Math.min(Math.min(Math.min(limitLength, dxUL.norm()), dyUL.norm()), dxLL.norm()), dyUR.norm());
            dxE = dxE.clamp(maxAllowed);
            dyE = dyE.clamp(maxAllowed);
            dx2E = dx2E.clamp(maxAllowed);
            dy2E = dy2E.clamp(maxAllowed);
        }

        mPaint.setColor(quad.getColor());

        Point tmp1 = (quad.getUpperLeft().operatorPlus(dxE));
        Point tmp2 = (quad.getUpperLeft().operatorPlus(dyE));


        canvas.drawLine(quad.getUpperLeft().getX(), quad.getUpperLeft().getY(), tmp1.getX(), tmp1.getY(), this.mPaint);
        canvas.drawLine(quad.getUpperLeft().getX(), quad.getUpperLeft().getY(), tmp2.getX(), tmp2.getY(), this.mPaint);


        // dxE points from upper-left toward upper-right, so subtracting it runs back along the top
        // edge.
        tmp1 = quad.getUpperRight().operatorMinus(dxE);
        tmp2 = (quad.getUpperRight().operatorPlus(dy2E));

        canvas.drawLine(quad.getUpperRight().getX(), quad.getUpperRight().getY(), tmp1.getX(), tmp1.getY(), this.mPaint);
        canvas.drawLine(quad.getUpperRight().getX(), quad.getUpperRight().getY(), tmp2.getX(), tmp2.getY(), this.mPaint);

        tmp1 = (quad.getLowerLeft().operatorMinus(dyE));
        tmp2 = (quad.getLowerLeft().operatorPlus(dx2E));

        canvas.drawLine(quad.getLowerLeft().getX(), quad.getLowerLeft().getY(), tmp1.getX(), tmp1.getY(), this.mPaint);
        canvas.drawLine(quad.getLowerLeft().getX(), quad.getLowerLeft().getY(), tmp2.getX(), tmp2.getY(), this.mPaint);

        // Both vectors point into the lower-right corner, so both are subtracted.
        tmp1 = (quad.getLowerRight().operatorMinus(dy2E));
        tmp2 = (quad.getLowerRight().operatorMinus(dx2E));

        canvas.drawLine(quad.getLowerRight().getX(), quad.getLowerRight().getY(), tmp1.getX(), tmp1.getY(), this.mPaint);
        canvas.drawLine(quad.getLowerRight().getX(), quad.getLowerRight().getY(), tmp2.getX(), tmp2.getY(), this.mPaint);
    }
}
