/*
 * Computes a card-proportioned rounded rectangle on every draw from the current view size and
 * paints it twice, first the fill with the inner paint and then the white stroke. setInnerColor
 * only swaps the fill colour and redraws; DocumentViewfinderManager uses it to colour and fade the
 * inside of the frame during a splash.
 */
package com.microblink.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

/**
 * The viewfinder of the verification screen: a card-shaped rounded frame centred in the view, into which the user puts
 * the document. Its inside is clear while scanning and filled with a colour while a splash is shown.
 */
public class ViewfinderShapeView extends View {

    /** height to width of an ID-1 card (85.60 x 53.98 mm) */
    private static final float CARD_ASPECT = 53.98f / 85.60f;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mShape = new RectF();

    public ViewfinderShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(3 * density);
        mBorderPaint.setColor(Color.WHITE);
        mInnerPaint.setStyle(Paint.Style.FILL);
        mInnerPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Sets the colour that fills the inside of the frame; {@link Color#TRANSPARENT} shows the camera through it.
     */
    public void setInnerColor(@ColorInt int color) {
        mInnerPaint.setColor(color);
        invalidate();
    }

    @ColorInt
    public int getInnerColor() {
        return mInnerPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float margin = getWidth() * 0.05f;
        float width = getWidth() - 2 * margin;
        // The height follows the card ratio but is capped by the view height less both margins: on
        // a 1000x400 view the margin is 50 and the width 900, so the ratio asks about 568, the cap
        // gives 300, and the frame is then no longer card-shaped.
        float height = Math.min(width * CARD_ASPECT, getHeight() - 2 * margin);
        float top = (getHeight() - height) / 2;
        mShape.set(margin, top, margin + width, top + height);
        float radius = width / 30;
        // The fill is drawn before the border so that the stroke always stays on top of it.
        canvas.drawRoundRect(mShape, radius, radius, mInnerPaint);
        canvas.drawRoundRect(mShape, radius, radius, mBorderPaint);
    }
}
