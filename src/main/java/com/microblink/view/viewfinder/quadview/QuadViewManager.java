/*
 * Keeps the QuadView's quad in normalised coordinates and replaces it either at once or through a
 * ValueAnimator that interpolates from the quad shown to a target. A target comes either from a
 * detection, rotated to the host orientation and given the preset's detection colour, or from
 * createDefaultQuad, which uses the preset's margin, aspect and default colour. Only one animation
 * is held at a time: a new target cancels the running one and starts from wherever it left the
 * quad.
 */
package com.microblink.view.viewfinder.quadview;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.geometry.Point;
import com.microblink.geometry.Quadrilateral;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.util.GeometryUtils;

/**
 * Moves the quad of a {@link QuadView}: to a detected document, or back to the preset's default place when detection
 * fails, animated over the set duration.
 */
public class QuadViewManager {

    private final QuadView mQuadView;
    private final QuadViewPreset mPreset;
    private long mAnimationDuration = 300L;
    @Nullable
    private ValueAnimator mAnimator;

    QuadViewManager(@NonNull QuadView quadView, @NonNull QuadViewPreset preset) {
        mQuadView = quadView;
        mPreset = preset;
        // The default quad is built here, possibly before the view is laid out, and in that case
        // its height is computed as for a square view.
        mQuadView.setQuad(createDefaultQuad());
    }

    /**
     * @param durationMs how long a move of the quad lasts; 0 moves it at once
     */
    public void setAnimationDuration(long durationMs) {
        mAnimationDuration = durationMs;
    }

    /**
     * Moves the quad onto a detected document.
     *
     * @param detection       corners normalised to the camera frame (0 to 1)
     * @param hostOrientation orientation of the host screen, to which the corners are turned
     */
    public void animateQuadToDetectionPosition(@NonNull Quadrilateral detection, @NonNull Orientation hostOrientation) {
        Quadrilateral target = new Quadrilateral(turn(detection.getUpperLeft(), hostOrientation),
                turn(detection.getUpperRight(), hostOrientation), turn(detection.getLowerLeft(), hostOrientation),
                turn(detection.getLowerRight(), hostOrientation));
        target.setColor(mPreset.detectionColor);
        animateTo(target);
    }

    private static Point turn(Point point, Orientation hostOrientation) {
        float[] pt = {point.getX(), point.getY()};
        GeometryUtils.rotateNormalized(pt, hostOrientation.intValue());
        return new Point(pt[0], pt[1]);
    }

    /**
     * Moves the quad back to its default place: nothing is detected.
     */
    public void animateQuadToDefaultPosition() {
        animateTo(createDefaultQuad());
    }

    private void animateTo(final Quadrilateral target) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // The start is the quad on screen now, which is a half-finished interpolation if an
        // animation was just cancelled.
        final Quadrilateral from = mQuadView.getQuad();
        // A null start leaves nothing to interpolate from, and a zero or negative duration means
        // an instant move.
        if (from == null || mAnimationDuration <= 0) {
            mQuadView.setQuad(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mAnimationDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mQuadView.setQuad(from.interpolate(target, (Float) animation.getAnimatedValue()));
            }
        });
        mAnimator.start();
    }

    /**
     * A card-shaped quad in the middle of the view, as wide as the preset's margins leave.
     */
    private Quadrilateral createDefaultQuad() {
        float width = mQuadView.getWidth();
        float height = mQuadView.getHeight();
        float left = mPreset.defaultMargin;
        float right = 1f - left;
        // the card's height, normalised to the view's height; a view not laid out yet is taken as square
        float h = (right - left) * mPreset.defaultAspect * (height > 0 ? width / height : 1f);
        // Centres the quad vertically: margin 0.1 and aspect 0.63 on a 1080x1920 view give h = 0.8
        // × 0.63 × 0.5625 ≈ 0.2835, so top ≈ 0.358 and bottom ≈ 0.642.
        float top = (1f - h) / 2f;
        float bottom = top + h;
        Quadrilateral quad = new Quadrilateral(new Point(left, top), new Point(right, top), new Point(left, bottom),
                new Point(right, bottom));
        quad.setColor(mPreset.defaultColor);
        return quad;
    }
}
