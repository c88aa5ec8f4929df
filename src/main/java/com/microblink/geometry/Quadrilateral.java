/*
 * Holds four corner points and a drawing colour; the corners are fixed at construction while the
 * colour can change. getSortedQuad renames the corners by position and interpolate builds the
 * in-between quads of an animation. Both return new objects that carry a colour, so the original
 * changes only through setColor.
 */
package com.microblink.geometry;

import android.graphics.Color;
import android.support.annotation.ColorInt;

/**
 * Four corners of a detected shape, such as a document in the camera frame, and the colour it is drawn in. The upper
 * left corner is the one at the top left of the screen.
 */
public class Quadrilateral {

    private final Point mUpperLeft;
    private final Point mUpperRight;
    private final Point mLowerLeft;
    private final Point mLowerRight;
    /**
     * White until setColor is called.
     */
    @ColorInt
    private int mColor = Color.WHITE;

    public Quadrilateral(Point upperLeft, Point upperRight, Point lowerLeft, Point lowerRight) {
        mUpperLeft = upperLeft;
        mUpperRight = upperRight;
        mLowerLeft = lowerLeft;
        mLowerRight = lowerRight;
    }

    public Point getUpperLeft() {
        return mUpperLeft;
    }

    public Point getUpperRight() {
        return mUpperRight;
    }

    public Point getLowerLeft() {
        return mLowerLeft;
    }

    public Point getLowerRight() {
        return mLowerRight;
    }

    @ColorInt
    public int getColor() {
        return mColor;
    }

    public void setColor(@ColorInt int color) {
        mColor = color;
    }

    /**
     * Returns the same four corners named by where they lie: upper left has the smallest x + y, lower right the
     * largest, upper right the largest x - y and lower left the smallest.
     */
    public Quadrilateral getSortedQuad() {
        Point[] corners = {mUpperLeft, mUpperRight, mLowerLeft, mLowerRight};
        // Every candidate starts at the first corner and the comparisons are strict, so on a tie
        // the earlier corner in the order upper left, upper right, lower left, lower right wins.
        // For corners (0,0), (10,0), (0,10), (10,10) the sums 0, 10, 10, 20 pick (0,0) and
        // (10,10), and the differences 0, 10, -10, 0 pick (10,0) and (0,10).
        Point ul = corners[0], ur = corners[0], ll = corners[0], lr = corners[0];
        for (Point p : corners) {
            if (p.getX() + p.getY() < ul.getX() + ul.getY()) ul = p;
            if (p.getX() + p.getY() > lr.getX() + lr.getY()) lr = p;
            if (p.getX() - p.getY() > ur.getX() - ur.getY()) ur = p;
            if (p.getX() - p.getY() < ll.getX() - ll.getY()) ll = p;
        }
        Quadrilateral sorted = new Quadrilateral(ul, ur, ll, lr);
        sorted.setColor(mColor);
        return sorted;
    }

    /**
     * Returns the quadrilateral a fraction {@code t} (0 to 1) of the way from this one to {@code target}, corner by
     * corner, in the target's colour; the quad view animates with it.
     */
    public Quadrilateral interpolate(Quadrilateral target, float t) {
        Quadrilateral q = new Quadrilateral(step(mUpperLeft, target.mUpperLeft, t), step(mUpperRight, target.mUpperRight, t),
                step(mLowerLeft, target.mLowerLeft, t), step(mLowerRight, target.mLowerRight, t));
        q.setColor(target.mColor);
        return q;
    }

    private static Point step(Point from, Point to, float t) {
        // Computes from + (to - from) * t: going from (0, 0) to (10, 20) at t 0.25 gives (2.5, 5),
        // t 0 gives from and t 1 gives to.
        return from.operatorPlus(to.operatorMinus(from).operatorMultiply(t));
    }
}
